/*
 * Adds a row for the HP-UX package name to the native-package customizer, backed by an
 * InstallHPUXPackage action. addOptionRows creates the field, setup() fills it from the action,
 * and handleChange writes edits back. An empty or whitespace-only name is shown as hint-coloured
 * placeholder text instead of blank text.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallHPUXPackage;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ColorScheme;
import unnamed.FieldEvent;
import unnamed.FieldLabel;
import unnamed.FieldListener;
import unnamed.Fonts;
import unnamed.InputField;

public class AInstallHPUXPackage extends AInstallNativePackage implements FieldListener, ActionListener
{
	private InputField packageNameField;


	public AInstallHPUXPackage()
	{
		super( IAResourceBundle.getValue( "Designer.Customizer.AInstallHPUXPackage.visualName" ) );
	}



	/**
	 * Places the label and field on the given grid row and returns the next free row, so the
	 * caller can keep stacking rows. For example, row 3 goes in, both widgets sit on row 3, and 4
	 * is returned.
	 */
	public int addOptionRows( int row )
	{
		FieldLabel packageNameLabel = new FieldLabel( IAResourceBundle.getValue( "Designer.Customizer.AInstallHPUXPackage.packageName" ) );

		this.packageNameField = new InputField();

		packageNameLabel.setFont( Fonts.standard );
		packageNameField.setFont( Fonts.standard );

		packageNameField.addFieldListener( this );

		super.panel.addComponent( packageNameLabel, 0, row, 1, 1, GridBagConstraints.NONE, new Insets( 5, 5, 0, 5 ), GridBagConstraints.WEST, 0, 0 );
		super.panel.addComponent( packageNameField, 1, row++, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets( 5, 5, 0, 5 ), GridBagConstraints.WEST, 1, 0 );

		return row;
	}




	public void setup()
	{
		super.setup();

		// packageNameField is created in addOptionRows, so that method must have run before
		// setup(), or this dereference fails.
		if( buildLayout().getPackageName().trim().length() == 0 )
		{
			packageNameField.setForeground( ColorScheme.getHintColor() );
			packageNameField.setText( IAResourceBundle.getValue( "Designer.Customizer.AInstallHPUXPackage.noPackageName" ) );
		}
		else
		{
			packageNameField.setForeground( ColorScheme.getTextColor() );
			packageNameField.setText( buildLayout().getPackageName() );
		}
	}


	public void handleChange( FieldEvent event )
	{
		super.handleChange( event );

		if( event.getSource() == this.packageNameField )
		{
			// The raw field text is stored first, then checked after trimming.
			updateProperty( buildLayout(), "packageName", buildLayout().getPackageName(), packageNameField.getText() );

			if( buildLayout().getPackageName().trim().length() == 0 )
			{
				// show the placeholder only while the user is not typing
				if( !packageNameField.hasFocus() )
				{
					packageNameField.setForeground(ColorScheme.getHintColor());
					packageNameField.setText( IAResourceBundle.getValue( "Designer.Customizer.AInstallHPUXPackage.noPackageName" ) );
				}

				// Normalises a whitespace-only name such as "  " to the empty string, so the
				// stored value and the placeholder test agree.
				updatePropertyChecked( buildLayout(), "packageName", buildLayout().getPackageName(), "", true );
			}
			else
			{
				packageNameField.setForeground( ColorScheme.getTextColor() );
			}
			return;
		}
	}

	public String getDefaultFileText()
	{
		return IAResourceBundle.getValue( "Designer.Customizer.AInstallHPUXPackage.noBundledFileSelected" );
	}

	public String getChooseTitle()
	{
		return IAResourceBundle.getValue( "Designer.Customizer.AInstallHPUXPackage.chooseTitle" );
	}

	public void actionPerformed( ActionEvent ae )
	{
		super.actionPerformed( ae );
	}

	/**
	 * Returns the current action cast to InstallHPUXPackage. If the customizer is attached to
	 * another action type, the cast throws ClassCastException.
	 */
	private InstallHPUXPackage buildLayout()
	{
		return (InstallHPUXPackage) getAction();
	}
}
