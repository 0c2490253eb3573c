/*
 * Contract the controller uses to drive the Run SQL Script editor: setters push values into
 * fields, the select...Mode methods switch which script source is active, show and clear pairs
 * mark empty inputs, and refreshTree plus notifyPropertyChanged report edits outward.
 */
package com.zerog.ia.designer.db;

/**
 * The view for the Run SQL Script Action
 */
public interface RunSQLScriptView {
    void setInstallExistingPath( String newPath );
    void setInstallResourcePath( String newPath );
    void setInstallDelimiter( String newDelimiter );
    void setUninstallExistingPath( String newPath );
    void setUninstallResourcePath( String newPath );
    void setUninstallDelimiter( String newDelimiter );
    void selectInstallResourceMode();
    void selectInstallExistingMode();
    void selectUninstallResourceMode();
    void selectUninstallExistingMode();
    void clearInstallExistingPathWarning();
    void showInstallExistingPathWarning();
    void clearInstallResourcePathWarning();
    void showInstallResourcePathWarning();
    void clearInstallDelimiterWarning();
    void showInstallDelimiterWarning();
    void clearUninstallExistingPathWarning();
    void showUninstallExistingPathWarning();
    void clearUninstallDelimiterWarning();
    void showUninstallDelimiterWarning();
    void clearUninstallResourcePathWarning();
    void showUninstallResourcePathWarning();
    void refreshTree();
    /**
     * The controller passes the action as object and null as oldValue in every call.
     */
    void notifyPropertyChanged( Object object, String propertyName, Object oldValue, Object newValue );
}
