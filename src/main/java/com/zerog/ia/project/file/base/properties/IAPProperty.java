package com.zerog.ia.project.file.base.properties;

/**
 * A named value of a project object. On writing: {@link IAPPrimitiveProperty} (written as text),
 * {@link IAPObjectProperty} (an object, written through the generator's object factory) or
 * {@link IAPVectorProperty} (a list of values). On reading the value of a primitive is its
 * {@code String} text, and the value of an object or a vector is an {@link IAPPropertyBuilder}.
 */
public abstract class IAPProperty {

	private String name;
	private Object value;

	/**
	 * Both fields are fixed at construction. The name is null for list entries and child objects,
	 * and the value is null where the file holds <null/>.
	 */
	protected IAPProperty(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
