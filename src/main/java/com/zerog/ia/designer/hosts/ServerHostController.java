/*
 * Mediates between a ServerHost model and a ServerHostView. updateView copies every host property
 * into the view and shows a warning placeholder in place of an empty path, username or password.
 * Each update or toggle method writes one property to the host, fires a property change with a
 * null old value, and refreshes the view's tree or the whole view. Toggles and type changes call
 * updateView again so that dependent fields follow the new value.
 */
package com.zerog.ia.designer.hosts;

import com.zerog.ia.installer.hosts.ServerHost;

public class ServerHostController {

    private ServerHost host;
    private ServerHostView view;

    public ServerHostController(ServerHost host, ServerHostView view) {
        this.host = host;
        this.view = view;
    }

    /**
     * The host's path, username and password getters must return non-null, since each is compared
     * with equals(""). setServerType runs before setHostname, so a hostname reset to localhost for
     * WebSphere reaches the field in this same pass.
     */
    public void updateView() {
        view.setServerType(host.typeToLabel(host.getServerType()));
        // The view tests the raw type key, such as "tomcat" in JEEHostDashboard, not its display
        // label.
        view.setRemoteMode(view.isSupportedType(host.getServerType()));
        if (host.getServerPath().equals(""))
            view.showPathWarning();
        else {
            view.setServerPath(host.getServerPath());
            view.clearPathWarning();
        }
        view.setAuthenticate(host.getAuthenticate());
        view.setHostname(host.getHostname());
        view.setPort(host.getPort());
        if (host.getUsername().equals(""))
            view.showUsernameWarning();
        else {
            view.setUsername(host.getUsername());
            view.clearUsernameWarning();
        }
        if (host.getPassword().equals(""))
            view.showPasswordWarning();
        else {
            view.setPassword(host.getPassword());
            view.clearPasswordWarning();
        }
        view.setBundleAtBuild(host.getBundleAtBuild());
    }

    /**
     * A null or empty path leaves the field's colour as it is; only updateView puts the
     * placeholder back.
     */
    public void updateServerPath(String serverPath) {
        host.setServerPath(serverPath);
        if (serverPath != null && !serverPath.equals(""))
            view.clearPathWarning();
        view.firePropertyChange(host, "ServerPath", null, serverPath);
        view.refreshTree();
    }

    public void updateUsername(String username) {
        host.setUsername(username);
        if (username != null && !username.equals(""))
            view.clearUsernameWarning();
        view.firePropertyChange(host, "Username", null, username);
        view.refreshTree();
    }

    public void updatePassword(String password) {
        host.setPassword(password);
        if (password != null && !password.equals(""))
            view.clearPasswordWarning();
        view.firePropertyChange(host, "Password", null, password);
        view.refreshTree();
    }

    /**
     * Flips the flag, then rebuilds the whole view, so setAuthenticate enables or disables the
     * credential fields to match.
     */
    public void toggleAuthenticate() {
        host.setAuthenticate(!host.getAuthenticate());
        view.firePropertyChange(host, "Authenticate", null, new Boolean(host.getAuthenticate()));
        updateView();
    }

    public void updateServerType(String serverType) {
        // The combo supplies a display label, and labelToType turns it back into the stored key
        // before it is saved and announced.
        String type = host.labelToType(serverType);
        host.setServerType(type);
        view.firePropertyChange(host, "ServerType", null, type);
        updateView();
        view.refreshTree();
    }

    public void updateHostname(String hostname) {
        host.setHostname(hostname);
        view.firePropertyChange(host, "Hostname", null, hostname);
        view.refreshTree();
    }

    public void updatePort(String port) {
        host.setPort(port);
        view.firePropertyChange(host, "Port", null, port);
        view.refreshTree();
    }

    public void toggleBundleAtBuild() {
        host.setBundleAtBuild(!host.getBundleAtBuild());
        view.firePropertyChange(host, "BundleAtBuild", null, new Boolean(host.getBundleAtBuild()));
        updateView();
    }

    /**
     * Changes only the model and fires no property change; its caller, setServerType inside
     * updateView, is followed by setHostname, which updates the field.
     */
    public void resetHostname() {
        host.setHostname("localhost");
    }

}
