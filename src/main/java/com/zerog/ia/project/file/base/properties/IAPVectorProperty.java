package com.zerog.ia.project.file.base.properties;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A property whose value is a list; each element is written by its own kind (text, object, list or
 * null), see {@link IAPPropertyFactory#create(String, Object)}.
 */
public class IAPVectorProperty extends IAPProperty {

	public IAPVectorProperty(Enumeration elements) {
		this(null, elements);
	}

	public IAPVectorProperty(String name, Enumeration elements) {
		super(name, toVector(elements));
	}

	public Enumeration elements() {
		return ((Vector) getValue()).elements();
	}

	/**
	 * The elements are copied at construction. A null enumeration gives an empty list.
	 */
	private static Vector toVector(Enumeration elements) {
		Vector v = new Vector();
		while (elements != null && elements.hasMoreElements()) {
			v.add(elements.nextElement());
		}
		return v;
	}
}
