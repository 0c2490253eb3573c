package com.zerog.ia.installer.hosts;

/**
 * Project model: the server host settings of a project, as the designer edits and saves it.
 */
public class ServerHost extends InstallHost {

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

}
