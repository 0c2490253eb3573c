/*
 * Shows, read-only, which merge module file a BuildTimeMergeModule action uses. The constructor
 * builds a label and a non-editable field, and setup fills the field from the action's directory
 * and file name. Nothing typed by the user is written back to the action.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.util.ZGDesignTimePathManager;
import com.zerog.ia.installer.actions.BuildTimeMergeModule;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.io.File;

import unnamed.DesignerColors;
import unnamed.DesignerLabel;
import unnamed.DesignerFonts;
import unnamed.DesignerTextField;

public class ABuildTimeMergeModule extends ActionDashboard {
    private ZGDesignTimePathManager pathManager = (ZGDesignTimePathManager)ZGPathManager.getInstance();
    private DesignerTextField mergeModulePathField;

    public ABuildTimeMergeModule() {
        super(BuildTimeMergeModule.DISPLAY_NAME);
        this.setFont(DesignerFonts.DEFAULT_FONT);
        this.initPathField();
        this.layoutComponents();
    }

    /**
     * Casts getAction() on every call, so it always returns the action attached at that moment,
     * not one cached at construction.
     */
    private BuildTimeMergeModule getMergeModuleAction() {
        return (BuildTimeMergeModule)this.getAction();
    }

    private void initPathField() {
        this.mergeModulePathField = new DesignerTextField();
        this.mergeModulePathField.setEditable(false);
    }

    private void layoutComponents() {
        // The label is a local variable because only the field changes later; setup rewrites it
        // each time it runs.
        DesignerLabel mergeModuleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.BTMM.mergeModule") + ": ");
        mergeModuleLabel.setFont(DesignerFonts.DEFAULT_FONT);
        super.panel.addComponent(mergeModuleLabel, 0, 0, 1, 1, 0, new Insets(5, 5, 0, 0), 18, 0.0, 1.0);
        super.panel.addComponent(this.mergeModulePathField, 1, 0, 1, 1, 2, new Insets(5, 5, 0, 0), 18, 1.0, 1.0);
    }

    public void setup() {
        // Both parts must be non-null, or the placeholder is shown in the inactive color. For
        // example, directory "C:\mm" and file "x.msm" give "C:\mm\x.msm" with the Windows
        // separator.
        if (this.getMergeModuleAction().getMergeModuleDirectory() != null && this.getMergeModuleAction().getMergeModuleFileName() != null) {
            this.mergeModulePathField.setText(this.getMergeModuleAction().getMergeModuleDirectory() + File.separator + this.getMergeModuleAction().getMergeModuleFileName());
            this.mergeModulePathField.setForeground(DesignerColors.getActiveTextColor());
        } else {
            this.mergeModulePathField.setText(IAResourceBundle.getValue("Designer.Customizer.BTMM.noMergeModule"));
            this.mergeModulePathField.setForeground(DesignerColors.getInactiveTextColor());
        }
    }
}
