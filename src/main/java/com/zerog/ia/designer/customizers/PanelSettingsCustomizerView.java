/*
 * Contract the panel settings controller drives: setters enable individual controls, four queries
 * report selection, list, lock and editable state, and the rest select a row or redraw labels.
 */
package com.zerog.ia.designer.customizers;

public interface PanelSettingsCustomizerView {
    void setMoveUpEnabled(boolean bl);
    void setEditEnabled(boolean bl);
    void setRemoveEnabled(boolean bl);
    void setAddEnabled(boolean bl);
    void setMoveDownEnabled(boolean bl);
    void setDefaultSelected(boolean bl);
    void setTargetEnabled(boolean bl);
    void setMoveEnabled(boolean bl);
    boolean hasSelection();
    boolean isListEnabled();
    boolean isLocked();
    boolean isEditable();
    void selectRow(int rowNumber);
    void refreshLabelList();
    void refreshLabelView();
}
