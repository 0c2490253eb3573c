/*
 * Turns the record of one object read from a project file into an automation API object, a magic
 * folder, or a Color, Font or Integer value. The reader fills a builder through its setters and
 * through the vectors returned by getProperties, getVisualChildren, getInstallChildren and
 * getRules, then calls create. Every object created with an ID is kept in a static map shared by
 * all builders, so a later record carrying only that ID resolves to the same instance. A reference
 * read before its object is created resolves to null. Names of classes, properties and child slots
 * come from ProjAutoMappingsHelper, and values are set through PropertyUtils.
 */
package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.InstallableObject;
import com.zerog.ia.auto.project.MagicFolder;
import com.zerog.ia.auto.project.ProjectAutomationException;
import com.zerog.ia.auto.project.Referenceable;
import com.zerog.ia.auto.project.RulesOperation;
import com.zerog.ia.auto.project.UUID;
import com.zerog.ia.auto.project.rules.Rule;
import com.zerog.ia.project.file.base.IAPObjectBuilder;
import com.zerog.ia.project.file.base.properties.IAPProperty;
import com.zerog.ia.project.file.base.properties.IAPPropertyBuilder;
import com.zerog.ia.project.file.base.properties.IAPPropertyFactory;
import com.zerog.ia.project.file.base.properties.IAPVectorBuilder;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.Converter;

/**
 * Builds project automation API objects from the runtime information
 * read from a project file.
 */
public class ProjAutoObjectBuilder implements IAPObjectBuilder {

    /**
     * Maps reference ID to created object and is shared by every builder. Entries are added by
     * create for magic folders and new API objects; a second object with the same ID replaces the
     * first.
     */
    private static Map<String, Object> objects = new HashMap<String, Object>();
    private Object parent;
    private String objectID;
    private String objectClassName;
    private String data;
    /**
     * Set through setFactoryID; holds the magic folder number as a decimal string, which is parsed
     * with Integer.parseInt.
     */
    private String magicFolderID;
    private IAPVectorBuilder properties = new IAPVectorBuilder();
    private IAPVectorBuilder visualChildren = new IAPVectorBuilder();
    private IAPVectorBuilder installChildren = new IAPVectorBuilder();
    private IAPVectorBuilder rules = new IAPVectorBuilder();
    /**
     * Passed to Enum.valueOf untrimmed, so it must be the exact name of a RulesOperation constant;
     * any other non-blank text throws IllegalArgumentException.
     */
    private String rulesLogicalOperation;
    private final static ProjAutoMappingsHelper mappings = ProjAutoMappingsHelper.getInstance();

    static {
        // Registered globally in ConvertUtils when the class loads, so PropertyUtils.setProperty
        // can turn the string form of an ID into a UUID whenever a setter takes a UUID.
        ConvertUtils.register(new Converter() {
            @Override
            public Object convert(Class type, Object value) {
                return new UUID(value.toString());
            }
        }, UUID.class);
    }
    
    public ProjAutoObjectBuilder() {
    }

    public ProjAutoObjectBuilder(Object parent) {
        this.parent = parent;
    }

    @Override
    public Object getParent() {
        return this.parent;
    }

    @Override
    public void setObjectClassName(String runtimeClassName) {
        objectClassName = runtimeClassName;
    }

    @Override
    public Enumeration getProperties() {
        return properties;
    }

    // TODO: find a way to unify visualChildren and installChildren
    // TODO: actually it's all children
    @Override
    public Enumeration getVisualChildren() {
        return visualChildren;
    }

    @Override
    public Enumeration getInstallChildren() {
        return installChildren;
    }

    @Override
    public String getObjectID() {
        return objectID;
    }

    @Override
    public void setObjectID(String id) {
        objectID = id;
    }

    @Override
    public void setFactoryID(String id) {
        magicFolderID = id;
    }

    @Override
    public void setRulesLogicalOperation(String operation) {
        rulesLogicalOperation = operation;
    }

    @Override
    public Enumeration getRules() {
        return rules;
    }

    /**
     * Picks one of four cases based on which of class name, ID and factory ID are set: a magic
     * folder (factory ID and a class with no API mapping), a reference to an earlier object (ID
     * only), a new API object (class and ID), or a value object (class only). A record with
     * neither a class nor an ID throws UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    public Object create() {
        String apiClassName = null;
        // FIXME: this is kind of lame: the "magicFolder" tag doesn't always
        // appear, and since the names don't match we need to do a double check.
        // How can I clean this??
        if (objectClassName != null) {
            // Null when the runtime class has no API counterpart, which is what routes a record
            // with a factory ID to the magic-folder branch.
            apiClassName = mappings.getAPIClass(objectClassName);
        }
        // For example, a factory ID of "3" fetches MagicFolder.get(3); the folder is registered
        // under this record's ID so that later references to that ID return it.
        if ((magicFolderID != null) && (apiClassName == null)) { // a magic folder
            Referenceable mf = MagicFolder.get(Integer.parseInt(magicFolderID));
            mf.setReferenceID(objectID);
            objects.put(objectID, mf);
            return mf;
        }
        
        // Returns null when no object with this ID has been created yet.
        if ((objectClassName == null) && (objectID != null)) { // A real object:
            // retrieve a previously saved object
            return objects.get(objectID);

        } else if ((objectClassName != null) && (objectID != null)) { // A real object:
            // create a new referenceable object
            Referenceable object = null;

            try {
                // An unmapped class leaves apiClassName null, so Class.forName fails here as well
                // and the failure is reported as an unsupported class.
                Class cl = Class.forName(apiClassName);
                Constructor constructor = cl.getDeclaredConstructor();
                constructor.setAccessible(true);
                object = (Referenceable) constructor.newInstance();
            } catch (Exception e) {
                throw new ProjectAutomationException("The class '" + objectClassName + "' is not supported by the project" + " automation API.", e);
            }

            object.setReferenceID(objectID);
            // Registered before its properties and children are built, so nested records that
            // refer back to this ID get this instance rather than null.
            objects.put(objectID, object);

            for (Object propObj : properties.getObjects()) {
                IAPProperty prop = ((IAPPropertyFactory) propObj).create();
                String apiPropName = mappings.getAPIProperty(objectClassName, prop.getName());
                // An unmapped property is skipped, but the objects nested in its value are still
                // created and registered so that later references to them resolve.
                if (apiPropName == null) {
                    System.out.println("The property '" + prop.getName() + "' of '" + objectClassName + "' is not supported!");
                    createInside(prop.getValue());
                    continue;
                }
                
                Object propValue = prop.getValue();
                // A nested object is built depth first; its create runs before the property is
                // set.
                if (propValue instanceof IAPPropertyBuilder) {
                    propValue = ((IAPPropertyBuilder) propValue).create();
                }
                // The mapped name may be a dotted path, which PropertyUtils resolves against the
                // new object.
                PropertyUtils.setProperty(object, apiPropName, propValue);
            }

            Map<String, String> visualChildrenProps = mappings.getVisualChildrenProps(apiClassName);
            // A failure while attaching children is only printed. The object is still returned,
            // with whatever children were attached before the failure.
            try {
                setChildrenObjects(object, visualChildrenProps, visualChildren);
            } catch (Exception e) {
                System.out.println("Error setting visual children for '" + objectClassName + "'");
            }

            Map<String, String> installChildrenProps = mappings.getInstallChildrenProps(apiClassName);
            try {
                setChildrenObjects(object, installChildrenProps, installChildren);
            } catch (Exception e) {
                System.out.println("Error setting install children for '" + objectClassName + "'");
            }

            // rules
            if (object instanceof InstallableObject) {
                InstallableObject instObj = (InstallableObject) object;

                // A null or blank operation leaves the object's own setting unchanged.
                if ((rulesLogicalOperation != null) && !rulesLogicalOperation.trim().equals("")) {
                    instObj.setRulesLogicalOperation(Enum.valueOf(RulesOperation.class, rulesLogicalOperation));
                }
                for (Object propObj : rules.getObjects()) {
                    IAPProperty prop = ((IAPPropertyFactory) propObj).create();
                    Object propValue = prop.getValue();
                    if (propValue instanceof IAPPropertyBuilder) {
                        propValue = ((IAPPropertyBuilder) propValue).create();
                    }
                    // Each rule entry must build to a Rule; otherwise the cast throws
                    // ClassCastException.
                    instObj.getRules().add(((Rule) propValue));
                }
            }

            return object;

        } else if ((objectClassName != null) && (objectID == null)) { // A value
            // object: Color, Font or Integer

            if (objectClassName.equals("java.awt.Color")) {
                // Only the first property is read, as the decimal string of a packed RGB int; for
                // example, "-16777216" gives opaque black.
                IAPProperty rgbProp = ((IAPPropertyFactory) properties.getObjects().get(0)).create();
                return new Color(Integer.parseInt((String) rgbProp.getValue()));

            } else if (objectClassName.equals("java.awt.Font")) {
                String family = null;
                String style = null;
                String size = null;
                for (Object propObj : properties.getObjects()) {
                    IAPProperty prop = ((IAPPropertyFactory) propObj).create();
                    if (prop.getName().equals("family")) {
                        family = (String) prop.getValue();
                    } else if (prop.getName().equals("style")) {
                        style = (String) prop.getValue();
                    } else if (prop.getName().equals("size")) {
                        size = (String) prop.getValue();
                    }
                }
                // Style and size must be present as integer strings, or parseInt throws
                // NumberFormatException. A style of "1" is Font.BOLD.
                return new Font(family, Integer.parseInt(style), Integer.parseInt(size));

            } else if (objectClassName.equals("java.lang.Integer")) {
                return Integer.parseInt(data);
            }
            return null;
        }

        throw new UnsupportedOperationException("Invalid object!");
    }

    /**
     * Creates the supported objects inside a value that is itself left out (a property or an object
     * the API does not have), so that the references to them later in the file find them.
     */
    private static void createInside(Object value) {
        // Vectors are walked entry by entry; any other value, such as a plain string, has nothing
        // to create.
        if (value instanceof IAPVectorBuilder) {
            for (Object entry : ((IAPVectorBuilder) value).getObjects()) {
                createInside(((IAPPropertyFactory) entry).create().getValue());
            }
        } else if (value instanceof ProjAutoObjectBuilder) {
            ProjAutoObjectBuilder builder = (ProjAutoObjectBuilder) value;
            // References and value objects are skipped because creating them registers nothing.
            if (builder.objectClassName == null || builder.objectID == null) {
                return; // a reference or a value object
            } else if (builder.magicFolderID != null) {
                // A magic folder is created only when its number resolves to a folder.
                if (MagicFolder.get(Integer.parseInt(builder.magicFolderID)) != null) {
                    builder.create();
                }
            } else if (mappings.getAPIClass(builder.objectClassName) != null) {
                builder.create();
            } else {
                // An unmapped object is not built, but its properties, children and rules are
                // still searched for supported objects.
                createInside(builder.properties);
                createInside(builder.visualChildren);
                createInside(builder.installChildren);
                createInside(builder.rules);
            }
        }
    }

    /**
     * For each child, the target property is looked up first by the child's simple class name and
     * then by the "All" key, and a child matching neither is dropped without notice. For example,
     * with only an "All" entry mapped, every child is added to that one property.
     */
    private void setChildrenObjects(Referenceable object, Map<String, String> props, IAPVectorBuilder cildrenObj) {
        for (Object propObj : cildrenObj.getObjects()) {
            IAPProperty prop = ((IAPPropertyFactory) propObj).create();
            Object propValue = prop.getValue();
            if (propValue instanceof IAPPropertyBuilder) {
                propValue = ((IAPPropertyBuilder) propValue).create();
            }

            String propName = props.get(propValue.getClass().getSimpleName());
            if (propName == null) {
                propName = props.get("All");
            }

            if (propName != null) {
                PropertyUtils.setProperty(object, propName, propValue);
            }
        }
    }
}
