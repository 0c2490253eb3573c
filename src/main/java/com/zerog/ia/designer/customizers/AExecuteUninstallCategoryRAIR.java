/*
 * Displays one localized information label for this uninstall-category action, with nothing for
 * the user to edit. The constructor creates the label, lays it out at the top left of the panel
 * and styles the panel; setup puts the text back when the action is one of the installer's
 * uninstall actions.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteUninstallCategoryRAIR;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.MultiLineLabel;
import unnamed.DesignerFonts;
import unnamed.PanelStyler;

public class AExecuteUninstallCategoryRAIR extends ActionDashboard
{
    private MultiLineLabel infoLabel;

    public AExecuteUninstallCategoryRAIR(String name)
    {
        super(name);
        this.initLabel();
        super.panel.setFont(DesignerFonts.DEFAULT_FONT);
        this.layoutLabel();
        PanelStyler.style(super.panel);
    }

    public AExecuteUninstallCategoryRAIR()
    {
        this(ExecuteUninstallCategoryRAIR.DISPLAY_NAME);
    }

    public void setup()
    {
        if (this.getInstaller().getAllUninstallActions().contains(this.getAction()))
        {
            this.infoLabel.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryRAIR.info"));
        }
    }

    public void initLabel()
    {
        this.infoLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryRAIR.info"));
    }

    public void layoutLabel()
    {
        // Insets of 10 on the left and right and 220 below keep the label off the edges; NORTHWEST
        // pins it to the top-left corner.
        this.panel.addComponent(this.infoLabel, 0, 0, 1, 1, 2, new Insets(0, 10, 220, 10), GridBagConstraints.NORTHWEST, 1.0, 0.0);
        this.infoLabel.refreshLayout();
    }
}
