/*
 * Customizes a UCustomAction by passing its visual name to ACustomActionBase and supplying the
 * uninstall method note and a localized summary.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.UCustomAction;
import com.zerog.util.IAResourceBundle;

public class AUCustomAction extends ACustomActionBase {


    public AUCustomAction() {
        super(UCustomAction.VISUAL_NAME);
      }

   /**
    * Text naming the method signature a custom uninstall class must provide.
    */
   public String getImplementationNote() { return "'public void uninstall(UninstallerProxy)' method."; }

   public String getSummaryText() {
        return IAResourceBundle.getValue("Designer.Customizer.AUCustomAction.noteMethodToCall");
    }
}
