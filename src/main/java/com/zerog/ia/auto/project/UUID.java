package com.zerog.ia.auto.project;

/**
 * A unique id in its text form, as a project file holds it.
 */
public final class UUID {

	private String value;

	public UUID(String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}

	public boolean equals(Object o) {
		// Equal when the texts are equal; a UUID made from null throws here and in hashCode.
		return (o instanceof UUID) && value.equals(((UUID) o).value);
	}

	public int hashCode() {
		return value.hashCode();
	}
}
