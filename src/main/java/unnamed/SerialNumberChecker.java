package unnamed;

import java.util.Vector;

/**
 * Checks serial numbers. The rules that recognise a valid serial number are not part of this
 * build, so no serial number passes: the result is always INVALID.
 */
public class SerialNumberChecker {

	public static final int VALID = 0;
	public static final int INVALID = 1;

	private final Vector serialNumbers;
	/**
	 * Starts as INVALID, so getResult before check also gives INVALID.
	 */
	private int result = INVALID;

	public SerialNumberChecker(Vector serialNumbers) {
		this.serialNumbers = serialNumbers;
	}

	public void check() {
		result = INVALID;
	}

	public int getResult() {
		return result;
	}
}
