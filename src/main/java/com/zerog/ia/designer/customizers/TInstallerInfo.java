/*
 * Builds the Project task's description panel and keeps it in step with the installer's
 * InstallerInfoData in both directions. createUI must run first: it creates the nine text
 * controls, lays them out through buildLayout and addRow, and only then registers this object as
 * their listener. setup copies each value from the data into its control. onFieldEvent goes the
 * other way: it matches an event's source to a control and writes that control's text under the
 * matching property name.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.util.InstallerInfoData;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import unnamed.ComponentSetup;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerTextArea;
import unnamed.DesignerTextField;
import unnamed.FieldEvent;
import unnamed.FieldListener;
import unnamed.FillerPanel;
import unnamed.GridBagPanel;
import unnamed.GroupBorder;

/**
 * The "description" tab of the Project task: what the installer tells of the product (its
 * description and version) and of its vendor (name, web site, copyright, licence). Each edit is
 * written into the project's installer info data as it is typed.
 */
public class TInstallerInfo extends TaskCustomizer implements FieldListener {

    private DesignerTextArea descriptionArea;

    /**
     * The four version parts are separate fields, shown joined by dot labels, and each is stored
     * under its own property.
     */
    private DesignerTextField versionMajorField;

    private DesignerTextField versionMinorField;

    private DesignerTextField versionRevisionField;

    private DesignerTextField versionSubRevisionField;

    private DesignerTextField vendorNameField;

    private DesignerTextField vendorURLField;

    private DesignerTextField copyrightField;

    private DesignerTextField licenseField;

    /**
     * Only hands the button and host to TaskCustomizer; every control stays null until createUI is
     * called.
     */
    public TInstallerInfo(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public void createUI() {
        this.setForeground(Color.black);
        this.setBackground(DesignerColors.BACKGROUND);
        this.setFont(DesignerFonts.DEFAULT);
        this.descriptionArea = new DesignerTextArea("", 5, 40);
        this.descriptionArea.setLineWrap(true);
        this.descriptionArea.setWrapStyleWord(true);
        this.versionMajorField = new DesignerTextField(4);
        this.versionMinorField = new DesignerTextField(4);
        this.versionRevisionField = new DesignerTextField(4);
        this.versionSubRevisionField = new DesignerTextField(4);
        this.vendorNameField = new DesignerTextField();
        this.vendorURLField = new DesignerTextField();
        this.copyrightField = new DesignerTextField();
        this.licenseField = new DesignerTextField();
        this.buildLayout();
        // The text area registers through addTextChangeListener while the text fields use
        // addFieldListener, yet both report to onFieldEvent, which has a branch for each.
        this.descriptionArea.addTextChangeListener(this);
        DesignerTextField[] fields = { this.versionMajorField, this.versionMinorField, this.versionRevisionField, this.versionSubRevisionField, this.vendorNameField, this.vendorURLField, this.copyrightField, this.licenseField };
        for (int i = 0; i < fields.length; i++) {
            fields[i].addFieldListener(this);
        }
        // Runs last, once buildLayout has added every child component.
        ComponentSetup.apply(this);
    }

    /**
     * addComponent takes the component, grid x, grid y, width, height, fill, insets, anchor, x
     * weight and y weight. The numbers are GridBagConstraints values: width 0 is REMAINDER, fill
     * 0, 1 and 2 are NONE, BOTH and HORIZONTAL, and anchor 17 is WEST and 10 is CENTER. In the
     * titled borders, 1 and 2 are TitledBorder's LEFT and TOP.
     */
    private void buildLayout() {
        GridBagPanel productPanel = new GridBagPanel();
        productPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TInstallerInfo.product") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
        productPanel.addComponent(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerInfo.description")), 0, 0, 0, 1, 0, new Insets(0, 10, 0, 10), 17, 0.0D, 0.0D);
        // Row 1 spans the full width and fills both ways with weight 1, so the description area
        // takes the spare space inside the product panel.
        productPanel.addComponent(new JScrollPane(this.descriptionArea), 0, 1, 0, 1, 1, new Insets(3, 10, 0, 10), 17, 1.0D, 1.0D);
        GridBagPanel versionPanel = new GridBagPanel();
        versionPanel.addComponent(this.versionMajorField, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        versionPanel.addComponent(new DesignerLabel("."), 1, 0, 1, 1, 0, new Insets(0, 2, 0, 2), 17, 0.0D, 0.0D);
        versionPanel.addComponent(this.versionMinorField, 2, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        versionPanel.addComponent(new DesignerLabel("."), 3, 0, 1, 1, 0, new Insets(0, 2, 0, 2), 17, 0.0D, 0.0D);
        versionPanel.addComponent(this.versionRevisionField, 4, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        versionPanel.addComponent(new DesignerLabel("."), 5, 0, 1, 1, 0, new Insets(0, 2, 0, 2), 17, 0.0D, 0.0D);
        // Only the last version field takes the remaining columns and an x weight of 1. With fill
        // NONE it stays four columns wide and the spare width collects after it, which keeps the
        // four fields packed to the left.
        versionPanel.addComponent(this.versionSubRevisionField, 6, 0, 0, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
        productPanel.addComponent(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TInstallerInfo.version")), 0, 2, 1, 1, 0, new Insets(10, 10, 10, 0), 17, 0.0D, 0.0D);
        productPanel.addComponent(versionPanel, 1, 2, 0, 1, 2, new Insets(10, 5, 10, 10), 17, 1.0D, 0.0D);
        GridBagPanel vendorPanel = new GridBagPanel();
        vendorPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TInstallerInfo.vendor") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
        this.addRow(vendorPanel, 0, "Designer.Customizer.TInstallerInfo.vendorName", this.vendorNameField);
        this.addRow(vendorPanel, 1, "Designer.Customizer.TInstallerInfo.vendorURL", this.vendorURLField);
        this.addRow(vendorPanel, 2, "Designer.Customizer.TInstallerInfo.copyright", this.copyrightField);
        this.addRow(vendorPanel, 3, "Designer.Customizer.TInstallerInfo.license", this.licenseField);
        this.addComponent(productPanel, 0, 0, 0, 1, 1, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
        this.addComponent(vendorPanel, 0, 1, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
        // The filler on row 2 is the only component here with a y weight, so it takes the spare
        // height and keeps both group panels at the top.
        this.addComponent(new FillerPanel(), 0, 2, 0, 0, 1, new Insets(10, 10, 10, 10), 10, 1.0D, 1.0D);
    }

    /**
     * Spaces one label-and-field row of the vendor panel: the top inset is 0 on row 0 and 5
     * otherwise, and the bottom inset is 10 only on row 3, the last of the four rows buildLayout
     * adds. For row 2, both get top 5 and bottom 0; a fifth row would leave row 3 carrying the
     * bottom margin.
     */
    private void addRow(GridBagPanel panel, int row, String labelKey, DesignerTextField field) {
        panel.addComponent(new DesignerLabel(IAResourceBundle.getValue(labelKey)), 0, row, 1, 1, 0, new Insets(row == 0 ? 0 : 5, 10, row == 3 ? 10 : 0, 0), 17, 0.0D, 0.0D);
        panel.addComponent(field, 1, row, 0, 1, 2, new Insets(row == 0 ? 0 : 5, 5, row == 3 ? 10 : 0, 10), 17, 1.0D, 0.0D);
    }

    /**
     * Reads InstallerInfoData from getInstaller on each call and copies its nine values into the
     * controls; createUI must already have run.
     */
    public void setup() {
        InstallerInfoData info = this.getInstaller().getInstallerInfoData();
        this.descriptionArea.setText(info.getProductDescription());
        this.versionMajorField.setText(info.getProductVersionMajor());
        this.versionMinorField.setText(info.getProductVersionMinor());
        this.versionRevisionField.setText(info.getProductVersionRevision());
        this.versionSubRevisionField.setText(info.getProductVersionSubRevision());
        this.vendorNameField.setText(info.getVendorName());
        this.vendorURLField.setText(info.getVendorURL());
        this.copyrightField.setText(info.getCopyright());
        this.licenseField.setText(info.getLicense());
    }

    /**
     * Property change listeners are accepted and dropped: edits go to the project through its
     * PropertyChangeManager.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    /**
     * Drops the listener, matching addPropertyChangeListener.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    /**
     * Matches the source by identity against each control; a source that is none of them falls
     * through every branch and nothing is written. The cast expects the source to be a Component.
     * Each property name is the getter name setup uses, without get and with a lower-case first
     * letter: getVendorURL gives vendorURL. The third argument is null for all nine.
     */
    public void onFieldEvent(FieldEvent event) {
        Component source = (Component) event.getSource();
        InstallerInfoData info = this.getInstaller().getInstallerInfoData();
        if (source == this.descriptionArea) {
            this.setProperty(info, "productDescription", null, this.descriptionArea.getText());
        } else if (source == this.versionMajorField) {
            this.setProperty(info, "productVersionMajor", null, this.versionMajorField.getText());
        } else if (source == this.versionMinorField) {
            this.setProperty(info, "productVersionMinor", null, this.versionMinorField.getText());
        } else if (source == this.versionRevisionField) {
            this.setProperty(info, "productVersionRevision", null, this.versionRevisionField.getText());
        } else if (source == this.versionSubRevisionField) {
            this.setProperty(info, "productVersionSubRevision", null, this.versionSubRevisionField.getText());
        } else if (source == this.vendorNameField) {
            this.setProperty(info, "vendorName", null, this.vendorNameField.getText());
        } else if (source == this.vendorURLField) {
            this.setProperty(info, "vendorURL", null, this.vendorURLField.getText());
        } else if (source == this.copyrightField) {
            this.setProperty(info, "copyright", null, this.copyrightField.getText());
        } else if (source == this.licenseField) {
            this.setProperty(info, "license", null, this.licenseField.getText());
        }
    }
}
