package com.zerog.ia.installer.util;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The bean information of a project model class: names the designer panel (a Customizer in
 * com.zerog.ia.designer.customizers) that edits it. The panel class is looked up by name when the
 * descriptor is asked for, so the model does not need the designer to load. Each model class has a
 * short subclass named after it ("...BeanInfo"), which is how java.beans.Introspector finds it.
 */
public class CustomizedBeanInfo extends SimpleBeanInfo {

	public static final String CUSTOMIZER_PACKAGE = "com.zerog.ia.designer.customizers.";

	private Class beanClass;
	private String customizerName;

	public CustomizedBeanInfo(Class beanClass, String customizerName) {
		this.beanClass = beanClass;
		// A name without a dot is short, so "AFinishAction" becomes
		// com.zerog.ia.designer.customizers.AFinishAction. A null name throws here.
		this.customizerName = customizerName.indexOf('.') < 0 ? CUSTOMIZER_PACKAGE + customizerName : customizerName;
	}

	public BeanDescriptor getBeanDescriptor() {
		Class customizer = null;
		try {
			// Passing false leaves the panel class uninitialized, so its static code does not run
			// just to describe the bean. The model's own class loader is asked.
			customizer = Class.forName(customizerName, false, beanClass.getClassLoader());
		} catch (ClassNotFoundException e) {
			// the designer panel is not there (runtime use of the model): no customizer
		} catch (LinkageError e) {
			// the same
		}
		// When the panel is absent, customizer stays null, and BeanDescriptor takes a null
		// customizer.
		return new BeanDescriptor(beanClass, customizer);
	}
}
