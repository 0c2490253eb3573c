package com.zerog.ia.project.file.base;

import java.util.Enumeration;

/**
 * The writer's view of one object of a project ({@link IAPGenerator}).
 * <ul>
 * <li>{@code getObjectClassName()}: the class name written into the file; null for an object that
 * cannot be written.</li>
 * <li>{@code getObjectID()}: the object's id; null for a value object (Color, Font) that is written
 * in full each time. An object with an id is written in full once and as a reference after that.
 * </li>
 * <li>{@code getFactoryID()}: an optional id by which the reader fetches a shared object (a folder)
 * instead of building one; null if none.</li>
 * <li>{@code getProperties()}: the {@code properties.IAPProperty} values to write.</li>
 * <li>{@code getVisualChildren()}, {@code getInstallChildren()}, {@code getRules()}: the child
 * objects of the two trees and the rules; {@code getRulesLogicalOperation()} is written with the
 * rules.</li>
 * </ul>
 */
public interface IAPObjectWrapper {

	public IAPObjectWrapper getParent();

	public String getObjectClassName();

	public String getFactoryID();

	/**
	 * When this is null and the class name is not, the generator sets a fresh id and reads it
	 * again. Ignoring that id keeps a value object.
	 */
	public String getObjectID();

	public void setObjectID(String id);

	public Enumeration getProperties();

	public String getRulesLogicalOperation();

	/**
	 * This is called for every object written in full and must not return null.
	 */
	public Enumeration getRules();

	public boolean hasVisualChildren();

	public Enumeration getVisualChildren();

	public boolean hasInstallChildren();

	public Enumeration getInstallChildren();
}
