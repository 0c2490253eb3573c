/*
 * Edits one ComponentDependency in a panel of fixed height. The panel holds a key-file check box
 * and path, lower and upper version bounds each gated by a check box, and text fields for the
 * return variable, the failure-state variable and the failure message. setObject stores the
 * dependency, hands its two version objects to the bound editors, and calls updateFields to copy
 * its values into the controls. User edits are not written to the dependency here. Each is sent as
 * a PropertyChangeEvent with a null old value to the installer's PropertyChangeManager, so
 * setObject must run before the user can interact.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.ComponentDependency;
import com.zerog.util.IAResourceBundle;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import unnamed.ComponentStyler;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.FieldEntryEvent;
import unnamed.FieldEntryListener;
import unnamed.FormCheckBox;
import unnamed.FormField;
import unnamed.FormLabel;
import unnamed.GridBagPanel;
import unnamed.Platform;

/**
 * A customizer for ComponentDependency objects.
 */
public class ComponentDependencyCustomizer extends CustomizingPanel implements ActionListener, FieldEntryListener
{
	/**
	 * Null until setObject; the event handlers use it without a null check, so a dependency must
	 * be set before any entry or click arrives.
	 */
	private ComponentDependency dependency = null;
	private FormField				keyFileField;
	private FormField				matchingReturnVariableField;
	private FormField				failedMessageVariableField;
	private FormField				failedMessageField;

	/**
	 * Height reported by getSize, and through it by the minimum, maximum and preferred sizes: 275
	 * on the three platforms tested here, 385 on any other.
	 */
	private static int			panelHeight = (Platform.isMacOS || Platform.isAIX || Platform.isAS400) ? 275 : 385;

	private FormLabel	returnVariableLabel;
	private FormLabel	keyFileLabel;
	private FormLabel	versionMatchLabel;
	private FormLabel	stateVariableLabel;
	private FormLabel	failedMessageLabel;
	private FormCheckBox				versionAtLeastCheckBox;
	private FormCheckBox				versionAtMostCheckBox;
	private FormCheckBox				matchesKeyFileCheckBox;

	/**
	 * Each bound editor is enabled only while its matching check box is selected; see updateFields
	 * and actionPerformed.
	 */
	private ComponentVersionCustomizer	lowerBoundCustomizer;
	private ComponentVersionCustomizer	upperBoundCustomizer;

	/**
	 * Instantiate a ComponentDependencyCustomizer
	 */
	public ComponentDependencyCustomizer() 
	{
		super();
		setFont(DesignerFonts.defaultFont);
		// Layout and listener wiring both use the controls that createComponents builds, so it
		// must run first; styling runs once all children exist.
		createComponents();
		layoutComponents();
		addListeners();
		ComponentStyler.applyStyle(this);
		
	}

	/**
	 * Update the background colors.
	 */
	public void updateBackground()
	{
		// Copies the parent's background, so call it only after the panel is added to a container,
		// since getParent is null before then.
		setBackground(getParent().getBackground());
	}

	/**
	 * Set the object being customized.
	 *
	 * @param object The object to customize
	 */
	public void setObject( Object object )
	{
		// Expects a non-null ComponentDependency; the next lines read from it at once.
		dependency = (ComponentDependency) object;
		lowerBoundCustomizer.setVersion(dependency.getLowerBoundComponentVersion());
		upperBoundCustomizer.setVersion(dependency.getUpperBoundComponentVersion());
		updateFields();
	}

	/**
	 * Create the component objects.
	 *
	 */
	private void createComponents()
	{
		matchesKeyFileCheckBox		= new FormCheckBox(IAResourceBundle.getValue("Designer.Customizer.ComponentDependencyCustomizer.matchesKeyFile"));
		keyFileField				= new FormField();
		matchingReturnVariableField	= new FormField();
		returnVariableLabel			= new FormLabel(IAResourceBundle.getValue("Designer.Customizer.ComponentDependencyCustomizer.returnVariableName"));
		keyFileLabel				= new FormLabel(IAResourceBundle.getValue("Designer.Customizer.ComponentDependencyCustomizer.keyFile"));
		versionMatchLabel			= new FormLabel(IAResourceBundle.getValue("Designer.Customizer.ComponentDependencyCustomizer.versionMatch"));
		lowerBoundCustomizer		= new ComponentVersionCustomizer();
		versionAtLeastCheckBox		= new FormCheckBox(IAResourceBundle.getValue("Designer.Customizer.ComponentDependencyCustomizer.versionAtLeast"));
		upperBoundCustomizer		= new ComponentVersionCustomizer();
		versionAtMostCheckBox		= new FormCheckBox(IAResourceBundle.getValue("Designer.Customizer.ComponentDependencyCustomizer.versionAtMost"));
		stateVariableLabel			= new FormLabel(IAResourceBundle.getValue("Designer.Customizer.ComponentDependencyCustomizer.dependencyStateVariable"));
		failedMessageLabel			= new FormLabel(IAResourceBundle.getValue("Designer.Customizer.ComponentDependencyCustomizer.dependencyFailedMessage"));
		failedMessageVariableField	= new FormField();
		failedMessageField			= new FormField();

		// The return-variable and state-variable fields only display the names held by the
		// dependency; users cannot type into them.
		failedMessageVariableField.setEditable(false);
		matchingReturnVariableField.setEditable(false);
	}

	/**
	 * Layout the components.
	 *
	 */
	private void layoutComponents()
	{
		// separation is the grid row, raised after each logical row: 0 key-file label, 1 key-file
		// panel, 2 version panel, 3 return variable, 4 state variable, 5 failed message.
		int separation		= 0;

		int column0			= 0;
		int column1			= 1;
		int column2			= 2;
		int column3			= 3;

		// KeyFile stuff
		Insets keyFileLabelInsets		= new Insets(5, 10, 0, 0);
		Insets keyFileCheckBoxInsets	= new Insets(0, 5, 0, 0);
		Insets keyFieldInsets	= new Insets(0, 5, 0, 10);
		GridBagPanel keyFilePanel		= new GridBagPanel();
		addComponent(keyFileLabel, column0, separation, 1, 1, 0, keyFileLabelInsets, 17, 0.0D, 0.0D);
		keyFilePanel.setBackground(DesignerColors.panelBackground);
		separation++;
		keyFilePanel.addComponent(matchesKeyFileCheckBox, column0, 0, 1, 1, 2, keyFileCheckBoxInsets, 17, 0.0D, 0.0D);
		keyFilePanel.addComponent(keyFileField, column2, 0, 0, 1, 2, keyFieldInsets, 17, 1.0D, 0.0D);
		addComponent(keyFilePanel, column0, separation, 0, 1, 2, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);

		separation++;

		// Version check
		GridBagPanel versionPanel	= new GridBagPanel();

		// Both bound check boxes and their editors sit in columns 0 to 3 of one nested panel, so
		// at-least and at-most share row 2.
		versionPanel.addComponent(versionAtLeastCheckBox, column0, 0, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
		versionPanel.addComponent(lowerBoundCustomizer, column1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), 17, 1.0D, 0.0D);
		versionPanel.addComponent(versionAtMostCheckBox, column2, 0, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
		versionPanel.addComponent(upperBoundCustomizer, column3, 0, 0, 1, 0, new Insets(0, 5, 0, 0), 17, 1.0D, 0.0D);
		addComponent(versionPanel, column0, separation, 0, 1, 0, new Insets(0, 5, 0, 10), 17, 1.0D, 0.0D);

		versionPanel.setBackground(DesignerColors.panelBackground);

		separation++;

		// Return variable
		addComponent(returnVariableLabel, column0,		separation, 1, 1, 0, new Insets(5, 10, 0, 0), 18, 0.0D, 1.0D);
		addComponent(matchingReturnVariableField, column1,	separation, 0, 1, 2, new Insets(5, 5, 0, 10), 18, 1.0D, 1.0D);

		separation++;

		// Dependency state variable
		addComponent(stateVariableLabel, column0,	separation, 1, 1, 0, new Insets(5, 10, 0, 0), 18, 0.0D, 1.0D);
		addComponent(failedMessageVariableField, column1,	separation, 0, 1, 2, new Insets(5, 5, 0, 10), 18, 1.0D, 1.0D);

		separation++;

		// Failed message
		addComponent(failedMessageLabel, column0,	separation, 1, 0, 0, new Insets(5, 10, 0, 0), 18, 0.0D, 1.0D);
		addComponent(failedMessageField, column1,	separation, 0, 0, 2, new Insets(5, 5, 0, 10), 18, 1.0D, 1.0D);
	}

	/**
	 * Add listeners to the checkboxes and fields.
	 *
	 */
	private void addListeners()
	{
		// The four text fields report through handleFieldEvent and the three check boxes through
		// actionPerformed.
		matchingReturnVariableField.addFieldEntryListener(this);
		matchesKeyFileCheckBox.addActionListener(this);
		keyFileField.addFieldEntryListener(this);
		versionAtMostCheckBox.addActionListener(this);
		versionAtLeastCheckBox.addActionListener(this);
		failedMessageVariableField.addFieldEntryListener(this);
		failedMessageField.addFieldEntryListener(this);
	}

	/**
	 * Fires when a form field's text has been entered.
	 * @param ze The entry event.
	 */
	public void handleFieldEvent(FieldEntryEvent ze)
	{
		// Sends the entered text under the property name that matches the field; for example, an
		// entry in keyFileField becomes a keyFile change whose new value is that text. Events from
		// any other source are ignored.
		Object source = ze.getSource();

		if (source == matchingReturnVariableField)
		{
			((PropertyChangeManager) dependency.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(dependency, "matchingKeyFileReturnVariable", null, matchingReturnVariableField.getText()));
		}
		else if (source == keyFileField)
		{
			((PropertyChangeManager) dependency.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(dependency, "keyFile", null, keyFileField.getText()));
		}
		else if (source == failedMessageVariableField)
		{
			((PropertyChangeManager) dependency.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(dependency, "dependencyFailedMessageVariableName", null, failedMessageVariableField.getText()));
		}
		else if (source == failedMessageField)
		{
			((PropertyChangeManager) dependency.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(dependency, "dependencyFailedMessage", null, failedMessageField.getText()));
		}
	}

	/**
	 * Set the values in the fields in the panel (based on the options on the dependency).
	 */
	public void updateFields()
	{
		// With no dependency set, every control keeps its current state.
		if (dependency != null)
		{
			matchingReturnVariableField.setText(dependency.getMatchingKeyFileReturnVariable());

			boolean tmpBoolean = dependency.getMatchesKeyFile();
			matchesKeyFileCheckBox.setSelected(tmpBoolean);

			keyFileField.setText(dependency.getKeyFile());

			// The bounds are reloaded here as well, so calling updateFields on its own also
			// refreshes the version editors.
			lowerBoundCustomizer.setVersion(dependency.getLowerBoundComponentVersion());
			upperBoundCustomizer.setVersion(dependency.getUpperBoundComponentVersion());

			failedMessageField.setText(dependency.getDependencyFailedMessage());
			failedMessageVariableField.setText(dependency.getDependencyFailedMessageVariableName());

			// The enabled state of each bound editor and the selection of its check box come from
			// the same getter, so after a refresh the two always agree.
			upperBoundCustomizer.setEnabled(dependency.getChecksUpperBound());
			lowerBoundCustomizer.setEnabled(dependency.getChecksLowerBound());

			versionAtMostCheckBox.setSelected(dependency.getChecksUpperBound());
			versionAtLeastCheckBox.setSelected(dependency.getChecksLowerBound());
		}
	}

	/**
	 * Fires when a checkbox is clicked.
	 * @param ae The ActionEvent fired by the event.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		// Each check box sends its new selection as a Boolean property change. The two bound check
		// boxes first enable or disable their version editor, so the editor changes state before
		// the manager handles the event.
		Object source = ae.getSource();
		if (source == matchesKeyFileCheckBox)
		{
			((PropertyChangeManager) dependency.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(dependency, "matchesKeyFile", null, new Boolean(matchesKeyFileCheckBox.isSelected())));
		}
		else if (source == versionAtLeastCheckBox)
		{
			lowerBoundCustomizer.setEnabled(versionAtLeastCheckBox.isSelected());
			((PropertyChangeManager) dependency.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(dependency, "checksLowerBound", null, new Boolean(versionAtLeastCheckBox.isSelected())));
		}
		else if (source == versionAtMostCheckBox)
		{
			upperBoundCustomizer.setEnabled(versionAtMostCheckBox.isSelected());
			((PropertyChangeManager) dependency.getInstaller().getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(dependency, "checksUpperBound", null, new Boolean(versionAtMostCheckBox.isSelected())));
		}
	}

	/**
	 * Get the size of the panel; the height is fixed.
	 * @return The size of the panel.
	 */
	public Dimension getSize()
	{
		// The width comes from the layout as usual and only the height is replaced. For example, a
		// panel 600 pixels wide on macOS reports 600 by 275.
		Dimension currentSize = super.getSize();
		return new Dimension(currentSize.width, panelHeight);
	}

	/**
	 * Get the maximum size of the panel.
	 * @return The size of the panel.
	 */
	public Dimension getMaximumSize()
	{
		// Returns the same fixed-height size as getSize, so layouts cannot stretch or shrink this
		// panel vertically.
		return getSize();
	}

	/**
	 * Get the minimum size of the panel.
	 * @return The size of the panel.
	 */
	public Dimension getMinimumSize()
	{
		return getSize();
	}

	/**
	 * Get the preferred size of the panel.
	 * @return The size of the panel.
	 */
	public Dimension getPreferredSize()
	{
		return getSize();
	}
}
