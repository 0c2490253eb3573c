/*
 * Lets a controller push program name, library, parameter list and target release values, property
 * changes, and name and library text colors into a display.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSProgramView
{
    public abstract void setProgramName(String s);
    public abstract void setProgramLib(String s);
    public abstract void setParmList(String s);
    public abstract void setTargetRelease(String s);
    public abstract void applyProperty(Object source, String property, Object oldValue, Object newValue);
    public abstract void setProgramNameForeground(Color color);
    public abstract void setProgramLibForeground(Color color);
}
