/*
 * Mediates between an i5OSLibrary model and an i5OSLibraryView. refreshView copies the model into
 * the view and shows the dimmed noLibraryText placeholder when the source library is an empty
 * string. resetSourceLibrary clears that placeholder and restores normal colouring while the model
 * value is still empty. Each setter upper-cases its input and reports it through
 * view.setParameter, with the model as owner and a null old value.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSLibrary;
import com.zerog.util.IAResourceBundle;

import unnamed.DesignerColors;

/**
 * Purpose: Respond to changes in the workflow model
 *          and update the view accordingly
 */

public class i5OSLibraryController {

    private i5OSLibrary library;

    private i5OSLibraryView view;

    public static String noLibraryText = IAResourceBundle.getValue("Designer.Dashboard.iseries.i5OSLibraryController.noLibrary");

    public i5OSLibraryController(i5OSLibrary library, i5OSLibraryView view) {

        this.library = library;

        this.view = view;

    }

    public void refreshView() {

        // Only the exact empty string counts as no library; the placeholder is display text, not a
        // model value.
        if (library.getSourceLibrary().equals("")) {

            view.setSourceLibraryForeground(DesignerColors.dimmedText());
            view.setSourceLibrary(noLibraryText);
        } else {

            view.setSourceLibrary(library.getSourceLibrary());
        }

        view.setDestinationLibrary(library.getTargetLibrary());

        view.setTargetRelease(library.getTargetRelease());

        view.setAdditionalSaveParameters(library.getAdditionalSaveParameters());

        view.setAdditionalRestoreParameters(library.getAdditionalRestoreParameters());

	}

    public void setSourceLibrary(String sourceLibrary) {

        // Upper-casing happens before the value is reported, so mylib becomes MYLIB; a null
        // argument throws NullPointerException.
        view.setParameter(library,i5OSLibrary.SOURCE_LIBRARY,null,sourceLibrary.toUpperCase());

	}

    public void setTargetLibrary(String targetLibrary) {

        view.setParameter(library,i5OSLibrary.TARGET_LIBRARY,null,targetLibrary.toUpperCase());

	}

    public void setTargetRelease(String targetRelease) {

        view.setParameter(library,i5OSLibrary.TARGET_RELEASE,null,targetRelease.toUpperCase());

	}

    public void setAdditionalSaveParameters(String saveParameters) {

        view.setParameter(library,i5OSLibrary.ADDITIONAL_SAVE_PARAMETERS,null,saveParameters.toUpperCase());

	}

    public void setAdditionalRestoreParameters(String restoreParameters) {

        view.setParameter(library,i5OSLibrary.ADDITIONAL_RESTORE_PARAMETERS,null,restoreParameters.toUpperCase());

	}

    public void resetSourceLibrary() {

        // When the model holds a real library the field already shows it, so nothing is changed.
        if (library.getSourceLibrary().equals("")) {

            view.setSourceLibrary("");
            view.setSourceLibraryForeground(DesignerColors.normalText());
        }

    }

}
