/*
 * Designer panel that edits an UninstallIsmpSoftware action: it builds the controls, several of
 * them taken from an AIsmpGeneral helper, lays them out in rows, and registers itself as the
 * listener on each control. The constructor must run createComponents, layoutComponents and
 * addListeners in that order, because the later two read the fields the first one fills. setup()
 * copies the bean's values into the controls. onChange, itemStateChanged and actionPerformed then
 * write each edited control back to the bean through setBeanProperty. The UI mode radio buttons
 * and the uninstaller argument text are kept consistent by updateUiModeArgs, which adds or strips
 * the -console and -silent flags.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.Exec;
import com.zerog.ia.installer.actions.UninstallIsmpSoftware;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.ZeroGButtonGroup;
import unnamed.ZeroGChangeEvent;
import unnamed.ZeroGChangeListener;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGStringUtil;
import unnamed.ZeroGTextField;

/**
 * One instance serves as all three listener kinds, so text edits arrive in onChange, combo box
 * selections in itemStateChanged, and checkbox or radio clicks in actionPerformed; each method
 * picks its branch by comparing the event source with the fields.
 */
public class AUninstallIsmpSoftware extends ActionDashboard implements ZeroGChangeListener, ItemListener, ActionListener {
    /**
     * Supplies the UUID, install location, version comparison and VPD location controls that this
     * panel lays out and listens to; setup asks it to refresh after the bean is loaded.
     */
    private AIsmpGeneral ismpGeneral;

    private ZeroGLabel ismpSoftwareLabel;
    private ZeroGLabel uuidLabel;
    private ZeroGTextField uuidField;

    private ZeroGTextField versionField;
    private ZeroGCheckBox useCompareVersionCheckBox;
    private ZeroGComboBox compareModeComboBox;
    private ZeroGLabel uninstallOptionsLabel;
    private ZeroGCheckBox useInstallLocationCheckBox;
    private ZeroGTextField installLocationField;
    private ZeroGLabel versionLabel;
    private ZeroGTextField vpdLocationField;
    private ZeroGLabel uninstallerArgLabel;
    private ZeroGTextField uninstallerArgField;
    private ZeroGCheckBox showIndeterminateDialogCheckBox;
    private ZeroGTextField dialogLabelField;
    private ZeroGLabel stdoutVarLabel;
    private ZeroGLabel stderrVarLabel;
    private ZeroGLabel exitCodeVarLabel;
    private ZeroGTextField stdoutVarField;
    private ZeroGTextField stderrVarField;
    private ZeroGTextField exitCodeVarField;
    private ZeroGLabel uiModeLabel;
    private ZeroGRadioButton uiModeNoneRadioButton;
    private ZeroGRadioButton uiModeConsoleRadioButton;
    private ZeroGRadioButton uiModeSilentRadioButton;
    /**
     * Groups the three UI mode radio buttons so that only one of them can be selected at a time;
     * the selected one decides the uiMode value and the flag added to the uninstaller arguments.
     */
    private ZeroGButtonGroup uiModeButtonGroup;

    public AUninstallIsmpSoftware() {
        super(IAResourceBundle.getValue("Designer.Customizer.UninstallIsmpSoftware.executeScript"));
        createComponents();
        layoutComponents();
        addListeners();
        // Runs only after every component has been added to the panel, so that it reaches all of
        // them.
        ZeroGComponentUtil.prepare(super.panel);
        setFont(ZeroGFonts.plainFont);
    }

    public void createComponents() {
        // The helper is created before its getters are called below, because those getters are the
        // only source for the UUID, version and location controls.
        ismpGeneral = new AIsmpGeneral(this);
        uuidLabel = ismpGeneral.getUuidLabel();
        uuidField = ismpGeneral.getUuidField();
        ismpSoftwareLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.UninstallIsmpSoftware.ismpSoftware"));
        useCompareVersionCheckBox = ismpGeneral.getUseCompareVersionCheckBox();
        compareModeComboBox = ismpGeneral.getCompareModeComboBox();
        versionField = ismpGeneral.getVersionField();
        versionLabel = ismpGeneral.getVersionLabel();
        vpdLocationField = ismpGeneral.getVpdLocationField();
        useInstallLocationCheckBox = ismpGeneral.getUseInstallLocationCheckBox();
        installLocationField = ismpGeneral.getInstallLocationField();
        uninstallOptionsLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.UninstallIsmpSoftware.uninstallOptions"));
        uninstallerArgLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.UninstallIsmpSoftware.uninstallerArguements"));
        uninstallerArgField = new ZeroGTextField();
        stderrVarLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stderrVarL"));
        stderrVarField = new ZeroGTextField();
        stdoutVarLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.stdoutVarL"));
        stdoutVarField = new ZeroGTextField();
        exitCodeVarLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExec.exitVarL"));
        exitCodeVarField = new ZeroGTextField();
        showIndeterminateDialogCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExec.showIndeterminateDialog"));
        dialogLabelField = new ZeroGTextField();
        uiModeNoneRadioButton = new ZeroGRadioButton(IAResourceBundle.getValue("Execute.uninstaller.uimode.1"));
        uiModeConsoleRadioButton = new ZeroGRadioButton(IAResourceBundle.getValue("Execute.uninstaller.uimode.2"));
        uiModeSilentRadioButton = new ZeroGRadioButton(IAResourceBundle.getValue("Execute.uninstaller.uimode.3"));
        uiModeLabel = new ZeroGLabel(IAResourceBundle.getValue("Execute.uninstaller.uimode"));
        uiModeButtonGroup = new ZeroGButtonGroup();
        uiModeButtonGroup.add(uiModeNoneRadioButton);
        uiModeButtonGroup.add(uiModeConsoleRadioButton);
        uiModeButtonGroup.add(uiModeSilentRadioButton);
    }


    public void layoutComponents() {
        // Row counter, advanced once per visual row so that a label and its field always share the
        // same row.
        int i = 0;
        Insets insets = new Insets(3, 10, 0, 10);
        Insets insets2 = new Insets(3, 30, 0, 10);
        Insets insets3 = new Insets(3, 30, 0, 0);
        Insets insets4 = new Insets(3, 5, 0, 10);
        Insets insets5 = new Insets(3, 0, 0, 0);
        Insets insets6 = new Insets(3, 10, 0, 10);
        Insets insets7 = new Insets(3, 5, 0, 0);
        Insets insets8 = new Insets(3, 30, 0, 5);
        Insets insets9 = new Insets(0, 0, 0, 0);


        super.panel.addComponent(ismpSoftwareLabel, 0, i, 2, 1, 0, insets, 17, 0.0, 0.0);
        i++;
        super.panel.addComponent(uuidLabel, 0, i, 1, 1, 0, insets2, 17, 0.0, 0.0);
        super.panel.addComponent(uuidField, 1, i, 0, 1, 2, insets4, 13, 1.0, 0.0);
        i++;
        super.panel.addComponent(useInstallLocationCheckBox, 0, i, 1, 1, 0, insets3, 17, 0.0, 0.0);
        super.panel.addComponent(installLocationField, 1, i, 0, 1, 2, insets4, 17, 1.0, 0.0);
        i++;
        super.panel.addComponent(useCompareVersionCheckBox, 0, i, 1, 1, 0, insets3, 17, 0.0, 0.0);

        // Nests the compare mode combo box and the version field in a single cell, beside the
        // use-compare-version checkbox on the same row.
        ZeroGGridPanel compareVersionPanel = new ZeroGGridPanel();
        compareVersionPanel.addComponent(compareModeComboBox, 0, 0, 1, 1, 1, insets5, 17, 0.0, 1.0);
        compareVersionPanel.addComponent(versionField, 1, 0, 1, 1, 1, insets5, 17, 1.0, 1.0);
        super.panel.addComponent(compareVersionPanel, 1, i, 0, 1, 2, insets4, 17, 1.0, 0.0);

        i++;
        super.panel.addComponent(versionLabel, 0, i, 1, 1, 0, insets2, 17, 0.0, 0.0);
        super.panel.addComponent(vpdLocationField, 1, i, 0, 1, 2, insets4, 13, 1.0, 0.0);

        i++;
        super.panel.addComponent(uninstallOptionsLabel, 0, i, 2, 1, 0, insets6, 17, 0.0, 0.0);
        super.panel.addComponent(showIndeterminateDialogCheckBox, 1, i, 1, 1, 0, insets7, 17, 0.0, 0.0);
        super.panel.addComponent(dialogLabelField, 2, i, 0, 1, 2, insets4, 13, 1.0, 0.0);

        i++;
        ZeroGGridPanel uiModePanel = new ZeroGGridPanel();
        uiModePanel.addComponent(uiModeLabel, 0, 0, 1, 1, 1, insets9, 17, 0.0, 1.0);
        uiModePanel.addComponent(uiModeNoneRadioButton, 1, 0, 1, 1, 1, insets9, 17, 0.0, 1.0);
        uiModePanel.addComponent(uiModeConsoleRadioButton, 2, 0, 1, 1, 1, insets9, 17, 0.0, 1.0);
        // Only the last radio button has horizontal weight, so the extra width goes to it and the
        // label and buttons stay packed to the left.
        uiModePanel.addComponent(uiModeSilentRadioButton, 3, 0, 1, 1, 1, insets9, 17, 1.0, 1.0);
        super.panel.addComponent(uiModePanel, 1, i, 0, 1, 2, insets6, 17, 1.0, 0.0);

        i++;
        super.panel.addComponent(uninstallerArgLabel, 0, i, 1, 1, 0, insets2, 17, 0.0, 0.0);
        super.panel.addComponent(uninstallerArgField, 1, i, 0, 1, 2, insets4, 13, 1.0, 0.0);

        i++;
        super.panel.addComponent(stdoutVarLabel, 0, i, 1, 1, 0, insets8, 17, 0.0, 0.0);
        super.panel.addComponent(stdoutVarField, 1, i, 0, 1, 2, insets4, 17, 1.0, 0.0);
        i++;
        super.panel.addComponent(stderrVarLabel, 0, i, 1, 1, 0, insets8, 17, 0.0, 0.0);
        super.panel.addComponent(stderrVarField, 1, i, 0, 1, 2, insets4, 17, 1.0, 0.0);
        i++;
        super.panel.addComponent(exitCodeVarLabel, 0, i, 1, 1, 0, insets8, 17, 0.0, 0.0);
        super.panel.addComponent(exitCodeVarField, 1, i, 0, 1, 2, insets4, 17, 1.0, 0.0);

        i++;
        // Empty filler label in the final row with weight in both directions, so spare space
        // gathers below the rows instead of spreading between them.
        super.panel.addComponent(new ZeroGLabel(), 0, i, 0, 0, 1, insets9, 14, 1.0, 1.0);
    }

    public void addListeners() {
        // Text fields report through the change listener, the compare mode combo box through the
        // item listener, and checkboxes and radio buttons through the action listener.
        uuidField.addChangeListener(this);
        compareModeComboBox.addItemListener(this);
        useCompareVersionCheckBox.addActionListener(this);
        versionField.addChangeListener(this);
        vpdLocationField.addChangeListener(this);
        uninstallerArgField.addChangeListener(this);
        useInstallLocationCheckBox.addActionListener(this);
        installLocationField.addChangeListener(this);
        stdoutVarField.addChangeListener(this);
        stderrVarField.addChangeListener(this);
        exitCodeVarField.addChangeListener(this);
        uiModeNoneRadioButton.addActionListener(this);
        uiModeConsoleRadioButton.addActionListener(this);
        uiModeSilentRadioButton.addActionListener(this);
        showIndeterminateDialogCheckBox.addActionListener(this);
        dialogLabelField.addChangeListener(this);
    }

    public void setup() {
        // getBean() must return an UninstallIsmpSoftware, or the cast fails with a
        // ClassCastException.
        UninstallIsmpSoftware uninstallIsmpSoftware = (UninstallIsmpSoftware) getBean();
        uuidField.setText(uninstallIsmpSoftware.getUuid());
        vpdLocationField.setText(uninstallIsmpSoftware.getVpdLocation());
        uninstallerArgField.setText(uninstallIsmpSoftware.getUninstallerArg());
        useInstallLocationCheckBox.setSelected(uninstallIsmpSoftware.getUseInstallLocation());
        installLocationField.setText(uninstallIsmpSoftware.getInstallLocation());
        useCompareVersionCheckBox.setSelected(uninstallIsmpSoftware.getUseCompareVersion());
        compareModeComboBox.setSelectedIndex(uninstallIsmpSoftware.getCompareMode());
        versionField.setText(uninstallIsmpSoftware.getVersion());
        stdoutVarField.setText(uninstallIsmpSoftware.getStdoutVar());
        stderrVarField.setText(uninstallIsmpSoftware.getStderrVar());
        exitCodeVarField.setText(uninstallIsmpSoftware.getExitCodeVar());
        showIndeterminateDialogCheckBox.setSelected(uninstallIsmpSoftware.getShowIndeterminateDialog());
        // Sets the dialog label field's enabled state from the checkbox value loaded just above.
        updateDialogLabelEnabled();

        // Stored mode 2 selects silent and 1 selects console; any other value, 0 included, falls
        // back to none, the same mapping actionPerformed writes back.
        int uiMode = uninstallIsmpSoftware.getUiMode();
        if (uiMode == 2) {
            uiModeSilentRadioButton.setSelected(true);
        } else if (uiMode == 1) {
            uiModeConsoleRadioButton.setSelected(true);
        } else {
            uiModeNoneRadioButton.setSelected(true);
        }

        dialogLabelField.setText(uninstallIsmpSoftware.getDialogLabel());
        // Runs after the argument field has been filled from the bean, so the loaded arguments
        // gain or lose -console and -silent to match the mode just selected, and the adjusted text
        // is written back to the bean.
        updateUiModeArgs();

        ismpGeneral.refresh();
    }

    public void onChange(ZeroGChangeEvent changeEvent) {
        // The source is compared by identity against each field, and a change from any other
        // component is ignored.
        Component component = (Component) changeEvent.getSource();
        Exec uninstallIsmpSoftware = (UninstallIsmpSoftware) getBean();
        if (component == uuidField) {
            // UUID, version, VPD location and install location are stored trimmed, so "  abc " is
            // saved as "abc".
            setBeanProperty(uninstallIsmpSoftware, "uuid", null, uuidField.getText().trim());
        } else if (component == versionField) {
            setBeanProperty(uninstallIsmpSoftware, "version", null, versionField.getText().trim());
        } else if (component == vpdLocationField) {
            setBeanProperty(uninstallIsmpSoftware, "vpdLocation", null, vpdLocationField.getText().trim());
        } else if (component == uninstallerArgField) {
            updateUninstallerArg();
        } else if (component == ismpGeneral.getInstallLocationField()) {
            setBeanProperty(uninstallIsmpSoftware, "installLocation", null, ismpGeneral.getInstallLocationField().getText().trim());
        } else if (component == stdoutVarField) {
            // The output and exit code variable names are stored untrimmed, and the current bean
            // value is passed as the old value, whereas the other properties pass null.
            setBeanProperty(uninstallIsmpSoftware, "stdoutVar", uninstallIsmpSoftware.getStdoutVar(), stdoutVarField.getText());
        } else if (component == stderrVarField) {
            setBeanProperty(uninstallIsmpSoftware, "stderrVar", uninstallIsmpSoftware.getStderrVar(), stderrVarField.getText());
        } else if (component == exitCodeVarField) {
            setBeanProperty(uninstallIsmpSoftware, "exitCodeVar", uninstallIsmpSoftware.getExitCodeVar(), exitCodeVarField.getText());
        } else if (component == dialogLabelField) {
            setBeanProperty(uninstallIsmpSoftware, "dialogLabel", null, dialogLabelField.getText());
        }
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == compareModeComboBox) {
            // The selected index itself is stored as compareMode, and setup selects that same
            // index again, so the order of the combo box items is the meaning of each stored
            // number.
            setBeanProperty(getBean(), "compareMode", null, new Integer(compareModeComboBox.getSelectedIndex()));
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object component = e.getSource();
        if (component == useCompareVersionCheckBox) {
            setBeanProperty(getBean(), "useCompareVersion", null, new Boolean(useCompareVersionCheckBox.isSelected()));
        } else if (component == useInstallLocationCheckBox) {
            setBeanProperty(getBean(), "useInstallLocation", null, new Boolean(useInstallLocationCheckBox.isSelected()));
        } else if (component == uiModeNoneRadioButton || component == uiModeConsoleRadioButton || component == uiModeSilentRadioButton) {
            // Starts as 2, meaning silent, and is overridden only when none (0) or console (1) is
            // selected.
            int uiMode = 2;
            if (uiModeNoneRadioButton.isSelected()) {
                uiMode = 0;
            } else if (uiModeConsoleRadioButton.isSelected()) {
                uiMode = 1;
            }
            setBeanProperty(super.bean, "uiMode", null, new Integer(uiMode));
            // Rewrites the argument text so that its flags follow the newly chosen mode.
            updateUiModeArgs();
        } else if (component == showIndeterminateDialogCheckBox) {
            setBeanProperty(super.bean, "showIndeterminateDialog", null, new Boolean(showIndeterminateDialogCheckBox.isSelected()));
            // Toggling the checkbox enables or disables the dialog label field right away.
            updateDialogLabelEnabled();
        }
    }

    public void updateUninstallerArg() {
        // The bean receives the trimmed text while the field keeps any spaces, so a field holding
        // " -console" stores "-console".
        setBeanProperty((UninstallIsmpSoftware) getBean(), "uninstallerArg", null, uninstallerArgField.getText().trim());
    }

    // keeps the -console / -silent uninstaller arguments in line with the selected UI mode
    public void updateUiModeArgs() {
        UninstallIsmpSoftware uninstallIsmpSoftware = (UninstallIsmpSoftware) getBean();
        String uiStr = uninstallerArgField.getText();
        String str2 = "";
        // For none and console both flags are removed wherever they appear, e.g. "-x -silent"
        // becomes "-x " in the field and "-x" in the bean; console then appends -console.
        if (uiModeNoneRadioButton.isSelected() || uiModeConsoleRadioButton.isSelected()) {
            if (uiStr.indexOf("-console") >= 0) {
                uiStr = ZeroGStringUtil.replace(uiStr, "-console", str2);
            }
            if (uiStr.indexOf("-silent") >= 0) {
                uiStr = ZeroGStringUtil.replace(uiStr, "-silent", str2);
            }
            if (uiModeConsoleRadioButton.isSelected()) {
                uiStr = uiStr.trim() + " -console";
            }
            uninstallerArgField.setText(uiStr);
            updateUninstallerArg();
        } else if (uiModeSilentRadioButton.isSelected()) {
            // Only " -console" with a leading space is removed here, so "-x -console" becomes "-x"
            // and then "-x -silent"; an empty field becomes " -silent" in the field and "-silent"
            // in the bean.
            String temp = " -console";
            if (uiStr.indexOf("-console") >= 0) {
                uiStr = ZeroGStringUtil.replace(uiStr, temp, str2);
            }
            temp = " -silent";
            // The flag is appended only when it is missing, so selecting silent again does not add
            // a second -silent.
            if (uiStr.indexOf("-silent") < 0) {
                uiStr = uiStr + temp;
            }
            uninstallerArgField.setText(uiStr);
            updateUninstallerArg();
        }
    }

    public void updateDialogLabelEnabled() {
        // The label field can be edited only while the indeterminate dialog checkbox is selected;
        // its text is kept when the field is disabled.
        dialogLabelField.setEnabled(showIndeterminateDialogCheckBox.isSelected());
    }
}
