package unnamed;

/** A serial number that cannot be read as one. */
public class SerialNumberFormatException extends Exception {

	/**
	 * The message says what is wrong; tokenize uses "no serial number".
	 */
	public SerialNumberFormatException(String message) {
		super(message);
	}
}
