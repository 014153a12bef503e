/*
 * Goal statistics against one duck, named by the "nome_pato" extra: goals you scored, goals the
 * duck scored, and each of these per match. A 3D pie chart of the two totals from the Google Chart
 * image service is shown in a WebView. Totals come from golsMarcados, golsSofridos and
 * quantosJogos in JogoDB, and voltar returns to the chart picker.
 */
package br.app.robcabeca.meupatodofifa.view;

import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import br.app.robcabeca.meupatodofifa.R;
import br.app.robcabeca.meupatodofifa.model.JogoDB;

public class SaldoDeGolsActivity extends AppCompatActivity {
	/**
	 * The four labels show, in order, goals scored, goals conceded, scored per match and conceded
	 * per match.
	 */
	TextView golsM;
	TextView golsS;
	TextView golsPP;
	TextView golsPPP;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saldo_de_gols);
		setTitle(getResources().getString(R.string.strSaldoDeGols));
		DecimalFormat df = new DecimalFormat("0.##");

		golsM = findViewById(R.id.txtGolsMarcados);
		golsS = findViewById(R.id.txtGolsSofridos);
		golsPP = findViewById(R.id.txtGolsPorPartida);
		golsPPP = findViewById(R.id.txtGolsPatoPorPartida);

		Bundle parametros = getIntent().getExtras();
		JogoDB bd = new JogoDB(this);
		int golsMarcados =  bd.golsMarcados(parametros.getString("nome_pato"));
		int golsSofridos = bd.golsSofridos(parametros.getString("nome_pato"));
		// Floating-point division: 7 goals in 3 games gives 2.333…, shown as 2.33 by the 0.##
		// pattern. With no games both operands are 0.0 and the result is NaN.
		double golsPorPartida = (1.0*golsMarcados)/(1.0*bd.quantosJogos(parametros.getString("nome_pato")));
		double golsPatoPorPartida = (1.0*golsSofridos)/(1.0*bd.quantosJogos(parametros.getString("nome_pato")));

		// Same chart request as the wins screen, with the two goal totals as slices and the
		// URL-encoded duck name as the label.
		String url = "https://chart.googleapis.com/chart?cht=p3&chs=400x300&chd=t:"+String.valueOf(golsMarcados)+","+String.valueOf(golsSofridos)+"&chl=Voce|"+Uri.encode(parametros.getString("nome_pato"));
		golsM.setText(getResources().getString(R.string.strGolsMarcados)+" "+String.valueOf(golsMarcados));
		// The duck's name is inserted into this label and into the per-match conceded label below.
		golsS.setText(getResources().getString(R.string.strGolsSofridos)+" "+parametros.getString("nome_pato")+": "+String.valueOf(golsSofridos));
		golsPP.setText(getResources().getString(R.string.strGolsPP)+" "+df.format(golsPorPartida));
		golsPPP.setText(getResources().getString(R.string.strGolsSPP)+" "+parametros.getString("nome_pato")+" "+getResources().getString(R.string.strPP)+" "+df.format(golsPatoPorPartida));


		webView = findViewById(R.id.webSaldoDeGols);
		webView.loadUrl(url);
	}

	public void voltar(View v) {
		Intent intent = new Intent(this, EscolherPatoGraficoActivity.class); //Intent vai chamar uma classe de um app
		startActivity(intent);
	}
}
