package com.zerog.ia.installer.util;

/**
 * A label text that marks its mnemonic with '&' before the letter ("&Next"): the text to show is
 * the text without the mark, the mnemonic the marked letter.
 */
public class MnemonicString {

	private String text;
	private char mnemonicChar;
	private boolean mnemonicSpecified;

	public MnemonicString(String marked) {
		// Null is read as "".
		String s = marked == null ? "" : marked;
		// Only the first '&' is a mark: "&Next" gives "Next" and 'N', and "&&x" gives "&x" with
		// '&' as the mnemonic.
		int mark = s.indexOf('&');
		// A '&' at the very end is no mark: the text stays as given and no mnemonic is set.
		if (mark >= 0 && mark + 1 < s.length()) {
			mnemonicChar = s.charAt(mark + 1);
			mnemonicSpecified = true;
			s = s.substring(0, mark) + s.substring(mark + 1);
		}
		text = s;
	}

	public char getMnemonicChar() {
		return mnemonicChar;
	}

	public boolean isMnemonicSpecified() {
		return mnemonicSpecified;
	}

	public String toString() {
		return text;
	}
}
