package com.zerog.ia.project.file.base.properties;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Makes properties.
 * <p>
 * Writing: {@link #create(String, Object)} picks the kind of a value. Lists (a Collection, an
 * Enumeration) become an {@link IAPVectorProperty}; text-like values (String, numbers, Boolean,
 * Character, and constants of an enum that implements no interface of its own, written with their
 * {@code toString()}) become an {@link IAPPrimitiveProperty}; anything else is an object,
 * {@link IAPObjectProperty}.
 * <p>
 * Reading: the reader makes one factory per property or list element, sets its value (the text, or
 * the builder of an object or list) and {@link #create()} gives the property.
 */
public class IAPPropertyFactory {

	private String name;
	private Object value;

	public IAPPropertyFactory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public IAPProperty create() {
		// Object builders and vector builders both become an object property; text and null become
		// a primitive.
		if (value instanceof IAPPropertyBuilder) {
			return new IAPObjectProperty(name, value);
		}
		return new IAPPrimitiveProperty(name, value);
	}

	public static IAPProperty create(String name, Object value) {
		// The collection's elements are copied into the property at once, so later changes to the
		// collection do not show.
		if (value instanceof Collection) {
			return new IAPVectorProperty(name, Collections.enumeration((Collection) value));
		} else if (value instanceof Enumeration) {
			// The enumeration is drained here, so the caller cannot walk it again.
			return new IAPVectorProperty(name, (Enumeration) value);
		} else if (isPrimitive(value)) {
			return new IAPPrimitiveProperty(name, value);
		}
		// Null also lands here, but the generator writes <null/> before asking.
		return new IAPObjectProperty(name, value);
	}

	public static boolean isPrimitive(Object value) {
		if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
			return true;
		}
		// A plain enum constant is a value; an enum that implements interfaces (a folder that can be
		// referred to) is an object.
		return value instanceof Enum && ((Enum) value).getDeclaringClass().getInterfaces().length == 0;
	}
}
