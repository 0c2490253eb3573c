package com.zerog.ia.installer.util;

/**
 * A text with #TOKEN# placeholders that are replaced before it is shown.
 */
public class IAStatement {

	private String text;

	public IAStatement(String text) {
		// Null text is kept as "", so replaceToken and getText never see null.
		this.text = text != null ? text : "";
	}

	/** Replaces every occurrence of token with value. */
	public void replaceToken(String token, String value) {
		// An empty token is ignored: String.replace("", v) would put v between every character
		// ("ab" becomes "vavbv").
		if (token != null && token.length() > 0) {
			// A literal replacement, not a regex; a null value removes the token.
			text = text.replace(token, value != null ? value : "");
		}
	}

	public void substitute(String token, String value) {
		replaceToken(token, value);
	}

	public String getText() {
		return text;
	}

	/** Puts a value in for the variable written $name$ in the text. */
	public void putVariable(String name, String value) {
		// putVariable("USER", v) replaces "$USER$". Replacements change the stored text, so they
		// add up.
		replaceToken("$" + name + "$", value);
	}

	public void setVariable(String name, String value) {
		putVariable(name, value);
	}

	/** The text with the values put in so far. */
	public String resolve() {
		return text;
	}

	public String getResolvedText() {
		return text;
	}

	public String toString() {
		return text;
	}

	public void replaceVariable(String token, String value) {
		replaceToken(token, value);
	}
}
