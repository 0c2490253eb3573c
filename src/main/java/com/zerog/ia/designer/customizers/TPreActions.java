/*
 * Supplies the pre-install action list to the shared pre/post action customizer: the installer's
 * pre-install actions, a localized title and subtitle, and canBePreAction as the availability
 * method name.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.util.IAResourceBundle;

import java.util.Vector;

public class TPreActions extends TAbstractPrePostActionCust {
    public TPreActions(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public Vector getInstallPieces() {
        return getInstaller().getPreInstallActions();
    }

    public String getTitle() {
        return IAResourceBundle.getValue("Designer.Customizer.TPreActions.preInstallActions");
    }

    public String getSubtitle() {
        return IAResourceBundle.getValue("Designer.Customizer.TPreActions.preInstallActionList");
    }

    /**
     * The method is named by a string, so a rename of it elsewhere would go unnoticed at compile
     * time.
     */
    public String getAvailabilityMethodName() {
        return "canBePreAction";
    }
}
