/*
 * Holds a pato's name and TB_PATO key; JogoDB.addPato stores only the name, while deletePato
 * matches rows on indPato.
 */
package br.app.robcabeca.meupatodofifa.model;

public class Pato {

	private int indPato;
	private String nome;

	public Pato() { }

	public Pato(String nome) {
		this.nome = nome;
	}

	public int getIndPato() {
		return indPato;
	}

	public void setIndPato(int indPato) {
		this.indPato = indPato;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
