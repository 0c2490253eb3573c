/*
 * Mediates between an i5OSPTF and its i5OSPTFView. populateView copies seven stored values into
 * the view. Each update method hands one edited value to the view's applyProperty under the
 * matching i5OSPTF property name. Most values are uppercased first, while save and restore
 * parameters pass through as typed.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSPTF;
import com.zerog.util.IAResourceBundle;

public class i5OSPTFController {

    /**
     * These error texts are loaded from the resource bundle by the static initializer and exposed
     * as public statics.
     */
    public static String ptfEmptyError;

    public static String productIdEmptyError;

    private i5OSPTF ptf;

    private i5OSPTFView view;

    public i5OSPTFController(i5OSPTF ptf, i5OSPTFView view) {
        this.ptf = ptf;
        this.view = view;
    }

    public void populateView() {
        this.view.setPtfId(this.ptf.getPtfID());
        this.view.setProductId(this.ptf.getProductId());

        this.view.setDelayApply(this.ptf.getDelayApply());
        this.view.setReleaseLvl(this.ptf.getReleaseLvl());
        this.view.setTargetRelease(this.ptf.getTargetRelease());
        this.view.setAdditionalSaveParms(this.ptf.getAdditionalSaveParms());
        this.view.setAdditionalRestoreParms(this.ptf.getAdditionalRestoreParms());
    }

    /**
     * Passes null as the previous value and uppercases the input, so "abc1234" becomes "ABC1234".
     * A null value throws NullPointerException.
     */
    public void updateProductId(String value) {
        this.view.applyProperty(this.ptf, i5OSPTF.PRODUCT_ID_PROPERTY, null, value.toUpperCase());
    }

    public void updatePtfId(String value) {
        this.view.applyProperty(this.ptf, i5OSPTF.PTF_ID_PROPERTY, null, value.toUpperCase());
    }

    /**
     * An empty string is passed on as is, and any other value is uppercased, so "v7r1m0" is stored
     * as "V7R1M0". A null value throws at length().
     */
    public void updateTargetRelease(String value) {
        if (value.length() > 0) {
            value = value.toUpperCase();
        }

        this.view.applyProperty(this.ptf, i5OSPTF.TARGET_RELEASE_PROPERTY, null, value);
    }

    public void updateDelayApply(String value) {
        this.view.applyProperty(this.ptf, i5OSPTF.DELAY_APPLY_PROPERTY, null, value.toUpperCase());
    }

    /**
     * Save and restore parameters keep their case.
     */
    public void updateAdditionalSaveParms(String value) {
        this.view.applyProperty(this.ptf, i5OSPTF.ADDITIONAL_SAVE_PARMS_PROPERTY, null, value);
    }

    public void updateAdditionalRestoreParms(String value) {
        this.view.applyProperty(this.ptf, i5OSPTF.ADDITIONAL_RESTORE_PARMS_PROPERTY, null, value);
    }

    public void updateReleaseLvl(String value) {
        this.view.applyProperty(this.ptf, i5OSPTF.RELEASE_LVL_PROPERTY, null, value.toUpperCase());
    }

    static {
        ptfEmptyError = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.PTFEmptyError");
        productIdEmptyError = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.productIdEmptyError");
    }
}
