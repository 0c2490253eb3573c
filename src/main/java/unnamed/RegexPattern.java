package unnamed;

/** A regular expression checked when made (RegexMatcher under another name). */
public class RegexPattern {

	private RegexMatcher matcher;

	public RegexPattern(String regex) throws RegexSyntaxException {
		try {
			matcher = new RegexMatcher(regex);
		} catch (RegexException e) {
			// The error is rethrown as RegexSyntaxException, the type RegexPattern declares, with
			// its message kept.
			throw new RegexSyntaxException(e.getMessage());
		}
	}

	public boolean matches(String text) {
		return matcher.matches(text);
	}
}
