/*
 * Connects an i5OSFiles model to an i5OSFilesView: refreshView copies the text conversion flag and
 * both CCSIDs from the model into the view, and the setters send user changes back through
 * view.setProperty.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSFiles;

/**
 * Purpose: Respond to changes in the workflow model
 * and update the view accordingly
 */

public class i5OSFilesController {

    private i5OSFiles files = null;

    private i5OSFilesView view = null;

    public i5OSFilesController(i5OSFiles files,i5OSFilesView view) {

        this.files = files;

        this.view = view;

    }

    public void setTextConversion(boolean textConversionChecked) {

        // The property is stored first, boxed as a Boolean, and only then is the checkbox state
        // echoed to the view.
        view.setProperty("textConversion",new Boolean(textConversionChecked));

        view.setTextConversion(textConversionChecked);
    }

    public void refreshView() {

        boolean textConversionChecked = files.getTextConversion();

        // The same model flag drives both the enabled state and the checked state.
        view.setTextConversionEnabled(textConversionChecked);

        view.setTextConversion(textConversionChecked);

        view.setSourceCcsid(files.getSourceCcsid());

        view.setTargetCcsid(files.getTargetCcsid());

    }

    public void setSourceCcsid(String sourceCcsid) {

        view.setProperty("sourceCcsid",sourceCcsid);

    }

    public void setTargetCcsid(String targetCcsid) {

        view.setProperty("targetCcsid",targetCcsid);

    }

}
