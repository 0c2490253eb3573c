package com.zerog.registry;

/**
 * The unique id of an installed component or product in the install registry.
 */
public class UUID {

	private final java.util.UUID value;

	private UUID(java.util.UUID value) {
		this.value = value;
	}

	/** Reads the hyphenated text form, such as 1f1210ad-1ed8-11b2-bf19-f87e86adb9e4. */
	public static UUID fromString(String text) {
		// Throws IllegalArgumentException for text not in the hyphenated form.
		return new UUID(java.util.UUID.fromString(text));
	}

	public static UUID parse(String text) {
		return fromString(text);
	}

	/** A new, random id. */
	public static UUID generate() {
		return new UUID(java.util.UUID.randomUUID());
	}

	public String toString() {
		return value.toString();
	}

	public boolean equals(Object o) {
		// This is equal only to this wrapper type, never to a java.util.UUID of the same value.
		return (o instanceof UUID) && value.equals(((UUID) o).value);
	}

	public int hashCode() {
		return value.hashCode();
	}
}
