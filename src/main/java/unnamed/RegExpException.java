package unnamed;

/** A regular expression given to RegExp is not valid. */
public class RegExpException extends RegexException {

	public RegExpException(String message) {
		// It is still a RegexException, so catching that type also catches this one.
		super(message);
	}
}
