/*
 * Builds the database-host form and forwards user edits to a DBHostController, which calls back
 * through the DBHostView methods at the bottom. onLayoutComplete adds the driver section below the
 * base layout and moves the base server-host label and path into a nested settings panel with the
 * port, database name and connection string. updateVisibility shows either the connection-string
 * field, for the generic type, or the host, path, port and database-name fields for every other
 * type. Each commit, dependency edit or checkbox click goes to one controller method.
 */
package com.zerog.ia.designer.hosts;

import com.zerog.ia.installer.hosts.ServerHost;
import com.zerog.util.IAResourceBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JTextField;

import unnamed.ContentPanel;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGDatabaseType;
import unnamed.ZeroGDatabaseTypes;
import unnamed.ZeroGDependencyList;
import unnamed.ZeroGDependencyListener;
import unnamed.ZeroGFieldLabel;
import unnamed.ZeroGFormPanel;
import unnamed.ZeroGGenericDatabaseType;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextFieldEvent;
import unnamed.ZeroGTextFieldListener;
import unnamed.ZeroGWarningLabel;

/**
 * Displays the dashboard configuration for a DBHost object.
 * Allows users to update server port, server path, JDBC driver class,
 * dependencies, database name, and custom connection string.
 */
public class DBHostDashboard extends ServerHostDashboard implements DBHostView {

  /**
   * These localized placeholders are written into empty fields by the show...NotSpecified methods
   * and createSpacer.
   */
  public static final String databaseNameNotSpecified = IAResourceBundle.getValue(
    "Designer.Dashboard.DBHost.databaseNameNotSpecified");

  public static final String jdbcDriverClassNotSpecified = IAResourceBundle.getValue(
    "Designer.Dashboard.DBHost.jdbcDriverClassNotSpecified");

  public static final String portNotSpecified = IAResourceBundle.getValue(
      "Designer.Dashboard.DBHost.portNotSpecified");

  public static final String connectionStringNotSpecified = IAResourceBundle.getValue(
      "Designer.Dashboard.DBHost.connectionStringNotSpecified");

  private ZeroGFieldLabel serverPortField;

  private ZeroGTextField serverPortText;

  private ZeroGFieldLabel databaseNameField;

  private ZeroGTextField databaseNameText;

  private ZeroGFieldLabel jdbcDriverField;

  private ZeroGTextField jdbcDriverText;

  private ZeroGFieldLabel connectionStringField;

  private ZeroGTextField connectionStringText;

  private ZeroGCheckBox customDriverSettingsBox;

  private ZeroGDependencyList dependenciesList;

  private ZeroGWarningLabel driversWarning;

  private ZeroGFormPanel settingsPanel;

  public DBHostDashboard() {
    super(IAResourceBundle.getValue(
      "Designer.Dashboard.DBHost.description"));
  }

  /**
   * Creates the components that onLayoutComplete places and addListeners wires. The settings panel
   * takes its colours and font from the dashboard panel so the nested form blends in.
   */
  public void buildLayout() {
    serverPortField = new ZeroGFieldLabel(getResourceString("serverPort"));
    serverPortText = new ZeroGTextField();
    // Port numbers are right-aligned in their field.
    serverPortText.setHorizontalAlignment(JTextField.RIGHT);

    databaseNameField = new ZeroGFieldLabel(getResourceString("databaseName"));
    databaseNameText = new ZeroGTextField();

    jdbcDriverField = new ZeroGFieldLabel(getResourceString("jdbcDriverClass"));
    jdbcDriverText = new ZeroGTextField();

    connectionStringField = new ZeroGFieldLabel(getResourceString("customConnectionString"));
    connectionStringText = new ZeroGTextField();

    dependenciesList = new ZeroGDependencyList();

    customDriverSettingsBox = new ZeroGCheckBox(getResourceString("customDriverSettings"));

    driversWarning = new ZeroGWarningLabel(getResourceString("driversWarning"));
    driversWarning.setFont(getFont());

    settingsPanel = new ZeroGFormPanel();
    settingsPanel.setBackground(panel.getBackground());
    settingsPanel.setFont(panel.getFont());
  }

  @Override
  public void configureFields() {
    super.configureFields();
  }

  @Override
  public void onLayoutComplete(ContentPanel layoutPanel) {
    super.onLayoutComplete(layoutPanel);
    // Components are built only after the base layout finishes, so the base server-host label and
    // path exist to be moved below.
    buildLayout();

    nextRow(0, 0, layoutPanel);

    // Checkbox, driver label, driver field and dependency list each take their own row, the last
    // three inset by 30.
    addLastInRow(customDriverSettingsBox, layoutPanel);
    nextRow(0,0, layoutPanel);
    addLastInRowWithInsets(jdbcDriverField, 30, 5, layoutPanel);
    nextRow(0,0, layoutPanel);
    addLastInRowWithInsets(jdbcDriverText, 30, 5, layoutPanel);
    nextRow(0, 0, layoutPanel);
    addLastInRowWithInsets(dependenciesList, 30, 5, layoutPanel);
    
    // The warning row begins with a top inset of 3, which separates it from the driver block.
    nextRow(3, 0, layoutPanel);
    addLastInRow(driversWarning, layoutPanel);

    // Get rid of it, we redo the layout
    layoutPanel.remove(serverHostLabel);
    layoutPanel.remove(serverPathField);

    // Re-build it according to our new convention
    constraints.insets.top = 0;
    constraints.weightx = 60.0;
    addComponentAt(serverHostLabel, 5, 5, settingsPanel, 1, 1);
    addHorizontalAt(serverPathField, 5, 0, settingsPanel, 1, 2);
    constraints.weightx = 1;
    addComponentAt(serverPortField, 10, 5, settingsPanel, 2, 1);
    addHorizontalAt(serverPortText, 10, 0, settingsPanel, 2, 2);
    constraints.weightx = 40.0;
    addComponentAt(databaseNameField, 10, 5, settingsPanel, 3, 1);
    addHorizontalAt(databaseNameText, 10, 0, settingsPanel, 3, 2);
    constraints.weightx = 100.0;
    // The connection-string pair sits in the same row as the database-name pair. updateVisibility
    // keeps only one of the two visible at a time.
    addComponentAt(connectionStringField, 5, 5, settingsPanel, 3, 1);
    addHorizontalAt(connectionStringText, 5, 0, settingsPanel, 3, 2);
    constraints.gridheight = 2;

    constraints.insets.top = 0;
    constraints.insets.bottom = 0;
    constraints.weightx = 100;
    addHorizontalAt(settingsPanel, 0, 0, layoutPanel, 2, 1);

    // Run once after layout so the fields match the server type already selected.
    updateVisibility();
  }

  private void updateVisibility() {
    // The generic database type is the only one treated as a custom driver. With it, the
    // connection string is shown and the host, path, port and database-name fields are hidden; any
    // other type reverses this.
    ZeroGDatabaseType sv = new ZeroGDatabaseTypes().forServerType(serverTypeCombo.getSelectedValue());
    boolean customDriver = sv instanceof ZeroGGenericDatabaseType;

    connectionStringField.setVisible(customDriver);
    connectionStringText.setVisible(customDriver);

    serverHostLabel.setVisible(!customDriver);
    serverPathField.setVisible(!customDriver);

    serverPortField.setVisible(!customDriver);
    serverPortText.setVisible(!customDriver);

    databaseNameField.setVisible(!customDriver);
    databaseNameText.setVisible(!customDriver);

  }

  @Override
  public boolean usesTabs() {
    return false;
  }

  @Override
  public void addListeners() {
    super.addListeners();

    // Each text field reports only committed text, and the controller is cast to DBHostController,
    // which createController supplies.
    ZeroGTextFieldListener focusListener = new ZeroGTextFieldListener() {
      public void textCommitted(ZeroGTextFieldEvent e) {
        ((DBHostController)controller).setServerPort(serverPortText.getText());
      }
    };
    serverPortText.addTextFieldListener(focusListener);

    focusListener = new ZeroGTextFieldListener() {
      public void textCommitted(ZeroGTextFieldEvent e) {
        ((DBHostController)controller).setJdbcDriverClass(jdbcDriverText.getText());
      }
    };
    jdbcDriverText.addTextFieldListener(focusListener);

    focusListener = new ZeroGTextFieldListener() {
      public void textCommitted(ZeroGTextFieldEvent e) {
        ((DBHostController)controller).setDatabaseName(databaseNameText.getText());
      }
    };
    databaseNameText.addTextFieldListener(focusListener);

    focusListener = new ZeroGTextFieldListener() {
      public void textCommitted(ZeroGTextFieldEvent e) {
        ((DBHostController)controller).setCustomConnectionString(connectionStringText.getText());
      }
    };
    connectionStringText.addTextFieldListener(focusListener);

    ZeroGDependencyListener dependenciesListener = new ZeroGDependencyListener() {
      public void dependenciesChanged(ZeroGDependencyList source) {
        ((DBHostController)controller).setDependenciesList(dependenciesList.getDependencies());
      }
    };
    dependenciesList.addDependencyListener(dependenciesListener);

    // A checkbox click only toggles the flag in the controller, which then redraws the whole view.
    ActionListener customDriverListener = new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        ((DBHostController)controller).toggleCustomDriverSettings();
      }
    };
    customDriverSettingsBox.addActionListener(customDriverListener);

  }

  @Override
  public String[] getServerTypeLabels() {
    return new String[]{
      "MySQL",
      "Oracle",
      "MS SQL Server",
      "DB2",
      "Interbase",
      "Firebird",
      "PostgreSQL",
      "Sybase ASE",
      getResourceString("generic")
    };
  }

  /**
   * Sets the server type and updates the view appropriately.
   */
  @Override
  public void setServerType(String serverType) {
    super.setServerType(serverType);
    updateVisibility();
  }

  /**
   * Example: getResourceString("serverPort") looks up the key
   * "Designer.Dashboard.DBHost.serverPort".
   */
  private String getResourceString(String resource) {
    String prefix = "Designer.Dashboard.DBHost.";
    return IAResourceBundle.getValue(prefix + resource);
  }

  @Override
  public ServerHostController createController(ServerHost dbHost,
                                                ServerHostView dbHostView) {
    // The controller's constructor casts these arguments, so dbHost must be a DBHost and
    // dbHostView a DBHostView.
    return new DBHostController(dbHost, dbHostView);
  }
  

  /////////////////////////////////////////////////////////////////////////////
  //
  // DBHostView implementation.
  //
  /////////////////////////////////////////////////////////////////////////////

  public void getLabel(String jdbcDriver) {
    jdbcDriverText.setText(jdbcDriver);
  }

  public void setDatabaseNameText(String databaseName) {
    databaseNameText.setText(databaseName);
  }

  public void setServerPortText(String port) {
    serverPortText.setText(port);
  }

  /**
   * Fills the port field with its not-specified placeholder through the base helper.
   */
  public void createSpacer() {
    setFieldValue(serverPortText, portNotSpecified);
  }

  /**
   * Resets the port field's colour, clearing the placeholder styling once a real port is shown.
   */
  public void getServerHost() {
    resetFieldColor(serverPortText);
  }

  public void showJdbcDriverNotSpecified() {
    setFieldValue(jdbcDriverText, jdbcDriverClassNotSpecified);
  }

  public void hideJdbcDriverNotSpecified() {
    resetFieldColor(jdbcDriverText);
  }

  public void showDatabaseNameNotSpecified() {
    setFieldValue(databaseNameText, databaseNameNotSpecified);
  }

  public void hideDatabaseNameNotSpecified() {
    resetFieldColor(databaseNameText);
  }

  public void showConnectionStringNotSpecified() {
    setFieldValue(connectionStringText, connectionStringNotSpecified);
  }

  public void hideConnectionStringNotSpecified() {
    resetFieldColor(connectionStringText);
  }

  public void setConnectionStringText(String customConnectionString) {
    connectionStringText.setText(customConnectionString);
  }

  public void setCustomDriverSettings(boolean useCustomSettings) {
    customDriverSettingsBox.setSelected(useCustomSettings);
  }

  public void setDependenciesList(Vector dependencies) {
    dependenciesList.setDependencies(dependencies);
  }

  /**
   * The driver class field and the dependency list are always made editable together.
   */
  public void enableCustomDriverEditing() {
    jdbcDriverText.setEditable(true);
    dependenciesList.setEditable(true);
  }

  public void disableCustomDriverEditing() {
    jdbcDriverText.setEditable(false);
    dependenciesList.setEditable(false);
  }

  public void showDriversWarning() {
    driversWarning.setVisible(true);
  }

  public void hideDriversWarning() {
    driversWarning.setVisible(false);
  }

}
