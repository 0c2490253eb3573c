/*
 * Provides the designer's customizer panel for a serial-number console step, plus a dialog for the
 * step's generation settings. The panel's setup reads the selected step into its fields and fills
 * missing persisted values with defaults. Its field and button listeners write each edit back
 * through setStepProperty. The configure button opens the dialog, which loads its fields from the
 * same step and validates them in a fixed order on OK before writing them back. The seed, product
 * count, digit count and fixed string are stored in encoded form. The shared SerialNumberManager
 * must be seeded before each encode or decode, first with a fixed constant for the seed string and
 * then with the decoded seed for the other values.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.SetSerialNumberConsole;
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
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.BaseDialog;
import unnamed.FieldChangeEvent;
import unnamed.FieldChangeListener;
import unnamed.FileChooserDialog;
import unnamed.GridBagPanel;
import unnamed.GridBagSubPanel;
import unnamed.InputArea;
import unnamed.InputField;
import unnamed.MessageDialog;
import unnamed.OptionCheckBox;
import unnamed.OptionRadioButton;
import unnamed.PanelBorder;
import unnamed.PanelUtil;
import unnamed.PlatformUtil;
import unnamed.PushButton;
import unnamed.TextColors;
import unnamed.TextLabel;
import unnamed.UIFonts;
import unnamed.WindowUtil;

/**
 * Acts as both the field-change and action listener for its own controls, and dispatches on the
 * event source. The step, the SerialNumberManager and two input fields are shared with the inner
 * dialog.
 */
public class ASetSerialNumberConsole extends ActionDashboard
    implements ActionListener, FieldChangeListener {

  /**
   * An inner class, so it reads and writes the outer step, serialNumberManager, noOfProductsField
   * and noOfDigitsField directly, and it calls the outer validation helpers and setup. It must be
   * built only after step is set, because layoutComponents calls populateFields, which
   * dereferences step.
   */
  class SerialNumberConfigDialog extends BaseDialog
      implements ActionListener, FieldChangeListener {

    private TextLabel labelNoProducts;
    private TextLabel labelNoSerialNumbers;
    private TextLabel labelFixedString;
    private TextLabel labelNoOfDigits;
    private TextLabel labelSeed;
    private TextLabel labelFile;
    /**
     * Dialog-only inputs. The product-count and digit-count fields are the outer class's fields,
     * but this dialog creates and places them.
     */
    private InputField noSerialNumbersField;
    private InputField fixedStringField;
    private InputField seedField;
    private InputField fileNameField;
    private PushButton okButton;
    private PushButton cancelButton;
    private PushButton saveToFileButton;
    private PushButton generateSeedButton;
    private OptionCheckBox mutuallyExclusiveBox;
    private OptionCheckBox allowBlankBox;
    private OptionCheckBox saveToFileBox;
    private OptionRadioButton prefixButton;
    private OptionRadioButton suffixButton;

    /**
     * Groups prefix and suffix so that selecting one clears the other.
     */
    private ButtonGroup buttonGroup = new ButtonGroup();

    /**
     * The order matters here: components must exist before they are laid out and filled, and
     * listeners are attached afterwards.
     */
    public SerialNumberConfigDialog(Frame frame) {
      super(frame, true);
      layoutComponents();
      addListeners();
      setResizable(false);
    }

    /**
     * Builds the form grid as label in column 0, field in column 1 and extras in column 2. It
     * places the file-output box below the form, then packs and positions the window around the
     * result.
     */
    public void layoutComponents() {

      int INSET = 10;

      // This also assigns the outer noOfProductsField and noOfDigitsField, which replaces any
      // earlier instances each time a dialog is created.
      createComponents();

      JPanel okCancelPanel = new JPanel();
      okCancelPanel.setLayout(new GridLayout(1,2,12,0));
      okCancelPanel.add(cancelButton);
      okCancelPanel.add(okButton);

      GridBagSubPanel fieldsPanel = new GridBagSubPanel();
      new GridBagSubPanel();

      GridBagSubPanel buttonPanel = new GridBagSubPanel();

      // Fills the fields before they are added to the grid. Because listeners are attached only
      // after layout, these setText calls raise no change events.
      populateFields();

      fieldsPanel.addCell(labelNoProducts, 0, 0, 1, 1, 0,
                new Insets(0, 0, INSET, 0), GridBagConstraints.WEST, 0.0, 0.0);
      fieldsPanel.addCell(noOfProductsField, 1, 0, 1, 1, 0,
                new Insets(0, INSET, INSET, INSET), GridBagConstraints.WEST, 0.0, 0.0);
      fieldsPanel.addCell(mutuallyExclusiveBox, 2, 0, 1, 1, 0,
                new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

      fieldsPanel.addCell(labelNoSerialNumbers, 0, 1, 1, 1, 0,
                new Insets(0, 0, INSET, 0), GridBagConstraints.WEST, 0.0, 0.0);
      fieldsPanel.addCell(noSerialNumbersField, 1, 1, 1, 1, 0,
                new Insets(0, INSET, INSET, INSET), GridBagConstraints.WEST, 1.0, 0.0);

      fieldsPanel.addCell(labelFixedString, 0, 2, 1, 1, 0,
                new Insets(0, 0, INSET, 0), GridBagConstraints.WEST, 0.0, 0.0);
      fieldsPanel.addCell(fixedStringField, 1, 2, 1, 1, 0,
                new Insets(0, INSET, INSET, INSET), GridBagConstraints.WEST, 1.0, 0.0);

      fieldsPanel.addCell(labelNoOfDigits, 0, 3, 1, 1, 0,
                new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
      fieldsPanel.addCell(noOfDigitsField, 1, 3, 1, 1, 0,
                new Insets(0, INSET, INSET, INSET), GridBagConstraints.WEST, 1.0, 0.0);

      fieldsPanel.addCell(labelSeed, 0, 4, 1, 1, 0,
                new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
      fieldsPanel.addCell(seedField, 1, 4, 1, 1, 0,
                new Insets(INSET, INSET, 0, INSET), GridBagConstraints.WEST, 1.0, 1.0);
      fieldsPanel.addCell(generateSeedButton, 2, 4, 1, 1, 0,
                new Insets(INSET, 0, 0, INSET), GridBagConstraints.WEST, 0.0, 0.0);

      buttonPanel.addCell(prefixButton, 0, 0, 1, 1, 0,
                new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
      buttonPanel.addCell(suffixButton, 1, 0, 1, 1, 0,
                new Insets(0, INSET, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
      // Places the prefix/suffix pair in column 2 of the fixed-string row, so it sits beside the
      // field it qualifies.
      fieldsPanel.addCell(buttonPanel, 2, 2, 3, 1, 0,
                new Insets(0, 0, INSET, INSET), GridBagConstraints.WEST, 1.0, 1.0);

      GridBagPanel savePanel = new GridBagPanel();
      savePanel.setBorder(BorderFactory.createTitledBorder(new PanelBorder(),
               IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberGeneration"), TitledBorder.LEFT, TitledBorder.TOP, UIFonts.BORDER_TITLE));
      savePanel.addConstrained(saveToFileBox, 0, 0, 0, 1, 0,
                new Insets(0, INSET, INSET, 0), GridBagConstraints.WEST, 0.0, 0.0);
      savePanel.addConstrained(fileNameField, 1, 1, 1, 1, 2,
                new Insets(0, INSET, INSET, INSET), GridBagConstraints.WEST, 1.0, 0.0);
      savePanel.addConstrained(saveToFileButton, 2, 1, 1, 1, 0,
                new Insets(0, 0, INSET, 5), GridBagConstraints.EAST, 0.0,0.0);
      savePanel.addConstrained(labelFile, 0, 1, 1, 1, 0,
                new Insets(0, INSET, INSET, 0), GridBagConstraints.WEST, 0.0, 0.0);

      GridBagPanel mainPanel = new GridBagPanel();

      mainPanel.addConstrained(fieldsPanel, 0, 0, 0, 1, 0,
                new Insets(INSET, INSET, INSET, 0), GridBagConstraints.WEST, 1.0,0.0);
      // Puts the save-to-file group in the last row of the form grid, spanning the remaining
      // columns.
      fieldsPanel.addCell(savePanel, 0, 5, 0, 1, 2,
                new Insets(INSET, 0, INSET, 8), GridBagConstraints.WEST, 1.0, 0.0);

      mainPanel.addConstrained(okCancelPanel, 0, 2, 0, 1, 0,
                new Insets(0, INSET, INSET, INSET), GridBagConstraints.EAST, 1.0, 0.0);

      // Packing after all the cells are added sizes the dialog to its contents. The window is not
      // resizable, so this size is final.
      getContentPane().add(mainPanel);
      pack();
      WindowUtil.positionWindow(this);
    }

    /**
     * Every label text comes from the resource bundle, and the fields are 15 columns wide except
     * the file name field.
     */
    public void createComponents() {
      labelNoProducts = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noProducts"));
      labelNoSerialNumbers = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noSerialNumbers"));
      labelFixedString = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.fixedString"));
      labelNoOfDigits = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noOfDigits"));
      labelSeed = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.seed"));
      labelFile = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.file") + " ");
      mutuallyExclusiveBox =  new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.mutuallExclusiveProducts"));
      allowBlankBox =  new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.allowLeaveBlank"));
      saveToFileBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.saveSerialNumersToFile") + " ");
      // Prefix starts selected, but populateFields later overrides both buttons from the step.
      prefixButton = new OptionRadioButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.prefix"), true);
      suffixButton = new OptionRadioButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.suffix"), false);
      buttonGroup.add(prefixButton);
      buttonGroup.add(suffixButton);

      // Assigns the outer class's shared fields, not dialog-local ones.
      noOfProductsField = new InputField(15);
      noSerialNumbersField = new InputField(15);
      fixedStringField = new InputField(15);
      noOfDigitsField = new InputField(15);
      seedField = new InputField(15);
      fileNameField = new InputField();
      saveToFileButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.saveToFile"));
      okButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
      cancelButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
      generateSeedButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.generateRandomSeed"));
    }

    /**
     * Registers change listeners on each text input and action listeners on each button and box,
     * all dispatched by this dialog.
     */
    private void addListeners() {
      noOfProductsField.addFieldChangeListener(this);
      noSerialNumbersField.addFieldChangeListener(this);
      fixedStringField.addFieldChangeListener(this);
      noOfDigitsField.addFieldChangeListener(this);
      seedField.addFieldChangeListener(this);
      fileNameField.addFieldChangeListener(this);
      fixedStringField.addFieldChangeListener(this);
      mutuallyExclusiveBox.addActionListener(this);
      saveToFileBox.addActionListener(this);
      prefixButton.addActionListener(this);
      suffixButton.addActionListener(this);
      saveToFileButton.addActionListener(this);
      okButton.addActionListener(this);
      cancelButton.addActionListener(this);
      generateSeedButton.addActionListener(this);
    }
    /**
     * OK saves only if every validation passes; otherwise the dialog stays open with an error
     * shown. Cancel hides the dialog without writing anything. The seed button only changes the
     * field, and the seed is stored on OK.
     */
    public void actionPerformed(ActionEvent event) {
      Component component = (Component)event.getSource();
      // Falls back to the current selection when no setup has run yet.
      if(step == null)
        step = (SetSerialNumberConsole)getSelectedObject();
      // validateAndSave writes the seed, product count, serial count and digit count.
      // saveToConsole then writes the fixed string, prefix/suffix, exclusivity and file name.
      if(component == okButton) {
        if(this.validateAndSave()) {
          setVisible(false);
          saveToConsole();
        }
      }
      else if(component == cancelButton)
        setVisible(false);
      else if(component == saveToFileButton)
        chooseSaveFile(step);
      else if(component == generateSeedButton) {
        // Fills the seed field with the absolute value of a SecureRandom integer as decimal text.
        // Validation later reads it with Integer.parseInt.
        Random randomGenerator = new SecureRandom();
        int randomSeed = Math.abs(randomGenerator.nextInt());
        seedField.setText(new Integer(randomSeed).toString());
      }
      else if (component == saveToFileBox)
         this.setFileFieldsEnabled(saveToFileBox.isSelected());
    }

    /**
     * Only the fixed-string field has a reaction here. The dialog's other fields are read when OK
     * is pressed rather than written on each change.
     */
    public void onFieldChanged(FieldChangeEvent event) {
      Component component = (Component)event.getSource();
      if(step == null)
        step = (SetSerialNumberConsole)getSelectedObject();
      // The prefix/suffix choice is enabled only while the fixed string has non-blank text. Each
      // edit also resets the choice to prefix.
      if(component == fixedStringField) {
        setPrefixSuffixEnabled(fixedStringField.getText().trim().length()!=0);
        prefixButton.setSelected(true);
        suffixButton.setSelected(false);
      }
    }

    /**
     * Unlike the buttons, the file name field is made read-only rather than disabled, so its text
     * stays visible.
     */
    private void setFileFieldsEnabled(boolean state)
    {
      fileNameField.setEditable(state);
      saveToFileButton.setEnabled(state);
    }

    /**
     * Enables or disables both placement buttons together. Their selection is left as it is.
     */
    private void setPrefixSuffixEnabled(boolean state)
    {
      prefixButton.setEnabled(state);
      suffixButton.setEnabled(state);
    }

    /**
     * Loads the step into the dialog. The seed must be decoded under the fixed constant before
     * anything else, because its decoded value becomes the key for decoding the product count,
     * digit count and fixed string.
     */
    public void populateFields() {

      // A stored count of zero is shown as an empty field, matching validateAndSave, which stores
      // zero when the count is left blank.
      if(step.getNoOfSerialNumbers() == 0)
        noSerialNumbersField.setText(new String());
      else
        noSerialNumbersField.setText(Long.toString(step.getNoOfSerialNumbers()));

      // Uses the fixed constant that validateAndSave and initDefaults also use when handling
      // seedStr. Changing it in one place alone makes stored seeds unreadable.
      serialNumberManager.setSeed(679834);
      seedField.setText(serialNumberManager.decodeStaticString(step.getSeedStr(), 3, 8));
      // Reseeds with the decoded seed, so this throws NumberFormatException if the decoded text is
      // not an integer.
      serialNumberManager.setSeed(Integer.parseInt(serialNumberManager.decodeStaticString(step.getSeedStr(), 3, 8)));
      // The second argument of each decode call matches the last argument of the corresponding
      // encode call: 10 for products, 5 for digits, and 5/15 for the fixed string.
      noOfProductsField.setText(serialNumberManager.decodeMessage(step.getNoOfProductsStr(), 10));
      noOfDigitsField.setText(serialNumberManager.decodeMessage(step.getNoOfDigitsStr(), 5));
      fixedStringField.setText(serialNumberManager.decodeStaticString(step.getStaticStringStr(), 5, 15));

      // A stored file name is what turns on the save-to-file box. saveToConsole stores an empty
      // name when the box is off.
      if (step.getFileName().length() == 0)
      {
        saveToFileBox.setSelected(false);
        setFileFieldsEnabled(false);
      }
      else
      {
        saveToFileBox.setSelected(true);
        this.fileNameField.setText(step.getFileName());
        setFileFieldsEnabled(true);
      }

      // Tests the stored encoded string's length, not the decoded text.
      if (step.getStaticStringStr().length() == 0)
        setPrefixSuffixEnabled(false);
      else
        setPrefixSuffixEnabled(true);

      // These are set last, after the field setText calls that could otherwise trigger state
      // changes.
      mutuallyExclusiveBox.setSelected(step.getMutuallyExclusiveProducts());
      prefixButton.setSelected(step.getPrefix());
      suffixButton.setSelected(step.getSuffix());

    }

    /**
     * Opens a file chooser preset to a file name from resolveFileName. The starting folder is
     * taken from the current field text when getFolderPath yields a path ending in the file
     * separator, and otherwise is the project file's folder.
     */
    private void chooseSaveFile(SetSerialNumberConsole setSerialNumberConsole) {
      FileChooserDialog fileChooser = new FileChooserDialog(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.saveSerialNumersToFile"), 1);
      // resolveFileName is called three times; each call reads the field text again, so all three
      // calls agree as long as the field does not change in between.
      fileChooser.setFile(this.resolveFileName());
      // Example: a field holding out/serials.txt gives the folder out/, which ends in the
      // separator, so the chooser opens there. A bare serials.txt yields itself and falls back to
      // the project folder.
      if(getFolderPath(this.resolveFileName()).endsWith(PlatformUtil.FILE_SEPARATOR))
        fileChooser.setDirectory(getFolderPath(this.resolveFileName()));
      else
        fileChooser.setDirectory(
          setSerialNumberConsole.getInstaller().getProjectFile().getParent());
      // The dialog's window is used as the chooser's owner frame.
      fileChooser.showDialog(WindowUtil.getFrame((Component) this));
      String newFileName = fileChooser.getFile();
      // A cancelled or empty choice leaves the field as it is. Otherwise, the folder and name are
      // joined and rewritten through the path manager's access-path form.
      if(newFileName != null && newFileName.length() != 0)
        this.fileNameField.setText(ZGPathManager.getInstance().createPathBasedOnAccessPath(fileChooser.getDirectory() + newFileName));
      // Reloads the outer panel from the step, which reassigns step and reapplies initDefaults.
      // None of the dialog's fields are touched.
      setup();
    }

    /**
     * Picks the file name to suggest. If the field's substituted path is an existing directory,
     * the name is SerialNumbers.txt. If the field is non-empty, the name is its last
     * separator-delimited token, so a/b/list.txt gives list.txt. If the field is empty, the name
     * is the step's prefix followed by _SerialNumbers.txt.
     */
    private String resolveFileName() {
      String retStri = new String("SerialNumbers.txt");
      String fileString = fileNameField.getText();
      File f = new File(ZGPathManager.getInstance().getSubstitutedFilePath(fileString));
      // Checked before the token split, because a directory path would otherwise yield the
      // folder's own name.
      if(f.isDirectory())
        return retStri;
      StringTokenizer st = null;
      // The tokenizer treats each character of FILE_SEPARATOR as a delimiter and skips empty
      // tokens, so a trailing separator does not yield an empty name.
      if(fileString.length() != 0) {
        st = new StringTokenizer(fileString, PlatformUtil.FILE_SEPARATOR);
        while (st.hasMoreTokens())
          retStri = st.nextToken();
      }
      else {
        // Uses the same name pattern as initDefaults when no file name is stored.
        retStri = new String(step.getFileNamePrefix() + "_SerialNumbers.txt");
      }
      return retStri;
    }

    /**
     * Returns the field text up to the last occurrence of fileName, for example the folder x/ from
     * x/a.txt. The text is returned whole when fileName is not found or starts at index 0, and an
     * empty string is returned when the field is empty.
     */
    private String getFolderPath(String fileName) {
      String retStri = new String();
      String foldersPath = new String();
      if(this.fileNameField.getText().length() != 0) {
        retStri =  this.fileNameField.getText();
        // Because the search is a substring search, a name that also appears earlier in the path
        // still matches at its last occurrence.
        int fileNameIndex = retStri.lastIndexOf(fileName);
        if(fileNameIndex > 0)
          foldersPath = retStri.substring(0, fileNameIndex);
        else
          foldersPath = retStri;
      }
      return foldersPath;
    }

    /**
     * Writes the dialog's remaining settings. It must run after validateAndSave has succeeded,
     * because it parses the seed field without a guard and relies on validation having rejected a
     * blank seed.
     */
    public void saveToConsole() {
      if(step == null)
        step = (SetSerialNumberConsole)getSelectedObject();
      // The fixed string is encoded under the user's seed, the same key populateFields uses to
      // decode it.
      serialNumberManager.setSeed(Integer.parseInt(seedField.getText().trim()));
      setStepProperty(step, "staticStringStr", null, serialNumberManager.encodeStaticString(fixedStringField.getText().trim(), 5, 15));
      setStepProperty(step, "suffix", null, new Boolean(suffixButton.isSelected()));
      setStepProperty(step, "prefix", null, new Boolean(prefixButton.isSelected()));
      setStepProperty(step, "mutuallyExclusiveProducts", null, new Boolean(mutuallyExclusiveBox.isSelected()));
      // Writing an empty name when the box is off is how populateFields later knows to leave the
      // box unchecked.
      if (this.saveToFileBox.isSelected())
        setStepProperty(step, "fileName", null, fileNameField.getText().trim());
      else
        setStepProperty(step, "fileName", null, new String());

    }

    /**
     * Checks the fields in stages and shows the first error found. Once all checks pass, it stores
     * the seed, product count, serial count and digit count. The capacity checks need both counts,
     * so they run only after the digit count has been parsed.
     */
    public boolean validateAndSave() {
      // stage names the item being parsed, so a NumberFormatException names the right field; for
      // example, products set to abc reports the product-count item.
      int stage = 0;
      try {
        stage = 1;
        // Products must be present and at least 1.
        if (noOfProductsField.getText().trim().length() == 0)
        {
          showBlankError(stage);
          return false;
        }

        // A value beyond int range also fails parseInt and is reported as invalid.
        if(!this.checkAtLeast(1, Integer.parseInt(noOfProductsField.getText().trim()), stage))
          return false;

        stage = 2;

        // The serial count may be blank unless file output is on. When it is present, it must be
        // zero or more.
        if (noSerialNumbersField.getText().trim().length() != 0)
        {
          if(!this.checkNotNegative(0, Long.parseLong(noSerialNumbersField.getText().trim()), stage))
            return false;
        }
        else
        {
           // Writing to a file needs a count, so a blank count with the box checked is reported as
           // a blank error for stage 2.
           if ( this.saveToFileBox.isSelected() )
           {
             showBlankError(2);
             return false;
           }
           else
           {
             // no count given and no file output: store a count of zero
             setStepProperty(step, "noOfSerialNumbers", null, new Long(0));
           }
        }

        // The digit count must be present and at least 1.
        stage = 3;
        if(noOfDigitsField.getText().trim().length() == 0)
        {
          this.showBlankError(stage);
          return false;
        }
        else
        {
          if (!this.checkAtLeast(1, Integer.parseInt(noOfDigitsField.getText().trim()), stage))
            return false;
        }

        // The count check applies only when a count was given. Its limit depends on the
        // exclusivity box, as described in checkCountFitsSerials.
        if(noSerialNumbersField.getText().trim().length() != 0)
          if(!this.checkCountFitsSerials())
            return false;

        // Runs before checkCountFitsDigits, so that digits times 5 minus (products + 3) is never
        // negative when it is used as an exponent there.
        if (!checkMinProducts())
          return false;

        // Caps digits times 5 plus products plus 3 at 128 before the count-versus-digits limit is
        // computed.
        if (!checkDigitCapacity())
          return false;

        // Both capacity checks above were skipped while a field was blank, and the earlier stages
        // have already ruled that out.
        if (noSerialNumbersField.getText().trim().length() != 0)
        {
          if (!this.checkCountFitsDigits())
            return false;
        }

        // The seed must be present; it is parsed later, still under stage 4.
        stage = 4;
        if(seedField.getText().trim().length() == 0)
        {
          this.showBlankError(stage);
          return false;
        }

        stage = 5;

        // The file name is required only when saving to a file.
        if(this.saveToFileBox.isSelected() && fileNameField.getText().trim().length() == 0)
        {
           this.showBlankError(stage);
           return false;
        }

        // The seed is encoded under the fixed constant, then the manager is reseeded with the seed
        // itself. This mirrors the decode order in populateFields.
        serialNumberManager.setSeed(679834);
        setStepProperty(step, "seedStr", null, serialNumberManager.encodeStaticString(this.seedField.getText().trim(), 3, 8));
        // A seed beyond int range fails here, and the error names the seed item because stage is
        // 4.
        serialNumberManager.setSeed(Integer.parseInt(this.seedField.getText().trim()));
        setStepProperty(step, "noOfProductsStr", null, ASetSerialNumberConsole.this.serialNumberManager.encodeMessage(noOfProductsField.getText().trim(), 10, 10));
        // A blank count was already stored as zero in stage 2, so only a present count is written
        // here.
        if(noSerialNumbersField.getText().trim().length() != 0) {
          long noOfSerialNumbers = Long.parseLong(noSerialNumbersField.getText().trim());
          setStepProperty(step, "noOfSerialNumbers", null, new Long(noOfSerialNumbers));
        }

        setStepProperty(step, "noOfDigitsStr", null, ASetSerialNumberConsole.this.serialNumberManager.encodeMessage(noOfDigitsField.getText().trim(), 10, 5));
        return true;
      }
      catch (NumberFormatException e)
      {
        // One message template serves all stages, with #ITEM# replaced by the field name for the
        // current stage.
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errInvalid"));
        statement.replaceToken("#ITEM#", getItemName(stage));
        String message = statement.toString();
        MessageDialog dialog = new MessageDialog(WindowUtil.getFrame((Component) this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), message);
        dialog.setVisible(true);
        return false;
      }
    }

    /**
     * Shows the errZero message and returns false when value is below expect. Callers pass 1, so 0
     * and negative values fail.
     */
    private boolean checkAtLeast(int expect, int value, int stage)
    {
      if(value < expect)
      {
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errZero"));
        statement.replaceToken("#ITEM#", getItemName(stage));
        String message = statement.toString();
        MessageDialog dialog = new MessageDialog(WindowUtil.getFrame((Component) this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), message);
        dialog.setVisible(true);
        return false;
      }
      return true;
    }

    /**
     * Reports a blank required field by its stage name. Callers return false themselves after
     * calling it.
     */
    private void showBlankError(int stage)
    {
      IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errBlank"));
      statement.replaceToken("#ITEM#", getItemName(stage));
      String message = statement.toString();
      MessageDialog dialog = new MessageDialog(WindowUtil.getFrame((Component) this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), message);
      dialog.setVisible(true);
    }
    /**
     * Despite the parameter name, this fails when value is below the given bound. Callers pass 0,
     * so only negative counts fail.
     */
    private boolean checkNotNegative(int negative, long value, int stage)
    {
      if(value < negative)
      {
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errNegative"));
        statement.replaceToken("#ITEM#", getItemName(stage));
        String message = statement.toString();
        MessageDialog dialog = new MessageDialog(WindowUtil.getFrame((Component) this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), message);
        dialog.setVisible(true);
        return false;
      }
      return true;
    }

    /**
     * Limits the serial count by digit capacity. With digits d and products p, e = 5d - (p + 3),
     * and the limit is 2 raised to e/2 rounded up. Example: d=10, p=5 gives e=42 and a limit of
     * 2^21 = 2097152. With d=3, p=5, e=7 and the limit is 2^4 = 16.
     */
    private boolean checkCountFitsDigits() {
      long noOfSerialNumbers = Long.parseLong(noSerialNumbersField.getText().trim());
      // Returns early when either field is blank, though validateAndSave has already rejected
      // blanks before calling it.
      if (noOfProductsField.getText().trim().length() == 0 ||
           noOfDigitsField.getText().trim().length() == 0)
        return true;
      int noOfProducts = Integer.parseInt(noOfProductsField.getText().trim());
      // This value is the digit count times 5.
      int noOfBits = Integer.parseInt(noOfDigitsField.getText().trim())*5;
      long maxNoOfSerials = noOfBits - (noOfProducts + 3);
      long maxNoOfSerials1 = maxNoOfSerials/2;
      long maxNoOfSerials2 = maxNoOfSerials%2;
      // Adding the remainder rounds the half up for odd values.
      maxNoOfSerials = new Double(Math.pow(2, maxNoOfSerials1 + maxNoOfSerials2)).longValue();
      if(noOfSerialNumbers > maxNoOfSerials) {
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errNoEnoughDigitsForCount"));
        statement.replaceToken("#COUNT#", Long.toString(maxNoOfSerials));
        String errorString = statement.toString();
        MessageDialog dialog = new MessageDialog(WindowUtil.getFrame((Component) this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), errorString);
        dialog.setVisible(true);
        return false;
      }
      return true;
    }

    /**
     * When products are mutually exclusive, the count must be at least the number of products.
     * Otherwise it must be at least 2^products - 1, for example 31 for 5 products.
     */
    private boolean checkCountFitsSerials() {
      long noOfSerialNumbers = Long.parseLong(noSerialNumbersField.getText().trim());
      int noOfProducts = Integer.parseInt(noOfProductsField.getText().trim());
      // The serial count is compared with a different minimum depending on the exclusivity box.
      if(this.mutuallyExclusiveBox.isSelected()) {
        if(noOfSerialNumbers < noOfProducts) {
          String errorString = IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errFewerSerialNumThanProducts");
          MessageDialog dialog = new MessageDialog(WindowUtil.getFrame((Component) this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), errorString);
          dialog.setVisible(true);
          return false;
        }
      }
      else {
        // The double result is cast to long before subtracting 1.
        long maxNoOfSerials = (long)Math.pow(2, (double)noOfProducts) - 1;
        if(noOfSerialNumbers < maxNoOfSerials) {
          IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noSerialNumMustBeGreaterThan"));
          statement.replaceToken("#NUM_SERIAL_NUMBERS#", Long.toString(maxNoOfSerials));
          String errorString = statement.toString();
          MessageDialog dialog = new MessageDialog(WindowUtil.getFrame((Component) this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), errorString);
          dialog.setVisible(true);
          return false;
        }
      }
      return true;
    }

    /**
     * Maps a validation stage to the resource text naming its field. Any other stage yields an
     * empty string.
     */
    private String getItemName(int stage) {
      String item = new String();
      switch(stage) {
        case 1:
          item = IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noProducts");
          break;
        case 2:
          item = IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noSerialNumbers");
          break;
        case 3:
          item= IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.noOfDigits");
          break;
        case 4:
          item = IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.seed");
          break;
        case 5:
          item = IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.fileName");
          break;
      }
      return item;
    }
  }

  /**
   * Labels for the step's main panel, each read from the resource bundle in createComponents.
   */
  private TextLabel titleLabel;
  private TextLabel instructionsLabel;
  private TextLabel promptLabel;
  private TextLabel serialNumberEnteredLabel;
  private TextLabel matchingProductLabel;
  private TextLabel generateSerialNumbersLabel;

  /**
   * This is separate from the dialog's box of the same name. Only this one is laid out and written
   * to the step.
   */
  private OptionCheckBox allowBlankBox;
  private PushButton configureButton;

  private InputField stepTitleField;
  private InputField promptField;
  private InputField serialNumberEnteredField;
  /**
   * Declared here but created and laid out by SerialNumberConfigDialog. Until a dialog is built,
   * these are null, and the outer validation helpers dereference them.
   */
  private InputField noOfProductsField;
  private InputField noOfDigitsField;
  private InputField matchingProductField;

  private InputArea additionalTextArea;
  private PropertyChangeSupport propertyChangeSupport = null;

  /**
   * Encodes and decodes the step's stored values. Its seed is state shared by initDefaults and the
   * dialog, so each use sets the seed first.
   */
  private SerialNumberManager serialNumberManager;
  /**
   * Set by setup from the current selection, or lazily by a listener if setup has not run.
   */
  private SetSerialNumberConsole step;
  /**
   * Builds the panel. PanelUtil.configure runs last, once the inherited panel has all its
   * children.
   */
  public ASetSerialNumberConsole() {
    super(SetSerialNumberConsole.ACTION_DESCRIPTOR);
    setFont(UIFonts.DEFAULT);
    createComponents();
    layoutComponents();
    addListeners();
    PanelUtil.configure(super.panel);
  }

  /**
   * Creates the panel's own widgets and the shared SerialNumberManager. The product and digit
   * fields are left to the dialog.
   */
  private void createComponents() {
    titleLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    instructionsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.instructions"));
    promptLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
    serialNumberEnteredLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberEntered"));
    matchingProductLabel =  new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.matchingProduct"));
    generateSerialNumbersLabel =  new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.generateSerialNumbers"));

    stepTitleField = new InputField();
    promptField = new InputField();
    serialNumberEnteredField = new InputField();
    matchingProductField =  new InputField();

    configureButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.configureSerialNumbers"));

    additionalTextArea = new InputArea("", 1, 20);
    allowBlankBox =  new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.allowLeaveBlank"));

    // A single manager is kept for the whole customizer, so the dialog sees whatever seed was last
    // set here.
    serialNumberManager = new SerialNumberManager();
  }

  /**
   * Lays out the rows from top to bottom: title, instructions, prompt, a results header, the two
   * variable fields, the configure row and the blank-input box. gridy counts the rows.
   */
  private void layoutComponents()
  {
     int INSET = 5;
     GridBagSubPanel inputPanel = new GridBagSubPanel();
     inputPanel.addCell(serialNumberEnteredLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
     inputPanel.addCell(serialNumberEnteredField, 1, 0, GridBagConstraints.REMAINDER, 1, 2,
        new Insets(0, INSET, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
     inputPanel.addCell(matchingProductLabel, 0, 1, 1, 1, 0,
        new Insets(3, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
     inputPanel.addCell(matchingProductField, 1, 1, GridBagConstraints.REMAINDER, 1, 2,
        new Insets(3, INSET, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);

     GridBagSubPanel generatePanel = new GridBagSubPanel();
     generatePanel.addCell(generateSerialNumbersLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
     generatePanel.addCell(configureButton, 1, 0, GridBagConstraints.REMAINDER, 1, 2, new Insets(0, INSET, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);

     // Each following row adds 1 to gridy, so rows can be inserted without renumbering the ones
     // below.
     int gridy = 0;
     super.panel.addConstrained(titleLabel, 0, gridy, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
     super.panel.addConstrained(stepTitleField, 1, gridy, GridBagConstraints.REMAINDER, 1, 2, new Insets(10, INSET, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

   //Row 1
     gridy+=1;
     super.panel.addConstrained(instructionsLabel, 0, gridy, 1, 1, 0, new Insets(3, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
     super.panel.addConstrained(additionalTextArea, 1, gridy, 0, 1, 1, new Insets(3, INSET, 0, 10), GridBagConstraints.WEST, 1.0, 1.0);

   //Row 2
     gridy+=1;
     super.panel.addConstrained(promptLabel, 0, gridy, 1, 1, 0, new Insets(3, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
     super.panel.addConstrained(promptField, 1, gridy, GridBagConstraints.REMAINDER, 1, 2, new Insets(3, INSET, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

   //Row 3
     gridy+=1;
     TextLabel resultsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.results") + ":");
     super.panel.addConstrained(resultsLabel, 0, gridy, 0, 1, 2, new Insets(3, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

    //ROW 4
     gridy+=1;
     // The larger left inset (INSET*6) indents the result variables under the results label.
     super.panel.addConstrained(inputPanel, 0, gridy, 0, 1, 2,
        new Insets(1,INSET*6,0,10), GridBagConstraints.WEST, 1.0, 0.0);

    //ROW 5
     gridy+=1;
     super.panel.addConstrained(generatePanel, 0, gridy, 0, 1, 0,
        new Insets(INSET,10,0,10), GridBagConstraints.WEST, 1.0, 0.0);

    //ROW 6
     gridy+=1;
     super.panel.addConstrained(allowBlankBox, 0, gridy, 0, 1, 2,
        new Insets(3,10,10,10), GridBagConstraints.WEST, 1.0, 0.0);

  }

  /**
   * The text area uses a text-change listener, which is routed to onFieldChanged like the other
   * fields.
   */
  private void addListeners() {
    stepTitleField.addFieldChangeListener(this);
    promptField.addFieldChangeListener(this);
    serialNumberEnteredField.addFieldChangeListener(this);
    matchingProductField.addFieldChangeListener(this);
    configureButton.addActionListener(this);
    additionalTextArea.addTextChangeListener(this);
    allowBlankBox.addActionListener(this);
  }

  /**
   * Loads the currently selected step into the panel. Blank titles and variable names are shown as
   * placeholder text in the inactive color. The method then runs initDefaults so the step has the
   * values the dialog expects.
   */
  public void setup() {
    // Always replaces step, even when a listener has already set it.
    step = (SetSerialNumberConsole)getSelectedObject();
    String stringResult = step.getStepTitle();
    // Null and whitespace-only titles both count as unset.
    if(stringResult == null || stringResult.trim().equals(""))
    {
      stepTitleField.setText(InstallPanelAction.DEFAULT_STEP_TITLE);
      stepTitleField.setForeground(TextColors.getInactiveColor());
    }
    else
    {
      stepTitleField.setText(stringResult);
      stepTitleField.setForeground(TextColors.getActiveColor());
    }

    // Blank variable names show the noVariableSpecified text rather than an empty field.
    stringResult = step.getSerialNumberEntered();
    if(stringResult == null || stringResult.trim().equals(""))
    {
      serialNumberEnteredField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified") );
      serialNumberEnteredField.setForeground(TextColors.getInactiveColor());
    }
    else
    {
      serialNumberEnteredField.setText(stringResult);
      serialNumberEnteredField.setForeground(TextColors.getActiveColor());
    }

    stringResult = step.getMatchingProduct();
    if(stringResult == null || stringResult.trim().equals(""))
    {
      matchingProductField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
      matchingProductField.setForeground(TextColors.getInactiveColor());
    }
    else
    {
      matchingProductField.setText(stringResult);
      matchingProductField.setForeground(TextColors.getActiveColor());
    }

    promptField.setText(step.getPrompt());
    additionalTextArea.setText(step.getAdditionalText());
    // Must run before the dialog opens, because populateFields decodes seedStr and would fail on a
    // null.
    this.initDefaults();

    allowBlankBox.setSelected(step.getAllowBlankInput());
  }

  /**
   * Fills step values that are null with defaults: a file name from the prefix, a random seed, 10
   * digits, the fixed string Z and 5 products. Preset counts other than -1 replace the stored
   * digit and product counts. Non-null values are kept.
   */
  private void initDefaults()
  {
    String file = step.getFileName();
    String seed = step.getSeedStr();
    String noOfDigits = step.getNoOfDigitsStr();
    String fString = step.getStaticStringStr();
    String noOfProducts = step.getNoOfProductsStr();
    // Gives the same prefix-based name that resolveFileName suggests for an empty field.
    if(file == null)
      step.setFileName(step.getFileNamePrefix() + "_SerialNumbers.txt");

    // A new seed is encoded under the fixed constant. The manager is then left seeded with the raw
    // seed, so the defaults below are encoded with it.
    if (seed == null)
    {
      Random randomGenerator = new SecureRandom();
      int randomSeed = Math.abs(randomGenerator.nextInt()); //make seed number always be positive
      // Uses the same fixed constant that the dialog uses for seedStr.
      serialNumberManager.setSeed(679834);
      step.setSeedStr(serialNumberManager.encodeStaticString(String.valueOf(randomSeed), 3, 8));
      serialNumberManager.setSeed(randomSeed);
    }
    // A preset digit count is re-encoded under the decoded seed on every setup. It also makes the
    // null-default check below see a non-null value.
    if(step.getPresetNoOfDigits() != -1) {
      serialNumberManager.setSeed(679834);
      int seedInt = Integer.parseInt(serialNumberManager.decodeStaticString(step.getSeedStr(), 3, 8));
      serialNumberManager.setSeed(seedInt);
      step.setNoOfDigitsStr(serialNumberManager.encodeMessage(String.valueOf(step.getPresetNoOfDigits()), 10, 5));
      noOfDigits = step.getNoOfDigitsStr();
    }
    // Uses whatever seed the manager currently holds, which is set by the branches above.
    if(noOfDigits == null)
      step.setNoOfDigitsStr(serialNumberManager.encodeMessage("10", 10, 5));

    // The fixed string's default is encoded with the same 5/15 arguments the dialog uses.
    if(fString == null)
      step.setStaticStringStr(serialNumberManager.encodeStaticString("Z", 5, 15));

    // Works the same way as the digit preset: the seed is decoded, the manager reseeded, and the
    // preset encoded with length 10.
    if(step.getPresetNoOfProducts() != -1) {
      serialNumberManager.setSeed(679834);
      int seedInt = Integer.parseInt(serialNumberManager.decodeStaticString(step.getSeedStr(), 3, 8));
      serialNumberManager.setSeed(seedInt);
      step.setNoOfProductsStr(serialNumberManager.encodeMessage(String.valueOf(step.getPresetNoOfProducts()), 10, 10));
      noOfProducts = step.getNoOfProductsStr();
    }
    // The default product count is 5, encoded only when nothing is stored and no preset applied.
    if(noOfProducts == null)
      step.setNoOfProductsStr(serialNumberManager.encodeMessage("5", 10, 10));
  }

  /**
   * Writes each edited text straight to the step. Typing replaces the placeholder text, so the
   * field switches to the active color.
   */
  public void onFieldChanged(FieldChangeEvent event) {
    Component component = (Component)event.getSource();
    if(step == null)
      step = (SetSerialNumberConsole)getSelectedObject();

    // Changing the title also refreshes the tree, where the step's title is shown.
    if(component == stepTitleField) {
      setStepProperty(step, "stepTitle", null, stepTitleField.getText());
      stepTitleField.setForeground(TextColors.getActiveColor());
      this.refreshTree();
    }
    else if(component == promptField) {
      setStepProperty(step, "prompt", null, promptField.getText());
    }
    else if(component == serialNumberEnteredField) {
      setStepProperty(step, "serialNumberEntered", null, serialNumberEnteredField.getText());
      serialNumberEnteredField.setForeground(TextColors.getActiveColor());
    }
    else if(component == matchingProductField) {
      setStepProperty(step, "matchingProduct", null, matchingProductField.getText());
      matchingProductField.setForeground(TextColors.getActiveColor());
    }
    else if(component == additionalTextArea) {
      setStepProperty(step, "additionalText", null, additionalTextArea.getText());
    }
  }

  /**
   * Opens the configuration dialog, or stores the blank-input flag when its box is toggled.
   */
  public void actionPerformed(ActionEvent event) {
    Component component = (Component)event.getSource();
    if(step == null)
      step = (SetSerialNumberConsole)getSelectedObject();
    if(component == configureButton) {
      // A new dialog is built on each click, so it always reloads the step's current stored
      // values.
      SerialNumberConfigDialog dialog = new SerialNumberConfigDialog(WindowUtil.getFrame(this));
      dialog.setTitle(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfig"));
      dialog.setVisible(true);
    }
    else if(component == allowBlankBox){
      // The flag is written as a Boolean object through the same property path as the text fields.
      setStepProperty(step, "allowBlankInput", null, new Boolean(allowBlankBox.isSelected()));
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.addPropertyChangeListener(l);
    }
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.removePropertyChangeListener(l);
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
  }

  // Rejects a configuration where five characters per digit plus the products and three more exceed 128.
  private boolean checkDigitCapacity()
  {
    // Skips the check while either field is blank; validateAndSave reaches it only after both are
    // filled.
    if(noOfProductsField.getText().trim().length() == 0 ||
         noOfDigitsField.getText().trim().length() == 0)
      return true;

    int noOfProducts = Integer.parseInt(noOfProductsField.getText().trim());
    int noOfBlocks = Integer.parseInt(noOfDigitsField.getText().trim());

    // Example: with 5 products, 25 digits gives 125 + 8 = 133, which is rejected, while 24 digits
    // gives 128, which is allowed.
    if ((5 * noOfBlocks) + (noOfProducts + 3) > 128)
    {
      String msg = "";
      // This is the largest digit count that still fits, rounded down; with 5 products it is (128
      // - 8) / 5 = 24.
      int maxNoOfBlocks = (128 - (noOfProducts + 3)) / 5;

      // From 123 products on, not even one digit fits, so a message without a count is shown.
      if (maxNoOfBlocks < 1)
      {
        msg = IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.numberOfDigitsTooBig");
      }
      else
      {
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errNumDigitsTooBig"));
        statement.replaceToken("#NUM_PRODUCTS#", Integer.toString(maxNoOfBlocks));
        msg = statement.toString();
      }

      MessageDialog dialogGen = new MessageDialog(WindowUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), msg);
      dialogGen.setVisible(true);
      return false;
    }
    return true;
  }

  /**
   * Rejects digit counts whose digits times 5 is less than products plus 3. Example: 1 digit with
   * 5 products gives 5 < 8, which uses the one-digit message. 2 digits with 8 products gives 10 <
   * 11, which uses the message naming both numbers.
   */
  private boolean checkMinProducts()
  {
    // Blank fields pass here; validateAndSave has already required both.
    if(noOfProductsField.getText().trim().length() == 0 || noOfDigitsField.getText().trim().length() == 0)
      return true;

    int noOfProducts = Integer.parseInt(noOfProductsField.getText().trim());
    int noOfBlocks = Integer.parseInt(noOfDigitsField.getText().trim());

    // five characters per digit must hold the products plus three more
    if(noOfBlocks * 5 < noOfProducts + 3)
    {
      String msg = "";

      // A single digit gets its own message, which names only the product count.
      if (noOfBlocks > 1)
      {
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errNumProductsToSmall"));
        statement.replaceToken("#NUM_DIGITS#", Integer.toString(noOfBlocks));
        statement.replaceToken("#NUM_PRODUCTS#", Integer.toString(noOfProducts));
        msg = statement.toString();
      }
      else
      {
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.errOneDigitTooSmall"));
        statement.replaceToken("#NUM_PRODUCTS#", Integer.toString(noOfProducts));
        msg = statement.toString();
      }

      MessageDialog dialogGen = new MessageDialog(WindowUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.ASetSerialNumber.serialNumberConfigError"), msg);
      dialogGen.setVisible(true);
      return false;
    }
    return true;
  }
}
