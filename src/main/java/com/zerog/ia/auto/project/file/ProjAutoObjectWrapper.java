/*
 * Presents one automation API object, or a Font or Color value, to the project-file writer in
 * runtime form: class name, reference and factory IDs, properties, children and rules. Property
 * and child names come from ProjAutoMappingsHelper, and values are read through PropertyUtils.
 * Magic folders report their own runtime class and no properties. Font and Color are written as
 * primitive properties that ProjAutoObjectBuilder reads back. Visual and install children are
 * gathered on first request and cached in fields.
 */
package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.DestinationFolder;
import com.zerog.ia.auto.project.InstallableObject;
import com.zerog.ia.auto.project.MagicFolder;
import com.zerog.ia.auto.project.ProjectAutomationException;
import com.zerog.ia.auto.project.Referenceable;
import com.zerog.ia.project.file.base.IAPObjectWrapper;
import com.zerog.ia.project.file.base.IAPObjectWrapperBase;
import com.zerog.ia.project.file.base.properties.IAPPrimitiveProperty;
import com.zerog.ia.project.file.base.properties.IAPPropertyFactory;
import com.zerog.ia.project.file.base.properties.IAPVectorProperty;

import java.awt.Color;
import java.awt.Font;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class ProjAutoObjectWrapper extends IAPObjectWrapperBase {

    private Object object;
    private IAPVectorProperty visualChildren;
    private IAPVectorProperty installChildren;
    private final ProjAutoMappingsHelper mappings = ProjAutoMappingsHelper.getInstance();

    public ProjAutoObjectWrapper(Object object, IAPObjectWrapper parent) {
        super(parent);
        if (object != null) {
            this.object = object;
        }
    }

    @Override
    // Font and Color are not looked up in the mappings
    public String getObjectClassName() {
        // A magic folder reports the runtime class stored on itself instead of a mapped name.
        if (object instanceof MagicFolder) {
            return (String) PropertyUtils.getProperty(object, "runtimeClass");
        } else if (object instanceof Font) {
            return "java.awt.Font";
        } else if (object instanceof Color) {
            return "java.awt.Color";
        }
        return mappings.getRuntimeClass(object.getClass().getName());
    }

    @Override
    public String getFactoryID() {
        // Only destination folders get a factory ID, their numeric id, which ProjAutoObjectBuilder
        // reads back as the magic folder number.
        if (object instanceof DestinationFolder) {
            return Integer.toString(((DestinationFolder) object).getId());
        }
        return null;
    }

    @Override
    public String getObjectID() {
        // Returning no ID makes the builder treat Font and Color as value objects, rebuilt from
        // the class name and properties alone.
        if (object instanceof Font || object instanceof Color) {
            return null;
        }
        return ((Referenceable) object).getReferenceID();
    }

    @Override
    public void setObjectID(String id) {
        // Value objects carry no ID, so the call has no effect for them.
        if (object instanceof Font || object instanceof Color) {
        } else {
            ((Referenceable) object).setReferenceID(id);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Enumeration getProperties() {
        // magic folders are just folder factories so they don't have any
        // property.
        if (object instanceof MagicFolder) {
            return new Vector().elements();
        } else if (object instanceof Font) {
            Font font = (Font) object;
            Vector properties = new Vector();
            // The names family, style and size are the ones ProjAutoObjectBuilder looks for when
            // it rebuilds the font.
            properties.add(new IAPPrimitiveProperty("family", font.getFamily()));
            properties.add(new IAPPrimitiveProperty("style", new Integer(font.getStyle())));
            properties.add(new IAPPrimitiveProperty("size", new Integer(font.getSize())));
            return properties.elements();
        } else if (object instanceof Color) {
            Color color = (Color) object;
            Vector properties = new Vector();
            // Written as the packed int from getRGB, which the builder parses back into a Color.
            properties.add(new IAPPrimitiveProperty("rgb", new Integer(color.getRGB())));
            return properties.elements();
        }

        Vector properties = new Vector();
        String apiClassName = object.getClass().getName();
        // Properties are written in the order of this mapped list.
        List<String> props = mappings.getAPIClassProperties(apiClassName);
        Map<String, String> required = mappings.getRequiredProps(apiClassName);

        for (String prop : props) {
            Object propValue = PropertyUtils.getProperty(object, prop);
            // A null value is not written. If the property is required, the object passes only
            // when its rule names another property that is set.
            if (propValue == null) {
                if (required.containsKey(prop)) {
                    if (!validateProperty(required, prop)) {
                        throw new ProjectAutomationException("'" + prop + "' is a required property of the project object '"
                                + ((Referenceable) object).getReferenceID() + "' (" + object.getClass().getSimpleName() + "). " + "The project will be saved in an invalid state.");
                    }
                }
                continue;
            }

            // Converts the API property name to the runtime name used in the file.
            String runtimeProp = mappings.getRuntimeProperty(apiClassName, prop);
            properties.add(IAPPropertyFactory.create(runtimeProp, propValue));
        }

        return properties.elements();
    }

    /**
     * The rule lists alternatives separated by "||". StringTokenizer splits on each '|' character,
     * so "path || source" yields "path" and "source", each trimmed and read in turn. The property
     * counts as satisfied if any alternative is non-null. A rule without "||" always fails, making
     * the property itself mandatory.
     */
    private boolean validateProperty(Map<String, String> required, String prop) {
        boolean validState = false;
        String rule = required.get(prop);
        if (rule.indexOf("||") > -1) {
            StringTokenizer ruleTok = new StringTokenizer(rule, "||");
            while (ruleTok.hasMoreTokens()) {
                Object value = PropertyUtils.getProperty(object, ruleTok.nextToken().trim());
                if (value != null) {
                    validState = true;
                    break;
                }
            }
        } else {
            validState = false;
        }
        return validState;
    }

    @Override
    public String getRulesLogicalOperation() {
        if (object instanceof InstallableObject) {
            InstallableObject instObj = (InstallableObject) object;
            // An empty string tells the writer that there is no operation to store.
            if (instObj.getRules().size() > 0) { // don't write if no rules
                return instObj.getRulesLogicalOperation().toString();
            }
        }
        return "";
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public Enumeration getRules() {
        if (object instanceof InstallableObject) {
            InstallableObject instObj = (InstallableObject) object;
            return new IAPVectorProperty(instObj.getRules().elements()).elements();
        }
        return new Vector().elements();
    }

    @Override
    public boolean hasVisualChildren() {
        return getVisualChildren().hasMoreElements();
    }

    @Override
    public Enumeration getVisualChildren() {
        // Computed once per wrapper and cached, so changes to the object's children after the
        // first call are not reflected.
        if (visualChildren == null) {
            visualChildren = getChildren("visualChildren");
        }
        return visualChildren.elements();
    }

    @Override
    public boolean hasInstallChildren() {
        return getInstallChildren().hasMoreElements();
    }

    @Override
    public Enumeration getInstallChildren() {
        if (installChildren == null) {
            installChildren = getChildren("installChildren");
        }
        return installChildren.elements();
    }

    @SuppressWarnings("unchecked")
    private IAPVectorProperty getChildren(String propName) {
        // A LinkedHashSet keeps the order of the mapped properties and writes a child reachable
        // through two properties only once; list values are flattened into it.
        Set children = new LinkedHashSet();
        Collection<String> childrenList = mappings.getChildrenPropsToWrite(object.getClass().getName(), propName);

        for (String prop : childrenList) {
            Object value = PropertyUtils.getProperty(object, prop);
            if (value instanceof List) {
                children.addAll((List) value);
            } else {
                children.add(value);
            }
        }

        return new IAPVectorProperty(Collections.enumeration(children));
    }
}
