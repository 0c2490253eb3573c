/*
 * Builds and drives a designer panel that edits a subinstaller package action. The panel sets
 * whether the package is bundled at build time from a chosen file or located at install time from
 * a typed path, along with run, inherit and indeterminate-dialog flags and a list of outbound
 * variables. The constructor creates the widgets, lays them out, registers this object as their
 * listener and then styles the panel; subclasses supply the extension, chooser filter, package
 * label and whether install time is offered. setup() copies the customizee's values into the
 * widgets and decides which widgets are enabled. Each event handler writes one property back
 * through changeProperty, and the handlers that change the file, the mode or the variables then
 * call setup() again.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.SubinstallerPackageCustomizee;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Vector;

import unnamed.ZeroGButton;
import unnamed.ZeroGButtonGroup;
import unnamed.ZeroGButtonPanel;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGDialog;
import unnamed.ZeroGEditEvent;
import unnamed.ZeroGEditListener;
import unnamed.ZeroGEditorContent;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGGroupPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPanelStyler;
import unnamed.ZeroGPathUtil;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGTextField;
import unnamed.ZeroGVariableEditor;
import unnamed.ZeroGWindowUtil;

/**
 * Subclass hooks are called from initComponents and layoutComponents during this constructor, so
 * overrides must not depend on subclass fields that the subclass constructor has not yet set.
 */
public abstract class ASubinstallerBase extends ActionDashboard
  implements ActionListener, ZeroGEditListener
{
  /**
   * A new dialog is created each time showVariablesEditor runs, and the OK, cancel and resize
   * listeners act on whichever instance this field holds at that moment.
   */
  public ZeroGDialog editDialog = null;
  private PropertyChangeSupport propertyChangeSupport = null;
  private ZeroGLabel sourceLabel;
  public ZeroGButton chooseButton;
  private ZeroGTextField resourceField;
  private ZeroGLabel locationLabel;
  private ZeroGTextField locationField;
  private ZeroGLabel typeLabel;
  private ZeroGRadioButton bundleRadio;
  private ZeroGRadioButton locateRadio;
  private ZeroGButtonGroup installModeGroup;
  private ZeroGCheckBox inheritsCheckBox;
  private ZeroGCheckBox indeterminateCheckBox;
  private ZeroGCheckBox runPreCheckBox;
  private ZeroGCheckBox runPostCheckBox;
  private ZeroGLabel variablesLabel;
  private ZeroGButton editVariablesButton;
  /**
   * Created afresh with each dialog; the OK handler reads the edited list back from it through
   * getVariablesEditor.
   */
  private ZeroGVariableEditor variablesEditor = null;
  private ZeroGDialog unusedDialog = null;
  /**
   * Set by setup() and, if still null when an event arrives, by the handlers; every property
   * change is written to this object.
   */
  public SubinstallerPackageCustomizee customizee;
  public ZeroGTextField unusedField;
  private static final String clickEditVariablesMessage = IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.clickEditVariables");

  /**
   * The order matters: every widget must exist before layoutComponents places it and addListeners
   * registers on it, and styling runs last so it applies to the finished panel.
   */
  public ASubinstallerBase(String visualName)
  {
    super(visualName);
    setFont(ZeroGFonts.defaultFont);
    initComponents();
    layoutComponents();
    addListeners();
    ZeroGPanelStyler.apply(super.panel);
  }

  public void initComponents()
  {
    // Each text built from an IAStatement fills its packageKind variable with getPackageName()
    // before resolve(), so one resource string serves every package kind.
    IAStatement typeStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.mergeModuleType"));
    typeStatement.putVariable("packageKind", getPackageName());
    this.typeLabel = new ZeroGLabel(typeStatement.resolve());
    IAStatement bundleStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.bundleAtBuildTime"));
    bundleStatement.putVariable("packageKind", getPackageName());
    this.bundleRadio = new ZeroGRadioButton(bundleStatement.resolve());
    this.sourceLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.source") + " ");
    this.resourceField = new ZeroGTextField("");
    // The field is only a display; the chosen path changes solely through the choose button.
    this.resourceField.setEditable(false);
    IAStatement chooseStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.chooseMergeModule"));
    chooseStatement.putVariable("packageKind", getPackageName());
    this.chooseButton = new ZeroGButton(chooseStatement.resolve());
    IAStatement locateStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.locateAtInstallTime"));
    locateStatement.putVariable("packageKind", getPackageName());
    this.locateRadio = new ZeroGRadioButton(locateStatement.resolve());
    this.locationLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.location"));
    this.locationField = new ZeroGTextField();
    // Grouping the two radios means selecting one clears the other.
    this.installModeGroup = new ZeroGButtonGroup();
    this.installModeGroup.add(this.locateRadio);
    this.installModeGroup.add(this.bundleRadio);
    IAStatement inheritsStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.inheritsParentInstallDir"));
    inheritsStatement.putVariable("packageKind", getPackageName());
    this.inheritsCheckBox = new ZeroGCheckBox(inheritsStatement.resolve());
    this.indeterminateCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.showIndeterminateDialog"));
    this.runPreCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.runPre"));
    this.runPostCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.runPost"));
    IAStatement variablesStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.iaVariablesToPass"));
    variablesStatement.putVariable("packageKind", getPackageName());
    this.variablesLabel = new ZeroGLabel(variablesStatement.resolve());
    this.editVariablesButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.editVariables"));
  }

  /**
   * The row counter i makes rows shift up when install time is not supported. With install time,
   * the type label, bundle radio, source row, locate radio, location row, options and variables
   * take rows 0 to 6; without it, only the source row, options and variables appear, in rows 0, 1
   * and 2.
   */
  public void layoutComponents()
  {
    ZeroGGroupPanel variablesPanel = new ZeroGGroupPanel();
    variablesPanel.addComponent(this.variablesLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.SOUTHWEST, 0.0D, 0.0D);
    variablesPanel.addComponent(this.editVariablesButton, 1, 0, GridBagConstraints.REMAINDER, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
    int i = 0;
    if (supportsInstallTime())
    {
      super.panel.addComponent(this.typeLabel, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
      i++;
      super.panel.addComponent(this.bundleRadio, 0, i, 0, 1, 2, new Insets(0, 30, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
      i++;
      // The negative top inset tucks the source row under the bundle radio, and the left inset of
      // 50 indents it past the radio's 30.
      super.panel.addComponent(this.sourceLabel, 0, i, 1, 1, 0, new Insets(-2, 50, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
      super.panel.addComponent(this.resourceField, 1, i, 1, 1, 2, new Insets(-2, 5, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
      super.panel.addComponent(this.chooseButton, 2, i, 0, 1, 0, new Insets(-2, 5, 0, 10), GridBagConstraints.WEST, 0.0D, 0.0D);
    }
    else
    {
      super.panel.addComponent(this.sourceLabel, 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
      super.panel.addComponent(this.resourceField, 1, i, 1, 1, 2, new Insets(5, 5, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
      super.panel.addComponent(this.chooseButton, 2, i, 0, 1, 0, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 0.0D, 0.0D);
    }
    i++;
    if (supportsInstallTime())
    {
      super.panel.addComponent(this.locateRadio, 0, i, 0, 1, 2, new Insets(0, 30, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
      i++;
      super.panel.addComponent(this.locationLabel, 0, i, 1, 1, 2, new Insets(-2, 50, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
      super.panel.addComponent(this.locationField, 1, i, 0, 1, 2, new Insets(-2, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
      i++;
    }
    ZeroGGroupPanel optionsPanel = new ZeroGGroupPanel();
    // The three checkboxes fill columns 0 to 2 of row 0; j is then reset so the indeterminate
    // checkbox starts at column 0 of row 1 and spans the rest.
    int j = -1;
    optionsPanel.addComponent(this.runPreCheckBox, ++j, 0, 1, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
    optionsPanel.addComponent(this.runPostCheckBox, ++j, 0, 1, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
    optionsPanel.addComponent(this.inheritsCheckBox, ++j, 0, 1, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
    j = -1;
    optionsPanel.addComponent(this.indeterminateCheckBox, ++j, 1, GridBagConstraints.REMAINDER, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
    super.panel.addComponent(optionsPanel, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
    i++;
    // Only this row has vertical weight 1.0, so it takes any extra height while staying anchored
    // top-left.
    super.panel.addComponent(variablesPanel, 0, i, 0, 1, 2, new Insets(3, 10, 0, 10), GridBagConstraints.NORTHWEST, 1.0D, 1.0D);
  }

  /**
   * Buttons, radios and checkboxes report to actionPerformed, and the resource and location fields
   * register as edit listeners.
   */
  public void addListeners()
  {
    this.bundleRadio.addActionListener(this);
    this.locateRadio.addActionListener(this);
    this.resourceField.addEditListener(this);
    this.chooseButton.addActionListener(this);
    this.inheritsCheckBox.addActionListener(this);
    this.indeterminateCheckBox.addActionListener(this);
    this.runPreCheckBox.addActionListener(this);
    this.runPostCheckBox.addActionListener(this);
    this.locationField.addEditListener(this);
    this.editVariablesButton.addActionListener(this);
    // created but never attached to any component
    new MouseAdapter()
    {
      public void mouseClicked(MouseEvent event)
      {
        if (event.getClickCount() >= 2)
          ASubinstallerBase.showVariablesEditorFor(ASubinstallerBase.this);
      }
    };
    if (this.unusedField != null)
      this.unusedField.addEditListener(this);
  }

  /**
   * Must run only after a customizee is attached. It casts that customizee to
   * SubinstallerPackageCustomizee and also to Subinstaller for the run flags and hasResource, so
   * an object that is not both throws ClassCastException here.
   */
  public void setup()
  {
    this.customizee = ((SubinstallerPackageCustomizee)getCustomizee());
    boolean usesInstallTime = this.customizee.getUsesInstallTimeSubInstaller();
    this.bundleRadio.setSelected(!usesInstallTime);
    this.locateRadio.setSelected(usesInstallTime);
    this.inheritsCheckBox.setSelected(this.customizee.getInheritsParentInstallDir());
    this.indeterminateCheckBox.setSelected(this.customizee.getShowIndeterminateDialog());
    this.runPreCheckBox.setSelected(((Subinstaller)this.customizee).getRunPreInstall());
    this.runPostCheckBox.setSelected(((Subinstaller)this.customizee).getRunPostInstall());
    // Exactly one source is usable at a time: install-time mode enables the location row and
    // disables the source row and choose button, and build-time mode does the reverse.
    this.locationLabel.setEnabled(usesInstallTime);
    this.locationField.setEnabled(usesInstallTime);
    this.sourceLabel.setEnabled(!usesInstallTime);
    this.resourceField.setEnabled(!usesInstallTime);
    this.resourceField.setEditable(false);
    this.chooseButton.setEnabled(!usesInstallTime);
    this.editVariablesButton.setEnabled((usesInstallTime) || (((Subinstaller)this.customizee).hasResource()));
    String resourceName = this.customizee.getResourceName();
    // A null or blank name shows a resolved placeholder text in the inactive color instead of a
    // path.
    if ((resourceName == null) || (resourceName.trim().equals("")))
    {
      IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.noMergeModuleSelected"));
      statement.putVariable("packageKind", getPackageName());
      this.resourceField.setText(statement.resolve());
      this.resourceField.setForeground(ZeroGColors.getInactiveTextColor());
    }
    else
    {
      // For example, a resource path of "/work/mods" and a name of "a.iam.zip" are joined with the
      // platform separator and passed through normalizePath before display.
      this.resourceField.setText(ZeroGPathUtil.normalizePath(this.customizee.getResourcePath() + File.separator + resourceName));
      this.resourceField.setForeground(ZeroGColors.getTextColor());
    }
    String installTimePath = this.customizee.getInstallTimeSubInstallerPath();
    // The install-time location follows the same placeholder rule as the resource name.
    if ((installTimePath == null) || (installTimePath.trim().equals("")))
    {
      IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.noInstallTimeMergeModuleLocation"));
      statement.putVariable("packageKind", getPackageName());
      this.locationField.setText(statement.resolve());
      this.locationField.setForeground(ZeroGColors.getInactiveTextColor());
    }
    else
    {
      this.locationField.setText(installTimePath);
      this.locationField.setForeground(ZeroGColors.getTextColor());
    }
    // This assignment sets the final button state: variables are editable in install-time mode, or
    // when a non-blank resource name is set.
    this.editVariablesButton.setEnabled((usesInstallTime) || ((resourceName != null) && (!resourceName.trim().equals(""))));
  }

  public void propertyChange(PropertyChangeEvent event)
  {
  }

  /**
   * Each branch compares the event source by identity, so an event from one of the registered
   * widgets runs exactly one branch.
   */
  public void actionPerformed(ActionEvent event)
  {
    Component source = (Component)event.getSource();
    // Events can arrive before setup(), so the customizee is fetched here when it is still null;
    // assigning a Subinstaller to this field compiles only because Subinstaller is a
    // SubinstallerPackageCustomizee.
    if (this.customizee == null)
      this.customizee = ((Subinstaller)getCustomizee());
    if (source == this.chooseButton)
    {
      IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ASubinstaller.chooseMergeModule"));
      statement.putVariable("packageKind", getPackageName());
      ZeroGFileChooser chooser = new ZeroGFileChooser(statement.resolve(), 0);
      configureChooser(chooser);
      chooser.showChooser(ZeroGWindowUtil.getFrame(this));
      String fileName = chooser.selectedName();
      // isAcceptableFile is overridable, so subclasses can add checks, such as the old-version
      // alert, on top of the null and extension test.
      if (isAcceptableFile(chooser.currentDirectoryPath(), fileName))
      {
        // Directory and name are stored as two separate properties before loadModuleInfo runs on
        // the updated action; refreshTree and setup then redraw the tree and this panel.
        changeProperty(this.customizee, "resourcePath", null, chooser.currentDirectoryPath());
        changeProperty(this.customizee, "resourceName", null, fileName);
        ((Subinstaller)this.customizee).loadModuleInfo();
        refreshTree();
        setup();
      }
      // The chooser is disposed whether or not the file was accepted.
      chooser.disposeDialog();
    }
    else if (source == this.editVariablesButton)
    {
      showVariablesEditor();
    }
    if ((source == this.bundleRadio) || (source == this.locateRadio))
    {
      // Either radio writes the same property from the locate radio's state. Switching to
      // build-time mode also reloads the module info.
      changeProperty(this.customizee, "usesInstallTimeSubInstaller", null, new Boolean(this.locateRadio.isSelected()));
      if (!this.customizee.getUsesInstallTimeSubInstaller())
        ((Subinstaller)this.customizee).loadModuleInfo();
      refreshTree();
      setup();
    }
    // Each checkbox writes its own Boolean property with its new checked state.
    if (source == this.inheritsCheckBox)
      changeProperty(this.customizee, "inheritsParentInstallDir", null, new Boolean(this.inheritsCheckBox.isSelected()));
    if (source == this.indeterminateCheckBox)
      changeProperty(this.customizee, "showIndeterminateDialog", null, new Boolean(this.indeterminateCheckBox.isSelected()));
    if (source == this.runPreCheckBox)
      changeProperty(this.customizee, "runPreInstall", null, new Boolean(this.runPreCheckBox.isSelected()));
    if (source == this.runPostCheckBox)
      changeProperty(this.customizee, "runPostInstall", null, new Boolean(this.runPostCheckBox.isSelected()));
  }

  /**
   * For example, with the extension ".iam.zip", the name "Setup.IAM.ZIP" passes because only the
   * name is lower-cased, so subclasses must return the extension in lower case. A null name is
   * rejected, and the directory is not checked here.
   */
  public boolean isAcceptableFile(String directory, String fileName)
  {
    return (fileName != null) && (fileName.toLowerCase().endsWith(getFileExtension()));
  }

  /**
   * Edits from the read-only resource field also arrive here but match no branch. Each location
   * edit stores the full field text as the install-time path and switches the text to the normal
   * color.
   */
  public void onLocationEdited(ZeroGEditEvent event)
  {
    Component source = (Component)event.getSource();
    if (this.customizee == null)
      this.customizee = ((Subinstaller)getCustomizee());
    if (source == this.locationField)
    {
      changeProperty(this.customizee, "installTimeSubInstallerPath", null, this.locationField.getText());
      this.locationField.setForeground(ZeroGColors.getTextColor());
      refreshTree();
    }
  }

  /**
   * Each call builds a fresh dialog and editor loaded with the customizee's outbound variables,
   * then wires OK, cancel, window closing and an extra action to that editor. Cancel only hides
   * the dialog without storing anything.
   */
  private void showVariablesEditor()
  {
    this.editDialog = new ZeroGDialog(ZeroGWindowUtil.getFrame(this), true);
    this.variablesEditor = new ZeroGVariableEditor(1, true, false, true, this.customizee.getUsesInstallTimeSubInstaller());
    this.variablesEditor.setVariables(this.customizee.getOutboundVariables());
    ActionListener okListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ASubinstallerBase.this.editDialog.setVisible(false);
        Vector variables = ASubinstallerBase.getVariablesEditor(ASubinstallerBase.this).getVariables();
        // A null result is stored as an empty Vector, so after OK the property is never null.
        if (variables == null)
          ASubinstallerBase.this.changeProperty(ASubinstallerBase.this.customizee, "outboundVariables", null, new Vector());
        else
          ASubinstallerBase.this.changeProperty(ASubinstallerBase.this.customizee, "outboundVariables", null, variables);
        ASubinstallerBase.this.setup();
      }
    };
    ActionListener cancelListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ASubinstallerBase.this.editDialog.setVisible(false);
      }
    };
    final ZeroGButtonPanel buttonPanel = new ZeroGButtonPanel(this.variablesEditor, IAResourceBundle.getValue("Designer.MergeModule.Edit.Variables.Title"));
    buttonPanel.setOkListener(okListener);
    buttonPanel.setCancelListener(cancelListener);
    // Closing the window goes through the button panel's cancel, so it behaves like the cancel
    // button.
    this.editDialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent event)
      {
        buttonPanel.cancel();
      }
    });
    ActionListener extraListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        ASubinstallerBase.getVariablesEditor(ASubinstallerBase.this).performExtraAction();
      }
    };
    buttonPanel.setEditor((ZeroGEditorContent)this.variablesEditor);
    buttonPanel.setExtraListener(extraListener);
    ZeroGGridBagPanel contentPanel = new ZeroGGridBagPanel();
    contentPanel.addComponent(buttonPanel, 0, 0, 0, 0, 1, new Insets(10, 10, 10, 10), GridBagConstraints.CENTER, 1.0D, 1.0D);
    this.editDialog.setContentPane(contentPanel);
    this.editDialog.setTitle(IAResourceBundle.getValue("Designer.MergeModule.Edit.Variables.Title"));
    // This size matches the 500 x 600 minimum enforced by the resize listener below, and it is
    // overridden before the dialog is shown.
    this.editDialog.setSize(500, 600);
    this.editDialog.addComponentListener(new ComponentAdapter()
    {
      public void componentShown(ComponentEvent event)
      {
        // prepareDisplay runs each time the dialog is shown, after the editor has been filled with
        // the variables.
        ASubinstallerBase.getVariablesEditor(ASubinstallerBase.this).prepareDisplay();
      }

      // keeps the visible dialog at least 500 x 600
      public void componentResized(ComponentEvent event)
      {
        if (ASubinstallerBase.this.editDialog.isVisible())
          if (ASubinstallerBase.this.editDialog.getSize().width < 500)
          {
            if (ASubinstallerBase.this.editDialog.getSize().height < 600)
              ASubinstallerBase.this.editDialog.setSize(500, 600);
            else
              ASubinstallerBase.this.editDialog.setSize(500, ASubinstallerBase.this.editDialog.getSize().height);
          }
          else if (ASubinstallerBase.this.editDialog.getSize().height < 600)
            ASubinstallerBase.this.editDialog.setSize(ASubinstallerBase.this.editDialog.getSize().width, 600);
      }
    });
    // The height of 500 is below the 600 minimum, so once a resize event arrives while the dialog
    // is visible, the listener enlarges it to 700 x 600.
    this.editDialog.setSize(700, 500);
    this.editDialog.setVisible(true);
  }

  public abstract String getFileExtension();

  public abstract void configureChooser(ZeroGFileChooser chooser);

  public abstract String getPackageName();

  /**
   * When false, layoutComponents omits the mode radios and location row, but setup still reads the
   * mode from the customizee.
   */
  public abstract boolean supportsInstallTime();

  /**
   * The double-click adapter created in addListeners reaches the private method through this
   * static helper.
   */
  public static void showVariablesEditorFor(ASubinstallerBase base)
  {
    base.showVariablesEditor();
  }

  /**
   * Returns the editor from the latest showVariablesEditor call, or null before the first call;
   * the dialog listeners read it through here.
   */
  public static ZeroGVariableEditor getVariablesEditor(ASubinstallerBase base)
  {
    return base.variablesEditor;
  }
}
