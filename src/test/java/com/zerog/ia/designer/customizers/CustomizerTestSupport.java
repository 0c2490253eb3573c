package com.zerog.ia.designer.customizers;

import java.lang.reflect.Field;

import javax.swing.text.JTextComponent;

/** Reaches a customizer's own widgets, as the user's edits would. */
class CustomizerTestSupport {

	static Object widget(Object customizer, String name) throws Exception {
		// Walks up from the runtime class because getDeclaredField sees only the fields that one
		// class declares, so a widget declared in a superclass is found there.
		for (Class c = customizer.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(customizer);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// Reached only when no class in the chain declares the field.
		throw new NoSuchFieldException(name);
	}

	/** Replaces a text field's text as typing would (a program's setText tells no listener). */
	static void type(Object customizer, String field, String text) throws Exception {
		JTextComponent component = (JTextComponent) widget(customizer, field);
		component.selectAll();
		component.replaceSelection(text);
	}
}
