package com.zerog.ia.installer.hosts;

/**
 * Project model: a JEE application server the installer deploys archives to (the deploy actions
 * are its visual children), as the designer edits and saves it.
 */
public class JEEHost extends ServerHost {

	private boolean alreadyEncrypted;

	/**
	 * Each row is the stored type, then the shown label. The first row is the type a new host
	 * starts with.
	 */
	private static final String[][] SERVER_TYPES = {
		{ "geronimo", "Geronimo 1.1.1 or newer" },
		{ "websphere", "WebSphere 6.1" },
		{ "jboss", "JBoss 4.0.5 or newer" },
		{ "weblogic", "WebLogic 10.0" },
		{ "tomcat", "Tomcat 5.0, 5.5 & 6.0" },
		{ "sunas", "Sun Application Server 9" },
		{ "resin", "Resin 3.1.x" },
	};

	public JEEHost() {
		setServerType(SERVER_TYPES[0][0]);
	}

	/** An application server takes the JEE deploy actions only. */
	public boolean canHostClass(Class actionClass) {
		// Only deploy actions and their subclasses are taken. OSHost refuses these.
		return com.zerog.ia.installer.jee.DeployJEEArchiveAction.class.isAssignableFrom(actionClass);
	}

	protected String[][] getServerTypes() {
		return SERVER_TYPES;
	}

	public boolean getAlreadyEncrypted() {
		return alreadyEncrypted;
	}

	public void setAlreadyEncrypted(boolean alreadyEncrypted) {
		this.alreadyEncrypted = alreadyEncrypted;
	}

}
