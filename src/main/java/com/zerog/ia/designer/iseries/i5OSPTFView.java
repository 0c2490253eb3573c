/*
 * Contract for the PTF editing view: setters that display stored values, and applyProperty for
 * writing one property change to a target object.
 */
package com.zerog.ia.designer.iseries;

public interface i5OSPTFView {

    public void setProductId(String value);

    public void setDelayApply(String value);

    public void setPtfId(String value);

    public void setReleaseLvl(String value);

    public void setTargetRelease(String value);

    public void setAdditionalSaveParms(String value);

    public void setAdditionalRestoreParms(String value);

    public void applyProperty(Object target, String propertyName, Object previousValue, Object newValue);
}
