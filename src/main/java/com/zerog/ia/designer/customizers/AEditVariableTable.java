/*
 * Builds the designer panel for one EditVariableTable action. It has text fields for the variable
 * name and for the value to assign, each with an example hint beneath it, and a checkbox for
 * evaluating the value at assignment. setup copies the action's name, value and flag into the
 * controls. After that, each edit is written straight back to the action through setProperty,
 * under the property names name, value and passByValue, and then refreshTree runs.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.EditVariableTable;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentEvent;
import unnamed.ZeroGComponentEventListener;
import unnamed.ZeroGFonts;
import unnamed.ZeroGHintLabel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLayoutUtil;
import unnamed.ZeroGSpacer;
import unnamed.ZeroGTextField;

public class AEditVariableTable extends ActionDashboard implements ZeroGComponentEventListener, ActionListener {
   private ZeroGLabel nameLabel;
   private ZeroGLabel valueLabel;
   private ZeroGHintLabel nameField;
   private ZeroGHintLabel valueField;
   private ZeroGTextField nameInput;
   private ZeroGTextField valueInput;
   private PropertyChangeSupport changeSupport = null;
   /**
    * Null until setup runs or a handler fetches it from getEditedObject.
    */
   private EditVariableTable action;
   private ZeroGCheckBox passByValueBox;

   /**
    * Components are created before layout and listener wiring, since both of those use them.
    */
   public AEditVariableTable() {
      super(EditVariableTable.dashboardTitle);
      this.setFont(ZeroGFonts.defaultFont);
      this.createComponents();
      this.layoutComponents();
      this.addListeners();
      ZeroGLayoutUtil.finishPanel(super.panel);
   }

   private void createComponents() {
      this.nameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AEditVariableTable.variableName"), 2);
      this.nameInput = new ZeroGTextField();
      this.valueLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AEditVariableTable.setValueTo"), 2);
      this.valueInput = new ZeroGTextField();
      this.nameField = new ZeroGHintLabel(IAResourceBundle.getValue("Designer.Customizer.AEditVariableTable.exUserName"));
      this.valueField = new ZeroGHintLabel(IAResourceBundle.getValue("Designer.Customizer.AEditVariableTable.exValueVariableOrLiteral"));
      this.passByValueBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AEditVariableTable.evaluateAtAssignment"));
   }

   /**
    * Six grid rows: the name row, its hint, the value row, its hint, the checkbox, and a spacer
    * whose vertical weight of 1.0 takes the spare height so the controls stay packed at the top.
    */
   private void layoutComponents() {
      int row = 0;
      super.panel
         .addComponent(
            this.nameLabel,
            0,
            row,
            1,
            1,
            0,
            new Insets(10, 10, 0, 0),
            GridBagConstraints.WEST,
            0.0,
            0.0
         );
      super.panel
         .addComponent(
            this.nameInput,
            1,
            row,
            0,
            1,
            2,
            new Insets(10, 5, 0, 10),
            GridBagConstraints.WEST,
            1.0,
            0.0
         );
      ++row;
      // The top inset of -1 pulls the hint up against the field above it.
      super.panel
         .addComponent(
            this.nameField,
            1,
            row,
            0,
            1,
            2,
            new Insets(-1, 5, 0, 10),
            GridBagConstraints.WEST,
            1.0,
            0.0
         );
      ++row;
      super.panel
         .addComponent(
            this.valueLabel,
            0,
            row,
            1,
            1,
            0,
            new Insets(10, 10, 0, 0),
            GridBagConstraints.WEST,
            0.0,
            0.0
         );
      super.panel
         .addComponent(
            this.valueInput,
            1,
            row,
            0,
            1,
            2,
            new Insets(10, 5, 0, 10),
            GridBagConstraints.WEST,
            1.0,
            0.0
         );
      ++row;
      super.panel
         .addComponent(
            this.valueField,
            1,
            row,
            0,
            1,
            2,
            new Insets(-1, 5, 0, 10),
            GridBagConstraints.WEST,
            1.0,
            0.0
         );
      ++row;
      // Starting at column 0 with a left inset of 10, the checkbox lines up with the labels rather
      // than the fields.
      super.panel
         .addComponent(
            this.passByValueBox,
            0,
            row,
            0,
            1,
            2,
            new Insets(10, 10, 0, 0),
            GridBagConstraints.WEST,
            1.0,
            0.0
         );
      ++row;
      ZeroGSpacer spacer = new ZeroGSpacer();
      super.panel
         .addComponent(
            spacer,
            0,
            row,
            0,
            0,
            GridBagConstraints.BOTH,
            new Insets(10, 0, 0, 0),
            GridBagConstraints.WEST,
            1.0,
            1.0
         );
   }

   /**
    * The text fields report through handleComponentEvent, the checkbox through actionPerformed.
    */
   private void addListeners() {
      this.nameInput.addComponentEventListener(this);
      this.valueInput.addComponentEventListener(this);
      this.passByValueBox.addActionListener(this);
   }

   /**
    * A null or blank name shows the default name in the hint color. The value is cast to String,
    * so the action's value must be a String or null.
    */
   public void setup() {
      this.action = (EditVariableTable)this.getEditedObject();
      String name = this.action.getName();
      if (name != null && !"".equals(name.trim())) {
         this.nameInput.setText(name);
         this.nameInput.setForeground(ZeroGColors.getTextColor());
      } else {
         this.nameInput.setText(EditVariableTable.defaultName);
         this.nameInput.setForeground(ZeroGColors.getHintColor());
      }

      this.valueInput.setText((String)this.action.getValue());
      this.passByValueBox.setSelected(this.action.getPassByValue());
   }

   /**
    * Writes the field that raised the event to the matching action property. After storing the
    * name, it reads the name back from the action and switches to the normal text color only if
    * that name is non-blank; nothing here switches back to the hint color.
    */
   public void handleComponentEvent(ZeroGComponentEvent event) {
      Component source = (Component)event.getSource();
      // Fetched lazily in case an event arrives before setup.
      if (this.action == null) {
         this.action = (EditVariableTable)this.getEditedObject();
      }

      if (source == this.nameInput) {
         this.setProperty((EditVariableTable)this.getEditedObject(), "name", null, this.nameInput.getText());
         String name = this.action.getName();
         if (!name.trim().equals("")) {
            this.nameInput.setForeground(ZeroGColors.getTextColor());
         }

         this.refreshTree();
      } else if (source == this.valueInput) {
         this.setProperty((EditVariableTable)this.getEditedObject(), "value", null, this.valueInput.getText());
         this.refreshTree();
      }

   }

   public void addPropertyChangeListener(PropertyChangeListener listener) {
      if (this.changeSupport != null) {
         this.changeSupport.addPropertyChangeListener(listener);
      }

   }

   public void removePropertyChangeListener(PropertyChangeListener listener) {
      if (this.changeSupport != null) {
         this.changeSupport.removePropertyChangeListener(listener);
      }

   }

   public void propertyChange(PropertyChangeEvent event) {
   }

   /**
    * Stores the checkbox state as a Boolean passByValue property on every toggle, then refreshes
    * the tree.
    */
   public void actionPerformed(ActionEvent event) {
      if (event.getSource() == this.passByValueBox) {
         this.setProperty((EditVariableTable)this.getEditedObject(), "passByValue", null, new Boolean(this.passByValueBox.isSelected()));
         this.refreshTree();
      }

   }
}
