/*
 * Gives this uninstall-category action a designer panel that only shows an explanatory label.
 * Construction builds the label, sets the default font, lays the label out and styles the panel.
 * setup sets the label text again for actions found in the installer's uninstall list; for any
 * other action the constructor text remains.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteUninstallCategoryRegistries;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.MultiLineLabel;
import unnamed.DesignerFonts;
import unnamed.PanelStyler;

public class AExecuteUninstallCategoryRegistries extends ActionDashboard
{
    private MultiLineLabel infoLabel;

    public AExecuteUninstallCategoryRegistries(String name)
    {
        super(name);
        this.initLabel();
        // The font is set after the label is created but before it is placed.
        super.panel.setFont(DesignerFonts.DEFAULT_FONT);
        this.layoutLabel();
        PanelStyler.style(super.panel);
    }

    public AExecuteUninstallCategoryRegistries()
    {
        this(ExecuteUninstallCategoryRegistries.DISPLAY_NAME);
    }

    public void setup()
    {
        if (this.getInstaller().getAllUninstallActions().contains(this.getAction()))
        {
            this.infoLabel.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryRegistries.info"));
        }
    }

    public void initLabel()
    {
        this.infoLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryRegistries.info"));
    }

    public void layoutLabel()
    {
        this.panel.addComponent(this.infoLabel, 0, 0, 1, 1, 2, new Insets(0, 10, 220, 10), GridBagConstraints.NORTHWEST, 1.0, 0.0);
        // refreshLayout follows the insertion so that the multi-line label recomputes its layout
        // inside the panel.
        this.infoLabel.refreshLayout();
    }
}
