/*
 * Provides the designer's editing panel for a license agreement action. It builds the title,
 * prompt, license source, default acceptance and checkbox controls, lays them out on the inherited
 * grid panel, and writes user edits back to the action through changeProperty. The constructor
 * must run createPanels, addTabs and updateTabState in that order, because layout and listener
 * registration both need the components to exist. setup and refreshFromAction copy the action's
 * stored values into the controls, while actionPerformed and handleFieldEvent carry edits the
 * other way. The acceptance radios, the force scroll checkbox and the open links checkbox are kept
 * consistent by updateForceScroll and updatePreviewLinks, and both of these run at the end of
 * every refresh.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.ImportantNoteAction;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.LicenseAgrAction;
import com.zerog.ia.installer.installpanels.ImportantNoteActionPanel;
import com.zerog.ia.installer.installpanels.LicenseAgrActionPanel;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ButtonGroup;

import unnamed.CheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerFileChooser;
import unnamed.DesignerFonts;
import unnamed.Features;
import unnamed.FieldEvent;
import unnamed.FieldListener;
import unnamed.GridBagDefaults;
import unnamed.GridBagPanel;
import unnamed.InputField;
import unnamed.NoteLabel;
import unnamed.PanelPreview;
import unnamed.PanelUtil;
import unnamed.PathUtil;
import unnamed.PlainPanel;
import unnamed.PushButton;
import unnamed.RadioButton;
import unnamed.TextLabel;
import unnamed.WindowUtil;

/**
 * Acts as both the ActionListener and the FieldListener for its own controls, so each handler
 * tells the controls apart by comparing the event source with the fields.
 */
public class ALicenseAgrAction extends InstallPanelActionDashboard implements ActionListener, FieldListener {
   public PushButton chooseFileButton;
   public PushButton previewButton;
   public RadioButton agreeRadio;
   public RadioButton disagreeRadio;
   public RadioButton existingFileRadio;
   public RadioButton pathRadio;
   public TextLabel titleLabel;
   public TextLabel promptLabel;
   public TextLabel licenseTextSourceLabel;
   public TextLabel defaultAcceptanceLabel;
   public ButtonGroup acceptanceGroup;
   public ButtonGroup sourceGroup;
   public InputField titleField;
   public InputField promptField;
   public InputField resourceField;
   public InputField existingFileField;
   public NoteLabel htmlSupportLabel;
   public CheckBox openLinksCheckBox;
   public CheckBox forceScrollCheckBox;
   /**
    * Holds the agree and disagree radios side by side. It is created in addTabs rather than
    * createPanels, and it is placed only when the dashboard name matches the license action's
    * display name.
    */
   public PlainPanel acceptancePanel;
   private PropertyChangeSupport propertyChangeSupport = null;

   /**
    * The name passed here decides, in addTabs and updateTabState, whether the default acceptance
    * controls are shown and wired. PanelUtil.initialize runs last, after every component is
    * already on the panel.
    */
   public ALicenseAgrAction(String name) {
      super(name);
      this.setFont(DesignerFonts.defaultFont);
      this.createPanels();
      this.addTabs();
      this.updateTabState();
      PanelUtil.initialize(this.panel);
   }

   /**
    * Passes the license action's display name, so the default acceptance section is included.
    */
   public ALicenseAgrAction() {
      this(LicenseAgrAction.DISPLAY_NAME);
   }

   /**
    * Only creates the controls and puts each radio pair in a ButtonGroup, so the two radios in a
    * pair exclude each other. Nothing is placed on the panel or given a listener here.
    */
   public void createPanels() {
      this.titleLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
      this.titleField = new InputField(35);
      this.promptLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
      this.promptField = new InputField(35);
      this.licenseTextSourceLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.licenseTextSource"));
      this.chooseFileButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.chooseFile"));
      this.previewButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.preview"));
      this.pathRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.path"));
      this.existingFileRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.existingFile"));
      this.sourceGroup = new ButtonGroup();
      this.sourceGroup.add(this.pathRadio);
      this.sourceGroup.add(this.existingFileRadio);
      // The resource path can change only through the file chooser, so this field is read-only;
      // refreshFromAction sets it read-only again on each refresh.
      this.resourceField = new InputField(30);
      this.resourceField.setEditable(false);
      this.existingFileField = new InputField(30);
      this.defaultAcceptanceLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.defaultAcceptanceForLicense"));
      this.htmlSupportLabel = new NoteLabel(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.panelSupportsHTMLandTXT"));
      this.acceptanceGroup = new ButtonGroup();
      // Both radios start unselected. setup later selects one of them from the action, and until
      // then updateForceScroll sees disagree as unselected.
      this.agreeRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.agree"), false);
      this.disagreeRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.disagree"), false);
      this.acceptanceGroup.add(this.agreeRadio);
      this.acceptanceGroup.add(this.disagreeRadio);
      this.openLinksCheckBox = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.openHTMLswingLinksInBrowser"));
      this.forceScrollCheckBox = new CheckBox(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.forceScroll"));
   }

   public void addTabs() {
      // The chooser and preview buttons share one grid cell, placed to the right of the resource
      // field.
      PlainPanel buttonPanel = new PlainPanel();
      buttonPanel.setLayout(new GridLayout(1, 2, 5, 0));
      buttonPanel.add(this.chooseFileButton);
      buttonPanel.add(this.previewButton);
      this.acceptancePanel = new PlainPanel();
      this.acceptancePanel.setLayout(new GridLayout(1, 2, 5, 0));
      this.acceptancePanel.add(this.agreeRadio);
      this.acceptancePanel.add(this.disagreeRadio);
      // row counts grid rows from the top; each new section increments it before placing its first
      // component.
      int row = 0;
      // the shared constraints are read, but every layout value is passed explicitly
      GridBagPanel layout = this.panel;
      Container component = this.titleLabel;
      GridBagConstraints constraints = GridBagDefaults.constraints;
      Insets insets = new Insets(10, 10, 0, 0);
      GridBagConstraints sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, 0, row, 1, 1, 0, insets, 17, 0.0, 0.0);
      layout = this.panel;
      component = this.titleField;
      constraints = GridBagDefaults.constraints;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(10, 5, 0, 10);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, 1, row, 0, 1, 2, insets, 17, 1.0, 0.0);
      ++row;
      layout = this.panel;
      component = this.promptLabel;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(5, 10, 0, 0);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, 0, row, 1, 1, 0, insets, 17, 0.0, 0.0);
      layout = this.panel;
      component = this.promptField;
      constraints = GridBagDefaults.constraints;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(5, 5, 0, 10);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, 1, row, 0, 1, 2, insets, 17, 1.0, 0.0);
      ++row;
      layout = this.panel;
      component = this.licenseTextSourceLabel;
      constraints = GridBagDefaults.constraints;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(10, 10, 0, 10);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, 0, row, 0, 1, 2, insets, 17, 1.0, 0.0);
      ++row;
      layout = this.panel;
      component = this.pathRadio;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(3, 30, 0, 0);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, 0, row, 1, 1, 0, insets, 17, 0.0, 0.0);
      layout = this.panel;
      component = this.resourceField;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(3, 5, 0, 0);
      sharedConstraints = GridBagDefaults.constraints;
      // The path radio, the read-only resource field and the button panel share one row.
      layout.place(component, 1, row, 1, 1, 2, insets, 17, 1.0, 0.0);
      layout = this.panel;
      constraints = GridBagDefaults.constraints;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(3, 5, 0, 10);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(buttonPanel, 2, row, 0, 1, 2, insets, 17, 0.0, 0.0);
      // The existing file row is placed only when this feature is enabled. The radio and the field
      // are still created and given listeners either way, so refreshFromAction updates them even
      // when they are not shown.
      if(Features.isEnabled(Features.EXISTING_FILE_SOURCE)) {
         ++row;
         layout = this.panel;
         component = this.existingFileRadio;
         constraints = GridBagDefaults.constraints;
         insets = new Insets(3, 30, 0, 0);
         sharedConstraints = GridBagDefaults.constraints;
         layout.place(component, 0, row, 1, 1, 0, insets, 17, 0.0, 0.0);
         layout = this.panel;
         component = this.existingFileField;
         constraints = GridBagDefaults.constraints;
         constraints = GridBagDefaults.constraints;
         insets = new Insets(3, 5, 0, 10);
         sharedConstraints = GridBagDefaults.constraints;
         layout.place(component, 1, row, 0, 1, 2, insets, 17, 1.0, 0.0);
      }

      ++row;
      layout = this.panel;
      component = this.htmlSupportLabel;
      constraints = GridBagDefaults.constraints;
      constraints = GridBagDefaults.constraints;
      // A top inset of -1 pulls the HTML note up against the source rows above it.
      insets = new Insets(-1, 5, 0, 0);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, 1, row, 0, 1, 2, insets, 17, 1.0, 0.0);
      ++row;
      layout = this.panel;
      component = this.openLinksCheckBox;
      constraints = GridBagDefaults.constraints;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(1, 30, 0, 10);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, 0, row, 0, 1, 2, insets, 17, 1.0, 0.0);
      ++row;
      // column and forceScrollIndent decide where the force scroll checkbox goes: by default it
      // sits at column 0 with a 30 pixel left inset, on a row of its own.
      int column = 0;
      byte forceScrollIndent = 30;
      // Only a dashboard whose name matches the license display name, ignoring case, gets the
      // default acceptance label and radios. The acceptance panel and the force scroll checkbox
      // then share a row, with the checkbox moved to column 1 and a left inset of 120.
      if(this.getName().equalsIgnoreCase(LicenseAgrAction.DISPLAY_NAME)) {
         layout = this.panel;
         component = this.defaultAcceptanceLabel;
         constraints = GridBagDefaults.constraints;
         constraints = GridBagDefaults.constraints;
         insets = new Insets(3, 10, 0, 10);
         sharedConstraints = GridBagDefaults.constraints;
         layout.place(component, column, row, 0, 1, 2, insets, 17, 0.0, 0.0);
         ++row;
         layout = this.panel;
         component = this.acceptancePanel;
         constraints = GridBagDefaults.constraints;
         constraints = GridBagDefaults.constraints;
         insets = new Insets(3, 30, 0, 10);
         sharedConstraints = GridBagDefaults.constraints;
         layout.place(component, column, row, 0, 1, 0, insets, 17, 1.0, 0.0);
         ++column;
         forceScrollIndent = 120;
      }

      layout = this.panel;
      component = this.forceScrollCheckBox;
      constraints = GridBagDefaults.constraints;
      constraints = GridBagDefaults.constraints;
      insets = new Insets(3, forceScrollIndent, 0, 0);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(component, column, row, 0, 1, 2, insets, 17, 1.0, 0.0);
      ++row;
      layout = this.panel;
      // An empty filler panel takes the last row. It is the only component placed with 1.0 as both
      // trailing arguments, so it takes the spare space below the controls.
      PlainPanel filler = new PlainPanel();
      constraints = GridBagDefaults.constraints;
      constraints = GridBagDefaults.constraints;
      sharedConstraints = GridBagDefaults.constraints;
      insets = new Insets(10, 0, 0, 0);
      sharedConstraints = GridBagDefaults.constraints;
      layout.place(filler, 0, row, 0, 0, 1, insets, 17, 1.0, 1.0);
   }

   /**
    * Registers listeners after layout. The agree and disagree radios get a listener only under the
    * same name test used in addTabs, so in any other dashboard clicking them changes nothing on
    * the action. The read-only resource field gets no listener.
    */
   public void updateTabState() {
      this.titleField.addFieldListener(this);
      this.promptField.addFieldListener(this);
      this.chooseFileButton.addActionListener(this);
      this.previewButton.addActionListener(this);
      this.openLinksCheckBox.addActionListener(this);
      this.forceScrollCheckBox.addActionListener(this);
      if(this.getName().equalsIgnoreCase(LicenseAgrAction.DISPLAY_NAME)) {
         this.agreeRadio.addActionListener(this);
         this.disagreeRadio.addActionListener(this);
      }

      this.pathRadio.addActionListener(this);
      this.existingFileRadio.addActionListener(this);
      this.existingFileField.addFieldListener(this);
   }

   public void handleFieldEvent(FieldEvent fieldEvent) {
      Component source = (Component)fieldEvent.getSource();
      if(source == this.titleField) {
         // refreshFromAction shows a hint-colored placeholder when the title is empty, so once the
         // user types, the normal text color is restored. refreshTree runs only for title edits,
         // not for prompt or path edits.
         this.changeProperty(this.installAction, "title", (Object)null, this.titleField.getText());
         this.titleField.setForeground(DesignerColors.textColor());
         this.refreshTree();
      } else if(source == this.promptField) {
         this.changeProperty(this.installAction, "stepPrompt", (Object)null, this.promptField.getText());
      } else if(source == this.existingFileField) {
         // This branch writes to getAction() rather than installAction. It then checks the typed
         // path's extension, so the open links checkbox follows what the user typed.
         this.changeProperty(this.getAction(), "existingFilePath", (Object)null, this.existingFileField.getText());
         this.existingFileField.setForeground(DesignerColors.textColor());
         this.updatePreviewLinks(this.existingFileField.getText());
      }

   }

   public void actionPerformed(ActionEvent event) {
      Component source = (Component)event.getSource();
      if(source == this.chooseFileButton) {
         DesignerFileChooser chooser = new DesignerFileChooser(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.selectLicense"), 0);
         // Both extension filters use the same label. The next line makes the second entry of
         // getChoosableFileFilters() the current filter, which relies on the chooser holding at
         // least two filters.
         chooser.addExtensionFilter(new String[]{".txt", ".html", ".htm"}, IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.commonLicenseFormants"));
         chooser.addExtensionFilter(new String[]{".lic"}, IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.commonLicenseFormants"));
         chooser.setFileFilter(chooser.getChoosableFileFilters()[1]);
         chooser.open(WindowUtil.findFrame(this));
         String fileName = chooser.getSelectedFileName();
         // A null or empty selected name leaves the action unchanged.
         if(fileName != null && !fileName.equals("")) {
            // The directory and the file name are stored as separate properties; refreshFromAction
            // joins them with File.separator for display.
            this.changeProperty(this.installAction, "resourcePath", (Object)null, chooser.getSelectedDirectory());
            this.changeProperty(this.installAction, "resourceName", (Object)null, fileName);
            this.refreshFromAction();
         }
      } else if(source == this.previewButton) {
         String previewTitle = null;
         ZGInstallPanelProxy previewPanel;
         // An ImportantNoteAction gets its own preview panel and title; any other action is
         // previewed as a license panel.
         if(this.installAction instanceof ImportantNoteAction) {
            previewPanel = new ImportantNoteActionPanel((ImportantNoteAction)this.installAction);
            previewTitle = IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.importantNotePreview");
         } else {
            previewPanel = new LicenseAgrActionPanel((LicenseAgrAction)this.installAction);
            previewTitle = IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.licensePreview");
         }

         // The display name and the label index are read through a LicenseAgrAction cast in both
         // branches, so installAction must be a LicenseAgrAction at this point.
         String displayName = AAMgr.getDisplayName(((LicenseAgrAction)this.installAction));
         PanelPreview.show(this, previewTitle, this.getInstaller().getInstallFrameConfigurator(), previewPanel.getPanel(), displayName, this.getInstaller().getOrderedInstallLabels(), ((LicenseAgrAction)this.installAction).getLabelIndex());
      } else if(source != this.agreeRadio && source != this.disagreeRadio) {
         if(source == this.openLinksCheckBox) {
            this.changeProperty(this.installAction, "openExternalLinks", (Object)null, new Boolean(this.openLinksCheckBox.isSelected()));
         } else if(source == this.forceScrollCheckBox) {
            this.updateForceScroll();
         } else if(source == this.pathRadio || source == this.existingFileRadio) {
            // sourceFileType is stored as 1 when the existing file radio is selected and as 0
            // otherwise. refreshFromAction then switches which controls are enabled.
            this.changeProperty(this.installAction, "sourceFileType", (Object)null, new Integer(this.existingFileRadio.isSelected()?1:0));
            this.refreshFromAction();
         }
      } else {
         // The stored default is simply whether agree is selected. updateForceScroll follows
         // because force scroll is allowed only while disagree is the default.
         this.changeProperty(this.installAction, "agreeWithLicenseByDefault", (Object)null, new Boolean(this.agreeRadio.isSelected()));
         this.updateForceScroll();
      }

   }

   /**
    * Enables force scroll only while disagree is selected, clears it otherwise, and writes the
    * result back as forceScroll on every call. Example: switching to agree while forceScroll is
    * true leaves the box disabled and unchecked and stores false; switching back to disagree
    * enables it again but leaves it unchecked.
    */
   private void updateForceScroll() {
      this.forceScrollCheckBox.setEnabled(this.disagreeRadio.isSelected());
      this.forceScrollCheckBox.setSelected(this.disagreeRadio.isSelected() && this.forceScrollCheckBox.isSelected());
      this.changeProperty(this.installAction, "forceScroll", (Object)null, new Boolean(this.forceScrollCheckBox.isSelected()));
   }

   /**
    * Selects one acceptance radio from the action before calling refreshFromAction. The refresh
    * ends in updateForceScroll, which reads disagreeRadio; in the reverse order, a first setup
    * would see neither radio selected and would store forceScroll as false.
    */
   public void setup() {
      super.setup();
      if(((LicenseAgrAction)this.installAction).getAgreeWithLicenseByDefault()) {
         this.agreeRadio.setSelected(true);
      } else {
         this.disagreeRadio.setSelected(true);
      }

      this.refreshFromAction();
   }

   /**
    * Copies the action into the controls. Any sourceFileType other than 1 counts as the resource
    * path choice: the resource field and both buttons are enabled, and the existing file field is
    * disabled.
    */
   public void refreshFromAction() {
      LicenseAgrAction action = (LicenseAgrAction)this.getAction();
      boolean usesExistingFile = action.getSourceFileType() == 1;
      this.pathRadio.setSelected(!usesExistingFile);
      this.resourceField.setEnabled(!usesExistingFile);
      this.resourceField.setEditable(false);
      this.chooseFileButton.setEnabled(!usesExistingFile);
      this.previewButton.setEnabled(!usesExistingFile);
      this.existingFileRadio.setSelected(usesExistingFile);
      this.existingFileField.setEnabled(usesExistingFile);
      String title = action.getTitle();
      // A null or blank title shows InstallPanelAction.DISPLAY_NAME in the hint color as a
      // placeholder; the action's title itself is not changed.
      if(title != null && !title.trim().equals("")) {
         this.titleField.setText(title);
         this.titleField.setForeground(DesignerColors.textColor());
      } else {
         this.titleField.setText(InstallPanelAction.DISPLAY_NAME);
         this.titleField.setForeground(DesignerColors.hintColor());
      }

      this.promptField.setText(action.getStepPrompt());
      String existingFilePath = action.getExistingFilePath();
      // When the stored value is null or blank, each path field falls back to a hint-colored
      // message instead of a path.
      if(existingFilePath != null && !"".equals(existingFilePath.trim())) {
         this.existingFileField.setText(PathUtil.toDisplayPath(existingFilePath));
         this.existingFileField.setForeground(DesignerColors.textColor());
      } else {
         this.existingFileField.setText(IAResourceBundle.getValue("Designer.Customizer.noPathSelected"));
         this.existingFileField.setForeground(DesignerColors.hintColor());
      }

      String resourceName = action.getResourceName();
      if(resourceName != null && !"".equals(resourceName.trim())) {
         // Example: a resource path of /docs and a name of eula.html become /docs/eula.html on a
         // system whose separator is /, and that string then goes through PathUtil.toDisplayPath.
         this.resourceField.setText(PathUtil.toDisplayPath(action.getResourcePath() + File.separator + resourceName));
         this.resourceField.setForeground(DesignerColors.textColor());
      } else {
         this.resourceField.setText(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.noLicenseAgreementFileSelected"));
         this.resourceField.setForeground(DesignerColors.hintColor());
      }

      // The open links state is decided by the raw stored value for the active source, not by the
      // text shown in the field.
      this.updatePreviewLinks(usesExistingFile?existingFilePath:resourceName);
   }

   /**
    * Reloads both checkboxes from the action, then lets updateForceScroll clear force scroll if
    * disagree is not selected. That call also writes forceScroll back to the action.
    */
   public void updatePreviewLinks(String fileName) {
      LicenseAgrAction action = (LicenseAgrAction)this.getAction();
      this.openLinksCheckBox.setSelected(action.getOpenExternalLinks());
      this.forceScrollCheckBox.setSelected(action.getForceScroll());
      this.updateForceScroll();
      // The open links checkbox is enabled only for names that end in .html or .htm after trimming
      // and lower-casing. For example, " EULA.HTM " enables it, "eula.txt" disables it, and a null
      // name disables it. Its checked state is kept even while it is disabled.
      if(fileName != null) {
         String normalized = fileName.toLowerCase().trim();
         this.openLinksCheckBox.setEnabled(normalized.endsWith(".html") || normalized.endsWith(".htm"));
      } else {
         this.openLinksCheckBox.setEnabled(false);
      }

   }
}
