/*
 * Edits a BOMAction in the designer with a read-only manifest path and chooser button, a
 * destination magic folder with a read-only path, a "do not uninstall" checkbox and a target-check
 * chooser. The constructor builds the widgets, lays them out, wires listeners, then styles the
 * panel. setup copies the action's current values into the widgets. User edits go back to the
 * shared super.action through setProperty, and after every button or checkbox event the source
 * field is redrawn from the action.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.actions.BOMAction;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import unnamed.DesignerColors;
import unnamed.ComponentUtil;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.DesignerTextField;
import unnamed.PanelStyler;
import unnamed.FileChooserDialog;
import unnamed.MagicFolderChooser;
import unnamed.MagicFolderChoosers;

public class ABOMAction extends ActionDashboard implements ActionListener, ItemListener {
    /**
     * Shows the manifest as directory plus file name, or a placeholder; it can't be edited, so the
     * chooser button is its only way to change.
     */
    private DesignerTextField sourcePathField;
    private DesignerTextField destinationPathField;
    private DesignerLabel sourcePathLabel;
    private DesignerLabel manifestFileLabel;
    private DesignerLabel destinationLabel;
    private DesignerLabel destinationPathLabel;
    private DesignerLabel ifFileExistsLabel;
    private DesignerButton chooseManifestButton;
    private DesignerCheckBox doNotUninstallCheckBox;
    private MagicFolderChooser destinationFolderChooser;
    private TargetCheckChooser targetCheckChooser;

    /**
     * initComponents must run first, because layoutComponents and addListeners both use the fields
     * it creates; styling comes last, once super.panel has its content.
     */
    public ABOMAction() {
        super(BOMAction.DISPLAY_NAME);
        this.setFont(DesignerFonts.DEFAULT_FONT);
        this.initComponents();
        this.layoutComponents();
        this.addListeners();
        PanelStyler.applyStyle(super.panel);
    }

    public void initComponents() {
        this.sourcePathField = new DesignerTextField();
        this.sourcePathField.setEditable(false);
        this.sourcePathLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        this.destinationPathLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        this.manifestFileLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ABOMAction.manifestFile"));
        this.destinationLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.destination"));
        this.destinationPathField = new DesignerTextField();
        this.destinationPathField.setEditable(false);
        this.chooseManifestButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ABOMAction.chooseManifest"));
        this.doNotUninstallCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.doNotUninstall"));
        this.destinationFolderChooser = MagicFolderChoosers.createChooser();
        this.destinationFolderChooser.setFolderFilter(139023);
        this.destinationFolderChooser.addFolder(MagicFolder.get(1111));
        this.ifFileExistsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ifenduserhasfile"));
        this.targetCheckChooser = new TargetCheckChooser(false);
    }

    /**
     * The manifest row and the destination row each go into their own sub-panel, and those are
     * stacked in contentPanel with the checkbox and the file-exists row. contentPanel is the only
     * component placed on super.panel.
     */
    public void layoutComponents() {
        GridBagPanel contentPanel = new GridBagPanel();
        GridBagPanel manifestPanel = new GridBagPanel();
        GridBagPanel destinationPanel = new GridBagPanel();
        manifestPanel.addCell(this.manifestFileLabel, 0, 0, 0, 1, 0, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        manifestPanel.addCell(this.sourcePathLabel, 0, 1, 1, 1, 0, new Insets(3, 30, 0, 5), 17, 0.0, 0.0);
        manifestPanel.addCell(this.sourcePathField, 1, 1, 1, 1, 2, new Insets(3, 0, 0, 0), 17, 1.0, 0.0);
        manifestPanel.addCell(this.chooseManifestButton, 2, 1, 1, 1, 0, new Insets(3, 5, 0, 10), 17, 0.0, 0.0);
        destinationPanel.addCell(this.destinationLabel, 0, 0, 0, 1, 0, new Insets(5, 5, 5, 5), 17, 1.0, 0.0);
        destinationPanel.addCell(this.destinationPathLabel, 0, 1, 1, 1, 0, new Insets(3, 30, 0, 5), 17, 0.0, 0.0);
        destinationPanel.addCell(this.destinationFolderChooser, 1, 1, 1, 1, 0, new Insets(0, 0, 0, 5), 17, 0.0, 0.0);
        destinationPanel.addCell(this.destinationPathField, 2, 1, 1, 1, 2, new Insets(0, 0, 0, 10), 17, 1.0, 0.0);
        contentPanel.addCell(manifestPanel, 0, 0, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
        contentPanel.addCell(destinationPanel, 0, 1, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
        contentPanel.addCell(this.doNotUninstallCheckBox, 0, 2, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 1.0, 0.0);
        // The file-exists label and the target-check chooser share row 3, the label in column 0
        // and the chooser in column 1.
        contentPanel.addCell(this.ifFileExistsLabel, 0, 3, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0, 0.0);
        contentPanel.addCell(this.targetCheckChooser, 1, 3, 1, 1, 0, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(contentPanel, 0, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 18, 1.0, 1.0);
    }

    /**
     * This one object handles action events from the button and checkbox and item events from both
     * choosers; each handler tells them apart by comparing the event source.
     */
    public void addListeners() {
        this.destinationFolderChooser.addItemListener(this);
        this.doNotUninstallCheckBox.addActionListener(this);
        this.chooseManifestButton.addActionListener(this);
        this.targetCheckChooser.addItemListener(this);
    }

    /**
     * The checkbox is the inverse of the action's flag: shouldUninstall true leaves the box
     * unchecked. Setting the folder chooser here can't write the same folder back, because
     * itemStateChanged ignores a selection equal to the action's current folder.
     */
    public void setup() {
        BOMAction bomAction = (BOMAction)super.action;
        this.doNotUninstallCheckBox.setSelected(!bomAction.getShouldUninstall());
        this.destinationFolderChooser.setSelectedFolder(bomAction.getDestinationFolder());
        this.destinationPathField.setText(bomAction.getDestinationPath());
        this.targetCheckChooser.setTargetCheckKind(bomAction.getTargetCheckKind());
        this.updateSourceLabel();
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == this.chooseManifestButton) {
            this.chooseSourceFile();
        } else if (source == this.doNotUninstallCheckBox) {
            // Stores the inverse of the checkbox, so a checked box saves shouldUninstall as false.
            this.setProperty(super.action, "shouldUninstall", null, new Boolean(!this.doNotUninstallCheckBox.isSelected()));
        }
        // Runs after every action event, so the field shows a manifest that was just chosen and is
        // left unchanged after a cancel.
        this.updateSourceLabel();
    }

    /**
     * Directory and file name are saved as two separate properties, and only when the dialog
     * returns a non-empty name. A cancelled dialog leaves the action untouched, but the tree is
     * refreshed either way.
     */
    private void chooseSourceFile() {
        FileChooserDialog reader = new FileChooserDialog(IAResourceBundle.getValue("Designer.Customizer.ABOMAction.selectLOCfile"), 0);
        reader.showChooser(ComponentUtil.getOwnerFrame(this));
        String selectedName = reader.selectedName();
        if (selectedName != null && !selectedName.equals("")) {
            this.setProperty(super.action, "sourcePath", null, reader.currentDirectoryPath());
            this.setProperty(super.action, "sourceName", null, selectedName);
        }
        this.refreshTree();
    }

    private void updateSourceLabel() {
        FileAction bomAction = (BOMAction)super.action;
        // Only sourcePath decides the case. For example, path "/a" and name "b.loc" join as "/a" +
        // File.separator + "b.loc", while a null path shows the resource-bundle placeholder.
        this.sourcePathField.setText((String)((bomAction.getSourcePath() != null) ? (bomAction.getSourcePath() + File.separator + bomAction.getSourceName()) : IAResourceBundle.getValue("Designer.Customizer.noFileSelected")));
        // The inactive color marks the placeholder text, so it can't be mistaken for a real path.
        this.sourcePathField.setForeground((bomAction.getSourcePath() != null) ? DesignerColors.getActiveTextColor() : DesignerColors.getInactiveTextColor());
    }

    public void itemStateChanged(ItemEvent e) {
        Component component = (Component)e.getSource();
        if (component == this.destinationFolderChooser) {
            MagicFolder magicFolder = this.destinationFolderChooser.getSelectedFolder();
            // A null selection is ignored. The identity check skips the write, and the
            // selectObject(null) call after it, when the chooser already holds the action's
            // folder, so selectObject runs only on a real change.
            if (magicFolder != null && magicFolder != ((BOMAction)super.action).getDestinationFolder()) {
                this.setProperty(super.action, "destinationFolder", null, magicFolder);
                this.selectObject(null);
            }
        } else if (component == this.targetCheckChooser) {
            // The int kind is boxed as an Integer and stored under the property name exactly as
            // written here.
            this.setProperty(super.action, "TargetCheckKind", null, new Integer(this.targetCheckChooser.getTargetCheckKind()));
        }
    }
}
