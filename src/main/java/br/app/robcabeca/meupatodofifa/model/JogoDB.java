/*
 * Stores patos and matches in a local SQLite database with two tables: TB_PATO holds names, and
 * TB_JOGO holds match rows that point to a pato by its name, not its key. Each data method opens
 * the database through the helper and runs one statement. Except for the two deletes, each closes
 * the database before returning, so callers can create a new JogoDB per action. getPatos feeds
 * HomeActivity's empty check. listJogos and the four counting methods serve per-pato history and
 * statistics, all filtering TB_JOGO by NOME_DO_PATO.
 */
package br.app.robcabeca.meupatodofifa.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class JogoDB extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "JogoDB";
	/**
	 * Raising this number makes onUpgrade run on existing installs, which drops both tables and
	 * their data.
	 */
	private static final int DATABASE_VERSION = 11;
	private static final String TABELA_JOGO = "TB_JOGO";
	private static final String TABELA_PATO = "TB_PATO";
	private static final String COLUNA_INDICE_JOGO = "IND_JOGO";
	private static final String COLUNA_INDICE_PATO = "IND_PATO";
	private static final String COLUNA_DATA = "DATA_DIA";
	private static final String COLUNA_NOME_DO_PATO = "NOME_DO_PATO";
	private static final String COLUNA_NOME = "NOME";
	private static final String COLUNA_SEU_TIME = "SEU_TIME";
	private static final String COLUNA_TIME_DO_PATO = "TIME_DO_PATO";
	private static final String COLUNA_SEU_PLACAR = "SEU_PLACAR";
	private static final String COLUNA_PLACAR_DO_PATO = "PLACAR_DO_PATO";
	private static final String COLUNA_VENCEDOR = "VENCEDOR";
	private static final String COLUNA_PLATAFORMA = "PLATAFORMA";
	private static final String COLUNA_OBSERVACAO = "OBSERVACAO";

	/**
	 * IND_JOGO is INTEGER PRIMARY KEY, so SQLite assigns it when addJogo leaves it out of the
	 * values.
	 */
	private static final String CRIAR_TAB_JOGO = "CREATE TABLE " + TABELA_JOGO + " ("
			+ COLUNA_INDICE_JOGO + " INTEGER PRIMARY KEY, "
			+ COLUNA_DATA + " TEXT, "
			+ COLUNA_NOME_DO_PATO + " TEXT, "
			+ COLUNA_SEU_TIME + " TEXT, "
			+ COLUNA_TIME_DO_PATO + " TEXT, "
			+ COLUNA_SEU_PLACAR + " INTEGER, "
			+ COLUNA_PLACAR_DO_PATO + " INTEGER, "
			+ COLUNA_VENCEDOR + " TEXT, "
			+ COLUNA_PLATAFORMA + " TEXT, "
			+ COLUNA_OBSERVACAO + " TEXT);";

	private static final String CRIAR_TAB_PATO = "CREATE TABLE " + TABELA_PATO + " ("
			+ COLUNA_INDICE_PATO + " INTEGER PRIMARY KEY, "
			+ COLUNA_NOME + " TEXT);";

	public JogoDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CRIAR_TAB_JOGO);
		db.execSQL(CRIAR_TAB_PATO);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// execSQL runs a single statement, so each table is dropped separately
		db.execSQL("DROP TABLE IF EXISTS " + TABELA_JOGO + ";");
		db.execSQL("DROP TABLE IF EXISTS " + TABELA_PATO + ";");
		// Recreates the empty schema, so every stored pato and match is lost on any version
		// increase.
		onCreate(db);
	}

	public void addPato(Pato pato) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(COLUNA_NOME, pato.getNome());

		// The row id that insert returns is not kept, so the passed Pato's indPato stays
		// unchanged.
		db.insert(TABELA_PATO, null, values);
		db.close();
	}

	public void addJogo(Jogo jogo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		// Only seven columns are written; PLATAFORMA and OBSERVACAO stay NULL in the new row.
		values.put(COLUNA_DATA, jogo.getData());
		values.put(COLUNA_NOME_DO_PATO, jogo.getNomeDoPato());
		values.put(COLUNA_SEU_TIME, jogo.getSeuTime());
		values.put(COLUNA_TIME_DO_PATO, jogo.getTimeDoPato());
		values.put(COLUNA_SEU_PLACAR, jogo.getSeuPlacar());
		values.put(COLUNA_PLACAR_DO_PATO, jogo.getPlacarDoPato());
		values.put(COLUNA_VENCEDOR, jogo.getVencedor());

		db.insert(TABELA_JOGO, null, values);
		db.close();
	}

	public void deletePato(Pato pato) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Matches by key, so the Pato must carry its IND_PATO value; TB_JOGO rows stored under its
		// name are not touched.
		db.delete(TABELA_PATO, COLUNA_INDICE_PATO + " = ?",
				new String[] { String.valueOf(pato.getIndPato()) });

	}

	public void deleteJogo(Jogo jogo) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Only a Jogo loaded by listJogos carries a real ind_jogo to match here.
		db.delete(TABELA_JOGO, COLUNA_INDICE_JOGO + " = ?",
				new String[] { String.valueOf(jogo.getInd_jogo()) });

	}

	public List<String> getPatos() {
		List<String> patos = new ArrayList<String>();

		String query = "SELECT " + COLUNA_NOME + " FROM " + TABELA_PATO;

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		// On an empty table moveToFirst returns false, the do-while body never runs and an empty
		// list is returned.
		if (cursor.moveToFirst()) {
			do {
				patos.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

		return patos;
	}

	public List<Jogo> listJogos(String pato) {
		List<Jogo> listaJogos = new ArrayList<Jogo>();
		SQLiteDatabase db = this.getReadableDatabase();

		String query = "SELECT " + COLUNA_DATA + ", "
				+ COLUNA_NOME_DO_PATO + ", "
				+ COLUNA_SEU_TIME + ", "
				+ COLUNA_TIME_DO_PATO + ", "
				+ COLUNA_SEU_PLACAR + ", "
				+ COLUNA_PLACAR_DO_PATO + ", "
				+ COLUNA_VENCEDOR + ", "
				+ COLUNA_INDICE_JOGO
				+ " FROM " + TABELA_JOGO + " WHERE " + COLUNA_NOME_DO_PATO + "=?;";

		// The name is bound as a parameter and compared exactly, so a differently spelled or cased
		// name finds no rows.
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(pato) });

		if (c.moveToFirst()) {
			do {
				Jogo jogo = new Jogo();
				jogo.setData(c.getString(0));
				jogo.setNomeDoPato(c.getString(1));
				jogo.setSeuTime(c.getString(2));
				jogo.setTimeDoPato(c.getString(3));
				// The indexes follow the SELECT list order above, and the numeric columns are read
				// as text and parsed, so changing that list means changing these indexes too.
				jogo.setSeuPlacar(Integer.valueOf(c.getString(4)));
				jogo.setPlacarDoPato(Integer.valueOf(c.getString(5)));
				jogo.setVencedor(c.getString(6));
				jogo.setInd_jogo(Integer.valueOf(c.getString(7)));

				listaJogos.add(jogo);
			} while (c.moveToNext());
		}

		c.close();
		db.close();

		return listaJogos;
	}

	public int quantoVenceu(String pato) {
		int qtdVitorias = 0;
		SQLiteDatabase db = this.getReadableDatabase();

		// Only rows whose VENCEDOR equals the literal "Você" count as wins for the user against
		// this pato.
		String query = "SELECT * FROM " + TABELA_JOGO + " WHERE " + COLUNA_NOME_DO_PATO + "=?"
				+ " AND " + COLUNA_VENCEDOR + "=\"Você\";";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(pato) });

		// Counts by stepping through each matching row, so the result equals the row count; no
		// rows gives 0.
		if (c.moveToFirst()) {
			do {
				qtdVitorias++;
			} while (c.moveToNext());
		}

		c.close();
		db.close();

		return qtdVitorias;
	}

	public int quantosJogos(String pato) {
		int qtdJogos = 0;
		SQLiteDatabase db = this.getReadableDatabase();

		// Same row-stepping count without the winner filter; for example, 5 matches of which 3
		// were won give 5 here and 3 from quantoVenceu.
		String query = "SELECT * FROM " + TABELA_JOGO + " WHERE " + COLUNA_NOME_DO_PATO + "=?;";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(pato) });

		if (c.moveToFirst()) {
			do {
				qtdJogos++;
			} while (c.moveToNext());
		}

		c.close();
		db.close();

		return qtdJogos;
	}

	public int golsMarcados(String pato) {
		int gols = 0;
		SQLiteDatabase db = this.getReadableDatabase();

		// SUM yields exactly one row, whose value is NULL when the pato has no matches.
		String query = "SELECT SUM(" + COLUNA_SEU_PLACAR + ") FROM " + TABELA_JOGO + " WHERE " + COLUNA_NOME_DO_PATO
				+ "=?;";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(pato) });

		if (c.moveToFirst()) {
			do {
				// A NULL sum reads as null, and TextUtils.isEmpty maps it to 0. Scores 2, 0 and 3
				// give the text "5" and a result of 5. A negative total contains '-', fails
				// isDigitsOnly and also becomes 0.
				if(TextUtils.isEmpty(c.getString(0))) gols = 0;
				else if(TextUtils.isDigitsOnly(c.getString(0))) gols = Integer.valueOf(c.getString(0));
				else gols = 0;
			} while (c.moveToNext());
		}

		c.close();
		db.close();

		return gols;
	}

	public int golsSofridos(String pato) {
		int gols = 0;
		SQLiteDatabase db = this.getReadableDatabase();

		// Mirrors golsMarcados but sums the pato's score column; for example, pato scores of 1 and
		// 4 give 5.
		String query = "SELECT SUM(" + COLUNA_PLACAR_DO_PATO + ") FROM " + TABELA_JOGO + " WHERE " + COLUNA_NOME_DO_PATO
				+ "=?;";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(pato) });

		if (c.moveToFirst()) {
			do {
				if(TextUtils.isEmpty(c.getString(0))) gols = 0;
				else if(TextUtils.isDigitsOnly(c.getString(0))) gols = Integer.valueOf(c.getString(0));
				else gols = 0;
			} while (c.moveToNext());
		}

		c.close();
		db.close();

		return gols;
	}

}
