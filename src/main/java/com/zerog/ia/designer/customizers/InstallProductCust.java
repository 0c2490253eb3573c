/*
 * Shows a project as a merge module in a fixed-height panel: name, path, date, vendor and version
 * are read-only, and only the comment area can be edited. setObject stores the Project and fills
 * the fields; textChanged and actionPerformed then read that stored project, so it must be set
 * before the user edits. Each comment edit is sent as a "comment" PropertyChangeEvent through the
 * installer's property change manager. When the panel is built without a border, a browse button
 * lets the user point the module at a different ".iam.zip" file. The module's pre-install,
 * post-install and install sections that existed before the switch are restored afterwards.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.Project;
import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.io.File;

import javax.swing.BorderFactory;

import unnamed.BackgroundSyncable;
import unnamed.ComponentStyler;
import unnamed.DesignerButton;
import unnamed.DesignerFonts;
import unnamed.DesignerFrame;
import unnamed.DesignerLabel;
import unnamed.DesignerTextArea;
import unnamed.DesignerTextField;
import unnamed.Environment;
import unnamed.FileChooserDialog;
import unnamed.GuiUtil;
import unnamed.MessageDialog;
import unnamed.PanelBorder;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;

public class InstallProductCust extends CustomizingPanel implements Customizer, BackgroundSyncable, TextChangeListener, ActionListener {

    /**
     * Assigned only by setObject when given a Project. The browse handler casts it to
     * DynamicMergeModule.
     */
    public Project project;
    private DesignerTextField nameField;
    private DesignerTextField pathField;
    private DesignerLabel pathLabel;
    private DesignerLabel nameLabel;
    private DesignerButton browseButton;
    private DesignerLabel dateLabel;
    private DesignerTextField dateField;
    private DesignerTextField versionField;
    private DesignerLabel versionLabel;
    private DesignerLabel vendorLabel;
    private DesignerTextField vendorField;
    private DesignerLabel commentsLabel;
    private DesignerTextArea commentArea;
    /**
     * Decides two layout choices: whether the titled border is drawn, and whether the browse
     * button is added next to the path field.
     */
    private boolean showBorder = true;
    /**
     * Returned as the height by getSize, so every size query reports it. It is 385 unless the
     * static block below lowers it.
     */
    private static int preferredHeight = 385;
    static {
        // Evaluated once, at class load; if any of the three environment flags is set, every
        // instance gets height 275.
        if (Environment.compactLayout || Environment.smallScreen || Environment.lowResolution) {
            preferredHeight = 275;
        }
    }

    public InstallProductCust() {
        this(true);
    }

    /**
     * Order matters: the components must exist before they are laid out and before listeners are
     * attached to them, and the styler runs last so it sees every child.
     */
    public InstallProductCust(boolean b) {
        showBorder = b;
        setFont(DesignerFonts.defaultFont);
        createComponents();
        layoutComponents();
        registerListeners();
        ComponentStyler.apply(this);
    }

    /**
     * Copies the parent's background, so it needs the panel to already be added to a container.
     */
    public void syncBackground() {
        setBackground(getParent().getBackground());
    }

    /**
     * Create the GUI components.
     */
    private void createComponents() {
        browseButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.select"));
        pathLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.modulePath"));
        pathField = new DesignerTextField();
        // Every text field is read-only; the comment area created below is the only editable
        // input.
        pathField.setEditable(false);
        nameLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.moduleName"));
        nameField = new DesignerTextField();
        nameField.setEditable(false);
        dateLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.creationDateTime"));
        dateField = new DesignerTextField();
        dateField.setEditable(false);
        versionLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.version"));
        versionField = new DesignerTextField();
        versionField.setEditable(false);
        vendorLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.vendor"));
        vendorField = new DesignerTextField();
        vendorField.setEditable(false);
        commentsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.commentsNotes"));
        commentArea = new DesignerTextArea();
    }

    /**
     * Add the components to the panel.
     */
    private void layoutComponents() {
        if (showBorder == true) {
            setBorder(BorderFactory.createTitledBorder(new PanelBorder(),
                    " " + IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.mergeModule") + " ", 1, 2, DesignerFonts.titleFont));
        }
        int gbcRow = 0;
        addComponent(nameLabel, 0, gbcRow, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
        addComponent(nameField, 1, gbcRow, 0, 1, 2, new Insets(0, 5, 0, 10), 17, 1.0D, 0.0D);
        gbcRow++;
        addComponent(pathLabel, 0, gbcRow, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        // Without a border, the path field's arguments change and it drops its right inset,
        // leaving column 2 of this row for the browse button.
        addComponent(pathField, 1, gbcRow, !showBorder ? 2 : 0, 1, 2,
                new Insets(5, 5, 0, !showBorder ? 0 : 10), 17, 1.0D, 0.0D);
        if (showBorder == false) {
            addComponent(browseButton, 2, gbcRow, 0, 1, 0, new Insets(5, 5, 0, 10), 13, 0.0D, 0.0D);
        }
        gbcRow++;
        addComponent(dateLabel, 0, gbcRow, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        addComponent(dateField, 1, gbcRow, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 0.0D, 0.0D);
        gbcRow++;
        addComponent(vendorLabel, 0, gbcRow, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        addComponent(vendorField, 1, gbcRow, 1, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
        addComponent(versionLabel, 2, gbcRow, 1, 1, 0, new Insets(5, 0, 0, 0), 17, 0.0D, 0.0D);
        addComponent(versionField, 3, gbcRow, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
        gbcRow++;
        addComponent(commentsLabel, 0, gbcRow, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
        gbcRow++;
        // The comment area fills the last row and is the only component weighted 1.0 vertically,
        // so it takes up any extra height.
        addComponent(commentArea, 0, gbcRow, 0, 0, 1, new Insets(1, 10, 10, 10), 10, 1.0D, 1.0D);
    }

    private void registerListeners() {
        commentArea.addTextChangeListener(this);
        browseButton.addActionListener(this);
    }

    /**
     * On every text change in the comment area, sends the complete current text as the new value,
     * with null as the old value and the project as the event source.
     */
    public void textChanged(TextChangeEvent event) {
        if (event.getSource() == commentArea) {
            // push the new comment to the project
            PropertyChangeManager manager = (PropertyChangeManager) project.getInstaller().getPropertyChangeManager();
            manager.propertyChange(new PropertyChangeEvent(project, "comment", null, commentArea.getText()));
        }
    }

    /**
     * Any non-Project argument is ignored, which leaves the previous project and the field
     * contents unchanged.
     */
    public void setObject(Object obj) {
        if (obj instanceof Project) {
            if (obj != null) {
                project = (Project) obj;
                populateFields();
            }
        }
    }

    /**
     * Does nothing while no project is set. Otherwise it overwrites every field from the project,
     * so calling it again after a change refreshes the view.
     */
    public void populateFields() {
        if (project != null) {
            pathField.setText(project.getProjectLocation());
            pathField.setToolTipText(project.getProjectLocation());
            nameField.setText(project.getName());
            String comment = project.getComment();
            // A null or whitespace-only comment such as "   " is replaced by the resource
            // placeholder text.
            if (comment != null && !comment.trim().equals("")) {
                commentArea.setText(comment);
            } else {
                commentArea.setText(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.areaForComment"));
            }
            String date = project.getDate();
            // A null or blank date shows a resource placeholder instead.
            if (date != null && !date.trim().equals("")) {
                dateField.setText(date);
            } else {
                dateField.setText(IAResourceBundle.getValue("Designer.Customizer.InstallProductCust.earlyAccessProject"));
            }
            versionField.setText(project.getVersion());
            vendorField.setText(project.getVendor());
        }
    }

    /**
     * Keeps the current width but forces preferredHeight. The maximum, minimum and preferred sizes
     * all return this value, so layout managers cannot stretch the panel vertically.
     */
    public Dimension getSize() {
        Dimension size;
        size = super.getSize();
        return new Dimension(size.width, preferredHeight);
    }

    public Dimension getMaximumSize() {
        return getSize();
    }

    public Dimension getMinimumSize() {
        return getSize();
    }

    public Dimension getPreferredSize() {
        return getSize();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == browseButton) {
            IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.chooseMergeModule"));
            statement.setVariable("packageKind", IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.packageName"));
            FileChooserDialog chooser = new FileChooserDialog(statement.getText(), 0);
            chooser.prepare();
            chooser.showDialog(GuiUtil.getFrame(this));
            String fileName = chooser.getFile();
            // A cancelled chooser returns null and nothing happens. The suffix check ignores case,
            // so "Module.IAM.ZIP" is accepted and "Module.zip" is silently ignored.
            if (fileName != null && fileName.toLowerCase().endsWith(".iam.zip")) {
                File moduleFile = new File(chooser.getDirectory(), fileName);
                // An old-version module is rejected with a message dialog, and the project is left
                // untouched.
                if (Subinstaller.isOldVersion(moduleFile)) {
                    MessageDialog dialog = new MessageDialog
                            (null,
                                    IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.packageName"),
                                    IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.cantLoad"),
                                    IAResourceBundle.getValue("Designer.Build.BuildInstaller.mergeModuleOldVersion"));
                    dialog.setVisible(true);
                } else {
                    DynamicMergeModule mergeModule = (DynamicMergeModule) project;
                    // Records which sections exist before clearing them, so that after the module
                    // points at the new file only those sections are restored.
                    boolean hadPreInstall = mergeModule.getPreInstall() != null;
                    boolean hadPostInstall = mergeModule.getPostInstall() != null;
                    boolean hadInstall = mergeModule.getInstall() != null;
                    mergeModule.clearPreInstall();
                    mergeModule.clearPostInstall();
                    mergeModule.clearInstall();
                    // The directory, file name and display name are set between the clear and
                    // restore calls. For example, choosing "Tools.iam.zip" makes the module's name
                    // "Tools.iam.zip".
                    mergeModule.setResourcePath(chooser.getDirectory());
                    mergeModule.setResourceName(fileName);
                    mergeModule.setName(fileName);
                    if (hadPreInstall) {
                        mergeModule.restorePreInstall();
                    }
                    if (hadPostInstall) {
                        mergeModule.restorePostInstall();
                    }
                    if (hadInstall) {
                        mergeModule.restoreInstall();
                    }
                    // Refreshes this panel from the updated module, and then the whole designer
                    // window if it is a DesignerFrame.
                    populateFields();
                    Frame frame = GuiUtil.getFrame(this);
                    if (frame != null
                            && frame instanceof DesignerFrame) {
                        ((DesignerFrame) frame).refresh();
                    }
                }
            }
        }
    }
}
