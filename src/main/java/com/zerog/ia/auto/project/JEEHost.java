package com.zerog.ia.auto.project;

import com.zerog.ia.auto.project.actions.JEEHostable;

import java.util.Vector;

/**
 * This is the project model object that contains the project settings for java project spaces.
 * The main project object will have a list of these JEE host objects and each will have a target server
 * and a list of WAR and/or EJB JAR Bean objects that need to be deployed.
 *
 */
final public class JEEHost extends ProjectObject {
    /**
     * Server connection settings for one JEE host. None of these values is validated here.
     */
    private String serverPath;
    private boolean autenticate;
    /**
     * Stored as given; whether it is already encrypted is tracked only by alreadyEncrypted.
     */
    private String password;
    private String username;
    private String hostname;
    /**
     * Kept as a string and never parsed here.
     */
    private String port;
    private boolean alreadyEncrypted;
    private boolean bundleLocalLibraries;
    private JEEServerType serverType;

    /**
     * Has no setter; the items to deploy are added to the Vector returned by getChildren.
     */
    private Vector<JEEHostable> children = new Vector<>();

    public String getServerPath() {
        return (this.serverPath);
    }

    public void setServerPath(String ServerPath) {
        this.serverPath = ServerPath;
    }

    public boolean getAutenticate() {
        return (this.autenticate);
    }

    public void setAutenticate(boolean Autenticate) {
        this.autenticate = Autenticate;
    }

    public String getPassword() {
        return (this.password);
    }

    public void setPassword(String Password) {
        this.password = Password;
    }

    public String getUsername() {
        return (this.username);
    }

    public void setUsername(String Username) {
        this.username = Username;
    }

    public String getHostname() {
        return (this.hostname);
    }

    public void setHostname(String Hostname) {
        this.hostname = Hostname;
    }

    public String getPort() {
        return (this.port);
    }

    public void setPort(String Port) {
        this.port = Port;
    }

    protected boolean getAlreadyEncrypted() {
        return (this.alreadyEncrypted);
    }

    protected void setAlreadyEncrypted(boolean AlreadyEncrypted) {
        this.alreadyEncrypted = AlreadyEncrypted;
    }

    public boolean getBundleLocalLibraries() {
        return bundleLocalLibraries;
    }

    public void setBundleLocalLibraries(boolean BundleLocalLibraries) {
        this.bundleLocalLibraries = BundleLocalLibraries;
    }

    public JEEServerType getServerType() {
        return serverType;
    }

    public void setServerType(JEEServerType ServerType) {
        this.serverType = ServerType;
    }

    /**
     * Returns the live list, not a copy.
     */
    public Vector<JEEHostable> getChildren() {
        return (children);
    }

}
