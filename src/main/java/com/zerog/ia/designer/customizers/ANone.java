package com.zerog.ia.designer.customizers;

/**
 * Dashboard shown when nothing is selected; it displays only the title it is given.
 */
public class ANone extends ActionDashboard {
	public ANone(String title) {
		super(title);
	}

	/**
	 * Ignores the selected object, since there is nothing to edit.
	 */
	public void setObject(Object object) {
	}

	/**
	 * There is nothing to load, since setObject keeps no object.
	 */
	public void setup() {
	}
}
