/*
 * Answers lookups between API classes and runtime classes, and between their property names, from
 * one flat properties table. The table is read once from
 * automation/project/projauto_map.properties under the IA resource directory. Class names map in
 * both directions within the same table, while keys formed as "<class>.props", ".exclude",
 * ".required", "<class>.<property>" and "<class>.<children type>" hold semicolon-separated lists.
 * Several lookups climb the API class hierarchy by reflection and stop at ProjectObject, so
 * entries declared on a superclass also serve its subclasses. All callers share the single
 * instance, and no method changes the table after loading.
 */
package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.ProjectObject;
import com.zerog.ia.designer.build.ProjAutoRuntimeFacade;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class ProjAutoMappingsHelper {

    /**
     * Created eagerly when the class is initialized, so the file has been read before any
     * getInstance call returns.
     */
    private static ProjAutoMappingsHelper instance = new ProjAutoMappingsHelper();


    public static ProjAutoMappingsHelper getInstance()
    {
        return instance;
    }


    private Hashtable<String, String> mappings;

    private ProjAutoMappingsHelper()
    {
    	Properties mappings = new Properties();
        try {
        	File file = new File(ProjAutoRuntimeFacade.getIAResourceDir(), "automation" + File.separator + "project" + File.separator + "projauto_map.properties");
        	// If the file is missing or unreadable, the error is printed and the table stays
        	// empty, so lookups find no entries.
        	mappings.load(new FileInputStream(file));
        }catch (Exception e)
        {
        	e.printStackTrace();
        }

        // Properties is a Hashtable of Objects. The raw cast lets entries be read as Strings,
        // which holds because load stores only String keys and values.
        this.mappings = (Hashtable<String, String>)(Hashtable)mappings;
    }

    /**
     * The same table serves both directions: a class-name key maps to its counterpart, so
     * getRuntimeClass and getAPIClass differ only in which name the caller passes in.
     */
    public String getRuntimeClass(String apiClass)
    {
        String runtimeClass = mappings.get(apiClass);
        if (runtimeClass == null)
            return null;
        return runtimeClass.trim();
    }


    /**
     * Collects the "<class>.props" lists of the class and of each superclass below ProjectObject,
     * subclass entries first, keeping duplicates. A class name that cannot be loaded yields an
     * empty list. Afterwards only the given class's own exclusions are removed, each one removing
     * every occurrence.
     */
    public List<String> getAPIClassProperties(String apiClass)
    {
        List<String> props = new ArrayList<String>();
        Class targetClass = null;

        try {
            targetClass = Class.forName(apiClass);
        }catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }

        while (targetClass != null && !targetClass.equals(ProjectObject.class))
        {
            String propsList = mappings.get(targetClass.getName() + ".props");
            if (propsList != null)
            {
                StringTokenizer tok = new StringTokenizer(propsList, ";");
                while (tok.hasMoreTokens())
                {
                    props.add(tok.nextToken().trim());
                }
            }

            targetClass = targetClass.getSuperclass();
        }

        // eliminate exclusions
        props.removeAll(getAPIClassExclusionProps(apiClass));

        return props;
    }



    /**
     * Reads only "<apiClass>.exclude", without climbing superclasses, and trims each entry.
     */
    public List<String> getAPIClassExclusionProps(String apiClass)
    {
        List<String> props = new ArrayList<String>();

        String propsList = mappings.get(apiClass + ".exclude");
        if (propsList != null)
        {
            StringTokenizer tok = new StringTokenizer(propsList, ";");
            while (tok.hasMoreTokens())
            {
                props.add(tok.nextToken().trim());
            }
        }

        return props;
    }



    public String getAPIClass(String runtimeClass)
    {
        String apiClass = mappings.get(runtimeClass);
        if (apiClass == null)
            return null;
        return apiClass.trim();
    }


    /**
     * Tries to find API equivalent property path for given runtime class and property.
     * The method maps the property even if only equivalent superclass(es) exist in mapping.
     * @param runtimeClass runtime class name
     * @param runtimeProperty runtime property name
     * @return equivalent API class property name or null
     */
    public String getAPIProperty(String runtimeClass, String runtimeProperty)
    {
        Class apiClass = null;
        String apiProp = null;
        // Each pass tries "<runtimeClass>.<property>". On a miss it moves to the API superclass
        // and maps that back to a runtime class. The search ends when no runtime class is mapped
        // or ProjectObject is reached. For example, with R mapped to API class A, A extending B,
        // and B mapped to R2, a miss on "R.p" retries as "R2.p".
        while (apiProp == null && runtimeClass != null)
        {
            apiProp = mappings.get(runtimeClass + "." + runtimeProperty);
            if (apiProp == null)
            {
                // The API class is resolved from the starting runtime class only once; later
                // passes climb from it by reflection.
                if (apiClass == null)
                {
                    try {
                        apiClass = Class.forName(getAPIClass(runtimeClass));
                    }catch (ClassNotFoundException e){
                        // An API class name that cannot be loaded ends the search with null.
                        return null;
                    }
                }

                if (apiClass.equals(ProjectObject.class))
                    break;

                apiClass = apiClass.getSuperclass();
                runtimeClass = getRuntimeClass(apiClass.getName());
            }
        }

        if (apiProp == null)
            return null;

        return apiProp.trim();
    }


    public String getRuntimeProperty(String apiClass, String apiProperty)
    {
        String runtimeProp = null;
        Class targetClass = null;

        try {
            targetClass = Class.forName(apiClass);
        }catch (ClassNotFoundException e)
        {
            return null;
        }

        // Tries "<apiClass>.<property>" on the class, then on each superclass before
        // ProjectObject. Unlike getAPIProperty, the key uses the API class name directly, and a
        // class that cannot be loaded returns null.
        while (runtimeProp == null && !targetClass.equals(ProjectObject.class))
        {
            runtimeProp = mappings.get(targetClass.getName() + "." + apiProperty);
            if (runtimeProp == null)
                targetClass = targetClass.getSuperclass();
        }

        if (runtimeProp == null)
            return null;

        return runtimeProp.trim();
    }



    public Map<String, String> getVisualChildrenProps(String apiClass) {
        return getChildrenPropsToRead(apiClass, "visualChildren");
    }

    public Map<String, String> getInstallChildrenProps(String apiClass) {
        return getChildrenPropsToRead(apiClass, "installChildren");
    }


    /**
     * Each "child:key" entry maps key to child, so "a:b;c" gives {b=a}. Entries without a colon
     * are dropped, only the first colon splits an entry, and a repeated key keeps the last child.
     */
    public Map<String, String> getChildrenPropsToRead(String apiClass, String type)
    {
        Map<String, String> result = new HashMap<String, String>();

        String propList = mappings.get(apiClass + "." + type);
        if (propList != null)
        {
            StringTokenizer tk = new StringTokenizer(propList, ";");
            while (tk.hasMoreTokens())
            {
                String prop = tk.nextToken().trim();
                int delim = prop.indexOf(":");
                if (delim > -1)
                    result.put(prop.substring(delim + 1), prop.substring(0, delim));
            }
        }

        return result;
    }


    /**
     * Returns, in file order, the part of each entry before its first colon, or the whole entry
     * when it has none, so "a:b;c" gives [a, c].
     */
    public List<String> getChildrenPropsToWrite(String apiClass, String type)
    {
        List<String> result = new ArrayList<String>();

        String propList = mappings.get(apiClass + "." + type);
        if (propList != null)
        {
            StringTokenizer tk = new StringTokenizer(propList, ";");
            while (tk.hasMoreTokens())
            {
                String prop = tk.nextToken().trim();
                int delim = prop.indexOf(":");
                if (delim > -1)
                    result.add(prop.substring(0, delim));
                else
                    result.add(prop);
            }
        }

        return result;
    }



    public Map<String, String> getRequiredProps(String apiClass)
    {
        Map<String, String> requiredProps = new HashMap<String, String>();


        String propsList = mappings.get(apiClass + ".required");
        if (propsList != null)
        {
            StringTokenizer tok = new StringTokenizer(propsList, ";");
            while (tok.hasMoreTokens())
            {
                String requiredProp = tok.nextToken().trim();

                // An entry containing "||" lists alternatives, and each alternative maps to the
                // whole rule text. So "a||b;c" gives {a="a||b", b="a||b", c="c"}. StringTokenizer
                // treats each '|' as a delimiter and skips empty tokens, so the pair acts as a
                // single split point.
                if (requiredProp.indexOf("||") > -1)
                {
                    StringTokenizer ruleTok = new StringTokenizer(requiredProp, "||");
                    while (ruleTok.hasMoreTokens())
                    {
                        requiredProps.put(ruleTok.nextToken().trim(), requiredProp);
                    }

                }else
                    requiredProps.put(requiredProp, requiredProp);
            }
        }

        return requiredProps;
    }
}
