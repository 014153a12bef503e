/*
 * Shows wins, losses and win percentage against one duck, named by the "nome_pato" extra, plus a
 * 3D pie chart from the Google Chart image service loaded into a WebView. Wins come from
 * quantoVenceu and the total from quantosJogos in JogoDB; losses are the total minus the wins.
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

public class EstatisticasActivity extends AppCompatActivity {
	TextView vitorias;
	TextView derrotas;
	TextView aproveitamento;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estatisticas);
		setTitle(getResources().getString(R.string.strGraficos));
		// The 0.## pattern prints at most two decimals and drops trailing zeros, so 66.666… shows
		// as 66.67 and 50.0 as 50.
		DecimalFormat df = new DecimalFormat("0.##");
		vitorias = findViewById(R.id.txtVitoriasLeg);
		derrotas = findViewById(R.id.txtDerrotasLeg);
		aproveitamento = findViewById(R.id.txtAproveitamento);
		// The duck name comes from the extras that EscolherPatoGraficoActivity puts before
		// starting this screen.
		Bundle parametros = getIntent().getExtras();
		JogoDB bd = new JogoDB(this);
		int suasVitorias = bd.quantoVenceu(parametros.getString("nome_pato"));
		// Losses are derived rather than queried: for example, 10 games and 4 wins give 6.
		int suasDerrotas = bd.quantosJogos(parametros.getString("nome_pato")) - suasVitorias;
		// Multiplying by 1.0 forces floating-point division, so 4 wins in 6 games gives
		// 0.666…×100, shown as 66.67. With zero games this is 0.0/0.0, which gives NaN.
		double seuAproveitamento = (suasVitorias*1.0/(bd.quantosJogos(parametros.getString("nome_pato"))*1.0))*100.0;

		// chd=t: takes the two counts as slice values and chl labels the slices. The duck name is
		// URL-encoded because it may contain spaces or '|', the label separator.
		String url = "https://chart.googleapis.com/chart?cht=p3&chs=400x300&chd=t:"+String.valueOf(suasVitorias)+","+String.valueOf(suasDerrotas)+"&chl=Voce|"+Uri.encode(parametros.getString("nome_pato"));
		vitorias.setText(getResources().getString(R.string.strVitorias)+": "+String.valueOf(suasVitorias));
		derrotas.setText(getResources().getString(R.string.strDerrotas)+": "+String.valueOf(suasDerrotas));
		aproveitamento.setText(getResources().getText(R.string.strAproveitamento)+" "+df.format(seuAproveitamento)+"%");

		webView = findViewById(R.id.webVitorias);
		webView.loadUrl(url);
	}

	public void voltar(View v) {
		Intent intent = new Intent(this, EscolherPatoGraficoActivity.class); //Intent vai chamar uma classe de um app
		startActivity(intent);
	}
}
