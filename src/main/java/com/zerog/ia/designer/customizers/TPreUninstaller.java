/*
 * Supplies the pre-uninstall action list to the shared pre/post action customizer: the installer's
 * pre-uninstall actions, a localized title and subtitle, and canBePreUninstallAction as the
 * availability method name.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.util.IAResourceBundle;

import java.util.Vector;

public class TPreUninstaller extends TAbstractPrePostActionCust {
    public TPreUninstaller(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public Vector getInstallPieces() {
        return getInstaller().getPreUninstallActions();
    }

    public String getTitle() {
        return IAResourceBundle.getValue("Designer.Customizer.TPreUninstaller.preUninstallActions");
    }

    public String getSubtitle() {
        return IAResourceBundle.getValue("Designer.Customizer.TPreUninstaller.preUninstallActionList");
    }

    /**
     * This string must match an existing method name exactly, since the compiler cannot check it.
     */
    public String getAvailabilityMethodName() {
        return "canBePreUninstallAction";
    }
}
