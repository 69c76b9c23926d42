package it.ixnevik.tabooing;

/**
 * A card: the word to guess and the five taboo words that may not be said.
 */
public class Word {

	private String word, taboo1, taboo2, taboo3, taboo4, taboo5;

	public Word(String word, String taboo1, String taboo2, String taboo3, String taboo4, String taboo5) {
		this.word = word;
		this.taboo1 = taboo1;
		this.taboo2 = taboo2;
		this.taboo3 = taboo3;
		this.taboo4 = taboo4;
		this.taboo5 = taboo5;
	}

	public String getWord() {
		return word;
	}

	public String getTaboo1() {
		return taboo1;
	}

	public String getTaboo2() {
		return taboo2;
	}

	public String getTaboo3() {
		return taboo3;
	}

	public String getTaboo4() {
		return taboo4;
	}

	public String getTaboo5() {
		return taboo5;
	}
}
