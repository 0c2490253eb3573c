package unnamed;

/**
 * How the dashboards show lists of records: in tables (the simple mode shows them as plain lines
 * of text instead).
 */
public class SystemFlags {

	/**
	 * False by default, so lists show as tables.
	 */
	public static boolean simpleListMode = false;
}
