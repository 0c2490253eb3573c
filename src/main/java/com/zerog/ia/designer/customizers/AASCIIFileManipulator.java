/*
 * Provides the designer panel for editing an ASCIIFileManipulator action: which file it works on
 * (a file placed by another install action, an existing path on the target system, or a new file),
 * the line-ending conversion, extra text to prepend or append, search-and-replace pairs, variable
 * substitution and backup. The constructor builds, lays out and wires the widgets but loads no
 * data. setup() reads the edited action into the widgets. The event handlers write each change
 * back through setPropertyValue and often call setup() again so dependent widgets are re-enabled.
 * The manipulator field is filled only by setup(), so setup() must run before the Configure button
 * or the OK listener uses it.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.actions.ASCIIFileManipulator;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.ExecFile;
import com.zerog.ia.installer.actions.ExpandFile;
import com.zerog.ia.installer.actions.InstallDirCont;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallNTService;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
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
import unnamed.ComponentStyler;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerComboBox;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextArea;
import unnamed.DesignerTextField;
import unnamed.FieldCommitEvent;
import unnamed.FieldCommitListener;
import unnamed.GridBagDefaults;
import unnamed.GridBagPanel;
import unnamed.ObjectFilter;
import unnamed.PropertyTableDialog;
import unnamed.PropertyTablePanel;
import unnamed.TargetEvent;
import unnamed.TargetListener;
import unnamed.WindowUtil;

/**
 * Acts as listener for its own widgets' action events, for text-field commits, and for target
 * changes on the FileAction it is currently attached to.
 */
public class AASCIIFileManipulator extends ActionDashboard implements ActionListener, FieldCommitListener, TargetListener {
    private DesignerCheckBox substituteIAVariablesCheckBox;
    private DesignerCheckBox backupCheckBox;
    private DesignerCheckBox searchReplaceCheckBox;
    private DesignerTextArea additionalText;
    private DesignerTextField installFilePath, systemFilePath, newFilePath;
    private DesignerLabel lineEndingLabel, additionalTextLabel, searchReplaceLabel;
    private DesignerButton chooseTargetButton, configureButton;
    private DesignerRadioButton installedFileRadio, existingFileRadio, newFileRadio;
    private DesignerRadioButton prependRadio, appendRadio, noneRadio;
    private ButtonGroup fileTargetGroup, textOptionsGroup;
    private PropertyTablePanel searchReplacePanel = null;
    private PropertyTableDialog searchReplaceDialog = null;
    private DesignerComboBox lineEndingComboBox = null;
    /**
     * The file action this panel is registered on as a TargetListener; setup() detaches the old
     * one before attaching a new one, so at most one registration exists at a time.
     */
    public FileAction targetAction = null;
    private PropertyChangeSupport propertyChangeSupport = null;
    /**
     * Cached by setup() from getCustomizedAction(); it stays null until setup() has run.
     */
    private ASCIIFileManipulator manipulator;
    /**
     * Filled lazily by showSearchReplaceDialog() on first use and then reused for every later
     * dialog.
     */
    public static Class searchAndReplaceDataClass;

    /**
     * Widgets must exist before layoutComponents() places them and before addListeners() wires
     * them, and styling is applied last so it reaches every component already added to the panel.
     */
    public AASCIIFileManipulator() {
        super(ASCIIFileManipulator.DISPLAY_NAME);
        setFont(DesignerFonts.defaultFont);
        initComponents();
        layoutComponents();
        addListeners();
        ComponentStyler.applyStyle(super.panel);
    }

    private void initComponents() {
        installedFileRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.installedFile"), false);
        existingFileRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.existingFile"), false);
        newFileRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.newFile"), false);
        fileTargetGroup = new ButtonGroup();
        fileTargetGroup.add(installedFileRadio);
        fileTargetGroup.add(existingFileRadio);
        fileTargetGroup.add(newFileRadio);
        installFilePath = new DesignerTextField();
        // The installed-file path is not typed by hand; it shows the classpath of the action
        // picked with the Choose Target button.
        installFilePath.setEditable(false);
        chooseTargetButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));
        systemFilePath = new DesignerTextField();
        newFilePath = new DesignerTextField();
        lineEndingLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulator.changeLineEndingTo"));
        lineEndingComboBox = new DesignerComboBox();
        // Items are added in the order user platform, Mac OS, Unix, DOS/Windows, which differs
        // from the stored lineEndingsType codes. Selection is therefore matched by display string,
        // never by index: for example, code 1 (Unix) selects the item at index 2.
        lineEndingComboBox.addItem(IAResourceBundle.getValue("Designer.Customizer.userPlatform"));
        lineEndingComboBox.addItem(IAResourceBundle.getValue("Designer.Customizer.macOS"));
        lineEndingComboBox.addItem(IAResourceBundle.getValue("Designer.Customizer.unix"));
        lineEndingComboBox.addItem(IAResourceBundle.getValue("Designer.Customizer.dosWin"));
        lineEndingComboBox.setSelectedIndex(0);
        additionalTextLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.additionalText"));
        prependRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.prepend"), false);
        appendRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.append"), false);
        noneRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.none"), false);
        textOptionsGroup = new ButtonGroup();
        textOptionsGroup.add(prependRadio);
        textOptionsGroup.add(appendRadio);
        textOptionsGroup.add(noneRadio);
        additionalText = new DesignerTextArea("");
        searchReplaceCheckBox = new DesignerCheckBox();
        // Disabled so the user cannot toggle it; setup() ticks it only when the action already
        // holds search-and-replace entries.
        searchReplaceCheckBox.setEnabled(false);
        searchReplaceLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulator.searchReplaceStrings"));
        configureButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.configure"));
        substituteIAVariablesCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulator.subIAVariablesInFile"));
        backupCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulator.createBackup"));
    }

    private void layoutComponents() {
        // Three nested panels are built bottom up: a search/replace row, an options row that
        // contains it, and a target panel with one row per target choice plus the line-ending row.
        GridBagPanel searchReplaceRow = new GridBagPanel();

        searchReplaceRow.addComponent(this.searchReplaceCheckBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        searchReplaceRow.addComponent(this.searchReplaceLabel, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        Component configureComponent = this.configureButton;
        GridBagConstraints constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        Insets insets = new Insets(0, 5, 0, 0);
        constraints = GridBagDefaults.constraints;
        searchReplaceRow.addComponent(configureComponent, 2, 0, 1, 0, 0, insets, 17, 1.0D, 0.0D);

        GridBagPanel optionsRow = new GridBagPanel();

        optionsRow.addComponent(this.substituteIAVariablesCheckBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        optionsRow.addComponent(this.backupCheckBox, 1, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(0, 10, 0, 0);
        constraints = GridBagDefaults.constraints;
        optionsRow.addComponent(searchReplaceRow, 2, 0, 1, 0, 2, insets, 17, 1.0D, 0.0D);

        // j counts the rows of the main panel and i the rows of the target panel; each is
        // incremented after a row is complete.
        int j = 0;
        int i = 0;

        GridBagPanel targetPanel = new GridBagPanel();

        targetPanel.addComponent(this.installedFileRadio, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
        constraints = GridBagDefaults.constraints;
        insets = new Insets(10, 5, 0, 0);
        constraints = GridBagDefaults.constraints;
        targetPanel.addComponent(this.installFilePath, 1, i, 1, 1, 2, insets, 17, 1.0D, 0.0D);
        Component chooseComponent =
                this.chooseTargetButton;
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(10, 5, 0, 10);
        constraints = GridBagDefaults.constraints;

        targetPanel.addComponent(chooseComponent, 2, i, 0, 1, 0, insets, 13, 0.0D, 0.0D);
        i++;
        targetPanel.addComponent(this.existingFileRadio, 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(5, 5, 0, 10);
        constraints = GridBagDefaults.constraints;
        targetPanel.addComponent(this.systemFilePath, 1, i, 0, 1, 2, insets, 17, 1.0D, 0.0D);
        i++;
        targetPanel.addComponent(this.newFileRadio, 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(5, 5, 0, 10);
        constraints = GridBagDefaults.constraints;
        targetPanel.addComponent(this.newFilePath, 1, i, 0, 1, 2, insets, 17, 1.0D, 0.0D);
        i++;
        targetPanel.addComponent(this.lineEndingLabel, 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(5, 5, 0, 10);
        constraints = GridBagDefaults.constraints;
        targetPanel.addComponent(this.lineEndingComboBox, 1, i, 0, 1, 0, insets, 17, 1.0D, 0.0D);
        // The whole target panel occupies the first row of the main panel, followed by the
        // additional-text label with its three radios, the text area itself, and finally the
        // options row.
        super.panel.addComponent(targetPanel, 0, j, 0, 1, 2, new Insets(0, 0, 0, 0), 11, 1.0D, 0.0D);
        j++;

        super.panel.addComponent(this.additionalTextLabel, 0, j, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        super.panel.addComponent(this.prependRadio, 1, j, 1, 1, 0, new Insets(5, 5, 0, 0), 10, 0.3D, 0.0D);
        super.panel.addComponent(this.appendRadio, 2, j, 1, 1, 0, new Insets(5, 5, 0, 0), 10, 0.3D, 0.0D);
        super.panel.addComponent(this.noneRadio, 3, j, 0, 1, 0, new Insets(5, 5, 0, 10), 10, 0.3D, 0.0D);
        j++;
        super.panel.addComponent(this.additionalText, 0, j, 0, 1, 1, new Insets(0, 10, 0, 10), 10, 1.0D, 1.0D);
        j++;
        super.panel.addComponent(optionsRow, 0, j, 0, 0, 2, new Insets(10, 10, 10, 10), 17, 1.0D, 0.0D);
    }

    private void addListeners() {
        lineEndingComboBox.addActionListener(this);
        installedFileRadio.addActionListener(this);
        existingFileRadio.addActionListener(this);
        newFileRadio.addActionListener(this);
        installFilePath.addCommitListener(this);
        chooseTargetButton.addActionListener(this);
        systemFilePath.addCommitListener(this);
        // Losing focus without a commit re-runs setup(), which rewrites the field from the stored
        // value, so an uncommitted edit is discarded and an emptied field shows its hint text
        // again.
        systemFilePath.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent event) {
                AASCIIFileManipulator.this.setup();
            }
        });
        newFilePath.addCommitListener(this);
        // Same focus-loss handling as for the system path: the stored new-file path, or its hint,
        // is redisplayed.
        newFilePath.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent event) {
                AASCIIFileManipulator.this.setup();
            }
        });
        prependRadio.addActionListener(this);
        appendRadio.addActionListener(this);
        noneRadio.addActionListener(this);
        additionalText.addCommitListener(this);
        configureButton.addActionListener(this);
        substituteIAVariablesCheckBox.addActionListener(this);
        backupCheckBox.addActionListener(this);
    }

    /**
     * Fired by the FileAction attached in setup(); re-running setup() refreshes the displayed
     * classpath after that action changes.
     */
    public void targetChanged(TargetEvent event) {
        setup();
    }

    public void setup() {
        // The customized action must be an ASCIIFileManipulator, or this cast fails.
        this.manipulator = (ASCIIFileManipulator)getCustomizedAction();
        // Inside the pre-install actions no file has been installed yet. A stored type 0
        // (installed file) is rewritten to 1 (existing file), and the installed-file radio and
        // chooser are disabled.
        if (TaskCustomizer.findParentCustomizer(this) instanceof TPreActions) {
            if (this.manipulator.getFileTargetType() == 0)
                setPropertyValue(super.editedObject, "fileTargetType", null, new Integer(1));
            this.installedFileRadio.setEnabled(false);
            this.chooseTargetButton.setEnabled(false);
        } else if (getInstaller().getAllUninstallActions().contains(this.manipulator)) {
            this.installedFileRadio.setVisible(false);
            this.installFilePath.setVisible(false);
            this.chooseTargetButton.setVisible(false);
        }
        // File target type: 0 = installed file, 1 = existing file, 2 = new file
        boolean isInstalledFile = (this.manipulator.getFileTargetType() == 0) ? true : false;
        boolean isExistingFile = (this.manipulator.getFileTargetType() == 1) ? true : false;
        boolean isNewFile = (this.manipulator.getFileTargetType() == 2) ? true : false;
        this.installedFileRadio.setSelected(isInstalledFile);
        this.existingFileRadio.setSelected(isExistingFile);
        this.newFileRadio.setSelected(isNewFile);
        // Text options type: 0 = append, 1 = prepend, 2 = none
        int i = this.manipulator.getTextOptionsType();
        // A new file has no content to append to, so prepend (code 1) is forced. For example, a
        // stored code 0 with target type 2 is written back as 1 and the prepend radio is selected.
        if (this.textOptionsGroup == null || isNewFile) {
            if (i != 1)
                setPropertyValue(super.editedObject, "textOptionsType", null, new Integer(1));
            this.prependRadio.setSelected(true);
            setAdditionalTextEnabled(true);
        } else {
            // Only the none option (code 2) disables the text area; an unknown code leaves the
            // radios as they were and logs to stderr.
            switch (i) {
                case 1:
                    this.prependRadio.setSelected(true);
                    setAdditionalTextEnabled(true);
                    break;
                case 0:
                    this.appendRadio.setSelected(true);
                    setAdditionalTextEnabled(true);
                    break;
                case 2:
                    this.noneRadio.setSelected(true);
                    setAdditionalTextEnabled(false);
                    break;
                default:
                    System.err.println("AASCIIFileManipulator (ERROR): unrecognized text options directive");
                    break;
            }
        }
        // Maps the stored code to the matching display string. An unknown code leaves the current
        // selection and logs to stderr.
        switch (this.manipulator.getLineEndingsType()) {
            case 0:
                this.lineEndingComboBox.setSelectedString(IAResourceBundle.getValue("Designer.Customizer.macOS"));
                break;
            case 1:
                this.lineEndingComboBox.setSelectedString(IAResourceBundle.getValue("Designer.Customizer.unix"));
                break;
            case 2:
                this.lineEndingComboBox.setSelectedString(IAResourceBundle.getValue("Designer.Customizer.dosWin"));
                break;
            case 3:
                this.lineEndingComboBox.setSelectedString(IAResourceBundle.getValue("Designer.Customizer.userPlatform"));
                break;
            default:
                System.err.println("Could not interpret lineEnding integer: " + this.manipulator
                        .getLineEndingsType());
                break;
        }

        // For a new file only prepend remains usable, and the substitution, backup and
        // search/replace controls below are disabled as well.
        this.appendRadio.setEnabled(!isNewFile);
        this.noneRadio.setEnabled(!isNewFile);
        this.additionalText.setText(this.manipulator.getAdditionalText());
        this.installFilePath.setEnabled(isInstalledFile);
        this.chooseTargetButton.setEnabled(isInstalledFile);
        this.systemFilePath.setEnabled(isExistingFile);
        this.newFilePath.setEnabled(isNewFile);
        this.substituteIAVariablesCheckBox.setSelected(this.manipulator.getSubstituteIAVariables());
        this.backupCheckBox.setSelected(this.manipulator.getBackup());
        this.substituteIAVariablesCheckBox.setEnabled(!isNewFile);
        this.backupCheckBox.setEnabled(!isNewFile);
        this.configureButton.setEnabled(!isNewFile);
        this.searchReplaceLabel.setEnabled(!isNewFile);
        // Ticked only when the vector holds at least one entry and the target is not a new file;
        // an empty vector or a new-file target leaves it unticked.
        this.searchReplaceCheckBox.setSelected((this.manipulator.getSearchAndReplaceVector().size() > 0 && !isNewFile));
        FileAction fileAction = this.manipulator.getTargetAction();
        // Detaching first keeps repeated setup() calls from stacking listener registrations on the
        // same or a previous target action.
        if (this.targetAction != null) {
            this.targetAction.removeTargetListener(this);
            this.targetAction = null;
        }
        this.installFilePath.setEditable(false);
        // A target counts as chosen only if it has a non-blank destination name. Then its
        // classpath is shown in normal colour and the panel listens for its changes; otherwise the
        // hint text is shown in hint colour.
        if (fileAction != null && fileAction.getDestinationName() != null && !fileAction.getDestinationName().trim().equals("")) {
            this.targetAction = fileAction;
            this.targetAction.addTargetListener(this);
            this.installFilePath.setText(fileAction.getClasspath());
            this.installFilePath.setForeground(DesignerColors.getTextColor());
        } else {
            this.installFilePath.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
            this.installFilePath.setForeground(DesignerColors.getHintTextColor());
        }
        // A null or blank stored path is shown as hint text; a non-blank one is shown trimmed.
        String systemPath = this.manipulator.getSystemFilePath();
        if (systemPath == null)
            systemPath = "";
        systemPath = systemPath.trim();
        this.systemFilePath.setText(systemPath.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noTargetFileSpecified") : systemPath);
        this.systemFilePath.setForeground(systemPath.equals("") ? DesignerColors.getHintTextColor() : DesignerColors.getTextColor());
        String newPath = this.manipulator.getNewFilePath();
        // With no stored new-file path, a default is built from the destination action when it is
        // a FileAction. Its classpath gets the literal suffix "$/$" (for example "X" becomes
        // "X$/$"), and the result is stored straight into the action.
        if ((newPath == null || newPath.trim().equals(""))) {
            InstallPiece installPiece = this.manipulator.getDestinationAction();
            if (installPiece instanceof FileAction) {
                FileAction destinationFile = (FileAction)installPiece;
                if (destinationFile != null) {
                    newPath = destinationFile.getClasspath() + "$/$";
                    this.manipulator.setNewFilePath(newPath);
                } else {
                    newPath = "";
                }
            }
        }
        // newPath may still be null here if it was null and the destination action is not a
        // FileAction; it is then treated as blank.
        if (newPath == null)
            newPath = "";
        // The field shows the hint only when the path is empty after the steps above.
        this.newFilePath.setText(newPath.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noDestinationFileSpecified") : newPath);
        this.newFilePath.setForeground(newPath.equals("") ? DesignerColors.getHintTextColor() : DesignerColors.getTextColor());
    }

    /**
     * Each committed field is written to the property of the same purpose. The two path fields
     * also switch from hint colour back to normal text colour, because the user has typed over the
     * hint.
     */
    public void commitFieldValue(FieldCommitEvent event) {
        Component component = (Component)event.getSource();
        if (component == this.installFilePath) {
            setPropertyValue(super.editedObject, "installFilePath", null, this.installFilePath.getText());
            refreshTree();
        } else if (component == this.systemFilePath) {
            setPropertyValue(super.editedObject, "systemFilePath", null, this.systemFilePath.getText());
            this.systemFilePath.setForeground(DesignerColors.getTextColor());
            refreshTree();
        } else if (component == this.newFilePath) {
            setPropertyValue(super.editedObject, "newFilePath", null, this.newFilePath.getText());
            this.newFilePath.setForeground(DesignerColors.getTextColor());
            refreshTree();
        } else if (component == this.additionalText) {
            // Committing the additional text does not refresh the tree, unlike the path fields.
            setPropertyValue(super.editedObject, "additionalText", null, this.additionalText.getText());
        }
    }

    /**
     * Routes each widget event by comparing its source with the known components; sources not
     * listed here are ignored.
     */
    public void actionPerformed(ActionEvent event) {
        Component component = (Component)event.getSource();
        if (component == this.installedFileRadio || component == this.existingFileRadio || component == this.newFileRadio) {


            // The target type is derived from whichever radio is now selected: installed is 0,
            // existing is 1, and anything else is 2 (new file).
            byte type = 0;
            if (this.installedFileRadio.isSelected()) {
                type = 0;
            } else if (this.existingFileRadio.isSelected()) {
                type = 1;
            } else {
                type = 2;
            }
            setPropertyValue(super.editedObject, "fileTargetType", null, new Integer(type));
            refreshTree();
            // setup() follows the write so the enabled states and forced options for the new
            // target type are applied at once.
            setup();



        } else if (component == this.chooseTargetButton) {


            chooseTargetAction();

        } else if (component == this.lineEndingComboBox) {


            // Line endings type: 0 = Mac OS, 1 = Unix, 2 = DOS/Windows, 3 = user's platform
            byte type = 0;
            // The selected string is compared with each resource string. If none matches, the type
            // stays 0 and Mac OS is stored.
            if (this.lineEndingComboBox.getSelectedString().equals(IAResourceBundle.getValue("Designer.Customizer.userPlatform"))) {
                type = 3;
            } else if (this.lineEndingComboBox.getSelectedString().equals(IAResourceBundle.getValue("Designer.Customizer.macOS"))) {
                type = 0;
            } else if (this.lineEndingComboBox.getSelectedString().equals(IAResourceBundle.getValue("Designer.Customizer.unix"))) {
                type = 1;
            } else if (this.lineEndingComboBox.getSelectedString().equals(IAResourceBundle.getValue("Designer.Customizer.dosWin"))) {
                type = 2;
            }
            setPropertyValue(super.editedObject, "lineEndingsType", null, new Integer(type));

        } else if (component == this.prependRadio) {


            // The text area is enabled before the code is written; prepend is stored as 1, append
            // as 0 and none as 2.
            setAdditionalTextEnabled(true);
            setPropertyValue(super.editedObject, "textOptionsType", null, new Integer(1));

        } else if (component == this.appendRadio) {


            setAdditionalTextEnabled(true);
            setPropertyValue(super.editedObject, "textOptionsType", null, new Integer(0));

        } else if (component == this.noneRadio) {


            setAdditionalTextEnabled(false);
            setPropertyValue(super.editedObject, "textOptionsType", null, new Integer(2));

        } else if (component == this.configureButton) {


            // setup() runs after the dialog call so the search/replace checkbox reflects the
            // vector as it stands when the dialog returns.
            showSearchReplaceDialog();
            setup();

        } else if (component == this.substituteIAVariablesCheckBox) {


            // The checkbox state is stored as a Boolean on each click, not on commit.
            setPropertyValue(super.editedObject, "substituteIAVariables", null, new Boolean(this.substituteIAVariablesCheckBox.isSelected()));

        } else if (component == this.backupCheckBox) {

            setPropertyValue(super.editedObject, "backup", null, new Boolean(this.backupCheckBox.isSelected()));
        }
    }

    /**
     * Opens a chooser over the installer's actions and stores the picked file action as the
     * target; cancelling (a null selection) changes nothing.
     */
    private void chooseTargetAction() {
        // Only plain file actions can be edited as text files
        ObjectFilter filter = new ObjectFilter() {
            public boolean accept(Object candidate) {
                // Accepts FileAction instances except executables, shortcuts, make-executable and
                // directory-content actions, expanded archives and NT service installs.
                return (candidate instanceof FileAction && !(candidate instanceof ExecFile) && !(candidate instanceof CreateShortcut) && !(candidate instanceof MakeExecutable) && !(candidate instanceof InstallDirCont) && !(candidate instanceof ExpandFile) && !(candidate instanceof InstallNTService));
            }
        };

        ActionChooserDialog chooser = new ActionChooserDialog(WindowUtil.getFrame(this), getInstaller(), filter);
        chooser.setTitle(IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulator.chooseTextFile"));
        chooser.setVisible(true);
        FileAction fileAction = (FileAction) chooser.getSelectedObject();
        // Directory actions can pass the filter, so an InstallDirectory pick is rejected here
        // after the dialog closes.
        if (fileAction != null && !(fileAction instanceof InstallDirectory)) {
            setPropertyValue(super.editedObject, "targetAction", null, fileAction);
            // setup() runs before refreshTree() so the panel has attached to the new target and
            // shows its classpath.
            setup();
            refreshTree();
        }
    }

    /**
     * Builds a table editor over the search-and-replace data class and fills it with the action's
     * current vector. OK stores the edited rows, while Cancel hides the dialog and stores nothing.
     */
    private void showSearchReplaceDialog() {
        // The data class is resolved by name only on first use and cached in the static field
        // afterwards.
        this.searchReplacePanel = new PropertyTablePanel((searchAndReplaceDataClass == null) ? (searchAndReplaceDataClass = loadClass("com.zerog.ia.installer.util.SearchAndReplacePropertyData")) : searchAndReplaceDataClass);
        this.searchReplacePanel.setData(this.manipulator.getSearchAndReplaceVector());
        ActionListener okListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                AASCIIFileManipulator.this.searchReplaceDialog.setVisible(false);
                // A null result from the table is stored as an empty Vector, so the property is
                // never set to null and the size() check in setup() stays valid.
                if (AASCIIFileManipulator.this.searchReplacePanel.getData() != null) {
                    AASCIIFileManipulator.this.setPropertyValue(AASCIIFileManipulator.this.manipulator, "searchAndReplaceVector", null, AASCIIFileManipulator.this.searchReplacePanel.getData());
                } else {
                    AASCIIFileManipulator.this.setPropertyValue(AASCIIFileManipulator.this.manipulator, "searchAndReplaceVector", null, new Vector());
                }
            }
        };

        ActionListener cancelListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                AASCIIFileManipulator.this.searchReplaceDialog.setVisible(false);
            }
        };

        this.searchReplaceDialog = PropertyTablePanel.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.AASCIIFileManipulator.configureSearchReplaceStrings"), this.searchReplacePanel, okListener, cancelListener);
        this.searchReplaceDialog.setVisible(true);
    }

    /**
     * Enabled state, editability and text colour are always switched together, so a disabled area
     * also looks greyed out.
     */
    private void setAdditionalTextEnabled(boolean enabled) {
        if (enabled) {
            this.additionalText.setEnabled(true);
            this.additionalText.setEditable(true);
            this.additionalText.setForeground(DesignerColors.getTextColor());
        } else {
            this.additionalText.setEnabled(false);
            this.additionalText.setEditable(false);
            this.additionalText.setForeground(DesignerColors.getDisabledTextColor());
        }
    }

    /**
     * Registration is forwarded only when a support object exists; otherwise the listener is
     * ignored.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertyChangeSupport != null)
            this.propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Mirrors addPropertyChangeListener: removal is skipped when no support object exists.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertyChangeSupport != null)
            this.propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Property change events are accepted but have no effect.
     */
    public void propertyChange(PropertyChangeEvent event) {
    }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError that keeps it as the
     * cause, so callers need no try block and a missing class surfaces as an Error.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(classNotFoundException);
        }
    }
}
