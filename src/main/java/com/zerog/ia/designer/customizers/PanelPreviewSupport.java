/*
 * Declares a single callback, refreshPreview, for redrawing a panel preview.
 */
package com.zerog.ia.designer.customizers;

public interface PanelPreviewSupport {
    public void refreshPreview();
}
