/*
 * Connects a licensed program action to its view. populateView copies every model value into the
 * view and shows a hint message in place of an empty product ID. The set and update methods take
 * edited text, uppercase it and pass it to the view's updateField with the matching field key, so
 * all writes to the model go through the view. clearProductId removes the hint, and the dashboard
 * calls it when the product ID field gains focus.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSLicensedPgm;
import com.zerog.util.IAResourceBundle;

import unnamed.DashboardColors;

public class i5OSLicensedPgmController {
        /**
         * Hint text shown in the product ID field while the stored ID is empty.
         */
        public static String noProductIdMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.i5OSLicensedPgmController.noProductID");
        
        private i5OSLicensedPgm licensedPgm;
        private i5OSLicensedPgmView view;

        public i5OSLicensedPgmController(i5OSLicensedPgm licensedPgm, i5OSLicensedPgmView view) {
            this.licensedPgm = licensedPgm;
            this.view = view;
        }

        public void populateView() {
            // an empty product ID is shown as a hint message in the field
            if (licensedPgm.getProductID().equals("")) {
                view.setProductIdColor(DashboardColors.hintColor());
                // The dashboard maps setColumns to the field's setMaxLength. -1 is used while the
                // hint is shown, and clearProductId sets it back to 7.
                view.setColumns(-1);
                view.setProductId(noProductIdMessage);
            } else {
                view.setProductId(licensedPgm.getProductID());
            }

            view.setLanguage(licensedPgm.getLanguage());
            view.setReleaseLevel(licensedPgm.getReleaseLvl());
            view.setObjectType(licensedPgm.getObjtype());
            view.setOption(licensedPgm.getOption());
            view.setTargetRelease(licensedPgm.getTargetRelease());
            view.setAdditionalSaveParameters(licensedPgm.getAdditionalSaveParameters());
            view.setAdditionalRestoreParameters(licensedPgm.getAdditionalRestoreParameters());
            view.setResaveEachBuild(licensedPgm.getResaveEachBuildString());
        }

        public void setProductId(String value) {
            // Every setter uppercases before writing, so "abc" is stored as "ABC". A null value
            // would throw NullPointerException. The third argument to updateField is always null
            // in this class.
            view.updateField(licensedPgm, i5OSLicensedPgm.PRODUCT_ID, null, value.toUpperCase());
        }

        public void setLanguage(String value) {
            view.updateField(licensedPgm, i5OSLicensedPgm.LANGUAGE, null, value.toUpperCase());
        }

        public void setTargetRelease(String value) {
            view.updateField(licensedPgm, i5OSLicensedPgm.TARGET_RELEASE, null, value.toUpperCase());
        }

        public void setAdditionalSaveParameters(String value) {
            view.updateField(licensedPgm, i5OSLicensedPgm.ADDITIONAL_SAVE_PARAMETERS, null, value.toUpperCase());
        }

        public void setAdditionalRestoreParameters(String value) {
            view.updateField(licensedPgm, i5OSLicensedPgm.ADDITIONAL_RESTORE_PARAMETERS, null, value.toUpperCase());
        }

        public void updateOption(String value) {
            // The write is skipped when the value matches the stored one ignoring case. For
            // example, a stored "*BASE" with "*BASE" selected writes nothing, while selecting "01"
            // writes "01".
            if (!licensedPgm.getOption().equalsIgnoreCase(value)) {
                view.updateField(licensedPgm, i5OSLicensedPgm.OPTION, null, value.toUpperCase());
            }
        }

        public void setObjectType(String value) {
            view.updateField(licensedPgm, i5OSLicensedPgm.OBJTYPE, null, value.toUpperCase());
        }

        public void setReleaseLevel(String value) {
            view.updateField(licensedPgm, i5OSLicensedPgm.RELEASE_LVL, null, value.toUpperCase());
        }

        public void updateResaveEachBuild(String value) {
            // Same rule as updateOption: the localized yes/no string is written only when it
            // differs, ignoring case, from the stored string.
            if (!licensedPgm.getResaveEachBuildString().equalsIgnoreCase(value)) {
                view.updateField(licensedPgm, i5OSLicensedPgm.RESAVE_EACH_BUILD, null, value.toUpperCase());
            }
        }

        // removes the hint message so the user can type a product ID
        public void clearProductId() {
            // The check reads the model, not the field. Once a product ID is stored, focusing the
            // field leaves its text, color and length limit unchanged. Otherwise the hint is
            // removed and the length limit returns to 7.
            if (licensedPgm.getProductID().equals("")) {
                view.setProductId("");
                view.setProductIdColor(DashboardColors.textColor());
                view.setColumns(7);
            }
        }
}
