/*
 * Declares the calls i5OSIFSController makes on its dashboard: five setters that display model
 * values, and setParameter that reports user changes.
 */
package com.zerog.ia.designer.iseries;

public interface i5OSIFSView {

    public void setIfsDirectory(String ifsDirectory);

    public void setSubtree(String subtree);

    public void setParameter(Object object,String parm,Object oldValue,Object newValue);

    public void setDestination(String destination);

    public void setAdditionalSaveParms(String additionalSaveParms);

    public void setAdditionalRestoreParms(String additionalRestoreParms);

}
