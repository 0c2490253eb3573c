/*
 * Edits an i5OSLicensedPgmInstalledCondition rule in a designer panel with three text fields
 * (product ID, option, minimum release level) and two radio buttons that set the rule's
 * trueIfFileExistsOnTarget flag. The constructor lays out every component in a grid, advancing the
 * shared row counter as it goes. setup() copies the rule's stored values into the widgets. After
 * that, each field event or button action writes the changed value back to the rule through
 * setParameter.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.RuleDashboard;
import com.zerog.ia.installer.rules.i5OSLicensedPgmInstalledCondition;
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

public class Ri5OSLicensedPgmInstalledCondition extends RuleDashboard implements ActionListener,
                                                                                 FieldEventListener
{

   /**
    * Label texts are resolved from the resource bundle once, when the class loads, and all
    * instances share them.
    */
   private static String productIdKey = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.productId");
   private static String optionKey = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.option");
   private static String releaseLvlKey = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.releaseLvl");

   /**
    * Next grid row to fill; addRow and the constructor advance it, so components appear in the
    * order they are added.
    */
   private int row = 0;

   private DesignerTextField productIdField = new DesignerTextField();
   private DesignerTextField minVrmField = new DesignerTextField();
   private DesignerTextField optionField = new DesignerTextField();

   private DesignerLabel releaseLvlLabel = new DesignerLabel(releaseLvlKey);
   private DesignerLabel productIdLabel = new DesignerLabel(productIdKey);
   private DesignerLabel optionLabel = new DesignerLabel(optionKey);

   /**
    * The group makes the two radio buttons mutually exclusive, so selecting one clears the other.
    */
   public ButtonGroup installGroup = new ButtonGroup();
   public DesignerRadioButton alreadyOnSystemButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.Ri5OSLicensedPgmInstalledCondition.alreadyOnUsersSystem"));
   public DesignerRadioButton notAlreadyOnSystemButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.Ri5OSLicensedPgmInstalledCondition.notAlreadyOnUsersSystem"));

   public Ri5OSLicensedPgmInstalledCondition() throws Throwable
   {
      // Looks up the bean info for the rule class; ruleClass is filled on first use, so later
      // instances skip the Class.forName call.
      super(BeanInfoRegistry.lookup((ruleClass == null) ? (ruleClass = class$("com.zerog.ia.installer.rules.i5OSLicensedPgmInstalledCondition")) : ruleClass));


      // The product ID is limited to seven characters.
      productIdField.setMaxLength(7);
      installGroup.add(alreadyOnSystemButton);
      installGroup.add(notAlreadyOnSystemButton);

      addListeners();

      addRow(productIdLabel, productIdField);
      addRow(optionLabel, optionField);
      addRow(releaseLvlLabel, minVrmField);
      // addRow has already advanced past the release-level row, so this skips one more grid row
      // index before the heading.
      row++;

      DesignerLabel ifFileAlreadyOnTargetSystemLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.Ri5OSLicensedPgmInstalledCondition.installFileFolderOnlyIf"));
      contentPanel.addComponent(ifFileAlreadyOnTargetSystemLabel,
                     0,
                     row,
                     0,
                     1,
                     2,
                     new Insets(5, 10, 0, 10),
                     GridBagConstraints.WEST,
                     1.0,
                     0.0);
      ifFileAlreadyOnTargetSystemLabel.setFont(DesignerFonts.headingFont);
     
      row++;
      // The "not already on system" button is placed first, in column 0, and the "already on
      // system" button follows it in column 1.
      contentPanel.addComponent(notAlreadyOnSystemButton,
                     0,
                     row,
                     1,
                     1,
                     0,
                     new Insets(5 - 2, 15 + 15, 0, 10),
                     GridBagConstraints.WEST,
                     0.0,
                     0.0);


      contentPanel.addComponent(alreadyOnSystemButton,
                     1,
                     row,
                     0,
                     1,
                     2,
                     new Insets(5 - 2, 15 + 15, 0, 10),
                     GridBagConstraints.EAST,
                     1.0,
                     0.0);

      row++;
            // The filler component is added last, so it sits below every other control.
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

      // Both buttons report to actionPerformed, which reads only alreadyOnSystemButton, so a click
      // on either stores the current choice.
      alreadyOnSystemButton.addActionListener(this);
     notAlreadyOnSystemButton.addActionListener(this);

      PanelStyler.applyStyle(contentPanel);

   }

    /**
     * Stores alreadyOnSystemButton's selection as the rule's trueIfFileExistsOnTarget flag;
     * because the buttons are grouped, clicking "not already on system" stores false.
     */
    public void actionPerformed(ActionEvent ae)
    {
     boolean value;

        value = alreadyOnSystemButton.isSelected();

        setParameter(customizedObject, "trueIfFileExistsOnTarget", null, new Boolean(value));
    }

   /**
    * Puts the label in column 0 and its field in column 1 of the current row, then moves to the
    * next row, so rows show in call order.
    */
   private void addRow(DesignerLabel label, DesignerTextField field)
   {
      contentPanel.addComponent(label, 0, row, 1, 1, 0, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
      contentPanel.addComponent(field, 1, row, 0, 1, 2, new Insets(5, 5, 0, 10), GridBagConstraints.EAST, 1.0, 0.0);
      row++;
   }

   private void addListeners()
   {
      optionField.addFieldEventListener(this);
      productIdField.addFieldEventListener(this);
      minVrmField.addFieldEventListener(this);
   }

   /**
    * Matches the event source by identity against the three fields and writes that field's text to
    * the matching rule property (productID, option or minVRM); any other source changes nothing
    * but still causes the repaint.
    */
   public void onFieldEvent(FieldEvent te)
   {
      Component comp = (Component)te.getSource();
      if (comp == productIdField)
      {
         setParameter(customizedObject, "productID", null, productIdField.getText());
      }
      else if (comp == optionField)
      {
         setParameter(customizedObject, "option", null, optionField.getText());
      }
      else if (comp == minVrmField)
      {
         setParameter(customizedObject, "minVRM", null, minVrmField.getText());
      }
      // Repaints the container two levels up so the surrounding view reflects the edit.
      getParent().getParent().repaint();

   }

   /**
    * Loads the rule's flag and texts into the widgets; one button is selected and the other
    * cleared, so the pair always matches the stored flag.
    */
   public void setup()
   {
      boolean fileExists = ((i5OSLicensedPgmInstalledCondition)customizedObject).getTrueIfFileExistsOnTarget();
      notAlreadyOnSystemButton.setSelected(!fileExists);
      alreadyOnSystemButton.setSelected(fileExists);

      productIdField.setText(((i5OSLicensedPgmInstalledCondition)customizedObject).getProductID());
      optionField.setText(((i5OSLicensedPgmInstalledCondition)customizedObject).getOption());
      minVrmField.setText(((i5OSLicensedPgmInstalledCondition)customizedObject).getMinVRM());
   }

   /**
    * Cached rule class, shared by all instances and filled lazily by the constructor.
    */
   public static Class ruleClass;

   // Resolves a class by name for the cached class reference above
   public static Class class$(String name) throws Throwable
   {
      try
      {
         return Class.forName(name);
      }
      catch (ClassNotFoundException ex)
      {
         // A missing rule class surfaces as NoClassDefFoundError, with the ClassNotFoundException
         // kept as its cause.
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(ex);
      }

   }
}
