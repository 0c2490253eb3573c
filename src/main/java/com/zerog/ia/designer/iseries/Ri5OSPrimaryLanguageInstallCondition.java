/*
 * Adapts the two-list customizer to an i5OSPrimaryLanguageInstallCondition rule. Its get methods
 * return the rule's install-on and do-not-install-on Vectors as String arrays. Its move methods
 * add each item to one list and remove it from the other.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.RAbstractTwoListCustomizer;
import com.zerog.ia.installer.rules.i5OSPrimaryLanguageInstallCondition;

import java.util.Vector;

import unnamed.BeanInfoRegistry;

public class Ri5OSPrimaryLanguageInstallCondition extends RAbstractTwoListCustomizer
{

    public Ri5OSPrimaryLanguageInstallCondition() throws Throwable
    {
        super(BeanInfoRegistry.lookup((ruleClass == null) ? (ruleClass = class$("com.zerog.ia.installer.rules.i5OSPrimaryLanguageInstallCondition")) : ruleClass));
    }

     public String[] getInstallOnItems()
    {

      // toArray with a zero-length String array allocates a correctly sized String[]; any element
      // that is not a String makes it throw ArrayStoreException.
      Vector values = ((i5OSPrimaryLanguageInstallCondition)customizedObject).getInstallOnList();
      String []items = (String [])values.toArray(new String[0]);

      return items;
    }

    public String[] getDoNotInstallOnItems()
    {
      Vector values = ((i5OSPrimaryLanguageInstallCondition)customizedObject).getDoNotInstallOnList();
      String []items = (String [])values.toArray(new String[0]);

      return items;
    }

    /**
     * Moving an item into do-not-install-on (the "<--" button) also removes it from install-on, so
     * an item is not left in both lists.
     */
    public void addItems(String[] items)
    {
        // Processes items in array order; an empty array changes neither list.
        for (int i = 0; i < items.length; i++)
        {
            ((i5OSPrimaryLanguageInstallCondition)customizedObject).addToDoNotInstallOnList(items[i]);
            ((i5OSPrimaryLanguageInstallCondition)customizedObject).removeFromInstallOnList(items[i]);
        }
    }

     /**
      * The reverse move ("-->"): an item added to install-on is removed from do-not-install-on.
      */
     public void removeItems(String[] items)
     {
        // Mirrors addItems, adding to install-on before removing from do-not-install-on.
        for (int i = 0; i < items.length; i++)
        {
            ((i5OSPrimaryLanguageInstallCondition)customizedObject).addToInstallOnList(items[i]);
            ((i5OSPrimaryLanguageInstallCondition)customizedObject).removeFromDoNotInstallOnList(items[i]);
        }

     }

    /**
     * Reports to the base customizer that this rule has no extra buttons.
     */
    public boolean supportsExtraButtons()
    {
      return false;
    }

    public static Class ruleClass;

    // Resolves a class by name for the cached class reference above
    public static Class class$(String className)
    throws Throwable
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // initCause returns Throwable, which this method's throws clause allows to propagate
            // unchanged.
            throw (new NoClassDefFoundError()).initCause(e);
        }
    }

}
