/*
 * Displays one localized info text for the ExecuteUninstallCategoryEnvVariables action and offers
 * no editable settings. The no-argument constructor passes the action's DISPLAY_NAME as the title.
 * The main constructor builds the text, sets the font, lays it out and then prepares the panel, in
 * that order, because layoutComponents adds the already-created text to the panel.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteUninstallCategoryEnvVariables;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGFonts;
import unnamed.ZeroGInfoText;

public class AExecuteUninstallCategoryEnvVariables extends ActionDashboard
{
    private ZeroGInfoText infoLabel;

    public AExecuteUninstallCategoryEnvVariables(String title)
    {
        super(title);
        createComponents();
        super.panel.setFont(ZeroGFonts.DEFAULT_FONT);
        layoutComponents();
        ZeroGComponentUtil.prepare(super.panel);
    }

    public AExecuteUninstallCategoryEnvVariables()
    {
        this(ExecuteUninstallCategoryEnvVariables.DISPLAY_NAME);
    }

    public void setup()
    {
        // Sets the same bundle text again, and only when this action appears among the project's
        // uninstall actions; otherwise setup leaves the panel as the constructor built it.
        if (getProject().getAllUninstallActions().contains(getAction()))
        {
            infoLabel.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryEnvVariables.info"));
        }
    }

    public void createComponents()
    {
        infoLabel = new ZeroGInfoText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryEnvVariables.info"));
    }

    public void layoutComponents()
    {
        // The text fills the width at the top left of the panel, with a 220-pixel inset beneath
        // it.
        super.panel.addComponent(infoLabel, 0, 0, 1, 1,
            GridBagConstraints.HORIZONTAL, new Insets(0,10,220,10), GridBagConstraints.NORTHWEST, 1.0, 0.0);
        infoLabel.refreshLayout();
    }
}
