package com.zerog.ia.project.file.base.properties;

/**
 * A property whose value is an object, written as an object element of its own (or as a reference
 * to it when it was written before).
 */
public class IAPObjectProperty extends IAPProperty {

	/**
	 * The name is null for list elements and child objects.
	 */
	public IAPObjectProperty(String name, Object value) {
		super(name, value);
	}
}
