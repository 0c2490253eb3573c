/*
 * Lets the Designer edit the name of an ActionGroup through one labelled text field. The
 * constructor builds the label and field, then registers this object as the field's action
 * listener. setup copies the target group's name into the field. Each action event from the field
 * writes its text back as the groupName property and then calls refreshTree.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ActionGroup;
import com.zerog.util.IAResourceBundle;

import java.awt.Insets;

import unnamed.ZeroGActionEvent;
import unnamed.ZeroGActionListener;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextField;

/**
 * The customizer for ActionGroup in the Designer
 */
public class AActionGroup extends ActionDashboard implements ZeroGActionListener {
    private ZeroGTextField nameField;
    private ZeroGLabel groupLabel;

    public AActionGroup() {
        this(IAResourceBundle.getValue("ActionGroup.visualName.self"));
    }

    /**
     * Constructor
     * @param name The name of the customizer
     */
    public AActionGroup(String name) {
        super(name);
        setFont(ZeroGFonts.defaultFont);
        // createComponents must run before addListeners, which registers on nameField and would
        // otherwise hit a null field.
        createComponents();
        addListeners();
    }

    private void addListeners() {
        nameField.addActionListener(this);
    }

    private void createComponents() {
        this.groupLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AActionGroup.groupName") + ":");
        this.groupLabel.setFont(ZeroGFonts.defaultFont);
        this.nameField = new ZeroGTextField();

        // The label sits in column 0 and the field in column 1. Fill values 0 and 2 match
        // GridBagConstraints NONE and HORIZONTAL, and anchor 18 is NORTHWEST. The field's weightx
        // of 1.0 gives it all the spare width.
        super.panel.addComponent(this.groupLabel, 0, 0, 1, 1, 0, new Insets(10, 10, 10, 5), 18, 0.0D, 1.0D);
        super.panel.addComponent(this.nameField, 1, 0, 1, 1, 2, new Insets(5, 5, 10, 10), 18, 1.0D, 1.0D);
    }

    public void setup() {
        ActionGroup group = (ActionGroup) getTarget();
        nameField.setText(group.getGroupName());
    }

    public void actionPerformed(ZeroGActionEvent e) {
        Object source = e.getSource();
        if (source == nameField) {
            setProperty(this.target, "groupName", null, nameField.getText());
            refreshTree();
        }
    }
}
