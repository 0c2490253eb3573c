/*
 * Callback surface that the controller drives: setters push host values into widgets, the warning
 * pairs swap placeholder text in and out for empty fields, and firePropertyChange with refreshTree
 * announces each edit.
 */
package com.zerog.ia.designer.hosts;

public interface ServerHostView {

    void setServerType(String serverType);
    void setServerPath(String serverPath);
    void setAuthenticate(boolean authenticate);
    void setUsername(String username);
    void setPassword(String password);
    void setHostname(String hostname);
    void setPort(String port);
    void setBundleAtBuild(boolean bundleAtBuild);

    void refreshTree();
    void firePropertyChange(Object bean, String name, Object old, Object current);

    void showPathWarning();
    void clearPathWarning();
    void showUsernameWarning();
    void clearUsernameWarning();
    void showPasswordWarning();
    void clearPasswordWarning();

    /**
     * The controller passes this result straight to setRemoteMode, using the host's stored type
     * key.
     */
    boolean isSupportedType(String type);
    void setRemoteMode(boolean isRemote);

}
