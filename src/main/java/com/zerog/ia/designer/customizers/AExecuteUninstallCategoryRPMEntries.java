/*
 * Presents a static, localized description for this uninstall-category action in the designer
 * panel. The label is created, placed in grid cell 0,0 and the panel styled, in that order, during
 * construction. setup rewrites the same text only when the installer's uninstall actions contain
 * this action.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteUninstallCategoryRPMEntries;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.MultiLineLabel;
import unnamed.DesignerFonts;
import unnamed.PanelStyler;

public class AExecuteUninstallCategoryRPMEntries extends ActionDashboard
{
    private MultiLineLabel infoLabel;

    public AExecuteUninstallCategoryRPMEntries(String name)
    {
        super(name);
        this.initLabel();
        super.panel.setFont(DesignerFonts.DEFAULT_FONT);
        // Styling runs last so that it reaches the label already added to the panel.
        this.layoutLabel();
        PanelStyler.style(super.panel);
    }

    public AExecuteUninstallCategoryRPMEntries()
    {
        this(ExecuteUninstallCategoryRPMEntries.DISPLAY_NAME);
    }

    public void setup()
    {
        if (this.getInstaller().getAllUninstallActions().contains(this.getAction()))
        {
            // This is the same text initLabel set, so setup changes nothing visible unless the
            // label text was changed elsewhere.
            this.infoLabel.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryRPMEntries.info"));
        }
    }

    public void initLabel()
    {
        this.infoLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryRPMEntries.info"));
    }

    public void layoutLabel()
    {
        this.panel.addComponent(this.infoLabel, 0, 0, 1, 1, 2, new Insets(0, 10, 220, 10), GridBagConstraints.NORTHWEST, 1.0, 0.0);
        this.infoLabel.refreshLayout();
    }
}
