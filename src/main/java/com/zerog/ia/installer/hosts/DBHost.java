package com.zerog.ia.installer.hosts;

import java.util.Vector;

/**
 * Project model: the db host settings of a project, as the designer edits and saves it.
 */
public class DBHost extends InstallHost {

	private String customConnectionString = "";
	private boolean customDriverSettings;
	private String databaseName = "";
	private Vector dependenciesList = new Vector();
	private String jdbcDriverClass = "";
	private String serverPort = "";
	private int serverType;
	private String serverPath = "";
	private boolean username;
	private boolean password;

	public String getCustomConnectionString() {
		return customConnectionString;
	}

	public void setCustomConnectionString(String customConnectionString) {
		this.customConnectionString = customConnectionString;
	}

	public boolean getCustomDriverSettings() {
		return customDriverSettings;
	}

	public void setCustomDriverSettings(boolean customDriverSettings) {
		this.customDriverSettings = customDriverSettings;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public Vector getDependenciesList() {
		return dependenciesList;
	}

	public void setDependenciesList(Vector dependenciesList) {
		this.dependenciesList = dependenciesList;
	}

	public String getJdbcDriverClass() {
		return jdbcDriverClass;
	}

	public void setJdbcDriverClass(String jdbcDriverClass) {
		this.jdbcDriverClass = jdbcDriverClass;
	}

	public String getServerPort() {
		return serverPort;
	}

	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}

	public int getServerType() {
		return serverType;
	}

	public void setServerType(int serverType) {
		this.serverType = serverType;
	}

	public String getServerPath() {
		return serverPath;
	}

	public void setServerPath(String serverPath) {
		this.serverPath = serverPath;
	}

	public boolean getUsername() {
		return username;
	}

	public void setUsername(boolean username) {
		this.username = username;
	}

	public boolean getPassword() {
		return password;
	}

	public void setPassword(boolean password) {
		this.password = password;
	}

}
