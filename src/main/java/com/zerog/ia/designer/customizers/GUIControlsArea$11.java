/*
 * Group panel that holds a reference to its GUIControlsArea and reports a fixed minimum size of
 * 100 by 65 pixels, whatever it contains.
 */
package com.zerog.ia.designer.customizers;

import java.awt.Dimension;

import unnamed.ZeroGGroupPanel;

public class GUIControlsArea$11 extends ZeroGGroupPanel {
    private final GUIControlsArea area;

    public GUIControlsArea$11(GUIControlsArea guicontrolsarea, String s, int i, int j)
    {
        super(s,i,j);
        this.area = guicontrolsarea;
    }

    public Dimension getMinimumSize() {
        return new Dimension(100, 65);
    }
}
