/*
 * Customizer panel for the custom action: it passes CustomAction.ACTION_NAME to ACustomActionBase
 * and supplies an implementation note and a summary text from the resource bundle.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.util.IAResourceBundle;

public class ACustomAction extends ACustomActionBase {
    public ACustomAction() {
        super(CustomAction.ACTION_NAME);
    }

    public String getImplementationNote() {
        return IAResourceBundle.getValue("Designer.Customizer.ACustomAction.installMethod");
    }

    public String getSummaryText() {
        return IAResourceBundle.getValue("Designer.Customizer.ACustomAction.uninstallNote");
    }

}
