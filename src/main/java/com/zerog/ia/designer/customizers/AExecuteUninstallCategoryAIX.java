/*
 * Shows a read-only information panel for the ExecuteUninstallCategoryAIX action: one info text
 * from the resource bundle, with no editable fields or listeners. The no-argument constructor
 * titles the panel with the action's DISPLAY_NAME. The main constructor creates the text before
 * laying it out, so layoutComponents never sees it null.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ExecuteUninstallCategoryAIX;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGFonts;
import unnamed.ZeroGInfoText;

public class AExecuteUninstallCategoryAIX extends ActionDashboard
{
    private ZeroGInfoText infoLabel;

    public AExecuteUninstallCategoryAIX(String title)
    {
        super(title);
        createComponents();
        super.panel.setFont(ZeroGFonts.DEFAULT_FONT);
        layoutComponents();
        ZeroGComponentUtil.prepare(super.panel);
    }

    public AExecuteUninstallCategoryAIX()
    {
        this(ExecuteUninstallCategoryAIX.DISPLAY_NAME);
    }

    public void setup()
    {
        // Sets the same localized text again, but only when the current action is one of the
        // project's uninstall actions; otherwise the text from the constructor stays.
        if (getProject().getAllUninstallActions().contains(getAction()))
        {
            infoLabel.setText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryAIX.info"));
        }
    }

    public void createComponents()
    {
        infoLabel = new ZeroGInfoText(IAResourceBundle.getValue("Designer.Customizer.AExecuteUninstallCategoryAIX.info"));
    }

    public void layoutComponents()
    {
        // The single text is anchored top left and stretches horizontally, and the 220-pixel
        // bottom inset leaves empty space below it.
        super.panel.addComponent(infoLabel, 0, 0, 1, 1,
            GridBagConstraints.HORIZONTAL, new Insets(0,10,220,10), GridBagConstraints.NORTHWEST, 1.0, 0.0);
        infoLabel.refreshLayout();
    }
}
