package com.zerog.ia.installer.hosts;

import java.util.Vector;

import unnamed.ZeroGDatabaseType;
import unnamed.ZeroGDatabaseTypes;

/**
 * Project model: a database server the installer runs SQL scripts on (the script actions are its
 * visual children), as the designer edits and saves it.
 */
public class DBHost extends ServerHost {

	/**
	 * Settings start as empty strings, not null, and the writer leaves out only nulls, so these
	 * are written even when unset.
	 */
	private String customConnectionString = "";
	private boolean customDriverSettings;
	private String databaseName = "";
	private Vector dependenciesList = new Vector();
	private String jdbcDriverClass = "";
	private String serverPort = "";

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

	/**
	 * A new database host starts as "mysql".
	 */
	public DBHost() {
		setServerType("mysql");
	}

	/** A database server takes the SQL script actions only. */
	public boolean canHostClass(Class actionClass) {
		// Only SQL script actions and their subclasses are taken. OSHost refuses these, so they
		// can only go on a database host.
		return com.zerog.ia.installer.db.RunSQLScriptAction.class.isAssignableFrom(actionClass);
	}

	protected String[][] getServerTypes() {
		// Each pair is type then label, in the order the types list gives them.
		ZeroGDatabaseType[] types = new ZeroGDatabaseTypes().getTypes();
		String[][] pairs = new String[types.length][];
		for (int i = 0; i < types.length; i++) {
			pairs[i] = new String[] { types[i].getType(), types[i].getLabel() };
		}
		return pairs;
	}

	/** Whether this host names the JDBC driver for the kind of database and the archives holding it. */
	public boolean hasDriversFor(ZeroGDatabaseType type) {
		// This is true only when a driver class is named and at least one archive is listed. An
		// empty class name or a null or empty list gives false.
		return jdbcDriverClass.length() > 0 && dependenciesList != null && !dependenciesList.isEmpty();
	}
}
