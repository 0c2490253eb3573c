package unnamed;

import com.zerog.ia.installer.util.Preferences;

import licenseserver.LicenseServer;

/**
 * Whether this designer takes its licence from a licence server, and which one: kept in the
 * preferences (designer.license.server.enabled, which LicenseState reads, .host and .port).
 */
public class LicenseServerSettings {

	public static final String ENABLED_KEY = "designer.license.server.enabled";
	public static final String HOST_KEY = "designer.license.server.host";
	public static final String PORT_KEY = "designer.license.server.port";

	private boolean enabled;
	private String host;
	private String port;

	/**
	 * Reads the stored settings once. A missing value means off, with an empty host and port.
	 */
	public LicenseServerSettings() {
		Preferences preferences = Preferences.getInstance();
		enabled = preferences.getBoolean(ENABLED_KEY, false);
		host = preferences.getString(HOST_KEY, "");
		port = preferences.getString(PORT_KEY, "");
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	/** The user switched between a licence server and a serial number. */
	public void modeChanged() {
		// Flips only the field; nothing reaches the preferences until save is called.
		enabled = !enabled;
	}

	/** Keeps the server's host and port with the chosen mode in the preferences. */
	public void save(String host, String port) {
		this.host = host;
		this.port = port;
		Preferences preferences = Preferences.getInstance();
		// The mode is written with the host and port, so the key LicenseState reads matches them.
		preferences.setBoolean(ENABLED_KEY, enabled);
		preferences.setString(HOST_KEY, host);
		preferences.setString(PORT_KEY, port);
		preferences.save();
	}

	/** Asks the licence server for a licence; returns why it refused (it always refuses). */
	public String connect() {
		String refusal = LicenseServer.connect(host, port);
		// Refreshes LicenseState after the attempt, so isLicensed reflects the outcome.
		LicenseState.refresh();
		return refusal;
	}
}
