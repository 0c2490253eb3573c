/*
 * Edits one MakeRegEntry action in the designer. The constructor builds the labels, four text
 * fields, two combo boxes and a RegistryModePanel, places them in a grid, and registers this
 * object as their listener. setup() copies the action's key, value name, data, data type,
 * uninstall option and registry view settings into the controls. Later edits flow back through
 * setPropertyValue, one property per control. Both combo boxes rely on item position: the selected
 * index is the integer the action stores, so item order must match those codes.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.MakeRegEntry;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.FieldChangeEvent;
import unnamed.FieldChangeListener;
import unnamed.UIColors;
import unnamed.UIComboBox;
import unnamed.UIFonts;
import unnamed.UILabel;
import unnamed.UITextField;
import unnamed.UIUtil;

/**
 * Serves as its own listener: FieldChangeListener for the four text fields, ItemListener for the
 * two combo boxes, and ActionListener for the registry mode panel.
 */
public class AMakeRegEntry extends ActionDashboard implements FieldChangeListener , ItemListener , ActionListener {




    /**
     * Starts null, and the add and remove listener methods use it only when it is non-null.
     */
    private PropertyChangeSupport changeSupport = null;

    private UILabel commentLabel = null;
    private UILabel registryKeyLabel = null;
    private UILabel hkeyLabel = null;
    private UILabel valueNameLabel = null;
    private UILabel softwareLocationLabel = null;
    private UILabel dataLabel = null;
    private UILabel userInstallDirLabel = null;
    private UILabel dataTypeLabel = null;
    private UILabel uninstallOptionsLabel = null;

    private UITextField userLabelField = null;
    private UITextField keyField = null;
    private UITextField valueNameField = null;
    private UITextField valueField = null;
    private UIComboBox dataTypeComboBox = null;
    private UIComboBox uninstallOptionsComboBox = null;
    private RegistryModePanel registryModePanel;

    /**
     * Uninstall option captions are read from the resource bundle once per class; their order in
     * uninstallOptionsComboBox gives the integer stored as uninstallOptions.
     */
    private static final String rollbackToPreviousText = IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.rollbackToPrevious");
    private static final String doNotUninstallText = IAResourceBundle.getValue("Designer.Customizer.doNotUninstall");
    private static final String dontRemoveIfChangedText = IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.dontRemoveIfChanged");
    private static final String forceRemovalText = IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.forceRemoval");

    /**
     * The action being edited, set by setup(), or by fieldChanged if a text edit arrives before
     * setup has run.
     */
    private MakeRegEntry entry = null;


    /**
     * Controls must exist before layout and listener registration use them; applyDefaults runs
     * last so it reaches every component already added to the panel.
     */
    public AMakeRegEntry() {
        super(MakeRegEntry.ACTION_TITLE);
        setFont(UIFonts.DEFAULT_FONT);
        initComponents();
        layoutComponents();
        addListeners();
        UIUtil.applyDefaults(panel);
    }

    private void initComponents() {
        commentLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.comment"));
        registryKeyLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.registryKey"));
        hkeyLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.exHKEY"));
        valueNameLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.valueName"));
        softwareLocationLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.exMySoftwwareLocation"));
        dataLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.data"));
        userInstallDirLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.exUserInstallDir"));
        dataTypeLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.dataType"));
        uninstallOptionsLabel = new UILabel(IAResourceBundle.getValue("Designer.Customizer.AMakeRegEntry.uninstallOptions"));

        userLabelField = new UITextField(40);
        keyField = new UITextField(40);
        valueNameField = new UITextField(20);
        valueField = new UITextField(20);

        // Item index is the data type code: 0 STRING, 1 DWORD, 2 BINARY, so entry.getDataType() of
        // 1 selects DWORD.
        dataTypeComboBox = new UIComboBox();
        dataTypeComboBox.addItem("STRING");
        dataTypeComboBox.addItem("DWORD");
        dataTypeComboBox.addItem("BINARY");

        // Index 0 rolls back to the previous value and index 3 means do not uninstall; reordering
        // these changes the meaning of the stored integer.
        uninstallOptionsComboBox = new UIComboBox();
        uninstallOptionsComboBox.addItem(rollbackToPreviousText);
        uninstallOptionsComboBox.addItem(dontRemoveIfChangedText);
        uninstallOptionsComboBox.addItem(forceRemovalText);
        uninstallOptionsComboBox.addItem(doNotUninstallText);

        registryModePanel = new RegistryModePanel();
        registryModePanel.setFont(UIFonts.DEFAULT_FONT);
    }

    /**
     * Builds a grid with labels in column 0 and inputs from column 1 to the row's end; the row
     * counter i advances once per visual row.
     */
    private void layoutComponents() {
        int i = 0;
        panel.addComponent(commentLabel, 0, i, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent(userLabelField, 1, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        panel.addComponent(registryKeyLabel, 0, i, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent(keyField, 1, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        // An example caption sits under the key field in column 1, and the -1 top inset pulls it
        // up against the field.
        panel.addComponent(hkeyLabel, 1, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(-1, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        panel.addComponent(valueNameLabel, 0, i, 1, 1, GridBagConstraints.NONE, new Insets(3, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent(valueNameField, 1, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        panel.addComponent(softwareLocationLabel, 1, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(-1, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        panel.addComponent(dataTypeLabel, 0, i, 1, 1, GridBagConstraints.NONE, new Insets(3, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent(dataTypeComboBox, 1, i, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
        // The blank label in column 2 takes the spare width (weight 1.0), so the combo box beside
        // it keeps its preferred size.
        panel.addComponent(new UILabel(" "), 2, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        panel.addComponent(dataLabel, 0, i, 1, 1, GridBagConstraints.NONE, new Insets(5, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent(valueField, 1, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        panel.addComponent(userInstallDirLabel, 1, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(-1, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        panel.addComponent(uninstallOptionsLabel, 0, i, 1, 1, GridBagConstraints.NONE, new Insets(3, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent(uninstallOptionsComboBox, 1, i, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent(new UILabel(" "), 2, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        panel.addComponent(registryModePanel, 0, i, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        i++;
        // The final empty label fills the remaining rows and columns with weights 1.0 and 1.0,
        // taking the leftover space so the rows above stay packed at the top.
        panel.addComponent(new UILabel(), 0, i, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);
    }

    private void addListeners() {
        userLabelField.addFieldChangeListener(this);
        keyField.addFieldChangeListener(this);
        valueNameField.addFieldChangeListener(this);
        valueField.addFieldChangeListener(this);
        dataTypeComboBox.addItemListener(this);
        uninstallOptionsComboBox.addItemListener(this);
        registryModePanel.addRegListener(this);
    }

    /**
     * inList is true when the entry is not among the installer's uninstall actions; only then are
     * the uninstall option label and combo shown.
     */
    private void updateUninstallControls() {
        boolean   inList = !getInstaller().getAllUninstallActions().contains(entry);
        uninstallOptionsComboBox.setVisible(inList);
        uninstallOptionsLabel.setVisible(inList);
    }

    /**
     * Reads the action into the controls; the uninstall visibility is refreshed on each call
     * because it depends on the installer's current uninstall actions.
     */
    public void setup() {
        entry = (MakeRegEntry) getAction();                     // Get the MakeRegEntry

        updateUninstallControls();

        String usrlbl = entry.getUserLabel();
        // A null or blank label, such as "  " which trims to "", shows MakeRegEntry.DEFAULT_LABEL
        // in the placeholder colour instead.
        if (usrlbl != null && !usrlbl.trim().equals("")) {
            userLabelField.setText(usrlbl);
            userLabelField.setForeground(UIColors.getTextColor());
        } else {
            userLabelField.setText(MakeRegEntry.DEFAULT_LABEL);
            userLabelField.setForeground(UIColors.getPlaceholderColor());
        }
        keyField.setText(entry.getKey());
        valueNameField.setText(entry.getValueName());
        valueField.setText(entry.getValue());
        dataTypeComboBox.setSelectedIndex(entry.getDataType());
        uninstallOptionsComboBox.setSelectedIndex(entry.getUninstallOptions());
        if (entry.getTarget64BitReg()) {
            registryModePanel.selectUse64Bit();
        } else {
            registryModePanel.selectUse32Bit();
        }
        // The 32/64-bit choice is restored first, then the panel's registry view enablement is set
        // from the override flag.
        registryModePanel.setRegViewEnabled(entry.getOverrideInstallerRegView());
    }

    /**
     * Matches the event source against each text field and writes only the matching property back
     * to the action.
     */
    public void fieldChanged(FieldChangeEvent uifevent) {
        Component textField = (Component) uifevent.getSource();
        if (entry == null) {                            // Get the MakeRegEntry
            entry = (MakeRegEntry) getAction();
        }

        if (textField == userLabelField) {
            // Once edited, the label counts as real text, so the placeholder colour is replaced
            // and the tree is refreshed.
            setPropertyValue(entry, "userLabel", null, userLabelField.getText());
            userLabelField.setForeground(UIColors.getTextColor());
            refreshTree();
        } else if (textField == keyField) {
            setPropertyValue(entry, "key", null, keyField.getText());
            // A key edit repaints tree2 instead of refreshing the tree.
            getTree2().repaint();
        } else if (textField == valueNameField) {
            setPropertyValue(entry, "valueName", null, valueNameField.getText());
        } else if (textField == valueField) {
            setPropertyValue(entry, "value", null, valueField.getText());
        }
    }


    /**
     * Uses entry as set by setup(); unlike fieldChanged it does not fetch the action itself. The
     * selected index is stored directly as the integer property.
     */
    public void itemStateChanged(ItemEvent e) {
        Component comp = (Component) e.getSource();
        if (comp == dataTypeComboBox) {
            int dt = dataTypeComboBox.getSelectedIndex();
            setPropertyValue(entry, "dataType", null, new Integer(dt));
        } else if (comp == uninstallOptionsComboBox) {
            int un = uninstallOptionsComboBox.getSelectedIndex();
            setPropertyValue(entry, "uninstallOptions", null, new Integer(un));
        }
    }

    /**
     * Forwards to changeSupport only when it exists; otherwise the listener is not recorded.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (changeSupport != null) {
            changeSupport.addPropertyChangeListener(listener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (changeSupport != null) {
            changeSupport.removePropertyChangeListener(listener);
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Any registry mode panel event writes both flags from the panel's current state, whichever
     * control changed.
     */
    public void actionPerformed(ActionEvent evt) {
        setPropertyValue(entry, "overrideInstallerRegView", null, new Boolean(registryModePanel.isAccessRegView()));
        setPropertyValue(entry, "target64BitReg", null, new Boolean(registryModePanel.isUse64Bit()));
    }
}
