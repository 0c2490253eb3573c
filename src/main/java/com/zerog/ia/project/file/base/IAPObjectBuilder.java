package com.zerog.ia.project.file.base;

import com.zerog.ia.project.file.base.properties.IAPPropertyBuilder;

import java.util.Enumeration;

/**
 * The reader's view of one object of a project file ({@link IAPReader}). The reader sets the class
 * name, id and factory id from the object's element, and appends one
 * {@code properties.IAPPropertyFactory} per property, visual child, install child and rule to the
 * {@code properties.IAPVectorBuilder}s returned by {@code getProperties()},
 * {@code getVisualChildren()}, {@code getInstallChildren()} and {@code getRules()}. An element
 * with an id and no class is a reference to the object of that id written earlier in the file.
 * {@code create()} makes the object once the whole file is read.
 */
public interface IAPObjectBuilder extends IAPPropertyBuilder {

	public Object getParent();

	/**
	 * This is not called for a reference element, which has only an id.
	 */
	public void setObjectClassName(String className);

	/**
	 * The reader casts this and the other three lists to IAPVectorBuilder and adds to them, so
	 * return the builder that is kept.
	 */
	public Enumeration getProperties();

	public Enumeration getVisualChildren();

	public Enumeration getInstallChildren();

	public String getObjectID();

	public void setObjectID(String id);

	public void setFactoryID(String id);

	public void setRulesLogicalOperation(String operation);

	public Enumeration getRules();
}
