/*
 * Builds the designer panel for editing a serial-number action, plus a modal dialog that sets up
 * how serial numbers are generated. setup() loads the edited SetSerialNumber into the panel's
 * fields and fills in encoded defaults. After that, each field edit or checkbox click writes one
 * named property back through setActionProperty. The dialog works on the outer panel's action,
 * SerialNumberManager and the number-of-products and number-of-digits fields, which the static
 * accessors expose. The stored seed is encoded with a fixed key, and the product count, digit
 * count and fixed string are encoded with the decoded seed. Every read must therefore set the
 * manager's seed in that order before decoding.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.SetSerialNumber;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.SerialNumberManager;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.security.SecureRandom;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.MessageDialog;
import unnamed.DesignerColors;
import unnamed.WindowUtil;
import unnamed.PlatformInfo;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.FormPanel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerDialog;
import unnamed.DesignerCheckBox;
import unnamed.SectionBorder;
import unnamed.DesignerFonts;
import unnamed.FieldChangeListener;
import unnamed.DesignerTextField;
import unnamed.PanelDecorator;
import unnamed.DesignerTextArea;
import unnamed.DesignerFileDialog;
import unnamed.FieldChangeEvent;

/**
 * Panel for one SetSerialNumber action: the step text fields, read-only-style result variable
 * fields, a button that opens SerialNumberConfigDialog, and the allow-blank checkbox.
 */
public class ASetSerialNumber extends InstallPanelActionDashboard implements ActionListener,FieldChangeListener{
  private DesignerLabel titleLabel;
  private DesignerLabel instructionsLabel;
  private DesignerLabel promptLabel;
  private DesignerLabel serialNumberEnteredLabel;
  private DesignerLabel matchingProductLabel;
  private DesignerLabel generateSerialNumbersLabel;
  private DesignerCheckBox allowBlankCheckBox;
  private DesignerButton configureButton;
  private DesignerTextField stepTitleField;
  private DesignerTextField promptField;
  private DesignerTextField serialNumberEnteredField;
  /**
   * Holds no component until SerialNumberConfigDialog.createDialogComponents creates it. The
   * dialog and the size checks reach it through getNumProductsField and setNumProductsField.
   */
  private DesignerTextField numProductsField;
  /**
   * Created by the dialog in the same way as numProductsField. checkProductsFit and checkDigitsFit
   * parse it.
   */
  private DesignerTextField numDigitsField;
  private DesignerTextField matchingProductField;
  private DesignerTextArea additionalTextArea;
  private PropertyChangeSupport propertyChangeSupport=null;
  /**
   * Shared encoder and decoder whose current seed decides how strings are encoded. Each caller
   * sets the seed just before it encodes or decodes.
   */
  private SerialNumberManager serialNumberManager;
  /**
   * The action being edited. It stays null until setup() runs, so every handler reloads it from
   * getEditedAction() when it is still null.
   */
  private SetSerialNumber serialNumberAction;
  /**
   * Components are built, laid out and only then wired. Listeners are attached last, so the layout
   * steps cannot trigger field-change callbacks.
   */
  public ASetSerialNumber(){
    super(SetSerialNumber.DESCRIPTOR);
    this.setFont(DesignerFonts.defaultFont);
    createPanels();
    addTabs();
    updateTabState();
    PanelDecorator.decorate(panel);
  }
  private void createPanels(){
    titleLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    instructionsLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.instructions"));
    promptLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
    serialNumberEnteredLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberEntered"));
    matchingProductLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.matchingProduct"));
    generateSerialNumbersLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.generateSerialNumbers"));
    stepTitleField=new DesignerTextField();
    promptField=new DesignerTextField();
    serialNumberEnteredField=new DesignerTextField();
    matchingProductField=new DesignerTextField();
    configureButton=new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.configureSerialNumbers"));
    additionalTextArea=new DesignerTextArea("",1,20);
    allowBlankCheckBox=new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.allowLeaveBlank"));
    serialNumberManager=new SerialNumberManager();
  }
  /**
   * Lays out the main panel as one label and field per row. primaryTabCount is read for the label
   * and then post-incremented on the field, so both share a row. Rows run 0 title, 1 instructions,
   * 2 prompt, 3 results heading, 4 result variables, 5 generate button, 6 allow-blank checkbox.
   */
  private void addTabs(){
    int primaryTabCount=0;
    // Sub-grid for the two result variable rows. Row 4 of the main panel indents it by 30 pixels.
    GridBagPanel layoutPanel=new GridBagPanel();
    layoutPanel.addConstrained(serialNumberEnteredLabel,0,0,1,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,0.0,0.0);
    layoutPanel.addConstrained(serialNumberEnteredField,1,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(0,5,0,0),GridBagConstraints.WEST,1.0,0.0);
    layoutPanel.addConstrained(matchingProductLabel,0,1,1,1,GridBagConstraints.NONE,new Insets(3,0,0,0),GridBagConstraints.WEST,0.0,0.0);
    layoutPanel.addConstrained(matchingProductField,1,1,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(3,5,0,0),GridBagConstraints.WEST,1.0,0.0);
    GridBagPanel serialNumberGenerationPanel=new GridBagPanel();
    serialNumberGenerationPanel.addConstrained(generateSerialNumbersLabel,0,0,1,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,0.0,0.0);
    serialNumberGenerationPanel.addConstrained(configureButton,1,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(0,5,0,0),GridBagConstraints.WEST,1.0,0.0);
    panel.addConstrained(titleLabel,0,primaryTabCount,1,1,GridBagConstraints.NONE,new Insets(10,10,0,0),GridBagConstraints.WEST,0.0,0.0);
    panel.addConstrained(stepTitleField,1,primaryTabCount++,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(10,5,0,10),GridBagConstraints.WEST,1.0,0.0);
    panel.addConstrained(instructionsLabel,0,primaryTabCount,1,1,GridBagConstraints.NONE,new Insets(3,10,0,0),GridBagConstraints.NORTHWEST,0.0,0.0);
    // The instructions area is the only cell with vertical weight 1.0. It absorbs any extra height
    // when the panel grows.
    panel.addConstrained(additionalTextArea,1,primaryTabCount++,GridBagConstraints.REMAINDER,1,GridBagConstraints.BOTH,new Insets(3,5,0,10),GridBagConstraints.WEST,1.0,1.0);
    panel.addConstrained(promptLabel,0,primaryTabCount,1,1,GridBagConstraints.NONE,new Insets(3,10,0,0),GridBagConstraints.WEST,0.0,0.0);
    panel.addConstrained(promptField,1,primaryTabCount++,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(3,5,0,10),GridBagConstraints.WEST,1.0,0.0);
    DesignerLabel resultsLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.results")+":");
    panel.addConstrained(resultsLabel,0,primaryTabCount++,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(3,10,0,10),GridBagConstraints.WEST,1.0,0.0);
    panel.addConstrained(layoutPanel,0,primaryTabCount++,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(1,30,0,10),GridBagConstraints.WEST,1.0,0.0);
    panel.addConstrained(serialNumberGenerationPanel,0,primaryTabCount++,GridBagConstraints.REMAINDER,1,GridBagConstraints.NONE,new Insets(5,10,0,10),GridBagConstraints.WEST,1.0,0.0);
    panel.addConstrained(allowBlankCheckBox,0,primaryTabCount,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(3,10,10,10),GridBagConstraints.WEST,1.0,0.0);
  }
  /**
   * Registers this panel as the listener for every editable control. onFieldChanged and
   * actionPerformed tell the controls apart by comparing the event source by identity.
   */
  private void updateTabState(){
    stepTitleField.addFieldChangeListener(this);
    promptField.addFieldChangeListener(this);
    serialNumberEnteredField.addFieldChangeListener(this);
    matchingProductField.addFieldChangeListener(this);
    configureButton.addActionListener(this);
    additionalTextArea.addFieldChangeListener(this);
    allowBlankCheckBox.addActionListener(this);
  }
  /**
   * Reloads every panel field from the action returned by getEditedAction(). A null or
   * whitespace-only value shows a placeholder text in the placeholder colour, and a real value
   * shows in the normal text colour. It also makes sure the encoded generation settings exist, so
   * the dialog can decode them later.
   */
  public void setup(){
    super.setup();
    serialNumberAction=(SetSerialNumber)getEditedAction();
    String stepTitle=serialNumberAction.getStepTitle();
    // Example: a step title of "   " counts as empty and is replaced by DEFAULT_STEP_TITLE in the
    // placeholder colour.
    if(stepTitle!=null && (!stepTitle.trim().equals(""))){
      stepTitleField.setText(stepTitle);
      stepTitleField.setForeground(DesignerColors.getTextColor());
    }else{
      stepTitleField.setText(InstallPanelAction.DEFAULT_STEP_TITLE);
      stepTitleField.setForeground(DesignerColors.getPlaceholderColor());
    }
    String serialNumberEntered=serialNumberAction.getSerialNumberEntered();
    if(serialNumberEntered!=null && (!serialNumberEntered.trim().equals(""))){
      serialNumberEnteredField.setText(serialNumberEntered);
      serialNumberEnteredField.setForeground(DesignerColors.getTextColor());
    }else{
      serialNumberEnteredField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
      serialNumberEnteredField.setForeground(DesignerColors.getPlaceholderColor());
    }
    String matchingProduct=serialNumberAction.getMatchingProduct();
    if(matchingProduct!=null && (!matchingProduct.trim().equals(""))){
      matchingProductField.setText(matchingProduct);
      matchingProductField.setForeground(DesignerColors.getTextColor());
    }else{
      matchingProductField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
      matchingProductField.setForeground(DesignerColors.getPlaceholderColor());
    }
    promptField.setText(serialNumberAction.getPrompt());
    additionalTextArea.setText(serialNumberAction.getAdditionalText());
    // Must run before the dialog is opened, because populateFields decodes seedStr and
    // getFileName() without null checks.
    initSerialNumberDefaults();
    allowBlankCheckBox.setSelected(serialNumberAction.getAllowBlankInput());
  }
  /**
   * Fills in any missing generation settings on the action and re-encodes any plain counts. The
   * file name defaults to the installer name plus "_SerialNumbers.txt". The seed defaults to a
   * random non-negative int. The digit count defaults to "10", the fixed string to "Z" and the
   * product count to "5".
   */
  private void initSerialNumberDefaults(){
    String fileNameStr=serialNumberAction.getFileName();
    String seedStr=serialNumberAction.getSeedStr();
    String noOfDigitsStr=serialNumberAction.getNoOfDigitsStr();
    String staticString=serialNumberAction.getStaticStringStr();
    String noOfProductsStr=serialNumberAction.getNoOfProductsStr();
    if(fileNameStr==null){
      // For an installer named Demo this stores "Demo_SerialNumbers.txt".
      serialNumberAction.setFileName(serialNumberAction.getInstallerName()+"_SerialNumbers.txt");
    }
    // the seed is stored encoded with a fixed key; the other values are encoded with the seed itself
    if(seedStr==null){
      // Math.abs keeps the seed non-negative so it can be parsed back as a decimal string. The one
      // exception is Integer.MIN_VALUE, whose absolute value stays negative.
      SecureRandom randomNumGen=new SecureRandom();
      int serialSeed=java.lang.Math.abs(randomNumGen.nextInt());
      int encodeKey=679834;
      serialNumberManager.setSeed(encodeKey);
      serialNumberAction.setSeedStr(serialNumberManager.encodeStaticString(String.valueOf(serialSeed),3,8));
      // After a fresh seed is stored, the manager switches to that seed, so the default encodings
      // below use it.
      serialNumberManager.setSeed(serialSeed);
    }
    // A value other than -1 means the action holds a plain digit count. The stored seed is decoded
    // with the fixed key, then the count is re-encoded under that seed with the parameters 10 and
    // 5. Those are the same parameters that validateInput uses and that populateFields decodes
    // with length 5.
    if(serialNumberAction.getNoOfDigits()!=-1){
      int encodeKey=679834;
      serialNumberManager.setSeed(encodeKey);
      encodeKey=Integer.parseInt(serialNumberManager.decodeStaticString(serialNumberAction.getSeedStr(),3,8));
      serialNumberManager.setSeed(encodeKey);
      serialNumberAction.setNoOfDigitsStr(serialNumberManager.encodeMessage(String.valueOf(serialNumberAction.getNoOfDigits()),10,5));
      // Refreshes the local copy so the null check below does not overwrite the value just
      // encoded.
      noOfDigitsStr=serialNumberAction.getNoOfDigitsStr();
    }
    if(noOfDigitsStr==null){
      serialNumberAction.setNoOfDigitsStr(serialNumberManager.encodeMessage("10",10,5));
    }
    if(staticString==null){
      // Encoded with the parameters 5 and 15, which match the decode in populateFields and the
      // encode in saveSettings.
      serialNumberAction.setStaticStringStr(serialNumberManager.encodeStaticString("Z",5,15));
    }
    // Same re-encoding as the digit count, but the product count is encoded with the parameters 10
    // and 10 and decoded with length 10.
    if(serialNumberAction.getNoOfProducts()!=-1){
      int encodeKey=679834;
      serialNumberManager.setSeed(encodeKey);
      encodeKey=Integer.parseInt(serialNumberManager.decodeStaticString(serialNumberAction.getSeedStr(),3,8));
      serialNumberManager.setSeed(encodeKey);
      serialNumberAction.setNoOfProductsStr(serialNumberManager.encodeMessage(String.valueOf(serialNumberAction.getNoOfProducts()),10,10));
      noOfProductsStr=serialNumberAction.getNoOfProductsStr();
    }
    if(noOfProductsStr==null){
      serialNumberAction.setNoOfProductsStr(serialNumberManager.encodeMessage("5",10,10));
    }
  }
  /**
   * Writes the edited text field straight into the matching action property. It switches the text
   * colour to normal, because a placeholder that the user edits becomes a real value.
   */
  public void onFieldChanged(FieldChangeEvent event){
    Component source=(Component)event.getSource();
    if(serialNumberAction==null){
      serialNumberAction=(SetSerialNumber)getEditedAction();
    }
    if(source==stepTitleField){
      setActionProperty(serialNumberAction,"stepTitle",null,stepTitleField.getText());
      stepTitleField.setForeground(DesignerColors.getTextColor());
      // Only the step title changes what the tree shows, so only this branch refreshes it.
      refreshTree();
    }else if(source==promptField){
      setActionProperty(serialNumberAction,"prompt",null,promptField.getText());
    }else if(source==serialNumberEnteredField){
      setActionProperty(serialNumberAction,"serialNumberEntered",null,serialNumberEnteredField.getText());
      serialNumberEnteredField.setForeground(DesignerColors.getTextColor());
    }else if(source==matchingProductField){
      setActionProperty(serialNumberAction,"matchingProduct",null,matchingProductField.getText());
      matchingProductField.setForeground(DesignerColors.getTextColor());
    }else if(source==additionalTextArea){
      setActionProperty(serialNumberAction,"additionalText",null,additionalTextArea.getText());
    }
  }
  /**
   * Opens the modal configuration dialog, or stores the allow-blank flag as a Boolean property.
   */
  public void actionPerformed(ActionEvent event){
    Component source=(Component)event.getSource();
    if(serialNumberAction==null){
      serialNumberAction=(SetSerialNumber)getEditedAction();
    }
    if(source==configureButton){
      // The dialog is modal, so setVisible(true) blocks until OK or Cancel hides it.
      SerialNumberConfigDialog setSerialNumberDialog=new SerialNumberConfigDialog(WindowUtil.getFrame(ASetSerialNumber.this));
      setSerialNumberDialog.setTitle(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfig"));
      setSerialNumberDialog.setVisible(true);
    }else if(source==allowBlankCheckBox){
      setActionProperty(serialNumberAction,"allowBlankInput",null,new Boolean(allowBlankCheckBox.isSelected()));
    }
  }

  /**
   * Forwards only when a PropertyChangeSupport object is present, otherwise the call does nothing.
   */
  public void addPropertyChangeListener(PropertyChangeListener l){
    if(propertyChangeSupport!=null){
      propertyChangeSupport.addPropertyChangeListener(l);
    }
  }

  public void removePropertyChangeListener(PropertyChangeListener l){
    if(propertyChangeSupport!=null){
      propertyChangeSupport.removePropertyChangeListener(l);
    }
  }

  public void propertyChange(PropertyChangeEvent evt){}
/**
 * This class to create the dialog box where the serial number configuration is defined
 */
  class SerialNumberConfigDialog extends DesignerDialog implements ActionListener,FieldChangeListener{
     /**
      * The dialog edits the generation settings. Its constructor lays out the controls and fills
      * them from the action, then wires listeners. OK runs validateInput and then saveSettings,
      * and Cancel just hides the dialog without further writes.
      */
     private DesignerLabel noOfProductsLabel;
     private DesignerLabel noSerialNumbersLabel;
     private DesignerLabel fixedStringLabel;
     private DesignerLabel noOfDigitsLabel;
     private DesignerLabel seedLabel;
     private DesignerLabel fileLabel;
     private DesignerTextField noOfSerialNumbersField;
     private DesignerTextField fixedStringField;
     private DesignerTextField seedField;
     private DesignerTextField fileNameField;
     private DesignerButton okButton;
     private DesignerButton cancelButton;
     private DesignerButton saveToFileButton;
     private DesignerButton generateRandomSeedButton;
     private DesignerCheckBox mutuallyExclusiveCheckBox;
     private DesignerCheckBox allowBlankCheckBox;
     private DesignerCheckBox saveToFileCheckBox;
     private DesignerRadioButton prefixRadio;
     private DesignerRadioButton suffixRadio;
     /**
      * Groups the two radio buttons so that selecting one clears the other.
      */
     private ButtonGroup prefixSuffixGroup=new ButtonGroup();
     /**
      * Modal and fixed size. This constructor requires the outer setup() to have run, since
      * layoutDialog ends up calling populateFields.
      */
     public SerialNumberConfigDialog(Frame frame){
       super(frame,true);
       layoutDialog();
       addDialogListeners();
       setResizable(false);
     }
     /**
      * This to layout the Serial Number Configuration dialog box
      */
     public void layoutDialog(){
       // Must come first, because it creates the outer numProductsField and numDigitsField that
       // populateFields and the layout below use.
       createDialogComponents();
       JPanel generateButtonHolderPanel=new JPanel();
       generateButtonHolderPanel.setLayout(new GridLayout(1,2,12,0));
       generateButtonHolderPanel.add(cancelButton);
       generateButtonHolderPanel.add(okButton);
       GridBagPanel mainGenPropsPanel=new GridBagPanel();
       GridBagPanel serialNumberGenPanel=new GridBagPanel();
       GridBagPanel fileStorePanel=new GridBagPanel();

       // Filled before pack(), so the packed size accounts for the loaded text.
       populateFields();
       int buffer=10;
       mainGenPropsPanel.addConstrained(noOfProductsLabel,0,0,1,1,GridBagConstraints.NONE,new Insets(0,0,buffer,0),GridBagConstraints.WEST,0.0,0.0);
       mainGenPropsPanel.addConstrained(numProductsField,1,0,1,1,GridBagConstraints.NONE,new Insets(0,buffer,buffer,buffer),GridBagConstraints.WEST,0.0,0.0);
       mainGenPropsPanel.addConstrained(mutuallyExclusiveCheckBox,2,0,1,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,0.0,0.0);
       mainGenPropsPanel.addConstrained(noSerialNumbersLabel,0,1,1,1,GridBagConstraints.NONE,new Insets(0,0,buffer,0),GridBagConstraints.WEST,0.0,0.0);
       mainGenPropsPanel.addConstrained(noOfSerialNumbersField,1,1,1,1,GridBagConstraints.NONE,new Insets(0,buffer,buffer,buffer),GridBagConstraints.WEST,1.0,0.0);
       mainGenPropsPanel.addConstrained(fixedStringLabel,0,2,1,1,GridBagConstraints.NONE,new Insets(0,0,buffer,0),GridBagConstraints.WEST,0.0,0.0);
       mainGenPropsPanel.addConstrained(fixedStringField,1,2,1,1,GridBagConstraints.NONE,new Insets(0,buffer,buffer,buffer),GridBagConstraints.WEST,1.0,0.0);
       mainGenPropsPanel.addConstrained(noOfDigitsLabel,0,3,1,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,0.0,0.0);
       mainGenPropsPanel.addConstrained(numDigitsField,1,3,1,1,GridBagConstraints.NONE,new Insets(0,buffer,buffer,buffer),GridBagConstraints.WEST,1.0,0.0);
       mainGenPropsPanel.addConstrained(seedLabel,0,4,1,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,0.0,0.0);
       // Only the seed row has vertical weight, so it takes any extra height in this grid.
       mainGenPropsPanel.addConstrained(seedField,1,4,1,1,GridBagConstraints.NONE,new Insets(buffer,buffer,0,buffer),GridBagConstraints.WEST,1.0,1.0);
       mainGenPropsPanel.addConstrained(generateRandomSeedButton,2,4,1,1,GridBagConstraints.NONE,new Insets(buffer,0,0,buffer),GridBagConstraints.WEST,0.0,0.0);


       serialNumberGenPanel.addConstrained(prefixRadio,0,0,1,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,0.0,0.0);
       serialNumberGenPanel.addConstrained(suffixRadio,1,0,1,1,GridBagConstraints.NONE,new Insets(0,buffer,0,0),GridBagConstraints.WEST,0.0,0.0);
       // The prefix/suffix radios sit beside the fixed-string field in row 2, column 2.
       mainGenPropsPanel.addConstrained(serialNumberGenPanel,2,2,3,1,GridBagConstraints.NONE,new Insets(0,0,buffer,buffer),GridBagConstraints.WEST,1.0,1.0);

       FormPanel serialNumberGenPanelHolderPanel=new FormPanel();
       serialNumberGenPanelHolderPanel.setBorder(BorderFactory.createTitledBorder(new SectionBorder(),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberGeneration"),TitledBorder.LEFT,TitledBorder.TOP,DesignerFonts.titleFont));
       serialNumberGenPanelHolderPanel.addConstrained(saveToFileCheckBox,0,0,0,1,GridBagConstraints.NONE,new Insets(0,buffer,buffer,0),GridBagConstraints.WEST,0.0,0.0);
       serialNumberGenPanelHolderPanel.addConstrained(fileNameField,1,1,1,1,GridBagConstraints.HORIZONTAL,new Insets(0,buffer,buffer,buffer),GridBagConstraints.WEST,1.0,0.0);
       serialNumberGenPanelHolderPanel.addConstrained(saveToFileButton,2,1,1,1,GridBagConstraints.NONE,new Insets(0,0,buffer,5),GridBagConstraints.EAST,0.0,0.0);
       serialNumberGenPanelHolderPanel.addConstrained(fileLabel,0,1,1,1,GridBagConstraints.NONE,new Insets(0,buffer,buffer,0),GridBagConstraints.WEST,0.0,0.0);

       FormPanel holderPanel=new FormPanel();
       holderPanel.addConstrained(mainGenPropsPanel,0,0,0,1,GridBagConstraints.NONE,new Insets(buffer,buffer,buffer,0),GridBagConstraints.WEST,1.0,0.0);
       // The file section is added as row 5 of the settings grid, under the seed row.
       mainGenPropsPanel.addConstrained(serialNumberGenPanelHolderPanel,0,5,0,1,GridBagConstraints.HORIZONTAL,new Insets(buffer,0,buffer,8),GridBagConstraints.WEST,1.0,0.0);
       holderPanel.addConstrained(generateButtonHolderPanel,0,2,0,1,GridBagConstraints.NONE,new Insets(0,buffer,buffer,buffer),GridBagConstraints.EAST,1.0,0.0);
       getContentPane().add(holderPanel);
       // Packs to the preferred size, then centres the window. setResizable(false) in the
       // constructor keeps that size.
       pack();
       WindowUtil.center(this);
     }
     /***
      * This is to create the various labels, textfields, buttons, and checkboxes
      * to be used in the dialog box
      */
     public void createDialogComponents(){
       noOfProductsLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noProducts")+":");
       noSerialNumbersLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noSerialNumbers")+":");
       fixedStringLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.fixedString")+":");
       noOfDigitsLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noOfDigits")+":");
       seedLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.seed")+":");
       fileLabel=new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.file")+": ");
       mutuallyExclusiveCheckBox=new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.mutuallExclusiveProducts"));
       allowBlankCheckBox=new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.allowLeaveBlank"));
       saveToFileCheckBox=new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.saveSerialNumersToFile")+" ");
       prefixRadio=new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.prefix"),true);
       suffixRadio=new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.suffix"),false);
       prefixSuffixGroup.add(prefixRadio);
       prefixSuffixGroup.add(suffixRadio);
       numProductsField=new DesignerTextField(15);
       noOfSerialNumbersField=new DesignerTextField(15);
       fixedStringField=new DesignerTextField(15);
       numDigitsField=new DesignerTextField(15);
       seedField=new DesignerTextField(15);
       fileNameField=new DesignerTextField();
       saveToFileButton=new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.saveToFile"));
       okButton=new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
       cancelButton=new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
       generateRandomSeedButton=new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.generateRandomSeed"));
     }
     /**
      * To add the listeners for the textfields, checkboxes, and buttons
      */
     private void addDialogListeners(){
       // numProductsField and numDigitsField belong to the outer panel but report their changes to
       // this dialog.
       numProductsField.addFieldChangeListener(this);
       noOfSerialNumbersField.addFieldChangeListener(this);
       fixedStringField.addFieldChangeListener(this);
       numDigitsField.addFieldChangeListener(this);
       seedField.addFieldChangeListener(this);
       fileNameField.addFieldChangeListener(this);
       fixedStringField.addFieldChangeListener(this);
       mutuallyExclusiveCheckBox.addActionListener(this);
       saveToFileCheckBox.addActionListener(this);
       prefixRadio.addActionListener(this);
       suffixRadio.addActionListener(this);
       saveToFileButton.addActionListener(this);
       okButton.addActionListener(this);
       cancelButton.addActionListener(this);
       generateRandomSeedButton.addActionListener(this);
     }
     /***
      * This method to respond to the action taken on the dialog box
      * @param event to handle the mouse clicking for radio buttons, checkboxes,
      * and buttons
      */
     public void actionPerformed(ActionEvent event){
       Component source=(Component)event.getSource();
       if(getSetSerialNumber(ASetSerialNumber.this)==null){
         setSetSerialNumber(ASetSerialNumber.this,(SetSerialNumber)ASetSerialNumber.this.getEditedAction());
       }
       if(source==okButton){
         // The dialog is hidden only when validation passes, so an error dialog leaves it open
         // with the user's input still in place.
         if(validateInput()){
           setVisible(false);
           saveSettings();
         }
       }else if(source==cancelButton){
         setVisible(false);
       }else if(source==saveToFileButton){
         browseForFile(getSetSerialNumber(ASetSerialNumber.this));
       }else if(source==generateRandomSeedButton){
         // Only fills the seed field. Nothing is stored until OK passes validation.
         SecureRandom randomNumGen=new SecureRandom();
         int serialSeed=Math.abs(randomNumGen.nextInt());
         seedField.setText(new Integer(serialSeed).toString());
       }else if(source==saveToFileCheckBox){
         setFileFieldsEnabled(saveToFileCheckBox.isSelected());
       }
    }
    /***
     * This method to respond to the changes in textfield
     * @param event to handle the entered data
     */
    public void onFieldChanged(FieldChangeEvent event){
      Component source=(Component)event.getSource();
      if(getSetSerialNumber(ASetSerialNumber.this)==null){
        setSetSerialNumber(ASetSerialNumber.this,(SetSerialNumber)ASetSerialNumber.this.getEditedAction());
      }
      if(source==fixedStringField){
        setPrefixSuffixEnabled(!(fixedStringField.getText().trim().length()==0));
        prefixRadio.setSelected(true);
        suffixRadio.setSelected(false);
      }
    }
    /***
     * This method to enable or to disable the file name field and its browse button
     */
    private void setFileFieldsEnabled(boolean isEnabled){
      fileNameField.setEditable(isEnabled);
      saveToFileButton.setEnabled(isEnabled);
    }
    /**
     *
     * This method to enable or to disable the radio buttons
     */
    private void setPrefixSuffixEnabled(boolean isEnabled){
      prefixRadio.setEnabled(isEnabled);
      suffixRadio.setEnabled(isEnabled);
    }
    /**
     * Loads the dialog fields from the encoded action values. The seed is decoded with the fixed
     * key, then parsed and set as the manager's seed. The products, digits and fixed string are
     * then decoded with that seed. A non-numeric decoded seed throws NumberFormatException here.
     */
    public void populateFields(){
      // Zero stands for "not set" and is shown as an empty field.
      if(getSetSerialNumber(ASetSerialNumber.this).getNoOfSerialNumbers()==0){
        noOfSerialNumbersField.setText(new String());
      }else{
        noOfSerialNumbersField.setText(Long.toString(getSetSerialNumber(ASetSerialNumber.this).getNoOfSerialNumbers()));
      }
      getSerialNumberManager(ASetSerialNumber.this).setSeed(679834);
      seedField.setText(getSerialNumberManager(ASetSerialNumber.this).decodeStaticString(getSetSerialNumber(ASetSerialNumber.this).getSeedStr(),3,8));
      int oldSeed=Integer.parseInt(getSerialNumberManager(ASetSerialNumber.this).decodeStaticString(getSetSerialNumber(ASetSerialNumber.this).getSeedStr(),3,8));

      getSerialNumberManager(ASetSerialNumber.this).setSeed(oldSeed);
      // The decode lengths 10 and 5 match the last encodeMessage argument used for products and
      // digits.
      getNumProductsField(ASetSerialNumber.this).setText(getSerialNumberManager(ASetSerialNumber.this).decodeMessage(getSetSerialNumber(ASetSerialNumber.this).getNoOfProductsStr(),10));
      getNumDigitsField(ASetSerialNumber.this).setText(getSerialNumberManager(ASetSerialNumber.this).decodeMessage(getSetSerialNumber(ASetSerialNumber.this).getNoOfDigitsStr(),5));
      fixedStringField.setText(getSerialNumberManager(ASetSerialNumber.this).decodeStaticString(getSetSerialNumber(ASetSerialNumber.this).getStaticStringStr(),5,15));
      // An empty stored file name means saving to a file is off, and the file field is then left
      // unfilled.
      if(getSetSerialNumber(ASetSerialNumber.this).getFileName().length()==0){
        saveToFileCheckBox.setSelected(false);
        setFileFieldsEnabled(false);
      }else{
        saveToFileCheckBox.setSelected(true);
        fileNameField.setText(getSetSerialNumber(ASetSerialNumber.this).getFileName());
        setFileFieldsEnabled(true);
      }
      // This checks the length of the encoded string, not the decoded text.
      if(getSetSerialNumber(ASetSerialNumber.this).getStaticStringStr().length()==0){
        setPrefixSuffixEnabled(false);
      }else{
        setPrefixSuffixEnabled(true);
      }
      mutuallyExclusiveCheckBox.setSelected(getSetSerialNumber(ASetSerialNumber.this).getMutuallyExclusiveProducts());
      prefixRadio.setSelected(getSetSerialNumber(ASetSerialNumber.this).getPrefix());
      suffixRadio.setSelected(getSetSerialNumber(ASetSerialNumber.this).getSuffix());
    }
    /***
     * This method used to browse for a file
     * @param action to set the value of file name
     */
    private void browseForFile(SetSerialNumber action){
      DesignerFileDialog chooser=new DesignerFileDialog(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.saveSerialNumersToFile"),1);
      // resolveFileName() is called three times here. Each call reads the field afresh, so all
      // three return the same name.
      chooser.setFile(resolveFileName());
      if(getDirectoryOf(resolveFileName()).endsWith(PlatformInfo.FILE_SEPARATOR)){
        chooser.setDirectory(getDirectoryOf(resolveFileName()));
      }else{
        chooser.setDirectory(action.getInstaller().getProjectFile().getParent());
      }
      chooser.showDialog(WindowUtil.getFrame((Component)this));
      String value=chooser.getFile();
      if(value!=null && value.length()!=0){
        fileNameField.setText(ZGPathManager.getInstance().createPathBasedOnAccessPath(chooser.getDirectory()+value));
      }
      // Reloads the outer panel from the action. The file name field is in this dialog, so setup()
      // does not change it.
      ASetSerialNumber.this.setup();
    }
    /**
     * To resolve file name
     * @return the file name part of the file field, or a default file name
     * when the field names a directory or is empty
     */
    private String resolveFileName(){
      String fileName="SerialNumbers.txt";
      String fileNameFieldText=fileNameField.getText();
      if(new File(ZGPathManager.getInstance().getSubstitutedFilePath(fileNameFieldText)).isDirectory()){
        return fileName;
      }
      if(fileNameFieldText.length()!=0){
        StringTokenizer tokenizer=new StringTokenizer(fileNameFieldText,PlatformInfo.FILE_SEPARATOR);
        while(tokenizer.hasMoreTokens()){
          fileName=tokenizer.nextToken();
        }
      }else{
        fileName=getSetSerialNumber(ASetSerialNumber.this).getInstallerName()+"_SerialNumbers.txt";
      }
      return fileName;
    }
    /**
     * Returns the part of the field text before the last occurrence of fileName. For
     * "out/keys/serials.txt" and "serials.txt" this is "out/keys/". When the name is not found, or
     * is found at index 0, the whole text is returned. An empty field returns an empty string.
     */
    private String getDirectoryOf(String fileName){
      String fileNameFieldText=new String();
      String dirName=new String();
      if(fileNameField.getText().length()!=0){
        fileNameFieldText=fileNameField.getText();
        int idx=fileNameFieldText.lastIndexOf(fileName);
        if(idx>0){
          dirName=fileNameFieldText.substring(0,idx);
        }else{
          dirName=fileNameFieldText;
        }
        return dirName;
      }else{
        return fileNameFieldText;
      }
    }
    /**
     * Writes the settings that validateInput did not store: the fixed string, the prefix and
     * suffix flags, the mutually exclusive flag and the file name. It relies on validateInput
     * having accepted a numeric seed.
     */
    public void saveSettings(){
       if(getSetSerialNumber(ASetSerialNumber.this)==null){
         setSetSerialNumber(ASetSerialNumber.this,(SetSerialNumber)ASetSerialNumber.this.getEditedAction());
       }
       int seed=0;
       seed=Integer.parseInt(seedField.getText().trim());
       // The fixed string must be encoded under the user's seed, the same seed that validateInput
       // stored in seedStr.
       getSerialNumberManager(ASetSerialNumber.this).setSeed(seed);
       ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"staticStringStr",null,getSerialNumberManager(ASetSerialNumber.this).encodeStaticString(fixedStringField.getText().trim(),5,15));
       ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"suffix",null,new Boolean(suffixRadio.isSelected()));
       ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"prefix",null,new Boolean(prefixRadio.isSelected()));
       ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"mutuallyExclusiveProducts",null,new Boolean(mutuallyExclusiveCheckBox.isSelected()));
       if(saveToFileCheckBox.isSelected()){
         ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"fileName",null,fileNameField.getText().trim());
       }else{
         // An empty file name is what populateFields later reads as "save to file is off".
         ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"fileName",null,new String());
       }
     }
     /**
      * Checks the fields in order: products, serial count, digits, the cross-field limits, seed,
      * and then the file name. It stops at the first error after showing a message.
      * thingEntryState records which field is being parsed, so the catch block can name that
      * field. On success it stores seedStr, noOfProductsStr, noOfDigitsStr and the serial count on
      * the action.
      */
     public boolean validateInput(){
       int thingEntryState=0;
       try{
         thingEntryState=1;
         if(numProductsField.getText().trim().length()==0){
           showBlankError(thingEntryState);
           return false;
         }else if (!checkMinValue(1,Integer.parseInt(numProductsField.getText().trim()),thingEntryState)){
             return false;
         }
         thingEntryState=2;
         // The serial count may be blank unless saving to a file is on. When blank and not saving,
         // the count is stored as 0.
         if(noOfSerialNumbersField.getText().trim().length()!=0){
           if(!checkNonNegative(0,Long.parseLong(noOfSerialNumbersField.getText().trim()),thingEntryState)){
             return false;
           }
         }else if (saveToFileCheckBox.isSelected()){
             showBlankError(2);
             return false;
         }else{
           ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"noOfSerialNumbers",null,new Long(0));
         }
         thingEntryState=3;
         if(numDigitsField.getText().trim().length()==0){
           showBlankError(thingEntryState);
           return false;
         }else if(!checkMinValue(1,Integer.parseInt(numDigitsField.getText().trim()),thingEntryState)){
           return false;
         }
         // Only runs when a count was entered, since checkCountFitsProducts parses the count field
         // without a guard.
         if(noOfSerialNumbersField.getText().trim().length()!=0 && !checkCountFitsProducts()){
           return false;
         }
         // Checks run on the outer panel, which shares the product and digit fields with this
         // dialog.
         if(!validateProducts(ASetSerialNumber.this)){
           return false;
         }
         if(!validateDigits(ASetSerialNumber.this)){
           return false;
         }
         if(noOfSerialNumbersField.getText().trim().length()!=0 && !checkCountFitsDigits()){
           return false;
         }
         thingEntryState=4;
         if(seedField.getText().trim().length()==0){
           showBlankError(thingEntryState);
           return false;
         }
         thingEntryState=5;
         if(saveToFileCheckBox.isSelected() && fileNameField.getText().trim().length()==0){
           showBlankError(thingEntryState);
           return false;
         }
         // The seed is stored encoded with the fixed key, then becomes the key for the product and
         // digit counts. This is the same scheme initSerialNumberDefaults and populateFields use.
         int encodeKey=679834;
         getSerialNumberManager(ASetSerialNumber.this).setSeed(encodeKey);
         ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"seedStr",null,getSerialNumberManager(ASetSerialNumber.this).encodeStaticString(seedField.getText().trim(),3,8));
         encodeKey=Integer.parseInt(seedField.getText().trim());
         getSerialNumberManager(ASetSerialNumber.this).setSeed(encodeKey);
         ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"noOfProductsStr",null,getSerialNumberManager(ASetSerialNumber.this).encodeMessage(numProductsField.getText().trim(),10,10));
         if(noOfSerialNumbersField.getText().trim().length()!=0){
           long noSerialNumbers=Long.parseLong(noOfSerialNumbersField.getText().trim());
           ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"noOfSerialNumbers",null,new Long(noSerialNumbers));
         }
         ASetSerialNumber.this.setActionProperty(getSetSerialNumber(ASetSerialNumber.this),"noOfDigitsStr",null,getSerialNumberManager(ASetSerialNumber.this).encodeMessage(numDigitsField.getText().trim(),10,5));
       }catch (NumberFormatException nfe){
         IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.pleaseEnterValidThing"));
         statement.replaceToken("#THING#",getItemName(thingEntryState));
         new MessageDialog(WindowUtil.getFrame((Component)SerialNumberConfigDialog.this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),statement.toString()).setVisible(true);
         return false;
       }
       return true;
     }
     /**
      * Shows the "too small" message for the given field and returns false when testValue is below
      * minValue.
      */
     private boolean checkMinValue(int minValue,int testValue,int thingCode){
       if(testValue<minValue){
         IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errZero"));
         statement.replaceToken("#ITEM#",getItemName(thingCode));
         String message=statement.toString();
         new MessageDialog(WindowUtil.getFrame((Component)SerialNumberConfigDialog.this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),message).setVisible(true);
         return false;
       }
       return true;
     }
     private void showBlankError(int thingCode){
       IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errBlank"));
       statement.replaceToken("#ITEM#",getItemName(thingCode));
       String message=statement.toString();
       new MessageDialog(WindowUtil.getFrame((Component)SerialNumberConfigDialog.this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),message).setVisible(true);
     }
     /**
      * Same as checkMinValue but takes a long, for the serial count. It uses the "negative"
      * message.
      */
     private boolean checkNonNegative(int minValue,long testValue,int thingCode){
       if(testValue<minValue){
         IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errNegative"));
         statement.replaceToken("#ITEM#",getItemName(thingCode));
         String message=statement.toString();
         new MessageDialog(WindowUtil.getFrame((Component)SerialNumberConfigDialog.this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),message).setVisible(true);
         return false;
       }
       return true;
     }
     /**
      * Limits the serial count by the bits left after the product bits and 3 further bits. Half of
      * those bits are used, rounded up. Example: 5 products and 10 digits give 5*10-(3+5)=42 bits,
      * half is 21, so at most 2^21=2097152 serial numbers. Blank product or digit fields skip the
      * check.
      */
     private boolean checkCountFitsDigits(){
       long noSerialNumbers=Long.parseLong(noOfSerialNumbersField.getText().trim());
       if(numProductsField.getText().trim().length()!=0 && numDigitsField.getText().trim().length()!=0){
         int noProducts=Integer.parseInt(numProductsField.getText().trim());
         int noDigits=Integer.parseInt(numDigitsField.getText().trim());
         int noRemainingBits=5*noDigits-(3+noProducts);
         long maxIntValueRemaingingBits=noRemainingBits/2+(noRemainingBits % 2);
         maxIntValueRemaingingBits=new Double(Math.pow(2,maxIntValueRemaingingBits)).longValue();
         if(noSerialNumbers>maxIntValueRemaingingBits){
           IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errNoEnoughDigitsForCount"));
           statement.replaceToken("#COUNT#",Long.toString(maxIntValueRemaingingBits));
           String message=statement.toString();
           new MessageDialog(WindowUtil.getFrame((Component)SerialNumberConfigDialog.this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),message).setVisible(true);
           return false;
         }
       }
       return true;
     }

     /**
      * Mutually exclusive products need at least one serial number per product. Otherwise the
      * count must be at least 2^products - 1. Example: 5 products require at least 31 serial
      * numbers.
      */
     private boolean checkCountFitsProducts(){
         long noSerialNumbers=Long.parseLong(noOfSerialNumbersField.getText().trim());
         int noProducts=Integer.parseInt(numProductsField.getText().trim());
         if(mutuallyExclusiveCheckBox.isSelected()){
           if(noSerialNumbers<noProducts){
             new MessageDialog(WindowUtil.getFrame((Component)SerialNumberConfigDialog.this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),IAResourceBundle.getValue("The number of Serial Numbers must be greater than the number of Products")).setVisible(true);
             return false;
           }
         }else{
           long maxAllowedNoSerialNumbers=new Double(Math.pow(2,noProducts)).longValue();
           if(noSerialNumbers<(maxAllowedNoSerialNumbers-1)){
             IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noSerialNumMustBeGreaterThan"));
             statement.replaceToken("#NUM_SERIAL_NUMBERS#",Long.toString(maxAllowedNoSerialNumbers-1));
             String message=statement.toString();
             new MessageDialog(WindowUtil.getFrame((Component)SerialNumberConfigDialog.this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),message).setVisible(true);
             return false;
           }
         }
       return true;
     }
     /**
      * Maps the codes 1 to 5, as used for thingEntryState, to field names for error messages. Any
      * other code gives an empty string.
      */
     private String getItemName(int code){
         String itemName=new String();
         switch(code){
           case 1:
             itemName=IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noProducts");
             break;
           case 2:
             itemName=IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noSerialNumbers");
             break;
           case 3:
             itemName=IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noOfDigits");
             break;
           case 4:
             itemName=IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.seed");
             break;
           case 5:
             itemName=IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.fileName");
             break;
         }
       return itemName;
     }
  }
  /**
   * This method is used to get the field holding the number of products
   */
  public static DesignerTextField getNumProductsField(ASetSerialNumber dashboard){
    return dashboard.numProductsField;
  }
  /**
   * This method is used to get the field holding the number of digits
   */
  public static DesignerTextField getNumDigitsField(ASetSerialNumber dashboard){
    return dashboard.numDigitsField;
  }
  /**
   * This method is used to set the field holding the number of products
   */
  public static DesignerTextField setNumProductsField(ASetSerialNumber dashboard,DesignerTextField field){
    return dashboard.numProductsField=field;
  }
  /**
   * This method is used to set the field holding the number of digits
   */
  public static DesignerTextField setNumDigitsField(ASetSerialNumber dashboard,DesignerTextField field){
    return dashboard.numDigitsField=field;
  }
  /**
   * This method is used to get the instance of the object SetSerialNumber
   */
  public static SetSerialNumber getSetSerialNumber(ASetSerialNumber dashboard){
    return dashboard.serialNumberAction;
  }
  /**
   * This method is used to get the instance of the object SerialNumberManager
   */
  public static SerialNumberManager getSerialNumberManager(ASetSerialNumber dashboard){
    return dashboard.serialNumberManager;
  }
  /**
   * This method is used to set the instance of the object SetSerialNumber
   */
  public static SetSerialNumber setSetSerialNumber(ASetSerialNumber dashboard,SetSerialNumber setSerialNumber){
    return dashboard.serialNumberAction=setSerialNumber;
  }
  /**
   * Called from the dialog's validateInput. It returns false after the outer panel has shown an
   * error.
   */
  public static boolean validateProducts(ASetSerialNumber dashboard){
    return dashboard.checkProductsFit();
  }
  /**
   * Each digit gives 5 bits and 3 are reserved, so the product count may not exceed 5*digits-3.
   * Example: 10 digits allow at most 47 products. A single digit gets its own message. Blank
   * fields pass, because validateInput reports blanks itself.
   */
  private boolean checkProductsFit(){
    if(numProductsField.getText().trim().length()==0||numDigitsField.getText().trim().length()==0){
      return true;
    }
    int noProducts=Integer.parseInt(numProductsField.getText().trim());
    int noDigits=Integer.parseInt(numDigitsField.getText().trim());
    int maxAllowedNoOfProducts=5*noDigits-3;
    if(maxAllowedNoOfProducts<noProducts){
      String message;
      if(noDigits>1){
        IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errNumProductsToSmall"));
        statement.replaceToken("#NUM_DIGITS#",Integer.toString(noDigits));
        statement.replaceToken("#NUM_PRODUCTS#",Integer.toString(noProducts));
        message=statement.toString();
      }else{
        IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errOneDigitTooSmall"));
        statement.replaceToken("#NUM_PRODUCTS#",Integer.toString(noProducts));
        message=statement.toString();
      }
      new MessageDialog(WindowUtil.getFrame((Component)this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),message).setVisible(true);
      return false;
    }
    return true;
  }
  public static boolean validateDigits(ASetSerialNumber dashboard){
    return dashboard.checkDigitsFit();
  }
  /**
   * The total 5*digits + products + 3 may not exceed 128 bits. Example: 5 products allow at most
   * (128-8)/5 = 24 digits, and 5*24+8 = 128 fits. When even one digit does not fit, a fixed
   * message is shown. Otherwise the message gives the largest allowed digit count, inserted
   * through the #NUM_PRODUCTS# token.
   */
  private boolean checkDigitsFit(){
    if(numProductsField.getText().trim().length()==0||numDigitsField.getText().trim().length()==0){
      return true;
    }
    int noProducts=Integer.parseInt(numProductsField.getText().trim());
    int noDigits=Integer.parseInt(numDigitsField.getText().trim());
    if(5*noDigits+(noProducts+3)>128){
      String message="";
      int maxAllowedNoOfDigits=(128-(noProducts+3))/5;
      if(maxAllowedNoOfDigits<1){
        message=IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.numberOfDigitsTooBig");
      }else{
        IAStatement statement=new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errNumDigitsTooBig"));
        statement.replaceToken("#NUM_PRODUCTS#",Integer.toString(maxAllowedNoOfDigits));
        message=statement.toString();
      }
      new MessageDialog(WindowUtil.getFrame((Component)this),IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"),message).setVisible(true);
      return false;
    }
    return true;
  }
}
