package com.zerog.ia.auto.project;

/**
 * An object of a project that others can refer to by its reference id; a project file writes the
 * object once under that id and refers to it by the id after that.
 */
public interface Referenceable {

	/**
	 * The id must be unique in a project, because other objects in the file refer to this one by
	 * it.
	 */
	public String getReferenceID();

	public void setReferenceID(String id);
}
