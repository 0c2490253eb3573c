package com.zerog.ia.designer.iseries;

/**
 * Purpose: Respond to changes in the workflow model
 * and update the view accordingly
 *
 * @see i5OSFilesController
 */

public interface i5OSFilesView {

    /**
     * Forwards a named value from the controller to the model.
     */
    public void setProperty(String parameter,Object argument);

    /**
     * Checked state of the text conversion option.
     */
    public void setTextConversion(boolean set);

    public void setTextConversionEnabled(boolean set);

    public void setSourceCcsid(String set);

    public void setTargetCcsid(String set);

}
