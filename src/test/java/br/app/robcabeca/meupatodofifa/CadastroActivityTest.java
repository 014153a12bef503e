/*
 * Drives the pato registration screen through Robolectric. An empty name only shows a toast and
 * opens no dialog. Cancelling the confirmation dialog stores nothing and starts no screen.
 * Confirming stores the name, shows a toast and starts HomeActivity. The test reads the stored
 * patos back through its own JogoDB, built on the screen's context, so each database assertion
 * reflects what the clicks wrote.
 */
package br.app.robcabeca.meupatodofifa;

import static br.app.robcabeca.meupatodofifa.HomeActivityTest.clicar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import br.app.robcabeca.meupatodofifa.model.JogoDB;
import br.app.robcabeca.meupatodofifa.view.CadastroActivity;

@RunWith(RobolectricTestRunner.class)
public class CadastroActivityTest {

	@Test
	public void cadastraPatoSoDepoisDoSim() {
		CadastroActivity tela = Robolectric.buildActivity(CadastroActivity.class).setup().get();
		JogoDB db = new JogoDB(tela);

		clicar(tela, R.string.strCadastrar);
		assertEquals(tela.getString(R.string.strPreenchaNomePato), ShadowToast.getTextOfLatestToast());
		// No dialog exists yet, so the empty-name check must stop the flow before any confirmation
		// is built.
		assertNull(ShadowDialog.getLatestDialog());

		((EditText) tela.findViewById(R.id.edtNomePato)).setText("Zé");
		clicar(tela, R.string.strCadastrar);
		AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
		dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs any work posted by the button handler before the database is
		// read; without it the assertions could run too early.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(db.getPatos().isEmpty());
		assertNull(shadowOf(tela).getNextStartedActivity());

		clicar(tela, R.string.strCadastrar);
		dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog message is the strNomeDoPato text, one space, then the typed name, so this
		// checks that the name reached the dialog unchanged.
		assertEquals(tela.getString(R.string.strNomeDoPato) + " Zé", ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Zé"), db.getPatos());
		assertEquals(tela.getString(R.string.strCadastroRealizado), ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity takes each intent off the queue as it returns it, so this intent
		// can only come from the confirmation click.
		assertEquals(HomeActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());

		// Because the earlier intent was already consumed, the HomeActivity found next can only
		// come from the Voltar click.
		clicar(tela, R.string.strVoltar);
		assertEquals(HomeActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
	}
}
