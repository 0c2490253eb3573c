/*
 * Shows a single read-only information label for this uninstall-category action. The constructor
 * creates it, sets the panel font, places it in the top-left cell and styles the panel. setup sets
 * the same resource text again when this action is one of the installer's uninstall actions.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteUninstallCategorySwDB;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.MultiLineLabel;
import unnamed.DesignerFonts;
import unnamed.PanelStyler;

public class AExecuteUninstallCategorySwDB extends ActionDashboard
{
    private MultiLineLabel infoLabel;

    public AExecuteUninstallCategorySwDB(String name)
    {
        super(name);
        // initLabel has to come before layoutLabel, which adds the label to the panel.
        this.initLabel();
        super.panel.setFont(DesignerFonts.DEFAULT_FONT);
        this.layoutLabel();
        PanelStyler.style(super.panel);
    }

    public AExecuteUninstallCategorySwDB()
    {
        this(ExecuteUninstallCategorySwDB.DISPLAY_NAME);
    }

    public void setup()
    {
        // The contains check compares against every uninstall action of the installer.
        if (this.getInstaller().getAllUninstallActions().contains(this.getAction()))
        {
            this.infoLabel.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategorySwDB.info"));
        }
    }

    public void initLabel()
    {
        this.infoLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategorySwDB.info"));
    }

    public void layoutLabel()
    {
        this.panel.addComponent(this.infoLabel, 0, 0, 1, 1, 2, new Insets(0, 10, 220, 10), GridBagConstraints.NORTHWEST, 1.0, 0.0);
        this.infoLabel.refreshLayout();
    }
}
