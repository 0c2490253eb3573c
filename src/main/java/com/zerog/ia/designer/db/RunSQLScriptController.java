/*
 * Mediates between a RunSQLScriptAction and a RunSQLScriptView for both the install and the
 * uninstall script. Each on...Changed handler writes the new value into the action and adjusts the
 * view's warning state. It then calls notifyPropertyChanged and refreshTree on the view, in that
 * order. The chooser methods take a file from a dialog and store it as a parent directory plus a
 * file name. refreshView goes the other way and copies every setting from the action into the
 * view, and delimiters are held in the action with real line breaks but shown in the view as the
 * two characters backslash and n.
 */
package com.zerog.ia.designer.db;

import com.zerog.ia.installer.db.RunSQLScriptAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.io.File;

import unnamed.ZeroGFileChooser;
import unnamed.ZeroGWindowUtil;

/**
 * The Controller for the Run SQL Script Action
 */
public class RunSQLScriptController {
    /**
     * The model that every handler writes to and refreshView reads from; the constructor stores
     * the reference it is given.
     */
    private RunSQLScriptAction action;
    /**
     * Receives warnings, mode changes and change notices; chooseScriptFile also casts it to
     * Component to find the dialog's parent frame, so the object passed here has to be an AWT
     * component.
     */
    private RunSQLScriptView view;

    public RunSQLScriptController(RunSQLScriptAction action, RunSQLScriptView view) {
        this.action = action;
        this.view = view;
    }

    /* 
      Dashboard event arrives from a dashboard.
      Event processing sill be delegated to the controller.
   */
    public void onInstallExistingFileChanged(String newValue) {
        // The action is updated even for an empty path; only clearing the warning is conditional,
        // and an empty value leaves the field's warning state as it was instead of showing a new
        // warning.
        action.setInstallScriptExistingFilePath(newValue);
        if (newValue != null && !newValue.equals("")) {
            view.clearInstallExistingPathWarning();
        }
        view.notifyPropertyChanged(action, "installScriptExistingFilePath", null, newValue);
        view.refreshTree();
    }

    public void onInstallDelimiterChanged(String newValue) {
        // Turns the typed two-character sequence backslash-n into a real line break before
        // storing, so field text ;\n becomes ; followed by a newline; refreshView reverses this
        // when it fills the field.
        String newString = newValue.replace("\\n", "\n");
        action.setInstallScriptDelimiter(newString);
        if (newString != null && !newString.equals("")) {
            view.clearInstallDelimiterWarning();
        }
        // Every notice this class sends passes null as the old value.
        view.notifyPropertyChanged(action, "installScriptDelimiter", null, newString);
        view.refreshTree();
    }

    public void onUninstallExistingFileChanged(String newValue) {
        action.setUninstallScriptExistingFilePath(newValue);
        if (newValue != null && !newValue.equals("")) {
            view.clearUninstallExistingPathWarning();
        }
        view.notifyPropertyChanged(action, "uninstallScriptExistingFilePath", null, newValue);
        view.refreshTree();
    }

    public void onUninstallDelimiterChanged(String newValue) {
        // Same backslash-n to line break conversion as the install delimiter.
        String newString = newValue.replace("\\n", "\n");
        action.setUninstallScriptDelimiter(newString);
        if (newString != null && !newString.equals("")) {
            view.clearUninstallDelimiterWarning();
        }
        view.notifyPropertyChanged(action, "uninstallScriptDelimiter", null, newString);
        view.refreshTree();
    }

    /**
     * Type 0 selects the resource script picked with the chooser; any other value selects an
     * existing file path, and the dashboard sends 1 for that.
     */
    public void onInstallTypeChanged(int newValue) {
        action.setInstallScriptType(newValue);
        // Switching mode re-checks only the path that the newly chosen mode uses, so a missing
        // value is flagged as soon as the user selects that option.
        if (newValue == 0) {
            view.selectInstallResourceMode();
            if (action.getInstallScriptResourcePath().equals("")) {
                view.showInstallResourcePathWarning();
            }
        } else {
            view.selectInstallExistingMode();
            if (action.getInstallScriptExistingFilePath().equals("")) {
                view.showInstallExistingPathWarning();
            }
        }
        // The int is boxed because notifyPropertyChanged takes Object values.
        view.notifyPropertyChanged(action, "installScriptType", null, new Integer(newValue));
        view.refreshTree();
    }

    public void onUninstallTypeChanged(int newValue) {
        action.setUninstallScriptType(newValue);
        if (newValue == 0) {
            view.selectUninstallResourceMode();
            if (action.getUninstallScriptResourcePath().equals("")) {
                view.showUninstallResourcePathWarning();
            }
        } else {
            view.selectUninstallExistingMode();
            if (action.getUninstallScriptExistingFilePath().equals("")) {
                view.showUninstallExistingPathWarning();
            }
        }
        view.notifyPropertyChanged(action, "uninstallScriptType", null, new Integer(newValue));
        view.refreshTree();
    }

    public void chooseInstallScriptFile() {
        // Null means the dialog closed without a file name, in which case the action and the view
        // are left unchanged.
        File selectedFile = chooseScriptFile();
        if (selectedFile != null) {
            // The stored resource path is the parent directory, matching the property notice.
            action.setInstallScriptResourcePath(selectedFile.getParent());
            action.setInstallScriptResourceFile(selectedFile.getName());
            view.notifyPropertyChanged(action, "installScriptResourcePath", null, selectedFile.getParent());
            view.notifyPropertyChanged(action, "installScriptResourceFile", null, selectedFile.getName());
            view.clearInstallResourcePathWarning();
            view.refreshTree();
            // refreshView joins the stored path and file name with a separator, so the resource
            // field shows the full file path, for example "dir/a.sql".
            refreshView();
        }
    }

    public void chooseUninstallScriptFile() {
        File selectedFile = chooseScriptFile();
        if (selectedFile != null) {
            // Mirrors chooseInstallScriptFile for the uninstall side, storing directory and name
            // separately.
            action.setUninstallScriptResourcePath(selectedFile.getParent());
            action.setUninstallScriptResourceFile(selectedFile.getName());
            view.notifyPropertyChanged(action, "uninstallScriptResourcePath",
                null, selectedFile.getParent());
            view.notifyPropertyChanged(action, "uninstallScriptResourceFile",
                null, selectedFile.getName());
            view.clearUninstallResourcePathWarning();
            view.refreshTree();
            refreshView();
        }
    }

    /**
     * Shows a file dialog limited to .sql and .txt files and returns the file built from the
     * chooser's directory and name, or null when no name was selected; the chooser is disposed
     * before returning in both cases.
     */
    private File chooseScriptFile() {
        // Choose the file
        File selectedFile = null;
        ZeroGFileChooser chooser = new ZeroGFileChooser(
            IAResourceBundle.getValue("Designer.Dashboard.RunSQLScriptAction.chooseSQLScript"),
            0);

        String[] fileTypes = new String[2];
        fileTypes[0] = ".sql";
        fileTypes[1] = ".txt";
        chooser.addFileFilter(fileTypes, IAResourceBundle.getValue("Designer.Dashboard.RunSQLScriptAction.supportedSQLScripts"));

        // With the accept-all filter turned off, the .sql/.txt filter is the only choice in the
        // dialog.
        chooser.setAcceptAllFileFilterUsed(false);
        // The parent frame is looked up from the view, which is why the view must be a Component.
        chooser.showDialog(ZeroGWindowUtil.getFrame((Component) view));

        if (chooser.getSelectedFileName() != null) {
            selectedFile = new File(chooser.getSelectedDirectory(), chooser.getSelectedFileName());
        }
        chooser.dispose();
        return selectedFile;
    }


    /*
        Pushes the action's current settings into the view.
     */
    public void refreshView() {
        // The mode is selected first, so the warning calls that follow act on fields whose enabled
        // state already matches the action.
        if (action.getInstallScriptType() == 0) {
            view.selectInstallResourceMode();
        } else {
            view.selectInstallExistingMode();
        }
        // Emptiness is tested on the directory alone; the file name is only appended for display.
        if (action.getInstallScriptResourcePath().equals("")) {
            view.showInstallResourcePathWarning();
        } else {
            view.setInstallResourcePath(action.getInstallScriptResourcePath() + File.separator
                + action.getInstallScriptResourceFile());
            view.clearInstallResourcePathWarning();
        }
        if (action.getInstallScriptExistingFilePath().equals("")) {
            view.showInstallExistingPathWarning();
        } else {
            view.setInstallExistingPath(action.getInstallScriptExistingFilePath());
            view.clearInstallExistingPathWarning();
        }
        // Stored line breaks are written back as backslash-n so the single-line field can show
        // them.
        if (action.getInstallScriptDelimiter().equals("")) {
            view.showInstallDelimiterWarning();
        } else {
            view.setInstallDelimiter(action.getInstallScriptDelimiter().replace("\n", "\\n") );
            view.clearInstallDelimiterWarning();
        }

        // The uninstall block repeats the same four checks in the same order.
        if (action.getUninstallScriptType() == 0) {
            view.selectUninstallResourceMode();
        } else {
            view.selectUninstallExistingMode();
        }
        if (action.getUninstallScriptResourcePath().equals("")) {
            view.showUninstallResourcePathWarning();
        } else {
            view.setUninstallResourcePath(action.getUninstallScriptResourcePath() + File.separator
                + action.getUninstallScriptResourceFile());
            view.clearUninstallResourcePathWarning();
        }
        if (action.getUninstallScriptExistingFilePath().equals("")) {
            view.showUninstallExistingPathWarning();
        } else {
            view.setUninstallExistingPath(action.getUninstallScriptExistingFilePath());
            view.clearUninstallExistingPathWarning();
        }
        if (action.getUninstallScriptDelimiter().equals("")) {
            view.showUninstallDelimiterWarning();
        } else {
            view.setUninstallDelimiter(action.getUninstallScriptDelimiter().replace("\n", "\\n") );
            view.clearUninstallDelimiterWarning();
        }
    }
}
