package unnamed;

import java.util.Vector;

/**
 * A kind of database server a DB host can be: its type (as a host stores it), its label (as the
 * designer shows it) and the settings a host of this kind starts from. An empty default leaves the
 * host's own value; no kind bundles driver archives (getDependencies is null), so a host names its
 * driver's archives itself.
 */
public class ZeroGDatabaseType {

	private final String type;
	private final String label;
	private final String serverPort;
	private final String jdbcDriverClass;

	public ZeroGDatabaseType(String type, String label, String serverPort, String jdbcDriverClass) {
		this.type = type;
		this.label = label;
		this.serverPort = serverPort;
		this.jdbcDriverClass = jdbcDriverClass;
	}

	public String getType() {
		return type;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Every kind starts a host on the local machine.
	 */
	public String getServerPath() {
		return "localhost";
	}

	public String getServerPort() {
		return serverPort;
	}

	public String getDatabaseName() {
		// These are empty, so the host keeps its own database name, user, password and connection
		// string.
		return "";
	}

	public String getUsername() {
		return "";
	}

	public String getPassword() {
		return "";
	}

	public String getCustomConnectionString() {
		return "";
	}

	public String getJdbcDriverClass() {
		return jdbcDriverClass;
	}

	/**
	 * Returns null, not an empty Vector, so a caller must check before iterating.
	 */
	public Vector getDependencies() {
		return null;
	}
}
