/*
 * Contract through which an i5OSObject controller fills the dashboard: setters for six texts, the
 * source library color and the target release, plus updateField for writing a property change.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSObjectView {

    public void setSourceLibrary(String s);

    public void setTargetLibrary(String s);

    public void setObjectType(String s);

    public void setSourceObjects(String s);

    public void setAdditionalSaveParameters(String s);

    public void setAdditionalRestoreParameters(String s);

    public void updateField(Object target, String propertyName, Object previousValue, Object newValue);
    
    public void setSourceLibraryColor(Color color);
    
    public void setTargetRelease(String releaseString);
}
