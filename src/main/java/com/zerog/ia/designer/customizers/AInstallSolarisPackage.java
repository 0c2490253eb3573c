/*
 * Builds the designer panel for editing an InstallSolarisPackage action: a package name field,
 * plus response file and admin file fields that each have a choose button. addOptionRows must run
 * first, because it creates the widgets that setup, handleChange and actionPerformed all read and
 * write. setup copies the action's values into the fields. Package name edits go from handleChange
 * into the action. The choose buttons run a file chooser through buildLayout, then call
 * handleChange by hand so the chosen path reaches the action. A blank package name is shown as
 * hint text in the hint color instead of an empty field.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.util.ZGDesignTimePathManager;
import com.zerog.ia.installer.actions.InstallSolarisPackage;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.ZeroGColors;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGButton;
import unnamed.ZeroGLabel;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGTextChangeEvent;

public class AInstallSolarisPackage extends AInstallNativePackage implements ZeroGTextChangeListener, ActionListener {
	/**
	 * Read-only after addOptionRows, so its text changes only through setup or the choose button;
	 * the admin file field below follows the same rule.
	 */
	private ZeroGTextField responseFileField;
	private ZeroGTextField adminFileField;
	private ZeroGTextField packageNameField;
	private ZeroGButton responseFileButton;
	private ZeroGButton adminFileButton;
	public ZeroGLabel packageNameLabel;
	public ZeroGLabel responseFileLabel;
	public ZeroGLabel adminFileLabel;

	public AInstallSolarisPackage() {
		super(IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.visualName"));
	}

	/**
	 * Adds three rows, one for the package name and one for each file, starting at the given row,
	 * and returns the next free row. For example, row 4 fills rows 4, 5 and 6 and returns 7. Each
	 * file row has its label in column 0, its field in column 1 and its button in column 2. The
	 * field's weight of 1.0 lets it take the extra width.
	 */
	public int addOptionRows(int row) {
		this.packageNameField = new ZeroGTextField();
		this.responseFileField = new ZeroGTextField();
		this.adminFileField = new ZeroGTextField();
		this.responseFileButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.choose"));
		this.adminFileButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.choose"));
		this.packageNameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.packageName"));
		this.responseFileLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.responseFile"));
		this.adminFileLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.adminFile"));
		this.responseFileField.setEditable(false);
		this.adminFileField.setEditable(false);
		this.packageNameField.setFont(ZeroGFonts.defaultFont);
		this.responseFileField.setFont(ZeroGFonts.defaultFont);
		this.adminFileField.setFont(ZeroGFonts.defaultFont);
		this.responseFileButton.setFont(ZeroGFonts.defaultFont);
		this.adminFileButton.setFont(ZeroGFonts.defaultFont);
		this.packageNameLabel.setFont(ZeroGFonts.defaultFont);
		this.responseFileLabel.setFont(ZeroGFonts.defaultFont);
		this.adminFileLabel.setFont(ZeroGFonts.defaultFont);
		// All three fields report to handleChange, so each edit updates the action at once.
		this.packageNameField.addTextChangeListener(this);
		this.responseFileField.addTextChangeListener(this);
		this.adminFileField.addTextChangeListener(this);
		this.responseFileButton.addActionListener(this);
		this.adminFileButton.addActionListener(this);
		this.panel.addConstrained(this.packageNameLabel, 0, row, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0, 0.0);
		this.panel.addConstrained(this.packageNameField, 1, row, 0, 1, 2, new Insets(5, 5, 0, 5), 17, 1.0D, 0.0D);
		++row;
		this.panel.addConstrained(this.responseFileLabel, 0, row, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0, 0.0D);
		this.panel.addConstrained(this.responseFileField, 1, row, 1, 1, 2, new Insets(5, 5, 0, 5), 17, 1.0D, 0.0D);
		this.panel.addConstrained(this.responseFileButton, 2, row, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0, 0.0D);
		++row;
		this.panel.addConstrained(this.adminFileLabel, 0, row, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0, 0.0D);
		this.panel.addConstrained(this.adminFileField, 1, row, 1, 1, 2, new Insets(5, 5, 0, 5), 17, 1.0D, 0.0D);
		this.panel.addConstrained(this.adminFileButton, 2, row, 1, 1, 0, new Insets(5, 5, 0, 5), 17, 0.0, 0.0D);
		++row;
		return row;
	}

	/**
	 * Needs addOptionRows to have run already; otherwise the fields are still null.
	 */
	public void setup() {
		super.setup();
		InstallSolarisPackage action = (InstallSolarisPackage)this.getCustomizedAction();
		ZGDesignTimePathManager manager = (ZGDesignTimePathManager)ZGPathManager.getInstance();
		// A name that is empty or only whitespace counts as missing, and the localized hint is
		// shown in its place.
		if (action.getPackageName().trim().length() == 0) {
			this.packageNameField.setForeground(ZeroGColors.getHintColor());
			this.packageNameField.setText(IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.noPackageName"));
		} else {
			this.packageNameField.setText(action.getPackageName());
			this.packageNameField.setForeground(ZeroGColors.getTextColor());
		}
		// The stored file names are shown as paths built on the access path, the same form that
		// buildLayout returns.
		this.responseFileField.setText(manager.createPathBasedOnAccessPath(action.getResponseFileName()));
		this.adminFileField.setText(manager.createPathBasedOnAccessPath(action.getAdminFileName()));
	}

	public void handleChange(ZeroGTextChangeEvent event) {
		super.handleChange(event);
		InstallSolarisPackage action = (InstallSolarisPackage)this.getCustomizedAction();
		if (event.getSource() == this.packageNameField) {
			// Stores the trimmed text, so a name typed with surrounding spaces is saved without
			// them.
			this.updateProperty(action, "packageName", action.getPackageName(), this.packageNameField.getText().trim());
			if (action.getPackageName().length() == 0) {
				// The hint is only inserted when the field lacks focus, so it never replaces text
				// while the user is typing in it.
				if (!this.packageNameField.hasFocus()) {
					this.packageNameField.setForeground(ZeroGColors.getHintColor());
					this.packageNameField.setText(IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.noPackageName"));
				}

				// Sets the property back to empty after placing the hint, so the hint text itself
				// is never kept as the package name.
				this.updateProperty(action, "packageName", action.getPackageName(), "");
			} else {
				this.packageNameField.setForeground(ZeroGColors.getTextColor());
			}
		} else if (event.getSource() == this.responseFileField) {
			// Whatever the field holds is stored trimmed, which after a choice is the access-based
			// path.
			action.setResponseFileName(this.responseFileField.getText().trim());
		} else if (event.getSource() == this.adminFileField) {
			action.setAdminFileName(this.adminFileField.getText().trim());
		}

	}

	public void actionPerformed(ActionEvent event) {
		super.actionPerformed(event);
		InstallSolarisPackage action = (InstallSolarisPackage)this.getCustomizedAction();
		if (event.getSource() == this.responseFileButton) {
			// When the chooser is cancelled the path is null and the field keeps its old text.
			String path = this.buildLayout();
			if (path != null) {
				this.responseFileField.setText(path);
			}

			// Runs handleChange directly so the action gets the field's text whether or not
			// setText fired a change event. After a cancel, this stores the unchanged value again.
			this.handleChange(new ZeroGTextChangeEvent(this.responseFileField));
		} else if (event.getSource() == this.adminFileButton) {
			String path = this.buildLayout();
			if (path != null) {
				this.adminFileField.setText(path);
			}

			this.handleChange(new ZeroGTextChangeEvent(this.adminFileField));
		}

	}

	// Lets the user pick a file and returns its access-based path, or null if nothing was chosen.
	private String buildLayout() {
		String result = null;
		ZeroGFileChooser chooser = new ZeroGFileChooser(this.getChooseTitle(), 0);
		chooser.setApproveButtonText(IAResourceBundle.getValue("Designer.Customizer.AInstallNativePackage.chooseBttn"));
		chooser.showChooser(ZeroGComponentUtil.getParentFrame(this));
		if (chooser.getSelectedFileName() != null) {
			// Joins the chosen directory and file name with the platform separator before
			// converting the result to an access-based path.
			String fullPath = chooser.getSelectedDirectory() + File.separator + chooser.getSelectedFileName();
			result = ((ZGDesignTimePathManager)ZGPathManager.getInstance()).createPathBasedOnAccessPath(fullPath);
		}

		return result;
	}

	/**
	 * Localized text shown when no bundled file has been chosen.
	 */
	public String getDefaultFileText() {
		return IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.noBundledFileSelected");
	}

	/**
	 * Used as the chooser's title in buildLayout; it reads the same resource key as
	 * getDefaultFileText.
	 */
	public String getChooseTitle() {
		return IAResourceBundle.getValue("Designer.Customizer.AInstallSolarisPackage.noBundledFileSelected");
	}
}
