/*
 * Edits an installer action that works on a file or folder. The user picks the action's source
 * either as another install action chosen from the project or as an existing path, and sets its
 * destination, rename, UNIX permissions, uninstall and if-exists options. The constructor builds
 * the widgets, lays them out and registers this object as their listener, in that order. setup()
 * copies the action's state into the widgets, and the listener methods write each edit back
 * through setActionProperty, calling setup() or refreshTree() where other widgets depend on the
 * change. currentAction and targetAction are shared by these paths, and the file or folder variant
 * is picked through getActionType() and the is...Allowed hooks.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.actions.AbstractFileOperations;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.ExecFile;
import com.zerog.ia.installer.actions.ExpandFile;
import com.zerog.ia.installer.actions.InstallDirCont;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallNTService;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ButtonGroup;

import unnamed.ActionChooserDialog;
import unnamed.TargetListener;
import unnamed.DesignerColors;
import unnamed.Filler;
import unnamed.WindowUtil;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.FieldEditListener;
import unnamed.DesignerTextField;
import unnamed.PanelStyler;
import unnamed.TargetEvent;
import unnamed.ActionFilter;
import unnamed.FieldEditEvent;

/**
 * Implements four listener interfaces so one instance handles field edits, button clicks, chooser
 * item changes and change notices from the chosen target action; each handler tells widgets apart
 * by comparing the event source with its fields.
 */
public class AAbstractFileOperations extends ActionDashboard implements ActionListener, FieldEditListener, TargetListener, ItemListener {
    private static final String fileSeparator = File.separator;
    public DesignerLabel destinationLabel;
    public DesignerLabel originalLabel;
    public DesignerLabel pathLabel;
    public DesignerLabel optionsLabel;
    public DesignerTextField destinationField;
    public DesignerTextField targetField;
    public DesignerTextField existingFileField;
    public DesignerTextField destinationRenameField;
    public DesignerTextField unixPermissionsField;
    public DesignerRadioButton installedSomethingButton;
    public DesignerRadioButton existingSomethingButton;
    public DesignerRadioButton copyFolderButton;
    public DesignerRadioButton copyContentsButton;
    public DesignerCheckBox doNotUninstallCheckBox;
    public DesignerCheckBox overrideUnixPermsCheckBox;
    public DesignerCheckBox renameCheckBox;
    public ButtonGroup installButtonGroup;
    public ButtonGroup folderButtonGroup;
    public DesignerButton chooseTargetButton;
    public GridBagPanel folderPanel;
    public GridBagPanel optionsPanel;
    /**
     * The target whose listener list currently holds this dashboard; setup() swaps it so that
     * notices come only from the action's present target.
     */
    public FileAction targetAction = null;
    /**
     * Cached cast of getAction(); setup() refreshes it, and the event handlers fill it lazily if
     * an event arrives before any setup() call.
     */
    public AbstractFileOperations currentAction;
    /**
     * Set in the static block from the resource bundle; getActionType() results are compared with
     * it by equals, not by identity.
     */
    public static final String FOLDER_TYPE;
    public static final String FILE_TYPE;
    private PropertyChangeSupport propertySupport = null;
    public DesignerLabel ifExistsLabel;
    public TargetCheckChooser targetCheckChooser;
    private boolean targetCheckEnabled = true;

    /**
     * Layout reads getActionType(), isRenameAllowed(), isPermissionsAllowed() and
     * isTargetCheckEnabled() only here, during construction, so later changes to those answers add
     * or remove no rows. Components must exist before layoutComponents places them and before
     * addListeners hooks them, hence the fixed order.
     */
    public AAbstractFileOperations(String ordinal) {
        super(ordinal);
        this.setFont(DesignerFonts.DEFAULT);
        this.initComponents();
        this.layoutComponents();
        this.addListeners();
        PanelStyler.style(this.panel);
    }

    public AAbstractFileOperations() {
        this(AbstractFileOperations.ACTION_NAME);
    }

    public void initComponents() {
        this.originalLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.original"));
        // The bundle sentence carries an #ACTION_TYPE# token that is replaced by the file or
        // folder word, so one key serves both variants.
        IAStatement installedSomething = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileOperations.installedSomething"));
        installedSomething.replaceToken("#ACTION_TYPE#", this.getActionType());
        this.installedSomethingButton = new DesignerRadioButton(installedSomething.toString() + ": ");
        this.targetField = new DesignerTextField();
        this.chooseTargetButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));
        IAStatement existingSomething = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileOperations.existingSomething"));
        existingSomething.replaceToken("#ACTION_TYPE#", this.getActionType());
        this.existingSomethingButton = new DesignerRadioButton(existingSomething.toString() + ": ");
        this.existingFileField = new DesignerTextField();
        this.destinationLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.destination"));
        this.destinationField = new DesignerTextField();
        this.pathLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        this.renameCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.renameTo"));
        this.destinationRenameField = new DesignerTextField();
        this.overrideUnixPermsCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileOperations.overrideUNIXMacPerms"));
        this.unixPermissionsField = new DesignerTextField(4);
        this.optionsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.options"));
        this.optionsPanel = new GridBagPanel();
        this.doNotUninstallCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.doNotUninstall"));
        // Grouping the two source buttons makes them mutually exclusive, which actionPerformed
        // relies on when it reads only installedSomethingButton.
        this.installButtonGroup = new ButtonGroup();
        this.installButtonGroup.add(this.installedSomethingButton);
        this.installButtonGroup.add(this.existingSomethingButton);
        this.folderPanel = new GridBagPanel();
        this.copyFolderButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileOperations.copyFolderAndContents"));
        this.copyContentsButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileOperations.copyContentsOnly"));
        this.folderButtonGroup = new ButtonGroup();
        this.folderButtonGroup.add(this.copyFolderButton);
        this.folderButtonGroup.add(this.copyContentsButton);
        // The target path is display-only; it changes only through chooseTarget() and the target
        // listener.
        this.targetField.setEditable(false);
        this.ifExistsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileOperations.ifFileAlreadyExists"));
        this.targetCheckChooser = new TargetCheckChooser(false);
    }

    public void layoutComponents() {
        GridBagPanel browsePanel = new GridBagPanel();
        browsePanel.addComponent(this.targetField, 0, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
        browsePanel.addComponent(this.chooseTargetButton, 1, 0, 0, 1, 0, new Insets(0, 5, 0, 0), 13, 0.0, 0.0);
        this.folderPanel.addComponent(this.copyFolderButton, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
        this.folderPanel.addComponent(this.copyContentsButton, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
        // n is the row counter: each ++n starts a new row, and components added with the same n
        // share it as label and field. For the file variant the rows run 1 original, 2 installed
        // target, 3 existing path, 4 destination, 5 path, 6 options, 7 rename, 9 options panel and
        // 10 filler, with row 8 left empty by the bare ++n below. The folder variant inserts its
        // folder panel at row 7 and shifts the rest down by one.
        int n = 0;
        super.panel.addComponent(this.originalLabel, 0, ++n, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.installedSomethingButton, 0, ++n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(browsePanel, 1, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.existingSomethingButton, 0, ++n, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.existingFileField, 1, n, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.destinationLabel, 0, ++n, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.pathLabel, 0, ++n, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.destinationField, 1, n, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.optionsLabel, 0, ++n, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        if (this.getActionType().equals(FOLDER_TYPE)) {
            super.panel.addComponent(this.folderPanel, 0, ++n, 0, 1, 0, new Insets(0, 30, 0, 10), 17, 1.0, 0.0);
        }
        // Left inset of the rename check box: 30 normally, 55 for folders so it sits indented
        // under the folder/contents radio buttons.
        int n2 = 30;
        if (this.getActionType().equals(FOLDER_TYPE)) {
            n2 = 55;
        }
        if (this.isRenameAllowed()) {
            super.panel.addComponent(this.renameCheckBox, 0, ++n, 1, 1, 0, new Insets(3, n2, 0, 0), 17, 0.0, 0.0);
            super.panel.addComponent(this.destinationRenameField, 1, n, 0, 1, 2, new Insets(0, 5, 0, 10), 17, 1.0, 0.0);
        }
        ++n;
        // Column for the do-not-uninstall box inside optionsPanel: with permissions allowed, the
        // override box takes column 0 and its field column 1, so the box lands in column 2;
        // otherwise it takes column 0.
        int gridx = 0;
        if (this.isPermissionsAllowed()) {
            this.optionsPanel.addComponent(this.overrideUnixPermsCheckBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
            this.optionsPanel.addComponent(this.unixPermissionsField, ++gridx, 0, 1, 1, 0, new Insets(0, 10, 0, 30), 17, 0.0, 0.0);
            ++gridx;
        }
        this.optionsPanel.addComponent(this.doNotUninstallCheckBox, gridx, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
        // The if-exists label and chooser go on a second row (y = 1) of optionsPanel, below the
        // check boxes.
        if (this.isTargetCheckEnabled()) {
            this.optionsPanel.addComponent(this.ifExistsLabel, 0, 1, 1, 1, 2, new Insets(10, 0, 0, 10), 17, 0.0, 1.0);
            this.optionsPanel.addComponent(this.targetCheckChooser, 1, 1, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 0.0, 1.0);
        }
        super.panel.addComponent(this.optionsPanel, 0, ++n, 0, 1, 0, new Insets(3, 30, 3, 10), 17, 1.0, 0.0);
        super.panel.addComponent(new Filler(), 0, ++n, 0, 0, 1, new Insets(5, 0, 0, 0), 17, 1.0, 1.0);
    }

    public void addListeners() {
        // Focus loss on either path field calls setup(), which trims the stored value and restores
        // placeholder text when the field was left empty.
        this.destinationField.addFieldEditListener(this);
        this.destinationField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                AAbstractFileOperations.this.setup();
            }
        });
        this.existingFileField.addFieldEditListener(this);
        this.existingFileField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                AAbstractFileOperations.this.setup();
            }
        });
        this.chooseTargetButton.addActionListener(this);
        this.installedSomethingButton.addActionListener(this);
        this.existingSomethingButton.addActionListener(this);
        this.doNotUninstallCheckBox.addActionListener(this);
        this.copyFolderButton.addActionListener(this);
        this.copyContentsButton.addActionListener(this);
        this.renameCheckBox.addActionListener(this);
        this.destinationRenameField.addFieldEditListener(this);
        this.targetCheckChooser.addItemListener(this);
        this.overrideUnixPermsCheckBox.addActionListener(this);
        this.unixPermissionsField.addFieldEditListener(this);
    }

    /**
     * Called by the target action this dashboard subscribed to in setup(); re-running setup()
     * refreshes the shown target path.
     */
    public void targetChanged(TargetEvent event) {
        this.setup();
    }

    public void setup() {
        this.currentAction = (AbstractFileOperations) this.getAction();
        // Pre-install actions and uninstall actions cannot take their source from an installed
        // file. useInstalledFile is therefore forced to false and both the radio button and the
        // chooser button are disabled; because useInstalledFile is then false, the later
        // setEnabled on chooseTargetButton keeps it disabled.
        if (TaskCustomizer.getTaskParent(this) instanceof TPreActions || this.getInstaller().getAllUninstallActions().contains(this.currentAction)) {
            if (this.currentAction.getUseInstalledFile()) {
                this.setActionProperty(this.currentAction, "useInstalledFile", null, new Boolean(false));
            }
            this.installedSomethingButton.setEnabled(false);
            this.chooseTargetButton.setEnabled(false);
        } else {
            this.installedSomethingButton.setEnabled(true);
        }
        if (this.getInstaller().getAllUninstallActions().contains(this.currentAction)) {
            this.doNotUninstallCheckBox.setVisible(false);
        }
        // A null destination is treated as empty and any other is trimmed. A non-empty result is
        // written back to the action, so surrounding spaces typed by the user are dropped on the
        // next setup().
        String destination = this.currentAction.getDestination();
        if (destination == null) {
            destination = "";
        } else {
            destination = destination.trim();
        }
        // With no destination text, a FileAction destination action supplies one: its classpath
        // followed by the literal "$/$". For a classpath X the field shows X$/$, and that string
        // is also stored as the action's destination.
        if ("".equals(destination)) {
            InstallPiece destinationAction = this.currentAction.getDestinationAction();
            FileAction destinationFileAction = null;
            if (destinationAction != null && destinationAction instanceof FileAction) {
                destinationFileAction = (FileAction) destinationAction;
            }
            if (destinationFileAction != null) {
                destination = destinationFileAction.getClasspath() + "$/$";
            }
        }
        if (!destination.equals("")) {
            this.setActionProperty(this.getAction(), "destination", null, destination);
            this.destinationField.setForeground(DesignerColors.getTextColor());
            this.destinationField.setText(destination);
        } else {
            this.destinationField.setText("No destination name specified");
            this.destinationField.setForeground(DesignerColors.getPlaceholderColor());
        }
        // The two radio buttons, the target field, the chooser button and the existing-path field
        // all follow useInstalledFile. When it is true the target controls are enabled and the
        // path field disabled, and the reverse when it is false.
        boolean useInstallButton = this.currentAction.getUseInstalledFile();
        this.installedSomethingButton.setSelected(useInstallButton);
        this.existingSomethingButton.setSelected(!useInstallButton);
        this.targetField.setEnabled(useInstallButton);
        this.targetField.setEditable(false);
        this.chooseTargetButton.setEnabled(useInstallButton);
        this.existingFileField.setEnabled(!useInstallButton);
        FileAction newTargetAction = this.currentAction.getTargetAction();
        // Unsubscribes from the previous target first, because setup() runs on every focus loss;
        // without this the dashboard would stay registered with old targets and pile up repeated
        // registrations.
        if (this.targetAction != null) {
            this.targetAction.removeTargetListener(this);
            this.targetAction = null;
        }
        // A target counts only if its classpath is non-blank; otherwise the dashboard stays
        // unsubscribed and shows the no-target placeholder.
        if (newTargetAction != null && newTargetAction.getClasspath() != null && !newTargetAction.getClasspath().trim().equals("")) {
            this.targetAction = newTargetAction;
            this.targetAction.addTargetListener(this);
            String classPath = newTargetAction.getClasspath();
            // Drops one trailing backslash, so a classpath of dir\ is shown as dir.
            if (classPath.endsWith("\\") || classPath.endsWith("\\")) {
                classPath = classPath.substring(0, classPath.length() - 1);
            }
            this.targetField.setText(classPath);
            this.targetField.setForeground(DesignerColors.getTextColor());
        } else {
            this.targetField.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
            this.targetField.setForeground(DesignerColors.getPlaceholderColor());
        }
        String existingFilePath = this.currentAction.getExistingFilePath();
        if (existingFilePath == null) {
            existingFilePath = "";
        } else {
            existingFilePath = existingFilePath.trim();
        }
        this.existingFileField.setText(existingFilePath.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noFileSpecified") : existingFilePath);
        this.existingFileField.setForeground(existingFilePath.equals("") ? DesignerColors.getPlaceholderColor() : DesignerColors.getTextColor());
        // The check box is the inverse of the uninstall flag: ticked means the flag is false.
        this.doNotUninstallCheckBox.setSelected(!this.currentAction.getUninstallFlag());
        // For folders, choosing contents only (folder option 90) forces the rename box off and
        // disables it, whatever the stored renames value; with option 91 the box follows renames.
        if (this.getActionType().equals(FOLDER_TYPE)) {
            this.updateFolderOptionButtons();
            this.renameCheckBox.setSelected(this.currentAction.getRenames() && this.currentAction.getFolderOptions() != 90);
            if (!this.renameCheckBox.isSelected()) {
                this.destinationRenameField.setEditable(false);
            }
            this.renameCheckBox.setEnabled(this.currentAction.getFolderOptions() != 90);
        } else {
            this.renameCheckBox.setSelected(this.currentAction.getRenames());
        }
        this.destinationRenameField.setText(this.currentAction.getDestinationRename());
        this.destinationRenameField.setEditable(this.renameCheckBox.isSelected());
        // The permission text is shown only while the override is on. With the override off, the
        // field is blanked and made read-only, though the action keeps its stored permissions.
        boolean overrideUnixPermissions = this.currentAction.getOverrideUnixPermissions();
        if (this.overrideUnixPermsCheckBox != null) {
            this.overrideUnixPermsCheckBox.setSelected(overrideUnixPermissions);
        }
        if (this.unixPermissionsField != null) {
            this.unixPermissionsField.setText(overrideUnixPermissions ? this.currentAction.getUnixPermissions() : "");
            this.unixPermissionsField.setEditable(this.overrideUnixPermsCheckBox.isSelected());
        }
        this.targetCheckChooser.setTargetCheckKind(this.currentAction.getTargetCheckKind());
    }

    /**
     * Selects the radio button matching the stored folder option; any value other than 91 or 90
     * leaves the group unchanged.
     */
    public void updateFolderOptionButtons() {
        // 91 copies the folder with its contents, 90 copies the contents only
        switch (this.currentAction.getFolderOptions()) {
            case 91: {
                this.copyFolderButton.setSelected(true);
                break;
            }
            case 90: {
                this.copyContentsButton.setSelected(true);
                break;
            }
        }
    }

    /**
     * Each edit is written straight to the action under the property named for its field. The
     * foreground switches to the normal color once the stored value is non-blank; it is not
     * switched back here, since setup() handles the empty case on focus loss.
     */
    public void onFieldEdited(FieldEditEvent event) {
        Component comp = (Component) event.getSource();
        if (this.currentAction == null) {
            this.currentAction = (AbstractFileOperations) this.getAction();
        }
        if (comp == this.destinationField) {
            this.setActionProperty(this.currentAction, "destination", null, this.destinationField.getText());
            if (!this.currentAction.getDestination().trim().equals("")) {
                this.destinationField.setForeground(DesignerColors.getTextColor());
            }
            // Destination and source-path edits are the two followed by refreshTree(); rename and
            // permission edits are not.
            this.refreshTree();
        } else if (comp == this.existingFileField) {
            this.setActionProperty(this.currentAction, "existingFilePath", null, this.existingFileField.getText());
            if (!this.currentAction.getExistingFilePath().trim().equals("")) {
                this.existingFileField.setForeground(DesignerColors.getTextColor());
            }
            this.refreshTree();
        } else if (comp == this.destinationRenameField) {
            this.setActionProperty(this.currentAction, "destinationRename", null, this.destinationRenameField.getText());
        } else if (comp == this.unixPermissionsField) {
            this.setActionProperty(this.currentAction, "unixPermissions", null, this.unixPermissionsField.getText());
        }
    }

    /**
     * Clicks are dispatched by source. Several branches end with setup() because the choice
     * changes which other controls are enabled or what they show.
     */
    public void actionPerformed(ActionEvent ae) {
        Component comp = (Component) ae.getSource();
        if (this.currentAction == null) {
            this.currentAction = (AbstractFileOperations) this.getAction();
        }
        if (comp == this.chooseTargetButton) {
            this.chooseTarget();
        } else if (comp == this.installedSomethingButton || comp == this.existingSomethingButton) {
            // Reading only the installed button works for a click on either button, because the
            // ButtonGroup keeps exactly one of them selected.
            this.setActionProperty(this.currentAction, "useInstalledFile", null, new Boolean(this.installedSomethingButton.isSelected()));
            this.refreshTree();
            this.setup();
        } else if (comp == this.doNotUninstallCheckBox) {
            this.setActionProperty(this.currentAction, "uninstallFlag", null, new Boolean(!this.doNotUninstallCheckBox.isSelected()));
        } else if (comp == this.copyFolderButton) {
            this.renameCheckBox.setEnabled(true);
            this.setActionProperty(this.currentAction, "folderOptions", null, new Integer(91));
        } else if (comp == this.copyContentsButton) {
            // Only the widgets are cleared here; the action's renames value is left as is. setup()
            // still shows the box unticked because it combines renames with the folder option.
            this.renameCheckBox.setSelected(false);
            this.renameCheckBox.setEnabled(false);
            this.destinationRenameField.setEditable(false);
            this.setActionProperty(this.currentAction, "folderOptions", null, new Integer(90));
        } else if (comp == this.renameCheckBox) {
            this.setActionProperty(this.currentAction, "renames", null, new Boolean(this.renameCheckBox.isSelected()));
            this.destinationRenameField.setEditable(this.renameCheckBox.isSelected());
        } else if (comp == this.overrideUnixPermsCheckBox) {
            // setup() follows so that the permission field becomes editable, or is blanked and
            // locked, to match the new state.
            boolean override = this.overrideUnixPermsCheckBox.isSelected();
            this.setActionProperty(this.currentAction, "overrideUnixPermissions", null, new Boolean(override));
            this.setup();
        }
    }

    /**
     * Stores the chooser's current kind on the action whenever its selection changes.
     */
    public void itemStateChanged(ItemEvent ie) {
        Object o = ie.getSource();
        Component comp = (Component) o;
        if (comp == this.targetCheckChooser) {
            this.setActionProperty(this.currentAction, "TargetCheckKind", null, new Integer(this.targetCheckChooser.getTargetCheckKind()));
        }
    }

    /**
     * Opens a chooser over the installer's actions, limited by createTargetFilter(), and reads its
     * selection after setVisible returns. A null selection leaves the action untouched. Otherwise
     * the target is stored, setup() re-subscribes to it and refreshes the widgets, and then the
     * tree is refreshed.
     */
    public void chooseTarget() {
        ActionFilter filter = this.createTargetFilter();
        ActionChooserDialog chooser = new ActionChooserDialog(WindowUtil.getParentFrame(this), this.getInstaller(), filter);
        IAStatement title = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileOperations.chooseSomething"));
        title.replaceToken("#ACTION_TYPE#", this.getActionType());
        chooser.setTitle(title.toString());
        chooser.setVisible(true);
        FileAction fa = (FileAction) chooser.getSelectedAction();
        if (fa != null) {
            this.setActionProperty(this.getAction(), "targetAction", null, fa);
            this.setup();
            this.refreshTree();
        }
    }

    /**
     * Folder dashboards accept only the three directory action kinds. File dashboards accept any
     * FileAction except those listed, so an ExecFile, for example, is refused even though it is a
     * FileAction.
     */
    public ActionFilter createTargetFilter() {
        ActionFilter filter;
        if (this.getActionType().equals(FOLDER_TYPE)) {
            filter = new ActionFilter() {
                public boolean accept(Object value) {
                    return value instanceof InstallDirectory || value instanceof GhostDirectory || value instanceof InstallDirCont;
                }
            };
        } else {
            filter = new ActionFilter() {
                public boolean accept(Object value) {
                    return value instanceof FileAction && !(value instanceof ExecFile) && !(value instanceof CreateShortcut) && !(value instanceof MakeExecutable) && !(value instanceof InstallDirCont) && !(value instanceof ExpandFile) && !(value instanceof InstallNTService);
                }
            };
        }
        return filter;
    }

    /**
     * Returns the file word; the folder rows, the folder filter and the folder handling in setup()
     * are reached when an override returns FOLDER_TYPE instead. It is called during construction,
     * so an override runs before its own class's field initializers.
     */
    public String getActionType() {
        return FILE_TYPE;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertySupport != null) {
            this.propertySupport.addPropertyChangeListener(listener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertySupport != null) {
            this.propertySupport.removePropertyChangeListener(listener);
        }
    }

    public void propertyChange(PropertyChangeEvent pce) {
    }

    /**
     * Hook read once in layoutComponents. When it returns false the rename widgets are not laid
     * out, though setup() still sets their state.
     */
    public boolean isRenameAllowed() {
        return true;
    }

    /**
     * Read once in layoutComponents like the rename hook. When it returns false the permission box
     * and field are left out of the layout, but setup() still fills them.
     */
    public boolean isPermissionsAllowed() {
        return true;
    }

    /**
     * The flag is read only by layoutComponents during construction, so setting it afterwards does
     * not add or remove the if-exists row.
     */
    public void setTargetCheckEnabled(boolean enable) {
        this.targetCheckEnabled = enable;
    }

    public boolean isTargetCheckEnabled() {
        return this.targetCheckEnabled;
    }

    static {
        // The words go into the labels' #ACTION_TYPE#; the bundle's "Folder:" is a label of its own.
        FOLDER_TYPE = withoutColon(IAResourceBundle.getValue("Designer.Customizer.folder"));
        FILE_TYPE = withoutColon(IAResourceBundle.getValue("Designer.Customizer.file"));
    }

    /**
     * Strips one trailing colon and then trims, so "Folder:" and "Folder :" both become "Folder".
     * A word without a trailing colon is returned unchanged and untrimmed.
     */
    private static String withoutColon(String word) {
        return word.endsWith(":") ? word.substring(0, word.length() - 1).trim() : word;
    }
}
