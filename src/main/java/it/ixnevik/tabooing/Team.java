package it.ixnevik.tabooing;

/**
 * A team of the match: its name and its score.
 */
public class Team {

	private String nome;
	public int punti;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
