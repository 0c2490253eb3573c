/*
 * Builds a customizer panel titled "Install File" that holds a single AFileActionGeneral stretched
 * over the whole grid, and setup() asks that panel to reload its values from the action. The
 * listener add and remove methods forward to changeSupport only when it is non-null. Nothing in
 * this class assigns that field, so listeners are ignored unless other code sets it.
 */
package com.zerog.ia.designer.customizers;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.Fonts;
import unnamed.PanelUtil;

public class AInstallFile extends ActionDashboard
{

	public PropertyChangeSupport changeSupport = null;

	public AFileActionGeneral generalAction;

	public AInstallFile()
	{
		super("Install File");

		setFont( Fonts.standard );

		this.generalAction = new AFileActionGeneral(this );

		super.panel.addComponent( this.generalAction, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0,0,0,0), GridBagConstraints.CENTER, 1.0, 1.0 );

		PanelUtil.finishLayout( super.panel );
	}

	public void addPropertyChangeListener( PropertyChangeListener pl )
	{
		if( changeSupport != null )
		{
			changeSupport.addPropertyChangeListener( pl );
		}
	}
	public void removePropertyChangeListener( PropertyChangeListener pl )
	{
		if( changeSupport != null )
		{
			changeSupport.removePropertyChangeListener( pl );
		}
	}
	public void propertyChange( PropertyChangeEvent evt )
	{
	}

	public void setup()
	{
		this.generalAction.refreshFromAction();
	}
}
