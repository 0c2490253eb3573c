/*
 * Edits an InstallPanelAction: the archive holding the panel code, the fully qualified panel class
 * name and its dependencies, plus a button that opens the javadocs in a browser. setup fills the
 * fields from the model, showing inactive placeholder text when the path or class name is blank.
 * Browse and clear write resourcePath and resourceName, then call refreshTree and setup so the
 * display is rebuilt from the model. Class-name edits and dependency changes go back through
 * updateProperty, the latter via an anonymous listener that reaches updateTabState through
 * notifyDependenciesChanged.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.ia.installer.actions.InstallPanelAction;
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

import unnamed.ZeroGButton;
import unnamed.ZeroGCaption;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGDependenciesListener;
import unnamed.ZeroGDependenciesPanel;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGFileUtil;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGMessageDialog;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGTextChangeEvent;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;

public class AInstallPanelAction extends InstallPanelActionDashboard implements ActionListener, ZeroGTextChangeListener {
    private ZeroGButton browseButton;
    private ZeroGButton clearButton;
    private ZeroGButton javadocsButton;
    private ZeroGLabel codeLabel;
    private ZeroGLabel classLabel;
    private ZeroGLabel pathLabel;
    private ZeroGTextField fileField;
    private ZeroGTextField classField;
    private ZeroGCaption classNameField;
    private ZeroGDependenciesPanel dependenciesPanel;
    /**
     * The listener methods forward to this only when it is non-null; it starts as null.
     */
    private PropertyChangeSupport changeSupport = null;

    public AInstallPanelAction() {
        super(InstallPanelAction.VISUAL_NAME);
        this.setFont(ZeroGFonts.DEFAULT);
        this.createPanels();
        this.addTabs();
    }

    private void createPanels() {
        this.codeLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.codeAndResources"));
        this.pathLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        this.classLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.class"));
        this.classNameField = new ZeroGCaption(IAResourceBundle.getValue("Designer.Customizer.AInstallPanelAction.qualifiedClassName"));
        this.browseButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.chooseJARorZIP"));
        // The label is padded with three spaces on each side, which widens the button.
        this.clearButton = new ZeroGButton("   " + IAResourceBundle.getValue("Designer.Customizer.clear") + "   ");
        this.javadocsButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.openJavadocs"));
        this.fileField = new ZeroGTextField(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noFileSelected"));
        this.classField = new ZeroGTextField(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noClassSpecified"));
        this.dependenciesPanel = new ZeroGDependenciesPanel();
        // The listener passes the outer instance to the static notifyDependenciesChanged, which
        // writes the panel's current dependency list to the model.
        this.dependenciesPanel.addListener(new ZeroGDependenciesListener() {
            public void dependenciesChanged(ZeroGDependenciesPanel zgpmap) {
                notifyDependenciesChanged(AInstallPanelAction.this);
            }
        });
        // The archive path cannot be typed; it changes through browse, clear or setup.
        this.fileField.setEditable(false);
        this.classField.setEditable(true);
        this.javadocsButton.addActionListener(this);
        this.browseButton.addActionListener(this);
        this.clearButton.addActionListener(this);
        this.classField.addTextChangeListener(this);
        this.fileField.addTextChangeListener(this);
    }

    /**
     * Builds the grid row by row: section label, path row with browse and clear, class row, a
     * caption under the class field, the dependencies panel, then the javadocs button;
     * finishLayout runs once after all rows are added.
     */
    private void addTabs() {
        int y = 0;
        this.panel.addComponent(this.codeLabel, 0, y, 0, 1, 0, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
        ++y;
        this.panel.addComponent(this.pathLabel, 0, y, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0D, 0.0D);
        this.panel.addComponent(this.fileField, 1, y, 1, 1, 2, new Insets(3, 5, 0, 0), 17, 1.0D, 0.0D);
        this.panel.addComponent(this.browseButton, 2, y, 1, 1, 0, new Insets(3, 5, 0, 0), 17, 0.0D, 0.0D);
        this.panel.addComponent(this.clearButton, 3, y, 0, 1, 0, new Insets(3, 5, 0, 10), 13, 0.0D, 0.0D);
        ++y;
        this.panel.addComponent(this.classLabel, 0, y, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0D, 0.0D);
        this.panel.addComponent(this.classField, 1, y, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
        ++y;
        this.panel.addComponent(this.classNameField, 1, y, 0, 1, 2, new Insets(-1, 5, 0, 10), 17, 1.0D, 0.0D);
        ++y;
        this.panel.addComponent(this.dependenciesPanel, 0, y, 0, 1, 1, new Insets(3, 10, 0, 10), 17, 1.0D, 1.0D);
        ++y;
        this.panel.addComponent(this.javadocsButton, 0, y, 0, 1, 0, new Insets(3, 10, 10, 10), 14, 1.0D, 0.0D);
        ZeroGPanelUtil.finishLayout(this.panel);
    }

    public void setup() {
        super.setup();
        InstallPanelAction ipa = (InstallPanelAction)this.getEditedObject();
        String path = ipa.getResourcePath();
        String name = ipa.getResourceName();
        String className = ipa.getInstallPanelClassName();
        String result = null;
        // A null or blank path shows the no-code placeholder; otherwise path and name are joined
        // with the platform separator, so path /work/lib and name panels.jar give
        // /work/lib/panels.jar, which getDisplayPath formats for display.
        if (path != null && !path.trim().equals("")) {
            StringBuffer buf = new StringBuffer(path);
            buf.append(File.separator);
            buf.append(name);
            result = buf.toString();
            this.fileField.setText(ZeroGFileUtil.getDisplayPath(result));
            this.fileField.setForeground(ZeroGColors.getTextColor());
        } else {
            this.fileField.setText(IAResourceBundle.getValue("Designer.Action.CustomCode.noCustomCodeClassSpecified"));
            this.fileField.setForeground(ZeroGColors.getInactiveTextColor());
        }
        // A null or blank class name shows NO_CLASS_TEXT in the inactive color.
        if (className == null || className.trim().equals("")) {
            this.classField.setText(CustomAction.NO_CLASS_TEXT);
            this.classField.setForeground(ZeroGColors.getInactiveTextColor());
        } else {
            this.classField.setText(className);
            this.classField.setForeground(ZeroGColors.getTextColor());
        }
        this.dependenciesPanel.setDependencies(ipa.getDependencies());
    }

    public void handleChange(ZeroGTextChangeEvent e) {
        Component component = (Component)e.getSource();
        InstallPanelAction action = (InstallPanelAction)this.getEditedObject();
        // The field text is split back into directory and file name; oldVal is passed as null for
        // every property in this method.
        if (component == this.fileField) {
            File file = new File(this.fileField.getText());
            this.updateProperty(action, "resourcePath", null, file.getParent());
            this.updateProperty(action, "resourceName", null, file.getName());
        } else if (component == this.classField) {
            // The field text is stored as typed and switched to the active color, then the tree is
            // refreshed.
            this.updateProperty(action, "installPanelClassName", null, this.classField.getText());
            this.classField.setForeground(ZeroGColors.getTextColor());
            this.refreshTree();
        }
    }

    public void actionPerformed(ActionEvent e) {
        Component component = (Component)e.getSource();
        InstallPanelAction action = (InstallPanelAction)this.getEditedObject();
        if (component == this.browseButton) {
            ZeroGFileChooser chooser = new ZeroGFileChooser(IAResourceBundle.getValue("Designer.Customizer.AInstallPanelAction.chooseCodeArchive"), 0);
            chooser.setArchiveMode(true);
            chooser.showDialog(ZeroGComponentUtil.getFrame(this));
            String path = chooser.getDirectory();
            String name = chooser.getFileName();
            // The model changes only if the chooser returned both a directory and a file name and
            // the action accepts the name as a resource; otherwise the old archive is kept.
            if (path != null && name != null && action.isValidResourceName(name)) {
                this.updateProperty(action, "resourcePath", null, path);
                this.updateProperty(action, "resourceName", null, name);
            }
            // release runs whether or not a file was accepted, and setup then redisplays the
            // fields from the model rather than from the chooser.
            chooser.release();
            this.refreshTree();
            this.setup();
        } else if (component == this.clearButton) {
            // Clearing writes empty strings, so the following setup sees a blank path and shows
            // the no-code placeholder.
            this.updateProperty(action, "resourcePath", null, "");
            this.updateProperty(action, "resourceName", null, "");
            this.refreshTree();
            this.setup();
        } else if (component == this.javadocsButton) {
            this.openJavadocs();
        }
    }

    private void updateTabState() {
        this.updateProperty(this.getEditedObject(), "dependencies", null, this.dependenciesPanel.getDependencies());
    }

    private void openJavadocs() {
        File iaHtmlFile = ZeroGFileUtil.getApplicationFile();
        String url = "file://" + iaHtmlFile.getParent() + File.separator + "javadoc" + File.separator + "index.html";

        try {
            BrowserLauncher.openURL(url);
        } catch (IOException ex) {
            System.err.println(ex);
            IAStatement errorStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AInstallPanelAction.errorStatement"));
            errorStatement.replaceToken("#URL#", url);
            (new ZeroGMessageDialog(ZeroGComponentUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.AInstallPanelAction.iaAdvancedDesigner"), errorStatement.toString())).show();
        }

    }

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        if (this.changeSupport != null) {
            this.changeSupport.addPropertyChangeListener(pcl);
        }

    }

    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        if (this.changeSupport != null) {
            this.changeSupport.removePropertyChangeListener(pcl);
        }

    }

    public void propertyChange(PropertyChangeEvent pce) {
    }

    /**
     * Static entry point used by the dependencies listener in createPanels; it forwards to the
     * instance's updateTabState.
     */
    public static void notifyDependenciesChanged(AInstallPanelAction cap) {
        cap.updateTabState();
    }
}
