package unnamed;

/**
 * Any other database: the host gives its own connection string, driver class and driver archives
 * (custom driver settings), so there are no defaults.
 */
public class ZeroGGenericDatabaseType extends ZeroGDatabaseType {

	public ZeroGGenericDatabaseType(String label) {
		super("generic", label, "", "");
	}

	/**
	 * This is always empty, as generic databases have no default of their own.
	 */
	public String getServerPath() {
		return "";
	}
}
