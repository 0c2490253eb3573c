package unnamed;

/**
 * A regular expression given to RegexMatcher is not valid.
 */
public class RegexException extends Exception {

	public RegexException(String message) {
		// The exception is checked, so code that compiles an expression must handle an invalid
		// one.
		super(message);
	}
}
