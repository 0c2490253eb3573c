package com.zerog.ia.project.file.base.properties;

/**
 * A property written as text: the value's {@code toString()}.
 */
public class IAPPrimitiveProperty extends IAPProperty {

	/**
	 * When read back, the value is a String or null, whatever type it was written from.
	 */
	public IAPPrimitiveProperty(String name, Object value) {
		super(name, value);
	}
}
