/*
 * Edits a ComponentVersion as four numeric fields separated by dot labels in one grid row.
 * setVersion keeps the version object and fills the fields. Any entry in a field parses all four
 * fields back into that same object, then fires a componentVersion property change carrying the
 * object as the new value.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.util.ComponentVersion;

import java.awt.Insets;

import unnamed.ComponentStyler;
import unnamed.CustomizerComponent;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.FieldEntryEvent;
import unnamed.FieldEntryListener;
import unnamed.FormField;
import unnamed.FormLabel;
import unnamed.GridBagPanel;

/**
 * The ComponentVersionCustomizer customizes the version of a component in the following way:
 * <P><CENTER><CODE>majorversion.minorversion.revision.subrevision</CODE></CENTER>
 * </P>
 * <P>where the version parts are text fields and the dots are labels.
 */
public class ComponentVersionCustomizer extends GridBagPanel implements FieldEntryListener, CustomizerComponent
{
	private FormLabel	majorSeparatorLabel;
	private FormLabel	minorSeparatorLabel;
	private FormLabel	revisionSeparatorLabel;
	private FormField			majorField;
	private FormField			minorField;
	private FormField			revisionField;
	private FormField			subrevisionField;

	/**
	 * Edited in place. handleFieldEvent writes into it without a null check, so a version must be
	 * set before the user enters text.
	 */
	private ComponentVersion	componentVersion = null;

	/**
	 * Instantiate a new ComponentVersionCustomizer.
	 */
	public ComponentVersionCustomizer()
	{
		super();
		setFont(DesignerFonts.defaultFont);
		initFields();
		layoutFields();
		addListeners();
		ComponentStyler.applyStyle(this);
	}

	public void setVersion(ComponentVersion cv)
	{
		componentVersion = cv;
		// A null version leaves the fields showing their previous text.
		if (componentVersion != null)
		{
			setFieldText(cv.getVersionMajor(), majorField);
			setFieldText(cv.getVersionMinor(), minorField);
			setFieldText(cv.getVersionRevision(), revisionField);
			setFieldText(cv.getVersionSubrevision(), subrevisionField);
		}
	}

	private void setFieldText(int n, FormField field)
	{
		// Writes the decimal form of n; for example, 12 becomes "12".
		Integer i = new Integer(n);
		String s = i.toString();
		field.setText(s);
	}

	private void initFields()
	{
		setBackground(DesignerColors.panelBackground);

		majorSeparatorLabel		= new FormLabel(".");
		minorSeparatorLabel		= new FormLabel(".");
		revisionSeparatorLabel	= new FormLabel(".");
		majorField				= new FormField(3);
		minorField				= new FormField(3);
		revisionField			= new FormField(3);
		subrevisionField		= new FormField(3);

		// parseField still falls back to 0 for any text Integer.valueOf rejects, such as an empty
		// field.
		majorField.setNumericOnly(true);
		minorField.setNumericOnly(true);
		revisionField.setNumericOnly(true);
		subrevisionField.setNumericOnly(true);
	}

	private void layoutFields()
	{
		int separation = 0;
		int fieldSeparation = 3;

		int column0 = 0;
		int column1 = 1;
		int column2 = 2;
		int column3 = 3;
		int column4 = 4;
		int column5 = 5;
		int column6 = 6;

		// Fields sit in columns 0, 2, 4 and 6, with dot labels in columns 1, 3 and 5; only the
		// first field gets the wider left inset.
		addComponent(majorField, column0, separation, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
		addComponent(majorSeparatorLabel, column1, separation, 1, 1, 0, new Insets(5, fieldSeparation, 0, 0), 16, 0.0D, 0.0D);
		addComponent(minorField, column2, separation, 1, 1, 0, new Insets(5, fieldSeparation, 0, 0), 17, 0.0D, 0.0D);
		addComponent(minorSeparatorLabel, column3, separation, 1, 1, 0, new Insets(5, fieldSeparation, 0, 0), 16, 0.0D, 0.0D);
		addComponent(revisionField, column4, separation, 1, 1, 0, new Insets(5, fieldSeparation, 0, 0), 17, 0.0D, 0.0D);
		addComponent(revisionSeparatorLabel, column5, separation, 1, 1, 0, new Insets(5, fieldSeparation, 0, 0), 16, 0.0D, 0.0D);
		addComponent(subrevisionField, column6, separation, 0, 1, 0, new Insets(5, fieldSeparation, 0, 0), 17, 0.0D, 0.0D);
	}

	private void addListeners()
	{
		majorField.addFieldEntryListener(this);
		minorField.addFieldEntryListener(this);
		revisionField.addFieldEntryListener(this);
		subrevisionField.addFieldEntryListener(this);
	}

	/**
	 * Set the version via the fields.
	 */
	public void handleFieldEvent(FieldEntryEvent ze)
	{
		// An entry in any field saves all four fields, not just the one edited. The old value
		// passed is null.
		Object source = ze.getSource();
		if ((source == majorField) || (source == minorField) || (source == revisionField) || (source == subrevisionField))
		{
			saveToVersion();
			firePropertyChange("componentVersion", null, componentVersion);
		}
	}

	/**
	 * Empty text, spaces or a value beyond int range each yield 0; for example, "7" gives 7 and ""
	 * gives 0.
	 */
	private int parseField(FormField field)
	{
		String s = field.getText();
		try
		{
			Integer i = Integer.valueOf(s);
			return i.intValue();
		}
		catch (NumberFormatException nfe)
		{
			return 0;
		}
	}

	/**
	 * For example, fields showing 2, blank, 5 and 1 save as 2.0.5.1.
	 */
	private void saveToVersion()
	{
		componentVersion.setVersionMajor(parseField(majorField));
		componentVersion.setVersionMinor(parseField(minorField));
		componentVersion.setVersionRevision(parseField(revisionField));
		componentVersion.setVersionSubrevision(parseField(subrevisionField));
	}

	/**
	 * Set the fields to either enabled or disabled.
	 * @param enabled True if fields should be enabled.
	 */
	public void setEnabled(boolean enabled)
	{
		// Does not call super, so only the four fields change state and the dot labels stay as
		// they are.
		majorField.setEnabled(enabled);
		minorField.setEnabled(enabled);
		revisionField.setEnabled(enabled);
		subrevisionField.setEnabled(enabled);
	}
}
