/*
 * Exercises JogoDB directly. It checks the win and game counts for one pato, deletion of a game
 * through an object returned by listJogos, and deletion of a pato through its index alone.
 */
package br.app.robcabeca.meupatodofifa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import br.app.robcabeca.meupatodofifa.model.Jogo;
import br.app.robcabeca.meupatodofifa.model.JogoDB;
import br.app.robcabeca.meupatodofifa.model.Pato;

@RunWith(RobolectricTestRunner.class)
public class JogoDBTest {

	@Test
	public void apagaJogoEPatoEContaSoVitoriasDoVoce() {
		JogoDB db = new JogoDB(RuntimeEnvironment.getApplication());
		db.addPato(new Pato("Zé"));
		db.addPato(new Pato("Ana"));
		db.addJogo(new Jogo(2, 1, "01-02-2024", "Zé", "Santos", "Flamengo", "Você"));
		// This game is stored with the unaccented "Voce" as winner.
		db.addJogo(new Jogo(1, 1, "02-02-2024", "Zé", "Santos", "Flamengo", "Voce"));
		db.addJogo(new Jogo(0, 3, "03-02-2024", "Zé", "Santos", "Flamengo", "Zé"));
		db.addJogo(new Jogo(4, 0, "04-02-2024", "Ana", "Santos", "Flamengo", "Você"));
		// Only one win is counted, so the unaccented "Voce" entry does not count as a win, and
		// neither does Ana's game.
		assertEquals(1, db.quantoVenceu("Zé"));
		// All three of Zé's games count here, whatever their winner; Ana's game is excluded.
		assertEquals(3, db.quantosJogos("Zé"));

		List<Jogo> jogos = db.listJogos("Zé");
		// Deleting the middle game leaves the other two in their stored order, and Ana's game
		// stays untouched.
		db.deleteJogo(jogos.get(1));
		jogos = db.listJogos("Zé");
		assertEquals(Arrays.asList("01-02-2024", "03-02-2024"), Arrays.asList(jogos.get(0).getData(), jogos.get(1).getData()));
		assertEquals(1, db.listJogos("Ana").size());

		Pato ze = new Pato();
		// Index 1 is expected to be Zé, the first pato added; only the index is set before
		// deleting, leaving just "Ana".
		ze.setIndPato(1);
		db.deletePato(ze);
		assertEquals(Arrays.asList("Ana"), db.getPatos());
	}
}
