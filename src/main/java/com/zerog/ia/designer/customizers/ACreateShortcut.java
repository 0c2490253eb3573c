/*
 * Designer panel that edits a CreateShortcut action: where the shortcut goes, its name, what it
 * points at, its icon, and its arguments and start-in folder. The constructor builds the widgets,
 * lays them out and then attaches listeners, in that order because layout and listener wiring both
 * need the widgets to exist. setup() copies the action's current values into the widgets, while
 * the field, button, item and focus listeners push edits back through changeProperty and then call
 * setup() or refreshTree() so the display follows the action. The target is either an installed
 * file picked from other file actions or a typed existing path, toggled by two radio buttons. The
 * panel also listens to the chosen target action so that its shown path stays current.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.actions.BOMAction;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.ExecFile;
import com.zerog.ia.installer.actions.InstallNTService;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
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
import javax.swing.ImageIcon;

import unnamed.ZeroGActionChooserDialog;
import unnamed.ZeroGButton;
import unnamed.ZeroGColors;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGFieldEvent;
import unnamed.ZeroGFieldListener;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGGuiUtil;
import unnamed.ZeroGIconDialog;
import unnamed.ZeroGLabel;
import unnamed.ZeroGMagicFolderChooser;
import unnamed.ZeroGObjectFilter;
import unnamed.ZeroGPanel;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGTargetEvent;
import unnamed.ZeroGTargetListener;
import unnamed.ZeroGTextField;

/**
 * The panel implements four listener interfaces itself, so each event handler below first compares
 * the event source with its own widgets to decide which property to update.
 */
public class ACreateShortcut extends ActionDashboard implements ItemListener, ActionListener, ZeroGFieldListener, ZeroGTargetListener {
    /**
     * The file action whose target events this panel currently receives; updateSelection swaps it
     * so only one registration is held at a time, and it stays null when the chosen action has no
     * non-blank classpath.
     */
    public FileAction targetAction = null;
    private static String smallIconPath;
    private static String largeIconPath;
    private static final String fileSeparator;
    /**
     * Public pixel sizes of the large and small shortcut icons, matching the 32 and 16 pixel sizes
     * used when loading the default images.
     */
    public static final Dimension largeIconSize;
    public static final Dimension smallIconSize;
    private ZeroGLabel pathLabel;
    private ZeroGLabel nameLabel;
    private ZeroGLabel originalLabel;
    private ZeroGLabel argumentsLabel;
    private ZeroGLabel startInLabel;
    private ZeroGLabel aliasShortcutIconLabel;
    private ZeroGLabel destinationLabel;
    private ZeroGLabel winOnlyLabel;
    private ZeroGTextField destinationPathField;
    private ZeroGTextField destinationNameField;
    private ZeroGTextField targetField;
    private ZeroGTextField existingFileField;
    private ZeroGTextField argumentsField;
    private ZeroGTextField workingDirField;
    private ZeroGRadioButton installedFileButton;
    private ZeroGRadioButton existingFileButton;
    private ButtonGroup buttonGroup;
    private ZeroGMagicFolderChooser folderChooser;
    private ZeroGButton chooseTargetButton;
    private ZeroGButton changeIconButton;
    private ZeroGButton sameAsTargetButton;
    /**
     * Created once and reused; setup() replaces only their images, so the labels keep the same
     * icon objects.
     */
    private ImageIcon largeIcon;
    private ImageIcon smallIcon;
    private ZeroGLabel largeIconLabel;
    private ZeroGLabel smallIconLabel;
    private ZeroGGridBagPanel targetPanel;
    /**
     * The add and remove listener methods below act only when this is non-null.
     */
    private PropertyChangeSupport propertyChangeSupport = null;

    public ACreateShortcut() {
        this(CreateShortcut.ACTION_NAME);
    }

    public ACreateShortcut(String string) {
        super(string);
        this.setFont(ZeroGFonts.DEFAULT_FONT);
        // Order matters: layoutComponents places the widgets created here and addListeners
        // registers on them, so running either one first would hit null fields.
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
        ZeroGPanelUtil.initialize(super.contentPanel);
    }

    /**
     * Builds the two-row target chooser: the installed-file radio with a read-only path field and
     * choose button, and the existing-file radio with a free text field. Both radios share one
     * ButtonGroup, so selecting one clears the other; this method also assigns the target widget
     * fields used elsewhere.
     */
    public ZeroGGridBagPanel createTargetPanel() {
        ZeroGGridBagPanel panel = new ZeroGGridBagPanel();
        ZeroGGridBagPanel targetRow = new ZeroGGridBagPanel();
        this.targetField = new ZeroGTextField();
        this.existingFileField = new ZeroGTextField();
        this.installedFileButton = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.installedFile") + " ");
        this.existingFileButton = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.existingFile") + " ");
        this.buttonGroup = new ButtonGroup();
        this.buttonGroup.add(this.installedFileButton);
        this.buttonGroup.add(this.existingFileButton);
        // Read-only, because the installed target path is only ever set from the chosen action
        // through the choose button.
        this.targetField.setEditable(false);
        this.chooseTargetButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));
        targetRow.addComponent(this.targetField, 0, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
        targetRow.addComponent(this.chooseTargetButton, 1, 0, 0, 1, 0, new Insets(0, 5, 0, 0), 13, 0.0, 0.0);
        panel.addComponent(this.installedFileButton, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
        panel.addComponent(targetRow, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), 17, 1.0, 0.0);
        panel.addComponent(this.existingFileButton, 0, 1, 1, 1, 0, new Insets(5, 0, 0, 0), 17, 0.0, 0.0);
        panel.addComponent(this.existingFileField, 1, 1, 0, 1, 2, new Insets(5, 5, 0, 0), 17, 1.0, 0.0);
        return panel;
    }

    private void createComponents() {
        this.targetPanel = this.createTargetPanel();
        this.destinationLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.destination"));
        this.winOnlyLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.winOnly"));
        this.pathLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        this.nameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.name"));
        this.originalLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.original"));
        this.argumentsLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.arguments"));
        this.startInLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ACreateShortcut.startIn"));
        this.aliasShortcutIconLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ACreateShortcut.aliasShortcutIcon"));
        this.destinationPathField = new ZeroGTextField();
        this.destinationNameField = new ZeroGTextField();
        // characters that may not appear in a shortcut name
        this.destinationNameField.setInvalidCharacters("\\/:*?\"<>|");
        this.argumentsField = new ZeroGTextField();
        this.workingDirField = new ZeroGTextField();
        this.destinationPathField.setEditable(false);
        this.folderChooser = new ZeroGMagicFolderChooser();
        this.folderChooser.setFolderFlags(139023);
        // When the destination folders feature is off, the chooser is shown disabled, so the
        // current folder can be seen but not changed here.
        if (!ZeroGFeatures.isEnabled(ZeroGFeatures.DESTINATION_FOLDERS)) {
            this.folderChooser.setEnabled(false);
        }
        this.changeIconButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.change"));
        this.sameAsTargetButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.sameAsTarget"));
        // Platform default icons, chosen in the static block, shown until setup() loads the
        // action's own images.
        this.largeIcon = new ImageIcon(ZeroGGuiUtil.loadImage(largeIconPath, null, 32, 32));
        this.largeIconLabel = new ZeroGLabel(this.largeIcon);
        this.smallIcon = new ImageIcon(ZeroGGuiUtil.loadImage(smallIconPath, null, 16, 16));
        this.smallIconLabel = new ZeroGLabel(this.smallIcon);
    }

    private void layoutComponents() {
        // n is passed as the row argument: each ++n moves to the next row, and widgets that reuse
        // the same n share that row, such as the path label, folder chooser and path field.
        int n = 0;
        ZeroGPanel buttonPanel = new ZeroGPanel();
        buttonPanel.setLayout(new GridLayout(1, 2, 5, 0));
        buttonPanel.add(this.changeIconButton);
        buttonPanel.add(this.sameAsTargetButton);
        ZeroGGridBagPanel iconPanel = new ZeroGGridBagPanel();
        iconPanel.addComponent(this.largeIconLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 18, 0.0, 0.0);
        iconPanel.addComponent(this.smallIconLabel, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), 18, 0.0, 0.0);
        iconPanel.addComponent(buttonPanel, 2, 0, 0, 1, 0, new Insets(0, 10, 0, 0), 18, 1.0, 0.0);
        super.contentPanel.addComponent(this.destinationLabel, 0, n, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        super.contentPanel.addComponent(this.pathLabel, 0, ++n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.contentPanel.addComponent(this.folderChooser, 1, n, 1, 1, 0, new Insets(3, 20, 0, 0), 17, 0.0, 0.0);
        super.contentPanel.addComponent(this.destinationPathField, 2, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        super.contentPanel.addComponent(this.nameLabel, 0, ++n, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
        super.contentPanel.addComponent(this.destinationNameField, 1, n, 0, 1, 2, new Insets(5, 20, 0, 10), 17, 1.0, 0.0);
        super.contentPanel.addComponent(this.originalLabel, 0, ++n, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        super.contentPanel.addComponent(this.targetPanel, 0, ++n, 0, 1, 2, new Insets(3, 30, 0, 10), 17, 1.0, 0.0);
        super.contentPanel.addComponent(this.aliasShortcutIconLabel, 0, ++n, 1, 1, 0, new Insets(10, 10, 0, 0), 18, 0.0, 0.0);
        super.contentPanel.addComponent(iconPanel, 1, n, 0, 1, 2, new Insets(10, 20, 0, 10), 17, 1.0, 0.0);
        super.contentPanel.addComponent(this.winOnlyLabel, 0, ++n, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        super.contentPanel.addComponent(this.argumentsLabel, 0, ++n, 1, 1, 0, new Insets(0, 30, 0, 0), 17, 0.0, 0.0);
        super.contentPanel.addComponent(this.argumentsField, 1, n, 0, 1, 2, new Insets(0, 20, 0, 10), 17, 1.0, 0.0);
        super.contentPanel.addComponent(this.startInLabel, 0, ++n, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
        super.contentPanel.addComponent(this.workingDirField, 1, n, 0, 1, 2, new Insets(5, 20, 0, 10), 17, 1.0, 0.0);
        // filler that takes up the remaining vertical space
        super.contentPanel.addComponent(new ZeroGPanel(), 0, ++n, 0, 0, 1, new Insets(10, 0, 0, 0), 17, 1.0, 1.0);
    }

    public void addTargetListeners() {
        this.existingFileField.addFieldListener(this);
        // Losing focus re-runs setup so the field shows the action's stored value again, for
        // example the placeholder text when the path was left blank.
        this.existingFileField.addFocusListener(new FocusAdapter(){

            public void focusLost(FocusEvent focusEvent) {
                ACreateShortcut.this.setup();
            }
        });
        this.installedFileButton.addActionListener(this);
        this.existingFileButton.addActionListener(this);
        this.chooseTargetButton.addActionListener(this);
    }

    /**
     * The name field re-syncs on focus loss in the same way as the existing-file field, and the
     * target widgets are wired separately by addTargetListeners.
     */
    public void addListeners() {
        this.destinationNameField.addFieldListener(this);
        this.destinationNameField.addFocusListener(new FocusAdapter(){

            public void focusLost(FocusEvent focusEvent) {
                ACreateShortcut.this.setup();
            }
        });
        this.folderChooser.addItemListener(this);
        this.argumentsField.addFieldListener(this);
        this.workingDirField.addFieldListener(this);
        this.changeIconButton.addActionListener(this);
        this.sameAsTargetButton.addActionListener(this);
        this.addTargetListeners();
    }

    @Override
    public void targetChanged(ZeroGTargetEvent event) {
        this.setup();
    }

    /**
     * Copies every displayed value out of the CreateShortcut action. A blank or null name shows a
     * placeholder in the inactive colour instead of an empty box; for example "  App  " trims to
     * "App" and shows in the active colour, while "   " shows the placeholder.
     */
    public void setup() {
        CreateShortcut createShortcut = (CreateShortcut)this.getAction();
        this.folderChooser.setSelectedFolder(createShortcut.getDestinationFolder());
        this.destinationPathField.setText(createShortcut.getDestinationPath());
        String string = createShortcut.getDestinationName();
        if (string == null) {
            string = "";
        }
        string = string.trim();
        this.destinationNameField.setText(string.equals("") ? IAResourceBundle.getValue("Designer.Customizer.ACreateShortcut.noNameSpecified") : string);
        this.destinationNameField.setForeground(string.equals("") ? ZeroGColors.getInactiveColor() : ZeroGColors.getActiveColor());
        this.argumentsField.setText(createShortcut.getArgs());
        this.workingDirField.setText(createShortcut.getWorkingDir());
        this.updateSelection();
        // A null image from the action falls back to the platform default, loaded at 32 or 16
        // pixels.
        Image image = (Image)createShortcut.getLargeIconImage();
        Image image2 = (Image)createShortcut.getSmallIconImage();
        if (image == null) {
            image = ZeroGGuiUtil.loadImage(largeIconPath, null, 32, 32);
        }
        if (image2 == null) {
            image2 = ZeroGGuiUtil.loadImage(smallIconPath, null, 16, 16);
        }
        this.largeIcon.setImage(image);
        this.smallIcon.setImage(image2);
        // The labels are given the icons again and repainted because the ImageIcon objects were
        // changed in place rather than replaced.
        this.largeIconLabel.setIcon(this.largeIcon);
        this.smallIconLabel.setIcon(this.smallIcon);
        this.largeIconLabel.repaint();
        this.smallIconLabel.repaint();
    }

    /**
     * Syncs the radio buttons and target widgets with the action's useInstalledFile flag: true
     * enables the target field and choose button and disables the existing-file field, and false
     * does the reverse.
     */
    public void updateSelection() {
        CreateShortcut createShortcut = (CreateShortcut)this.getAction();
        boolean bl = createShortcut.getUseInstalledFile();
        this.installedFileButton.setSelected(bl);
        this.existingFileButton.setSelected(!bl);
        this.targetField.setEnabled(bl);
        this.targetField.setEditable(false);
        this.chooseTargetButton.setEnabled(bl);
        this.existingFileField.setEnabled(!bl);
        FileAction fileAction = createShortcut.getTargetAction();
        // Unregister from the previous target first; without this the panel would keep receiving
        // events from an action that is no longer chosen and would register itself again on every
        // call.
        if (this.targetAction != null) {
            this.targetAction.removeTargetListener(this);
            this.targetAction = null;
        }
        // Only a target with a non-blank classpath is listened to and shown; a null action, a null
        // classpath or one made only of spaces shows the no-target placeholder in the inactive
        // colour.
        if (fileAction != null && fileAction.getClasspath() != null && !fileAction.getClasspath().trim().equals("")) {
            this.targetAction = fileAction;
            this.targetAction.addTargetListener(this);
            this.targetField.setText(fileAction.getClasspath());
            this.targetField.setForeground(ZeroGColors.getActiveColor());
        } else {
            this.targetField.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
            this.targetField.setForeground(ZeroGColors.getInactiveColor());
        }
        // Same placeholder rule as the destination name: a null or blank path shows the
        // not-specified text in the inactive colour.
        String string = createShortcut.getExistingFilePath();
        if (string == null) {
            string = "";
        }
        string = string.trim();
        this.existingFileField.setText(string.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noTargetSpecified") : string);
        this.existingFileField.setForeground(string.equals("") ? ZeroGColors.getInactiveColor() : ZeroGColors.getActiveColor());
    }

    @Override
    public void onFieldChanged(ZeroGFieldEvent event) {
        Component component = (Component)event.getSource();
        if (component == this.destinationNameField) {
            this.changeProperty(this.getAction(), "destinationName", null, this.destinationNameField.getText());
            if (!((CreateShortcut)super.action).getDestinationName().trim().equals("")) {
                this.destinationNameField.setForeground(ZeroGColors.getActiveColor());
            }
            this.refreshTree();
        } else if (component == this.argumentsField) {
            this.changeProperty(this.getAction(), "args", null, this.argumentsField.getText());
        } else if (component == this.workingDirField) {
            this.changeProperty(this.getAction(), "workingDir", null, this.workingDirField.getText());
        } else if (component == this.existingFileField) {
            this.changeProperty(super.action, "existingFilePath", null, this.existingFileField.getText());
            if (!((CreateShortcut)super.action).getExistingFilePath().trim().equals("")) {
                this.existingFileField.setForeground(ZeroGColors.getActiveColor());
            }
        }
    }

    /**
     * Routes button clicks: the choose and change buttons open dialogs, same-as-target clears the
     * custom icon by applying null, and either radio button stores whether the installed file is
     * used.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Component component = (Component)actionEvent.getSource();
        if (component == this.chooseTargetButton) {
            this.chooseTarget();
        } else if (component == this.changeIconButton) {
            this.chooseShortcutIcon();
        } else if (component == this.sameAsTargetButton) {
            this.applyShortcutIcon(null);
        } else if (component == this.installedFileButton || component == this.existingFileButton) {
            // The flag is read from the installed-file radio alone, since the shared ButtonGroup
            // makes its state decide both cases; setup() then re-enables the matching widgets
            // through updateSelection.
            this.changeProperty(super.action, "useInstalledFile", null, new Boolean(this.installedFileButton.isSelected()));
            this.refreshTree();
            this.setup();
        }
    }

    /**
     * Stores a newly picked destination folder. A null choice or the folder the action already has
     * is ignored, so re-selecting the current folder triggers no property change or reselection.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        Component component = (Component)itemEvent.getSource();
        FileAction fileAction = (FileAction)this.getAction();
        if (component == this.folderChooser) {
            MagicFolder magicFolder = this.folderChooser.getSelectedFolder();
            if (magicFolder != null && magicFolder != fileAction.getDestinationFolder()) {
                this.changeProperty(this.getAction(), "destinationFolder", null, magicFolder);
                this.selectObject(this.getAction());
            }
        }
    }

    private void chooseTarget() {
        // only plain file actions can be the target of a shortcut
        ZeroGObjectFilter filter = new ZeroGObjectFilter(){

            @Override
            public boolean accept(Object object) {
                return object instanceof FileAction && !(object instanceof CreateShortcut) && !(object instanceof ExecFile) && !(object instanceof InstallNTService) && !(object instanceof BOMAction);
            }
        };
        ZeroGActionChooserDialog dialog = new ZeroGActionChooserDialog(ZeroGGuiUtil.getFrame(this), this.getInstallerModel(), filter);
        dialog.setTitle(IAResourceBundle.getValue("Designer.Customizer.ACreateShortcut.chooseAliasLinkShortcutTarget"));
        dialog.setVisible(true);
        // The selection is read after setVisible(true) returns; a null selection leaves the action
        // unchanged and skips the refresh.
        FileAction fileAction = (FileAction)dialog.getSelectedObject();
        if (fileAction != null) {
            this.changeProperty(this.getAction(), "targetAction", null, fileAction);
            this.setup();
            this.refreshTree();
        }
    }

    /**
     * Opens the icon dialog on the action's current icon binding, or on a new binding with every
     * argument null when none is set. The same binding object is applied only if the dialog is
     * confirmed, and the dialog is disposed in both cases.
     */
    private void chooseShortcutIcon() {
        CreateShortcut createShortcut = (CreateShortcut)this.getAction();
        BindingWin32 bindingWin32 = createShortcut.getShortcutIcon();
        if (bindingWin32 == null) {
            bindingWin32 = new BindingWin32(null, null, null, null, null, null);
        }
        ZeroGIconDialog iconDialog = new ZeroGIconDialog(ZeroGGuiUtil.getFrame(this), createShortcut.getInstaller(), bindingWin32, false);
        iconDialog.setVisible(true);
        if (iconDialog.isConfirmed()) {
            this.applyShortcutIcon(bindingWin32);
        }
        iconDialog.dispose();
    }

    /**
     * Shared by the change-icon and same-as-target paths, where a null binding clears the custom
     * icon. changeProperty gets no property name or values; the icon itself is stored by
     * setShortcutIcon before setup and refreshTree redraw it.
     */
    private void applyShortcutIcon(BindingWin32 bindingWin32) {
        CreateShortcut createShortcut = (CreateShortcut)this.getAction();
        this.changeProperty(createShortcut, null, null, null);
        createShortcut.setShortcutIcon(bindingWin32);
        this.setup();
        this.refreshTree();
    }

    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        if (this.propertyChangeSupport != null) {
            this.propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        if (this.propertyChangeSupport != null) {
            this.propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
        }
    }

    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
    }

    static {
        // platform-specific default shortcut icons
        if (ZeroGPlatform.IS_MAC) {
            // When running on a Mac the Mac icon images are used; on every other platform the
            // Windows executable images are used.
            smallIconPath = "com/zerog/ia/designer/images/macIconSmall.png";
            largeIconPath = "com/zerog/ia/designer/images/macIconLarge.png";
        } else {
            smallIconPath = "com/zerog/ia/designer/images/winExeSmall.png";
            largeIconPath = "com/zerog/ia/designer/images/winExeLarge.png";
        }
        // Taken from the running platform, for example a backslash on Windows and a forward slash
        // on a Mac.
        fileSeparator = File.separator;
        largeIconSize = new Dimension(32, 32);
        smallIconSize = new Dimension(16, 16);
    }
}
