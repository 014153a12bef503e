/*
 * Seeds one pato and three games before each test. Each test then opens a statistics screen the
 * way a user would, by clicking a button on a picker screen. The picker's started intent must name
 * the expected target and carry the pato name under "nome_pato". That same intent is then used to
 * build the target screen. The tests check the history list rows, the legend texts, the goal
 * figures and the chart URL loaded into the WebView.
 */
package br.app.robcabeca.meupatodofifa;

import static br.app.robcabeca.meupatodofifa.HomeActivityTest.clicar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.app.robcabeca.meupatodofifa.model.Jogo;
import br.app.robcabeca.meupatodofifa.model.JogoDB;
import br.app.robcabeca.meupatodofifa.model.Pato;
import br.app.robcabeca.meupatodofifa.view.EscolherPatoActivity;
import br.app.robcabeca.meupatodofifa.view.EscolherPatoGraficoActivity;
import br.app.robcabeca.meupatodofifa.view.EstatisticasActivity;
import br.app.robcabeca.meupatodofifa.view.RegistrosActivity;
import br.app.robcabeca.meupatodofifa.view.SaldoDeGolsActivity;

/** History, win statistics and goal balance, each reached through its picker. */
@RunWith(RobolectricTestRunner.class)
public class EstatisticasTest {

	@Before
	public void gravarJogos() {
		JogoDB db = new JogoDB(RuntimeEnvironment.getApplication());
		db.addPato(new Pato("Zé Luiz"));
		// Jogo arguments, as the assertions read them back: your score, the pato's score, date,
		// pato, your team, the pato's team, winner.
		db.addJogo(new Jogo(2, 1, "01-02-2024", "Zé Luiz", "Santos", "Flamengo", "Você"));
		db.addJogo(new Jogo(3, 0, "02-02-2024", "Zé Luiz", "Grêmio", "Vasco da Gama", "Você"));
		// These games give two wins for "Você" and one loss. They give 5 goals for you (2+3+0) and
		// 3 for the pato (1+0+2), the figures the tests below expect.
		db.addJogo(new Jogo(0, 2, "03-02-2024", "Zé Luiz", "Santos", "Barcelona", "Zé Luiz"));
	}

	/** Clicks the picker's button and opens the screen it asked for, with its intent. */
	private Activity abrir(Class<? extends Activity> seletor, int botao, Class<? extends Activity> destino) {
		Activity tela = Robolectric.buildActivity(seletor).setup().get();
		clicar(tela, botao);
		Intent intent = shadowOf(tela).getNextStartedActivity();
		assertEquals(destino.getName(), intent.getComponent().getClassName());
		assertEquals("Zé Luiz", intent.getStringExtra("nome_pato"));
		// The target is built from the picker's own intent, so it receives the same extra it would
		// get after a real navigation.
		return Robolectric.buildActivity(destino, intent).setup().get();
	}

	private static String texto(Activity tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	@Test
	public void historicoMostraUmaLinhaPorJogo() {
		Activity tela = abrir(EscolherPatoActivity.class, R.string.strRegistros, RegistrosActivity.class);
		ListView lista = tela.findViewById(R.id.listRegistros);
		// One row per game, in the order stored; each row is the date and winner, then a newline,
		// then the teams with the score.
		assertEquals(3, lista.getAdapter().getCount());
		assertEquals("01-02-2024 Vencedor: Você\nSantos 2x1 Flamengo", lista.getAdapter().getItem(0));
		assertEquals("03-02-2024 Vencedor: Zé Luiz\nSantos 0x2 Barcelona", lista.getAdapter().getItem(2));

		clicar(tela, R.string.strVoltar);
		assertEquals(EscolherPatoActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void vitoriasEAproveitamento() {
		Activity tela = abrir(EscolherPatoGraficoActivity.class, R.string.strVitorias, EstatisticasActivity.class);
		assertEquals("Vitórias: 2", texto(tela, R.id.txtVitoriasLeg));
		assertEquals("Derrotas: 1", texto(tela, R.id.txtDerrotasLeg));
		// 2 wins out of 3 games is 2/3 = 66.666…, shown rounded to two decimals as 66.67 with a
		// percent sign.
		assertEquals("Aproveitamento: 66.67%", texto(tela, R.id.txtAproveitamento));
		// chd=t:2,1 holds wins, then losses. The labels are URL-encoded UTF-8, so "é" becomes
		// %C3%A9 and the space becomes %20. The first label is the unaccented "Voce".
		assertEquals("https://chart.googleapis.com/chart?cht=p3&chs=400x300&chd=t:2,1&chl=Voce|Z%C3%A9%20Luiz",
				shadowOf((WebView) tela.findViewById(R.id.webVitorias)).getLastLoadedUrl());

		clicar(tela, R.string.strVoltar);
		// Voltar on this screen leads back to the chart picker, not to the home screen.
		assertEquals(EscolherPatoGraficoActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void saldoDeGols() {
		Activity tela = abrir(EscolherPatoGraficoActivity.class, R.string.strSaldoDeGols, SaldoDeGolsActivity.class);
		assertEquals("Seus gols: 5", texto(tela, R.id.txtGolsMarcados));
		assertEquals("Gols de Zé Luiz: 3", texto(tela, R.id.txtGolsSofridos));
		// 5 goals over 3 games is 1.666…, shown as 1.67. The pato's 3 over 3 is exactly 1 and is
		// printed without decimals.
		assertEquals("Seus gols por partida: 1.67", texto(tela, R.id.txtGolsPorPartida));
		assertEquals("Gols de Zé Luiz por partida: 1", texto(tela, R.id.txtGolsPatoPorPartida));
		assertEquals("https://chart.googleapis.com/chart?cht=p3&chs=400x300&chd=t:5,3&chl=Voce|Z%C3%A9%20Luiz",
				shadowOf((WebView) tela.findViewById(R.id.webSaldoDeGols)).getLastLoadedUrl());
	}
}
