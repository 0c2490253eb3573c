/*
 * Edits the general settings of an executable-making action that is selected in an
 * ActionDashboard: destination, main class and arguments, launcher type, icons, LAX properties,
 * execution level and UNIX permissions. The constructor fixes the order: the dashboard is stored,
 * initComponents creates the controls and registers this panel as their listener, and
 * layoutComponents places them. User edits arrive in itemStateChanged, textChanged or
 * actionPerformed and are written to the dashboard's selected object through
 * dashboard.updateProperty. refreshFields copies that object's state back into the controls. When
 * the dashboard is an AInstallUninstaller, the labels, rows and extra restart and title settings
 * switch to an uninstaller form.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.MaintModeConfiguration;
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.LAXPropertyData;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;

import unnamed.ZeroGButton;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentUtils;
import unnamed.ZeroGCustomizerPanel;
import unnamed.ZeroGDialog;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGFolderChooser;
import unnamed.ZeroGFolderChooserFactory;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGGuiUtils;
import unnamed.ZeroGIconDialog;
import unnamed.ZeroGLabel;
import unnamed.ZeroGListEditor;
import unnamed.ZeroGMainClassFinder;
import unnamed.ZeroGPanel;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGSystem;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextListener;

public class AExecutableGeneral extends ZeroGCustomizerPanel implements ItemListener, ActionListener, ZeroGTextListener {

    /**
     * Every handler reads the selected object from this dashboard and writes changes through it.
     * Its runtime type, AInstallUninstaller or not, picks the label texts and the layout branches.
     */
    public ActionDashboard dashboard;
    /**
     * A new dialog is built on each showPropertiesDialog call, and that dialog's OK and Cancel
     * listeners read this field to hide it.
     */
    public ZeroGDialog propertiesDialog = null;
    /**
     * Replaced on each showPropertiesDialog call; the OK listener writes this editor's list back
     * as the executable's propertyList.
     */
    public ZeroGListEditor propertyListEditor = null;
    /**
     * These three start as null but initComponents assigns them during construction, so the null
     * checks in refreshFields only guard calls made before that.
     */
    public ZeroGCheckBox overrideUnixPermsBox = null;
    public ZeroGCheckBox uninstallInUseBox = null;
    public ZeroGCheckBox allowUserRestartBox = null;
    /**
     * Its item events reach itemStateChanged, the only source handled there.
     */
    public ZeroGFolderChooser destinationFolderField;
    public ZeroGTextField destinationPathField;
    public ZeroGTextField destinationNameField;
    public ZeroGTextField mainClassField;
    public ZeroGTextField argumentsField;
    public ZeroGTextField unixPermsField;
    public ZeroGTextField titleField;
    public ZeroGButton changeIconButton;
    public ZeroGButton defaultIconButton;
    public ZeroGButton editPropertiesButton;
    public ZeroGButton autoFindButton;
    public ZeroGRadioButton consoleRadio;
    public ZeroGRadioButton guiRadio;
    public ZeroGRadioButton invokerLevelRadio;
    public ZeroGRadioButton highestLevelRadio;
    public ZeroGRadioButton adminLevelRadio;
    public ButtonGroup launcherGroup;
    public ButtonGroup execLevelGroup;
    public ZeroGLabel destinationLabel;
    public ZeroGLabel pathLabel;
    public ZeroGLabel nameLabel;
    public ZeroGLabel mainClassLabel;
    public ZeroGLabel argumentsLabel;
    public ZeroGLabel iconLabel;
    public ZeroGLabel typeLabel;
    public ZeroGLabel execLevelStatement;
    public ZeroGLabel propStatement;
    public ZeroGLabel uninstallerTitleLabel;
    public ZeroGLabel displayedTitleLabel;
    /**
     * These two ImageIcon instances live as long as the panel; refreshFields swaps their images
     * instead of creating new icons, so the labels keep the same icon objects.
     */
    public ImageIcon largeIcon;
    public ImageIcon smallIcon;
    public ZeroGLabel largeIconLabel;
    public ZeroGLabel smallIconLabel;
    /**
     * Fetched from the installer each time the title is read or written; its maint-mode flag picks
     * between the maintModeTitle and uninstallerTitle properties.
     */
    private MaintModeConfiguration maintModeConfigs;
    private static final Dimension largeIconSize = new Dimension(32, 32);
    private static final Dimension smallIconSize = new Dimension(16, 16);
    /**
     * Set by the static initializer at class load, so they are ready before any constructor loads
     * the default icon images.
     */
    private static String smallIconResource;
    private static String largeIconResource;
    /**
     * Filled lazily by class$ the first time the properties dialog opens, then reused.
     */
    public static Class laxPropertyDataClass;

    /**
     * The dashboard must be stored first because both init methods read its font, background and
     * runtime type. Layout must follow init because it places the components init creates.
     */
    public AExecutableGeneral(ActionDashboard actiondashboard) {
        dashboard = actiondashboard;
        initComponents();
        layoutComponents();
    }

    /**
     * Builds every control with default values and registers this panel as its listener: text
     * fields go to textChanged, buttons, check boxes and radios to actionPerformed, and the folder
     * chooser to itemStateChanged. Real values appear only once refreshFields runs.
     */
    public void initComponents() {
        setFont(dashboard.getFont());
        setBackground(dashboard.getBackground());
        destinationLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.destination"));
        pathLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        nameLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.name"));
        mainClassLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.mainClass"));
        argumentsLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.arguments"));
        // These three label texts depend on the dashboard type, through the helpers below.
        iconLabel = new ZeroGLabel(getIconStatement());
        typeLabel = new ZeroGLabel(getTypeStatement());
        propStatement = new ZeroGLabel(getPropStatement());
        uninstallerTitleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.uninstallerTitle"));
        titleField = new ZeroGTextField();
        titleField.addTextListener(this);
        displayedTitleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.displayedOnTitelBar"));
        displayedTitleLabel.setFont(ZeroGFonts.defaultFont);
        destinationFolderField = ZeroGFolderChooserFactory.createChooser();
        destinationFolderField.setFolderFlags(139023);
        destinationFolderField.addFolder(MagicFolder.get(1111));
        destinationFolderField.addItemListener(this);
        destinationPathField = new ZeroGTextField();
        // Read-only display of the destination path; textChanged has no branch for this field, so
        // its text events change nothing.
        destinationPathField.setEditable(false);
        destinationPathField.addTextListener(this);
        destinationNameField = new ZeroGTextField();
        // Blocks the characters that Windows forbids in file names, because this text becomes the
        // executable's file name.
        destinationNameField.setIllegalChars("\\/:*?\"<>|");
        destinationNameField.addTextListener(this);
        mainClassField = new ZeroGTextField();
        mainClassField.addTextListener(this);
        argumentsField = new ZeroGTextField();
        argumentsField.addTextListener(this);
        changeIconButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.change"));
        changeIconButton.addActionListener(this);
        // Platform default images from the static initializer, loaded at 32x32 and 16x16. They are
        // shown until refreshFields loads a custom icon.
        largeIcon = new ImageIcon(ZeroGGuiUtils.loadImage(largeIconResource, null, 32, 32));
        largeIconLabel = new ZeroGLabel(largeIcon);
        smallIcon = new ImageIcon(ZeroGGuiUtils.loadImage(smallIconResource, null, 16, 16));
        smallIconLabel = new ZeroGLabel(smallIcon);
        defaultIconButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.default"));
        defaultIconButton.addActionListener(this);
        editPropertiesButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.editProperties"));
        editPropertiesButton.addActionListener(this);
        autoFindButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.autoFindMainClasses"));
        autoFindButton.addActionListener(this);
        overrideUnixPermsBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.overrideUNIXPerms"));
        overrideUnixPermsBox.addActionListener(this);
        // Sized for four characters of permission text.
        unixPermsField = new ZeroGTextField(4);
        unixPermsField.addTextListener(this);
        uninstallInUseBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.uninstallInuseFilesAfterRestart"));
        uninstallInUseBox.addActionListener(this);
        allowUserRestartBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.allowUserOptionRestart"));
        allowUserRestartBox.addActionListener(this);
        launcherGroup = new ButtonGroup();
        // Graphical is preselected; the ButtonGroup keeps the two launcher radios exclusive, and
        // refreshFields later selects the one matching the executable.
        guiRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.graphicalLauncher"), true);
        guiRadio.addActionListener(this);
        consoleRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.consoleLauncher"), false);
        consoleRadio.addActionListener(this);
        launcherGroup.add(guiRadio);
        launcherGroup.add(consoleRadio);
        execLevelStatement = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.execLevelStatement"));
        invokerLevelRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.invokerExecLevel"), false);
        invokerLevelRadio.addActionListener(this);
        highestLevelRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.highestExecLevel"), false);
        highestLevelRadio.addActionListener(this);
        // The admin level starts selected, which is code 2 in actionPerformed and refreshFields.
        adminLevelRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.admExecLevel"), true);
        adminLevelRadio.addActionListener(this);
        execLevelGroup = new ButtonGroup();
        execLevelGroup.add(invokerLevelRadio);
        execLevelGroup.add(highestLevelRadio);
        execLevelGroup.add(adminLevelRadio);
    }

    /**
     * This helper and the next two return the uninstaller-specific resource text when the
     * dashboard is an AInstallUninstaller, otherwise the general text.
     */
    private String getPropStatement() {
        return (dashboard instanceof AInstallUninstaller) ? IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.uninstallerPropLbl") : IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.propStatement");
    }

    private String getTypeStatement() {
        return (dashboard instanceof AInstallUninstaller) ? IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.uninstallerTypeLbl") : IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.typeStatement");
    }

    private String getIconStatement() {
        return (dashboard instanceof AInstallUninstaller) ? IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.uninstallerIconLbl") : IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.iconStatement");
    }

    /**
     * Builds small grid-bag sub-panels and then stacks rows on this panel. i is the next row on
     * this panel and j the next row inside the destination sub-panel, and both advance only after
     * the last component of a row is added.
     */
    public void layoutComponents() {
        int i = 0;
        ZeroGGridBagPanel mainClassPanel = new ZeroGGridBagPanel();
        mainClassPanel.addComponent(mainClassField, 0, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
        mainClassPanel.addComponent(autoFindButton, 1, 0, 0, 1, 0, new Insets(0, 5, 0, 0), 17, 0.0D, 0.0D);
        ZeroGGridBagPanel unixPermsPanel = new ZeroGGridBagPanel();
        unixPermsPanel.addComponent(overrideUnixPermsBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        unixPermsPanel.addComponent(unixPermsField, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
        ZeroGGridBagPanel execLevelPanel = new ZeroGGridBagPanel();
        execLevelPanel.addComponent(execLevelStatement, 0, 0, 1, 1, 3, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        execLevelPanel.addComponent(invokerLevelRadio, 1, 0, 1, 1, 3, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        execLevelPanel.addComponent(highestLevelRadio, 2, 0, 1, 1, 3, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        execLevelPanel.addComponent(adminLevelRadio, 3, 0, 1, 1, 3, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
        Container jpanel = new ZeroGPanel();
        jpanel.setLayout(new GridLayout(1, 2, 5, 0));
        jpanel.add(changeIconButton);
        jpanel.add(defaultIconButton);
        ZeroGGridBagPanel iconPanel = new ZeroGGridBagPanel();
        iconPanel.addComponent(largeIconLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 18, 0.0D, 0.0D);
        iconPanel.addComponent(smallIconLabel, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), 18, 0.0D, 0.0D);
        iconPanel.addComponent(jpanel, 2, 0, 0, 1, 2, new Insets(5, 5, 0, 0), 18, 1.0D, 0.0D);
        ZeroGGridBagPanel iconSectionPanel = new ZeroGGridBagPanel();
        iconSectionPanel.addComponent(iconLabel, 0, 0, 1, 1, 0, new Insets(3, 5, 0, 5), 18, 0.0D, 0.0D);
        iconSectionPanel.addComponent(iconPanel, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), 13, 0.5D, 0.0D);
        ZeroGGridBagPanel destinationPanel = new ZeroGGridBagPanel();
        int j = 0;
        // The heading takes row 0 alone; j++ moves the path label, chooser and path field to row
        // 1.
        destinationPanel.addComponent(destinationLabel, 0, j++, 0, 1, 0, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
        destinationPanel.addComponent(pathLabel, 0, j, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0D, 0.0D);
        destinationPanel.addComponent(destinationFolderField, 1, j, 1, 1, 0, new Insets(3, 5, 0, 0), 17, 0.0D, 0.0D);
        // The post-increment here puts the name row at j = 2.
        destinationPanel.addComponent(destinationPathField, 2, j++, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0D, 0.0D);
        destinationPanel.addComponent(nameLabel, 0, j, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0D, 0.0D);
        destinationPanel.addComponent(destinationNameField, 1, j, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
        // Adding the name field did not advance j, so the pre-increment puts the title at row 3
        // and the hint label below it at row 4.
        if (dashboard instanceof AInstallUninstaller) {
            destinationPanel.addComponent(uninstallerTitleLabel, 0, ++j, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0D, 0.0D);
            destinationPanel.addComponent(titleField, 1, j++, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
            destinationPanel.addComponent(displayedTitleLabel, 1, j++, 0, 1, 2, new Insets(0, 5, 0, 10), 17, 1.0D, 0.0D);
        }
        addComponent(destinationPanel, 0, i++, 0, 1, 2, new Insets(0, 0, 0, 0), 18, 1D, 0.0D);
        // Main class and arguments rows appear only for ordinary executables, so an uninstaller
        // form goes straight from destination to launcher type.
        if (!(dashboard instanceof AInstallUninstaller)) {
            addComponent(mainClassLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
            addComponent(mainClassPanel, 1, i++, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
            addComponent(argumentsLabel, 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
            addComponent(argumentsField, 1, i++, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
        }
        addComponent(typeLabel, 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
        addComponent(guiRadio, 1, i, 1, 1, 0, new Insets(5, 0, 0, 0), 17, 0.0D, 0.0D);
        addComponent(consoleRadio, 2, i, 1, 1, 0, new Insets(5, 0, 0, 0), 17, 0.5D, 0.0D);
        // The icon section shares the launcher-type row. For an ordinary executable, that row ends
        // up at i = 3, after destination 0, main class 1 and arguments 2.
        addComponent(iconSectionPanel, 3, i++, 0, 2, 2, new Insets(5, 5, 0, 10), 18, 1.0D, 0.0D);
        // Only an uninstaller with the UNINSTALLER_OPTIONS feature puts the properties label,
        // button and optional exec-level panel on one row, then the in-use checkbox on the next.
        // Any other case, including an uninstaller without that feature, takes the else branch.
        if ((dashboard instanceof AInstallUninstaller) && ZeroGFeatures.isEnabled(ZeroGFeatures.UNINSTALLER_OPTIONS)) {
            addComponent(propStatement, 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
            addComponent(editPropertiesButton, 1, i, 1, 1, 0, new Insets(5, 5, 0, 10), 17, 0.0D, 0.0D);
            if (ZeroGFeatures.isEnabled(ZeroGFeatures.EXEC_LEVEL)) {
                addComponent(execLevelPanel, 2, i, 0, 1, 2, new Insets(5, 10, 0, 10), 13, 1.0D, 1.0D);
            }
            // Advances i once for the shared row whether or not the exec-level panel was added.
            i++;
            addComponent(uninstallInUseBox, 0, i++, 0, 1, 2, new Insets(0, 10, 0, 10), 17, 0.0D, 0.0D);
        } else {
            // The label and button get their own sub-panel here. The exec-level panel is then
            // placed at i - 1 so that it sits on that same row.
            ZeroGGridBagPanel propertiesPanel = new ZeroGGridBagPanel();
            propertiesPanel.addComponent(propStatement, 0, 0, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
            propertiesPanel.addComponent(editPropertiesButton, 1, 0, 0, 1, 0, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
            addComponent(propertiesPanel, 0, i++, 2, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
            if (ZeroGFeatures.isEnabled(ZeroGFeatures.EXEC_LEVEL)) {
                addComponent(execLevelPanel, 2, i - 1, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 1.0D);
            }
        }
        // Always the last row. For an ordinary executable it lands at i = 5, after the properties
        // row at 4.
        addComponent(unixPermsPanel, 0, i++, 0, 1, 2, new Insets(0, 10, 10, 10), 17, 1.0D, 1.0D);
        setFont(ZeroGFonts.defaultFont);
        ZeroGComponentUtils.prepare(this);
    }

    private void setUnixPermsEditable(boolean flag) {
        unixPermsField.setEditable(flag);
    }

    /**
     * Reacts only to the destination folder chooser. The write is skipped for a null selection or
     * for the same folder instance the action already has, so a refreshFields call that reselects
     * the current folder does not write the property again even if it raises an item event.
     */
    public void itemStateChanged(ItemEvent itemevent) {
        Component jcomponent = (Component) itemevent.getSource();
        // Cast only to FileAction, since the destination folder is the only property read here.
        FileAction fileaction = (FileAction) dashboard.getSelectedObject();
        if (jcomponent == destinationFolderField) {
            MagicFolder magicfolder = destinationFolderField.getSelectedFolder();
            if (magicfolder != null && magicfolder != fileaction.getDestinationFolder()) {
                dashboard.updateProperty(fileaction, "destinationFolder", null, magicfolder);
                dashboard.selectObject(null);
            }
        }
    }

    /**
     * Maps each field to one property of the selected executable. Main class and arguments are not
     * plain properties: each becomes a LAXPropertyData entry under a fixed key in propertyList,
     * and refreshFields reads back those same keys with propertyValue.
     */
    public void textChanged(ZeroGTextEvent textevent) {
        Component jcomponent = (Component) textevent.getSource();
        MakeExecutable makeexecutable = (MakeExecutable) dashboard.getSelectedObject();
        if (jcomponent == destinationNameField) {
            dashboard.updateProperty(makeexecutable, "destinationName", null, destinationNameField.getText());
            // Restores the normal text colour in case refreshFields had dimmed this field for an
            // empty name.
            destinationNameField.setForeground(ZeroGColors.getTextColor());
            dashboard.refreshTree();
        } else if (jcomponent == mainClassField) {
            // The key string must match the one refreshFields passes to propertyValue, or the
            // field will show the placeholder after a refresh.
            dashboard.updateProperty(makeexecutable, "propertyList", null, new LAXPropertyData("lax.main.class", mainClassField.getText(), "the class that contains the main method for the application"));
            mainClassField.setForeground(ZeroGColors.getTextColor());
            dashboard.getTree2().repaint();
        } else if (jcomponent == argumentsField) {
            dashboard.updateProperty(makeexecutable, "propertyList", null, new LAXPropertyData("lax.command.line.args", argumentsField.getText(), "what will be passed to the main method -- be sure to quote arguments with spaces in them"));
        } else if (jcomponent == unixPermsField) {
            dashboard.updateProperty(makeexecutable, "unixPermissions", null, unixPermsField.getText());
        } else if (jcomponent == titleField) {
            // Writes the title to the install frame configurator. It chooses between
            // maintModeTitle and uninstallerTitle with the same maint-mode test that refreshFields
            // uses to read it, so the written and displayed values agree.
            maintModeConfigs = makeexecutable.getInstaller().getMaintModeConfigs();
            if (maintModeConfigs.isMaintModeSupportEnabled()) {
                dashboard.updateProperty(makeexecutable.getInstaller().getInstallFrameConfigurator(), "maintModeTitle", null, titleField.getText());
            } else {
                dashboard.updateProperty(makeexecutable.getInstaller().getInstallFrameConfigurator(), "uninstallerTitle", null, titleField.getText());
            }
        }
    }

    /**
     * Dispatches on the event source; every branch but the properties button acts on the selected
     * object as a MakeExecutable.
     */
    public void actionPerformed(ActionEvent actionevent) {
        Component jcomponent = (Component) actionevent.getSource();
        MakeExecutable makeexecutable = (MakeExecutable) dashboard.getSelectedObject();
        if (jcomponent == changeIconButton) {
            BindingWin32 bindingwin32 = makeexecutable.getExecutableIcon();
            // With no icon yet, an all-null binding is created so that the dialog has an object to
            // fill in.
            if (bindingwin32 == null) {
                bindingwin32 = new BindingWin32(null, null, null, null, null, null);
            }
            ZeroGIconDialog iconDialog = new ZeroGIconDialog(ZeroGGuiUtils.getParentFrame(this), makeexecutable.getInstaller(), bindingwin32, true);
            iconDialog.setVisible(true);
            if (iconDialog.isConfirmed()) {
                dashboard.updateProperty(makeexecutable, null, null, null);
                // A new binding is attached only when the action had none and the dialog filled at
                // least one icon name. For example, choosing only a macOS icon sets
                // getMacOSXIconName, so the binding is attached, while confirming with all three
                // names null leaves the executable without an icon.
                if (makeexecutable.getExecutableIcon() == null && (bindingwin32.getLargeIconName() != null || bindingwin32.getSmallIconName() != null || bindingwin32.getMacOSXIconName() != null)) {
                    makeexecutable.setExecutableIcon(bindingwin32);
                }
            }
            // The dialog is hidden and disposed whether it was confirmed or not; refreshFields
            // then reloads the icon previews.
            iconDialog.setVisible(false);
            iconDialog.dispose();
            refreshFields();
            dashboard.refreshTree();
        } else if (jcomponent == defaultIconButton) {
            dashboard.updateProperty(makeexecutable, null, null, null);
            // Clearing the binding makes refreshFields fall back to the platform default images.
            makeexecutable.setExecutableIcon(null);
            refreshFields();
            dashboard.refreshTree();
        } else if (jcomponent == editPropertiesButton) {
            showPropertiesDialog();
        } else if (jcomponent == autoFindButton) {
            ZeroGMainClassFinder mainClassFinder = new ZeroGMainClassFinder(dashboard.getContainer(), ZeroGGuiUtils.getParentFrame(this));
            mainClassFinder.setExecutable(makeexecutable);
            mainClassFinder.findMainClasses();
            // The finder's choice is applied only if one was made; the dashboard is set up and its
            // tree refreshed in either case.
            if (mainClassFinder.getSelectedMainClass() != null) {
                mainClassFinder.applySelection();
            }
            dashboard.setup();
            dashboard.refreshTree();
        } else if (jcomponent == overrideUnixPermsBox) {
            boolean flag = overrideUnixPermsBox.isSelected();
            // refreshFields then shows or blanks the permission text and sets its editability from
            // this checkbox.
            dashboard.updateProperty(makeexecutable, "overrideUnixPermissions", null, new Boolean(flag));
            refreshFields();
        } else if (jcomponent == guiRadio) {
            // Each launcher radio writes only when the stored value actually changes, so clicking
            // the already-selected radio records nothing.
            if (!makeexecutable.getGuiLauncher()) {
                dashboard.updateProperty(makeexecutable, "guiLauncher", null, new Boolean(true));
            }
        } else if (jcomponent == consoleRadio) {
            if (makeexecutable.getGuiLauncher()) {
                dashboard.updateProperty(makeexecutable, "guiLauncher", null, new Boolean(false));
            }
        } else if (jcomponent == uninstallInUseBox) {
            // The checkbox is the inverse of neverRestarts: checked stores false. Allowing the
            // user to choose a restart only makes sense when in-use files are removed after a
            // restart, so that box is enabled only while this one is checked.
            dashboard.updateProperty(makeexecutable, "neverRestarts", null, new Boolean(!uninstallInUseBox.isSelected()));
            allowUserRestartBox.setEnabled(uninstallInUseBox.isSelected());
        } else if (jcomponent == allowUserRestartBox) {
            dashboard.updateProperty(makeexecutable, "asksUserAboutRestart", null, new Boolean(allowUserRestartBox.isSelected()));
        } else if (jcomponent == invokerLevelRadio) {
            // Level codes are 0 for the invoker, 1 for highest and 2 for admin, the same mapping
            // refreshFields uses to select the radios.
            dashboard.updateProperty(makeexecutable, "execLevel", null, new Integer(0));
        } else if (jcomponent == highestLevelRadio) {
            dashboard.updateProperty(makeexecutable, "execLevel", null, new Integer(1));
        } else if (jcomponent == adminLevelRadio) {
            dashboard.updateProperty(makeexecutable, "execLevel", null, new Integer(2));
        }
    }

    /**
     * Opens a list editor on the executable's propertyList in a 700x500 dialog. OK hides it and
     * writes the editor's list back as propertyList; Cancel only hides it and writes nothing. Each
     * call builds a new editor and dialog.
     */
    private void showPropertiesDialog() {
        MakeExecutable makeexecutable = (MakeExecutable) dashboard.getSelectedObject();
        // The class object is resolved through class$ on first use and cached in the static field.
        propertyListEditor = new ZeroGListEditor(laxPropertyDataClass == null ? (laxPropertyDataClass = class$("com.zerog.ia.installer.util.LAXPropertyData")) : laxPropertyDataClass);
        propertyListEditor.setList((Vector) makeexecutable.getPropertyList());
        java.awt.event.ActionListener actionlistener = new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent actionevent) {
                propertiesDialog.setVisible(false);
                dashboard.updateProperty(makeexecutable, "propertyList", null, propertyListEditor.getList());
            }

        };
        java.awt.event.ActionListener actionlistener1 = new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent actionevent) {
                propertiesDialog.setVisible(false);
            }

        };
        propertiesDialog = ZeroGListEditor.createDialog(this, (dashboard instanceof AInstallUninstaller) ? IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.uninstallerProperties") : IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.laProperties"), propertyListEditor, actionlistener, actionlistener1);
        propertiesDialog.setSize(700, 500);
        propertiesDialog.setVisible(true);
    }

    /**
     * Copies the selected executable's state into every control. Empty or blank names and main
     * classes show a localized placeholder in the dimmed colour, and null arguments show as an
     * empty string.
     */
    public void refreshFields() {
        MakeExecutable makeexecutable = (MakeExecutable) dashboard.getSelectedObject();
        destinationFolderField.setSelectedFolder(makeexecutable.getDestinationFolder());
        destinationPathField.setText(makeexecutable.getDestinationPath());
        String s = makeexecutable.getDestinationName();
        // A name of "   " counts as empty after trim, so the placeholder appears.
        if (s == null || s.trim().equals("")) {
            destinationNameField.setText(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.noNameSpecified"));
            destinationNameField.setForeground(ZeroGColors.getDimmedTextColor());
        } else {
            destinationNameField.setText(s);
            destinationNameField.setForeground(ZeroGColors.getTextColor());
        }
        String s1 = makeexecutable.propertyValue("lax.main.class");
        String s2 = makeexecutable.propertyValue("lax.command.line.args");
        if (s1 == null || s1.trim().equals("")) {
            mainClassField.setText(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.noMainClassSpecified"));
            mainClassField.setForeground(ZeroGColors.getDimmedTextColor());
        } else {
            mainClassField.setText(s1);
            mainClassField.setForeground(ZeroGColors.getTextColor());
        }
        // Only null is replaced here; blank argument text is shown as it is.
        if (s2 == null) {
            s2 = "";
        }
        argumentsField.setText(s2);
        boolean flag = makeexecutable.getOverrideUnixPermissions();
        if (overrideUnixPermsBox != null && unixPermsField != null) {
            // Permission text is shown only when the override flag is set. Editability follows the
            // checkbox's current selection, which after an override click already equals the
            // stored flag.
            unixPermsField.setText(flag ? makeexecutable.getUnixPermissions() : "");
            setUnixPermsEditable(overrideUnixPermsBox.isSelected());
        }
        if (launcherGroup != null) {
            if (makeexecutable.getGuiLauncher()) {
                guiRadio.setSelected(true);
            } else {
                consoleRadio.setSelected(true);
            }
        }
        if (execLevelGroup != null) {
            // Exactly one radio is set true for codes 0 to 2.
            int i = makeexecutable.getExecLevel();
            invokerLevelRadio.setSelected(i == 0);
            highestLevelRadio.setSelected(i == 1);
            adminLevelRadio.setSelected(i == 2);
        }
        if (overrideUnixPermsBox != null) {
            overrideUnixPermsBox.setSelected(flag);
        }
        BindingWin32 bindingwin32 = makeexecutable.getExecutableIcon();
        Object obj = null;
        Object obj1 = null;
        // Custom images are loaded only when the binding has both a large and a small name. A
        // binding with just a large name therefore shows both platform defaults.
        if (bindingwin32 != null && bindingwin32.getLargeIconName() != null && bindingwin32.getSmallIconName() != null) {
            obj = ZeroGGuiUtils.loadImage(ZeroGSystem.joinPath(bindingwin32.getLargeIconPath(), bindingwin32.getLargeIconName()), null, 32, 32);
            obj1 = ZeroGGuiUtils.loadImage(ZeroGSystem.joinPath(bindingwin32.getSmallIconPath(), bindingwin32.getSmallIconName()), null, 16, 16);
        }
        // Each image falls back independently, so a failed load of one custom file still leaves
        // the other custom image shown.
        if (obj == null) {
            obj = ZeroGGuiUtils.loadImage(largeIconResource, null, 32, 32);
        }
        if (obj1 == null) {
            obj1 = ZeroGGuiUtils.loadImage(smallIconResource, null, 16, 16);
        }
        // The images are swapped into the shared ImageIcons, set on the labels again and repainted
        // so the new images appear.
        largeIcon.setImage(((Image) (obj)));
        smallIcon.setImage(((Image) (obj1)));
        largeIconLabel.setIcon(largeIcon);
        smallIconLabel.setIcon(smallIcon);
        largeIconLabel.repaint();
        smallIconLabel.repaint();
        // Uninstaller-only state: the same object is read as an InstallUninstaller for the restart
        // flags. The title comes from whichever configurator property textChanged would write.
        if (dashboard instanceof AInstallUninstaller) {
            InstallUninstaller installuninstaller = (InstallUninstaller) dashboard.getSelectedObject();
            uninstallInUseBox.setSelected(!installuninstaller.getNeverRestarts());
            allowUserRestartBox.setSelected(installuninstaller.getAsksUserAboutRestart());
            allowUserRestartBox.setEnabled(uninstallInUseBox.isSelected());
            maintModeConfigs = makeexecutable.getInstaller().getMaintModeConfigs();
            if (maintModeConfigs.isMaintModeSupportEnabled()) {
                titleField.setText(makeexecutable.getInstaller().getInstallFrameConfigurator().getMaintModeTitle());
            } else {
                titleField.setText(makeexecutable.getInstaller().getInstallFrameConfigurator().getUninstallerTitle());
            }
        }
    }

    // Resolves a class by name for the cached class reference
    public static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            // A missing class is rethrown as an unchecked NoClassDefFoundError with the original
            // exception attached as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
        }
    }

    // Default executable icons depend on the platform
    static {
        // Runs once when the class loads, so the default resource paths are set before
        // initComponents loads them.
        if (ZeroGSystem.isMacOS) {
            smallIconResource = "com/zerog/ia/designer/images/macIconSmall.png";
            largeIconResource = "com/zerog/ia/designer/images/macIconLarge.png";
        } else {
            smallIconResource = "com/zerog/ia/designer/images/winExeSmall.png";
            largeIconResource = "com/zerog/ia/designer/images/winExeLarge.png";
        }
    }
}
