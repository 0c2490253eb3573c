/*
 * Shows a fixed, localized information text for this uninstall-category action in the designer;
 * the panel has no editable fields. The constructor creates the label, sets the panel font, places
 * the label and then styles the panel, and setup refreshes the label text when the action is among
 * the installer's uninstall actions.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteUninstallCategoryLAX;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.MultiLineLabel;
import unnamed.DesignerFonts;
import unnamed.PanelStyler;

public class AExecuteUninstallCategoryLAX extends ActionDashboard
{
    private MultiLineLabel infoLabel;

    public AExecuteUninstallCategoryLAX(String name)
    {
        super(name);
        // initLabel must run before layoutLabel, because layoutLabel adds infoLabel to the panel
        // and would otherwise get null.
        this.initLabel();
        super.panel.setFont(DesignerFonts.DEFAULT_FONT);
        this.layoutLabel();
        PanelStyler.style(super.panel);
    }

    public AExecuteUninstallCategoryLAX()
    {
        this(ExecuteUninstallCategoryLAX.DISPLAY_NAME);
    }

    public void setup()
    {
        if (this.getInstaller().getAllUninstallActions().contains(this.getAction()))
        {
            // Sets the same resource text that initLabel already gave the label.
            this.infoLabel.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryLAX.info"));
        }
    }

    public void initLabel()
    {
        this.infoLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryLAX.info"));
    }

    public void layoutLabel()
    {
        this.panel.addComponent(this.infoLabel, 0, 0, 1, 1, 2, new Insets(0, 10, 220, 10), GridBagConstraints.NORTHWEST, 1.0, 0.0);
        this.infoLabel.refreshLayout();
    }
}
