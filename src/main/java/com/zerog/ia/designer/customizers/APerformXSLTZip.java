/*
 * Customizes a zip-archive variant of the XSLT action: it reuses the parent XSLT customizer and
 * adds a field for the path of the entry inside the archive. The inherited init, layout, listener
 * and refresh steps each call the superclass first, then handle the extra label and field. Edits
 * to that field are written to the current object's "zipEntryPath" property. The source radio
 * buttons are relabelled for archives, and the "original file" choice is dropped.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallZipfile;
import com.zerog.ia.installer.actions.PerformXSLTZip;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;

import unnamed.AssertUtil;
import unnamed.ZeroGCustomizerPanel;
import unnamed.DesignerColors;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;
import unnamed.FieldChangeEvent;
import unnamed.ObjectFilter;

public class APerformXSLTZip extends APerformXSLT {
    /**
     * Holds the entry path inside the archive, or a hint text in the hint colour when none is set.
     */
    private DesignerTextField zipEntryPathField;
    private DesignerLabel archivePathLabel;

    public APerformXSLTZip() {
        super(PerformXSLTZip.DESCRIPTOR);
    }

    public void initComponents() {
        super.initComponents();
        this.archivePathLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.archivePath") + " ");
        this.zipEntryPathField = new DesignerTextField();
        this.installedFileRadio.setText(IAResourceBundle.getValue("Designer.Customizer.installedArchive"));
        this.existingFileRadio.setText(IAResourceBundle.getValue("Designer.Customizer.existingArchive"));
    }

    public void layoutComponents() {
        super.layoutComponents();

        // Both widgets share fixed grid row 3. The field spans the rest of the row (width 0 is
        // GridBagConstraints.REMAINDER), fills horizontally and takes all the extra width.
        int rowNumber = 3;
        this.panel.addConstrained(this.archivePathLabel, 0, rowNumber, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0D, 0.0D);
        this.panel.addConstrained(this.zipEntryPathField, 1, rowNumber, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0D, 0.0D);
        
        // The original-file radio is removed after the superclass has added it, so archive actions
        // offer only the installed and existing choices.
        this.panel.remove(this.originalFileRadio);
    }

    public void refreshSourceView() {
        super.refreshSourceView();
        // Guards the cast below: only PerformXSLTZip actions carry a zip entry path.
        AssertUtil.check("invalid action", this.getAction() instanceof PerformXSLTZip);

        String str = ((PerformXSLTZip) this.getAction()).getZipEntryPath();
        boolean bool;
        // Null, empty or whitespace-only paths count as unset; for example "  " trims to "" and
        // shows the hint.
        if (str != null && !str.trim().equals("")) {
            bool = true;
        } else {
            bool = false;
        }

        this.zipEntryPathField.setText(bool ? str : IAResourceBundle.getValue("Designer.Customizer.noPathSpecified"));
        this.zipEntryPathField.setForeground(bool ? DesignerColors.getTextColor() : DesignerColors.getHintColor());
    }

    public void initListeners() {
        super.initListeners();
        this.zipEntryPathField.addFieldChangeListener(this);
    }

    public void handleFieldChange(FieldChangeEvent arg) {
        if ((Component) arg.getSource() == this.zipEntryPathField) {
            this.setProperty(((ZeroGCustomizerPanel) this).currentObject, "zipEntryPath", null, this.zipEntryPathField.getText());
            // Switches back to normal text colour, since the field may have been showing the hint
            // in hint colour.
            this.zipEntryPathField.setForeground(DesignerColors.getTextColor());
        } else {
            super.handleFieldChange(arg);
        }
    }

    public String getDialogTitle() {
        return "Choose an Archive File";
    }

    public ObjectFilter getActionFilter() {
        return new ObjectFilter() {
            // Only install-directory, install-zipfile and ghost-directory actions pass this
            // filter.
            public boolean accept(Object Object) {
                return Object instanceof InstallDirectory || Object instanceof InstallZipfile || Object instanceof GhostDirectory;
            }
        };
    }
}
