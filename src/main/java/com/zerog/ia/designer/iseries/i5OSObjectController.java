/*
 * Connects an i5OS object action to its view. populateView copies the model's source library,
 * source objects, object type, target library, target release and extra parameters into the view,
 * and shows a hint message in place of an empty source library. Each update method uppercases the
 * edited text and passes it, with the matching field key, to the view's updateField, which writes
 * the model. clearSourceLibrary removes the hint again.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSObject;
import com.zerog.util.IAResourceBundle;

import unnamed.DashboardColors;

public class i5OSObjectController {
        /**
         * Hint text shown while the stored source library is empty.
         */
        public static String noLibraryMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.i5OSObjectController.noLibrary");

        private i5OSObject object;
        private i5OSObjectView view;

        public i5OSObjectController(i5OSObject object, i5OSObjectView view) {
            this.object = object;
            this.view = view;
        }

        public void populateView() {
            // an empty source library is shown as a hint message in the field
            if (object.getSourceLibrary().equals("")) {
                view.setSourceLibraryColor(DashboardColors.hintColor());
                view.setSourceLibrary(noLibraryMessage);
            } else {
                view.setSourceLibrary(object.getSourceLibrary());
            }
            view.setSourceObjects(object.getSourceObjects());
            view.setObjectType(object.getObjectType());
            view.setTargetLibrary(object.getTargetLibrary());
            view.setTargetRelease(object.getTargetRelease());
            view.setAdditionalSaveParameters(object.getAdditionalSaveParameters());
            view.setAdditionalRestoreParameters(object.getAdditionalRestoreParameters());
        }

        public void updateSourceLibrary(String value) {
            // Values are stored uppercase, so "mylib" becomes "MYLIB". A null value would throw
            // NullPointerException, and the third argument to updateField is always null.
            view.updateField(object, i5OSObject.SOURCE_LIBRARY, null, value.toUpperCase());
        }

        public void updateSourceObject(String value) {
            view.updateField(object, i5OSObject.SOURCE_OBJECTS, null, value.toUpperCase());
        }

        public void updateObjectType(String value) {
            view.updateField(object, i5OSObject.OBJECT_TYPE, null, value.toUpperCase());
        }

        public void updateTargetLibrary(String value) {
            view.updateField(object, i5OSObject.TARGET_LIBRARY, null, value.toUpperCase());
        }

        public void updateTargetRelease(String value) {
            view.updateField(object, i5OSObject.TARGET_RELEASE, null, value.toUpperCase());
        }

        public void updateAdditionalSaveParameters(String value) {
            view.updateField(object, i5OSObject.ADDITIONAL_SAVE_PARAMETERS, null, value.toUpperCase());
        }

        public void updateAdditionalRestoreParameters(String value) {
            view.updateField(object, i5OSObject.ADDITIONAL_RESTORE_PARAMETERS, null, value.toUpperCase());
        }

        // removes the hint message so the user can type a library
        public void clearSourceLibrary() {
            // The check reads the model rather than the field text, so a stored library is never
            // blanked. When the stored library is empty, the hint text is emptied and normal text
            // color is restored.
            if (object.getSourceLibrary().equals("")) {
                view.setSourceLibrary("");
                view.setSourceLibraryColor(DashboardColors.textColor());
            }
        }
}
