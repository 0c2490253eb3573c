/*
 * Edits a DynamicMergeModule in the designer through four tabs: a general tab handled by an
 * InstallProductCust, then pre-install, files and post-install tabs that each pair an import
 * checkbox with a variable list. setObject must run before any user event, because it stores the
 * module that updateFromObject and actionPerformed dereference without a null check. Every action
 * event from a checkbox or list writes into the module, marks the installer dirty for save and
 * build, and refreshes the designer frame. It then re-reads the whole module so the controls show
 * what the module actually holds.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

import unnamed.DesignerFrame;
import unnamed.Fonts;
import unnamed.GridBagDefaults;
import unnamed.GridBagPanel;
import unnamed.LabeledCheckBox;
import unnamed.PanelBorder;
import unnamed.TabbedPanel;
import unnamed.VariableListPanel;
import unnamed.WindowUtil;

public class ADynamicMM extends CustomizingPanel implements ActionListener
{
    private DynamicMergeModule mergeModule;
    private TabbedPanel tabbedPane;
    /**
     * Shown as the first tab and handed the same object in setObject, so the module's general
     * settings are edited there rather than in this class.
     */
    private InstallProductCust productCustomizer;
    private GridBagPanel preInstallPanel;
    private GridBagPanel filesPanel;
    private GridBagPanel postInstallPanel;
    /**
     * The pre-install and post-install lists hold a section's advertised variables, while the
     * install list holds the install section's outbound variables.
     */
    private VariableListPanel preInstallVariables;
    private VariableListPanel installVariables;
    private VariableListPanel postInstallVariables;
    /**
     * Each checkbox mirrors whether the matching section exists in the module; toggling it imports
     * or removes that section.
     */
    private LabeledCheckBox preInstallCheckBox;
    private LabeledCheckBox installCheckBox;
    private LabeledCheckBox postInstallCheckBox;
    // Suppresses listener callbacks while the view is filled from the merge module.
    private boolean updating;
    
    public ADynamicMM() {
        this.updating = false;
        // Components must exist before layout and listener wiring, since both read these fields.
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
    }
    
    private void addListeners() {
        this.preInstallCheckBox.addActionListener(this);
        this.installCheckBox.addActionListener(this);
        this.postInstallCheckBox.addActionListener(this);
        this.preInstallVariables.addActionListener(this);
        this.installVariables.addActionListener(this);
        this.postInstallVariables.addActionListener(this);
    }
    
    private void layoutComponents() {
        // The 1 and 2 arguments are TitledBorder's LEFT justification and TOP position; the name
        // is padded with a space on each side so the border line does not touch the text.
        this.setBorder(BorderFactory.createTitledBorder(new PanelBorder(), " " + IAResourceBundle.getValue("Designer.DynamicMergeModule.VisualName") + " ", 1, 2, Fonts.title));
        this.layoutTabPanel(this.preInstallPanel, this.preInstallVariables, this.preInstallCheckBox);
        this.layoutTabPanel(this.filesPanel, this.installVariables, this.installCheckBox);
        this.layoutTabPanel(this.postInstallPanel, this.postInstallVariables, this.postInstallCheckBox);
        // Tabs appear in insertion order, so the general tab is first, followed by pre-install,
        // files and post-install.
        this.tabbedPane.addTab(IAResourceBundle.getValue("Designer.Customizer.DialogAddDynamic.general"), this.productCustomizer);
        this.tabbedPane.addTab(IAResourceBundle.getValue("Designer.Customizer.DesignerGUI.preinstall"), this.preInstallPanel);
        this.tabbedPane.addTab(IAResourceBundle.getValue("Designer.Customizer.DesignerGUI.files"), this.filesPanel);
        this.tabbedPane.addTab(IAResourceBundle.getValue("Designer.Customizer.DesignerGUI.postInstall"), this.postInstallPanel);
        final TabbedPanel tabbedPane = this.tabbedPane;
        final GridBagConstraints constraints = GridBagDefaults.constraints;
        final GridBagConstraints constraints2 = GridBagDefaults.constraints;
        final Insets insets = new Insets(0, 0, 0, 0);
        final GridBagConstraints constraints3 = GridBagDefaults.constraints;
        // The tabbed pane is the only child of this panel and is added with both trailing weights
        // at 1.0, so it takes the panel's space.
        this.addGridComponent(tabbedPane, 0, 0, 0, 1, 1, insets, 10, 1.0, 1.0);
    }
    
    /**
     * Builds one section tab with the import checkbox on row 0 and the variable list on row 1.
     * Only the list has a nonzero last weight, so extra height goes to it.
     */
    private void layoutTabPanel(final GridBagPanel panel, final VariableListPanel variablesList, final LabeledCheckBox checkBox) {
        final GridBagConstraints constraints = GridBagDefaults.constraints;
        final GridBagConstraints constraints2 = GridBagDefaults.constraints;
        final Insets insets = new Insets(5, 5, 0, 5);
        final GridBagConstraints constraints3 = GridBagDefaults.constraints;
        panel.addComponent(checkBox, 0, 0, 0, 1, 0, insets, 17, 1.0, 0.0);
        final GridBagConstraints constraints4 = GridBagDefaults.constraints;
        final GridBagConstraints constraints5 = GridBagDefaults.constraints;
        final Insets insets2 = new Insets(0, 5, 0, 5);
        final GridBagConstraints constraints6 = GridBagDefaults.constraints;
        panel.addComponent(variablesList, 0, 1, 0, 1, 1, insets2, 17, 1.0, 1.0);
    }
    
    private void createComponents() {
        this.tabbedPane = new TabbedPanel();
        this.productCustomizer = new InstallProductCust(false);
        this.preInstallPanel = new GridBagPanel();
        this.filesPanel = new GridBagPanel();
        this.postInstallPanel = new GridBagPanel();
        this.preInstallVariables = new VariableListPanel(2, false, false, false, false);
        this.installVariables = new VariableListPanel(1, false, false, true, false);
        this.postInstallVariables = new VariableListPanel(3, false, false, false, false);
        this.preInstallCheckBox = new LabeledCheckBox(IAResourceBundle.getValue("Designer.Customizer.ADynamicMM.importPreInstall"));
        this.installCheckBox = new LabeledCheckBox(IAResourceBundle.getValue("Designer.Customizer.ADynamicMM.importInstall"));
        this.postInstallCheckBox = new LabeledCheckBox(IAResourceBundle.getValue("Designer.Customizer.ADynamicMM.importPostInstall"));
    }
    
    /**
     * Copies the parent's background onto this panel and its tab panels, so it needs a parent to
     * exist; the variable lists recolour through updateColors instead.
     */
    public void refresh() {
        this.setBackground(this.getParent().getBackground());
        this.tabbedPane.setBackground(this.getBackground());
        this.preInstallPanel.setBackground(this.getBackground());
        this.postInstallPanel.setBackground(this.getBackground());
        this.filesPanel.setBackground(this.getBackground());
        this.installVariables.updateColors();
        this.preInstallVariables.updateColors();
        this.postInstallVariables.updateColors();
    }
    
    /**
     * The unchecked cast throws ClassCastException for anything but a DynamicMergeModule. The
     * general tab receives the object before the section controls are refreshed.
     */
    public void setObject(final Object o) {
        this.mergeModule = (DynamicMergeModule)o;
        this.productCustomizer.setObject(o);
        this.updateFromObject();
    }
    
    /**
     * Disables the checkboxes while the module is in an invalid state and checks each one when its
     * section exists. Each list is enabled only while its box is checked. A missing section leaves
     * that list's previous contents in place.
     */
    private void updateFromObject() {
        this.preInstallCheckBox.setEnabled(!this.mergeModule.isInInvalidState());
        this.postInstallCheckBox.setEnabled(!this.mergeModule.isInInvalidState());
        this.installCheckBox.setEnabled(!this.mergeModule.isInInvalidState());
        this.preInstallCheckBox.setSelected(this.mergeModule.getPreInstall() != null);
        this.postInstallCheckBox.setSelected(this.mergeModule.getPostInstall() != null);
        this.installCheckBox.setSelected(this.mergeModule.getInstall() != null);
        this.preInstallVariables.setEnabled(this.preInstallCheckBox.isSelected());
        this.postInstallVariables.setEnabled(this.postInstallCheckBox.isSelected());
        this.installVariables.setEnabled(this.installCheckBox.isSelected());
        // The flag brackets only the setVariables calls, so action events they raise return early
        // in actionPerformed instead of writing the same variables back and marking the installer
        // dirty.
        this.updating = true;
        if (this.mergeModule.getPreInstall() != null) {
            this.preInstallVariables.setVariables(this.mergeModule.getPreInstall().getAdvertisedVariables());
        }
        if (this.mergeModule.getInstall() != null) {
            this.installVariables.setVariables(this.mergeModule.getInstall().getOutboundVariables());
        }
        if (this.mergeModule.getPostInstall() != null) {
            this.postInstallVariables.setVariables(this.mergeModule.getPostInstall().getAdvertisedVariables());
        }
        this.updating = false;
    }
    
    @Override
	public void actionPerformed(final ActionEvent actionEvent) {
        if (this.updating) {
            return;
        }
        final Object source = actionEvent.getSource();
        if (source == this.preInstallCheckBox) {
            if (this.preInstallCheckBox.isSelected()) {
                this.mergeModule.importPreInstall();
            }
            else {
                this.mergeModule.removePreInstall();
            }
        }
        else if (source == this.installCheckBox) {
            if (this.installCheckBox.isSelected()) {
                this.mergeModule.importInstall();
            }
            else {
                this.mergeModule.removeInstall();
            }
        }
        else if (source == this.postInstallCheckBox) {
            if (this.postInstallCheckBox.isSelected()) {
                this.mergeModule.importPostInstall();
            }
            else {
                this.mergeModule.removePostInstall();
            }
        }
        else if (source == this.preInstallVariables && this.mergeModule.getPreInstall() != null) {
            this.mergeModule.getPreInstall().setAdvertisedVariables(this.preInstallVariables.getVariables());
        }
        else if (source == this.installVariables && this.mergeModule.getInstall() != null) {
            this.mergeModule.getInstall().setOutboundVariables(this.installVariables.getVariables());
        }
        else if (source == this.postInstallVariables && this.mergeModule.getPostInstall() != null) {
            this.mergeModule.getPostInstall().setAdvertisedVariables(this.postInstallVariables.getVariables());
        }
        // Reached for every event not filtered by updating, including list events whose section
        // was null, so the installer is flagged for both saving and rebuilding.
        this.mergeModule.getInstaller().setSaveDirty(true);
        this.mergeModule.getInstaller().setBuildDirty(true);
        // Only a DesignerFrame ancestor is refreshed; any other frame, or none, is skipped.
        final Frame frame = WindowUtil.findFrame(this);
        if (frame != null && frame instanceof DesignerFrame) {
            ((DesignerFrame)frame).refreshState();
        }
        // Re-reading the module brings the enabled and selected states in line with the result of
        // the import or removal.
        this.updateFromObject();
    }
}
