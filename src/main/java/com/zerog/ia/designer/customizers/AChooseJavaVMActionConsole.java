/*
 * Designer panel that edits a console Java VM chooser action: a title, a header and two on/off
 * options. The constructor builds the widgets, places them on the inherited grid panel, then
 * registers this object as their listener; setup later copies the action's current values into
 * them. Each text edit or checkbox click is written back through changeProperty under a named
 * property ("title", "header", "userHasVMChoice" or "allowChooseSpecificExe"), with null given as
 * the old value.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseJavaVMActionConsole;
import com.zerog.ia.installer.actions.InstallConsoleAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ChangeTextField;
import unnamed.ComponentStyler;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.PropertyCustomizer;
import unnamed.TextChangeEvent;

public class AChooseJavaVMActionConsole extends ActionDashboard implements ActionListener, PropertyCustomizer {

    private DesignerLabel titleLabel;
    private DesignerLabel promptLabel;
    private ChangeTextField titleField;
    private ChangeTextField headerField;
    private DesignerCheckBox offerVMCheckBox;
    private DesignerCheckBox allowExeCheckBox;
    private DesignerLabel hintLabel;

    private PropertyChangeSupport changeSupport = null;

    private ChooseJavaVMActionConsole chooseVMAction;

    public AChooseJavaVMActionConsole() {
        this(ChooseJavaVMActionConsole.VISUAL_NAME);
    }

    public AChooseJavaVMActionConsole(String title) {
        super(title);
        setFont(DesignerFonts.defaultFont);

        // Order matters here: layout and listener registration both use the fields created in
        // initComponents, so it has to run first.
        initComponents();
        layoutComponents();
        addListeners();

        // Styling comes last so that every component is already on panel when it is styled.
        ComponentStyler.apply(panel);
    }

    private void initComponents() //initialize components
    {
        titleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        titleField = new ChangeTextField(35);
        promptLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
        headerField = new ChangeTextField(35);
        offerVMCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AChooseJavaVMAction.offerInstallVMoption"));
        allowExeCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AChooseJavaVMAction.allowChooseSpecificExe"));
        hintLabel = new DesignerLabel("<html>"+IAResourceBundle.getValue("Designer.Customizer.AChooseJavaVMAction.hint")+"</html>");
    }

    private void layoutComponents() {
        // So, we add all the components to the panel using:
        // public  void addComponent(Component, int x, int y, int gridwidth, int gridheight, int fill, Insets, align, double xWeight, double yWeight)

        int gridy = 0;
        // The numeric codes follow java.awt.GridBagConstraints: fill 0 is NONE and 2 is
        // HORIZONTAL, anchor 17 is WEST and 18 is NORTHWEST, and a gridwidth of 0 is REMAINDER, so
        // each field spans the rest of its row.
        panel.addComponent(titleLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0, 0.0);
        // Only the field has an x weight of 1.0, so extra width goes to it while the label keeps
        // its preferred size.
        panel.addComponent(titleField, 1, gridy, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0, 0.0);
        gridy += 1;

        panel.addComponent(promptLabel, 0, gridy, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
        panel.addComponent(headerField, 1, gridy, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        gridy += 1;

        panel.addComponent(offerVMCheckBox, 0, gridy, 0, 1, 2, new Insets(10, 10, 0, 10), 18, 1.0, 0.0);
        gridy += 1;
        
        panel.addComponent(allowExeCheckBox, 0, gridy, 0, 1, 2, new Insets(5, 10, 0, 10), 18, 1.0, 0.0);
        gridy += 1;

        // The hint is the only component with a y weight, so it takes the leftover height and
        // keeps the rows above packed at the top.
        panel.addComponent(hintLabel, 0, gridy, 0, 1, 2, new Insets(10, 10, 0, 10), 18, 1.0, 1.0);
    }

    private void addListeners() {
        titleField.addTextChangeListener(this);
        headerField.addTextChangeListener(this);
        offerVMCheckBox.addActionListener(this);
        allowExeCheckBox.addActionListener(this);
    }

    /**
     * Must be called once the action is set: getAction() is cast to ChooseJavaVMActionConsole, so
     * any other action type throws ClassCastException.
     */
    public void setup() {
        // Pull the main action out so we know how to set it up...
        chooseVMAction = (ChooseJavaVMActionConsole) getAction();

        String title = chooseVMAction.getTitle();
        // A title of only spaces, such as "   ", counts as blank: the field then shows
        // InstallConsoleAction.DEFAULT_TITLE in hint color, and textValueChanged switches it back
        // to the normal text color once it is edited.
        if (title != null && !title.trim().equals("")) { // Not null and not the empty string
            titleField.setText(title);
            titleField.setForeground(DesignerColors.getTextColor());
        } else {
            titleField.setText(InstallConsoleAction.DEFAULT_TITLE);
            titleField.setForeground(DesignerColors.getHintTextColor());
        }
        // The header and both checkboxes are copied as stored, with no default put in their place.
        headerField.setText(chooseVMAction.getHeader());
        offerVMCheckBox.setSelected(chooseVMAction.getUserHasVMChoice());
        allowExeCheckBox.setSelected(chooseVMAction.getAllowChooseSpecificExe());
    }

    // Called when the text of one of the text fields changes.
    public void textValueChanged(TextChangeEvent event) {
        Component component = (Component) event.getSource();
        if(component == titleField) {
            changeProperty(action, "title", null, titleField.getText());

            titleField.setForeground(DesignerColors.getTextColor());
            // Only a title change refreshes the tree; header edits skip this step.
            refreshTree();
        }
        else if(component == headerField) {
            changeProperty(action, "header", null, headerField.getText());
        }
    }

    // This method implements the ActionListener interface.  We use it to
    // listen to the checkboxes.
    public void actionPerformed(ActionEvent ae) {
        Component component = (Component) ae.getSource();
        if(component == offerVMCheckBox) {
            // The checkbox state is boxed as a Boolean because the property value is passed as an
            // object.
            changeProperty(getAction(), "userHasVMChoice", null, new Boolean(offerVMCheckBox.isSelected()));
        }
        else if(component == allowExeCheckBox) {
            changeProperty(getAction(), "allowChooseSpecificExe", null, new Boolean(allowExeCheckBox.isSelected()));
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        // The call passes through only when changeSupport has been set; otherwise it does nothing.
        if(changeSupport != null) changeSupport.addPropertyChangeListener(pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        if(changeSupport != null) changeSupport.removePropertyChangeListener(pcl);
    }

    // This is here to implement the PropertyCustomizer Interface.  Resist the urge
    // to insert anything in here without first considering the implications.
    public void propertyChange(PropertyChangeEvent pce) {
        //IGNORE
        
    }
}
