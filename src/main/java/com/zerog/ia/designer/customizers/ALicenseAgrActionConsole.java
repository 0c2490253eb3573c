/*
 * Edits the console variant of a license agreement action in the designer. The constructor builds
 * the widgets, places them row by row on the inherited panel and registers this object for their
 * events. setup takes the action from getAction and fills the fields. Text edits, radio clicks and
 * file choices are written to the bean through setBeanProperty. After a radio click or a file
 * choice, updateFields reads the action again so the widgets match it.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallConsoleAction;
import com.zerog.ia.installer.actions.LicenseAgrActionConsole;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ButtonGroup;

import unnamed.DesignerButton;
import unnamed.DesignerColors;
import unnamed.DesignerFileChooser;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerNoteLabel;
import unnamed.DesignerPanel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.DesignerUtil;
import unnamed.FileUtil;
import unnamed.ValueChangeEvent;
import unnamed.ValueChangeListener;
import unnamed.WindowUtil;

/**
 * One handler serves the radio buttons and the choose button, and another serves the text fields;
 * each finds the widget by comparing the event source with the fields.
 */
public class ALicenseAgrActionConsole extends ActionDashboard
    implements ActionListener, ValueChangeListener
{
    public DesignerButton chooseButton;
    public DesignerLabel titleLabel;
    public DesignerLabel promptLabel;
    public DesignerLabel licenseSourceLabel;
    public DesignerRadioButton installedFileRadio;
    public DesignerRadioButton existingFileRadio;
    public DesignerTextField titleField;
    public DesignerTextField stepPromptField;
    public DesignerTextField installedFileField;
    public DesignerTextField existingFileField;
    public DesignerNoteLabel supportsHtmlCheckBox;
    private PropertyChangeSupport propertyChangeSupport = null;
    private ButtonGroup radioGroup;
    /**
     * Cached cast of getAction(), assigned again in both setup and updateFields so it follows the
     * current action.
     */
    private LicenseAgrActionConsole action;
    
    public ALicenseAgrActionConsole() {
        this(LicenseAgrActionConsole.DISPLAY_NAME);
    }
    
    /**
     * The order matters: layout and listener registration use the widgets that createComponents
     * assigns, so calling them first would fail on null fields.
     */
    public ALicenseAgrActionConsole(final String name) {
        super(name);
        this.setFont(DesignerFonts.standardFont);
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
        DesignerUtil.initPanel(super.panel);
    }
    
    public void createComponents() {
        this.titleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        this.titleField = new DesignerTextField(35);
        this.promptLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
        this.stepPromptField = new DesignerTextField(35);
        this.licenseSourceLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.licenseTextSource"));
        this.chooseButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.chooseFile"));
        this.installedFileRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.installedFile"));
        this.existingFileRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.existingFile"));
        this.supportsHtmlCheckBox = new DesignerNoteLabel(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.consoleSupportsHTMLandTXT"));
        this.installedFileField = new DesignerTextField();
        this.existingFileField = new DesignerTextField();
        // The installed-file path is set only through the chooser, so users cannot type into this
        // field.
        this.installedFileField.setEditable(false);
        // Grouping the radios keeps them mutually exclusive, so exactly one license source appears
        // chosen once a selection is made.
        this.radioGroup = new ButtonGroup();
        this.radioGroup.add(this.installedFileRadio);
        this.radioGroup.add(this.existingFileRadio);
    }
    
    public void layoutComponents() {
        // The wrapper panel holds the choose button so it takes a single cell beside the
        // installed-file field.
        final DesignerPanel comp = new DesignerPanel();
        comp.setLayout(new GridLayout(1, 2, 5, 0));
        comp.add(this.chooseButton);
        // n is the current row, advanced after each row: title, prompt, source label, installed
        // file, existing file, format note, then an empty trailing panel.
        int n = 0;
        super.panel.addComponent(this.titleLabel, 0, n, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.titleField, 1, n, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0, 0.0);
        ++n;
        super.panel.addComponent(this.promptLabel, 0, n, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.stepPromptField, 1, n, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        ++n;
        super.panel.addComponent(this.licenseSourceLabel, 0, n, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0, 0.0);
        ++n;
        super.panel.addComponent(this.installedFileRadio, 0, n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.installedFileField, 1, n, 1, 1, 2, new Insets(3, 5, 0, 0), 17, 1.0, 0.0);
        super.panel.addComponent(comp, 2, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 0.0, 0.0);
        ++n;
        super.panel.addComponent(this.existingFileRadio, 0, n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.existingFileField, 1, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        ++n;
        super.panel.addComponent(this.supportsHtmlCheckBox, 1, n, 0, 1, 2, new Insets(-1, 5, 0, 0), 17, 1.0, 0.0);
        ++n;
        super.panel.addComponent(new DesignerPanel(), 0, n, 0, 0, 1, new Insets(10, 0, 0, 0), 17, 1.0, 1.0);
    }
    
    public void addListeners() {
        this.installedFileRadio.addActionListener(this);
        this.existingFileRadio.addActionListener(this);
        this.installedFileField.addValueChangeListener(this);
        this.existingFileField.addValueChangeListener(this);
        this.titleField.addValueChangeListener(this);
        this.stepPromptField.addValueChangeListener(this);
        this.chooseButton.addActionListener(this);
    }
    
    @Override
    public void setup() {
        // The step prompt is filled only here, because updateFields leaves stepPromptField alone;
        // later refreshes after radio or chooser events do not overwrite a prompt being edited.
        this.action = (LicenseAgrActionConsole)this.getAction();
        this.stepPromptField.setText(this.action.getStepPrompt());
        this.updateFields();
    }
    
    private void updateFields() {
        this.action = (LicenseAgrActionConsole)this.getAction();
        final int agreementFileType = this.action.getAgreementFileType();
        final LicenseAgrActionConsole currentAction = this.action;
        // Only type 1 selects the existing-file mode; 0 or any other value shows the
        // installed-file mode. The field, and for installed mode the choose button, of the
        // unselected mode are disabled.
        final boolean existingFileSelected = agreementFileType == 1;
        this.installedFileRadio.setSelected(!existingFileSelected);
        this.installedFileField.setEnabled(!existingFileSelected);
        // Set again on each refresh so the installed-file field stays read-only.
        this.installedFileField.setEditable(false);
        this.chooseButton.setEnabled(!existingFileSelected);
        this.existingFileRadio.setSelected(existingFileSelected);
        this.existingFileField.setEnabled(existingFileSelected);
        final String title = this.action.getTitle();
        // A null, empty or whitespace-only title shows DEFAULT_TITLE in placeholder colour; a real
        // title uses the normal text colour.
        if (title == null || title.trim().equals("")) {
            this.titleField.setText(InstallConsoleAction.DEFAULT_TITLE);
            this.titleField.setForeground(DesignerColors.getPlaceholderColor());
        }
        else {
            this.titleField.setText(title);
            this.titleField.setForeground(DesignerColors.getTextColor());
        }
        final String resourceName = this.action.getResourceName();
        // A blank resource name shows the "no file selected" message in placeholder colour instead
        // of a path.
        if (resourceName == null || "".equals(resourceName.trim())) {
            this.installedFileField.setText(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.noLicenseAgreementFileSelected"));
            this.installedFileField.setForeground(DesignerColors.getPlaceholderColor());
        }
        else {
            // The shown path is resourcePath, the platform separator and resourceName, normalised.
            // For example, "/lic" and "a.txt" give "/lic/a.txt" on Unix. A null path becomes the
            // text "null" through String.valueOf.
            this.installedFileField.setText(FileUtil.normalizePath(String.valueOf(String.valueOf(this.action.getResourcePath())) + File.separator + resourceName));
            this.installedFileField.setForeground(DesignerColors.getTextColor());
        }
        final String existingFilePath = this.action.getExistingFilePath();
        // The existing-file path is shown only when it is non-blank; otherwise the same "no file
        // selected" message used for the installed file appears.
        if (existingFilePath != null && !"".equals(existingFilePath.trim())) {
            this.existingFileField.setText(existingFilePath);
            this.existingFileField.setForeground(DesignerColors.getTextColor());
        }
        else {
            this.existingFileField.setText(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.noLicenseAgreementFileSelected"));
            this.existingFileField.setForeground(DesignerColors.getPlaceholderColor());
        }
    }
    
    @Override
    public void onValueChanged(final ValueChangeEvent event) {
        // The cast holds because every registered source is a Swing component.
        final Component component = (Component)event.getSource();
        if (component == this.titleField) {
            // Only the title edit also switches the field back to the normal text colour and calls
            // refreshTree.
            this.setBeanProperty(super.bean, "title", null, this.titleField.getText());
            this.titleField.setForeground(DesignerColors.getTextColor());
            this.refreshTree();
        }
        else if (component == this.stepPromptField) {
            this.setBeanProperty(super.bean, "stepPrompt", null, this.stepPromptField.getText());
        }
        else if (component == this.existingFileField) {
            this.setBeanProperty(super.bean, "existingFilePath", null, this.existingFileField.getText());
        }
        else if (component == this.installedFileField) {
            this.setBeanProperty(super.bean, "installedFilePath", null, this.installedFileField.getText());
        }
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        final Component component = (Component)actionEvent.getSource();
        if (component == this.chooseButton) {
            // The chooser offers two filters. The one at index 1 of the choosable list becomes the
            // initial filter.
            final DesignerFileChooser chooser = new DesignerFileChooser(IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.selectLicense"), 0);
            chooser.addFilter(new String[] { ".txt", ".html", ".htm" }, IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.commonLicenseFormants"));
            chooser.addFilter(new String[] { ".lic" }, IAResourceBundle.getValue("Designer.Customizer.ALicenseAgrAction.commonLicenseFormants"));
            chooser.setFileFilter(chooser.getChoosableFileFilters()[1]);
            chooser.showDialog(WindowUtil.getParentFrame(this));
            final String fileName = chooser.getSelectedFileName();
            // A null or empty file name means nothing was chosen, so the bean and the fields stay
            // unchanged.
            if (fileName != null && !fileName.equals("")) {
                // The directory and the name are stored as separate properties; updateFields then
                // rebuilds the displayed path from them.
                this.setBeanProperty(super.bean, "resourcePath", null, chooser.getSelectedDirectory());
                this.setBeanProperty(super.bean, "resourceName", null, fileName);
                this.updateFields();
            }
        }
        else if (component == this.existingFileRadio || component == this.installedFileRadio) {
            // Both radios take this path. The type comes from the existing-file radio after the
            // click: 1 if it is selected, otherwise 0. updateFields then resets the enabled states
            // to match.
            this.setBeanProperty(super.bean, "agreementFileType", null, new Integer(this.existingFileRadio.isSelected() ? 1 : 0));
            this.updateFields();
        }
    }
}
