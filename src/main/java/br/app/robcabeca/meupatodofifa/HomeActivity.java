/*
 * Acts as the app's menu screen, where each public method takes a View, matching a layout onClick
 * handler, and opens another screen. Three of the four handlers first read the registered pato
 * names through JogoDB. When that list is empty they show a long toast instead of starting the
 * next activity, so the match entry, history and chart screens can only be reached once at least
 * one pato exists.
 */
package br.app.robcabeca.meupatodofifa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import br.app.robcabeca.meupatodofifa.model.JogoDB;
import br.app.robcabeca.meupatodofifa.view.CadastroActivity;
import br.app.robcabeca.meupatodofifa.view.EscolherPatoActivity;
import br.app.robcabeca.meupatodofifa.view.EscolherPatoGraficoActivity;
import br.app.robcabeca.meupatodofifa.view.IncluirJogoActivity;

import java.util.List;

public class HomeActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	}

	/**
	 * Opens the registration screen with no pato check, unlike the other three handlers.
	 */
	public void cadastrar(View v) {
		Intent intent = new Intent(HomeActivity.this,CadastroActivity.class);
		startActivity(intent);
	}

	public void incluirJogo(View v) {
		// A fresh helper is built per click; getPatos opens and closes the database itself, so
		// nothing has to be released here.
		JogoDB db = new JogoDB(HomeActivity.this);
		List<String> lista = db.getPatos();

		// An empty list means TB_PATO has no rows; the same guard is repeated in verHistorico and
		// verEstatisticas.
		if (lista.isEmpty()) {
			Toast toast = Toast.makeText(this, R.string.strCadastreUmPato, Toast.LENGTH_LONG);
			toast.show();
		} else {
			Intent intent = new Intent(HomeActivity.this, IncluirJogoActivity.class);
			startActivity(intent);
		}

	}

	public void verHistorico(View v) {
		JogoDB db = new JogoDB(HomeActivity.this);
		List<String> lista = db.getPatos();

		if (lista.isEmpty()) {
			Toast toast = Toast.makeText(this, R.string.strCadastreUmPato, Toast.LENGTH_LONG);
			toast.show();
		} else {
			Intent intent = new Intent(HomeActivity.this, EscolherPatoActivity.class);
			startActivity(intent);
		}
	}

	public void verEstatisticas(View v) {
		JogoDB db = new JogoDB(HomeActivity.this);
		List<String> lista = db.getPatos();

		if (lista.isEmpty()) {
			Toast toast = Toast.makeText(this, R.string.strCadastreUmPato, Toast.LENGTH_LONG);
			toast.show();
		} else {
			Intent intent = new Intent(HomeActivity.this, EscolherPatoGraficoActivity.class);
			startActivity(intent);
		}
	}
}
