package com.zerog.ia.project.file.base.properties;

import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The entries read for a list: one {@link IAPPropertyFactory} per element, in file order. As an
 * {@code Enumeration} it walks those entries; {@code create()} makes the list of their values
 * (text for a primitive, the made object or list otherwise).
 */
public class IAPVectorBuilder implements Enumeration, IAPPropertyBuilder {

	private Vector<IAPPropertyFactory> objects = new Vector<IAPPropertyFactory>();
	/**
	 * This is the cursor of the Enumeration view and only moves forward, so the entries can be
	 * walked once. create() and getObjects() do not use it.
	 */
	private int next = 0;

	public IAPVectorBuilder() {
	}

	public void add(IAPPropertyFactory entry) {
		objects.add(entry);
	}

	public List<IAPPropertyFactory> getObjects() {
		// This is the live list, not a copy, so additions show in create() and in the enumeration.
		return objects;
	}

	public boolean hasMoreElements() {
		return next < objects.size();
	}

	public Object nextElement() {
		if (next >= objects.size()) {
			throw new NoSuchElementException();
		}
		return objects.get(next++);
	}

	public Object create() {
		Vector result = new Vector();
		for (IAPPropertyFactory entry : objects) {
			Object value = entry.create().getValue();
			if (value instanceof IAPPropertyBuilder) {
				value = ((IAPPropertyBuilder) value).create();
			}
			result.add(value);
		}
		return result;
	}
}
