/*
 * Lists every match recorded against one duck, named by the "nome_pato" extra from
 * EscolherPatoActivity. Each Jogo returned by JogoDB.listJogos becomes a two-line string, date and
 * winner first, then teams and score, shown in a ListView. voltar goes back to the picker.
 */
package br.app.robcabeca.meupatodofifa.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.app.robcabeca.meupatodofifa.R;
import br.app.robcabeca.meupatodofifa.model.Jogo;
import br.app.robcabeca.meupatodofifa.model.JogoDB;

import java.util.ArrayList;
import java.util.List;

public class RegistrosActivity extends AppCompatActivity {
	ListView listaRegistros;
	ArrayAdapter<String> adapter;
	ArrayList<String> arrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registros);
		setTitle(getResources().getString(R.string.strRegistros));

		JogoDB bd = new JogoDB(this);
		Bundle parametros = getIntent().getExtras();
		String textoJogos="";
		listaRegistros = findViewById(R.id.listRegistros);

		List<Jogo> jogos = bd.listJogos(parametros.getString("nome_pato"));
		arrayList = new ArrayList<>();
		// The adapter wraps arrayList itself, so strings added to the list later appear once
		// notifyDataSetChanged is called.
		adapter = new ArrayAdapter<String>(this, R.layout.spinner_branco, arrayList);
		listaRegistros.setAdapter(adapter);

		for (Jogo j : jogos) {
			// Logs each game's id and duck name under the tag "Lista" for debugging.
			Log.d("Lista", "\nID: " + j.getInd_jogo() + " Nome: " + j.getNomeDoPato());
			// The first line holds the date, " Vencedor: " and the winner; the second reads like
			// "TeamA 2x1 TeamB", with your side first.
			textoJogos = j.getData() + " Vencedor: "+j.getVencedor()+ "\n" + j.getSeuTime() + " " + j.getSeuPlacar() + "x" + j.getPlacarDoPato() + " " + j.getTimeDoPato();
			arrayList.add(textoJogos);
			adapter.notifyDataSetChanged();
		}
	}

	public void voltar(View v) {
		Intent intent = new Intent(this, EscolherPatoActivity.class); //Intent vai chamar uma classe de um app
		startActivity(intent);
	}
}
