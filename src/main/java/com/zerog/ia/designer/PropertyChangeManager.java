package com.zerog.ia.designer;

import com.zerog.ia.installer.Installer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Every edit the designer's screens make to the project goes through here: the event's source is the
 * edited object, its property name the property to write and its new value the value. The manager calls
 * "set" + the capitalised name on the source (so "buildWithVM" and "BuildWithVM" reach the same setter),
 * converting the value to the setter's parameter type where needed, and marks the project changed. An
 * event without a name only marks the project changed (the caller has already changed the object).
 */
public class PropertyChangeManager implements PropertyChangeListener {

	private Installer installer;

	public PropertyChangeManager(Installer installer) {
		this.installer = installer;
	}

	public void propertyChange(PropertyChangeEvent event) {
		String name = event.getPropertyName();
		// A null or empty name skips the setter, and the dirty flags below are the only effect.
		if (name != null && name.length() > 0) {
			if (isCurrentValue(event.getSource(), name, event.getNewValue())) {
				// a screen showing a value writes it back: the project has not changed
				return;
			}
			setProperty(event.getSource(), name, event.getNewValue());
		}
		// Reached for nameless events too, but not when the value was already current.
		installer.setDirtyFlags();
	}

	/** Whether the target's getter ("get" or "is" + the name) already answers the (plain) value. */
	private static boolean isCurrentValue(Object target, String name, Object value) {
		// Only plain values are compared. Null and any other value, such as a Vector or a project
		// object, are always written.
		if (target == null || !(value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character)) {
			return false;
		}
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		Method[] methods = target.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			// The first no-argument getter whose name matches without regard to case decides. The
			// value is converted to its return type first, so "5" matches an int getter answering
			// 5.
			if (m.getParameterTypes().length == 0 && (m.getName().equalsIgnoreCase("get" + cap) || m.getName().equalsIgnoreCase("is" + cap))) {
				try {
					Object current = m.invoke(target, new Object[0]);
					// A getter that answers null never counts as current, so the value is written.
					return current != null && current.equals(convert(value, m.getReturnType()));
				} catch (Exception e) {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Calls the one-argument setter "set" + name (first letter upper case; matched without regard to
	 * case when that fails) on the target.
	 */
	public static void setProperty(Object target, String name, Object value) {
		String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		// An exact-case match is tried first, so a setter that differs only in case is used only
		// when no name matches exactly.
		Method setter = findSetter(target.getClass(), setterName, value, false);
		if (setter == null) {
			setter = findSetter(target.getClass(), setterName, value, true);
		}
		if (setter == null) {
			throw new IllegalArgumentException("No property " + name + " on " + target.getClass().getName());
		}
		try {
			// Text that is not a number throws NumberFormatException from convert, which reaches
			// the caller as it is.
			setter.invoke(target, new Object[] { convert(value, setter.getParameterTypes()[0]) });
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e.toString());
		} catch (InvocationTargetException e) {
			Throwable cause = e.getTargetException();
			// Runtime exceptions from the setter reach the caller unwrapped; checked ones become
			// IllegalArgumentException.
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new IllegalArgumentException(cause.toString());
		}
	}

	private static Method findSetter(Class type, String setterName, Object value, boolean ignoreCase) {
		Method[] methods = type.getMethods();
		Method found = null;
		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			boolean sameName = ignoreCase ? m.getName().equalsIgnoreCase(setterName) : m.getName().equals(setterName);
			if (!sameName || m.getParameterTypes().length != 1) {
				continue;
			}
			Class param = wrapper(m.getParameterTypes()[0]);
			// A null value, or one already of the parameter type (primitives taken as their
			// wrappers), picks this overload at once. Otherwise the first same-named setter is
			// kept so the value can be converted for it.
			if (value == null || param.isInstance(value)) {
				return m;
			}
			if (found == null) {
				found = m;
			}
		}
		return found;
	}

	private static Class wrapper(Class type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == Boolean.TYPE) {
			return Boolean.class;
		} else if (type == Integer.TYPE) {
			return Integer.class;
		} else if (type == Long.TYPE) {
			return Long.class;
		} else if (type == Double.TYPE) {
			return Double.class;
		} else if (type == Float.TYPE) {
			return Float.class;
		} else if (type == Short.TYPE) {
			return Short.class;
		} else if (type == Byte.TYPE) {
			return Byte.class;
		}
		// Any primitive not listed above maps to Character.
		return Character.class;
	}

	/**
	 * The value as the given parameter type: numbers, booleans and strings are converted into each
	 * other; anything else is passed as it is.
	 */
	static Object convert(Object value, Class type) {
		Class target = wrapper(type);
		if (value == null) {
			if (!type.isPrimitive()) {
				return null;
			}
			// Null for a primitive parameter becomes false for boolean and 0 for number types.
			value = type == Boolean.TYPE ? (Object) Boolean.FALSE : (Object) "0";
		}
		if (target.isInstance(value)) {
			return value;
		}
		String text = value.toString().trim();
		// A String target gets the untrimmed text.
		if (target == String.class) {
			return value.toString();
		} else if (target == Boolean.class) {
			// Only "true", in any case, gives true; "yes" or "1" give false.
			return Boolean.valueOf(text);
		} else if (value instanceof Number || target.getSuperclass() == Number.class) {
			// Empty text counts as 0. Integer targets truncate, so "2.9" gives 2, and short and
			// byte wrap, so 300 gives 44 as a byte.
			Number number = value instanceof Number ? (Number) value : (Number) Double.valueOf(text.length() == 0 ? "0" : text);
			if (target == Integer.class) {
				return new Integer(number.intValue());
			} else if (target == Long.class) {
				return new Long(number.longValue());
			} else if (target == Double.class) {
				return new Double(number.doubleValue());
			} else if (target == Float.class) {
				return new Float(number.floatValue());
			} else if (target == Short.class) {
				return new Short(number.shortValue());
			} else if (target == Byte.class) {
				return new Byte(number.byteValue());
			}
		}
		// Any other pairing passes the value unchanged; a mismatch then surfaces as the
		// IllegalArgumentException from Method.invoke.
		return value;
	}
}
