/*
 * Edits a native-package install action in a designer panel, where the package is either bundled
 * at build time as a chosen resource file or named by a path at install time. The constructor lays
 * out the shared controls and lets the subclass insert its own rows through addOptionRows, and
 * setup then copies the edited InstallNativePackageBase into the controls. User edits come back
 * through handleChange for text fields and actionPerformed for buttons and check boxes. Both write
 * to the model either directly through setters or through updateProperty, which refreshes the tree
 * when a value changes. The two radio buttons decide which of the resource and install-time
 * controls are enabled.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.util.ZGDesignTimePathManager;
import com.zerog.ia.installer.actions.InstallNativePackageBase;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonGroup;

import unnamed.ZeroGButton;
import unnamed.ZeroGButtonGroup;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGFiller;
import unnamed.ZeroGFonts;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGTextChangeEvent;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;

/**
 * Subclasses supply the placeholder text for an empty resource, the chooser title and extra option
 * rows; the last two are called from this class's constructor.
 */
public abstract class AInstallNativePackage extends ActionDashboard implements ActionListener, ZeroGTextChangeListener {
    public ZeroGRadioButton buildTimeButton;
    public ZeroGRadioButton installTimeButton;
    public ZeroGTextField resourceField;
    public ZeroGTextField installTimeField;
    public ZeroGTextField indeterminateDialogField;
    public ZeroGButton browseButton;
    public ZeroGCheckBox showIndeterminateBox;
    public ZeroGCheckBox doNotUninstallBox;
    private IAStatement statement = null;

    /**
     * buildLayout calls the abstract getChooseTitle and addOptionRows here, before subclass field
     * initializers run, so subclass fields assigned in those methods must not have initializers,
     * which would overwrite them once this constructor returns.
     */
    public AInstallNativePackage(String visualName) {
        super(visualName);
        this.setFont(ZeroGFonts.DEFAULT);
        this.buildLayout();
    }

    private void buildLayout() {
        this.installTimeField = new ZeroGTextField();
        this.resourceField = new ZeroGTextField();
        this.indeterminateDialogField = new ZeroGTextField();
        this.installTimeButton = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.installTime"));
        this.buildTimeButton = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.buildTime"));
        this.browseButton = new ZeroGButton(this.getChooseTitle());
        this.showIndeterminateBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.showIndeterminate"));
        this.doNotUninstallBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.doNotUninstall"));
        // Grouping the radio buttons makes bundled and install-time mutually exclusive;
        // selectBundled relies on a click on either one deselecting the other.
        ButtonGroup group = new ZeroGButtonGroup();
        group.add(this.installTimeButton);
        group.add(this.buildTimeButton);
        // The resource path is not typed: it is filled by setup or by the browse button, both of
        // which convert it to an access-path form.
        this.resourceField.setEditable(false);
        this.installTimeField.setFont(ZeroGFonts.DEFAULT);
        this.resourceField.setFont(ZeroGFonts.DEFAULT);
        this.indeterminateDialogField.setFont(ZeroGFonts.DEFAULT);
        this.installTimeButton.setFont(ZeroGFonts.DEFAULT);
        this.buildTimeButton.setFont(ZeroGFonts.DEFAULT);
        this.browseButton.setFont(ZeroGFonts.DEFAULT);
        this.showIndeterminateBox.setFont(ZeroGFonts.DEFAULT);
        this.doNotUninstallBox.setFont(ZeroGFonts.DEFAULT);
        this.installTimeButton.addActionListener(this);
        this.buildTimeButton.addActionListener(this);
        this.browseButton.addActionListener(this);
        this.showIndeterminateBox.addActionListener(this);
        this.doNotUninstallBox.addActionListener(this);
        this.installTimeField.addTextChangeListener(this);
        this.resourceField.addTextChangeListener(this);
        this.indeterminateDialogField.addTextChangeListener(this);
        // y counts grid rows from the top: resource row, install-time row, the subclass rows,
        // indeterminate-dialog row, do-not-uninstall row, then a filler given both weights 1.0.
        int y = 0;
        this.panel.addComponent(this.buildTimeButton, 0, y, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0D, 0.0D);
        this.panel.addComponent(this.resourceField, 1, y, 1, 1, 2, new Insets(5, 5, 0, 5), 17, 1.0D, 0.0D);
        this.panel.addComponent(this.browseButton, 2, y, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0D, 0.0D);
        ++y;
        this.panel.addComponent(this.installTimeButton, 0, y, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0D, 0.0D);
        this.panel.addComponent(this.installTimeField, 1, y, 0, 1, 2, new Insets(5, 5, 0, 5), 17, 1.0D, 0.0D);
        ++y;
        // addOptionRows starts at the first free row and returns the next one; for the RPM
        // subclass y goes in as 2 and comes back as 5, so the indeterminate row sits on row 5.
        y = this.addOptionRows(y);
        this.panel.addComponent(this.showIndeterminateBox, 0, y, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0D, 0.0D);
        this.panel.addComponent(this.indeterminateDialogField, 1, y, 0, 1, 2, new Insets(5, 5, 0, 5), 17, 1.0D, 0.0D);
        ++y;
        this.panel.addComponent(this.doNotUninstallBox, 0, y, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0D, 0.0D);
        ++y;
        this.panel.addComponent(new ZeroGFiller(), 0, y, 0, 0, 1, new Insets(0, 0, 0, 0), 17, 1.0D, 1.0D);
    }

    /**
     * Empty model values show a placeholder in the inactive color: an install-time file that is
     * blank after trimming shows the no-path text, and an empty resource shows getDefaultFileText;
     * a stored resource is converted with createPathBasedOnAccessPath before display.
     */
    public void setup() {
        InstallNativePackageBase base = (InstallNativePackageBase)this.getEditedObject();
        ZGDesignTimePathManager pm = (ZGDesignTimePathManager)ZGPathManager.getInstance();
        if (base.getInstallTimeFile().trim().length() == 0) {
            this.installTimeField.setForeground(ZeroGColors.getInactiveTextColor());
            this.installTimeField.setText(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.noPathSpecified"));
        } else {
            this.installTimeField.setForeground(ZeroGColors.getTextColor());
            this.installTimeField.setText(base.getInstallTimeFile());
        }
        if (base.getResource().length() == 0) {
            this.resourceField.setForeground(ZeroGColors.getInactiveTextColor());
            this.resourceField.setText(this.getDefaultFileText());
        } else {
            this.resourceField.setForeground(ZeroGColors.getTextColor());
            this.resourceField.setText(pm.createPathBasedOnAccessPath(base.getResource()));
        }
        this.indeterminateDialogField.setText(base.getIndeterminateDialogText());
        this.indeterminateDialogField.setEnabled(base.getShowIndeterminateDialog());
        // selectBundled clicks a radio button, so this goes through actionPerformed, which sets
        // the enabled state of the fields and writes isBundled back to the model.
        this.selectBundled(base.getIsBundled());
        this.showIndeterminateBox.setSelected(base.getShowIndeterminateDialog());
        // The box shows the inverse of shouldUninstall: checked means shouldUninstall is false.
        this.doNotUninstallBox.setSelected(!base.getShouldUninstall());
    }

    /**
     * The source is matched by identity against each field; the browse button also calls this
     * directly with a resourceField event.
     */
    public void handleChange(ZeroGTextChangeEvent e) {
        InstallNativePackageBase base = (InstallNativePackageBase)this.getEditedObject();
        Object source = e.getSource();
        if (source == this.installTimeField) {
            // Any install-time text change sets the model to not bundled directly, without
            // updateProperty or the radio buttons.
            base.setIsBundled(false);
            this.updateProperty(base, "installTimeFile", base.getInstallTimeFile(), this.installTimeField.getText());
            // A blank field or one holding the placeholder, compared ignoring case, counts as no
            // path, and the stored value is reset to an empty string with a forced refresh so the
            // placeholder text does not remain in the model. The placeholder is written back only
            // while the field lacks focus, so it is not inserted while the user is typing.
            if (this.installTimeField.getText().trim().length() == 0 || this.installTimeField.getText().equalsIgnoreCase(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.noPathSpecified"))) {
                if (!this.installTimeField.hasFocus()) {
                    this.installTimeField.setForeground(ZeroGColors.getInactiveTextColor());
                    this.installTimeField.setText(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.noPathSpecified"));
                }
                this.updatePropertyChecked(base, "installTimeFile", base.getInstallTimeFile(), "", true);
            } else {
                this.installTimeField.setForeground(ZeroGColors.getTextColor());
            }
        }
        if (source == this.resourceField) {
            // The placeholder text means no resource, so name and path are cleared to empty
            // strings with a forced refresh.
            if (this.resourceField.getText().equalsIgnoreCase(this.getDefaultFileText())) {
                this.updatePropertyChecked(base, "resourceName", base.getResourceName(), "", true);
                this.updatePropertyChecked(base, "resourcePath", base.getResourcePath(), "", true);
                this.resourceField.setForeground(ZeroGColors.getInactiveTextColor());
                this.resourceField.setText(this.getDefaultFileText());
            } else {
                base.setIsBundled(true);
                ZGDesignTimePathManager pm = (ZGDesignTimePathManager)ZGPathManager.getInstance();
                // The shown path may hold access-path variables, which getSubstitutedFilePath
                // expands before splitting; a substituted /opt/pkgs/tool.rpm gives name tool.rpm
                // and path /opt/pkgs, while a bare tool.rpm gives a null parent.
                File resourceFile = new File(pm.getSubstitutedFilePath(this.resourceField.getText()));
                this.updateProperty(base, "resourceName", base.getResourceName(), resourceFile.getName());
                this.updateProperty(base, "resourcePath", base.getResourcePath(), resourceFile.getParent());
                this.resourceField.setForeground(ZeroGColors.getTextColor());
            }
        }
        if (source == this.indeterminateDialogField) {
            this.updateProperty(base, "indeterminateDialogText", base.getIndeterminateDialogText(), this.indeterminateDialogField.getText());
        }
    }

    /**
     * Each branch compares the event source separately, so at most one matches per event.
     */
    public void actionPerformed(ActionEvent e) {
        InstallNativePackageBase base = (InstallNativePackageBase)this.getEditedObject();
        if (e.getSource() == this.installTimeButton) {
            this.resourceField.setEnabled(false);
            this.browseButton.setEnabled(false);
            this.installTimeField.setEnabled(true);
            // The install-time field gets the active color only if it holds neither the
            // placeholder nor a blank stored value.
            this.installTimeField.setForeground(!this.installTimeField.getText().equalsIgnoreCase(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.noPathSpecified")) && base.getInstallTimeFile().trim().length() != 0 ? ZeroGColors.getTextColor() : ZeroGColors.getInactiveTextColor());
            // The old value is boxed so updatePropertyChecked can compare it with equals; the tree
            // refreshes only when isBundled actually changes.
            this.updateProperty(base, "isBundled", new Boolean(base.getIsBundled()), Boolean.FALSE);
        }
        if (e.getSource() == this.buildTimeButton) {
            this.installTimeField.setEnabled(false);
            this.resourceField.setEnabled(true);
            this.resourceField.setForeground(!this.installTimeField.getText().equalsIgnoreCase(this.getDefaultFileText()) && base.getResource().length() != 0 ? ZeroGColors.getTextColor() : ZeroGColors.getInactiveTextColor());
            this.browseButton.setEnabled(true);
            this.updateProperty(base, "isBundled", new Boolean(base.getIsBundled()), Boolean.TRUE);
        }
        if (e.getSource() == this.browseButton) {
            ZeroGFileChooser chooser = new ZeroGFileChooser(this.getChooseTitle(), 0);
            chooser.setApproveButtonText(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.chooseBttn"));
            chooser.showDialog(ZeroGComponentUtil.getFrame(this));
            String result = chooser.getFileName();
            // A null file name leaves the field as it is, but handleChange below still runs, so a
            // cancelled dialog re-applies the current text and clears the model if it is the
            // placeholder.
            if (result != null) {
                String dir = chooser.getDirectory();
                // Directory and file name are joined with the platform separator and converted to
                // access-path form for display; handleChange expands that form again before
                // storing it.
                String pathString = dir + File.separator + result;
                pathString = ((ZGDesignTimePathManager)ZGPathManager.getInstance()).createPathBasedOnAccessPath(pathString);
                this.resourceField.setText(pathString);
            }
            this.handleChange(new ZeroGTextChangeEvent(this.resourceField));
            this.refreshTree();
        }
        // The flag is written directly to the model, not through updateProperty, and the message
        // field is editable only while the box is checked.
        if (e.getSource() == this.showIndeterminateBox) {
            base.setShowIndeterminateDialog(this.showIndeterminateBox.isSelected());
            this.indeterminateDialogField.setEnabled(this.showIndeterminateBox.isSelected());
        }
        if (e.getSource() == this.doNotUninstallBox) {
            base.setShouldUninstall(!this.doNotUninstallBox.isSelected());
        }
    }

    /**
     * doClick fires the button's action listeners, so this acts like the user choosing the option,
     * including the isBundled update in actionPerformed.
     */
    public void selectBundled(boolean isBundled) {
        if (isBundled) {
            this.buildTimeButton.doClick();
        } else {
            this.installTimeButton.doClick();
        }
    }

    public abstract String getDefaultFileText();

    public abstract String getChooseTitle();

    // Adds the package-specific rows starting at the given row and returns the next free row.
    public abstract int addOptionRows(int row);

    /**
     * Overrides the inherited four-argument form so that every call made on this object also
     * checks whether the tree needs a refresh, without forcing one.
     */
    public void updateProperty(Object target, String property, Object oldVal, Object newVal) {
        this.updatePropertyChecked(target, property, oldVal, newVal, false);
    }

    /**
     * Calls super.updateProperty explicitly, since calling the overridden form here would loop
     * back into this method. oldVal must be non-null because equals is called on it; refresh true
     * forces a tree refresh even when the values are equal, as when an empty string is set to
     * empty again.
     */
    public void updatePropertyChecked(Object target, String property, Object oldVal, Object newVal, boolean refresh) {
        super.updateProperty(target, property, oldVal, newVal);
        if (!oldVal.equals(newVal) || refresh) {
            this.refreshTree();
        }
    }
}
