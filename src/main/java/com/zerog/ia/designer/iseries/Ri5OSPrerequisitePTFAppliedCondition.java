/*
 * Edits an i5OSPrerequisitePTFAppliedCondition rule in a designer panel. Four text fields (product
 * ID, PTF ID, release level and apply type) sit in a two-by-two grid of label and field pairs.
 * Below them, two radio buttons set the rule's trueIfFileExistsOnTarget flag. setup() fills the
 * widgets from the rule, and field events and button actions write each change back through
 * setParameter. The row counter is shared layout state that the constructor advances as it adds
 * rows.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.RuleDashboard;
import com.zerog.ia.installer.rules.i5OSPrerequisitePTFAppliedCondition;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import unnamed.BeanInfoRegistry;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.FieldEvent;
import unnamed.FieldEventListener;
import unnamed.FillerComponent;
import unnamed.PanelStyler;

public class Ri5OSPrerequisitePTFAppliedCondition extends RuleDashboard implements ActionListener,
                                                                                   FieldEventListener
{

   /**
    * Label texts are read once from the resource bundle when the class loads and are shared by all
    * instances.
    */
   private static String productIdKey = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.productId");
   private static String ptfIdKey = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.ptfID");
   private static String releaseLvlKey = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.releaseLvl");
   private static String statusKey = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSPTFView.status");

   /**
    * Current grid row; the constructor increments it between rows, so components must be added top
    * to bottom.
    */
   private int row = 0;

   private DesignerTextField productIDTextField = new DesignerTextField();
   private DesignerTextField ptfIDTextField = new DesignerTextField();
   private DesignerTextField releaseLvlTextField = new DesignerTextField();
   /**
    * This field sits beside the status label, but its text is stored as the rule's applyType
    * property.
    */
   private DesignerTextField applyTypeTextField = new DesignerTextField();

   private DesignerLabel releaseLvlLabel = new DesignerLabel(releaseLvlKey);
   private DesignerLabel productIdLabel = new DesignerLabel(productIdKey);
   private DesignerLabel ptfIdLabel = new DesignerLabel(ptfIdKey);
   private DesignerLabel statusLabel = new DesignerLabel(statusKey);

    /**
     * The group keeps the two radio buttons mutually exclusive.
     */
    public ButtonGroup installGroup = new ButtonGroup();

    public DesignerRadioButton alreadyOnSystemButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.Ri5OSPrerequisitePTFAppliedCondition.alreadyOnUsersSystem"));
    public DesignerRadioButton notAlreadyOnSystemButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.Ri5OSPrerequisitePTFAppliedCondition.notAlreadyOnUsersSystem"));



   public Ri5OSPrerequisitePTFAppliedCondition() throws Throwable
   {
      // Looks up the bean info for the rule class, caching the Class in ruleClass on first use.
      super(BeanInfoRegistry.lookup((ruleClass == null) ? (ruleClass = class$("com.zerog.ia.installer.rules.i5OSPrerequisitePTFAppliedCondition")) : ruleClass));



      addListeners();
      // Product IDs are capped at seven characters.
      productIDTextField.setMaxLength(7);

      installGroup.add(alreadyOnSystemButton);
      installGroup.add(notAlreadyOnSystemButton);




      // The first row holds two label and field pairs: product ID in columns 0 and 1, PTF ID in
      // columns 2 and 3.
      contentPanel.addComponent(productIdLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
      contentPanel.addComponent(productIDTextField, 1, row, 1, 1, 2, new Insets(5, 5, 0, 10), GridBagConstraints.EAST, 1.0, 0.0);
      contentPanel.addComponent(ptfIdLabel, 2, row, 1, 1, 0, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
      contentPanel.addComponent(ptfIDTextField, 3, row, 0, 1, 2, new Insets(5, 5, 0, 10), GridBagConstraints.EAST, 1.0, 0.0);



      row++;
      // The second row repeats that pattern, with release level on the left and status (applyType)
      // on the right.
      contentPanel.addComponent(releaseLvlLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
      contentPanel.addComponent(releaseLvlTextField, 1, row, 1, 1, 2, new Insets(5, 5, 0, 10), GridBagConstraints.EAST, 1.0, 0.0);
      contentPanel.addComponent(statusLabel, 2, row, 1, 1, 0, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
      contentPanel.addComponent(applyTypeTextField, 3, row, 0, 1, 2, new Insets(5, 5, 0, 10), GridBagConstraints.EAST, 1.0, 0.0);




      // No blank row index is skipped here, so the heading sits in the row directly below the
      // fields.
      row++;
      DesignerLabel ifFileAlreadyOnTargetSystemLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.Ri5OSPrerequisitePTFAppliedCondition.installFileFolderOnlyIf"));
      contentPanel.addComponent(ifFileAlreadyOnTargetSystemLabel,
                     0,
                     row,
                     0,
                     1,
                     2,
                     new Insets(10, 10, 0, 10),
                     GridBagConstraints.WEST,
                     1.0,
                     0.0);
      ifFileAlreadyOnTargetSystemLabel.setFont(DesignerFonts.headingFont);
     
     row++;



      // The "not already" button starts at column 0 and the "already" button at column 2, lining
      // up with the two field pairs above.
      contentPanel.addComponent(notAlreadyOnSystemButton,
                     0,
                     row,
                     2,
                     1,
                     0,
                     new Insets(0, 30, 0, 10),
                     GridBagConstraints.WEST,
                     0.0,
                     0.0);


      contentPanel.addComponent(alreadyOnSystemButton,
                     2,
                     row,
                     0,
                     1,
                     2,
                     new Insets(0, 30, 0, 10),
                     GridBagConstraints.EAST,
                     1.0,
                     0.0);

      row++;
      // Added last, so the filler sits below every other control.
      contentPanel.addComponent(new FillerComponent(),
                     0,
                     row,
                     0,
                     0,
                     1,
                     new Insets(15 - 5, 0, 0, 0),
                     GridBagConstraints.WEST,
                     1.0,
                     1.0);

      // Both buttons notify actionPerformed, which derives the flag from alreadyOnSystemButton
      // alone.
      alreadyOnSystemButton.addActionListener(this);
     notAlreadyOnSystemButton.addActionListener(this);

      // Styling is applied only after the layout is complete.
      PanelStyler.applyStyle(contentPanel);

   }

   private void addListeners()
   {
      ptfIDTextField.addFieldEventListener(this);
      productIDTextField.addFieldEventListener(this);
      releaseLvlTextField.addFieldEventListener(this);
      applyTypeTextField.addFieldEventListener(this);
   }

   /**
    * Identifies the changed field by reference and stores its text under productID, ptfID,
    * releaseLvl or applyType; an unrecognized source only triggers the repaint.
    */
   public void onFieldEvent(FieldEvent te)
   {
      Component comp = (Component)te.getSource();
      System.err.println("In textActionPerformed " + comp.toString());
      if (comp == productIDTextField)
      {
         System.err.println("In textActionPerformed : productIDTextField");
         setParameter(customizedObject, "productID", null, productIDTextField.getText());
      }
      else if (comp == ptfIDTextField)
      {
         setParameter(customizedObject, "ptfID", null, ptfIDTextField.getText());
      }
      else if (comp == releaseLvlTextField)
      {
         setParameter(customizedObject, "releaseLvl", null, releaseLvlTextField.getText());
      }
      else if (comp == applyTypeTextField)
      {
         setParameter(customizedObject, "applyType", null, applyTypeTextField.getText());
      }
      // Repaints the container two levels up so the surrounding view shows the new value.
      getParent().getParent().repaint();
   }

    /**
     * Writes true to trueIfFileExistsOnTarget when "already on system" is selected, and false when
     * its grouped partner is selected.
     */
    public void actionPerformed(ActionEvent ae)
    {
     boolean value;

        value = alreadyOnSystemButton.isSelected();

        setParameter(customizedObject, "trueIfFileExistsOnTarget", null, new Boolean(value));
    }

   /**
    * Copies the rule's flag into both buttons as opposites and loads the four stored strings into
    * their fields.
    */
   public void setup()
   {
      boolean fileExists = ((i5OSPrerequisitePTFAppliedCondition)customizedObject).getTrueIfFileExistsOnTarget();
      notAlreadyOnSystemButton.setSelected(!fileExists);
      alreadyOnSystemButton.setSelected(fileExists);

      productIDTextField.setText(((i5OSPrerequisitePTFAppliedCondition)customizedObject).getProductID());
      ptfIDTextField.setText(((i5OSPrerequisitePTFAppliedCondition)customizedObject).getPtfID());
      releaseLvlTextField.setText(((i5OSPrerequisitePTFAppliedCondition)customizedObject).getReleaseLvl());
      applyTypeTextField.setText(((i5OSPrerequisitePTFAppliedCondition)customizedObject).getApplyType());
   }

   /**
    * Class reference shared by all instances, set on first construction.
    */
   public static Class ruleClass;

   // Resolves a class by name for the cached class reference above
   public static Class class$(String className) throws Throwable
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // Converts a missing class into NoClassDefFoundError and keeps the original exception as
         // its cause.
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }

}
