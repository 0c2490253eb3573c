package com.zerog.ia.installer.hosts;

/**
 * Project model: the server host settings of a project, as the designer edits and saves it.
 */
public abstract class ServerHost extends InstallHost {

	/**
	 * Strings start empty, not null, so a new host's settings are written even when unset.
	 */
	private boolean authenticate;
	private boolean bundleAtBuild;
	private String hostname = "";
	private String password = "";
	private String port = "";
	private String serverPath = "";
	private String serverType = "";
	private String username = "";

	public boolean getAuthenticate() {
		return authenticate;
	}

	public void setAuthenticate(boolean authenticate) {
		this.authenticate = authenticate;
	}

	public boolean getBundleAtBuild() {
		return bundleAtBuild;
	}

	public void setBundleAtBuild(boolean bundleAtBuild) {
		this.bundleAtBuild = bundleAtBuild;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getServerPath() {
		return serverPath;
	}

	public void setServerPath(String serverPath) {
		this.serverPath = serverPath;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/** The server types of this kind of host: pairs of type (as stored) and label (as shown). */
	protected String[][] getServerTypes() {
		// There are no pairs here, so labelToType and typeToLabel return their argument unchanged.
		return new String[0][];
	}

	/** The type shown under the label; an unknown label is kept as it is. */
	public String labelToType(String label) {
		// Labels must match exactly, case included, and the first match wins. For example, on
		// JEEHost, "WebLogic 10.0" gives "weblogic". A null label gives null.
		String[][] types = getServerTypes();
		for (int i = 0; i < types.length; i++) {
			if (types[i][1].equals(label)) {
				return types[i][0];
			}
		}
		return label;
	}

	/** The label of the type; an unknown type is shown as it is. */
	public String typeToLabel(String type) {
		// For example, on JEEHost, "tomcat" gives "Tomcat 5.0, 5.5 & 6.0". A null type gives null.
		String[][] types = getServerTypes();
		for (int i = 0; i < types.length; i++) {
			if (types[i][0].equals(type)) {
				return types[i][1];
			}
		}
		return type;
	}

}
