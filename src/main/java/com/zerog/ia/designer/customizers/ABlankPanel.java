/*
 * Dashboard for actions with nothing to customize: it shows only a resource-bundle title, and
 * setup does nothing.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

public class ABlankPanel extends ActionDashboard {
    public ABlankPanel() {
        super(IAResourceBundle.getValue("Designer.Customizer.ABlankPanel.noCustomizationRequired"));
    }

    public void setup() {
    }
}
