package com.zerog.ia.installer;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Copies a piece of the model: a new object of the same class with the same property values (read and
 * written through each property's getter and setter). Vectors are copied, their elements shared; the
 * pieces' tree links are not properties and are not copied.
 */
class ModelCopier {

	static Object copy(Object original) {
		try {
			// Needs a public no-argument constructor; any failure becomes an
			// IllegalStateException.
			Object copy = original.getClass().newInstance();
			// Object as the stop class leaves out getClass.
			BeanInfo info = Introspector.getBeanInfo(original.getClass(), Object.class);
			PropertyDescriptor[] properties = info.getPropertyDescriptors();
			for (int i = 0; i < properties.length; i++) {
				Method getter = properties[i].getReadMethod();
				Method setter = properties[i].getWriteMethod();
				// Properties without both accessors, and visual*, installer, rulesVector and
				// referenceID, keep the copy's own values.
				if (getter == null || setter == null || properties[i].getName().startsWith("visual")
						|| properties[i].getName().equals("installer") || properties[i].getName().equals("rulesVector") || properties[i].getName().equals("referenceID")) {
					continue;
				}
				Object value = getter.invoke(original, new Object[0]);
				if (value instanceof Vector) {
					// A new Vector, its elements shared with the original.
					value = new Vector((Vector) value);
				}
				setter.invoke(copy, new Object[] { value });
			}
			return copy;
		} catch (Exception e) {
			throw new IllegalStateException("Can not copy " + original.getClass().getName() + ": " + e);
		}
	}
}
