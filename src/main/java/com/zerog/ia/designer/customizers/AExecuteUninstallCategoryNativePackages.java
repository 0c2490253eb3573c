/*
 * Shows a read-only information text for this uninstall-category action in the designer. The label
 * is built and placed in the constructor before the panel is styled. Both initLabel and setup take
 * the text from the AExecuteUninstallCategoryRPMPackages.info resource key.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteUninstallCategoryNativePackages;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.MultiLineLabel;
import unnamed.DesignerFonts;
import unnamed.PanelStyler;

public class AExecuteUninstallCategoryNativePackages extends ActionDashboard
{
    private MultiLineLabel infoLabel;

    public AExecuteUninstallCategoryNativePackages(String name)
    {
        super(name);
        this.initLabel();
        super.panel.setFont(DesignerFonts.DEFAULT_FONT);
        // The label must exist before it is laid out, so initLabel comes first.
        this.layoutLabel();
        PanelStyler.style(super.panel);
    }

    public AExecuteUninstallCategoryNativePackages()
    {
        this(ExecuteUninstallCategoryNativePackages.DISPLAY_NAME);
    }

    public void setup()
    {
        // When the action is not in the installer's uninstall list, the label keeps the text it
        // got in the constructor.
        if (this.getInstaller().getAllUninstallActions().contains(this.getAction()))
        {
            this.infoLabel.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryRPMPackages.info"));
        }
    }

    public void initLabel()
    {
        this.infoLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryRPMPackages.info"));
    }

    public void layoutLabel()
    {
        this.panel.addComponent(this.infoLabel, 0, 0, 1, 1, 2, new Insets(0, 10, 220, 10), GridBagConstraints.NORTHWEST, 1.0, 0.0);
        this.infoLabel.refreshLayout();
    }
}
