/*
 * Designer panel that edits a SpeedASCIIFileManipulator action. It covers which file to modify
 * (through an installed folder action or an existing path on the system), a file pattern filter,
 * line-ending conversion, text to prepend or append, IA variable substitution, backup, and
 * search-and-replace rows. The constructor builds the widgets and lays them out, and only then
 * registers this object as their listener. setup() copies the action's current values into the
 * widgets and runs again after most edits, after target changes and when the system path field
 * loses focus. The event handlers go the other way, writing each widget change back through
 * changeProperty. Integer codes for text options and line endings are translated in both
 * directions by matching display strings, so setup and actionPerformed must stay in step.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.SimplePatternMatcher;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.SpeedASCIIFileManipulator;
import com.zerog.ia.installer.util.SearchAndReplacePropertyData;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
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
import unnamed.BasicPanel;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerComboBox;
import unnamed.DesignerDialog;
import unnamed.DesignerEditorPane;
import unnamed.DesignerEnvironment;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextArea;
import unnamed.DesignerTextField;
import unnamed.GridBagPanel;
import unnamed.ObjectFilter;
import unnamed.PanelStyler;
import unnamed.PatternFilterEditor;
import unnamed.PropertyTableEditor;
import unnamed.TargetEvent;
import unnamed.TargetListener;
import unnamed.TextValueEvent;
import unnamed.TextValueListener;
import unnamed.TextView;
import unnamed.WindowUtil;

/**
 * Acts as its own listener for buttons, radios and the combo (ActionListener), for text fields
 * (TextValueListener) and for the bound target action (TargetListener); each handler compares the
 * event source by identity to pick the property to change.
 */
public class ASpeedASCIIFileManipulator extends ActionDashboard implements ActionListener, TextValueListener, TargetListener {
   private DesignerCheckBox subIAVariablesBox;
   private DesignerCheckBox backupBox;
   private DesignerCheckBox searchReplaceBox;
   private DesignerTextArea additionalTextArea;
   private TextView patternPane;
   private DesignerTextField targetFolderField;
   private DesignerTextField systemFolderField;
   private DesignerLabel lineEndingsLabel;
   private DesignerLabel additionalTextLabel;
   private DesignerLabel searchReplaceLabel;
   private DesignerLabel existingFolderLabel;
   private DesignerButton chooseTargetFolderButton;
   private DesignerButton configureSearchReplaceButton;
   private DesignerButton configureFilterButton;
   private DesignerRadioButton installedFolderRadio;
   private DesignerRadioButton existingFolderRadio;
   private DesignerRadioButton prependRadio;
   private DesignerRadioButton appendRadio;
   private DesignerRadioButton noneRadio;
   private ButtonGroup folderButtonGroup;
   private ButtonGroup textOptionsGroup;
   /**
    * Table editor and dialog for search-and-replace rows; both are rebuilt on every
    * configureSearchReplace call, and the dialog's OK handler reads them through these fields.
    */
   private PropertyTableEditor searchReplaceData = null;
   private DesignerDialog searchReplaceDialog = null;
   private DesignerComboBox lineEndingsCombo = null;
   /**
    * Three localized messages handed to PatternFilterEditor in configureFilter; as static final
    * initializers they are looked up once, when the class loads.
    */
   public static final String willModifyMessage = IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.willModifyAtInstall");
   public static final String filesWillBeModifiedMessage = IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.filesWillBeModified");
   public static final String fileWontBeModifiedMessage = IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.fileWontModified");
   /**
    * The target FileAction this panel is currently registered on as a TargetListener; setup
    * unregisters the old one before binding a new one, so at most one target notifies this panel
    * at a time.
    */
   public FileAction boundTarget = null;
   /**
    * Replaced by configureFilter each time the filter dialog opens; the OK and Cancel handlers
    * read these fields rather than locals.
    */
   public PatternFilterEditor filterEditor;
   public DesignerDialog filterDialog;
   private PropertyChangeSupport propertyChangeSupport = null;
   /**
    * Cached by setup from getAction(); configureFilter and the search-and-replace dialog use it,
    * so setup must have run before those buttons are pressed.
    */
   private SpeedASCIIFileManipulator fileManipulator;
   private String pendingText = "";
   private boolean pendingFlag = false;
   
   /**
    * Components are created and laid out before addListeners runs, so the initial selections made
    * while building them, such as index 0 in the line-endings combo, never reach actionPerformed.
    */
   public ASpeedASCIIFileManipulator() {
      super(SpeedASCIIFileManipulator.ACTION_NAME);
      setFont(DesignerFonts.defaultFont);
      createComponents();
      layoutComponents();
      addListeners();
      PanelStyler.applyStyle(super.panel);
   }
   
   private void createComponents() {
      // Item order here does not follow the stored line-ending codes: index 0 is the user-platform
      // entry, whose code is 3, so setup and actionPerformed convert by display text, never by
      // index.
      lineEndingsCombo = new DesignerComboBox();
      lineEndingsCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.userPlatform"));
      lineEndingsCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.macOS"));
      lineEndingsCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.unix"));
      lineEndingsCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.dosWin"));
      lineEndingsCombo.setSelectedIndex(0);
      
      installedFolderRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.installedFolder"), false);
      existingFolderRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.existingFolder"), false);
      folderButtonGroup = new ButtonGroup();
      folderButtonGroup.add(installedFolderRadio);
      folderButtonGroup.add(existingFolderRadio);
      existingFolderLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.existingFolder"));
      existingFolderLabel.setVisible(false);
      targetFolderField = new DesignerTextField();
      targetFolderField.setEditable(false);
      chooseTargetFolderButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.chooseTargetFolder"));
      configureFilterButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.configureFilter"));
      systemFolderField = new DesignerTextField();
      
      // In plain-text mode a DesignerTextArea is built instead of the editor pane; both are used
      // only through TextView, and the HTML content type is set on whichever was built.
      if (!DesignerEnvironment.plainTextOnly) {
         patternPane = new DesignerEditorPane() {
            // remembers the first computed size so the pane keeps it
            private Dimension preferredSize = null;
            
            // Caching the first size means later setText calls from setup, which replace the
            // pattern summary, do not change how much room the layout gives the pane.
            public Dimension getPreferredSize() {
               if (this.preferredSize == null) {
                  this.preferredSize = super.getPreferredSize();
               }
               return this.preferredSize;
            }
         };
      } else {
         patternPane = new DesignerTextArea();
      }
      patternPane.setContentType("text/html");
      lineEndingsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.changeLineEndingsTo"));
      additionalTextLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.additionalText") + " ");
      prependRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.prepend"), false);
      appendRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.append"), false);
      noneRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.none"), false);
      textOptionsGroup = new ButtonGroup();
      textOptionsGroup.add(prependRadio);
      textOptionsGroup.add(appendRadio);
      textOptionsGroup.add(noneRadio);
      additionalTextArea = new DesignerTextArea("");
      searchReplaceBox = new DesignerCheckBox();
      // The box is never enabled; setup only ticks it to show whether any search-and-replace rows
      // exist, and the rows are edited through the Configure button.
      searchReplaceBox.setEnabled(false);
      searchReplaceLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.searchReplaceStrings") + ":");
      configureSearchReplaceButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.configure"));
      subIAVariablesBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.subIAvariablesInFile"));
      backupBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.createBackup"));
   }
   
   private void layoutComponents() {
      BasicPanel prependPanel = new BasicPanel();
      prependPanel.setLayout(new GridLayout(2, 4, 0, 0));
      prependPanel.add(prependRadio);
      prependPanel.add(appendRadio);
      prependPanel.add(noneRadio);
      GridBagPanel searchReplacePanel = new GridBagPanel();
      searchReplacePanel.addConstrained(searchReplaceBox,
              0, 0, 1, 0, 0,
              new Insets(0, 0, 0, 0),
              17, 0.0, 0.0);
      searchReplacePanel.addConstrained(searchReplaceLabel,
              1, 0, 1, 0, 0,
              new Insets(0, 0, 0, 0),
              17, 0.0, 0.0);
      searchReplacePanel.addConstrained(configureSearchReplaceButton, 2, 0, 0, 0, 0,
              new Insets(0, 5, 0, 0),
              17, 1.0, 0.0);
      GridBagPanel bottomPanel = new GridBagPanel();
      bottomPanel.addConstrained(subIAVariablesBox,
              0, 0, 1, 0, 0,
              new Insets(0, 0, 0, 0),
              17, 1.0, 0.0);
      bottomPanel.addConstrained(backupBox,
              1, 0, 1, 0, 0,
              new Insets(0, 10, 0, 0),
              17, 1.0, 0.0);
      bottomPanel.addConstrained(searchReplacePanel,
              2, 0, 0, 0, 0,
              new Insets(0, 10, 0, 0),
              13, 1.0, 0.0);
      // r counts rows inside the inner folder panel; c counts rows of the outer panel, which holds
      // the inner panel, the additional-text row, the text area and the bottom check boxes.
      int c = 0;
      int r = 0;
      GridBagPanel panel = new GridBagPanel();
      panel.addConstrained(installedFolderRadio, 0, r, 1, 1, 0,
              new Insets(10, 10, 0, 0),
              17, 0.0, 0.0);
      panel.addConstrained(targetFolderField, 1, r, 1, 1, 2,
              new Insets(10, 5, 0, 0),
              17, 1.0, 0.0);
      panel.addConstrained(chooseTargetFolderButton, 2, r, 0, 1, 0, new Insets(10, 5, 0, 10), 17, 0.0, 0.0);
      r++;
      // The label and existingFolderRadio get the same first two placement arguments; setup shows
      // only one of them, making the label visible and hiding the radio for uninstall actions.
      panel.addConstrained(existingFolderLabel,
              0, r, 1, 1, 0,
              new Insets(5, 10, 0, 0),
              17, 0.0, 0.0);
      panel.addConstrained(existingFolderRadio,
              0, r, 1, 1, 0,
              new Insets(5, 10, 0, 0),
              17, 0.0, 0.0);
      panel.addConstrained(systemFolderField,
              1, r, 0, 1, 2,
              new Insets(5, 5, 0, 10),
              17, 1.0, 0.0);
      r++;
      DesignerLabel filterFilesLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.filterFiles"));
      panel.addConstrained(filterFilesLabel,
              0, r, 1, 1, 0,
              new Insets(5, 10, 32, 0),
              17, 0.0, 0.0);
      panel.addConstrained((Component)patternPane,
              1, r, 1, 1, 1,
              new Insets(5, 5, 0, 0),
              17, 1.0, 0.0);
      panel.addConstrained(configureFilterButton, 2, r, 0, 1, 0, new Insets(5, 5, 0, 10), 17, 0.0, 0.0);
      r++;
      panel.addConstrained(lineEndingsLabel,
              0, r, 1, 1, 0,
              new Insets(5, 10, 0, 0),
              17, 0.0, 0.0);
      panel.addConstrained(lineEndingsCombo, 1, r, 0, 1, 0, new Insets(5, 5, 0, 0), 17, 1.0, 0.0);
      super.panel.addConstrained(panel, 0, c, 0, 1, 2, new Insets(0, 0, 0, 0), 18, 1.0, 0.0);
      c++;
      super.panel.addConstrained(additionalTextLabel,
              0, c, 1, 1, 0,
              new Insets(5, 10, 0, 0),
              17, 0.0, 0.0);
      super.panel.addConstrained(prependRadio, 1, c, 1, 1, 0, new Insets(5, 5, 0, 0), 10, 0.3d, 0);
      super.panel.addConstrained(appendRadio, 2, c, 1, 1, 0, new Insets(5, 5, 0, 0), 10, 0.3d, 0);
      super.panel.addConstrained(noneRadio, 3, c, 0, 1, 0, new Insets(5, 5, 0, 10), 10, 0.3d, 0);
      c++;
      super.panel.addConstrained(additionalTextArea, 0, c, 0, 1, 1, new Insets(0, 10, 0, 10), 10, 1.0, 1);
      c++;
      super.panel.addConstrained(bottomPanel, 0, c, 0, 0, 2, new Insets(10, 10, 10, 10), 17, 1.0, 0.0);
   }
   
   /**
    * Every control reports to this object; focus loss on systemFolderField is handled separately
    * below.
    */
   private void addListeners() {
      lineEndingsCombo.addActionListener(this);
      installedFolderRadio.addActionListener(this);
      existingFolderRadio.addActionListener(this);
      targetFolderField.addTextValueListener(this);
      chooseTargetFolderButton.addActionListener(this);
      systemFolderField.addTextValueListener(this);
      // When the system path field loses focus, setup re-reads systemFilePath, so an emptied or
      // blank field goes back to the placeholder text in the hint color.
      systemFolderField.addFocusListener(new FocusAdapter() {
         public void focusLost(FocusEvent e) {
            ASpeedASCIIFileManipulator.this.setup();
         }
      });
      prependRadio.addActionListener(this);
      appendRadio.addActionListener(this);
      noneRadio.addActionListener(this);
      additionalTextArea.addTextValueListener(this);
      configureSearchReplaceButton.addActionListener(this);
      subIAVariablesBox.addActionListener(this);
      backupBox.addActionListener(this);
      configureFilterButton.addActionListener(this);
   }
   
   /**
    * Fired by boundTarget; re-running setup refreshes the target folder text from the target's
    * classpath and rebinds the listener.
    */
   public void targetChanged(TargetEvent e) {
      setup();
   }
   
   /**
    * Reads every setting from the action into the widgets. It may run many times for the same
    * action, from radio clicks, dialogs, focus loss and target events, so each step overwrites
    * widget state completely rather than adding to it.
    */
   public void setup() {
      fileManipulator = (SpeedASCIIFileManipulator) getAction();
      fileManipulator.setInstaller(getInstaller());
      // When the owning customizer is a TPreActions, the installed-folder choice is forced off and
      // its controls disabled. For an action found among the installer's uninstall actions, the
      // installed-folder controls are hidden and the label replaces the existing-folder radio.
      // Both cases set useInstalledFile to false through changeProperty.
      if (TaskCustomizer.getOwner(this) instanceof TPreActions) {
         changeProperty(super.object, "useInstalledFile", null, new Boolean(false));
         installedFolderRadio.setEnabled(false);
         chooseTargetFolderButton.setEnabled(false);
      } else if (getInstaller().getAllUninstallActions().contains(fileManipulator)) {
         existingFolderLabel.setVisible(true);
         existingFolderRadio.setVisible(false);
         installedFolderRadio.setVisible(false);
         targetFolderField.setVisible(false);
         chooseTargetFolderButton.setVisible(false);
         changeProperty(super.object, "useInstalledFile", null, new Boolean(false));
      }
      // Codes: 0 append, 1 prepend, 2 none, matching the values actionPerformed writes; with none
      // the text area is disabled but keeps its text. An unknown code only logs and leaves the
      // radios as they were.
      if (textOptionsGroup != null) {
         switch (fileManipulator.getTextOptions()) {
            case 0:
               appendRadio.setSelected(true);
               setAdditionalTextEnabled(true);
               break;
            case 1:
               prependRadio.setSelected(true);
               setAdditionalTextEnabled(true);
               break;
            case 2:
               noneRadio.setSelected(true);
               setAdditionalTextEnabled(false);
               break;
            default:
               System.err.println("ASpeedASCIIFileManipulator (ERROR): unrecognized text options directive");
               break;
         }
      }
      // Maps stored codes to combo labels: 0 Mac OS, 1 Unix, 2 DOS/Windows, 3 user platform. For
      // example, a stored 2 selects the DOS/Windows label, and choosing that label makes
      // actionPerformed write 2 back.
      switch (fileManipulator.getLineEndings()) {
         case 0:
            lineEndingsCombo.selectItem(IAResourceBundle.getValue("Designer.Customizer.macOS"));
            break;
         case 1:
            lineEndingsCombo.selectItem(IAResourceBundle.getValue("Designer.Customizer.unix"));
            break;
         case 2:
            lineEndingsCombo.selectItem(IAResourceBundle.getValue("Designer.Customizer.dosWin"));
            break;
         case 3:
            lineEndingsCombo.selectItem(IAResourceBundle.getValue("Designer.Customizer.userPlatform"));
            break;
         default:
            System.err.println("Could not interpret lineEnding integer: " + fileManipulator.getLineEndings());
            break;
      }
      additionalTextArea.setText(fileManipulator.getAdditionalText());
      String path = SpeedASCIIFileManipulator.DEFAULT_TARGET_PATH;
      if (fileManipulator != null) {
         if (fileManipulator.getTargetAction() != null) {
            path = fileManipulator.getTargetAction().getClasspath();
         }
      }
      targetFolderField.setText(path);
      // One flag drives both radios and the enabled state of both path fields and the chooser
      // button, so only one of the two path inputs is enabled at a time.
      boolean b = fileManipulator.getUseInstalledFile();
      installedFolderRadio.setSelected(b);
      existingFolderRadio.setSelected(!b);
      patternPane.setText(fileManipulator.getPatternMatcher().getDisplayText());
      targetFolderField.setEnabled(b);
      chooseTargetFolderButton.setEnabled(b);
      systemFolderField.setEnabled(!b);
      subIAVariablesBox.setSelected(fileManipulator.getSubstituteIAVariables());
      backupBox.setSelected(fileManipulator.getBackup());
      FileAction targetAction = fileManipulator.getTargetAction();
      // Because the old target is unregistered before the check below, a target with no classpath
      // leaves the panel bound to nothing.
      if (boundTarget != null) {
         boundTarget.removeTargetListener(this);
         boundTarget = null;
      }
      targetFolderField.setEditable(false);
      // A null, empty or all-blank classpath shows the "no target selected" text in the hint
      // color; only a real classpath binds the listener, so that later target changes reach
      // targetChanged.
      if (targetAction == null || targetAction.getClasspath() == null || targetAction.getClasspath().trim().equals("")) {
         targetFolderField.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
         targetFolderField.setForeground(DesignerColors.getHintColor());
      } else {
         boundTarget = targetAction;
         boundTarget.addTargetListener(this);
         targetFolderField.setText(targetAction.getClasspath());
         targetFolderField.setForeground(DesignerColors.getTextColor());
      }
      // A null or blank system path, such as "   ", trims to empty and shows the "no target folder
      // specified" text in the hint color; any other value is shown trimmed.
      String s = fileManipulator.getSystemFilePath();
      if (s == null) { s = ""; }
      s = s.trim();
      systemFolderField.setText(s.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noTargetFolderSpecified") : s);
      systemFolderField.setForeground(s.equals("") ? DesignerColors.getHintColor() : DesignerColors.getTextColor());
      patternPane.setEditable(false);
      patternPane.setBackground(Color.white);
      Vector v = fileManipulator.getSearchAndReplaceVector();
      // Ticked only for a non-null vector with at least one row; null and empty both leave it
      // clear.
      searchReplaceBox.setSelected((v != null) && (v.size() != 0));
      // Re-validating after the visibility and text changes above lets the layout pick up controls
      // that were shown or hidden.
      invalidate();
      validate();
      repaint();
   }
   
   /**
    * Each text source writes its own property; the two path fields also refresh the tree, while
    * the additional text does not.
    */
   public void textValueChanged(TextValueEvent e) {
      Component c = (Component) e.getSource();
      if (c == targetFolderField) {
         changeProperty(super.object, "installFilePath", null, targetFolderField.getText());
         refreshTree();
      } else if (c == systemFolderField) {
         changeProperty(super.object, "systemFilePath", null, systemFolderField.getText());
         // Typing replaces the hint color at once; the placeholder text itself only returns
         // through setup on focus loss.
         systemFolderField.setForeground(DesignerColors.getTextColor());
         refreshTree();
      } else if (c == additionalTextArea) {
         changeProperty(super.object, "additionalText", null, additionalTextArea.getText());
      }
   }
   
   public void actionPerformed(ActionEvent e) {
      Component c = (Component) e.getSource();
      // Both radios share one handler: the stored flag is taken from installedFolderRadio alone,
      // and setup then enables the matching path controls.
      if ((c == installedFolderRadio) || (c == existingFolderRadio)) {
         changeProperty(super.object, "useInstalledFile", null, new Boolean(installedFolderRadio.isSelected()));
         refreshTree();
         setup();
      } else if (c == chooseTargetFolderButton) {
         chooseTargetFolder();
      } else if (c == lineEndingsCombo) {
         // The selected label is compared with each localized string in turn; if none matches, the
         // default 0 (Mac OS) is written.
         int lineendings = 0;
         if (lineEndingsCombo.getSelectedText().equals(IAResourceBundle.getValue("Designer.Customizer.userPlatform"))) {
            lineendings = 3;
         } else if (lineEndingsCombo.getSelectedText().equals(IAResourceBundle.getValue("Designer.Customizer.macOS"))) {
            lineendings = 0;
         } else if (lineEndingsCombo.getSelectedText().equals(IAResourceBundle.getValue("Designer.Customizer.unix"))) {
            lineendings = 1;
         } else if (lineEndingsCombo.getSelectedText().equals(IAResourceBundle.getValue("Designer.Customizer.dosWin"))) {
            lineendings = 2;
         }
         changeProperty(super.object, "lineEndings", null, new Integer(lineendings));
      } else if (c == configureFilterButton) {
         configureFilter();
      } else if (c == prependRadio) {
         // Prepend writes 1 and append writes 0, the reverse of their on-screen order; both enable
         // the text area, while none writes 2 and disables it.
         setAdditionalTextEnabled(true);
         changeProperty(super.object, "textOptions", null, new Integer(1));
      } else if (c == appendRadio) {
         setAdditionalTextEnabled(true);
         changeProperty(super.object, "textOptions", null, new Integer(0));
      } else if (c == noneRadio) {
         setAdditionalTextEnabled(false);
         changeProperty(super.object, "textOptions", null, new Integer(2));
      } else if (c == configureSearchReplaceButton) {
         configureSearchReplace();
      } else if (c == subIAVariablesBox) {
         changeProperty(super.object, "substituteIAVariables", null, new Boolean(subIAVariablesBox.isSelected()));
      } else if (c == backupBox) {
         changeProperty(super.object, "backup", null, new Boolean(backupBox.isSelected()));
      }
   }
   
   private void chooseTargetFolder() {
      // Only InstallDirectory and GhostDirectory actions are offered in the chooser.
      ObjectFilter fileFilter = new ObjectFilter() {
         public boolean accept(Object o) {
            if (o instanceof InstallDirectory || o instanceof GhostDirectory) {
               return true;
            }
            return false;
         }
      };
      ActionChooserDialog df = new ActionChooserDialog(WindowUtil.getParentFrame(this), getInstaller(), fileFilter);
      df.setTitle(IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.chooseFolder"));
      df.setVisible(true);
      // The selection is read right after setVisible returns. A null result leaves targetAction
      // untouched, but setup and the tree repaint run either way. This change goes to getAction(),
      // not to super.object.
      FileAction targetFileAction = (FileAction) df.getSelectedObject();
      if (targetFileAction != null) {
         changeProperty(getAction(), "targetAction", null, targetFileAction);
      }
      setup();
      getTree2().repaint();
   }
   
   private void configureFilter() {
      filterEditor = new PatternFilterEditor(false, willModifyMessage, filesWillBeModifiedMessage, fileWontBeModifiedMessage);
      // The cast requires the action's matcher to be a SimplePatternMatcher. The editor is seeded
      // with the matcher's current patterns, and edits stay in the editor until OK.
      final SimplePatternMatcher matcher = (SimplePatternMatcher) fileManipulator.getPatternMatcher();
      filterEditor.setIncludePatterns(matcher.getIncludePatterns());
      filterEditor.setExcludePatterns(matcher.getExcludePatterns());
      ActionListener okAction = new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ASpeedASCIIFileManipulator.this.filterDialog.setVisible(false);
            // OK writes the patterns straight into the action's matcher, then calls changeProperty
            // with no property name to signal the change, and setup redraws the pattern summary.
            // Cancel only hides the dialog, so the matcher keeps its old patterns.
            matcher.setIncludePatterns(ASpeedASCIIFileManipulator.this.filterEditor.getIncludePatterns());
            matcher.setExcludePatterns(ASpeedASCIIFileManipulator.this.filterEditor.getExcludePatterns());
            ASpeedASCIIFileManipulator.this.changeProperty(ASpeedASCIIFileManipulator.this.getAction(), null, null, null);
            ASpeedASCIIFileManipulator.this.setup();
         }
      };
      ActionListener cancelAction = new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ASpeedASCIIFileManipulator.this.filterDialog.setVisible(false);
         }
      };
      filterDialog = PatternFilterEditor.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.filterFile"), filterEditor, okAction, cancelAction);
      // 550 by 400 pixels, centered on screen and then moved 100 pixels up from the centered
      // position.
      filterDialog.setSize(550, 400);
      WindowUtil.centerOnScreen(filterDialog);
      filterDialog.setLocation(filterDialog.getLocation().x, filterDialog.getLocation().y - 100);
      filterDialog.setBlocking(true);
      filterDialog.show();
   }
   
   private void configureSearchReplace() {
      // Each call builds a fresh table from the action's current rows.
      searchReplaceData = new PropertyTableEditor(SearchAndReplacePropertyData.class);
      searchReplaceData.setRows(fileManipulator.getSearchAndReplaceVector());
      ActionListener okAction = new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ASpeedASCIIFileManipulator.this.searchReplaceDialog.setVisible(false);
            // A null result from the table is stored as an empty Vector, so this handler never
            // writes null to the property; setup reads the stored rows back to set
            // searchReplaceBox.
            if (ASpeedASCIIFileManipulator.this.searchReplaceData.getRows() != null) {
               ASpeedASCIIFileManipulator.this.changeProperty(ASpeedASCIIFileManipulator.this.fileManipulator, "searchAndReplaceVector", null, ASpeedASCIIFileManipulator.this.searchReplaceData.getRows());
            } else {
               ASpeedASCIIFileManipulator.this.changeProperty(ASpeedASCIIFileManipulator.this.fileManipulator, "searchAndReplaceVector", null, new Vector());
            }
         }
      };
      ActionListener cancelAction = new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ASpeedASCIIFileManipulator.this.searchReplaceDialog.setVisible(false);
         }
      };
      searchReplaceDialog = PropertyTableEditor.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.ASpeedASCIIFileManipulator.searchReplaceStrings"), searchReplaceData, okAction, cancelAction);
      searchReplaceDialog.setVisible(true);
      // setup runs once setVisible returns, updating the check box from the stored rows.
      setup();
   }
   
   /**
    * Disabling also makes the area read-only and greys its text; the stored additionalText is not
    * cleared.
    */
   private void setAdditionalTextEnabled(boolean bool) {
      if (bool) {
         additionalTextArea.setEnabled(true);
         additionalTextArea.setEditable(true);
         additionalTextArea.setForeground(DesignerColors.getTextColor());
      } else {
         additionalTextArea.setEnabled(false);
         additionalTextArea.setEditable(false);
         additionalTextArea.setForeground(DesignerColors.getDisabledColor());
      }
   }
   
   public void addPropertyChangeListener(PropertyChangeListener propertychangelistener) {
      if (propertyChangeSupport != null)
         propertyChangeSupport.addPropertyChangeListener(propertychangelistener);
   }
   
   public void removePropertyChangeListener(PropertyChangeListener propertychangelistener) {
      if (propertyChangeSupport != null)
         propertyChangeSupport.removePropertyChangeListener(propertychangelistener);
   }
   
   public void propertyChange(PropertyChangeEvent e) {
   }
}
