/*
 * Lets the designer switch an installer's AIX registry entry on or off and edit its product name,
 * version and description overrides in a modal dialog. The constructor takes the entry from the
 * installer, which may not have one yet, and setEnabled creates and attaches one when needed.
 * showDialog builds a new view on each call and fills it from the entry's current overrides. The
 * view's OK and Cancel buttons call back into saveOverrides or cancelDialog, which both hide the
 * dialog and release that view.
 */
package com.zerog.ia.designer.aixregistry;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.aixregistry.AIXEntry;
import com.zerog.util.IAResourceBundle;

import javax.swing.JDialog;

import unnamed.ComponentUtil;
import unnamed.DesignerDialog;

public class AIXEntryController {
    /**
      @type com.zerog.ia.installer.aixregistry.AIXEntry
     */
    private AIXEntry aixEntry;
    /**
      @type com.zerog.ia.designer.TaskCustomizer
     */
    private TaskCustomizer customizer;
    /**
      @type com.zerog.ia.installer.Installer
     */
    private Installer installer;
    private DesignerDialog dialog;
    private AIXEntryDialogView dialogView;

    public AIXEntryController(Installer newInstaller, TaskCustomizer newCustomizer) {
        installer = newInstaller;
        // This may be null; setEnabled creates the entry on demand.
        aixEntry = newInstaller.getAIXEntry();
        customizer = newCustomizer;

        // The dialog is created once and reused; only its content is rebuilt for each showing.
        dialog = new DesignerDialog(ComponentUtil.getFrame(newCustomizer));
    }
    public void setEnabled(boolean newEnabled) {
        // The new entry is linked both ways, to the installer and from it, before the property
        // change is applied to it.
        if (aixEntry == null) {
            aixEntry = new AIXEntry();
            aixEntry.setInstaller(installer);
            installer.setAIXEntry(aixEntry);
        }

        // The old value is the opposite of the new one, so the customizer is always handed an
        // actual change.
        customizer.changeBeanProperty(aixEntry, "enabled", new Boolean(!newEnabled), new Boolean(newEnabled));
        customizer.setup();
    }
    public void showDialog() {
        // Clearing the old view first keeps repeated calls from stacking panels in the dialog.
        dialog.getContentPane().removeAll();

        dialog.setModal(true);

        dialog.setTitle(IAResourceBundle.getValue("Designer.Customizer.AIXEntry.AIXRegistryOverrides"));

        dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

        dialogView = new AIXEntryDialogView(this);
        // An override that is null leaves its field blank.
        if (aixEntry.getProductNameOverride() != null) {
            dialogView.setProductName(aixEntry.getProductNameOverride());
        }
        if (aixEntry.getProductVersionOverride() != null) {
            dialogView.setVersion(aixEntry.getProductVersionOverride());
        }
        if (aixEntry.getProductDescriptionOverride() != null) {
            dialogView.setProductDescription(aixEntry.getProductDescriptionOverride());
        }
        dialog.getContentPane().add(dialogView);

        dialog.pack();

        // Because the dialog is modal, this call blocks until saveOverrides or cancelDialog hides
        // it.
        dialog.setVisible(true);
    }
    public void saveOverrides() {
        // Hiding first lets the modal showDialog call return, while dialogView still holds the
        // edited values read below.
        dialog.setVisible(false);

        aixEntry.setProductNameOverride(dialogView.getProductName());
        aixEntry.setProductVersionOverride(dialogView.getVersion());
        aixEntry.setProductDescriptionOverride(dialogView.getProductDescription());
        dialogView = null;
    }
    public void cancelDialog() {
        dialog.setVisible(false);
        dialogView = null;
    }
}
