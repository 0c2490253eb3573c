/*
 * Keeps a database host and its dashboard in step. updateView copies the host's port, driver
 * class, database name, connection string, custom-driver flag and dependencies into the view, and
 * shows placeholder text for empty strings. Each setter writes one value back to the host, fires a
 * property change with a null old value and refreshes the tree. Choosing a server type pulls that
 * type's defaults from ZeroGDatabaseTypes and applies only the non-empty ones, so existing host
 * values stay where the type gives none.
 */
package com.zerog.ia.designer.hosts;

import com.zerog.ia.installer.hosts.DBHost;
import com.zerog.ia.installer.hosts.ServerHost;

import java.util.Vector;

import unnamed.ZeroGDatabaseType;
import unnamed.ZeroGDatabaseTypes;
import unnamed.ZeroGGenericDatabaseType;

/**
 * A controller for DBHosts, this handles all logic for the view associated with
 * the DBHost.
 */
public class DBHostController extends ServerHostController {

  /**
   * The same object the base controller holds, cast once here so the database-only getters and
   * setters are reachable.
   */
  private DBHost dbHost;

  /**
   * The same view passed to the base controller, cast to reach the database-only display methods.
   */
  private DBHostView view;

  /**
   * Both casts throw ClassCastException unless the host is a DBHost and the view a DBHostView, so
   * only matching pairs may be passed in.
   */
  public DBHostController(ServerHost serverHost,
                          ServerHostView serverHostView) {
    super(serverHost, serverHostView);
    this.dbHost = (DBHost)serverHost;
    this.view = (DBHostView)serverHostView;
  }

  /**
   * Updates the view with values from the DBHost.
   */
  @Override
  public void updateView() {
    // The base fields are filled first; the database fields below are refreshed after them.
    super.updateView();

    // update server port
    if (dbHost.getServerPort().equals("")) {
      view.createSpacer();
    } else {
      view.setServerPortText(dbHost.getServerPort());
      view.getServerHost();
    }

    // update JDBC driver class
    if (dbHost.getJdbcDriverClass().equals("")) {
      view.showJdbcDriverNotSpecified();
    } else {
      view.getLabel(dbHost.getJdbcDriverClass());
      view.hideJdbcDriverNotSpecified();
    }


    // update database name
    if (dbHost.getDatabaseName().equals("")) {
      view.showDatabaseNameNotSpecified();
    } else {
      view.setDatabaseNameText(dbHost.getDatabaseName());
      view.hideDatabaseNameNotSpecified();
    }

    // update custom connection string
    if (dbHost.getCustomConnectionString().equals("")) {
      view.showConnectionStringNotSpecified();
    } else {
      view.setConnectionStringText(dbHost.getCustomConnectionString());
      view.hideConnectionStringNotSpecified();
    }

    // update custom driver settings
    if (dbHost.getCustomDriverSettings()) {
      view.setCustomDriverSettings(true);
      view.enableCustomDriverEditing();
    } else {
      view.setCustomDriverSettings(false);
      view.disableCustomDriverEditing();
    }

    // The warning is shown when the host has no drivers for the database type that matches its
    // current server type.
    if (!dbHost.hasDriversFor(new ZeroGDatabaseTypes().forServerType(dbHost.getServerType()))) {
      view.showDriversWarning();
    } else {
      view.hideDriversWarning();
    }

    // update dependencies list
    view.setDependenciesList(dbHost.getDependenciesList());
  }

  /**
   * Sets the dependencies list.
   */
  public void setDependenciesList(Vector dependenciesList) {
    // The host is changed before the change event fires, so listeners reading the host see the new
    // list.
    dbHost.setDependenciesList(dependenciesList);
    view.firePropertyChange(dbHost, "dependenciesList", null, dependenciesList);
    view.refreshTree();
  }

  /**
   * Sets the server port.
   */
  public void setServerPort(String serverPort) {
    dbHost.setServerPort(serverPort);
    // Only a non-empty port clears the placeholder styling. An empty value is stored, but the
    // placeholder does not return until the next updateView.
    if (serverPort != null && !serverPort.equals("")) {
      view.getServerHost();
    }
    view.firePropertyChange(dbHost, "serverPort", null, serverPort);
    view.refreshTree();
  }

  /**
   * Sets the JDBC driver class.
   */
  public void setJdbcDriverClass(String jdbcDriverClass) {
    dbHost.setJdbcDriverClass(jdbcDriverClass);
    if (jdbcDriverClass != null && !jdbcDriverClass.equals("")) {
      view.hideJdbcDriverNotSpecified();
    }
    view.firePropertyChange(dbHost, "jdbcDriverClass", null, jdbcDriverClass);
    view.refreshTree();
  }

  /**
   * Sets the database name.
   */
  public void setDatabaseName(String databaseName) {
    dbHost.setDatabaseName(databaseName);
    if (databaseName != null && !databaseName.equals("")) {
      view.hideDatabaseNameNotSpecified();
    }
    view.firePropertyChange(dbHost, "databaseName", null, databaseName);
    view.refreshTree();
  }

  /**
   * Sets the custom connection string.
   */
  public void setCustomConnectionString(String customConnectionString) {
    dbHost.setCustomConnectionString(customConnectionString);
    if (customConnectionString != null && !customConnectionString.equals("")) {
      view.hideConnectionStringNotSpecified();
    }
    view.firePropertyChange(dbHost, "customConnectionString", null,
                            customConnectionString);
    view.refreshTree();
  }

  /**
   * Toggles the custom driver setting.
   */
  public void toggleCustomDriverSettings() {
    // The flag is flipped first, and the branches below read the new value.
    dbHost.setCustomDriverSettings(!dbHost.getCustomDriverSettings());
    if (dbHost.getCustomDriverSettings()) {
      view.enableCustomDriverEditing();
    } else {
      // When custom settings are switched off, the type's default driver class and dependencies
      // are written back over any custom ones before editing is locked.
      ZeroGDatabaseType sv = new ZeroGDatabaseTypes().forServerType(dbHost.getServerType());
      applyDriverInfo(sv);
      view.disableCustomDriverEditing();
    }

    view.firePropertyChange(dbHost, "customDriverSettings", null,
                            new Boolean(dbHost.getCustomDriverSettings()));
    // The whole view is redrawn, so the driver fields show the values applied above.
    updateView();
  }

  /**
   * Updates the server type.
   */
  @Override
  public void updateServerType(String serverType) {
    super.updateServerType(serverType);

    // Each default is applied only if the type supplies it. For example, if the type's port is "",
    // the host keeps its previous port and no serverPort event fires.
    ZeroGDatabaseTypes database = new ZeroGDatabaseTypes();
    ZeroGDatabaseType sv = database.forServerType(serverType);

    if (!sv.getServerPath().equals("")) {
      dbHost.setServerPath(sv.getServerPath());
      view.firePropertyChange(dbHost, "serverPath", null,
                              sv.getServerPath());
    }

    // Automatically apply values
    if (!sv.getServerPort().equals("")) {
      dbHost.setServerPort(sv.getServerPort());
      view.firePropertyChange(dbHost, "serverPort", null, sv.getServerPort());
    }

    if (!sv.getDatabaseName().equals("")) {
      dbHost.setDatabaseName(sv.getDatabaseName());
      view.firePropertyChange(dbHost, "databaseName", null, sv.getDatabaseName());
    }

    if (!sv.getUsername().equals("")) {
      dbHost.setUsername(sv.getUsername());
      view.firePropertyChange(dbHost, "username", null, sv.getUsername());
    }

    if (!sv.getPassword().equals("")) {
      dbHost.setPassword(sv.getPassword());
      view.firePropertyChange(dbHost, "password", null, sv.getPassword());
    }

    if (!sv.getCustomConnectionString().equals("")) {
      dbHost.setCustomConnectionString(sv.getCustomConnectionString());
      view.firePropertyChange(dbHost, "customConnectionString", null,
                              sv.getCustomConnectionString());
    }

    // set custom driver settings if appropriate
    if (sv instanceof ZeroGGenericDatabaseType) {
      if (!dbHost.getCustomDriverSettings()) {
        view.setCustomDriverSettings(true);
        dbHost.setCustomDriverSettings(true);
        view.enableCustomDriverEditing();
      }
    }

    // Driver info is applied after the custom flag is settled, and updateView then shows every
    // change made above.
    applyDriverInfo(sv);
    updateView();
  }

  private void applyDriverInfo(ZeroGDatabaseType sv) {
     // An empty driver class leaves the host's class as it was, while any non-null dependency
     // vector replaces the list, even an empty one.
     if (!sv.getJdbcDriverClass().equals("")) {
      dbHost.setJdbcDriverClass(sv.getJdbcDriverClass());
      view.firePropertyChange(dbHost, "jdbcDriverClass", null,
                              sv.getJdbcDriverClass());
    }

    if (sv.getDependencies() != null) {
      dbHost.setDependenciesList(sv.getDependencies());
      view.firePropertyChange(dbHost, "dependenciesList", null, sv.getDependencies());
    }
  }

}
