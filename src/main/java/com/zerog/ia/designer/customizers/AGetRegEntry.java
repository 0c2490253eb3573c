/*
 * Provides the designer's editing panel for an action that reads a registry entry. It shows a user
 * label, the key, the value name, two result-variable names and a 32/64-bit registry view choice,
 * and writes each edit back to the GetRegEntry action. The constructor builds the widgets, lays
 * them out in a grid and registers this object as listener, in that order. setup() copies the
 * action's current values into the widgets, while handleFieldAction and actionPerformed copy
 * widget changes back through setActionProperty. The regEntry field holds the action shared by
 * these paths, fetched from getAction() in setup or on the first field edit.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.GetRegEntry;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.Colors;
import unnamed.EditableField;
import unnamed.FieldEvent;
import unnamed.FieldLabel;
import unnamed.FieldListener;
import unnamed.Fonts;
import unnamed.SpacerPanel;
import unnamed.Styles;

/**
 *
 * A customizer for an action that retrieves an existing windows registry entry.
 *
 */
public class AGetRegEntry
    extends ActionDashboard
    implements FieldListener,
    ActionListener
{
	/**
	 * Listener registry for property changes; the add and remove methods below act only while it
	 * is non-null.
	 */
	private PropertyChangeSupport changeSupport = null;

    /**
     * Caption labels sit in column 0 beside their fields, while the ex... labels each get a row of
     * their own under a field, starting at column 1.
     */
    private FieldLabel commentLabel;
    private FieldLabel registryKeyLabel;
    private FieldLabel exHkeyLabel;
    private FieldLabel valueNameLabel;
    private FieldLabel exCurrentVersionLabel;
    private FieldLabel storeValueInVariableLabel;
    private FieldLabel exIAcurrentVersionLabel;
	private FieldLabel storeKeyExistenceInVariableLabel;
	private FieldLabel exIAregKeyExistsLabel;

    /**
     * Each field reports committed edits to handleFieldAction, which maps the field to exactly one
     * action property.
     */
    private EditableField userLabelField;
    private EditableField keyField;
    private EditableField valueNameField;
    private EditableField varNameForValueField;
    private EditableField varNameForExistField;
	private RegistryModePanel registryModePanel;

    /**
     * The action being edited; null until setup() or the first field event fetches it from
     * getAction().
     */
    private GetRegEntry regEntry = null;

    public AGetRegEntry() {
        super(GetRegEntry.DASHBOARD_ID);

        setFont(Fonts.DEFAULT);

        // Widgets must exist before layoutComponents and addListeners use them, or those calls
        // would hit null fields.
        initComponents();

        layoutComponents();
        addListeners();
        // Styling runs last, after every component has been placed on super.panel.
        Styles.applyTo(super.panel);
    }

    private void initComponents() {

        commentLabel =
            new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.comment"));

        registryKeyLabel =
            new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.AGetRegEntry.registryKey")); // NOI18N

        exHkeyLabel =
            new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.AGetRegEntry.exHkey")); // NOI18N

        valueNameLabel =
            new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.AGetRegEntry.valueName")); // NOI18N

        exCurrentVersionLabel =
            new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.AGetRegEntry.exCurrentVersion")); // NOI18N

        storeValueInVariableLabel =
            new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.AGetRegEntry.storeValueInVariable")); // NOI18N

        exIAcurrentVersionLabel =
            new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.AGetRegEntry.exIAcurrentVersion")); // NOI18N

		storeKeyExistenceInVariableLabel =
			new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.AGetRegEntry.storeKeyExistenceInVariable")); // NOI18N

		exIAregKeyExistsLabel =
			new FieldLabel(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.AGetRegEntry.exIAregKeyExists")); // NOI18N

		registryModePanel = new RegistryModePanel();

        userLabelField = new EditableField();

        keyField = new EditableField();

        valueNameField = new EditableField();

        varNameForValueField = new EditableField();

		varNameForExistField = new EditableField();

		// Only the ex... labels and the mode panel get the default font set here; the caption
		// labels are not changed.
		exHkeyLabel.setFont(Fonts.DEFAULT);
		exCurrentVersionLabel.setFont(Fonts.DEFAULT);
		exIAcurrentVersionLabel.setFont(Fonts.DEFAULT);
		exIAregKeyExistsLabel.setFont(Fonts.DEFAULT);
		registryModePanel.setFont(Fonts.DEFAULT);
    }

    /**
     * Builds an eleven-row grid, rows 0 to 10. Each caption takes column 0 with weightx 0, and its
     * field starts at column 1 and spans the rest with weightx 1.0, so widening the panel
     * stretches only the fields.
     */
    private void layoutComponents() {
        int row = 0;

        super
            .panel
            .addComponent(commentLabel,
                0,
                row,
                1,
                1,
                java.awt.GridBagConstraints.NONE,
                new java.awt.Insets(10, 10, 0, 0),
                java.awt.GridBagConstraints.WEST,
                0.0,
                0.0);
        // The top inset of 10 matches the caption's, so label and field line up on row 0.
        super
            .panel
            .addComponent(userLabelField,
                1,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                1,
                java.awt.GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(10, 5, 0, 10),
                java.awt.GridBagConstraints.WEST,
                1.0,
                0.0);

        row++;
        // The top inset of 20 instead of 5 sets the key group apart from the label row above.
        super
            .panel
            .addComponent(registryKeyLabel,
                0,
                row,
                1,
                1,
                java.awt.GridBagConstraints.NONE,
                new java.awt.Insets(20, 10, 0, 0),
                java.awt.GridBagConstraints.WEST,
                0.0,
                0.0);
        super
            .panel
            .addComponent(keyField,
                1,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                1,
                java.awt.GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(20, 5, 0, 10),
                java.awt.GridBagConstraints.WEST,
                1.0,
                0.0);

        row++;
        // A top inset of -1 pulls this row one pixel up against the field above; the other three
        // ex... rows do the same.
        super
            .panel
            .addComponent(exHkeyLabel,
                1,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                1,
                java.awt.GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(-1, 5, 0, 10),
                java.awt.GridBagConstraints.WEST,
                1.0,
                0.0);

        row++;
        super
            .panel
            .addComponent(valueNameLabel,
                0,
                row,
                1,
                1,
                java.awt.GridBagConstraints.NONE,
                new java.awt.Insets(5, 10, 0, 0),
                java.awt.GridBagConstraints.WEST,
                0.0,
                0.0);
        super
            .panel
            .addComponent(valueNameField,
                1,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                1,
                java.awt.GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(5, 5, 0, 10),
                java.awt.GridBagConstraints.WEST,
                1.0,
                0.0);

        row++;
        super
            .panel
            .addComponent(exCurrentVersionLabel,
                1,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                1,
                java.awt.GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(-1, 5, 0, 10),
                java.awt.GridBagConstraints.WEST,
                1.0,
                0.0);

        row++;
        super
            .panel
            .addComponent(storeValueInVariableLabel,
                0,
                row,
                1,
                1,
                java.awt.GridBagConstraints.NONE,
                new java.awt.Insets(5, 10, 0, 0),
                java.awt.GridBagConstraints.WEST,
                0.0,
                0.0);
        super
            .panel
            .addComponent(varNameForValueField,
                1,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                1,
                java.awt.GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(5, 5, 0, 10),
                java.awt.GridBagConstraints.WEST,
                1.0,
                0.0);

        row++;
        super
            .panel
            .addComponent(exIAcurrentVersionLabel,
                1,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                1,
                java.awt.GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(-1, 5, 0, 10),
                java.awt.GridBagConstraints.WEST,
                1.0,
                0.0);

        row++;
        super
            .panel
            .addComponent(storeKeyExistenceInVariableLabel,
                0,
                row,
                1,
                1,
                java.awt.GridBagConstraints.NONE,
                new java.awt.Insets(5, 10, 0, 0),
                java.awt.GridBagConstraints.WEST,
                0.0,
                0.0);
        super
            .panel
            .addComponent(varNameForExistField,
                1,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                1,
                java.awt.GridBagConstraints.HORIZONTAL,
                new java.awt.Insets(5, 5, 0, 10),
                java.awt.GridBagConstraints.WEST,
                1.0,
                0.0);

        // Every new row starts with its own row++, so inserting a row shifts all later rows down
        // without renumbering.
        row++;
		super
			.panel
			.addComponent(exIAregKeyExistsLabel,
				1,
				row,
				java.awt.GridBagConstraints.REMAINDER,
				1,
				java.awt.GridBagConstraints.HORIZONTAL,
				new java.awt.Insets(-1, 5, 0, 10),
				java.awt.GridBagConstraints.WEST,
				1.0,
				0.0);
		row++;
		// The mode panel starts at column 0 and spans the full width, unlike the fields, which
		// start at column 1.
		super
			.panel
			.addComponent(registryModePanel,
				0,
				row,
				java.awt.GridBagConstraints.REMAINDER,
				1,
				java.awt.GridBagConstraints.HORIZONTAL,
				new java.awt.Insets(5, 5, 0, 10),
				java.awt.GridBagConstraints.WEST,
				1.0,
				0.0);

        // Add Expanding Space
        row++;
        // The spacer is the only component with weighty 1.0, so on a tall panel all extra height
        // goes to row 10 and rows 0 to 9 stay packed at the top.
        super
            .panel
            .addComponent(new SpacerPanel(),
                0,
                row,
                java.awt.GridBagConstraints.REMAINDER,
                java.awt.GridBagConstraints.REMAINDER,
                java.awt.GridBagConstraints.NONE,
                new java.awt.Insets(10, 0, 0, 0),
                java.awt.GridBagConstraints.WEST,
                1.0,
                1.0);
    }

    /**
     * Field commits reach handleFieldAction; the mode panel is given this object as its listener.
     */
    private void addListeners() {
        userLabelField.addFieldListener(this);
        keyField.addFieldListener(this);
        valueNameField.addFieldListener(this);
        varNameForValueField.addFieldListener(this);
        varNameForExistField.addFieldListener(this);

        registryModePanel.addRegListener(this);
    }

    /**
     * Fills every widget from the action. A user label or variable name that is null or only
     * whitespace is replaced by placeholder text in the error colour; for example, a label of "  "
     * shows GetRegEntry.DEFAULT_LABEL in errorForeground, while a real value shows in the normal
     * colour.
     */
    public void setup() {
        regEntry = (GetRegEntry) getAction();

        String newUserLabel = regEntry.getUserLabel();
        if ((newUserLabel != null) && !(newUserLabel.trim().equals(""))) {
            userLabelField.setText(newUserLabel);
            userLabelField.setForeground(Colors.foreground());
        } else {
            userLabelField.setText(GetRegEntry.DEFAULT_LABEL);
            userLabelField.setForeground(Colors.errorForeground());
        }

        String newVarNameForValue = regEntry.getVarNameForValue();
        if ((newVarNameForValue != null)
            && !(newVarNameForValue.trim().equals(""))) {
            varNameForValueField.setText(newVarNameForValue);
            varNameForValueField.setForeground(Colors.foreground());
        } else {
            varNameForValueField
                .setText(
                    com
                        .zerog
                        .util
                        .IAResourceBundle
                        .getValue("Designer.Customizer.noVariableSpecified")); // NOI18N
            varNameForValueField.setForeground(Colors.errorForeground());
        }

		String newVarNameForExist = regEntry.getVarNameForExist();
		if ((newVarNameForExist != null) && !(newVarNameForExist.trim().equals("")))
		{
			varNameForExistField.setText(newVarNameForExist);
			varNameForExistField.setForeground(Colors.foreground());
		}
        else
        {
		varNameForExistField.setText(com.zerog.util.IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified")); // NOI18N
			varNameForExistField.setForeground(Colors.errorForeground());
		}


        // Key and value name are copied as they are, with no placeholder or colour change.
        keyField.setText(regEntry.getKey());
        valueNameField.setText(regEntry.getValueName());

		// The 64-bit flag picks which of the two view choices is selected, and the override flag
		// separately decides whether that choice is enabled.
		if (regEntry.getTarget64BitRegistry()) {
			registryModePanel.selectUse64Bit();
		} else {
			registryModePanel.selectUse32Bit();
		}
		registryModePanel.setRegViewEnabled(regEntry.getOverrideInstallerRegView());
    }

    /**
     * Routes a committed field to one named action property by comparing the event source by
     * identity with each field; a source matching none of them changes nothing.
     */
    public void handleFieldAction(FieldEvent event) {
        Component cause = (Component) event.getSource();

        // A field event can arrive before setup(), so the action is fetched here when it is still
        // null.
        if (regEntry == null) {
            regEntry = (GetRegEntry) getAction();
        }

        if (cause == userLabelField) {
            setActionProperty(regEntry,
                "userLabel",
                null,
                userLabelField.getText());
            // Committing replaces any placeholder, so the error colour set by setup() is cleared;
            // of these fields, only the label change also calls refreshTree.
            userLabelField.setForeground(Colors.foreground());
            refreshTree();
        } else if (cause == keyField) {

            setActionProperty(regEntry,
                "key",
                null,
                keyField.getText());

            // Change the node's desription to reflect it's operation.
            getTree2().repaint();

        } else if (cause == valueNameField) {
            // The value name never gets a placeholder in setup(), so no colour reset is needed
            // here.
            setActionProperty(regEntry,
                "valueName",
                null,
                valueNameField.getText());
        } else if (cause == varNameForValueField) {
            setActionProperty(regEntry,
                "varNameForValue",
                null,
                varNameForValueField.getText());
            // Same colour reset as for the label, undoing the error colour setup() gives an empty
            // variable name.
            varNameForValueField.setForeground(Colors.foreground());
        } else if (cause == varNameForExistField) {
            setActionProperty(regEntry,
                "varNameForExist",
                null,
                varNameForExistField.getText());
            varNameForExistField.setForeground(Colors.foreground());
        }
    }

	/**
	 * Adds an event listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Registration is forwarded only while changeSupport exists; otherwise the call does
		// nothing.
		if (changeSupport != null) {
			changeSupport.addPropertyChangeListener(listener);
		}
	}

	/**
	 * Removes an event listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (changeSupport != null) {
			changeSupport.removePropertyChangeListener(listener);
		}
	}

	/**
	 * Both registry-view flags are written on each notification, whichever control changed, so the
	 * action receives the panel's full state every time.
	 */
	public void actionPerformed(ActionEvent e) {
		// The panel's boolean answers are wrapped as Boolean objects before being passed as
		// property values.
		setActionProperty(regEntry, "overrideInstallerRegView",null, new Boolean(registryModePanel.isAccessRegView()));
		setActionProperty(regEntry,	"target64BitRegistry", null, new Boolean(registryModePanel.isUse64Bit()));
	}

	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {

	}
}
