package com.zerog.ia.designer.hosts;

import java.util.Vector;

/**
 * Operations the controller needs from a DB host editor, beside the server host ones. Some carry
 * names that do not tell what they do: getLabel(String) shows the JDBC driver class, createSpacer()
 * shows the port's "not specified" placeholder and getServerHost() gives the port field its normal
 * colour back.
 */
public interface DBHostView extends ServerHostView {

    /**
     * Callers depend on the pairings the type comment lists. Keep them exactly when implementing
     * these methods, even where the name says otherwise.
     */
    void getLabel(String jdbcDriver);
    void setDatabaseNameText(String databaseName);
    void setServerPortText(String port);
    void createSpacer();
    /**
     * This undoes createSpacer: after the placeholder was shown, it brings the port field back to
     * normal.
     */
    void getServerHost();
    void showJdbcDriverNotSpecified();
    void hideJdbcDriverNotSpecified();
    void showDatabaseNameNotSpecified();
    void hideDatabaseNameNotSpecified();
    void showConnectionStringNotSpecified();
    void hideConnectionStringNotSpecified();
    void setConnectionStringText(String customConnectionString);
    void setCustomDriverSettings(boolean useCustomSettings);
    void setDependenciesList(Vector dependencies);
    void enableCustomDriverEditing();
    void disableCustomDriverEditing();
    void showDriversWarning();
    void hideDriversWarning();
}
