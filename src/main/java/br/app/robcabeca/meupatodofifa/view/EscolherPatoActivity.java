/*
 * Lets the user pick a registered duck from a spinner filled by JogoDB.getPatos(). It then opens
 * RegistrosActivity for that duck, passing the name as the "nome_pato" extra, while voltar returns
 * to HomeActivity.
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

public class EscolherPatoActivity extends AppCompatActivity {
	/**
	 * Holds the duck names; assigned in onCreate and looked up again in irRegistros.
	 */
	Spinner spinnerPatos;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_escolher_pato);
		setTitle(getResources().getString(R.string.strEscolhaPato));

		spinnerPatos = findViewById(R.id.spnListaHistoricoPatos);

		JogoDB bd = new JogoDB(this);
		List<String> lista = bd.getPatos();

		// No drop-down resource is set, so spinner_branco renders both the closed spinner and its
		// list rows.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_branco, lista);
		spinnerPatos.setAdapter(dataAdapter);
	}

	public void voltar(View v) {
		Intent intent = new Intent(this, HomeActivity.class); //Intent vai chamar uma classe de um app
		startActivity(intent);
	}

	public void irRegistros(View v){
		Intent intent =new Intent(this,RegistrosActivity.class);
		spinnerPatos = findViewById(R.id.spnListaHistoricoPatos);
		// The selected item's text becomes the value RegistrosActivity reads with
		// getString("nome_pato").
		intent.putExtra("nome_pato",spinnerPatos.getSelectedItem().toString());
		startActivity(intent);
	}
}
