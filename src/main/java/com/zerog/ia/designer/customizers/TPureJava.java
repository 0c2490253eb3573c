/*
 * Edits the pure-Java runtime UI settings of the installer being designed: whether the pure-Java
 * installer follows the platform UI mode, and its default installer and uninstaller UI modes.
 * createControls builds these controls only when the pure-Java UI settings feature is supported,
 * and setup fills them from the installer's runtime UI mode object. actionPerformed writes each
 * user change back to that object through setPropertyValue and then calls setup again, so the
 * lists and enabled states follow the stored values. The updatingFlag field is shared by the two
 * methods so that setup's own changes to the controls are not written back.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;

import unnamed.ComponentStyler;
import unnamed.CustomizerStyles;
import unnamed.DesignerBorder;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerComboBox;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerPanel;
import unnamed.FeatureSupport;

public class TPureJava extends TaskCustomizer implements ActionListener {
    private DesignerCheckBox followPlatformCheckBox;
    private DesignerLabel installerModeLabel;
    private DesignerComboBox installerModeCombo;
    private DesignerLabel uninstallerModeLabel;
    private DesignerComboBox uninstallerModeCombo;

    /**
     * True only while setup is rebuilding the controls. Removing, adding and selecting combo items
     * fires action events, and this flag makes actionPerformed ignore them instead of storing the
     * in-between selections.
     */
    private boolean updatingFlag = false;

    public TPureJava(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public void createUI() {
        this.applyStyle(CustomizerStyles.alternate());
        this.setForeground(Color.black);
        this.setBackground(DesignerColors.ALTERNATE_BACKGROUND);
        this.setFont(DesignerFonts.DEFAULT_FONT);
        this.createControls();
        ComponentStyler.apply(this);
    }

    /**
     * The checkbox, labels and combos stay null when the pure-Java UI settings feature is
     * unsupported, which is why setup checks them for null before use.
     */
    private void createControls() {
        byte gap = 10;
        if(FeatureSupport.isSupported(FeatureSupport.PURE_JAVA_UI_SETTINGS)) {
            this.followPlatformCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TPureJava.followPlatformSettings"));
            this.followPlatformCheckBox.addActionListener(this);

            this.installerModeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TPureJava.installerUIMode"));
            this.installerModeCombo = new DesignerComboBox();
            this.installerModeCombo.addActionListener(this);

            this.uninstallerModeLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TPureJava.uninstallerUIMode"));
            this.uninstallerModeCombo = new DesignerComboBox();
            this.uninstallerModeCombo.addActionListener(this);
        }

        DesignerPanel panel = null;

        if(FeatureSupport.isSupported(FeatureSupport.PURE_JAVA_UI_SETTINGS)) {
            panel = new DesignerPanel();
            panel.setBackground(this.getBackground());
            panel.setBorder(BorderFactory.createTitledBorder(new DesignerBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TPureJava.defaultPureJavaInstallerUI") + " ", 1, 2, DesignerFonts.TITLE_FONT));
            // Row 0 holds the checkbox across all four columns, and row 1 holds label, combo,
            // label, combo in columns 0 to 3. With gap 10, the insets give 8 pixels below each
            // control and 5 pixels between a label and its combo.
            panel.addComponent(this.followPlatformCheckBox, 0, 0, 4, 1, 0, new Insets(0, gap - 2, gap - 2, 0), 18, 1.0D, 0.0D);
            panel.addComponent(this.installerModeLabel, 0, 1, 1, 1, 0, new Insets(0, gap, gap - 2, 0), 17, 0.0D, 0.0D);
            panel.addComponent(this.installerModeCombo, 1, 1, 1, 1, 2, new Insets(0, gap / 2, gap - 2, 0), 17, 1.0D, 0.0D);
            panel.addComponent(this.uninstallerModeLabel, 2, 1, 1, 1, 0, new Insets(0, gap, gap - 2, 0), 17, 0.0D, 0.0D);
            panel.addComponent(this.uninstallerModeCombo, 3, 1, 1, 1, 2, new Insets(0, gap / 2, gap - 2, gap), 17, 1.0D, 0.0D);
        }

        this.addComponent(panel, 0, 0, 1, 1, 2, new Insets(gap, gap, 0, gap), 11, 1.0D, 1.0D);
    }

    public void actionPerformed(ActionEvent event) {
        if(this.updatingFlag) return;
        Component source = (Component)event.getSource();
        if(source == this.followPlatformCheckBox) {
            // Stores the checkbox state first, so that setup then enables or disables both mode
            // selectors to match it.
            this.setPropertyValue(this.getInstaller().getRuntimeUIMode(), "pureJavaFollowsPlatformUIMode", null, new Boolean(this.followPlatformCheckBox.isSelected()));
            this.setup();
        } else if(source == this.installerModeCombo) {
            if (this.installerModeCombo.getSelectedItem() != null) {
                String selectedItem = (String) this.installerModeCombo.getSelectedItem();
                // The combo shows display labels, so the selection is turned back into a mode key
                // before it is stored. A null selection stores nothing but still refreshes through
                // setup.
                this.setPropertyValue(this.getInstaller().getRuntimeUIMode(), "defaultPureJavaInstallerUIMode", null, TPanelLF.getUiModeKey(selectedItem));
            }
            this.setup();

        } else if(source == this.uninstallerModeCombo){
            if (this.uninstallerModeCombo.getSelectedItem() != null) {
                String selectedItem = (String) this.uninstallerModeCombo.getSelectedItem();
                this.setPropertyValue(this.getInstaller().getRuntimeUIMode(), "defaultPureJavaUninstallerUIMode", null, TPanelLF.getUiModeKey(selectedItem));
            }
            this.setup();
        }
    }

    /**
     * Collects the supported mode keys in the order GUI, Console, Silent, where GUI counts if
     * either AWT or Swing UI is supported. For example, Swing plus Console support gives the list
     * GUI, Console.
     */
    public synchronized void setup() {
        this.updatingFlag = true;
        Vector uiModes = new Vector();
        if (this.getInstaller().getSupportsAWTUI() || this.getInstaller().getSupportsSwingUI()) {
            uiModes.add("GUI");
        }

        if (this.getInstaller().getSupportsConsoleUI()) {
            uiModes.add("Console");
        }

        if (this.getInstaller().getSupportsSilentUI()) {
            uiModes.add("Silent");
        }

        if (this.followPlatformCheckBox != null) {
            this.followPlatformCheckBox.setSelected(this.getInstaller().getRuntimeUIMode().getPureJavaFollowsPlatformUIMode());
        }

        String mode;
        if (this.installerModeCombo != null) {
            String installerMode = this.getInstaller().getRuntimeUIMode().getDefaultPureJavaInstallerUIMode();
            this.installerModeCombo.removeAllItems();

            for (int i = 0; i < uiModes.size(); ++i) {
                mode = (String) uiModes.get(i);
                mode = TPanelLF.getUiModeLabel(mode);
                this.installerModeCombo.addItem(mode);
            }

            // The stored mode is selected by its label while it is still supported; otherwise the
            // first list entry is used, so uiModes.get(0) needs at least one supported mode.
            if (uiModes.contains(installerMode)) {
                this.installerModeCombo.selectItem(TPanelLF.getUiModeLabel(installerMode));
            } else {
                this.installerModeCombo.setSelectedItem(uiModes.get(0));
            }

            // The combo is created together with the checkbox, so the checkbox is non-null here.
            // The mode selectors are editable only while the installer does not follow the
            // platform UI mode.
            this.installerModeLabel.setEnabled(!this.followPlatformCheckBox.isSelected());
            this.installerModeCombo.setEnabled(!this.followPlatformCheckBox.isSelected());
        }

        if (this.uninstallerModeCombo != null) {
            String uninstallerMode = this.getInstaller().getRuntimeUIMode().getDefaultPureJavaUninstallerUIMode();
            // The uninstaller list is the same list with SAME_AS_INSTALLER put at the front, so
            // the installer combo must be filled before this insert. With the example above it
            // becomes SAME_AS_INSTALLER, GUI, Console, and that first entry is the fallback when
            // the stored mode is no longer supported.
            uiModes.add(0, "SAME_AS_INSTALLER");
            this.uninstallerModeCombo.removeAllItems();

            for (int i = 0; i < uiModes.size(); ++i) {
                mode = (String) uiModes.get(i);
                mode = TPanelLF.getUiModeLabel(mode);
                this.uninstallerModeCombo.addItem(mode);
            }

            if (uiModes.contains(uninstallerMode)) {
                this.uninstallerModeCombo.selectItem(TPanelLF.getUiModeLabel(uninstallerMode));
            } else {
                this.uninstallerModeCombo.setSelectedItem(uiModes.get(0));
            }

            this.uninstallerModeLabel.setEnabled(!this.followPlatformCheckBox.isSelected());
            this.uninstallerModeCombo.setEnabled(!this.followPlatformCheckBox.isSelected());
        }

        // Cleared last, so only user actions made after setup has finished reach the property
        // setters.
        this.updatingFlag = false;
    }
}
