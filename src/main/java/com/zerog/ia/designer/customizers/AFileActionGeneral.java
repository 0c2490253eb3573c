/*
 * Builds and lays out an editor panel for a file-copy action, the FileAction returned by the
 * dashboard's getEditedObject. The constructor creates the widgets first and lays them out second,
 * and both steps read the dashboard, so it must be set before either runs. User edits reach the
 * action through listener callbacks, which mostly call dashboard.setPropertyValue with a property
 * name string. refreshFromAction goes the other way and copies the action's current state back
 * into the widgets. Which optional checkboxes and rows exist depends on the runtime type of the
 * dashboard, so some fields stay null for other dashboards.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import unnamed.CheckBox;
import unnamed.DesignerColors;
import unnamed.Filler;
import unnamed.GridBagPanel;
import unnamed.InputField;
import unnamed.MagicFolderChooser;
import unnamed.MagicFolderChooserFactory;
import unnamed.OptionsPanel;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextLabel;

/**
 * The panel registers itself as the listener for its own widgets, and each callback tells them
 * apart by comparing the event source with the stored fields.
 */
public class AFileActionGeneral extends GridBagPanel implements ActionListener, ItemListener, TextChangeListener
{
  public ActionDashboard dashboard = null;
  /**
   * Created only in layoutComponents, for install-directory and install-zipfile dashboards, and
   * null otherwise; refreshFromAction checks for null before using it.
   */
  public CheckBox inClasspathBox = null;
  public CheckBox overrideUnixPermsBox = null;
  /**
   * Created only for directory, file and zipfile dashboards; when checked, it means the action's
   * shouldUninstall flag is false.
   */
  public CheckBox doNotUninstallBox = null;
  /**
   * Created only for directory dashboards, so refreshFromAction can cast the edited action to
   * InstallDirectory whenever this is non-null.
   */
  public CheckBox removeRecursivelyBox = null;
  public MagicFolderChooser folderChooser = null;
  public final TextLabel sourceLabel;
  public final TextLabel sourcePathLabel;
  public final TextLabel destinationLabel;
  public final TextLabel destinationPathLabel;
  public final TextLabel destinationNameLabel;
  public TextLabel ifFileExistsLabel;
  public InputField unixPermissionsField;
  public InputField sourcePathField;
  public InputField destinationPathField;
  public InputField destinationNameField;
  /**
   * Created for every dashboard but placed in the layout only for file and zipfile dashboards; its
   * item listener is registered in either case.
   */
  public TargetCheckChooser targetCheckChooser;




  /**
   * The labels are created before createComponents and layoutComponents run, because
   * layoutComponents places them in the grid.
   */
  public AFileActionGeneral(ActionDashboard adashboard)
  {
    sourceLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.source"));
    sourcePathLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
    destinationLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.destination"));
    destinationPathLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
    destinationNameLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.name"));
    ifFileExistsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFileActionGeneral.ifFileAlreadyExists"));
    dashboard = adashboard;
    createComponents();
    layoutComponents();
  }




  private void setUnixPermissionsEditable(boolean flag)
  {
    unixPermissionsField.setEditable(flag);
  }




  public void createComponents()
  {
    setFont(dashboard.getFont());
    setBackground(dashboard.getBackground());
    folderChooser = MagicFolderChooserFactory.create();
    folderChooser.addFolderGroup(139023);
    // Shortcut dashboards get the folder group without this extra folder.
    if (!(dashboard instanceof ACreateShortcut))
    {
      folderChooser.addFolder(MagicFolder.get(1111));
    }
    folderChooser.addItemListener(this);
    // The destination path and source path fields are read-only displays that refreshFromAction
    // fills from the action.
    destinationPathField = new InputField();
    destinationPathField.setEditable(false);
    destinationNameField = new InputField();
    // characters that are not allowed in a file name
    destinationNameField.setInvalidChars("\\/:*?\"<>|");
    // Every edit of the name is written to the action at once through onTextChanged.
    destinationNameField.addTextChangeListener(this);
    sourcePathField = new InputField();
    sourcePathField.setEditable(false);
    targetCheckChooser = new TargetCheckChooser(false);
  }




  public void layoutComponents()
  {
    // The sub panel is built first so the permissions checkbox and field exist; the file-exists
    // row is added to it later, and it is then placed below the checkboxes.
    OptionsPanel com = (OptionsPanel) createUnixPermsPanel();
    com.setBackground(dashboard.getBackground());
    // i counts grid rows, and each optional checkbox advances it only when that checkbox is added,
    // so later rows move up without gaps. For a file dashboard, rows 0 to 4 hold source and
    // destination, doNotUninstall takes row 5, the sub panel row 6 and the filler row 7.
    int i = 0;
    addConstrained(sourceLabel, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addConstrained(sourcePathLabel, 0, i, 1, 1, 0, new Insets(3, 30, 5, 0), 17, 0.0D, 0.0D);
    addConstrained(sourcePathField, 1, i, 0, 1, 2, new Insets(3, 5, 5, 10), 17, 1.0D, 0.0D);
    i++;
    addConstrained(destinationLabel, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addConstrained(destinationPathLabel, 0, i, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0D, 0.0D);
    addConstrained(folderChooser, 1, i, 1, 1, 0, new Insets(3, 5, 0, 0), 17, 0.0D, 0.0D);
    addConstrained(destinationPathField, 2, i, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0D, 0.0D);
    i++;
    addConstrained(destinationNameLabel, 0, i, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0D, 0.0D);
    addConstrained(destinationNameField, 1, i, 0, 1, 2, new Insets(5, 5, 5, 10), 17, 1.0D, 0.0D);
    if ((dashboard instanceof AInstallDirectory) ||
      (dashboard instanceof AInstallFile) ||
      (dashboard instanceof AInstallZipfile))
    {
      doNotUninstallBox = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.doNotUninstall"));
      doNotUninstallBox.addActionListener(this);
      i++;
      addConstrained(doNotUninstallBox, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
      if ((dashboard instanceof AInstallDirectory) || (dashboard instanceof AInstallZipfile))
      {
        inClasspathBox = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.inClasspath"));
        inClasspathBox.addActionListener(this);
        i++;
        addConstrained(inClasspathBox, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
      }
      if (dashboard instanceof AInstallDirectory)
      {
        removeRecursivelyBox = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.AFileActionGeneral.recursivelyDeleteAllContents"));
        removeRecursivelyBox.addActionListener(this);
        i++;
        addConstrained(removeRecursivelyBox, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
      }
    }
    if ((dashboard instanceof AInstallFile) ||
      (dashboard instanceof AInstallZipfile))
    {
      // the "if file already exists" row goes below the permissions row of the sub panel
      com.addCell(ifFileExistsLabel, 0, 1, 1, 1, 0, new Insets(10, 0, 0, 10), 17, 0.0D, 0.0D);
      com.addCell(targetCheckChooser, 1, 1, 1, 1, 0, new Insets(10, 0, 0, 10), 17, 1.0D, 0.0D);
    }
    i++;
    addConstrained(com, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
    targetCheckChooser.addItemListener(this);
    i++;
    // The filler is the only cell with both trailing weights set to 1.0, so it is the one that
    // takes up spare space below the other rows.
    addConstrained(new Filler(), 0, i, 0, 0, 1, new Insets(10, 0, 0, 0), 17, 1.0D, 1.0D);
  }




  private Component createUnixPermsPanel()
  {
    OptionsPanel panel = new OptionsPanel();
    overrideUnixPermsBox = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.overrideUNIXPerms"));
    overrideUnixPermsBox.addActionListener(this);
    unixPermissionsField = new InputField(4);
    unixPermissionsField.addTextChangeListener(this);
    panel.addCell(overrideUnixPermsBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
    panel.addCell(unixPermissionsField, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
    return panel;
  }




  public void setFieldsVisible(boolean flag)
  {
    // flag1 records whether visibility actually changes, so the relayout and repaint happen only
    // then. Only sourceLabel is tested, on the assumption that the three components always share
    // the same visibility.
    boolean flag1 = sourceLabel.isVisible() != flag;
    sourceLabel.setVisible(flag);
    sourcePathField.setVisible(flag);
    sourcePathLabel.setVisible(flag);
    if (flag1)
    {
      invalidate();
      validate();
      repaint();
    }
  }




  public void itemStateChanged(ItemEvent itemevent)
  {
    Component obj = (Component)itemevent.getSource();
    FileAction fileaction = (FileAction)dashboard.getEditedObject();
    // A null selection and a re-selection of the action's current folder are both ignored. This
    // also keeps the setSelectedFolder call in refreshFromAction from writing the same folder
    // back, if that call raises an item event.
    if (obj == folderChooser)
    {
      MagicFolder magicfolder = folderChooser.getSelectedFolder();
      if ((magicfolder == null) || (magicfolder == fileaction.getDestinationFolder()))
      {
        return;
      }
      dashboard.setPropertyValue(fileaction, "destinationFolder", null, magicfolder);
      // After a new folder is stored, the dashboard's selection is cleared.
      dashboard.selectObject(null);
    }
    else if (obj == targetCheckChooser)
    {
      // The kind is boxed into an Integer because setPropertyValue takes an object value.
      dashboard.setPropertyValue(fileaction, "TargetCheckKind", null, new Integer(targetCheckChooser.getTargetCheckKind()));
    }
  }




  public void onTextChanged(TextChangeEvent mytextevent)
  {
    Component obj = (Component)mytextevent.getSource();
    FileAction fileaction = (FileAction)dashboard.getEditedObject();
    if (obj == destinationPathField)
    {
      dashboard.setPropertyValue(fileaction, "destinationPath", null, destinationPathField.getText());
    }
    else if (obj == destinationNameField)
    {
      // refreshFromAction shows a placeholder in the hint color when the name is empty, so typing
      // a real name switches back to the normal text color and refreshes the tree so the new name
      // shows there.
      dashboard.setPropertyValue(fileaction, "destinationName", null, destinationNameField.getText());
      destinationNameField.setForeground(DesignerColors.getTextColor());
      dashboard.refreshTree();
    }
    else if (obj == unixPermissionsField)
    {
      dashboard.setPropertyValue(fileaction, "unixPermissions", null, unixPermissionsField.getText());
    }
  }




  public void actionPerformed(ActionEvent actionevent)
  {
    boolean flag = true;
    Component obj = (Component)actionevent.getSource();
    FileAction fileaction = (FileAction)dashboard.getEditedObject();
    if (obj == inClasspathBox)
    {
      // The classpath state is toggled from the action's current state, not read from the
      // checkbox, so the action stays consistent even if the box was out of step.
      if (fileaction.isInClasspath())
      {
        fileaction.removeFromClasspath();
      }
      else
      {
        fileaction.addToClasspath();
      }
      dashboard.refreshTree();
    }
    else if (obj == overrideUnixPermsBox)
    {
      boolean flag1 = overrideUnixPermsBox.isSelected();
      dashboard.setPropertyValue(fileaction, "overrideUnixPermissions", null, new Boolean(flag1));
      // A refresh follows so the permissions text and the field's editability match the new flag.
      refreshFromAction();
    }
    else if (obj == doNotUninstallBox)
    {
      // The box means "do not uninstall", so the stored value is its negation: a checked box
      // stores shouldUninstall as false.
      flag = !doNotUninstallBox.isSelected();
      dashboard.setPropertyValue(fileaction, "shouldUninstall", null, new Boolean(flag));
      // A refresh follows so the recursive-removal box becomes enabled or disabled along with
      // shouldUninstall.
      refreshFromAction();
    }
    else if (obj == removeRecursivelyBox)
    {
      boolean flag2 = removeRecursivelyBox.isSelected();
      dashboard.setPropertyValue(fileaction, "removeRecursively", null, new Boolean(flag2));
    }
  }




  public void refreshFromAction()
  {
    FileAction fileaction = (FileAction)dashboard.getEditedObject();
    String str = fileaction.getSourcePath();
    // When the source path is null, the source field keeps whatever text it already had.
    if (str != null)
    {
      StringBuffer stringbuffer = new StringBuffer(str);
      // A separator is added only if the path lacks one. For example, path "lib" and name "a.jar"
      // give "lib" + separator + "a.jar", while "lib/" on a "/" system is not doubled.
      if (!stringbuffer.toString().endsWith(File.separator))
      {
        stringbuffer.append(File.separator);
      }
      stringbuffer.append(fileaction.getSourceName());
      sourcePathField.setText(stringbuffer.toString());
    }
    folderChooser.setSelectedFolder(fileaction.getDestinationFolder());
    destinationPathField.setText(fileaction.getDestinationPath());
    String s1 = fileaction.getDestinationName();
    // A null, empty or whitespace-only name shows the placeholder text in the hint color instead.
    if ((s1 != null) && (!s1.trim().equals("")))
    {
      destinationNameField.setText(s1);
      destinationNameField.setForeground(DesignerColors.getTextColor());
    }
    else
    {
      destinationNameField.setText(IAResourceBundle.getValue("Designer.Customizer.noNameSpecified"));
      destinationNameField.setForeground(DesignerColors.getHintTextColor());
    }
    boolean flag = fileaction.getOverrideUnixPermissions();
    if (inClasspathBox != null)
    {
      inClasspathBox.setSelected(fileaction.isInClasspath());
    }
    if (overrideUnixPermsBox != null)
    {
      overrideUnixPermsBox.setSelected(flag);
    }
    if (doNotUninstallBox != null)
    {
      doNotUninstallBox.setSelected(!fileaction.getShouldUninstall());
    }
    if (removeRecursivelyBox != null)
    {
      removeRecursivelyBox.setSelected(((InstallDirectory)fileaction).getRemoveRecursively());
      // Recursive removal can be edited only while the action will be uninstalled.
      removeRecursivelyBox.setEnabled(fileaction.getShouldUninstall());
    }
    if (unixPermissionsField != null)
    {
      // When the override is off the field is cleared, and its editability follows the checkbox,
      // which has just been set to the same flag.
      unixPermissionsField.setText(flag ? fileaction.getUnixPermissions() : "");
      setUnixPermissionsEditable(overrideUnixPermsBox.isSelected());
    }
    // The target check kind is read only from InstallFile actions; for other actions the chooser
    // keeps its previous setting.
    if (fileaction instanceof InstallFile)
    {
      targetCheckChooser.setTargetCheckKind(((InstallFile)fileaction).getTargetCheckKind());
    }
  }
}
