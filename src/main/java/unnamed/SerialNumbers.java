package unnamed;

/**
 * The serial number being registered. The rules that read a serial number (its parts and its
 * edition) are not part of this build: a serial is only trimmed, and its edition is unknown.
 */
public class SerialNumbers {

	/** No edition: the edition rules are not in this build. */
	public static final int UNKNOWN_EDITION = -1;

	/**
	 * One serial per process: tokenize replaces it and reset clears it.
	 */
	private static String serialNumber;

	public static String tokenize(String text) throws SerialNumberFormatException {
		// Null or blank text is refused here, because normalize would turn null into an empty
		// serial.
		if (text == null || text.trim().length() == 0) {
			throw new SerialNumberFormatException("no serial number");
		}
		serialNumber = normalize(text);
		return serialNumber;
	}

	public static String normalize(String text) {
		return text == null ? "" : text.trim();
	}

	public static int getEdition() {
		return UNKNOWN_EDITION;
	}

	public static void reset() {
		serialNumber = null;
	}
}
