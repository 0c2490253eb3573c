/*
 * Supplies the post-uninstall action list to the shared pre/post action customizer: the
 * installer's post-uninstall actions, a localized title and subtitle, and canBePostUninstallAction
 * as the availability method name.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.util.IAResourceBundle;

import java.util.Vector;

public class TPostUninstaller extends TAbstractPrePostActionCust {
    public TPostUninstaller(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public Vector getInstallPieces() {
        return getInstaller().getPostUninstallActions();
    }

    public String getTitle() {
        return IAResourceBundle.getValue("Designer.Customizer.TPostUninstaller.postUninstallActions");
    }

    public String getSubtitle() {
        return IAResourceBundle.getValue("Designer.Customizer.TPostUninstaller.postUninstallActionList");
    }

    /**
     * The name is a plain string, so a rename of that method would not be checked by the compiler.
     */
    public String getAvailabilityMethodName() {
        return "canBePostUninstallAction";
    }
}
