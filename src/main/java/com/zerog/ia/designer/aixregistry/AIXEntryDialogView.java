/*
 * Builds the Swing panel for the override dialog: a product name field, four numeric fields for
 * the parts of a dotted version, a multi-line description area, and OK and Cancel buttons. The
 * constructor creates the components, lays them out and then attaches listeners. That order
 * matters because layout and listeners both need the components to exist already. Button clicks
 * are routed to the controller, which reads the edited values back through the getters. getVersion
 * joins the filled version fields into a Version, and setVersion splits one back into the four
 * fields.
 */
package com.zerog.ia.designer.aixregistry;

import com.zerog.ia.installer.util.Version;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerPanel;
import unnamed.GroupBorder;
import unnamed.DesignerFonts;
import unnamed.DesignerTextField;
import unnamed.DesignerTextArea;

public class AIXEntryDialogView extends DesignerPanel implements ActionListener {
    /**
     * Receives the OK and Cancel clicks. The controller in turn reads this panel's values and
     * hides the dialog.
     */
    private AIXEntryController controller;

    private DesignerLabel descriptionLabel;
    private DesignerLabel versionLabel;

    private DesignerLabel productNameLabel;
    private DesignerLabel productVersionLabel;
    private DesignerLabel productDescriptionLabel;
    private DesignerTextField productNameField;
    private DesignerTextArea productDescriptionArea;

    private DesignerTextField majorField;
    private DesignerTextField minorField;
    private DesignerTextField revisionField;
    private DesignerTextField subRevisionField;

    private DesignerButton okButton;
    private DesignerButton cancelButton;

    public AIXEntryDialogView(AIXEntryController newController) {
        super();
        controller = newController;
        createComponents();
        layoutComponents();
        addListeners();
    }
    private void createComponents() {
        descriptionLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AIXEntry.overrideDescription"));
        versionLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AIXEntry.versionNonZero"));
        productNameLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AIXEntry.productName"));
        productVersionLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AIXEntry.productVersion"));
        productDescriptionLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AIXEntry.productDescription"));
        productNameField = new DesignerTextField();
        majorField = new DesignerTextField(4);
        // Each version part gets its own field marked numeric-only, four characters wide.
        majorField.setNumericOnly(true);
        minorField = new DesignerTextField(4);
        minorField.setNumericOnly(true);
        revisionField = new DesignerTextField(4);
        revisionField.setNumericOnly(true);
        subRevisionField = new DesignerTextField(4);
        subRevisionField.setNumericOnly(true);

        productDescriptionArea = new DesignerTextArea();
        productDescriptionArea.setVisibleRows(5);
        // The area is given the panel's font in place of its own default.
        productDescriptionArea.setFont(this.getFont());


        okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));

        cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));

    }
    private void layoutComponents() {
        GridBagPanel fieldsPanel;
        GridBagPanel outerPanel;

        fieldsPanel = new GridBagPanel();
        fieldsPanel.addComponent(descriptionLabel, 0, 0, 0, 1, 1, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 0.0);
        fieldsPanel.addComponent(versionLabel, 0, 1, 0, 1, 1, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 0.0);
        fieldsPanel.addComponent(productNameLabel, 0, 2, 1, 1, 0, new Insets(5,0,5,5), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(productNameField, 1, 2, 0, 1, 2, new Insets(5,0,0,0), GridBagConstraints.WEST, 1.0, 0.0);
        fieldsPanel.addComponent(productVersionLabel, 0, 3, 1, 1, 0, new Insets(5,0,5,5), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(majorField, 1, 3, 1, 1, 0, new Insets(5,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
        // Literal "." labels sit between the version fields so the row reads as a dotted version.
        fieldsPanel.addComponent(new DesignerLabel("."), 2, 3, 1, 1, 0, new Insets(5,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(minorField, 3, 3, 1, 1, 0, new Insets(5,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(new DesignerLabel("."), 4, 3, 1, 1, 0, new Insets(5,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(revisionField, 5, 3, 1, 1, 0, new Insets(5,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(new DesignerLabel("."), 6, 3, 1, 1, 0, new Insets(5,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);
        fieldsPanel.addComponent(subRevisionField, 7, 3, 0, 1, 0, new Insets(5,0,0,0), GridBagConstraints.WEST, 1.0, 0.0);
        fieldsPanel.addComponent(productDescriptionLabel, 0, 4, 0, 1, 2, new Insets(5,0,5,5), GridBagConstraints.WEST, 1.0, 0.0);
        fieldsPanel.addComponent(productDescriptionArea, 0, 5, 0, 0, 1, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);

        outerPanel = new GridBagPanel();
        // The title uses the same resource key as the dialog title, padded with spaces so the text
        // does not touch the border line.
        outerPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.AIXEntry.AIXRegistryOverrides") + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.titleFont));
        outerPanel.addComponent(fieldsPanel, 0, 0, 0, 0, 1, new Insets(0, 10, 10, 10), GridBagConstraints.CENTER, 1.0, 1.0);

        addComponent(outerPanel, 0, 0, 0, 1, 1, new Insets(5,10,0,10), GridBagConstraints.CENTER, 1.0, 1.0);
        addComponent(okButton, 0, 1, 1, 1, 0, new Insets(10,10,10,10), GridBagConstraints.EAST, 1.0, 0.0);
        addComponent(cancelButton, 1, 1, 0, 0, 0, new Insets(10,10,10,10), GridBagConstraints.EAST, 0.0, 0.0);
    }
    private void addListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }
    /**
     * Sources are matched by identity, and events from any other source are ignored.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Object source = actionEvent.getSource();
        if (source == okButton) {
            controller.saveOverrides();
        } else if (source == cancelButton) {
            controller.cancelDialog();
        }
    }
    public String getProductName() {
        return productNameField.getText();
    }
    public void setProductName(String newProductName) {
        productNameField.setText(newProductName);
    }
    public Version getVersion() {
        // dotted version from the filled fields, up to the first empty one
        String versionString = "";

        // Nesting stops at the first empty field, so later fields are dropped. For example, major
        // "5", minor "" and revision "3" give "5". If every field is empty, the Version is built
        // from an empty string.
        if (!majorField.getText().equals("")) {
            versionString += majorField.getText();
            if (!minorField.getText().equals("")) {
                versionString += "." + minorField.getText();
                if (!revisionField.getText().equals("")) {
                    versionString += "." + revisionField.getText();
                    if (!subRevisionField.getText().equals("")) {
                        versionString += "." + subRevisionField.getText();
                    }
                }
            }
        }
        return new Version(versionString);
    }
    public void setVersion(Version v) {
        majorField.setText(v.getMajor() + "");
        minorField.setText(v.getMinor() + "");
        revisionField.setText(v.getRevision() + "");
        subRevisionField.setText(v.getSubRevision() + "");
    }
    /**
     * Returns the area's text as is, so an untouched empty area is saved as an empty string, not
     * null.
     */
    public String getProductDescription() {
        return productDescriptionArea.getText();
    }
    public void setProductDescription(String newProductDescription) {
        productDescriptionArea.setText(newProductDescription);
    }
}
