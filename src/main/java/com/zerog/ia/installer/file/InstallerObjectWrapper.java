package com.zerog.ia.installer.file;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.project.file.base.IAPObjectWrapper;
import com.zerog.ia.project.file.base.IAPObjectWrapperBase;
import com.zerog.ia.project.file.base.properties.IAPPrimitiveProperty;
import com.zerog.ia.project.file.base.properties.IAPPropertyFactory;

import java.awt.Color;
import java.awt.Font;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The writer's view of an object of the model. Its class name is its Java class (a magic folder: the
 * folder's class name in the format, with the folder's number as factory id); its properties are
 * its bean properties that have a getter and a setter (null values and the links of the trees left
 * out); its visual children, install children and rules are those of the piece. Colours, fonts and
 * files are value objects without an id.
 */
public class InstallerObjectWrapper extends IAPObjectWrapperBase {

	/** Properties that are the trees or the state of the designer, not settings of the project (the rules' AND/OR is written with the rules). */
	static final String[] NOT_SAVED = { "class", "installer", "visualParent", "referenceID", "rulesVector", "saveDirty",
			"buildDirty", "projectFile", "externalPropertySaver", "visualChildren", "OSHost", "installHosts", "container",
			"rulesLogicalOperation" };

	private InstallerObjectFactory factory;
	private Object object;

	public InstallerObjectWrapper(InstallerObjectFactory factory, Object object, IAPObjectWrapper parent) {
		super(parent);
		this.factory = factory;
		this.object = object;
	}

	/**
	 * Colours, fonts and files are written by value, so they never get an id.
	 */
	private boolean isValue() {
		return object instanceof Color || object instanceof Font || object instanceof File;
	}

	/**
	 * A magic folder writes its runtime class name, not MagicFolder's own class.
	 */
	public String getObjectClassName() {
		if (object instanceof MagicFolder) {
			return ((MagicFolder) object).getRuntimeClassName();
		}
		return object.getClass().getName();
	}

	/**
	 * Only a magic folder has a factory id, which is its number as text. For example, folder 3
	 * gives "3".
	 */
	public String getFactoryID() {
		return object instanceof MagicFolder ? Integer.toString(((MagicFolder) object).getId()) : null;
	}

	/**
	 * The order matters. A value never has an id. A piece keeps its own reference ID, and a
	 * folder's id is built from its number (folder 3 gives "MagicFolder_3"), so neither is looked
	 * up. Any other object has the id setObjectID gave it, or null before that.
	 */
	public String getObjectID() {
		if (isValue()) {
			return null;
		} else if (object instanceof InstallPiece) {
			return ((InstallPiece) object).getReferenceID();
		} else if (object instanceof MagicFolder) {
			return "MagicFolder_" + ((MagicFolder) object).getId();
		}
		return (String) factory.writtenIDs.get(object);
	}

	public void setObjectID(String id) {
		// Values are not recorded, which matches getObjectID never giving them an id.
		if (!isValue()) {
			factory.writtenIDs.put(object, id);
		}
	}

	public Enumeration getProperties() {
		Vector properties = new Vector();
		if (object instanceof Color) {
			// The colour is stored as one packed ARGB int, alpha included.
			properties.addElement(new IAPPrimitiveProperty("rgb", new Integer(((Color) object).getRGB())));
		} else if (object instanceof Font) {
			Font font = (Font) object;
			properties.addElement(new IAPPrimitiveProperty("family", font.getFamily()));
			// The style is Font's bit mask of PLAIN, BOLD and ITALIC, and the size is in points.
			properties.addElement(new IAPPrimitiveProperty("style", new Integer(font.getStyle())));
			properties.addElement(new IAPPrimitiveProperty("size", new Integer(font.getSize())));
		} else if (object instanceof File) {
			// The path is written as the File holds it, whether relative or absolute.
			properties.addElement(new IAPPrimitiveProperty("path", ((File) object).getPath()));
		} else {
			// Any other object writes its saved bean properties. A null value is left out, so null
			// is never written.
			PropertyDescriptor[] descriptors = descriptors(object.getClass());
			for (int i = 0; i < descriptors.length; i++) {
				Method getter = descriptors[i].getReadMethod();
				try {
					Object value = getter.invoke(object, new Object[0]);
					if (value != null) {
						properties.addElement(IAPPropertyFactory.create(descriptors[i].getName(), value));
					}
				} catch (Exception e) {
					// A failing getter stops the whole save rather than leaving a partial object.
					throw new IllegalStateException("Can not read " + descriptors[i].getName() + " of " + object.getClass().getName() + ": " + e);
				}
			}
		}
		return properties.elements();
	}

	/** The saved properties of a class: those with a getter and a setter, but the trees and the designer's state. */
	static PropertyDescriptor[] descriptors(Class type) {
		try {
			PropertyDescriptor[] all = Introspector.getBeanInfo(type).getPropertyDescriptors();
			Vector saved = new Vector();
			for (int i = 0; i < all.length; i++) {
				// A property that could not be set again on reading is not written, so read-only
				// and write-only ones are skipped.
				if (all[i].getReadMethod() != null && all[i].getWriteMethod() != null && !notSaved(all[i].getName())) {
					saved.addElement(all[i]);
				}
			}
			return (PropertyDescriptor[]) saved.toArray(new PropertyDescriptor[saved.size()]);
		} catch (java.beans.IntrospectionException e) {
			// Introspection failures turn unchecked, like failing getters.
			throw new IllegalStateException(e.toString());
		}
	}

	private static boolean notSaved(String name) {
		for (int i = 0; i < NOT_SAVED.length; i++) {
			// Names must match exactly, case included.
			if (NOT_SAVED[i].equals(name)) {
				return true;
			}
		}
		return false;
	}

	public String getRulesLogicalOperation() {
		// Only pieces have rules; anything else gives null.
		return object instanceof InstallPiece ? ((InstallPiece) object).getRulesLogicalOperation() : null;
	}

	public Enumeration getRules() {
		// Non-pieces give an empty enumeration, not null, so callers can loop without a check.
		return object instanceof InstallPiece ? ((InstallPiece) object).getRules() : Collections.enumeration(new Vector());
	}

	/** Of the project: the actions of the install task (this machine and its folder nodes are made again on reading) and the other hosts. */
	public boolean hasVisualChildren() {
		// This is built the same way as getVisualChildren, so the answer matches what is written.
		return getVisualChildren().hasMoreElements();
	}

	public Enumeration getVisualChildren() {
		if (object instanceof Installer) {
			// and the hosts beside this machine (database and application servers), with their actions
			Vector children = ((Installer) object).getInstallActions();
			Vector hosts = ((Installer) object).getInstallHosts();
			for (int i = 0; i < hosts.size(); i++) {
				// This machine (OSHost) is skipped because it is made again on reading.
				if (!(hosts.elementAt(i) instanceof com.zerog.ia.installer.hosts.OSHost)) {
					children.addElement(hosts.elementAt(i));
				}
			}
			return children.elements();
		}
		return object instanceof InstallPiece ? ((InstallPiece) object).getVisualChildren() : Collections.enumeration(new Vector());
	}

	public boolean hasInstallChildren() {
		// Only pieces have install children.
		return object instanceof InstallPiece && ((InstallPiece) object).getInstallChildren().hasMoreElements();
	}

	public Enumeration getInstallChildren() {
		// Call this only when hasInstallChildren is true, because a non-piece fails the cast.
		return ((InstallPiece) object).getInstallChildren();
	}
}
