/*
 * Editor panel that binds a RegistryFindAction's settings to seven text fields, three check boxes
 * and a comparison-mode combo box. The constructor creates, lays out and then wires the controls,
 * with this object as the listener for every check box, text field and the combo box. setup copies
 * the edited action into the controls. After that, each user edit is written back through
 * updateProperty under a property name, and refreshFieldValues redraws the other text fields from
 * the action, showing a dimmed placeholder for blank values. Every handler casts the same object
 * from getEditedObject, so that object must be a RegistryFindAction.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.RegistryFindAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeSupport;

import unnamed.ColorScheme;
import unnamed.DesignerAssert;
import unnamed.DesignerCheckBox;
import unnamed.DesignerComboBox;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;
import unnamed.Filler;
import unnamed.PanelUtil;
import unnamed.TextFieldEvent;
import unnamed.TextFieldListener;

public class ARegistryFindAction extends ActionDashboard implements ActionListener, ItemListener, TextFieldListener {
	/**
	 * Display texts of the comparison modes; an entry's index is the compareMode value stored on
	 * the action, so reordering the array changes what stored modes mean.
	 */
	private static final String[] comparisonOptions;
	private PropertyChangeSupport propertyChangeSupport = null;
	private DesignerTextField componentUUIDField;
	private DesignerTextField versionField;
	private DesignerTextField searchLocationField;
	private DesignerTextField countVariableField;
	private DesignerTextField versionsVariableField;
	private DesignerTextField locationsVariableField;
	private DesignerTextField commentField;
	private DesignerCheckBox highestVersionOnlyCheckBox;
	private DesignerCheckBox compareVersionCheckBox;
	private DesignerCheckBox searchLocationOnlyCheckBox;
	/**
	 * These two are labels, not buttons, and registerListeners gives them no listener.
	 */
	private DesignerLabel findComponentButton;
	private DesignerLabel setVariablesButton;
	private DesignerLabel foundCountLabel;
	private DesignerLabel foundVersionsLabel;
	private DesignerLabel foundLocationsLabel;
	private DesignerLabel commentLabel;
	private DesignerComboBox compareModeComboBox;

	public ARegistryFindAction() {
		super(RegistryFindAction.VISUAL_NAME);
		this.setFont(DesignerFonts.defaultFont);
		this.createComponents();
		this.layoutComponents();
		this.registerListeners();
		PanelUtil.applyDefaults(super.panel);
	}

	public void setup() {
		Object edited = this.getEditedObject();
		// The casts here and in every handler need the edited object to be a RegistryFindAction.
		DesignerAssert.check(edited instanceof RegistryFindAction);
		RegistryFindAction action = (RegistryFindAction)edited;
		this.highestVersionOnlyCheckBox.setSelected(action.getHighestVersionOnly());
		// The stored mode is used directly as the combo box index; for example, mode 2 selects the
		// third entry, the equalTo text.
		this.compareModeComboBox.setSelectedIndex(action.getCompareMode());
		this.compareVersionCheckBox.setSelected(action.getCompareVersion());
		// Called directly so the combo box and version field are enabled only while version
		// comparison is on; it also writes the flag straight back through updateProperty.
		this.onCompareVersionChanged();
		this.searchLocationOnlyCheckBox.setSelected(action.getSearchLocationOnly());
		// Likewise enables the location field only when that box is checked, and writes that flag
		// back.
		this.onSearchLocationOnlyChanged();
		// A null source matches no field, so all seven text fields are filled from the action.
		this.refreshFieldValues(null);
	}

	// Shows the value, or the placeholder in the dimmed color when the value is blank.
	private void showFieldValue(String value, DesignerTextField field, String placeholder) {
		// A value of only spaces counts as blank; for example, "  " shows the placeholder, while a
		// stored " x " is shown as is, untrimmed.
		if (value != null && !"".equals(value.trim())) {
			field.setForeground(ColorScheme.getNormalTextColor());
			field.setText(value);
		} else {
			field.setForeground(ColorScheme.getDimmedTextColor());
			field.setText(placeholder);
		}

	}

	// Refreshes every field except the one being edited.
	private void refreshFieldValues(Object source) {
		// Skipping the source keeps what the user typed. If the comment field is cleared, the
		// empty text is stored, but the field is not refilled with the bracket placeholder. The
		// version field also keeps the validity color that onVersionChanged gave it.
		RegistryFindAction action = (RegistryFindAction)this.getEditedObject();
		if (source != this.countVariableField) {
			this.showFieldValue(action.getCountVariable(), this.countVariableField, IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.noIAvariableSpecified"));
		}

		if (source != this.versionsVariableField) {
			this.showFieldValue(action.getVersionsVariable(), this.versionsVariableField, IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.noIAvariableSpecified"));
		}

		if (source != this.locationsVariableField) {
			this.showFieldValue(action.getLocationsVariable(), this.locationsVariableField, IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.noIAvariableSpecified"));
		}

		if (source != this.componentUUIDField) {
			this.showFieldValue(action.getComponentUUID(), this.componentUUIDField, IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.noUUIDspecified"));
		}

		if (source != this.commentField) {
			this.showFieldValue(action.getComment(), this.commentField, IAResourceBundle.getValue("Designer.Customizer.commentBracket"));
		}

		if (source != this.searchLocationField) {
			this.showFieldValue(action.getSearchLocation(), this.searchLocationField, IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.noLocationSpecified"));
		}

		if (source != this.versionField) {
			this.showFieldValue(action.getVersion(), this.versionField, IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.noVersionSpecified"));
		}

	}

	/**
	 * Creates the controls with resource texts; the combo box entries follow the comparisonOptions
	 * order, which the static block fills before any instance exists.
	 */
	private void createComponents() {
		this.componentUUIDField = new DesignerTextField();
		this.versionField = new DesignerTextField();
		this.searchLocationField = new DesignerTextField();
		this.countVariableField = new DesignerTextField();
		this.versionsVariableField = new DesignerTextField();
		this.locationsVariableField = new DesignerTextField();
		this.commentField = new DesignerTextField();
		this.highestVersionOnlyCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.highestVersionOnly"));
		this.compareVersionCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.compareVersion"));
		this.searchLocationOnlyCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.keyFileLocation"));
		this.findComponentButton = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.findComponent"));
		this.setVariablesButton = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.setVariables"));
		this.foundCountLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.componentsFoundCount"));
		this.foundVersionsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.componentsFoundVersions"));
		this.foundLocationsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.componentsFoundLocations"));
		this.commentLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.comment"));
		this.compareModeComboBox = new DesignerComboBox();

		for(int i = 0; i < comparisonOptions.length; ++i) {
			this.compareModeComboBox.addItem(comparisonOptions[i]);
		}

	}

	private void layoutComponents() {
		// row is counted rather than fixed, so inserting controls between two increments shifts
		// all later rows down. The rows run: comment, component heading with UUID, highest-version
		// box, version comparison (box, mode, version), location, variables heading, the three
		// result-variable fields, and a closing Filler.
		int row = 0;
		super.panel.addWithConstraints(this.commentLabel, 0, row, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0, 0.0);
		super.panel.addWithConstraints(this.commentField, 1, row, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0, 0.0);
		++row;
		super.panel.addWithConstraints(this.findComponentButton, 0, row, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0, 0.0);
		super.panel.addWithConstraints(this.componentUUIDField, 1, row, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0, 0.0);
		++row;
		super.panel.addWithConstraints(this.highestVersionOnlyCheckBox, 0, row, 0, 1, 0, new Insets(3, 30, 0, 10), 17, 0.0, 0.0);
		++row;
		super.panel.addWithConstraints(this.compareVersionCheckBox, 0, row, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
		super.panel.addWithConstraints(this.compareModeComboBox, 1, row, 1, 1, 0, new Insets(3, 5, 0, 0), 17, 0.0, 0.0);
		super.panel.addWithConstraints(this.versionField, 2, row, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
		++row;
		super.panel.addWithConstraints(this.searchLocationOnlyCheckBox, 0, row, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
		super.panel.addWithConstraints(this.searchLocationField, 1, row, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
		++row;
		super.panel.addWithConstraints(this.setVariablesButton, 0, row, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 0.0, 0.0);
		++row;
		super.panel.addWithConstraints(this.foundCountLabel, 0, row, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
		super.panel.addWithConstraints(this.countVariableField, 1, row, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
		++row;
		super.panel.addWithConstraints(this.foundVersionsLabel, 0, row, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
		super.panel.addWithConstraints(this.versionsVariableField, 1, row, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
		++row;
		super.panel.addWithConstraints(this.foundLocationsLabel, 0, row, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
		super.panel.addWithConstraints(this.locationsVariableField, 1, row, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
		++row;
		super.panel.addWithConstraints(new Filler(), 0, row, 0, 0, 1, new Insets(10, 0, 0, 0), 10, 1.0, 1.0);
	}

	private void registerListeners() {
		// All three check boxes report through actionPerformed, the combo box through
		// itemStateChanged and the seven text fields through onFieldChanged.
		this.highestVersionOnlyCheckBox.addActionListener(this);
		this.compareVersionCheckBox.addActionListener(this);
		this.searchLocationOnlyCheckBox.addActionListener(this);
		this.compareModeComboBox.addItemListener(this);
		this.componentUUIDField.addTextFieldListener(this);
		this.versionField.addTextFieldListener(this);
		this.searchLocationField.addTextFieldListener(this);
		this.versionsVariableField.addTextFieldListener(this);
		this.countVariableField.addTextFieldListener(this);
		this.locationsVariableField.addTextFieldListener(this);
		this.commentField.addTextFieldListener(this);
	}

	public void itemStateChanged(ItemEvent event) {
		if (event.getSource() == this.compareModeComboBox) {
			// Stores the selected index itself, not its text, as the compareMode property.
			this.updateProperty(this.getEditedObject(), "compareMode", null, new Integer(this.compareModeComboBox.getSelectedIndex()));
		}

	}

	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if (source == this.highestVersionOnlyCheckBox) {
			this.onHighestVersionOnlyChanged();
		} else if (source == this.compareVersionCheckBox) {
			this.onCompareVersionChanged();
		} else if (source == this.searchLocationOnlyCheckBox) {
			this.onSearchLocationOnlyChanged();
		}

		// A check box matches no text field, so all seven are redrawn from the action.
		this.refreshFieldValues(source);
	}

	public void onFieldChanged(TextFieldEvent event) {
		Object source = event.getSource();
		// Each text field writes its own property name; the version field instead goes through
		// onVersionChanged so its color can reflect validity.
		if (source == this.componentUUIDField) {
			this.storeFieldValue(this.componentUUIDField, "componentUUID");
			// Only the UUID and comment edits touch the tree, through getTree2().repaint() and
			// refreshTree.
			this.getTree2().repaint();
		} else if (source == this.versionField) {
			this.onVersionChanged();
		} else if (source == this.searchLocationField) {
			this.storeFieldValue(this.searchLocationField, "searchLocation");
		} else if (source == this.versionsVariableField) {
			this.storeFieldValue(this.versionsVariableField, "versionsVariable");
		} else if (source == this.countVariableField) {
			this.storeFieldValue(this.countVariableField, "countVariable");
		} else if (source == this.locationsVariableField) {
			this.storeFieldValue(this.locationsVariableField, "locationsVariable");
		} else if (source == this.commentField) {
			this.storeFieldValue(this.commentField, "comment");
			this.refreshTree();
		}

		// The edited field itself is skipped so its text and color stay as just set.
		this.refreshFieldValues(source);
	}

	private void storeFieldValue(DesignerTextField field, String propertyName) {
		// Resets the color first because the field may still be dimmed from showing a placeholder;
		// the text is stored as typed, untrimmed.
		field.setForeground(ColorScheme.getNormalTextColor());
		this.updateProperty(this.getEditedObject(), propertyName, null, field.getText());
	}

	private void onHighestVersionOnlyChanged() {
		boolean selected = this.highestVersionOnlyCheckBox.isSelected();
		// Only the property changes; no other control depends on this flag.
		this.updateProperty(this.getEditedObject(), "highestVersionOnly", null, new Boolean(selected));
	}

	private void onCompareVersionChanged() {
		boolean selected = this.compareVersionCheckBox.isSelected();
		this.updateProperty(this.getEditedObject(), "compareVersion", null, new Boolean(this.compareVersionCheckBox.isSelected()));
		// The mode box and version field are usable only while this box is checked.
		this.compareModeComboBox.setEnabled(selected);
		this.versionField.setEnabled(selected);
	}

	private void onSearchLocationOnlyChanged() {
		boolean selected = this.searchLocationOnlyCheckBox.isSelected();
		this.updateProperty(this.getEditedObject(), "searchLocationOnly", null, new Boolean(this.searchLocationOnlyCheckBox.isSelected()));
		// The location field is usable only while this box is checked.
		this.searchLocationField.setEnabled(selected);
	}

	// Stores the version and dims the field while the action rejects it.
	private void onVersionChanged() {
		String text = this.versionField.getText();
		RegistryFindAction action = (RegistryFindAction)this.getEditedObject();
		// The version is stored first so hasValidVersion judges the new text; for example, an
		// entry the action rejects stays in the field but is drawn dimmed, like a placeholder.
		this.updateProperty(action, "version", null, text);
		if (action.hasValidVersion()) {
			this.versionField.setForeground(ColorScheme.getNormalTextColor());
		} else {
			this.versionField.setForeground(ColorScheme.getDimmedTextColor());
		}

		// Repaints so the color change shows at once.
		this.versionField.repaint();
	}

	static {
		// Runs once at class load, before any constructor, so createComponents always finds the
		// five mode texts; their order fixes the index each mode is stored as.
		comparisonOptions = new String[]{IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.lowerThan"), IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.lowerOrEqualTo"), IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.equalTo"), IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.higherOrEqualTo"), IAResourceBundle.getValue("Designer.Customizer.RegistryFindAction.higherThan")};
	}
}
