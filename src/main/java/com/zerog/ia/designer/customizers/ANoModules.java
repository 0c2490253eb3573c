/*
 * Shows a titled customizer with no fields; setObject and setup ignore all input.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

public class ANoModules extends ActionDashboard {
	public ANoModules() {
		super(IAResourceBundle.getValue("Designer.Customizer.ANoModules"));
	}
	public void setObject(Object object) {
	}
	public void setup() {
	}

}
