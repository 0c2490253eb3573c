/*
 * Shows, read-only, where a Subinstaller action's merge module resource lives: a label and a
 * non-editable field in the dashboard panel, filled in by setup.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.Subinstaller;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;

import unnamed.GridBagDefaults;
import unnamed.GridBagPanel;
import unnamed.InputField;
import unnamed.PathUtil;
import unnamed.TextLabel;

public class ADynamicSubinstaller extends ActionDashboard
{
    private TextLabel mergeModuleLabel;
    private InputField pathField;
    
    public ADynamicSubinstaller() {
        super("Dynamic Merge Module");
        this.createComponents();
        this.layoutComponents();
    }
    
    private void createComponents() {
        this.mergeModuleLabel = new TextLabel("Merge Module:");
        (this.pathField = new InputField()).setEditable(false);
    }
    
    private void layoutComponents() {
        final GridBagPanel panel = super.panel;
        final TextLabel mergeModuleLabel = this.mergeModuleLabel;
        final GridBagConstraints constraints = GridBagDefaults.constraints;
        final Insets insets = new Insets(10, 10, 0, 0);
        final GridBagConstraints constraints2 = GridBagDefaults.constraints;
        panel.addComponent(mergeModuleLabel, 0, 0, 1, 1, 0, insets, 18, 0.0, 1.0);
        final GridBagPanel panel2 = super.panel;
        final InputField pathField = this.pathField;
        final GridBagConstraints constraints3 = GridBagDefaults.constraints;
        final Insets insets2 = new Insets(8, 5, 0, 10);
        final GridBagConstraints constraints4 = GridBagDefaults.constraints;
        panel2.addComponent(pathField, 1, 0, 1, 1, 2, insets2, 11, 1.0, 1.0);
    }
    
    @Override
	public void setup() {
        // Assumes the dashboard's action is a Subinstaller; the cast fails for any other action
        // type.
        final Subinstaller subinstaller = (Subinstaller)this.getAction();
        // Joins the resource path and name with the platform File.separator, then passes the
        // result through PathUtil.toDisplayPath before showing it.
        this.pathField.setText(PathUtil.toDisplayPath(subinstaller.getResourcePath() + File.separator + subinstaller.getResourceName()));
    }
}
