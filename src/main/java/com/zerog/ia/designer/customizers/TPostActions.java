/*
 * Supplies the post-install action list to the shared pre/post action customizer: the installer's
 * post-install actions, a localized title and subtitle, and canBePostAction as the availability
 * method name.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.util.IAResourceBundle;

import java.util.Vector;

public class TPostActions extends TAbstractPrePostActionCust {
    public TPostActions(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public Vector getInstallPieces() {
        return getInstaller().getPostInstallActions();
    }

    public String getTitle() {
        return IAResourceBundle.getValue("Designer.Customizer.TPostActions.postInstallActions");
    }

    public String getSubtitle() {
        return IAResourceBundle.getValue("Designer.Customizer.TPostActions.postInstallActionList");
    }

    /**
     * The method is named by a string, so renaming it elsewhere would not be caught at compile
     * time.
     */
    public String getAvailabilityMethodName() {
        return "canBePostAction";
    }
}
