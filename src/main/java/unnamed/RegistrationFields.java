package unnamed;

/** The fields of a registration, by index, with the tag each is written under. */
public class RegistrationFields {

	public static final int FIRST_NAME = 0;
	public static final int LAST_NAME = 1;
	public static final int COMPANY_NAME = 2;
	public static final int ADDRESS0 = 3;
	public static final int ADDRESS1 = 4;
	public static final int CITY = 5;
	public static final int STATE = 6;
	public static final int ZIP_CODE = 7;
	public static final int COUNTRY = 8;
	public static final int PHONE = 9;
	public static final int EMAIL = 10;

	/**
	 * The array is indexed by the constants above, so its order must match them:
	 * TAG_NAMES[ZIP_CODE] is "ZIPCODE".
	 */
	public static final String[] TAG_NAMES = { "FIRSTNAME", "LASTNAME", "COMPANY", "ADDRESS0", "ADDRESS1", "CITY",
			"STATE", "ZIPCODE", "COUNTRY", "PHONE", "EMAIL" };
}
