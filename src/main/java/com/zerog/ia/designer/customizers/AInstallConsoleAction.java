/*
 * Builds and drives the designer panel that edits an install console action: the code archive's
 * folder and file name, the console class name and the dependency list, plus a button that opens
 * the bundled javadocs in a browser. The constructor creates the widgets and registers this object
 * as the listener for all of them. setup() copies the action's current properties into the
 * widgets. User edits flow back the other way through handleFieldEvent, actionPerformed and
 * dependenciesChanged, each writing to the action with changeActionProperty. The button handlers
 * call setup() afterwards so the fields redisplay what the action now holds. Every handler casts
 * getAction() to InstallConsoleAction, so the edited action must be of that type.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.ia.installer.actions.InstallConsoleAction;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;

import unnamed.ZeroGDependenciesPanel;
import unnamed.ZeroGMessageDialog;
import unnamed.ZeroGColors;
import unnamed.ZeroGWindows;
import unnamed.ZeroGFiles;
import unnamed.ZeroGButton;
import unnamed.ZeroGLabel;
import unnamed.ZeroGHintLabel;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextFieldListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGLayouts;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGDependenciesListener;
import unnamed.ZeroGTextFieldEvent;

/**
 * This class is a customizer for the InstallConsoleAction class.
 *
 */
public class AInstallConsoleAction
    extends ActionDashboard
    implements ActionListener, ZeroGTextFieldListener, ZeroGDependenciesListener
{
    private PropertyChangeSupport changeSupport = null;
    private ZeroGTextField archiveField;
    private ZeroGTextField classNameField;
    private ZeroGButton chooseButton;
    private ZeroGButton clearButton;
    private ZeroGButton javadocsButton;
    private ZeroGDependenciesPanel dependenciesPanel;

    public AInstallConsoleAction() {
        super(InstallConsoleAction.ACTION_NAME);
        setFont(ZeroGFonts.defaultFont);

        ZeroGLabel codeAndResourcesLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.codeAndResources"));
        ZeroGLabel resourceLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        ZeroGLabel classLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.class"));
        ZeroGHintLabel fullyQualifiedNameInfo = new ZeroGHintLabel(IAResourceBundle.getValue("Designer.Customizer.AInstallConsoleAction.fullyQualifiedClassName"));
        chooseButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.chooseJARorZIP"));
        clearButton = new ZeroGButton("   " + IAResourceBundle.getValue("Designer.Customizer.clear") + "   ");
        javadocsButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.openJavadocs"));

        archiveField = new ZeroGTextField(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noFileSelected"));
        // The archive path is read-only here; it changes only through the choose and clear
        // buttons.
        archiveField.setEditable(false);

        classNameField = new ZeroGTextField(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noClassSpecified"));
        classNameField.setEditable(true);

        dependenciesPanel = new ZeroGDependenciesPanel();

        // This object handles events from the dependencies panel, the three buttons and both text
        // fields, and tells them apart by their source.
        dependenciesPanel.addListener(this);
        chooseButton.addActionListener(this);
        clearButton.addActionListener(this);
        javadocsButton.addActionListener(this);
        classNameField.addTextFieldListener(this);
        archiveField.addTextFieldListener(this);

        //build gui
        int row = 0;
        panel.addComponent(codeAndResourcesLabel, 0,row,0,1,0, new Insets(5,10,0,10), 17,1.0,0.0);
        // Each group of widgets goes on its own grid row, and row is advanced before the next
        // group is placed.
        row++;
        panel.addComponent(resourceLabel, 0,row,1,1,0, new Insets(3,30,0,0), 17,0.0,0.0);
        panel.addComponent(archiveField, 1,row,1,1,2, new Insets(3,5,0,0), 17,1.0,0.0);
        panel.addComponent(chooseButton, 2,row,1,1,0, new Insets(3,5,0,0), 17,0.0,0.0);
        panel.addComponent(clearButton, 3,row,0,1,0, new Insets(3,5,0,10), 13,0.0,0.0);

        row++;
        panel.addComponent(classLabel, 0,row,1,1,0, new Insets(10,30,0,0), 17,0.0,0.0);
        panel.addComponent(classNameField, 1,row,0,1,2, new Insets(10,5,0,10), 17,1.0,0.0);
        row++;
        panel.addComponent(fullyQualifiedNameInfo, 1,row,0,1,2, new Insets(-1,5,0,10), 17,1.0,0.0);
        row++;
        panel.addComponent(dependenciesPanel, 0,row,0,1,1, new Insets(10,5,0,10), 17,1.0,1.0);
        row++;
        panel.addComponent(new ZeroGLabel(), 0,row,0,1,1, new Insets(0,0,0,0), 10,1.0,1.0);
        row++;
        panel.addComponent(javadocsButton, 0,row,0,1,0, new Insets(5,10,10,10), 14,1.0,0.0);

        // Called once, after the last component has been added to the panel.
        ZeroGLayouts.finishLayout(panel);
    }


    public void handleFieldEvent(ZeroGTextFieldEvent event) {
        Component source = (Component) event.getSource();
        InstallConsoleAction action = (InstallConsoleAction) getAction();
        if (source == archiveField) {
            //archive field has been changed, set the resourcePath and resourceName.
            File file = new File(archiveField.getText());
            changeActionProperty(action, "resourcePath", null, file.getParent());
            changeActionProperty(action, "resourceName", null, file.getName());
        } else if (source == classNameField) {
            //class name field has been changed, set the install console class name.
            changeActionProperty(action, "installConsoleClassName", null, classNameField.getText());
            // Switches from the grey hint color to normal text color, because the field now holds
            // a real class name rather than the placeholder.
            classNameField.setForeground(ZeroGColors.textColor());
            refreshTree();
        }
    }

    public void actionPerformed(ActionEvent e) {
        Component source = (Component) e.getSource();
        InstallConsoleAction action = (InstallConsoleAction) getAction();
        if (source == chooseButton) {
            //the choose jar or zip button was clicked.  Show the file chooser.
            ZeroGFileChooser fileChooser = new ZeroGFileChooser(IAResourceBundle.getValue("Designer.Gui.DependanciesPanel.chooseCodeArchive"), 0);
            fileChooser.addArchiveFilter(true);
            fileChooser.showChooser(ZeroGWindows.getFrame(this));
            // The folder and the file name are read separately from the chooser, and both are
            // needed to set the archive.
            String path = fileChooser.currentDirectoryPath();
            String fileName = fileChooser.selectedName();
            // If either value is null, or the action rejects the file name, the stored archive is
            // left as it was. The tree refresh and setup() below still run.
            if (fileName != null && path != null) {
                if (action.acceptsArchiveName(fileName)) {
                    changeActionProperty(action, "resourcePath", null, path);
                    changeActionProperty(action, "resourceName", null, fileName);
                }
            }
            // Disposed only after the path and name have been read from it.
            fileChooser.disposeDialog();
            refreshTree();
            // Re-reads the action so that the archive field shows either the new path or the hint
            // text.
            setup();
        } else if (source == clearButton) {
            //The clear button was clicked.  Clear out the file fields.
            changeActionProperty(action, "resourcePath", null, "");
            changeActionProperty(action, "resourceName", null, "");
            refreshTree();
            setup();
        } else if (source == javadocsButton) {
            //The javadocs button was clicked.  Open javadocs.
            openJavadocs();
        }
    }

    public void dependenciesChanged(ZeroGDependenciesPanel dependenciesPanel) {
        // Replaces the action's whole dependency list with the panel's current list on every
        // change.
        changeActionProperty(getAction(), "dependencies", null, dependenciesPanel.getDependencies());
    }

    private void openJavadocs() {
        File root = ZeroGFiles.getInstallLocation();
        String url = new StringBuffer().append("file://")
            .append(root.getParent())
            .append(File.separator)
            .append("javadoc")
            .append(File.separator)
            .append("index.html").toString();
        try {
            BrowserLauncher.openURL(url);
        } catch (IOException ioe2) {
            // On failure the error goes to standard error, and a dialog shows the localized
            // message with the URL substituted for the #URL@ token.
            System.err.println(ioe2);
            IAStatement statement = null;
            statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.unableToOpenJavaDocsSt"));
            statement.replaceToken("#URL@", url);
            ZeroGMessageDialog eDialog = new ZeroGMessageDialog(ZeroGWindows.getFrame(this),
                IAResourceBundle.getValue("Designer.Customizer.iaAdvancedDesigner"),
                IAResourceBundle.getValue("Designer.Action.AInstallConsoleAction.errorOpeningJavadocs"),
                statement.toString());
            eDialog.show();
        }
    }

    /**
     * Only resourcePath decides whether an archive is shown. When it is set, the path and name are
     * joined with the platform separator and then converted for display. For example, "/opt/lib"
     * and "x.jar" become "/opt/lib/x.jar" before conversion.
     */
    public void setup() {
        InstallConsoleAction action = (InstallConsoleAction) getAction();
        String rPath = action.getResourcePath();
        String rName = action.getResourceName();
        String className = action.getInstallConsoleClassName();

        //Setup the file chooser label...
        if ((rPath == null)
            || rPath.trim().equals("")) {
            archiveField.setText(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noCustomCodeArchiveSelected"));
            archiveField.setForeground(ZeroGColors.hintTextColor());
        }
        else {
            StringBuffer b = new StringBuffer(rPath);
            b.append(File.separator);
            b.append(rName);

            String s = b.toString();
            s = ZeroGFiles.toDisplayPath(s);
            archiveField.setText(s);
            archiveField.setForeground(ZeroGColors.textColor());
        }

        //Setup the class name...
        if ((className == null)
            || className.trim().equals("")) {
            //A class name has not been specified.  Set the default text.
            classNameField.setText(CustomAction.DEFAULT_CLASS_NAME_TEXT);
            classNameField.setForeground(ZeroGColors.hintTextColor());
        } else {
            //A class name has been specified.  Set the class name.
            classNameField.setText(className);
            classNameField.setForeground(ZeroGColors.textColor());
        }

        // Loads the action's dependencies into the panel, so the panel starts from the action's
        // list.
        dependenciesPanel.setDependencies(action.getDependencies());
    }


    //PROPERTY CHANGE METHODS
    public void addPropertyChangeListener(PropertyChangeListener pcl){
        // Registration and removal do nothing while changeSupport is null.
        if (changeSupport!=null)
            changeSupport.addPropertyChangeListener(pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl){
        if (changeSupport!=null)
            changeSupport.removePropertyChangeListener(pcl);
    }

    /**
     * Property change events are received but ignored.
     */
    public void propertyChange(PropertyChangeEvent e){
    }
}
