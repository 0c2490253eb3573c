package unnamed;

/** The installer's command line could not be read. */
public class CommandLineParseException extends Exception {

	/**
	 * A checked exception, so readers of a command line must catch or declare it.
	 */
	public CommandLineParseException(String message) {
		super(message);
	}
}
