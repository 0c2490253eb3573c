/*
 * Builds the designer panel that edits an ASCIIFileManipulatorZip action. The action's archive is
 * either one installed by another action in the project or a path already on the system, with an
 * entry path inside it, a line-ending choice, optional prepended or appended text,
 * search-and-replace pairs, IA variable substitution and a backup flag. The constructor builds,
 * lays out and wires the widgets. setup() then copies the edited action's values into them. Each
 * listener writes one widget's value back through changeProperty and may refresh the tree or rerun
 * setup. The action, the watched target FileAction and the search/replace model and dialog are
 * kept in fields that the listeners share.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.actions.ASCIIFileManipulatorZip;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallZipfile;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.ButtonGroup;

import unnamed.ActionChooserDialog;
import unnamed.TargetListener;
import unnamed.DesignerColors;
import unnamed.WindowUtil;
import unnamed.GridPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.PropertyDataDialog;
import unnamed.PropertyDataTable;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.ValueCommitListener;
import unnamed.DesignerTextField;
import unnamed.PanelUtil;
import unnamed.TargetEvent;
import unnamed.DesignerTextArea;
import unnamed.DesignerComboBox;
import unnamed.ObjectFilter;
import unnamed.ValueCommitEvent;

public class AASCIIFileManipulatorZip
  extends ActionDashboard
  implements ActionListener, ValueCommitListener, TargetListener
{
  private DesignerCheckBox subIAVariablesCheckBox;
  private DesignerCheckBox backupCheckBox;
  private DesignerCheckBox searchReplaceCheckBox;
  private DesignerTextArea additionalTextField;
  private DesignerTextField installedFilePathField;
  private DesignerTextField systemFilePathField;
  private DesignerTextField entryPathField;
  private DesignerLabel lineEndingsLabel;
  private DesignerLabel additionalTextLabel;
  private DesignerLabel searchReplaceLabel;
  private DesignerLabel archivePathLabel;
  private DesignerButton chooseTargetButton;
  private DesignerButton configureButton;
  private DesignerRadioButton installedArchiveButton;
  private DesignerRadioButton existingArchiveButton;
  private DesignerRadioButton prependButton;
  private DesignerRadioButton appendButton;
  private DesignerRadioButton noneButton;
  private ButtonGroup fileTargetGroup;
  private ButtonGroup textOptionsGroup;
  /**
   * Both are replaced each time Configure is pressed, and the anonymous dialog listeners read them
   * through the static accessors at the bottom.
   */
  private PropertyDataTable searchReplaceModel = null;
  private PropertyDataDialog searchReplaceDialog = null;
  /**
   * The FileAction this panel is registered on as a TargetListener; setup unregisters it before
   * choosing a new one, so at most one registration is held.
   */
  public FileAction targetAction = null;
  private PropertyChangeSupport propertyChangeSupport = null;
  /**
   * Reassigned from getEditedAction on every setup call, so it always reflects the action
   * currently shown.
   */
  private ASCIIFileManipulatorZip target;
  private DesignerComboBox lineEndingsCombo = null;
  /**
   * Filled lazily the first time the search/replace table is built, then reused.
   */
  public static Class searchReplacePropertyDataClass;
  
  /**
   * Order matters: listeners are attached only after buildComponents has created every widget, and
   * applyLayout runs once the grid is filled.
   */
  public AASCIIFileManipulatorZip()
  {
    super(ASCIIFileManipulatorZip.DISPLAY_NAME);
    setFont(DesignerFonts.DEFAULT);
    
    buildComponents();
    layoutComponents();
    registerListeners();
    
    PanelUtil.applyLayout(super.panel);
  }
  
  private void buildComponents()
  {
    // Both archive radios start unselected; setup selects one from the action's fileTargetType.
    this.installedArchiveButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.installedArchive"), false);
    this.existingArchiveButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.existingArchive"), false);
    
    this.fileTargetGroup = new ButtonGroup();
    this.fileTargetGroup.add(this.installedArchiveButton);
    this.fileTargetGroup.add(this.existingArchiveButton);
    
    this.lineEndingsCombo = new DesignerComboBox();
    // Items are added as user platform, macOS, Unix, DOS/Windows, but the stored codes are 3, 0,
    // 1, 2, so both directions map by label text rather than by index.
    this.lineEndingsCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.userPlatform"));this.lineEndingsCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.macOS"));this.lineEndingsCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.unix"));this.lineEndingsCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.dosWin"));this.lineEndingsCombo.setSelectedIndex(0);
    
    this.installedFilePathField = new DesignerTextField();
    // The installed-archive path is display only and is set from the chosen action's classpath
    // through the Choose Target button.
    this.installedFilePathField.setEditable(false);
    this.chooseTargetButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));
    this.systemFilePathField = new DesignerTextField();
    
    this.lineEndingsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulatorZip.changeLineEndingsTo"));
    

    this.additionalTextLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.additionalText") + " ");
    this.prependButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.prepend"), false);
    this.appendButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.append"), false);
    this.noneButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.none"), false);
    this.textOptionsGroup = new ButtonGroup();
    this.textOptionsGroup.add(this.prependButton);
    this.textOptionsGroup.add(this.appendButton);
    this.textOptionsGroup.add(this.noneButton);
    this.additionalTextField = new DesignerTextArea("");
    
    this.searchReplaceCheckBox = new DesignerCheckBox();
    // Acts as an indicator only: setup ticks it when the action has any search/replace pairs, and
    // it changes only through the Configure dialog.
    this.searchReplaceCheckBox.setEnabled(false);
    this.searchReplaceLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulatorZip.searchReplaceStrings"));
    this.configureButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.configure"));
    this.subIAVariablesCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulatorZip.subIAVariablesInFile"));
    this.backupCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.createBackup"));
    this.archivePathLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.archivePath"));
    this.entryPathField = new DesignerTextField();
  }
  
  private void layoutComponents()
  {
    GridPanel div = new GridPanel();
    // The search/replace checkbox, label and Configure button form one row that is nested into the
    // options row below.
    div.addCell(this.searchReplaceCheckBox, 0, 0, 1, 0, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
    div.addCell(this.searchReplaceLabel, 1, 0, 1, 0, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
    div.addCell(this.configureButton, 2, 0, 0, 0, 0, new Insets(0, 5, 0, 0), 17, 1.0D, 0.0D);
    
    GridPanel div2 = new GridPanel();
    div2.addCell(this.subIAVariablesCheckBox, 0, 0, 1, 0, 0, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
    div2.addCell(this.backupCheckBox, 1, 0, 1, 0, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
    // The search/replace row becomes the third cell after the two option checkboxes.
    div2.addCell(div, 2, 0, 0, 0, 0, new Insets(0, 10, 0, 0), 13, 1.0D, 0.0D);
    
    GridPanel div3 = new GridPanel();
    
    // rows inside the archive sub-panel and rows of the dashboard panel are counted separately
    int currentRow = 0;
    int panelRow = 0;
    // The first archive row holds the installed-archive radio, its read-only path and the Choose
    // Target button.
    div3.addCell(this.installedArchiveButton, 0, currentRow, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    div3.addCell(this.installedFilePathField, 1, currentRow, 1, 1, 2, new Insets(10, 5, 0, 0), 17, 1.0D, 0.0D);
    div3.addCell(this.chooseTargetButton, 2, currentRow, 0, 1, 0, new Insets(10, 5, 0, 10), 13, 0.0D, 0.0D);
    
    currentRow++;
    div3.addCell(this.existingArchiveButton, 0, currentRow, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
    div3.addCell(this.systemFilePathField, 1, currentRow, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
    
    currentRow++;
    div3.addCell(this.archivePathLabel, 0, currentRow, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
    div3.addCell(this.entryPathField, 1, currentRow, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
    
    currentRow++;
    div3.addCell(this.lineEndingsLabel, 0, currentRow, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
    div3.addCell(this.lineEndingsCombo, 1, currentRow, 0, 1, 0, new Insets(5, 5, 0, 0), 17, 1.0D, 0.0D);
    // The whole archive sub-panel fills row 0 of the dashboard panel; the text options start below
    // it.
    super.panel.addToGrid(div3, 0, panelRow, 0, 1, 2, new Insets(0, 0, 0, 0), 18, 1.0D, 0.0D);
    
    panelRow++;
    super.panel.addToGrid(this.additionalTextLabel, 0, panelRow, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
    super.panel.addToGrid(this.prependButton, 1, panelRow, 1, 1, 0, new Insets(5, 5, 0, 0), 10, 0.3D, 0.0D);
    super.panel.addToGrid(this.appendButton, 2, panelRow, 1, 1, 0, new Insets(5, 5, 0, 0), 10, 0.3D, 0.0D);
    super.panel.addToGrid(this.noneButton, 3, panelRow, 0, 1, 0, new Insets(5, 5, 0, 0), 10, 0.3D, 0.0D);
    
    panelRow++;
    // The text area is the only cell given a nonzero final weight, which is why it is laid out
    // apart from the fixed-height rows.
    super.panel.addToGrid(this.additionalTextField, 0, panelRow, 0, 1, 1, new Insets(0, 10, 0, 10), 10, 1.0D, 1.0D);
    panelRow++;
    // The options row is added last, so it sits below the additional-text area.
    super.panel.addToGrid(div2, 0, panelRow, 0, 0, 2, new Insets(10, 10, 10, 10), 17, 1.0D, 0.0D);
  }
  
  private void registerListeners()
  {
    this.lineEndingsCombo.addActionListener(this);
    this.installedArchiveButton.addActionListener(this);
    this.existingArchiveButton.addActionListener(this);
    this.installedFilePathField.addValueCommitListener(this);
    this.chooseTargetButton.addActionListener(this);
    this.systemFilePathField.addValueCommitListener(this);
    // On focus loss the whole panel is redrawn from the action, so the field shows the stored
    // path, or the hint text when that path is empty.
    this.systemFilePathField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent fe)
      {
        AASCIIFileManipulatorZip.this.setup();
      }
    });
    this.prependButton.addActionListener(this);
    this.appendButton.addActionListener(this);
    this.noneButton.addActionListener(this);
    this.additionalTextField.addValueCommitListener(this);
    this.configureButton.addActionListener(this);
    this.subIAVariablesCheckBox.addActionListener(this);
    this.backupCheckBox.addActionListener(this);
    this.entryPathField.addValueCommitListener(this);
  }
  
  /**
   * Called by the watched target FileAction when it changes, so the displayed classpath is read
   * again.
   */
  public void targetChanged(TargetEvent event)
  {
    setup();
  }
  
  public void setup()
  {
    // The edited action must be an ASCIIFileManipulatorZip, or this cast throws
    // ClassCastException.
    this.target = ((ASCIIFileManipulatorZip)getEditedAction());
    
    // in pre-install actions only an archive already on the system can be chosen
    if ((TaskCustomizer.findTaskCustomizer(this) instanceof TPreActions))
    {
      // Type 0 means installed archive; for example, an action moved into pre-install actions with
      // type 0 is switched to 1 (existing archive) before the radios are set.
      if (this.target.getFileTargetType() == 0)
      {
        changeProperty(super.editedAction, "fileTargetType", null, new Integer(1));
      }
      this.installedArchiveButton.setEnabled(false);
      this.chooseTargetButton.setEnabled(false);
    }
    // Any type other than 0 or 1 leaves both radios unselected and disables both path inputs
    // below.
    boolean installedArchive = this.target.getFileTargetType() == 0;
    boolean systemFile = this.target.getFileTargetType() == 1;
    this.installedArchiveButton.setSelected(installedArchive);
    this.existingArchiveButton.setSelected(systemFile);
    
    int textOptions = this.target.getTextOptions();
    // Fallback path: the action is forced to prepend (code 1) unless it already holds that code.
    if (this.textOptionsGroup == null)
    {
      if (textOptions != 1) {
        changeProperty(super.editedAction, "textOptions", null, new Integer(1));
      }
      this.prependButton.setSelected(true);
      setTextFieldsEnabled(true);
    }
    else
    {
      // Codes are 0 append, 1 prepend, 2 none; any other value is only logged, and the radios keep
      // their previous state.
      switch (textOptions)
      {
      case 0: 
        this.appendButton.setSelected(true);
        setTextFieldsEnabled(true);
        break;
      case 1: 
        this.prependButton.setSelected(true);
        setTextFieldsEnabled(true);
        break;
      case 2: 
        this.noneButton.setSelected(true);
        setTextFieldsEnabled(false);
        break;
      default: 
        System.err.println("AASCIIFileManipulatorZip (ERROR): unrecognized text options directive");
      }
    }
    // Codes are 0 macOS, 1 Unix, 2 DOS/Windows, 3 user platform; an unknown code is logged and the
    // combo keeps its current item.
    switch (this.target.getLineEndings())
    {
    case 0: 
      this.lineEndingsCombo.selectItem(IAResourceBundle.getValue("Designer.Customizer.macOS"));
      break;
    case 1: 
      this.lineEndingsCombo.selectItem(IAResourceBundle.getValue("Designer.Customizer.unix"));
      break;
    case 2: 
      this.lineEndingsCombo.selectItem(IAResourceBundle.getValue("Designer.Customizer.dosWin"));
      break;
    case 3: 
      this.lineEndingsCombo.selectItem(IAResourceBundle.getValue("Designer.Customizer.userPlatform"));
      break;
    default: 
      System.err.println("Could not interpret lineEnding integer: " + this.target.getLineEndings());
    }
    this.additionalTextField.setText(this.target.getAdditionalText());
    
    this.installedFilePathField.setEnabled(installedArchive);
    this.chooseTargetButton.setEnabled(installedArchive);
    
    this.systemFilePathField.setEnabled(systemFile);
    this.subIAVariablesCheckBox.setSelected(this.target.getSubstituteIAVariables());
    this.backupCheckBox.setSelected(this.target.getBackup());
    // Any non-empty vector ticks the indicator; an empty one clears it.
    this.searchReplaceCheckBox.setSelected(this.target.getSearchAndReplaceVector().size() > 0);
    
    FileAction fa = this.target.getTargetAction();
    // Detach from the previous target action first, so repeated setup calls do not stack listeners
    // on the same action.
    if (this.targetAction != null)
    {
      this.targetAction.removeTargetListener(this);
      this.targetAction = null;
    }
    this.installedFilePathField.setEditable(false);
    // A target counts as chosen only when its destination name is non-blank; otherwise the hint
    // text is shown in the hint color.
    if ((fa != null) && (fa.getDestinationName() != null) && (!fa.getDestinationName().trim().equals("")))
    {
      this.targetAction = fa;
      this.targetAction.addTargetListener(this);
      this.installedFilePathField.setText(fa.getClasspath());
      this.installedFilePathField.setForeground(DesignerColors.getTextColor());
    }
    else
    {
      this.installedFilePathField.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
      this.installedFilePathField.setForeground(DesignerColors.getHintColor());
    }
    String sfp = this.target.getSystemFilePath();
    // Null and whitespace-only paths are treated alike; for example, "  " becomes "" and the hint
    // text is displayed.
    sfp = sfp == null ? "" : sfp.trim();
    this.systemFilePathField.setText(sfp.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noTargetFileSpecified") : sfp);
    this.systemFilePathField.setForeground(sfp.equals("") ? DesignerColors.getHintColor() : DesignerColors.getTextColor());
    
    String entryPath = this.target.getEntryPath();
    // An empty entry path shows the hint text in the hint color instead of a blank field.
    this.entryPathField.setText(entryPath.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noPathSpecified") : entryPath);
    this.entryPathField.setForeground(entryPath.equals("") ? DesignerColors.getHintColor() : DesignerColors.getTextColor());
  }
  
  public void onValueCommitted(ValueCommitEvent event)
  {
    // The commit is routed by source widget, and each branch writes exactly one property.
    Component source = (Component)event.getSource();
    if (source == this.installedFilePathField)
    {
      changeProperty(super.editedAction, "installFilePath", null, this.installedFilePathField.getText());
      refreshTree();
    }
    else if (source == this.systemFilePathField)
    {
      changeProperty(super.editedAction, "systemFilePath", null, this.systemFilePathField.getText());
      // The field may have been showing grey hint text, so the color is reset to normal text once
      // a real value is committed.
      this.systemFilePathField.setForeground(DesignerColors.getTextColor());
      refreshTree();
    }
    else if (source == this.entryPathField)
    {
      changeProperty(super.editedAction, "entryPath", null, this.entryPathField.getText());
      this.entryPathField.setForeground(DesignerColors.getTextColor());
      // An entry-path change needs only a repaint, while the archive-path branches rebuild the
      // tree with refreshTree.
      getTree2().repaint();
    }
    else if (source == this.additionalTextField)
    {
      changeProperty(super.editedAction, "additionalText", null, this.additionalTextField.getText());
    }
  }
  
  public void actionPerformed(ActionEvent ae)
  {
    Component source = (Component)ae.getSource();
    // Both archive radios share one handler that reads which radio is selected after the click.
    if ((source == this.installedArchiveButton) || (source == this.existingArchiveButton))
    {
      int fileTargetType;
      if (this.installedArchiveButton.isSelected()) {
        fileTargetType = 0;
      } else {
        fileTargetType = 1;
      }
      // For example, clicking the existing-archive radio stores 1; setup then enables the system
      // path field and disables the installed-archive controls.
      changeProperty(super.editedAction, "fileTargetType", null, new Integer(fileTargetType));
      refreshTree();
      setup();
    }
    else if (source == this.chooseTargetButton)
    {
      chooseArchive();
    }
    else if (source == this.prependButton)
    {
      setTextFieldsEnabled(true);
      // Prepend stores 1, append stores 0 and none stores 2, matching the codes read in setup.
      changeProperty(super.editedAction, "textOptions", null, new Integer(1));
    }
    else if (source == this.appendButton)
    {
      setTextFieldsEnabled(true);
      changeProperty(super.editedAction, "textOptions", null, new Integer(0));
    }
    else if (source == this.lineEndingsCombo)
    {
      // If the selected text matches none of the four labels, the default 0 (macOS) is stored.
      int newLineValue = 0;
      if (this.lineEndingsCombo.getSelectedText().equals(IAResourceBundle.getValue("Designer.Customizer.userPlatform")))
      {
        newLineValue = 3;
      }
      else if (this.lineEndingsCombo.getSelectedText().equals(IAResourceBundle.getValue("Designer.Customizer.macOS")))
      {
        newLineValue = 0;
      }
      else if (this.lineEndingsCombo.getSelectedText().equals(IAResourceBundle.getValue("Designer.Customizer.unix")))
      {
        newLineValue = 1;
      }
      else if (this.lineEndingsCombo.getSelectedText().equals(IAResourceBundle.getValue("Designer.Customizer.dosWin")))
      {
        newLineValue = 2;
      }
      changeProperty(super.editedAction, "lineEndings", null, new Integer(newLineValue));
    }
    else if (source == this.noneButton)
    {
      setTextFieldsEnabled(false);
      changeProperty(super.editedAction, "textOptions", null, new Integer(2));
    }
    else if (source == this.configureButton)
    {
      // setup runs afterwards to refresh the search/replace indicator checkbox from the action's
      // vector.
      configureSearchReplace();
      setup();
    }
    else if (source == this.subIAVariablesCheckBox)
    {
      // The checkbox state is stored as a Boolean property, and the backup checkbox below is
      // handled the same way.
      changeProperty(super.editedAction, "substituteIAVariables", null, new Boolean(this.subIAVariablesCheckBox.isSelected()));
    }
    else if (source == this.backupCheckBox)
    {
      changeProperty(super.editedAction, "backup", null, new Boolean(this.backupCheckBox.isSelected()));
    }
  }
  
  private void chooseArchive()
  {
    // The chooser lists install directories, ghost directories and zip file actions.
    ObjectFilter filter = new ObjectFilter()
    {
      public boolean accept(Object object)
      {
        return ((object instanceof InstallDirectory)) || ((object instanceof GhostDirectory)) || ((object instanceof InstallZipfile));
      }
    };
    ActionChooserDialog chooser = new ActionChooserDialog(WindowUtil.getFrame(this), getInstaller(), filter);
    chooser.setTitle(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulatorZip.chooseArchiveFile"));
    chooser.setVisible(true);
    
    // A null selection leaves the action's target unchanged.
    FileAction chosen = (FileAction)chooser.getSelection();
    // directories are offered for browsing but cannot be chosen as the archive
    if ((chosen != null) && (!(chosen instanceof InstallDirectory)))
    {
      changeProperty(super.editedAction, "targetAction", null, chosen);
      // setup registers on the newly chosen action and shows its classpath; refreshTree then
      // updates the tree.
      setup();
      refreshTree();
    }
  }
  
  private void configureSearchReplace()
  {
    // A fresh table is built for every Configure press and loaded with the action's current
    // search/replace vector.
    this.searchReplaceModel = new PropertyDataTable(searchReplacePropertyDataClass == null ? (searchReplacePropertyDataClass = classForName("com.zerog.ia.installer.util.SearchAndReplacePropertyData")) : searchReplacePropertyDataClass);
    this.searchReplaceModel.setData(this.target.getSearchAndReplaceVector());
    // Done hides the dialog and writes the table data to the action's searchAndReplaceVector,
    // using an empty Vector when the data is null.
    ActionListener doneListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        AASCIIFileManipulatorZip.getSearchReplaceDialog(AASCIIFileManipulatorZip.this).setVisible(false);
        if (AASCIIFileManipulatorZip.getSearchReplaceModel(AASCIIFileManipulatorZip.this).getData() != null) {
          AASCIIFileManipulatorZip.this.changeProperty(AASCIIFileManipulatorZip.getTarget(AASCIIFileManipulatorZip.this), "searchAndReplaceVector", null, AASCIIFileManipulatorZip.getSearchReplaceModel(AASCIIFileManipulatorZip.this).getData());
        } else {
          AASCIIFileManipulatorZip.this.changeProperty(AASCIIFileManipulatorZip.getTarget(AASCIIFileManipulatorZip.this), "searchAndReplaceVector", null, new Vector());
        }
      }
    };
    // Cancel only hides the dialog; nothing is written back through changeProperty.
    ActionListener cancelListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        AASCIIFileManipulatorZip.getSearchReplaceDialog(AASCIIFileManipulatorZip.this).setVisible(false);
      }
    };
    // The dialog is kept in a field so the Done and Cancel listeners can reach it through
    // getSearchReplaceDialog.
    this.searchReplaceDialog = PropertyDataTable.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulatorZip.configureSearchReplaceStrings"), this.searchReplaceModel, doneListener, cancelListener);
    this.searchReplaceDialog.setVisible(true);
  }
  
  /**
   * Enabled state, editability and text color are switched together so the text area never appears
   * active while locked.
   */
  private void setTextFieldsEnabled(boolean enabled)
  {
    if (enabled)
    {
      this.additionalTextField.setEnabled(true);
      this.additionalTextField.setEditable(true);
      this.additionalTextField.setForeground(DesignerColors.getTextColor());
    }
    else
    {
      this.additionalTextField.setEnabled(false);
      this.additionalTextField.setEditable(false);
      this.additionalTextField.setForeground(DesignerColors.getDisabledColor());
    }
  }
  
  public void addPropertyChangeListener(PropertyChangeListener pcl)
  {
    // Listeners are forwarded only when a PropertyChangeSupport instance exists; otherwise the
    // call has no effect.
    if (this.propertyChangeSupport != null) {
      this.propertyChangeSupport.addPropertyChangeListener(pcl);
    }
  }
  
  public void removePropertyChangeListener(PropertyChangeListener pcl)
  {
    // Like add, removal is skipped when no support instance exists.
    if (this.propertyChangeSupport != null) {
      this.propertyChangeSupport.removePropertyChangeListener(pcl);
    }
  }
  
  public void propertyChange(PropertyChangeEvent pce) {}
  
  /**
   * Loads a class by name; a ClassNotFoundException is rethrown as a NoClassDefFoundError that
   * carries the original exception as its cause.
   */
  public static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cause)
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cause);
    }
  }
  
  /**
   * These static accessors let the anonymous listeners in configureSearchReplace read the dialog,
   * the model and the target of a given panel.
   */
  public static PropertyDataDialog getSearchReplaceDialog(AASCIIFileManipulatorZip customizer)
  {
    return customizer.searchReplaceDialog;
  }
  
  public static PropertyDataTable getSearchReplaceModel(AASCIIFileManipulatorZip customizer)
  {
    return customizer.searchReplaceModel;
  }
  
  public static ASCIIFileManipulatorZip getTarget(AASCIIFileManipulatorZip customizer)
  {
    return customizer.target;
  }
}
