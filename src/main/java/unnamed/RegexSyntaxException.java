package unnamed;

/** A regular expression given to RegexPattern is not valid. */
public class RegexSyntaxException extends RegexException {

	public RegexSyntaxException(String message) {
		// It is still a RegexException, so catching that type also catches this one.
		super(message);
	}
}
