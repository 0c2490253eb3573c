package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.beans.PropertyChangeListener;

/**
 * A dashboard that indicates that no rule has been set.
 */
public class RNone extends RuleDashboard {
	/**
	 * Instantiates this dashboard.
	 */
	public RNone() {
		super(IAResourceBundle.getValue("Designer.Customizer.RNone.noRule"));//$NON-NLS-1$
	}
	/**
	 * There is no rule to customize, so any object passed in is ignored.
	 */
	public void setObject(Object object){}
	public void setup(){}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Only one listener is held, so adding a second replaces the first. Removal clears it
		// whatever listener is passed.
		super.changeListener = listener;
	}
	
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		super.changeListener = null;
	}
}
