/*
 * The same duck picker as the history screen, filled from JogoDB.getPatos(), but it branches to
 * two chart screens. irVitorias opens EstatisticasActivity and irSaldoDeGols opens
 * SaldoDeGolsActivity. Both pass the selected name under the "nome_pato" extra, which those
 * screens read in onCreate, and both screens' voltar come back here.
 */
package br.app.robcabeca.meupatodofifa.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import br.app.robcabeca.meupatodofifa.HomeActivity;
import br.app.robcabeca.meupatodofifa.R;
import br.app.robcabeca.meupatodofifa.model.JogoDB;

import java.util.List;

public class EscolherPatoGraficoActivity extends AppCompatActivity {
	Spinner spinnerPatos;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_escolher_pato_grafico);
		setTitle(getResources().getString(R.string.strEscolhaPato));

		// Same view id as the picker in EscolherPatoActivity, found here inside
		// activity_escolher_pato_grafico.
		spinnerPatos = findViewById(R.id.spnListaHistoricoPatos);

		JogoDB bd = new JogoDB(this);
		List<String> lista = bd.getPatos();

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_branco, lista);
		spinnerPatos.setAdapter(dataAdapter);
	}

	public void voltar(View v) {
		Intent intent = new Intent(this, HomeActivity.class); //Intent vai chamar uma classe de um app
		startActivity(intent);
	}

	/**
	 * Sends the selected duck to the wins and losses chart.
	 */
	public void irVitorias(View v) {
		Intent intent = new Intent(this, EstatisticasActivity.class); //Intent vai chamar uma classe de um app
		spinnerPatos = findViewById(R.id.spnListaHistoricoPatos);
		intent.putExtra("nome_pato",spinnerPatos.getSelectedItem().toString());
		startActivity(intent);
	}

	/**
	 * Sends the selected duck to the goals chart; the extra key must match the one
	 * SaldoDeGolsActivity reads.
	 */
	public void irSaldoDeGols(View v) {
		Intent intent = new Intent(this, SaldoDeGolsActivity.class); //Intent vai chamar uma classe de um app
		spinnerPatos = findViewById(R.id.spnListaHistoricoPatos);
		intent.putExtra("nome_pato",spinnerPatos.getSelectedItem().toString());
		startActivity(intent);
	}
}
