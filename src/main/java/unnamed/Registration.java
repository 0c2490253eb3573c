package unnamed;

import licenseserver.LicenseServer;

/**
 * Registration of this copy from the command line: a serial number, or a licence server.
 */
public class Registration {

	/**
	 * The rules that recognise a serial number are not in this build, so every serial number
	 * takes the invalid-serial path.
	 */
	public static void registerSerial(String serialNumber) {
		DesignerLog.err.println(ZeroGxi.c[0] + ": " + serialNumber);
		DesignerLog.err.println(ZeroGxi.c[1]);
		// The state is refreshed even though nothing was registered, so the licence state shown is
		// read again.
		LicenseState.refresh();
	}

	public static void connectToLicenseServer(String host, String port) {
		String refusal = LicenseServer.connect(host, port);
		// null means the server gave a licence; otherwise the value is its reason for refusing.
		if (refusal != null) {
			DesignerLog.err.println("Unable to get a licence from the licence server " + host + ":" + port + ": " + refusal);
		}
		// The state is refreshed either way so it follows the connection's outcome.
		LicenseState.refresh();
	}
}
