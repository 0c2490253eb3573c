/*
 * Shows one of two subinstaller editors in a card layout, chosen by the edited Subinstaller's
 * isDynamic flag. buildPanels registers the dynamic and static panels under the card names
 * "dynamic" and "static". setup() then shows the matching card and passes the same Subinstaller to
 * that panel through setObject, so the panel that is not shown receives nothing.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.util.IAResourceBundle;

import unnamed.ZeroGCardLayout;
import unnamed.ZeroGPanelUtil;

public class ASuperSubinstaller extends ActionDashboard {
    private ASubinstaller staticSubinstallerPanel;
    private ADynamicSubinstaller dynamicSubinstallerPanel;

    private ZeroGCardLayout cardLayout;

    public ASuperSubinstaller() {
        super( IAResourceBundle.getValue("Designer.Action.Subinstaller.visualName"), false);
        buildPanels();
    }

    /**
     * Re-evaluated on each setup, so switching a Subinstaller between dynamic and static changes
     * which card is shown.
     */
    public void setup() {
        Subinstaller subinstaller = (Subinstaller) getEditedObject();
        if (subinstaller.isDynamic()) {
            cardLayout.show(super.panel, "dynamic");
            dynamicSubinstallerPanel.setObject(subinstaller);
        }
        else {
            cardLayout.show(super.panel, "static");
            staticSubinstallerPanel.setObject(subinstaller);
        }
    }


    private void buildPanels() {
        staticSubinstallerPanel = new ASubinstaller();
        dynamicSubinstallerPanel = new ADynamicSubinstaller();
        cardLayout = new ZeroGCardLayout();
        super.panel.setLayout(cardLayout);
        // These card names must match the strings passed to cardLayout.show in setup().
        super.panel.add("dynamic", dynamicSubinstallerPanel);
        super.panel.add("static", staticSubinstallerPanel);

        ZeroGPanelUtil.configurePanel(super.panel);

    }
}
