/*
 * Shows the maintenance choices (add features, remove features, repair and uninstall) as image
 * radio buttons in one group, each wrapped in an option panel with a title and description.
 * initialize and refreshButtons share one guarded setup that creates the buttons, attaches a
 * shared listener and builds the layout. buildLayout also loads the maintenance configuration that
 * refreshButtons later reads. refreshButtons copies texts from the MaintModeAction and preselects
 * an option. Picking an option records it in the maintenance state and in the
 * IA_MAINTENANCE_OPTION variable, highlights its title and starts the matching pre and post action
 * lists through AAMgr.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.AAMgrBase;
import com.zerog.ia.installer.IAStatusLog;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.MaintModeConfiguration;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.MaintModeAction;
import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.VariableManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import unnamed.ZeroGOptionPanel;
import unnamed.ZeroGBidiFactory;
import unnamed.ZeroGColorScheme;
import unnamed.ZeroGFeatureSupport;
import unnamed.ZeroGInstallerState;
import unnamed.ZeroGImageLoader;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGLabel;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGVariable;
import unnamed.ZeroGMaintenanceState;
import unnamed.ZeroGGridPanel;
import unnamed.ZeroGPanel;
import unnamed.ZeroGImageRadioButton;
import unnamed.ZeroGButtonGroup;

public class MaintModePanel extends ZGInstallPanelProxy {
    /**
     * Created in buildLayout; refreshButtons sets its text from the action's instructions.
     */
    private ZeroGLabel instructionsLabel;
    /**
     * Holds only the option panels enabled by the maintenance configuration; highlightSelected
     * scans its children.
     */
    private ZeroGPanel buttonPanel;
    /**
     * Created in createButtons; any radio not yet reached when image loading throws stays null.
     */
    private ZeroGImageRadioButton addRadio;
    private ZeroGImageRadioButton removeRadio;
    private ZeroGImageRadioButton repairRadio;
    private ZeroGImageRadioButton uninstallRadio;
    /**
     * highlightSelected expects each radio's parent to be its option panel.
     */
    private ZeroGOptionPanel addButton;
    private ZeroGOptionPanel removeButton;
    private ZeroGOptionPanel repairButton;
    private ZeroGOptionPanel uninstallButton;
    public VariableFacade variableFacade = VariableFacade.getInstance();
    /**
     * Set in buildLayout and read by refreshButtons; null before the first setup.
     */
    private MaintModeConfiguration maintModeConfig;
    /**
     * Guards the one-time setup shared by initialize and refreshButtons, so the listener is
     * attached only once.
     */
    private boolean initialized = false;
    /**
     * These private label and description fields keep their empty initial values; the option
     * panels start with them, and refreshButtons replaces the names and descriptions with the
     * action's texts.
     */
    private String addLabel = "";
    private String addDesc = "";
    private String removeLabel = "";
    private String removeDesc = "";
    private String repairLabel = "";
    private String repairDesc = "";
    private String uninstallLabel = "";
    private String uninstallDesc = "";
    private String instructions = "";
    /**
     * Taken from the panel action; transient, so Java serialization skips it.
     */
    private transient Installer installer;
    /**
     * A single listener instance is shared by all four radios.
     */
    public ItemListener itemListener;

    public MaintModePanel(InstallPanelAction installPanelAction) {
        super(installPanelAction);
        this.installer = installPanelAction.getInstaller();
    }

    /**
     * Setup runs once, in the order buttons, listeners, layout: the listeners need the radios, and
     * the layout needs the option panels.
     */
    public void initialize() {
        if (!this.initialized) {
            createButtons();
            attachListeners();
            buildLayout();
            this.initialized = true;
        }
    }

    /**
     * Each radio's image path is the action's default image path plus that option's image name,
     * loaded at 32 by 32. If the action is not a MaintModeAction or an image load throws, the
     * exception is printed and setup carries on with whichever radios were created.
     */
    public void createButtons() {
        ZeroGButtonGroup buttonGroup = ZeroGComponentFactory.createButtonGroup();
        if (this.panelAction == null) {
            this.panelAction = getAction();
        }
        try {
            MaintModeAction maintModeAction = (MaintModeAction) this.panelAction;
            this.addRadio = ZeroGComponentFactory.createImageRadioButton(ZeroGImageLoader.loadImage(new StringBuffer().append(maintModeAction.getDefaultImagePath()).append(maintModeAction.getAddImageName()).toString(), 32, 32));
            this.removeRadio = ZeroGComponentFactory.createImageRadioButton(ZeroGImageLoader.loadImage(new StringBuffer().append(maintModeAction.getDefaultImagePath()).append(maintModeAction.getRemImageName()).toString(), 32, 32));
            this.repairRadio = ZeroGComponentFactory.createImageRadioButton(ZeroGImageLoader.loadImage(new StringBuffer().append(maintModeAction.getDefaultImagePath()).append(maintModeAction.getRepImageName()).toString(), 32, 32));
            this.uninstallRadio = ZeroGComponentFactory.createImageRadioButton(ZeroGImageLoader.loadImage(new StringBuffer().append(maintModeAction.getDefaultImagePath()).append(maintModeAction.getUninstImageName()).toString(), 32, 32));
        } catch (Exception e) {
            System.err.println(e);
            e.printStackTrace();
        }
        buttonGroup.addButton(this.addRadio);
        buttonGroup.addButton(this.removeRadio);
        buttonGroup.addButton(this.repairRadio);
        buttonGroup.addButton(this.uninstallRadio);
        MnemonicString addMnemonic = new MnemonicString(this.addLabel);
        MnemonicString removeMnemonic = new MnemonicString(this.removeLabel);
        MnemonicString repairMnemonic = new MnemonicString(this.repairLabel);
        MnemonicString uninstallMnemonic = new MnemonicString(this.uninstallLabel);
        this.addButton = new ZeroGOptionPanel(this.addRadio, addMnemonic.toString(), this.addDesc);
        this.removeButton = new ZeroGOptionPanel(this.removeRadio, removeMnemonic.toString(), this.removeDesc);
        this.repairButton = new ZeroGOptionPanel(this.repairRadio, repairMnemonic.toString(), this.repairDesc);
        this.uninstallButton = new ZeroGOptionPanel(this.uninstallRadio, uninstallMnemonic.toString(), this.uninstallDesc);
    }

    /**
     * Always returns true. Texts are read from the action on every call, so changes to the action
     * appear on each refresh.
     */
    public boolean refreshButtons(CustomCodePanelProxy customCodePanelProxy) {
        if (!this.initialized) {
            createButtons();
            attachListeners();
            buildLayout();
            this.initialized = true;
        }
        MaintModeAction maintModeAction = (MaintModeAction) getAction();
        this.addButton.setName(maintModeAction.getAddLabel());
        this.addButton.setDescription(maintModeAction.getAddDesc());
        this.removeButton.setName(maintModeAction.getRemLabel());
        this.removeButton.setDescription(maintModeAction.getRemDesc());
        this.repairButton.setName(maintModeAction.getRepLabel());
        this.repairButton.setDescription(maintModeAction.getRepDesc());
        this.uninstallButton.setName(maintModeAction.getUninstLabel());
        this.uninstallButton.setDescription(maintModeAction.getUninstDesc());
        // Preselects one enabled option with priority uninstall, repair, remove, add, and colors
        // its title with Color(255), which is pure blue; e.g. with repair and remove enabled but
        // uninstall off, repair is chosen. With maintenance support off, nothing is preselected.
        if (this.maintModeConfig.isMaintModeSupportEnabled()) {
            if (this.maintModeConfig.isUninstProductEnabled()) {
                this.uninstallButton.getTitleLabel().setForeground(new Color(255));
                this.uninstallRadio.setSelected(true);
            } else if (this.maintModeConfig.isRepairInstallsEnabled()) {
                this.repairButton.getTitleLabel().setForeground(new Color(255));
                this.repairRadio.setSelected(true);
            } else if (this.maintModeConfig.isRemoveFeaturesEnabled()) {
                this.removeButton.getTitleLabel().setForeground(new Color(255));
                this.removeRadio.setSelected(true);
            } else if (this.maintModeConfig.isAddFeaturesEnabled()) {
                this.addButton.getTitleLabel().setForeground(new Color(255));
                this.addRadio.setSelected(true);
            }
        }
        // The action's instructions always pass through orientText here, while buildLayout orients
        // the initial text only for right-to-left layouts.
        BidiUtil util = ZeroGBidiFactory.getBidiUtil();
        this.instructionsLabel.setText(util.orientText(maintModeAction.getInstructions()));
        return true;
    }

    /**
     * The branch is chosen by which radio is selected when an event arrives, not by the event's
     * source, so an event from any radio runs the branch of the currently selected one. Checks run
     * in the order remove, uninstall, add, repair.
     */
    private void attachListeners() {
        this.itemListener = new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                // Every event marks an option as chosen before a branch is picked.
                ZeroGMaintenanceState.setOptionChosen(true);
                if (MaintModePanel.this.removeRadio.isSelected()) {
                    ZeroGMaintenanceState.setRemoving(true);
                    // Remove sets mode 2, uninstall 4, add 1 and repair 3; runInstallActions picks
                    // its action lists from these values.
                    ZeroGMaintenanceState.setMode((short) 2);
                    MaintModePanel.this.highlightSelected(MaintModePanel.this.removeRadio);
                    ((MaintModeAction) MaintModePanel.this.getAction()).setUninstallSelected(!MaintModePanel.this.removeRadio.isSelected());
                    // The variable object read before the update has its changed flag cleared
                    // afterwards; if the variable did not exist yet, nothing is cleared.
                    ZeroGVariable previousOption = (ZeroGVariable) VariableManager.getInstance().getVariable("IA_MAINTENANCE_OPTION");
                    VariableManager.getInstance().setVariable("IA_MAINTENANCE_OPTION", "REMOVE");
                    if (previousOption != null) {
                        previousOption.setChanged(false);
                    }
                    MaintModePanel.this.runInstallActions();
                } else if (MaintModePanel.this.uninstallRadio.isSelected()) {
                    ZeroGMaintenanceState.setRemoving(true);
                    ZeroGMaintenanceState.setMode((short) 4);
                    MaintModePanel.this.highlightSelected(MaintModePanel.this.uninstallRadio);
                    ((MaintModeAction) MaintModePanel.this.getAction()).setUninstallSelected(MaintModePanel.this.uninstallRadio.isSelected());
                    ZeroGVariable previousOption = (ZeroGVariable) VariableManager.getInstance().getVariable("IA_MAINTENANCE_OPTION");
                    VariableManager.getInstance().setVariable("IA_MAINTENANCE_OPTION", "UNINSTALL");
                    if (previousOption != null) {
                        previousOption.setChanged(false);
                    }
                    MaintModePanel.this.runInstallActions();
                } else if (MaintModePanel.this.addRadio.isSelected()) {
                    ZeroGMaintenanceState.setRemoving(false);
                    ZeroGMaintenanceState.setMode((short) 1);
                    MaintModePanel.this.highlightSelected(MaintModePanel.this.addRadio);
                    ZeroGVariable previousOption = (ZeroGVariable) VariableManager.getInstance().getVariable("IA_MAINTENANCE_OPTION");
                    VariableManager.getInstance().setVariable("IA_MAINTENANCE_OPTION", "ADD");
                    if (previousOption != null) {
                        previousOption.setChanged(false);
                    }
                    MaintModePanel.this.runInstallActions();
                } else if (MaintModePanel.this.repairRadio.isSelected()) {
                    ZeroGMaintenanceState.setRemoving(false);
                    ZeroGMaintenanceState.setMode((short) 3);
                    MaintModePanel.this.highlightSelected(MaintModePanel.this.repairRadio);
                    ZeroGVariable previousOption = (ZeroGVariable) VariableManager.getInstance().getVariable("IA_MAINTENANCE_OPTION");
                    VariableManager.getInstance().setVariable("IA_MAINTENANCE_OPTION", "REPAIR");
                    if (previousOption != null) {
                        previousOption.setChanged(false);
                    }
                    // Only repair trims the chosen install set to installed features and records
                    // the feature list, before the actions start.
                    recordChosenFeatures();
                    MaintModePanel.this.runInstallActions();
                }
            }

            // Drops chosen features that are not installed and stores the remaining names as a comma-separated list.
            private void recordChosenFeatures() {
                Vector installedFeatures = ZeroGFeatureSupport.getInstalledFeatures(MaintModePanel.this.installer);
                Vector allInstallChildren = MaintModePanel.this.installer.getChosenInstallSet().getAllInstallChildren();
                for (int i = 0; i < allInstallChildren.size(); i++) {
                    InstallBundle installBundle = (InstallBundle) allInstallChildren.get(i);
                    // When installedFeatures is null, only null bundles are removed here.
                    if (installBundle == null || (installedFeatures != null && !installedFeatures.contains(installBundle))) {
                        MaintModePanel.this.installer.getChosenInstallSet().removeFeature(installBundle);
                    }
                }
                // Joins names with ", " and no trailing separator; e.g. installed A and B give "A,
                // B". A null or empty vector leaves the variable as an empty string.
                if (installedFeatures != null) {
                    Enumeration elements = installedFeatures.elements();
                    String featureList = "";
                    while (elements.hasMoreElements()) {
                        InstallBundle installBundle = (InstallBundle) elements.nextElement();
                        featureList = new StringBuffer().append(featureList).append(installBundle.getBundleName()).toString();
                        if (elements.hasMoreElements()) {
                            featureList = new StringBuffer().append(featureList).append(", ").toString();
                        }
                    }
                    VariableManager.getInstance().setVariable("CHOSEN_INSTALL_FEATURE_LIST", featureList);
                } else {
                    VariableManager.getInstance().setVariable("CHOSEN_INSTALL_FEATURE_LIST", "");
                }
            }
        };
        // Registering the same listener on each radio means any change in the group runs it.
        this.addRadio.addItemListener(this.itemListener);
        this.removeRadio.addItemListener(this.itemListener);
        this.repairRadio.addItemListener(this.itemListener);
        this.uninstallRadio.addItemListener(this.itemListener);
    }

    /**
     * Only enabled options are added, always in the order add, remove, repair, uninstall. The grid
     * has four rows, so with fewer options the later rows stay empty.
     */
    private void buildLayout() {
        BidiUtil util = ZeroGBidiFactory.getBidiUtil();
        int margin = 15;
        this.buttonPanel = new ZeroGPanel();
        this.buttonPanel.setLayout(new GridLayout(4, 1));
        // The configuration is loaded here, which is why refreshButtons must run after this
        // method.
        this.maintModeConfig = this.installer.getMaintModeConfigs();
        if (this.maintModeConfig.isMaintModeSupportEnabled()) {
            if (this.maintModeConfig.isAddFeaturesEnabled()) {
                this.buttonPanel.add("Center", this.addButton);
            }
            if (this.maintModeConfig.isRemoveFeaturesEnabled()) {
                this.buttonPanel.add("Center", this.removeButton);
            }
            if (this.maintModeConfig.isRepairInstallsEnabled()) {
                this.buttonPanel.add("Center", this.repairButton);
            }
            if (this.maintModeConfig.isUninstProductEnabled()) {
                this.buttonPanel.add("Center", this.uninstallButton);
            }
        }
        // Right-to-left layouts get the oriented text and argument 4; other layouts get the raw
        // text and 2.
        if (!util.getComponentOrientation().isLeftToRight()) {
            this.instructionsLabel = ZeroGComponentFactory.createLabel(util.orientText(this.instructions), 4);
        } else {
            this.instructionsLabel = ZeroGComponentFactory.createLabel(this.instructions, 2);
        }
        ZeroGGridPanel instructionsTarget = this.contentPanel;
        Component label = (Component) this.instructionsLabel;
        // Instructions sit in row 0 with a 15-pixel left inset.
        instructionsTarget.addConstrained(label, 0, 0, 1, 1, 1, new Insets(0, margin, 0, 0), GridBagConstraints.WEST, 1.0d, 0.0d);
        ZeroGGridPanel buttonsTarget = this.contentPanel;
        ZeroGPanel buttons = this.buttonPanel;
        // Buttons in row 1, 30 pixels below the instructions and taking all spare space.
        buttonsTarget.addConstrained(buttons, 0, 1, 1, 1, 1, new Insets(margin * 2, margin, 0, 0), GridBagConstraints.CENTER, 1.0d, 1.0d);
        // Applies the current orientation to the whole content panel after both rows are added.
        util.applyComponentOrientation((Component) this.contentPanel);
    }

    /**
     * Always valid, so canProceed never holds the user on this panel.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean canProceed() {
        return isValid();
    }

    /**
     * Substitutes variables into the action's step title; the cast expects panelAction to be a
     * MaintModeAction.
     */
    @Override
    public String getTitleProxy() {
        return VariableFacade.getInstance().substitute(((MaintModeAction) this.panelAction).getStepTitle());
    }

    /**
     * Removal modes 2 and 4 use the uninstall pre and post lists, and modes 1 and 3 the install
     * lists; any other mode leaves the manager's lists unchanged. The remaining steps run for
     * every mode: hosts are set, actions start, the base manager prepares, the installer state
     * becomes 1, pre-install is logged as started and focus moves to the Next button.
     */
    private void runInstallActions() {
        AAMgr manager = AAMgr.getInstance();
        if (ZeroGMaintenanceState.getMode() == 2 || ZeroGMaintenanceState.getMode() == 4) {
            manager.setPreActions(this.installer.getPreUninstallActions());
            manager.setPostActions(this.installer.getPostUninstallActions());
        } else if (ZeroGMaintenanceState.getMode() == 1 || ZeroGMaintenanceState.getMode() == 3) {
            manager.setPreActions(this.installer.getPreInstallActions());
            manager.setPostActions(this.installer.getPostInstallActions());
        }
        manager.setInstallHosts(this.installer.getInstallHosts());
        manager.startActions();
        AAMgrBase.getBaseInstance().prepare();
        ZeroGInstallerState.current.setState(1);
        IAStatusLog.getInstance().setPreInstallWasStarted(true);
        manager.getAAFrame().getNavigationPanel().getNextButton().requestFocus();
    }

    /**
     * Resets every option panel title in the button panel to the scheme's text color, then colors
     * the given radio's panel blue only if that radio is selected, so at most one title stays
     * highlighted.
     */
    private void highlightSelected(ZeroGImageRadioButton radioButton) {
        Component[] components = this.buttonPanel.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof ZeroGOptionPanel) {
                ((ZeroGOptionPanel) components[i]).getTitleLabel().setForeground(ZeroGColorScheme.getTextColor());
            }
        }
        // Assumes the radio's parent is its option panel; a radio with no parent is skipped.
        ZeroGOptionPanel optionPanel = (ZeroGOptionPanel) radioButton.getParent();
        if (optionPanel != null) {
            Color color = radioButton.isSelected() ? new Color(255) : ZeroGColorScheme.getTextColor();
            optionPanel.getTitleLabel().setForeground(color);
            // Repaints by hand only on platforms that require it, and only when that repaint is
            // not suppressed.
            if (!ZeroGPlatform.requiresManualRepaint || ZeroGPlatform.suppressManualRepaint) {
                return;
            }
            optionPanel.getTitleLabel().repaint();
        }
    }
}
