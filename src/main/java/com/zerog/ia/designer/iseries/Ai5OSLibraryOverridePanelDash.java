/*
 * Edits an i5OS library override panel action in the designer. The constructor builds the labels
 * and fields, places them on a grid and registers this object as their edit listener. setup()
 * copies the instructions text, prompt and override names from the action into the fields, then
 * calls updateDisplay(), which shows the step title and can replace the override text with a
 * resolved resource path. Each later edit flows back through onEdited(), which writes the field's
 * text to the matching named property of the action.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.iseries.i5OSLibraryOverridePanel;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import unnamed.ColorScheme;
import unnamed.EditEvent;
import unnamed.EditListener;
import unnamed.FormLabel;
import unnamed.FormPanel;
import unnamed.FormTextArea;
import unnamed.FormTextField;
import unnamed.PanelUtil;
import unnamed.StringUtil;
import unnamed.UiFonts;

public class Ai5OSLibraryOverridePanelDash extends ActionDashboard implements ActionListener, EditListener {

   private i5OSLibraryOverridePanel overridePanel;

   private FormLabel titleLabel;
   private FormLabel instructionsLabel;
   private FormLabel promptLabel;
   private FormLabel libOverridesLabel;
   private FormTextField stepTitleField;
   private FormTextField promptField;
   private FormTextField libraryOverrideField;
   private FormTextArea   additionalTextArea;

   private PropertyChangeSupport propertyChangeSupport = null;

   public Ai5OSLibraryOverridePanelDash() {
      // The action type passed to the superclass links this dashboard to that kind of action.
      super(i5OSLibraryOverridePanel.ACTION_TYPE);
      setFont(UiFonts.DEFAULT);

      // The order matters: components must exist before layout places them and before listeners
      // attach, and styling runs last so it reaches every added component.
      createComponents();
      layoutComponents();
      addListeners();
      PanelUtil.applyStyle(super.panel);
   }

   private void createComponents(){
      titleLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
      promptLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
      libOverridesLabel = new FormLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.i5OSLibraryOverridePanelDash.libOverrides"));
      instructionsLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.instructions"));
      stepTitleField = new FormTextField();
      promptField = new FormTextField();
      libraryOverrideField = new FormTextField();
      libraryOverrideField.setEditable(true);
      additionalTextArea = new FormTextArea();
   }

   private void layoutComponents(){

      FormPanel libOverridesPanel = new FormPanel();
      libOverridesPanel.add(libOverridesLabel, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0,0,0,0), GridBagConstraints.WEST, 0.0, 0.0);

      // Each label's add uses gridy++ and the following field uses gridy-1, so both share a row:
      // title 0, instructions 1, prompt 2, override label 3, override field 4.
      int gridy = 0;
      super.panel.add(titleLabel, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(10,10,0,0), GridBagConstraints.WEST, 0.0, 0.0);
      super.panel.add(stepTitleField, 1, gridy-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);
      super.panel.add(instructionsLabel, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(3,10,0,0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
      // Only the text area has weighty 1.0, so it takes all extra vertical space.
      super.panel.add(additionalTextArea, 1, gridy-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 1.0);
      super.panel.add(promptLabel, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(3,10,0,0), GridBagConstraints.WEST, 0.0, 0.0);
      super.panel.add(promptField, 1, gridy-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);
      super.panel.add(libOverridesPanel, 0, gridy++, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(1,30,0,10), GridBagConstraints.WEST, 1.0, 0.0);
      super.panel.add(libraryOverrideField, 1, gridy++, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5,5,0,0), GridBagConstraints.WEST, 1.0, 0.0);

   }

   private void addListeners(){
      stepTitleField.addEditListener(this);
      promptField.addEditListener(this);
      additionalTextArea.addEditListener(this);
      libraryOverrideField.addEditListener(this);
   }

   public void setup() {
      // The action is re-read here and cached in overridePanel for later use by onEdited and
      // actionPerformed.
      overridePanel = (i5OSLibraryOverridePanel)getAction();
      additionalTextArea.setText(overridePanel.getAdditionalText());
      promptField.setText(overridePanel.getPrompt());
      // The step title is not loaded here because updateDisplay() handles it along with its
      // colour.
      libraryOverrideField.setText(overridePanel.getLibraryOverrideNamesAsText());
      updateDisplay();
   }

   public void updateDisplay(){
      overridePanel = (i5OSLibraryOverridePanel)getAction();

      String stepTitle = overridePanel.getStepTitle();
      // A null, empty or whitespace-only title shows the placeholder text in the error colour.
      if (stepTitle==null || stepTitle.trim().equals("")) {
         stepTitleField.setText(InstallPanelAction.PLACEHOLDER_TEXT);
         stepTitleField.setForeground(ColorScheme.errorColor());
      } else {
         stepTitleField.setText(stepTitle);
         stepTitleField.setForeground(ColorScheme.textColor());
      }
      String name = overridePanel.getResourceName();
      // The empty branch leaves the override text from setup untouched when the resource name is
      // blank. With path "lib" and name "X", the field gets StringUtil.resolveName("lib" +
      // separator + "X").
      if (name==null || "".equals(name.trim())) {
      } else {
         String path = overridePanel.getResourcePath();      
         libraryOverrideField.setText(StringUtil.resolveName(path + File.separator + name));
         libraryOverrideField.setForeground(ColorScheme.textColor());
      }

   }

   public void onEdited(EditEvent e){
      Component source = (Component)e.getSource();

      // Guards against edits that arrive before setup() or updateDisplay() has cached the action.
      if (overridePanel==null) overridePanel = (i5OSLibraryOverridePanel)getAction();

      if (source==stepTitleField){
         // Property names are passed as strings, so they must match the action's property names;
         // the third argument is always null here.
         setActionProperty(overridePanel,
           "stepTitle",
           null,
           stepTitleField.getText());

         stepTitleField.setForeground(ColorScheme.textColor());
         // Only title edits call refreshTree(); the other properties do not.
         refreshTree();
      } else if (source==promptField){
         setActionProperty(overridePanel,
           "prompt",
           null,
           promptField.getText());
      } else if (source==libraryOverrideField){
         setActionProperty(overridePanel,
           "libraryOverrideNamesAsText",
           null,
           libraryOverrideField.getText());
      } else if (source==additionalTextArea ){
         setActionProperty(overridePanel,
           "additionalText",
           null,
           additionalTextArea.getText());
      }

   }
   /**
   *This method is invoked when the actionPerformed occurs.
   */
   public void actionPerformed(ActionEvent e) {
      // Only promptField is handled; events from any other source are ignored.
      Component source = (Component)e.getSource();

      // promptField
      if (source==promptField){
         setActionProperty(overridePanel,
           "prompt",
           null,
           promptField.getText());
      }
   }

}
