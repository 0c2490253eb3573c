package com.zerog.ia.designer.util;

import com.zerog.ia.designer.customizers.ABlankPanel;
import com.zerog.ia.installer.DynamicLoader;

import java.awt.Container;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.Introspector;
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.ClassPathUtil;
import unnamed.DebugLog;
import unnamed.InstanceRegistry;

public class DesignerClassProvider {

    private DesignerClassProvider() {
        // The outer table holds one entry per owning Container.
        customizerCache = new Hashtable(15, 0.75f);
    }

    private Vector actionClasses;
    private Vector ruleClasses;
    private Vector hostClasses;

    // customizerCache is a Hashtable containing one Hashtable for each
    // owning Container. That Hashtable maps each class to the Customizer
    // that has been made for it.
    private Hashtable customizerCache;

    /**
     * Created and registered once when the class initializes, so every getInstance call returns
     * this one object.
     */
    private static final DesignerClassProvider instance;

    static {
        instance = new DesignerClassProvider();
        InstanceRegistry.register(instance);
    }

    public static DesignerClassProvider getInstance() {
        return instance;
    }

        /**
         * Each loader is independent; a failure in one is printed and does not stop the others.
         */
        public void loadAll() {
            loadActions();
            loadRules();
            loadHosts();
        }

    /**
     * Load the list of classes that extend the Action class.
     */
    public void loadActions() {
        DynamicLoader dynamicLoader = new DynamicLoader();
        try {
            String actionPath = new StringBuffer().
                append(ClassPathUtil.getRootFor("com/zerog/ia/installer/actions")).
                append("com/zerog/ia/installer").toString();

            String importStatement = "com.zerog.ia.installer";
            // The base class is resolved on first use and stored in the public static field; later
            // loads reuse it.
            dynamicLoader.loadAllClasses(actionPath, importStatement, actionClass == null ? (actionClass = class$("com.zerog.ia.installer.Action")) : actionClass);
            // If the path lookup throws FileNotFoundException, this assignment is skipped and the
            // field keeps its previous value, which is null before any load.
            actionClasses = dynamicLoader.getClassList();
        } catch (java.io.FileNotFoundException e) {
            System.err.println (e);
        }
    }

    /**
     * Load the list of classes that extend the Rule class.
     */
    private void loadRules() {
        DynamicLoader dynamicLoader = new DynamicLoader();
        try {
            String rulePath = new StringBuffer().
                append(ClassPathUtil.getRootFor("com/zerog/ia/installer/rules")).
                append("com/zerog/ia/installer/rules").toString();

            String importStatement = "com.zerog.ia.installer.rules";
            dynamicLoader.loadClasses(rulePath, importStatement, ruleClass == null ? (ruleClass = class$("com.zerog.ia.installer.Rule")) : ruleClass);
            ruleClasses = dynamicLoader.getClassList();
        } catch (java.io.FileNotFoundException e) {
            System.err.println (e);
        }
    }

    /**
     * Load the list of classes that extend the InstallHost class.
     */
    public void loadHosts() {
        DynamicLoader dynamicLoader = new DynamicLoader();
        try {
            String hostPath = new StringBuffer().
                append(ClassPathUtil.getRootFor("com/zerog/ia/installer/hosts")).
                append("com/zerog/ia/installer/hosts").toString();

            String importStatement = "com.zerog.ia.installer.hosts";
            dynamicLoader.loadClasses(hostPath, importStatement, hostClass == null ? (hostClass = class$("com.zerog.ia.installer.hosts.InstallHost")) : hostClass);
            hostClasses = dynamicLoader.getClassList();
        } catch (java.io.FileNotFoundException e) {
            System.err.println (e);
        }
    }

    /**
     * Provide the action classes.
     */
    public Vector getActions() {
        // The returned Vector is the stored list itself, so changes by the caller show up in later
        // calls.
        return actionClasses;
    }

    /**
     * Provide the rule classes.
     */
    public Vector getRules() {
        return ruleClasses;
    }

    /**
     * Provide the host classes.
     */
    public Vector getHosts() {
        return hostClasses;
    }

    // Keeps only the classes that are not assignable to any of the given types.
    private Vector filterByTypes(Vector vecToFilter, Class[] types) {
        Enumeration e = vecToFilter.elements();

        Vector v = new Vector(0,1);
        while (e.hasMoreElements()) {
            boolean add = true;
            Class candidateClass = (Class) e.nextElement();
            for (int i = 0; i < types.length; i++) {
                Class c = types[i];
                if (c.isAssignableFrom(candidateClass)) {
                    add=false;
                    break;
                }
            }
            if (add) {
                v.addElement(candidateClass);
            }
        }

        return v;
    }

    private Vector filterByType(Vector vecToFilter, Class filterClass) {
        return filterByTypes(vecToFilter, new Class[] { filterClass});
    }

    /**
     * Return the action classes that are not of the given type.
     */
    public Vector getActions(Class filterClass) {
        return filterByType(actionClasses, filterClass);
    }

    public Vector getActions(Class[] filterClasses) {
        return filterByTypes(actionClasses, filterClasses);
    }

    /**
     * Return the action classes that are of the given type, in a new Vector.
     */
    public Vector getSubclassesOf(Class type) {
        Vector v = new Vector(0,1);
        for (int i = 0; actionClasses != null && i < actionClasses.size(); i++) {
            if (type.isAssignableFrom((Class) actionClasses.elementAt(i))) {
                v.addElement(actionClasses.elementAt(i));
            }
        }
        return v;
    }


    /**
     * Return the rule classes that are not of the given type.
     */
    public Vector getRuleClassesVector(Class filterClass) {
        return filterByType(ruleClasses, filterClass);
    }

    /**
     * Return the Customizer Cache specific to the Container.
     */
    private Hashtable getCustomizerCache(Container owningContainer) {
        // There is one inner table per owning Container, keyed by Hashtable equality. Only single
        // classes are ever removed, so inner tables stay for the life of the instance.
        Hashtable customizerCacheByObject = (Hashtable)customizerCache.get(owningContainer);
        if (customizerCacheByObject == null) {
            customizerCacheByObject = new Hashtable(20, 0.75f);
            customizerCache.put(owningContainer, customizerCacheByObject);
        }
        return customizerCacheByObject;
    }

    /**
     * Create the Customizer declared by the bean descriptor of a class,
     * or a blank panel if there is none.
     */
    private Customizer createCustomizer(Class objectClass) {
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(objectClass);
            BeanDescriptor beanDescriptor = beanInfo.getBeanDescriptor();
            if (beanDescriptor != null) {
                Class customizerClass = beanDescriptor.getCustomizerClass();
                if (customizerClass != null) {
                    Customizer customizer = (Customizer) customizerClass.newInstance();
                    return customizer;
                } else {
                    DebugLog.logMessage("Unable to find Customizer for "+objectClass.getName());
                }
            } else {
                DebugLog.logMessage("Unable to find BeanDescriptor for "+objectClass.getName());
            }
        } catch (Throwable e) {
            DebugLog.logException("Exception in DesignerClassProvider.getCustomizerInstance()", e);
        }

        return new ABlankPanel();
    }

    /**
     * Each container gets its own customizer instance per class, so the same Customizer is handed
     * back on repeated calls for that pair.
     */
    public Customizer getCustomizer(Container owningContainer, Class objectClass) {
        // Look in the cache for the customizer
        Hashtable customizerCacheByObject = getCustomizerCache(owningContainer);
        Customizer customizer = (Customizer)customizerCacheByObject.get(objectClass);
        if (customizer == null) {
            customizer = createCustomizer(objectClass);
            // The result is cached even when it is the blank fallback panel, so a class without a
            // usable customizer is not introspected again for this container until
            // removeCustomizer is called.
            customizerCacheByObject.put(objectClass, customizer);
        }
        return customizer;
    }

    public void removeCustomizer(Container owningContainer, Class objectClass) {
        // Remove the customizer from the cache
        Hashtable customizerCacheByObject = getCustomizerCache(owningContainer);
        // This goes through getCustomizerCache, so removing from a container that has no cache yet
        // leaves an empty table registered for it.
        customizerCacheByObject.remove(objectClass);
    }

    public static Class actionClass;

    public static Class ruleClass;

    public static Class hostClass;


    public static Class class$(String className)  {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an Error with the original as its cause, so
            // callers of class$ need no catch clause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
