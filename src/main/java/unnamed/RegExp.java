package unnamed;

/** A regular expression checked when made (RegexMatcher under another name). */
public class RegExp {

	private RegexMatcher matcher;

	public RegExp(String regex) throws RegExpException {
		try {
			matcher = new RegexMatcher(regex);
		} catch (RegexException e) {
			// The error is rethrown as RegExpException, the type RegExp declares, with its message
			// kept.
			throw new RegExpException(e.getMessage());
		}
	}

	public boolean matches(String text) {
		return matcher.matches(text);
	}
}
