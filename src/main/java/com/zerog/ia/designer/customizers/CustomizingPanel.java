/*
 * Base for designer panels that are given the object to edit through setObject.
 */
package com.zerog.ia.designer.customizers;

import unnamed.GridBagPanel;

public abstract class CustomizingPanel extends GridBagPanel
{
	abstract public void setObject(Object customizableObject);
}
