/*
 * Tests the home screen. The first test starts the activity the manifest names as launcher and
 * checks its title and button labels in order. It then checks that, while no pato is stored, the
 * three screens that need one are refused with a toast and the registration button still opens
 * CadastroActivity. The second test checks that, once a pato exists, each button starts its own
 * screen. clicar is also imported by the other test classes to press a button by its label.
 */
package br.app.robcabeca.meupatodofifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import br.app.robcabeca.meupatodofifa.model.JogoDB;
import br.app.robcabeca.meupatodofifa.model.Pato;
import br.app.robcabeca.meupatodofifa.view.CadastroActivity;
import br.app.robcabeca.meupatodofifa.view.EscolherPatoActivity;
import br.app.robcabeca.meupatodofifa.view.EscolherPatoGraficoActivity;
import br.app.robcabeca.meupatodofifa.view.IncluirJogoActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** Clicks the button whose label holds the string, as a user would. */
	static void clicar(Activity activity, int texto) {
		ArrayList<View> views = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
		// several views can come back.
		activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(texto), View.FIND_VIEWS_WITH_TEXT);
		for (View v : views) {
			// The first Button among the matches is clicked; non-button views with the same text,
			// such as labels, are skipped.
			if (v instanceof Button) {
				v.performClick();
				return;
			}
		}
		// A missing label becomes an AssertionError, so the test fails instead of silently doing
		// nothing.
		throw new AssertionError("no button " + activity.getString(texto));
	}

	/** The app's start: the manifest's launcher activity, with no pato stored yet. */
	@Test
	public void iniciaPeloLauncherEPedeUmPato() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The activity class is resolved from the launch intent, so the test follows whatever
		// activity the manifest marks as launcher.
		Activity home = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();

		// The first child of the content view is taken as the button container. Every child in it
		// is cast to Button, so any other kind of view there would throw ClassCastException.
		ViewGroup botoes = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		StringBuilder tela = new StringBuilder(home.getTitle() + ":");
		for (int i = 0; i < botoes.getChildCount(); i++) {
			tela.append(" [").append(((Button) botoes.getChildAt(i)).getText()).append("]");
		}
		System.out.println(tela);
		assertEquals("Meu Pato: [Cadastrar pato] [Incluir jogo] [Histórico] [Estatísticas]", tela.toString());

		// With no pato stored, each of these three buttons must show strCadastreUmPato and start
		// no activity.
		for (int botao : new int[] { R.string.strCadastreJogos, R.string.strRegistros, R.string.strGraficos }) {
			clicar(home, botao);
			assertEquals(home.getString(R.string.strCadastreUmPato), ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
		clicar(home, R.string.strCadastrePato);
		assertEquals(CadastroActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void comUmPatoAbreAsTelas() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The pato is stored only after setup, so the buttons pass only if the home screen checks
		// for patos when clicked rather than when created.
		new JogoDB(home).addPato(new Pato("Zé"));

		clicar(home, R.string.strCadastreJogos);
		assertEquals(IncluirJogoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		clicar(home, R.string.strRegistros);
		assertEquals(EscolherPatoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		clicar(home, R.string.strGraficos);
		assertEquals(EscolherPatoGraficoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
