/*
 * Reads and writes JavaBean-style properties by reflection, resolving dotted paths one segment at
 * a time. getProperty walks the path from left to right; when a segment yields a List, the next
 * segment is read from every element and the results are gathered into one Vector. setProperty
 * reads the path up to the last dot, then calls the matching setter after converting the value
 * through ConvertUtils or to an enum constant. If there is no setter, it appends the value to the
 * List or Vector returned by the getter. Methods are found by name alone, case-insensitively.
 */
package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.ProjectAutomationException;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.apache.commons.beanutils.ConvertUtils;

public class PropertyUtils {

    /**
     * For a dotted path such as "a.b.c", the object at "a.b" is read with getProperty and "c" is
     * set on it.
     */
    public static void setProperty(Object object, String prop, Object value) {
        Object target = object;
        object.getClass().getName();
        int delim = prop.lastIndexOf(".");
        if (delim > -1) { // we have a path in the property
            target = getProperty(object, prop.substring(0, delim));
            prop = prop.substring(delim + 1);
        }

        // The value must not be null, since its class is read here.
        Method writeMethod = recursivilyGetWriteMethod(target.getClass(), prop, value.getClass());
        // Only a one-argument setter is used; otherwise the getter branch below is tried.
        if ((writeMethod != null) && (writeMethod.getParameterTypes().length == 1)) {
            writeMethod.setAccessible(true);
            Class paramType = writeMethod.getParameterTypes()[0];

            // Conversion goes through the string form whenever ConvertUtils has a converter for
            // the parameter type. For example, "42" for an int setter becomes 42, and an ID string
            // for a UUID setter becomes a UUID.
            if ((paramType != value.getClass()) && (ConvertUtils.lookup(paramType) != null)) {
                value = ConvertUtils.convert(value.toString(), paramType);
            }

            if (paramType != value.getClass()) {
                // An enum parameter is matched by toString, and text with no matching constant
                // gives null.
                if (paramType.isEnum()) {
                    value = convertToEnum(paramType, value);
                }
            }

            // A value that converted to null is silently not set.
            if (value != null) {
                try {
                    writeMethod.invoke(target, new Object[] { value });
                } catch (Exception e) {
                    throw new ProjectAutomationException("Can not invoke method '" + writeMethod.getName() + "' in object " + object.toString(), e);
                }
            }

        } else {
            // no setter: add the value to the collection returned by the getter
            Method colReadMethod = recursivilyGetReadMethod(target.getClass(), prop);
            // The getter's declared return type must be exactly List or Vector; a getter declared
            // to return any other collection type is not used.
            if ((colReadMethod != null) && (colReadMethod.getReturnType().equals(List.class) || colReadMethod.getReturnType().equals(Vector.class))) {
                colReadMethod.setAccessible(true);
                Collection collection = null;
                try {
                    collection = (Collection) colReadMethod.invoke(target, new Object[] {});
                } catch (Exception e) {
                    throw new ProjectAutomationException("Can not invoke method '" + colReadMethod.getName() + "' in object " + object.toString(), e);
                }
                // The getter must return the object's own collection for the appended value to
                // take effect.
                collection.add(value);
            } else {
                throw new ProjectAutomationException("Can not find property '" + prop + "' in object " + object.toString());
            }
        }
    }

    /**
     * Each dotted segment is read from the result of the segments before it, by recursion on the
     * part before the last dot.
     */
    public static Object getProperty(Object object, String prop) {

        Object value = null;
        Object target = object;

        object.getClass().getName();

        int delim = prop.lastIndexOf(".");
        if (delim > -1) { // we have a path in the property
            target = getProperty(object, prop.substring(0, delim));
            prop = prop.substring(delim + 1);
        }

        if (target instanceof List) {
            // An empty list yields an empty result; otherwise the element type is taken from the
            // first element and all elements are assumed to share its getter.
            if (((List) target).isEmpty()) {
                return new Vector();
            }
            Class targetClass = ((List) target).get(0).getClass();
            Method readMethod = recursivilyGetReadMethod(targetClass, prop);
            if (readMethod == null) {
                throw new ProjectAutomationException("Can not find property '" + prop + "' in class '" + targetClass.getName() + "'.");
            }
            Vector result = new Vector();
            for (Object obj : ((List) target)) {
                value = invokeReadMethod(obj, readMethod);
                if (value instanceof List) {
                    // A list value from an element is flattened one level into the result.
                    result.addAll((List) value);
                } else {
                    result.add(value);
                }
            }
            value = result;

        } else {

            Method readMethod = recursivilyGetReadMethod(target.getClass(), prop);
            // A missing getter throws rather than returning null.
            if (readMethod == null) {
                throw new ProjectAutomationException("Can not find property '" + prop + "' in class '" + target.getClass().getName() + "'.");
            }

            value = invokeReadMethod(target, readMethod);
        }
        return value;
    }

    /**
     * Matches on toString rather than name, so an enum that overrides toString is matched by that
     * text; no match returns null.
     */
    public static Object convertToEnum(Class type, Object value) {

        Object result = null;
        Object[] enumConstants = type.getEnumConstants();
        for (Object enumConst : enumConstants) {
            if (enumConst.toString().equals(value.toString())) {
                result = enumConst;
                break;
            }
        }
        return result;
    }

    private static Object invokeReadMethod(Object target, Method readMethod) {
        Object value = null;
        readMethod.setAccessible(true);
        try {
            value = readMethod.invoke(target);
        } catch (Exception e) {
            throw new ProjectAutomationException("Can not invoke method '" + readMethod.getName() + "' in object " + target.toString(), e);
        }
        return value;
    }

    private static Method recursivilyGetWriteMethod(Class targetClass, String prop, Class type) {
        return recursivilyGetMethod(targetClass, "set" + firstUpperCase(prop));
    }

    private static Method recursivilyGetReadMethod(Class targetClass, String prop) {
        Method result = recursivilyGetMethod(targetClass, "get" + firstUpperCase(prop));
        if (result == null) {
            // Falls back to the "is" form used by boolean getters.
            result = recursivilyGetMethod(targetClass, ("is") + firstUpperCase(prop));
        }
        return result;
    }

    private static Method recursivilyGetMethod(Class targetClass, String prop) {
        Method method = null;
        // Searches the class and then each superclass, stopping at the first one that declares a
        // match, so subclass methods shadow inherited ones. Private methods count, because
        // getDeclaredMethods returns them. When one class declares several matches, the last one
        // in that array wins, and the array order is not specified.
        while (method == null && targetClass != null) {
            Method[] methods = targetClass.getDeclaredMethods();
            for (Method declMethod : methods) {
                if (declMethod.getName().equalsIgnoreCase(prop)) {
                    method = declMethod;
                }
            }
            targetClass = targetClass.getSuperclass();
        }
        return method;
    }

    /**
     * Capitalises only the first character; for example, "name" becomes "Name", and an empty
     * string stays empty.
     */
    private static String firstUpperCase(String str) {
        if (str == null) {
            return null;
        }
        if (str.length() <= 1) {
            return str.toUpperCase();
        } else {
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        }
    }
}
