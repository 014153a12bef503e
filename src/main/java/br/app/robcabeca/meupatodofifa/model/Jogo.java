/*
 * Holds one recorded match as a plain mutable bean: both scores, date, pato name, both team names,
 * the winner, a platform and a note. JogoDB.addJogo reads it getter by getter to insert a TB_JOGO
 * row. JogoDB.listJogos builds one per result row through the no-arg constructor and setters.
 */
package br.app.robcabeca.meupatodofifa.model;

public class Jogo {

	private int seuPlacar;
	private int placarDoPato;
	private String data;
	private String nomeDoPato;
	private String seuTime;
	private String timeDoPato;
	/**
	 * quantoVenceu counts a match as won only when this text is exactly "Você".
	 */
	private String vencedor;
	private String plataforma;
	private String observacao;
	/**
	 * Row key from IND_JOGO; only listJogos sets it, so a Jogo built by hand keeps 0, and
	 * deleteJogo matches rows on this value.
	 */
	private int ind_jogo;

	public Jogo() { }

	/**
	 * Leaves plataforma and observacao null and ind_jogo 0; the key is assigned by the database on
	 * insert, not here.
	 */
	public Jogo(int seuPlacar, int placarDoPato, String data, String nomeDoPato, String seuTime, String timeDoPato, String vencedor) {

		this.seuPlacar = seuPlacar;
		this.placarDoPato = placarDoPato;
		this.data = data;
		this.nomeDoPato = nomeDoPato;
		this.seuTime = seuTime;
		this.timeDoPato = timeDoPato;
		this.vencedor = vencedor;
	}

	public int getInd_jogo() {
		return ind_jogo;
	}

	public void setInd_jogo(int ind_jogo) {
		this.ind_jogo = ind_jogo;
	}

	public int getSeuPlacar() {
		return seuPlacar;
	}

	public void setSeuPlacar(int seuPlacar) {
		this.seuPlacar = seuPlacar;
	}

	public int getPlacarDoPato() {
		return placarDoPato;
	}

	public void setPlacarDoPato(int placarDoPato) {
		this.placarDoPato = placarDoPato;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getNomeDoPato() {
		return nomeDoPato;
	}

	public void setNomeDoPato(String nomeDoPato) {
		this.nomeDoPato = nomeDoPato;
	}

	public String getSeuTime() {
		return seuTime;
	}

	public void setSeuTime(String seuTime) {
		this.seuTime = seuTime;
	}

	public String getTimeDoPato() {
		return timeDoPato;
	}

	public void setTimeDoPato(String timeDoPato) {
		this.timeDoPato = timeDoPato;
	}

	public String getVencedor() {
		return vencedor;
	}

	public void setVencedor(String vencedor) {
		this.vencedor = vencedor;
	}

	public String getPlataforma() {
		return plataforma;
	}

	public void setPlataforma(String plataforma) {
		this.plataforma = plataforma;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
