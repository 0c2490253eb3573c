/*
 * Collects, while a project file is read, one object's class name, ids, properties, children and
 * rules, then turns them into the object on create(). Made objects are stored under their id in
 * the factory's readObjects map, so later entries that name only that id get the same instance.
 * Properties go through PropertyChangeManager.setProperty; children and rules are built from their
 * own list builders and attached in file order.
 */
package com.zerog.ia.installer.file;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.project.file.base.IAPObjectBuilder;
import com.zerog.ia.project.file.base.properties.IAPProperty;
import com.zerog.ia.project.file.base.properties.IAPPropertyBuilder;
import com.zerog.ia.project.file.base.properties.IAPPropertyFactory;
import com.zerog.ia.project.file.base.properties.IAPVectorBuilder;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The reader's view of an object of the model: collects what the file says of it, then makes it
 * ({@link #create()}): a magic folder by its factory id, a reference by its id, a colour, font or
 * file from its properties, anything else as a new object of its class with its properties set
 * through their setters ("set" + the name, the text converted to the setter's type), its visual and
 * install children added and its rules added.
 */
public class InstallerObjectBuilder implements IAPObjectBuilder {

	private InstallerObjectFactory factory;
	private Object parent;
	private String className;
	private String objectID;
	private String factoryID;
	private IAPVectorBuilder properties = new IAPVectorBuilder();
	private IAPVectorBuilder visualChildren = new IAPVectorBuilder();
	private IAPVectorBuilder installChildren = new IAPVectorBuilder();
	private IAPVectorBuilder rules = new IAPVectorBuilder();
	private String rulesLogicalOperation;
	/**
	 * Caches the result so a second create() returns the same instance; Color, Font, File and id
	 * references are not cached.
	 */
	private Object created;

	public InstallerObjectBuilder(InstallerObjectFactory factory, Object parent) {
		this.factory = factory;
		this.parent = parent;
	}

	public Object getParent() {
		return parent;
	}

	public void setObjectClassName(String className) {
		this.className = className;
	}

	public Enumeration getProperties() {
		return properties;
	}

	public Enumeration getVisualChildren() {
		return visualChildren;
	}

	public Enumeration getInstallChildren() {
		return installChildren;
	}

	public Enumeration getRules() {
		return rules;
	}

	public String getObjectID() {
		return objectID;
	}

	public void setObjectID(String id) {
		objectID = id;
	}

	public void setFactoryID(String id) {
		factoryID = id;
	}

	public void setRulesLogicalOperation(String operation) {
		rulesLogicalOperation = operation;
	}

	public Object create() {
		if (created != null) {
			return created;
		}
		if (factoryID != null) {
			created = MagicFolder.get(Integer.parseInt(factoryID.trim()));
			// Registered before its properties are set, so a property whose value refers back to
			// this id finds the object instead of failing the lookup below.
			register();
			setProperties(created);
			return created;
		}
		// No class name means the entry only points at an object read earlier under the same id; a
		// forward reference throws.
		if (className == null) {
			Object referenced = factory.readObjects.get(objectID);
			if (referenced == null) {
				throw new IllegalStateException("The project file refers to '" + objectID + "' before it defines it.");
			}
			return referenced;
		}
		if (className.equals("java.awt.Color")) {
			// The rgb text is one packed int with alpha, e.g. -16777216 is 0xFF000000, opaque
			// black; with no rgb property the value is 0, fully transparent black.
			return new Color(Integer.parseInt(text("rgb", "0")), true);
		} else if (className.equals("java.awt.Font")) {
			// Missing properties default to family Dialog, style 0 and size 12; style and size
			// must parse as integers.
			return new Font(text("family", "Dialog"), Integer.parseInt(text("style", "0")), Integer.parseInt(text("size", "12")));
		} else if (className.equals("java.io.File")) {
			return new File(text("path", ""));
		}
		try {
			// Needs an accessible no-argument constructor; any failure is rethrown as
			// IllegalStateException naming the class.
			created = Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("The project file holds an object of class " + className + ", which can not be made: " + e);
		}
		register();
		if (created instanceof InstallPiece && objectID != null) {
			((InstallPiece) created).setReferenceID(objectID);
		}
		setProperties(created);
		if (created instanceof InstallPiece) {
			InstallPiece piece = (InstallPiece) created;
			// Visual children, then install children, then rules, each in file order; an item that
			// is not an InstallPiece, or a Rule for the rules, makes the cast throw
			// ClassCastException.
			Vector children = values(visualChildren);
			for (int i = 0; i < children.size(); i++) {
				piece.addVisualChild((InstallPiece) children.elementAt(i));
			}
			children = values(installChildren);
			for (int i = 0; i < children.size(); i++) {
				piece.addInstallChild((InstallPiece) children.elementAt(i));
			}
			children = values(rules);
			for (int i = 0; i < children.size(); i++) {
				piece.addRule((Rule) children.elementAt(i));
			}
			// A blank or missing operation leaves the piece's own setting; otherwise the trimmed
			// text is passed.
			if (rulesLogicalOperation != null && rulesLogicalOperation.trim().length() > 0) {
				piece.setRulesLogicalOperation(rulesLogicalOperation.trim());
			}
		}
		return created;
	}

	private void register() {
		if (objectID != null) {
			factory.readObjects.put(objectID, created);
		}
	}

	private void setProperties(Object target) {
		for (int i = 0; i < properties.getObjects().size(); i++) {
			IAPPropertyFactory entry = (IAPPropertyFactory) properties.getObjects().get(i);
			IAPProperty property = entry.create();
			Object value = property.getValue();
			if (value instanceof IAPPropertyBuilder) {
				value = ((IAPPropertyBuilder) value).create();
			}
			try {
				// Only IllegalArgumentException is caught: that setting is reported on standard
				// error and the rest are still applied; other exceptions stop create().
				PropertyChangeManager.setProperty(target, property.getName(), value);
			} catch (IllegalArgumentException e) {
				// a setting this version of the model does not have (or can not take): left out
				System.err.println("Project file: " + e.getMessage() + "; left out.");
			}
		}
	}

	/** The made values of a list of children, in order. */
	private static Vector values(IAPVectorBuilder list) {
		return (Vector) list.create();
	}

	private String text(String name, String otherwise) {
		for (int i = 0; i < properties.getObjects().size(); i++) {
			IAPPropertyFactory entry = (IAPPropertyFactory) properties.getObjects().get(i);
			if (name.equals(entry.getName())) {
				IAPProperty property = entry.create();
				// Takes the first property with this name; a null value or no such property gives
				// the default.
				return property.getValue() == null ? otherwise : property.getValue().toString();
			}
		}
		return otherwise;
	}
}
