package com.zerog.ia.installer.file;

import com.zerog.ia.project.file.base.IAPObjectFactory;
import com.zerog.ia.project.file.base.properties.IAPProperty;
import com.zerog.ia.project.file.base.properties.IAPPropertyFactory;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Makes the wrappers (writing) and builders (reading) of the model's objects for the project file
 * format, and keeps the ids of one save or one load: on writing which id each object was given, on
 * reading which object each id stands for.
 */
public class InstallerObjectFactory implements IAPObjectFactory {

	/**
	 * Keyed by identity, not equals, so two equal but distinct objects of one save each keep their
	 * own id.
	 */
	Map writtenIDs = new IdentityHashMap();
	/**
	 * Keyed by the id read from the file.
	 */
	Map readObjects = new HashMap();

	public Object create(Object object, Object parent) {
		// A property factory asks for a builder for reading. Anything else must be a property
		// whose value is to be written, and its parent must be a wrapper or null.
		if (object instanceof IAPPropertyFactory) {
			return new InstallerObjectBuilder(this, parent);
		}
		return new InstallerObjectWrapper(this, ((IAPProperty) object).getValue(), (InstallerObjectWrapper) parent);
	}
}
