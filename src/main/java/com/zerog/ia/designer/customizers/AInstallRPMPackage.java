/*
 * Extends the native-package customizer for RPM packages with three flags: relocatable, ignore
 * dependencies and force. Their check boxes are created and placed by addOptionRows while the
 * superclass constructor runs, loaded in setup after the shared fields, and written straight to
 * the InstallRPMPackage model in actionPerformed once the superclass has handled its own controls.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallRPMPackage;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ZeroGCheckBox;
import unnamed.ZeroGFonts;

public class AInstallRPMPackage extends AInstallNativePackage implements ActionListener {
    /**
     * These fields have no initializers because addOptionRows assigns them during the superclass
     * constructor, and an initializer would reset them afterwards.
     */
    public ZeroGCheckBox relocatableBox;
    public ZeroGCheckBox ignoreDependenciesBox;
    public ZeroGCheckBox forceBox;

    public AInstallRPMPackage() {
        super(IAResourceBundle.getValue("Designer.Customizer.AInstallRPMPackage.visualName"));
    }

    /**
     * Places one check box per row starting at the given row and returns that row plus three, so 2
     * becomes 5.
     */
    public int addOptionRows(int y) {
        this.relocatableBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallRPMPackage.relocateable"));
        this.ignoreDependenciesBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallRPMPackage.ignoreDependencies"));
        this.forceBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallRPMPackage.force"));
        this.relocatableBox.setFont(ZeroGFonts.DEFAULT);
        this.ignoreDependenciesBox.setFont(ZeroGFonts.DEFAULT);
        this.forceBox.setFont(ZeroGFonts.DEFAULT);
        this.installTimeField.addTextChangeListener(this);
        super.resourceField.addTextChangeListener(this);
        this.relocatableBox.addActionListener(this);
        this.ignoreDependenciesBox.addActionListener(this);
        this.forceBox.addActionListener(this);
        this.relocatableBox.setBackground(Color.red);
        this.panel.addComponent(this.relocatableBox, 0, y, 1, 1, 0, new Insets(5, 5, 0, 5), 18, 0.0D, 0.0D);
        ++y;
        this.panel.addComponent(this.ignoreDependenciesBox, 0, y, 1, 1, 0, new Insets(5, 5, 0, 5), 18, 0.0D, 0.0D);
        ++y;
        this.panel.addComponent(this.forceBox, 0, y, 1, 1, 0, new Insets(5, 5, 0, 5), 18, 0.0D, 0.0D);
        ++y;
        return y;
    }

    public void setup() {
        super.setup();
        InstallRPMPackage irpmp = (InstallRPMPackage)this.getEditedObject();
        this.relocatableBox.setSelected(irpmp.getRelocatable());
        this.ignoreDependenciesBox.setSelected(irpmp.getIgnoreDependencies());
        this.forceBox.setSelected(irpmp.getForce());
    }

    public void actionPerformed(ActionEvent e) {
        // The superclass runs first so the shared radio buttons, browse button and check boxes are
        // handled; the flags below are then set directly on the model, without updateProperty or a
        // tree refresh here.
        super.actionPerformed(e);
        Object source = e.getSource();
        InstallRPMPackage irpmp = (InstallRPMPackage)this.getEditedObject();
        if (source == this.relocatableBox) {
            irpmp.setRelocatable(this.relocatableBox.isSelected());
        } else if (source == this.ignoreDependenciesBox) {
            irpmp.setIgnoreDependencies(this.ignoreDependenciesBox.isSelected());
        } else if (source == this.forceBox) {
            irpmp.setForce(this.forceBox.isSelected());
        }
    }

    public String getDefaultFileText() {
        return IAResourceBundle.getValue("Designer.Customizer.AInstallRPMPackage.noBundledFileSelected");
    }

    public String getChooseTitle() {
        return IAResourceBundle.getValue("Designer.Customizer.AInstallRPMPackage.chooseTitle");
    }
}
