/*
 * Edits an i5OS login credential action in the designer. It covers the step title, instructions
 * text, system and user prompts, password prompt, echo character option and two connection values.
 * setup() runs the base setup, loads the plain text fields from the action and then calls
 * updateDisplay(), which fills the title, system and user fields (using placeholders when they are
 * blank) and syncs the echo checkbox with its character field. Edits return through onEdited(),
 * which maps each field to a named action property. The echo checkbox goes through
 * actionPerformed(), which stores the flag and refreshes the display so the character field's
 * enabled state follows it. An inner dialog hides itself when its close button fires.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.InstallPanelActionDashboard;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.iseries.i5OSLoginCredential;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeSupport;

import unnamed.BaseDialog;
import unnamed.ColorScheme;
import unnamed.EditEvent;
import unnamed.EditListener;
import unnamed.FormButton;
import unnamed.FormCheckBox;
import unnamed.FormLabel;
import unnamed.FormTextArea;
import unnamed.FormTextField;
import unnamed.PanelUtil;
import unnamed.UiFonts;

public class Ai5OSLoginCredential extends InstallPanelActionDashboard implements ActionListener, EditListener{

   private i5OSLoginCredential loginCredential;

   private FormLabel titleLabel;
   private FormLabel instructionsLabel;
   private FormLabel passwordPromptLabel;
   private FormLabel systemPromptLabel;
   private FormLabel userPromptLabel;
   private FormLabel passwordEnteredLabel;
   private FormLabel matchingPasswordIndexLabel;
   private FormLabel numConnectLabel;
   private FormLabel initConnectLabel;
   private FormLabel connectInfoLabel;
   private FormTextField systemField;
   private FormTextField userField;
   private FormTextField connectMaxField;
   private FormTextField connectInitField;
   private FormTextField stepTitleField;
   private FormTextField promptField;
   private FormTextField echoCharacterField;
   private FormCheckBox   echoCheckBox;
   private FormButton viewPasswordsButton;
   private FormButton chooseFileButton;

   private FormTextArea   additionalTextArea;

   private PropertyChangeSupport propertyChangeSupport = null;

   public Ai5OSLoginCredential() {
      super(i5OSLoginCredential.ACTION_TYPE);
      setFont(UiFonts.DEFAULT);

      // Components must exist before layout and listener registration, and styling runs last so it
      // reaches everything that was added.
      createComponents();
      layoutComponents();
      addListeners();
      PanelUtil.applyStyle(super.panel);
  }

   private void createComponents(){
      titleLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
      passwordPromptLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.pwdPrompt"));
      passwordEnteredLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.passwordEntered"));
      matchingPasswordIndexLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.indexOfMatchingPassword"));
      instructionsLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.instructions"));
      numConnectLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.numConnect"));
      initConnectLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.initConnect"));
      connectInfoLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.ConnectInfo"));
      stepTitleField = new FormTextField();
      promptField = new FormTextField();
      connectInitField = new FormTextField();
      connectMaxField = new FormTextField();
      viewPasswordsButton = new FormButton(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.viewPasswords"));
      chooseFileButton = new FormButton(IAResourceBundle.getValue("Designer.Customizer.chooseFile"));
      additionalTextArea = new FormTextArea();
      echoCheckBox = new FormCheckBox(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.echoCharacter"));
      echoCharacterField = new FormTextField(1);
      userPromptLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.userPrompt"));
      userField = new FormTextField();
      systemPromptLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.Ai5OSLoginCredential.sysPrompt"));
      systemField = new FormTextField();
   }


   private void layoutComponents(){

      int gridy = 0;
      // Rows follow the label-at-gridy++, field-at-gridy-1 pattern: title 0, instructions 1,
      // system 2, user 3, password prompt 4, echo and connection row 5.
      super.panel.add(titleLabel, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(10,10,0,0), GridBagConstraints.WEST, 0.0, 0.0);
      super.panel.add(stepTitleField, 1, gridy-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);
      // Here the instructions label also gets weighty 1.0, so it shares extra vertical space with
      // the text area in row 1.
      super.panel.add(instructionsLabel, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(3,10,0,0), GridBagConstraints.NORTHWEST, 0.0, 1.0);
      super.panel.add(additionalTextArea, 1, gridy-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 1.0);
      super.panel.add(systemPromptLabel, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(3,10,0,0), GridBagConstraints.WEST, 0.0, 0.0);
      super.panel.add(systemField, 1, gridy-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);
      super.panel.add(userPromptLabel, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(3,10,0,0), GridBagConstraints.WEST, 0.0, 0.0);
      super.panel.add(userField, 1, gridy-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);
      super.panel.add(passwordPromptLabel, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(3,10,0,0), GridBagConstraints.WEST, 0.0, 0.0);
      super.panel.add(promptField, 1, gridy-1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3,5,0,10), GridBagConstraints.WEST, 1.0, 0.0);
      // Row 5 holds seven cells: checkbox in column 0, echo character in 1, connection info label
      // in 2, maximum label and field in 3 and 4, initial label and field in 5 and 6.
      super.panel.add(echoCheckBox, 0, gridy++, 1, 1, GridBagConstraints.NONE, new Insets(3,10,10,0), GridBagConstraints.WEST, 0.0, 0.0);
      super.panel.add(echoCharacterField, 1, gridy-1, 1, 1, GridBagConstraints.NONE, new Insets(3,5,10,0), GridBagConstraints.WEST, 1.0, 0.0);
      super.panel.add(connectInfoLabel, 2, gridy-1, 1, 1, GridBagConstraints.NONE, new Insets(3,10,10,0), GridBagConstraints.EAST, 1.0, 0.0);
      super.panel.add(numConnectLabel, 3, gridy-1, 1, 1, GridBagConstraints.NONE, new Insets(3,10,10,0), GridBagConstraints.EAST, 1.0, 0.0);
      super.panel.add(connectMaxField, 4, gridy-1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3,5,10,0), GridBagConstraints.WEST, 1.0, 0.0);
      super.panel.add(initConnectLabel, 5, gridy-1, 1, 1, GridBagConstraints.NONE, new Insets(3,10,10,0), GridBagConstraints.EAST, 1.0, 0.0);
      // gridy++-1 yields the old gridy minus one: with gridy at 6, the field lands on row 5 and
      // gridy becomes 7.
      super.panel.add(connectInitField, 6, gridy++-1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3,5,10,10), GridBagConstraints.WEST, 1.0, 0.0);
   }

   private void addListeners(){
      // Text components report through onEdited(), while the buttons and checkbox report through
      // actionPerformed().
      stepTitleField.addEditListener(this);
      promptField.addEditListener(this);
      additionalTextArea.addEditListener(this);
      echoCharacterField.addEditListener(this);
      systemField.addEditListener(this);
      userField.addEditListener(this);
      connectMaxField.addEditListener(this);
      connectInitField.addEditListener(this);
      viewPasswordsButton.addActionListener(this);
      chooseFileButton.addActionListener(this);
      echoCheckBox.addActionListener(this);
   }

   public void setup() {
      // The base class setup runs before this dashboard reads its own action properties.
      super.setup();
      loginCredential = (i5OSLoginCredential)getAction();
      // The step title, system, user and echo state are also set by updateDisplay() at the end, so
      // their final values come from there.
      promptField.setText(loginCredential.getPrompt());
      additionalTextArea.setText(loginCredential.getAdditionalText());
      systemField.setText(loginCredential.getSystem());
      userField.setText(loginCredential.getUser());
      connectMaxField.setText(loginCredential.getConnectMax());
      connectInitField.setText(loginCredential.getConnectInit());

      updateDisplay();
   }

   public void updateDisplay(){
      loginCredential = (i5OSLoginCredential)getAction();

      String stepTitle = loginCredential.getStepTitle();
      // A blank title shows the placeholder text in the error colour.
      if (stepTitle==null || stepTitle.trim().equals("")) {
         stepTitleField.setText(InstallPanelAction.PLACEHOLDER_TEXT);
         stepTitleField.setForeground(ColorScheme.errorColor());
      } else {
         stepTitleField.setText(stepTitle);
         stepTitleField.setForeground(ColorScheme.textColor());
      }

      String system = loginCredential.getSystem();
      // A blank system shows the placeholder text, and only the non-blank branch sets the normal
      // text colour.
      if (system==null || system.trim().equals("")) {
         systemField.setText(InstallPanelAction.PLACEHOLDER_TEXT);
      } else {
         systemField.setText(system);
         systemField.setForeground(ColorScheme.textColor());
      }

      String user = loginCredential.getUser();
      // The user field follows the same rule: a placeholder when blank, and the text colour set
      // only when a value is present.
      if (user==null || user.trim().equals("")) {
         userField.setText(InstallPanelAction.PLACEHOLDER_TEXT);
      } else {
         userField.setText(user);
         userField.setForeground(ColorScheme.textColor());
      }

      // One flag drives both the checkbox and whether the character field can be edited. The field
      // always shows the stored character as a one-character string.
      boolean hasEchoCharacter =  loginCredential.getUseEchoCharacter();
      echoCheckBox.setSelected(hasEchoCharacter);
      echoCharacterField.setEnabled(hasEchoCharacter);
      echoCharacterField.setText(new Character(loginCredential.getEchoCharacter()).toString());

   }


   public void onEdited(EditEvent e){
      Component source = (Component)e.getSource();

      if (loginCredential==null) loginCredential = (i5OSLoginCredential)getAction();

      if (source==stepTitleField){
         setActionProperty(loginCredential,
           "stepTitle",
           null,
           stepTitleField.getText());

         stepTitleField.setForeground(ColorScheme.textColor());
         refreshTree();
      } else if (source==promptField){
         setActionProperty(loginCredential,
           "prompt",
           null,
           promptField.getText());
      } else if (source==additionalTextArea ){
         setActionProperty(loginCredential,
           "additionalText",
           null,
           additionalTextArea.getText());
      } else if (source==echoCharacterField) {
          String inputName=echoCharacterField.getText();
         // An empty field stores '*' as the echo character.
         if (inputName == null || "".equals(inputName)) {
               // use default
            setActionProperty(loginCredential,
              "echoCharacter",
              null,
              new Character('*'));
         }
         else {
            // Text is selected so that the next keystroke replaces it. Only the first character is
            // stored: typing "ab" stores 'a'.
            echoCharacterField.selectAll();
            setActionProperty(loginCredential,
              "echoCharacter",
              null,
              new Character(inputName.charAt(0)));
         }
      } else if (source==systemField){
         setActionProperty(loginCredential,
           "system",
           null,
           systemField.getText());
         // A real edit restores the normal colour in case the field had been coloured differently
         // before.
         systemField.setForeground(ColorScheme.textColor());
      } else if (source==userField ){
         setActionProperty(loginCredential,
           "user",
           null,
           userField.getText());
         userField.setForeground(ColorScheme.textColor());
      } else if (source==connectMaxField){
         // Connection values are stored as raw text, with no numeric parsing or range check here.
         setActionProperty(loginCredential,
           "connectMax",
           null,
           connectMaxField.getText());
      } else if (source==connectInitField){
         setActionProperty(loginCredential,
           "connectInit",
           null,
           connectInitField.getText());
      }
   }


   /**
   *This method is invoked when the actionPerformed occurs.
   */
   public void actionPerformed(ActionEvent e) {
      Component source = (Component)e.getSource();

      // echo character check box toggled
      if (source==echoCheckBox){
         // The flag is stored as a Boolean. updateDisplay() then re-reads the action so the echo
         // field's enabled state matches the checkbox.
         setActionProperty(loginCredential,
           "useEchoCharacter",
           null,
           new Boolean(echoCheckBox.isSelected()));
         updateDisplay();
      }
   }

   /**
    * Only the close button has an effect: it hides the dialog. itemStateChanged() does nothing.
    */
   class AddPasswordsDialog extends BaseDialog implements ActionListener, ItemListener{

   private FormButton closeButton;

      public void actionPerformed(ActionEvent e) {
         Component source = (Component)e.getSource();

         if (source==closeButton){
            // The dialog is hidden with setVisible(false) and is not disposed.
            setVisible(false);
         }
      }

      public void itemStateChanged(ItemEvent e) {
      }

   }
}
