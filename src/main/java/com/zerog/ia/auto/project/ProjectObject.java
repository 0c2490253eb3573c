package com.zerog.ia.auto.project;

import com.zerog.ia.designer.build.ProjAutoRuntimeFacade;

/**
 * Base of every object of a project that is saved to a project file: each has a unique reference
 * id, made when the object is made and replaced by the file's id when it is loaded.
 */
public abstract class ProjectObject implements Referenceable {

	/**
	 * Every new object gets a fresh id; loading a file then overwrites it through setReferenceID.
	 */
	private String referenceID = ProjAutoRuntimeFacade.generateSUID();

	public String getReferenceID() {
		return referenceID;
	}

	/**
	 * Ids must stay unique in a project, because the file refers to objects by them.
	 */
	public void setReferenceID(String id) {
		referenceID = id;
	}
}
