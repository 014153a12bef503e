/*
 * Fills in the game form step by step. The date field defaults from the system clock and the pato
 * spinner from the stored patos. Missing fields, and a score that contradicts the chosen winner,
 * are each rejected with a toast and open no dialog. A consistent form opens a confirmation dialog
 * whose positive button stores the game, shows a toast and starts HomeActivity.
 */
package br.app.robcabeca.meupatodofifa;

import static br.app.robcabeca.meupatodofifa.HomeActivityTest.clicar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import br.app.robcabeca.meupatodofifa.model.Jogo;
import br.app.robcabeca.meupatodofifa.model.JogoDB;
import br.app.robcabeca.meupatodofifa.model.Pato;
import br.app.robcabeca.meupatodofifa.view.IncluirJogoActivity;

@RunWith(RobolectricTestRunner.class)
public class IncluirJogoActivityTest {

	@Test
	public void incluiJogoValidadoPeloVencedor() {
		JogoDB db = new JogoDB(RuntimeEnvironment.getApplication());
		db.addPato(new Pato("Zé"));
		// Fixing the clock makes the default date deterministic; the screen shows it as
		// day-month-year with dashes.
		SystemClock.setCurrentTimeMillis(1734523200000L); // 18-12-2024 12:00 UTC
		IncluirJogoActivity tela = Robolectric.buildActivity(IncluirJogoActivity.class).setup().get();

		assertEquals("18-12-2024", ((TextView) tela.findViewById(R.id.edtData)).getText().toString());
		assertEquals("Zé", ((Spinner) tela.findViewById(R.id.spnPatos)).getSelectedItem());

		((TextView) tela.findViewById(R.id.edtSeuTime)).setText("Santos");
		((TextView) tela.findViewById(R.id.edtTimePato)).setText("Flamengo");
		clicar(tela, R.string.strCadastrar);
		// The teams are filled in, but the winner and both scores are still unset, so the form is
		// refused as incomplete.
		assertEquals(tela.getString(R.string.strPreenchaTodos), ShadowToast.getTextOfLatestToast());

		((Spinner) tela.findViewById(R.id.spnVencedor)).setSelection(1);
		((TextView) tela.findViewById(R.id.edtSeuPlacar)).setText("3");
		((TextView) tela.findViewById(R.id.edtPlacarPato)).setText("1");
		clicar(tela, R.string.strCadastrar);
		// 3x1 with the pato marked as winner is rejected, because the chosen winner must match the
		// higher score.
		assertEquals(tela.getString(R.string.strPlacarInvalido), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		((TextView) tela.findViewById(R.id.edtPlacarPato)).setText("4");
		clicar(tela, R.string.strCadastrar);
		AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialogo.findViewById(android.R.id.message)).getText().toString().contains(tela.getString(R.string.strVencedor) + ": Zé"));
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs any work posted by the positive button before the database and the toast are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();

		List<Jogo> jogos = db.listJogos("Zé");
		assertEquals(1, jogos.size());
		// The stored game keeps your team and score first, and the pato's team and score second,
		// exactly as typed.
		assertEquals("Santos 3x4 Flamengo, Zé", jogos.get(0).getSeuTime() + " " + jogos.get(0).getSeuPlacar() + "x" + jogos.get(0).getPlacarDoPato() + " " + jogos.get(0).getTimeDoPato() + ", " + jogos.get(0).getVencedor());
		assertEquals(tela.getString(R.string.strJogoIncluido), ShadowToast.getTextOfLatestToast());
		assertEquals(HomeActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
	}
}
