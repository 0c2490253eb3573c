/*
 * Designer customizer panel that edits an UpdateServiceClient action across two tabs, general
 * settings and advanced settings. The constructor loads the locale lists, builds the widgets, lays
 * them out and wires the listeners, in that order; setup() later copies the action's stored values
 * into the widgets. User edits flow back through actionPerformed, textChanged, itemStateChanged
 * and the focus handlers. These write properties through setActionProperty and re-run the matching
 * update*State helper, so each field's editability, text and colour follow its radio button. An
 * optional field with no stored value shows a hint string in the hint colour, and the hint is
 * cleared when the field gains focus.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.actions.UpdateServiceClient;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.InstallerInfoData;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.filechooser.FileFilter;

import unnamed.ComponentFactory;
import unnamed.ComponentStyler;
import unnamed.FeatureSupport;
import unnamed.FileUtil;
import unnamed.Fonts;
import unnamed.GridBagPanel;
import unnamed.GuiUtil;
import unnamed.IconChooserDialog;
import unnamed.MagicFolderComboBox;
import unnamed.MessageDialog;
import unnamed.PathFileChooser;
import unnamed.PlainPanel;
import unnamed.StringUtil;
import unnamed.StyledButton;
import unnamed.StyledCheckBox;
import unnamed.StyledComboBox;
import unnamed.StyledLabel;
import unnamed.StyledRadioButton;
import unnamed.SystemUtil;
import unnamed.TabPanel;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.ThemeColors;
import unnamed.ValidatedTextField;

/**
 * Serves as its own listener for buttons, radios, the folder combo and the text fields. Each
 * handler dispatches on the event source by identity, so a widget's edits reach the action only if
 * it is registered in addListeners and matched in the handler.
 */
public class AUpdateServiceClient extends ActionDashboard implements ItemListener, ActionListener, TextChangeListener {

    public JTabbedPane tabbedPane;
    /**
     * The two tab pages; layoutComponents fills them and adds them to tabbedPane.
     */
    public GridBagPanel generalPanel, advancedPanel;
    private StyledLabel updateServiceRegLabel;
    private StyledButton updateServiceRegButton;
    private StyledLabel destinationLabel, pathLabel, launcherNameLabel, laxTypeLabel;
    private MagicFolderComboBox destinationFolderChooser;
    private ValidatedTextField destinationPathField, destinationNameField;
    private StyledButton shortcutButton;
    private StyledLabel launcherIconLabel;
    private StyledCheckBox addLauncherCheckBox;
    private StyledRadioButton guiLauncherRadio, cuiLauncherRadio;
    private StyledLabel aliasIconLabel;
    private StyledLabel scheduleIntervalLabel;

    private ValidatedTextField scheduleIntervalField;
    private StyledLabel languageLabel;
    private ButtonGroup languageGroup;
    private StyledRadioButton runtimeLanguageRadio, customLanguageRadio;
    private StyledComboBox languageCombo;
    private StyledLabel serverSettingLabel;
    private StyledLabel libraryPathLabel;
    private StyledRadioButton defaultLibraryRadio, customLibraryRadio;
    private ButtonGroup libraryGroup;
    private ValidatedTextField isusLibField;
    private ValidatedTextField isusUrlField;
    private StyledRadioButton defaultServerRadio, customServerRadio;
    private ButtonGroup serverGroup;
    private StyledLabel customVersionLabel;
    private StyledRadioButton defaultVersionRadio, customVersionRadio;
    private ValidatedTextField customVersionField;
    private StyledButton chooseLibButton;
    /**
     * Parallel arrays filled by loadLocales: languageNames[i] is the label shown in languageCombo
     * and languageCodes[i] is the code stored for it, so a combo index selects a code directly.
     */
    private String languageNames[], languageCodes[];
    /**
     * One chooser is reused across calls, so its title, mode and filter are set only once, in
     * initComponents.
     */
    private PathFileChooser libraryChooser;
    private StyledRadioButton invokerLevelRadio, highestLevelRadio, adminLevelRadio;
    private ButtonGroup execLevelGroup;
    private StyledLabel execLevelLabel;
    /**
     * Every icon load in this class scales to these sizes: 32 by 32 pixels for the large icon and
     * 16 by 16 for the small one.
     */
    private static final Dimension largeIconSize = new Dimension(32, 32),
            smallIconSize = new Dimension(16, 16);
    /**
     * Built-in icon resource paths, fixed once per class load by the static block. They are used
     * whenever the executable has no custom icon or a custom icon fails to load.
     */
    private static String smallIconPath, largeIconPath;
    /**
     * Long-lived ImageIcon instances whose images updateExecutableIcons replaces in place, so the
     * labels keep showing the same objects.
     */
    private ImageIcon largeIcon, smallIcon;
    private StyledLabel largeIconLabel, smallIconLabel, iconSectionLabel;
    private StyledButton changeIconButton, defaultIconButton;

    static {
        // Mac hosts get the Mac-style previews, and every other host gets the Windows executable
        // previews.
        if (SystemUtil.IS_MAC) {
            smallIconPath = "com/zerog/ia/designer/images/macIconSmall.png";
            largeIconPath = "com/zerog/ia/designer/images/macIconLarge.png";
        } else {
            smallIconPath = "com/zerog/ia/designer/images/winExeSmall.png";
            largeIconPath = "com/zerog/ia/designer/images/winExeLarge.png";
        }
    }

    /**
     * The order matters. loadLocales must fill languageNames before initComponents builds
     * languageCombo from it, and every widget must exist before layoutComponents places it and
     * addListeners registers on it.
     */
    public AUpdateServiceClient() {
        super(UpdateServiceClient.getResourceString("Designer.Action.AUpdateServiceClient.visualName"));
        setFont(Fonts.DEFAULT);
        loadLocales();
        initComponents();
        layoutComponents();
        addListeners();
    }

    /**
     * Dispatches on the source component. Radio and checkbox branches store the new boolean and
     * then refresh the dependent controls. The registration button builds a query URL from the
     * installer's product data and opens it in the system browser.
     */
    public void actionPerformed(ActionEvent event) {
        Component eventSrc = (Component) event.getSource();
        UpdateServiceClient updateClient = (UpdateServiceClient) getAction();

        // Creates a new shortcut that targets this action and files it under the action's visual
        // parent and resource component. It is recorded in the action's shortcut list and given
        // the default shortcut label.
        if (eventSrc == shortcutButton) {
            CreateShortcut shortcut = new CreateShortcut();
            updateClient.getVisualParent().addVisualChild(shortcut);
            MagicFolder folder = MagicFolder.get(158);
            folder.getShortVisualName();
            shortcut.setDestinationFolder(folder);
            shortcut.setTargetAction(updateClient);
            shortcut.addInstallParent((InstallPiece) updateClient.getResourceComponent());
            shortcut.setDestinationName(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.defaultShortcutLabel"));
            updateClient.getShortcutV().add(shortcut);
            selectObject(null);
        } else if (eventSrc == runtimeLanguageRadio || eventSrc == customLanguageRadio) {
            // The stored flag mirrors the custom radio whichever radio fired, because both radios
            // sit in one ButtonGroup and exactly one is selected after a click.
            setActionProperty(updateClient, "useCustomLanguage", null, new Boolean(customLanguageRadio.isSelected()));
            updateLanguageState();
        } else if (eventSrc == defaultLibraryRadio || eventSrc == customLibraryRadio) {
            setActionProperty(updateClient, "useCustomIsuslib", null, new Boolean(customLibraryRadio.isSelected()));
            // A default is filled in only when switching to custom with no stored library path.
            // The default is the action's library directory joined with us.jar, so lib becomes
            // lib/us.jar on a slash-separated platform. The us.jar install piece is pointed at the
            // same directory and name, so the field and the copied file agree.
            if (eventSrc == customLibraryRadio && (updateClient.getCustomIsusLib() == null || updateClient.getCustomIsusLib().equals(""))) {
                String library = updateClient.getLibraryDirectory();
                String file = library + File.separator + "us.jar";
                isusLibField.setText(file);
                updateClient.getInstallUsJar().setSourcePath(library);
                updateClient.getInstallUsJar().setSourceName("us.jar");
                updateClient.getInstallUsJar().setDestinationName("us.jar");
                setActionProperty(updateClient, "customIsusLib", null, file);
            }
            updateIsusLibState();
            selectObject(null);
        } else if (eventSrc == defaultServerRadio || eventSrc == customServerRadio) {
            setActionProperty(updateClient, "useCustomIsusUrl", null, new Boolean(customServerRadio.isSelected()));
            updateIsusUrlState();
            selectObject(null);
        } else if (eventSrc == addLauncherCheckBox) {
            // Unchecking also removes from the project every shortcut whose target is this action,
            // then empties the shortcut list.
            setActionProperty(updateClient, "isAddLauncher", null, new Boolean(addLauncherCheckBox.isSelected()));
            setLauncherEnabled(addLauncherCheckBox.isSelected());
            updateDestinationNameState();
            if (!(addLauncherCheckBox.isSelected())) {
                // drop the shortcuts that point at this launcher
                Enumeration shortcuts = updateClient.getShortcutV().elements();
                while (shortcuts.hasMoreElements()) {
                    CreateShortcut shortcut = (CreateShortcut) shortcuts.nextElement();
                    if (shortcut.getTargetAction() == updateClient) {
                        shortcut.removeFromProject();
                    }
                }
                // The whole list is emptied after the loop, so any entry targeting another action
                // is dropped from the list too, although it is not removed from the project.
                updateClient.getShortcutV().clear();
                selectObject(null);
            }
        } else if (eventSrc == guiLauncherRadio || eventSrc == cuiLauncherRadio) {
            // The launcher type is written directly onto the MakeExecutable action rather than
            // through setActionProperty, and setup reads it back from there.
            updateClient.getMakeExecutableAction().setGuiLauncher(guiLauncherRadio.isSelected());
        } else {
            if (eventSrc == defaultVersionRadio || eventSrc == customVersionRadio) {
                setActionProperty(updateClient, "useCustomVersion", null, new Boolean(customVersionRadio.isSelected()));
                updateCustomVersionState();
                selectObject(null);
            } else if (eventSrc == languageCombo) {
                // The selected index is valid in languageCodes because the combo was built from
                // languageNames, its parallel array. The property name customLangage matches the
                // action's getter getCustomLangage.
                setActionProperty(updateClient, "customLangage", null, languageCodes[languageCombo.getSelectedIndex()]);
            } else if (eventSrc == chooseLibButton) {
                chooseIsusLibrary();
            } else if (eventSrc == invokerLevelRadio) {
                // Execution levels are encoded as 0 for invoker, 1 for highest available and 2 for
                // administrator; setup maps the stored value back onto the same three radios.
                setActionProperty(updateClient, "execLevel", null, new Integer(0));
            } else if (eventSrc == highestLevelRadio) {
                setActionProperty(updateClient, "execLevel", null, new Integer(1));
            } else if (eventSrc == adminLevelRadio) {
                setActionProperty(updateClient, "execLevel", null, new Integer(2));
            } else if (eventSrc == this.updateServiceRegButton) {
                // build the registration page URL from the product information
                String baseUrl = "http://update-services.example/tooluser/toollogin.asp";
                // Parameters are appended in a fixed order: pguid, pname, vname and vdispname,
                // then the fixed tool and startervisible flags.
                String url = baseUrl + "?";
                InstallerInfoData infoData = updateClient.getInstaller().getInstallerInfoData();
                // The product ID is wrapped in percent-encoded curly braces.
                url += "pguid=%7B" + infoData.getProductID() + "%7D";
                url += "&";

                // Spaces in the product name become plus signs. For name My App and version 1.0
                // this gives pname=My+App and vdispname=My+App+1.0. The version itself is appended
                // without any encoding.
                String encodedName = encodeQueryValue(infoData.getProductName());
                url += "pname=" + encodedName;
                url += "&";

                // The version follows the choice made on the advanced tab: the custom string when
                // the custom version radio is on, otherwise the installer's version string.
                String versionName = null;
                if (updateClient.getUseCustomVersion()) {
                    versionName = updateClient.getCustomVersion();
                } else {
                    versionName = infoData.getVersionString();
                }
                url += "vname=" + versionName;
                url += "&";

                url += "vdispname=" + encodedName + "+" + versionName;
                url += "&tool=tool";
                url += "&startervisible=false";
                // If the browser can't be launched, the exception goes to stderr and a message
                // dialog appears. The dialog names the base registration page, substituted for the
                // #URL# token in the bundle text.
                try {
                    BrowserLauncher.openURL(url);
                } catch (IOException ioe) {
                    System.err.println(ioe);
                    IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.errorOpeningISUrl"));
                    statement.replaceToken("#URL#", baseUrl);
                    new MessageDialog(GuiUtil.getParentFrame(this), IAResourceBundle.getValue("Designer.Customizer.DesignerGUI.iaAdvancedDesigner"), IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.errorOpeningISUpdate"), statement.toString()).show();
                }
            }
        }
    }

    /**
     * Ties every launcher-related control to the add-launcher checkbox. Disabling blanks only the
     * name field's text; the stored destination name is not changed here.
     */
    private void setLauncherEnabled(boolean enabled) {
        destinationNameField.setEditable(enabled);
        guiLauncherRadio.setEnabled(enabled);
        cuiLauncherRadio.setEnabled(enabled);
        invokerLevelRadio.setEnabled(enabled);
        highestLevelRadio.setEnabled(enabled);
        adminLevelRadio.setEnabled(enabled);
        launcherIconLabel.setEnabled(enabled);
        shortcutButton.setEnabled(enabled);
        changeIconButton.setEnabled(enabled);
        defaultIconButton.setEnabled(enabled);
        if (!enabled) {
            destinationNameField.setText("");
        }
    }

    /**
     * Registers this customizer, or a small anonymous adapter, on each widget. The focus adapters
     * implement the hint-text pattern. When a field gains focus and its stored value is empty, the
     * field is cleared and set to the normal colour, so the user types into an empty field rather
     * than over the hint.
     */
    private void addListeners() {
        updateServiceRegButton.addActionListener(this);
        guiLauncherRadio.addActionListener(this);
        cuiLauncherRadio.addActionListener(this);
        destinationNameField.addTextChangeListener(this);
        destinationNameField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent event) {
                selectObject(null);
            }

            public void focusGained(FocusEvent event) {
                UpdateServiceClient upClient = (UpdateServiceClient) getAction();
                if (upClient != null && (upClient.getDestinationName() == null || upClient.getDestinationName().equals(""))) {
                    destinationNameField.setText("");
                    destinationNameField.setForeground(ThemeColors.getTextColor());
                }
            }
        });
        shortcutButton.addActionListener(this);
        addLauncherCheckBox.addActionListener(this);
        scheduleIntervalField.addTextChangeListener(this);
        customLanguageRadio.addActionListener(this);
        runtimeLanguageRadio.addActionListener(this);
        languageCombo.addActionListener(this);
        defaultVersionRadio.addActionListener(this);
        customVersionRadio.addActionListener(this);
        customVersionField.addTextChangeListener(this);
        customVersionField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent event) {
                // Losing focus re-runs updateCustomVersionState, which restores the hint text if
                // the stored version is still empty.
                updateCustomVersionState();
                selectObject(null);
            }

            public void focusGained(FocusEvent event) {
                UpdateServiceClient upClient = (UpdateServiceClient) getAction();
                if (upClient != null && (upClient.getCustomVersion() == null || upClient.getCustomVersion().equals(""))) {
                    customVersionField.setText("");
                    customVersionField.setForeground(ThemeColors.getTextColor());
                }
            }
        });
        defaultServerRadio.addActionListener(this);
        customServerRadio.addActionListener(this);
        isusUrlField.addTextChangeListener(this);
        isusUrlField.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent event) {
                UpdateServiceClient upClient = (UpdateServiceClient) getAction();
                if (upClient != null && (upClient.getCustomIsusUrl() == null || upClient.getCustomIsusUrl().equals(""))) {
                    isusUrlField.setText("");
                    isusUrlField.setForeground(ThemeColors.getTextColor());
                }
            }

            // textChanged has no branch for the URL field, so its value reaches the action only
            // here, when focus leaves the field.
            public void focusLost(FocusEvent event) {
                UpdateServiceClient upClient = (UpdateServiceClient) getAction();
                String fieldVal = isusUrlField.getText().trim();
                // An empty field shows the hint again, and the empty string is still passed to
                // setActionProperty below.
                if (fieldVal.equals("")) {
                    isusUrlField.setText(IAResourceBundle.getValue("Designer.Customizer.ACreateShortcut.noNameSpecified"));
                    isusUrlField.setForeground(ThemeColors.getHintTextColor());
                } else {
                    // values holding variables are stored as typed
                    if (fieldVal.indexOf("$") < 0) {
                        if (!fieldVal.endsWith("/")) {
                            fieldVal += "/";
                        }
                        if (!fieldVal.startsWith("http://") && !fieldVal.startsWith("https://")) {
                            fieldVal = "http://" + fieldVal;
                        }
                    }
                    isusUrlField.setText(fieldVal);
                }
                setActionProperty((UpdateServiceClient) getAction(), "customIsusUrl", null, fieldVal);
                AUpdateServiceClient.this.selectObject(null);
            }
        });

        defaultLibraryRadio.addActionListener(this);
        customLibraryRadio.addActionListener(this);
        isusLibField.addTextChangeListener(this);
        isusLibField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent event) {
                UpdateServiceClient upClient = (UpdateServiceClient) getAction();
                if (upClient != null && (upClient.getCustomIsusLib() == null || upClient.getCustomIsusLib().equals(""))) {
                    isusLibField.setText("");
                    isusLibField.setForeground(ThemeColors.getTextColor());
                }
            }

            // Unlike the URL field, nothing is stored here. The library path is written on every
            // text change through textChanged, and focus loss only restores the hint when the
            // field is empty.
            public void focusLost(FocusEvent event) {
                UpdateServiceClient upClient = (UpdateServiceClient) getAction();
                String fieldVal = isusLibField.getText().trim();
                if (fieldVal.equals("")) {
                    isusLibField.setText(IAResourceBundle.getValue("Designer.Customizer.ACreateShortcut.noNameSpecified"));
                    isusLibField.setForeground(ThemeColors.getHintTextColor());
                }
                AUpdateServiceClient.this.selectObject(null);
            }
        });

        chooseLibButton.addActionListener(this);
        // Both icon buttons route through handleIconButton, which compares the source button to
        // decide between resetting the icon and choosing a new one.
        changeIconButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                handleIconButton((Component) event.getSource());
            }
        });

        defaultIconButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                handleIconButton((Component) event.getSource());
            }
        });
    }

    /**
     * Builds every widget once and puts each radio set into a ButtonGroup so its members are
     * mutually exclusive. Labels come from two bundles: the action's own resource strings and the
     * shared IAResourceBundle.
     */
    public void initComponents() {
        this.tabbedPane = new JTabbedPane();
        // Tabs are made transparent where the platform flag allows it; otherwise they take this
        // panel's background colour.
        if (SystemUtil.TRANSPARENT_TABS) {
            this.tabbedPane.setOpaque(false);
        } else {
            this.tabbedPane.setBackground(this.getBackground());
        }
        this.tabbedPane.setFont(ComponentFactory.TAB_FONT);
        this.generalPanel = new GridBagPanel();
        this.advancedPanel = new GridBagPanel();

        updateServiceRegLabel = new StyledLabel(UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.updateServiceRegLbl"));
        updateServiceRegButton = new StyledButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.updateServiceRegBttn"));
        destinationLabel = new StyledLabel(UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.destLbl"));
        pathLabel = new StyledLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        addLauncherCheckBox = new StyledCheckBox(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.useLauncherCheckbox"));
        launcherNameLabel = new StyledLabel(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.laucnherName"));
        laxTypeLabel = new StyledLabel(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.laxTypeLbl"));
        guiLauncherRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.guiLauncherRb"));
        cuiLauncherRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.cuiLauncherRb"));
        ButtonGroup exeTypeBtnGrp = new ButtonGroup();
        exeTypeBtnGrp.add(guiLauncherRadio);
        exeTypeBtnGrp.add(cuiLauncherRadio);

        destinationFolderChooser = ComponentFactory.createMagicFolderComboBox();
        destinationFolderChooser.setFolderFilter(139023);
        destinationFolderChooser.addFolder(MagicFolder.get(1111));
        destinationFolderChooser.addItemListener(this);
        destinationPathField = new ValidatedTextField();
        // The path is display-only and is refreshed from the action in setup.
        destinationPathField.setEditable(false);
        destinationNameField = new ValidatedTextField();

        // Rejects the characters that Windows forbids in file names. This text is also passed to
        // the MakeExecutable action as its destination name.
        destinationNameField.setInvalidCharacters("\\/:*?\"<>|");
        shortcutButton = new StyledButton(IAResourceBundle.getValue("Designer.Action.CreateShortcut.visualNameMacOSX"));
        launcherIconLabel = new StyledLabel(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.launcherIconLbl"));
        aliasIconLabel = new StyledLabel(IAResourceBundle.getValue("Designer.Customizer.ACreateShortcut.aliasShortcutIcon"));

        scheduleIntervalLabel = new StyledLabel(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.updateCheckInterval") + " ");
        scheduleIntervalField = new ValidatedTextField();
        // The interval field accepts digits only, and textChanged stores its text as a string.
        scheduleIntervalField.setNumericOnly(true);

        isusUrlField = new ValidatedTextField();
        languageLabel = new StyledLabel(UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.languageLbl"));
        languageGroup = new ButtonGroup();
        this.runtimeLanguageRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.runtimeLangRb") + " ");
        this.customLanguageRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.customRb") + " ");
        languageGroup.add(runtimeLanguageRadio);
        languageGroup.add(customLanguageRadio);
        // Reads languageNames, so loadLocales must have run first.
        languageCombo = new StyledComboBox(languageNames);
        serverSettingLabel = new StyledLabel(UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.serverSettingLabel"));
        defaultServerRadio = new StyledRadioButton(UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.defaultUSServerRb") + " ");
        this.customServerRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.customUSServerRb") + " ");
        serverGroup = new ButtonGroup();
        serverGroup.add(this.defaultServerRadio);
        serverGroup.add(this.customServerRadio);
        isusUrlField = new ValidatedTextField();
        libraryPathLabel = new StyledLabel(UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.libraryPathSettingLabel"));
        this.defaultLibraryRadio = new StyledRadioButton(UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.defaultUSLibraryRb") + " ");
        this.customLibraryRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.customUSLibraryRb") + " ");
        isusLibField = new ValidatedTextField();
        this.libraryGroup = new ButtonGroup();
        this.libraryGroup.add(this.defaultLibraryRadio);
        this.libraryGroup.add(this.customLibraryRadio);
        isusUrlField = new ValidatedTextField();
        customVersionLabel = new StyledLabel(UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.customVersionLabel"));
        defaultVersionRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.defaultVersionRb") + " ");
        customVersionRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.customRb") + " ");
        ButtonGroup versionGroup = new ButtonGroup();
        versionGroup.add(defaultVersionRadio);
        versionGroup.add(customVersionRadio);
        customVersionField = new ValidatedTextField();
        chooseLibButton = new StyledButton(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.chooseLibBttn"));

        execLevelLabel = new StyledLabel(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.execLevelStatement"));
        // The admin radio starts selected, but setup sets all three radios from the executable's
        // stored level.
        invokerLevelRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.invokerExecLevel"), false);
        invokerLevelRadio.addActionListener(this);
        highestLevelRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.highestExecLevel"), false);
        highestLevelRadio.addActionListener(this);
        adminLevelRadio = new StyledRadioButton(IAResourceBundle.getValue("Designer.Customizer.AExecutableGeneral.admExecLevel"), true);
        adminLevelRadio.addActionListener(this);

        execLevelGroup = new ButtonGroup();
        execLevelGroup.add(invokerLevelRadio);
        execLevelGroup.add(highestLevelRadio);
        execLevelGroup.add(adminLevelRadio);

        initIconComponents();

        String chooserTitle = UpdateServiceClient.getResourceString("Designer.Customizer.AUpdateServiceClient.usLibChooser");
        // The chooser opens at SystemUtil's last directory, and chooseIsusLibrary resets it to
        // that directory on each call.
        this.libraryChooser = new PathFileChooser(SystemUtil.getLastDirectory());
        this.libraryChooser.setDialogTitle(chooserTitle);
        this.libraryChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        this.libraryChooser.setApproveButtonToolTipText(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.chooseLibBttn"));
        this.libraryChooser.setApproveButtonText(IAResourceBundle.getValue("Designer.Gui.DFolderSelectDialog.select"));
        this.libraryChooser.setMultiSelectionEnabled(false);
        // The accept-all filter is turned off, so only this filter applies. It shows folders, so
        // the user can still navigate, and files ending in .jar in any letter case.
        this.libraryChooser.setAcceptAllFileFilterUsed(false);
        this.libraryChooser.addChoosableFileFilter(new FileFilter() {
            public boolean accept(File dir) {
                return (dir.isDirectory() || dir.getName().toLowerCase().endsWith(".jar"));
            }

            public String getDescription() {
                return IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.jarFiles");
            }
        });
    }

    /**
     * The folder combo sits on the left at its natural size, and the read-only path field takes
     * the rest of the row with horizontal fill and half the spare width.
     */
    public GridBagPanel createDestinationPanel() {
        GridBagPanel panel = new GridBagPanel();

        panel.addCell(destinationFolderChooser, 0, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.NORTHWEST, 0f, 0f);
        panel.addCell(destinationPathField, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), GridBagConstraints.EAST, 0.5f, 0f);
        return panel;
    }

    /**
     * Places the large and small icon previews side by side above a row with the change and
     * default buttons, and puts the section label to their left.
     */
    public GridBagPanel createIconPanel() {
        PlainPanel buttonPanel = new PlainPanel();
        buttonPanel.setLayout(new GridLayout(1, 2, 5, 0));
        buttonPanel.add(this.changeIconButton);
        buttonPanel.add(this.defaultIconButton);

        GridBagPanel smallLargeIconPanel = new GridBagPanel();
        smallLargeIconPanel.addCell(largeIconLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 0.0f, 0.0f);
        smallLargeIconPanel.addCell(smallIconLabel, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.NORTHWEST, 0.0f, 0.0f);
        smallLargeIconPanel.addCell(buttonPanel, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0f, 0.0f);

        GridBagPanel iconPanel = new GridBagPanel();
        iconPanel.addCell(iconSectionLabel, 0, 0, 1, 1, 0, new Insets(3, 5, 0, 5), GridBagConstraints.NORTHWEST, 0.0f, 0.0f);
        iconPanel.addCell(smallLargeIconPanel, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), GridBagConstraints.EAST, 0.5f, 0.0f);
        return iconPanel;
    }

    /**
     * The initial previews use the platform's built-in icons at the fixed sizes.
     * updateExecutableIcons later swaps in the executable's own images when it has them.
     */
    public void initIconComponents() {
        largeIcon = new ImageIcon(GuiUtil.loadImage(largeIconPath, null, (int) largeIconSize.getWidth(), (int) largeIconSize.getHeight()));
        largeIconLabel = new StyledLabel(largeIcon);
        smallIcon = new ImageIcon(GuiUtil.loadImage(smallIconPath, null, (int) smallIconSize.getWidth(), (int) smallIconSize.getHeight()));
        smallIconLabel = new StyledLabel(smallIcon);
        changeIconButton = new StyledButton(IAResourceBundle.getValue("Designer.Customizer.change"));
        changeIconButton.addActionListener(this);

        largeIcon = new ImageIcon(GuiUtil.loadImage(largeIconPath, null, (int) largeIconSize.getWidth(), (int) largeIconSize.getHeight()));
        largeIconLabel = new StyledLabel(largeIcon);
        smallIcon = new ImageIcon(GuiUtil.loadImage(smallIconPath, null, (int) smallIconSize.getWidth(), (int) smallIconSize.getHeight()));
        smallIconLabel = new StyledLabel(smallIcon);
        defaultIconButton = new StyledButton(IAResourceBundle.getValue("Designer.Customizer.default"));
        defaultIconButton.addActionListener(this);

        iconSectionLabel = new StyledLabel(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.launcherIconLbl"));
    }

    /**
     * Puts the label, the two radios and the version field on one row; the field comes last and
     * takes all spare width.
     */
    public GridBagPanel createVersionPanel() {
        GridBagPanel panel = new GridBagPanel();
        panel.addCell(customVersionLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        panel.addCell(defaultVersionRadio, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        panel.addCell(customVersionRadio, 2, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        panel.addCell(customVersionField, 3, 0, 0, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1f, 0f);
        return panel;
    }

    /**
     * Puts the interval label first, then the numeric field, which takes the remaining width.
     */
    public GridBagPanel createIntervalPanel() {
        GridBagPanel panel = new GridBagPanel();
        panel.addCell(scheduleIntervalLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        panel.addCell(scheduleIntervalField, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1f, 0f);
        return panel;
    }

    /**
     * Puts the language label, the runtime and custom radios, and then the combo, which fills the
     * rest of the row.
     */
    public GridBagPanel createLanguagePanel() {
        GridBagPanel panel = new GridBagPanel();
        GridBagPanel languageInnerPanel = new GridBagPanel();
        panel.addCell(languageLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        panel.addCell(runtimeLanguageRadio, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        panel.addCell(customLanguageRadio, 2, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.EAST, 0f, 0f);
        panel.addCell(languageCombo, 3, 0, 0, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1f, 0f);
        return panel;
    }

    /**
     * The default radio gets its own first row across the panel. The custom radio shares the
     * second row with the path field and the browse button.
     */
    public GridBagPanel createLibraryPanel() {
        GridBagPanel radioPanel = new GridBagPanel();
        GridBagPanel fieldPanel = new GridBagPanel();
        fieldPanel.addCell(isusLibField, 0, 0, 1, 1, 2, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1f, 0f);
        fieldPanel.addCell(chooseLibButton, 1, 0, 0, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.EAST, 0f, 0f);

        int row = 0;
        radioPanel.addCell(this.defaultLibraryRadio, 0, row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0f, 0.0f);
        radioPanel.addCell(this.customLibraryRadio, 0, row, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        radioPanel.addCell(fieldPanel, 1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0f, 0.0f);
        return radioPanel;
    }

    /**
     * Has the same shape as createLibraryPanel, with the server URL field in place of the library
     * path field.
     */
    public GridBagPanel createServerPanel() {
        GridBagPanel radioPanel = new GridBagPanel();
        GridBagPanel fieldPanel = new GridBagPanel();
        fieldPanel.addCell(this.isusUrlField, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0f, 0.0f);
        // the library chooser button is placed here too; the panel built last keeps it
        fieldPanel.addCell(chooseLibButton, 1, 0, 0, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.EAST, 0.0f, 0.0f);

        int row = 0;
        radioPanel.addCell(this.defaultServerRadio, 0, row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0f, 0.0f);
        radioPanel.addCell(this.customServerRadio, 0, row, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        radioPanel.addCell(fieldPanel, 1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0f, 0.0f);
        return radioPanel;
    }

    /**
     * Only the destination folder combo is handled. A write happens only for a non-null folder
     * that differs from the action's current one, so a selection matching the stored folder
     * changes nothing.
     */
    public void itemStateChanged(ItemEvent event) {
        Component eventSrc = (Component) event.getSource();
        FileAction action = (UpdateServiceClient) getAction();
        if (eventSrc == destinationFolderChooser) {
            MagicFolder folder = destinationFolderChooser.getSelectedFolder();
            if (folder != null && folder != action.getDestinationFolder()) {
                setActionProperty(action, "destinationFolder", null, folder);
                selectObject(null);
            }
        }
    }

    /**
     * Replaces the inherited panel with the tabbed pane. Each tab is filled row by row using a
     * counter. A label and its control share a row, and the counter advances only after the second
     * of the two is added.
     */
    public void layoutComponents() {
        this.remove(super.panel);

        addGridComponent(this.tabbedPane, 0, 0, 0, 0, 1, new Insets(-3, 5, 5, 5), GridBagConstraints.CENTER, 1f, 1f);

        this.tabbedPane.add(this.generalPanel, IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.generalSettings"));
        this.tabbedPane.add(this.advancedPanel, IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.advancedSettingTab"));

        GridBagPanel registrationPanel = new GridBagPanel();
        int pane1Row = 0;
        GridBagPanel updateRegistrationPanel = new GridBagPanel();
        updateRegistrationPanel.addCell(this.updateServiceRegLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 0f, 0f);
        updateRegistrationPanel.addCell(this.updateServiceRegButton, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.EAST, 0f, 0f);
        // The registration label and button are grouped so they stay together, at their natural
        // width, at the top of the general tab.
        this.generalPanel.addComponent(updateRegistrationPanel, 0, pane1Row++, 0, 1, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);

        this.generalPanel.addComponent(this.destinationLabel, 0, pane1Row++, 0, 1, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.generalPanel.addComponent(this.pathLabel, 0, pane1Row, 1, 1, 0, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        this.generalPanel.addComponent(this.createDestinationPanel(), 1, pane1Row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.generalPanel.addComponent(this.addLauncherCheckBox, 0, pane1Row++, 0, 1, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.generalPanel.addComponent(this.launcherNameLabel, 0, pane1Row, 1, 1, 0, new Insets(5, 30, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        this.generalPanel.addComponent(this.destinationNameField, 1, pane1Row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);

        // The execution-level row is laid out only when that feature is enabled. The radios are
        // still built and wired in every case, and setup still sets them.
        if (FeatureSupport.isEnabled(FeatureSupport.EXECUTION_LEVEL)) {
            this.generalPanel.addComponent(execLevelLabel, 0, pane1Row, 1, 1, 0, new Insets(5, 30, 5, 0), GridBagConstraints.WEST, 0f, 0f);
            GridBagPanel levelPanel = new GridBagPanel();
            levelPanel.addCell(this.invokerLevelRadio, 1, 0, 1, 1, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0f, 0f);
            levelPanel.addCell(this.highestLevelRadio, 2, 0, 1, 1, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0f, 0f);
            levelPanel.addCell(this.adminLevelRadio, 3, 0, 1, 1, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1f, 0f);

            this.generalPanel.addComponent(levelPanel, 1, pane1Row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 10), GridBagConstraints.EAST, 1.0f, 0.0f);
        }
        PlainPanel exeTypePanel = new PlainPanel();
        exeTypePanel.setLayout(new GridLayout(1, 2, 5, 0));
        exeTypePanel.add(guiLauncherRadio);
        exeTypePanel.add(cuiLauncherRadio);
        this.generalPanel.addComponent(this.laxTypeLabel, 0, pane1Row, 1, 1, 0, new Insets(5, 30, 0, 0), GridBagConstraints.WEST, 0f, 0f);
        this.generalPanel.addComponent(exeTypePanel, 1, pane1Row++, 0, 1, GridBagConstraints.NONE, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);

        // The icon block starts at column 3 and spans the rest of its row.
        this.generalPanel.addComponent(createIconPanel(), 3, pane1Row++, 0, 2, GridBagConstraints.HORIZONTAL, new Insets(5, 30, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.generalPanel.addComponent(shortcutButton, 0, pane1Row++, 1, 1, 0, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0f, 0f);

        // An empty label with full weight in both directions takes up the spare space, keeping the
        // rows packed at the top.
        this.generalPanel.addComponent(new StyledLabel(""), 0, pane1Row, 0, 0, 1, new Insets(0, 0, 0, 0), GridBagConstraints.SOUTHEAST, 1f, 1f);
        ComponentStyler.applyStyle(registrationPanel);

        int pane2Row = 0;
        // The advanced tab runs top to bottom: language, version, check interval, server choice
        // and library choice. The server and library blocks are indented under their headings.
        this.advancedPanel.addComponent(this.createLanguagePanel(), 0, pane2Row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.advancedPanel.addComponent(this.createVersionPanel(), 0, pane2Row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.advancedPanel.addComponent(this.createIntervalPanel(), 0, pane2Row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.advancedPanel.addComponent(this.serverSettingLabel, 0, pane2Row++, 0, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.advancedPanel.addComponent(this.createServerPanel(), 0, pane2Row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.advancedPanel.addComponent(this.libraryPathLabel, 0, pane2Row++, 0, 1, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.advancedPanel.addComponent(this.createLibraryPanel(), 0, pane2Row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 30, 0, 10), GridBagConstraints.WEST, 1.0f, 0.0f);
        this.advancedPanel.addComponent(new StyledLabel(), 0, pane2Row, 0, 0, 1, new Insets(0, 30, 0, 10), GridBagConstraints.WEST, 1f, 1f);

        this.generalPanel.setBackground(this.getBackground());
        this.advancedPanel.setBackground(this.getBackground());

        this.generalPanel.setFont(Fonts.DEFAULT);
        this.advancedPanel.setFont(Fonts.DEFAULT);

        // Styling runs last so it reaches every child added above.
        ComponentStyler.applyStyle(this.generalPanel);
        ComponentStyler.applyStyle(this.advancedPanel);
    }

    /**
     * Copies the action's stored state into every control. Each radio is set before its
     * update*State call because those helpers read the radio selection. setLauncherEnabled runs
     * before updateDestinationNameState, so the name or hint can be put back after the field is
     * blanked.
     */
    public void setup() {
        UpdateServiceClient updateClient = (UpdateServiceClient) getAction();

        destinationFolderChooser.setSelectedFolder(updateClient.getDestinationFolder());
        destinationPathField.setText(updateClient.getDestinationPath());

        // The level is read from the MakeExecutable action, where 0, 1 and 2 select the invoker,
        // highest and admin radios.
        int execLevel = updateClient.getMakeExecutableAction().getExecLevel();
        invokerLevelRadio.setSelected(execLevel == 0);
        highestLevelRadio.setSelected(execLevel == 1);
        adminLevelRadio.setSelected(execLevel == 2);

        addLauncherCheckBox.setSelected(updateClient.getIsAddLauncher());
        setLauncherEnabled(addLauncherCheckBox.isSelected());
        updateDestinationNameState();
        // The interval is stored and restored as text.
        scheduleIntervalField.setText(updateClient.getScheduleInterval());
        customVersionRadio.setSelected(updateClient.getUseCustomVersion());
        defaultVersionRadio.setSelected(!(updateClient.getUseCustomVersion()));
        updateCustomVersionState();

        if (updateClient.getUseCustomIsuslib()) {
            this.customLibraryRadio.setSelected(true);
        } else {
            this.defaultLibraryRadio.setSelected(true);
        }
        updateIsusLibState();

        if (updateClient.getUseCustomIsusUrl()) {
            this.customServerRadio.setSelected(true);
        } else {
            this.defaultServerRadio.setSelected(true);
        }
        updateIsusUrlState();

        // Each setup call points the FNC wrapper install piece at the action's library directory.
        updateClient.getInstallFNCWrapper().setSourcePath(updateClient.getLibraryDirectory());

        if (updateClient.getUseCustomLanguage()) {
            customLanguageRadio.setSelected(true);
        } else {
            runtimeLanguageRadio.setSelected(true);
        }
        updateLanguageState();

        updateExecutableIcons(updateClient.getMakeExecutableAction());
        if (updateClient.getMakeExecutableAction().getGuiLauncher()) {
            guiLauncherRadio.setSelected(true);
        } else {
            cuiLauncherRadio.setSelected(true);
        }
    }

    /**
     * The executable's custom icons are used only when the binding exists and names both a large
     * and a small icon. Each size then falls back on its own to the built-in image when its load
     * returns null, so a custom large icon can appear beside the default small one.
     */
    public void updateExecutableIcons(MakeExecutable mExeAction) {
        BindingWin32 bindingWin32 = mExeAction.getExecutableIcon();
        Image largeIconImage = null, smallIconImage = null;
        if (bindingWin32 != null && bindingWin32.getLargeIconName() != null && bindingWin32.getSmallIconName() != null) {
            String largeIconFullName = SystemUtil.joinPath(bindingWin32.getLargeIconPath(), bindingWin32.getLargeIconName());
            largeIconImage = GuiUtil.loadImage(largeIconFullName, null, (int) largeIconSize.getWidth(), (int) largeIconSize.getHeight());
            String smallIconFullName = SystemUtil.joinPath(bindingWin32.getSmallIconPath(), bindingWin32.getSmallIconName());
            smallIconImage = GuiUtil.loadImage(smallIconFullName, null, (int) smallIconSize.getWidth(), (int) smallIconSize.getHeight());
        }

        if (largeIconImage == null) {
            largeIconImage = GuiUtil.loadImage(largeIconPath, null, (int) largeIconSize.getWidth(), (int) largeIconSize.getHeight());
        }

        if (smallIconImage == null) {
            smallIconImage = GuiUtil.loadImage(smallIconPath, null, (int) smallIconSize.getWidth(), (int) smallIconSize.getHeight());
        }

        // The existing ImageIcon objects get the new images and the labels are repainted, so the
        // change shows without rebuilding the panel.
        largeIcon.setImage(largeIconImage);
        smallIcon.setImage(smallIconImage);
        largeIconLabel.setIcon(largeIcon);
        smallIconLabel.setIcon(smallIcon);
        largeIconLabel.repaint();
        smallIconLabel.repaint();
    }

    /**
     * Stores text edits as they happen. The destination name goes to this action and to its
     * MakeExecutable, keeping the launcher's name in step. The normal colour is restored because
     * typed text replaces any hint.
     */
    public void textChanged(TextChangeEvent event) {
        Component eventSrc = (Component) event.getSource();
        UpdateServiceClient instAction = (UpdateServiceClient) getAction();

        if (eventSrc == destinationNameField) {
            setActionProperty(instAction, "destinationName", null, destinationNameField.getText());
            destinationNameField.setForeground(ThemeColors.getTextColor());
            instAction.getMakeExecutableAction().setDestinationName(destinationNameField.getText());
            refreshTree();
        } else if (eventSrc == customVersionField) {
            setActionProperty(instAction, "customVersion", null, customVersionField.getText());
        } else if (eventSrc == isusLibField) {
            setActionProperty(instAction, "customIsusLib", null, isusLibField.getText());
        } else if (eventSrc == scheduleIntervalField) {
            setActionProperty(instAction, "scheduleInterval", null, scheduleIntervalField.getText());
        }
    }

    /**
     * Enables the combo only when a custom language is chosen. It selects the stored code, or the
     * action's default language when none is stored; a code missing from languageCodes selects
     * index 0.
     */
    private void updateLanguageState() {
        UpdateServiceClient update = (UpdateServiceClient) getAction();
        languageCombo.setEnabled(customLanguageRadio.isSelected());
        if (update.getCustomLangage() != null) {
            languageCombo.setSelectedIndex(indexOfLanguage(update.getCustomLangage()));

        } else {
            languageCombo.setSelectedIndex(indexOfLanguage(UpdateServiceClient.DEFAULT_LANGUAGE));
        }
    }

    /**
     * Applies the shared pattern for the optional fields. The field is editable only with the
     * custom radio. With custom on, it shows the stored value in the normal colour, or the hint in
     * the hint colour when the value is null or empty; with custom off, it is emptied.
     */
    private void updateIsusLibState() {
        UpdateServiceClient update = (UpdateServiceClient) getAction();
        isusLibField.setEditable(customLibraryRadio.isSelected());
        String isusLib = update.getCustomIsusLib();
        if (customLibraryRadio.isSelected()) {
            if (isusLib != null && !(isusLib.equals(""))) {
                isusLibField.setForeground(ThemeColors.getTextColor());
                isusLibField.setText(isusLib);
            } else {
                isusLibField.setForeground(ThemeColors.getHintTextColor());
                isusLibField.setText(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.noTextSpecified"));
            }
        } else {
            isusLibField.setText("");
        }
    }

    /**
     * Applies the same pattern as updateIsusLibState, driven by the custom server radio and the
     * stored server URL.
     */
    private void updateIsusUrlState() {
        UpdateServiceClient update = (UpdateServiceClient) getAction();
        isusUrlField.setEditable(this.customServerRadio.isSelected());
        String isusServerUrl = update.getCustomIsusUrl();
        if (this.customServerRadio.isSelected()) {
            if (isusServerUrl != null && !(isusServerUrl.equals(""))) {
                isusUrlField.setForeground(ThemeColors.getTextColor());
                isusUrlField.setText(isusServerUrl);
            } else {
                isusUrlField.setForeground(ThemeColors.getHintTextColor());
                isusUrlField.setText(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.noTextSpecified"));
            }
        } else {
            isusUrlField.setText("");
        }
    }

    /**
     * Works like the other state helpers, but is keyed to the add-launcher checkbox and leaves
     * editability alone, since setLauncherEnabled handles that.
     */
    private void updateDestinationNameState() {
        UpdateServiceClient update = (UpdateServiceClient) getAction();
        String destName = update.getDestinationName();
        if (addLauncherCheckBox.isSelected()) {
            if (destName != null && !(destName.equals(""))) {
                destinationNameField.setForeground(ThemeColors.getTextColor());
                destinationNameField.setText(destName);
            } else {
                destinationNameField.setForeground(ThemeColors.getHintTextColor());
                destinationNameField.setText(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.noTextSpecified"));
            }
        } else {
            destinationNameField.setText("");
        }
    }

    /**
     * Applies the same pattern as updateIsusLibState, driven by the custom version radio and the
     * stored version string.
     */
    private void updateCustomVersionState() {
        UpdateServiceClient update = (UpdateServiceClient) getAction();
        customVersionField.setEditable(customVersionRadio.isSelected());
        String version = update.getCustomVersion();
        if (customVersionRadio.isSelected()) {
            if (version != null && !(version.equals(""))) {
                customVersionField.setForeground(ThemeColors.getTextColor());
                customVersionField.setText(version);
            } else {
                customVersionField.setForeground(ThemeColors.getHintTextColor());
                customVersionField.setText(IAResourceBundle.getValue("Designer.Customizer.AUpdateServiceClient.noTextSpecified"));
            }
        } else {
            customVersionField.setText("");
        }
    }

    /**
     * Turns each space into a plus sign, as in form-encoded query strings, so My App becomes
     * My+App. All other characters pass through unchanged.
     */
    private String encodeQueryValue(String value) {
        return StringUtil.replace(value, " ", "+");
    }

    /**
     * Walks row 0 of LOCALE_TABLE for locale keys and takes the matching code from row 1 at the
     * same index. A locale is kept only if the bundle has a non-empty Designer.ZGLocales display
     * name for it, and each name and code are added together so the arrays stay parallel. With
     * three keys where only the second has a name, both arrays end up with one entry, taken from
     * index 1.
     */
    private void loadLocales() {
        Vector names, codes;
        names = new Vector();
        Vector codeNames = new Vector();
        codes = new Vector();
        String value;
        String locales[] = UpdateServiceClient.LOCALE_TABLE[0];
        // only locales with a display name are offered
        for (int i = 0; i < locales.length; i++) {
            value = IAResourceBundle.getValue("Designer.ZGLocales." + locales[i]);
            if (value != null && !value.equals("")) {
                codeNames.add(locales[i]);
                codes.add(UpdateServiceClient.LOCALE_TABLE[1][i]);
                names.add(value);
            }
        }
        languageNames = (String[]) names.toArray(new String[0]);
        languageCodes = (String[]) codes.toArray(new String[0]);
    }

    /**
     * Searches the codes in order and returns 0 when the code is absent or null, so the first
     * offered language is shown.
     */
    private int indexOfLanguage(String code) {
        for (int i = 0; i < languageCodes.length; i++) {
            if (languageCodes[i].equals(code)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shows the jar chooser and stores the chosen path in both the field and the action. The
     * last-directory setting is updated whenever a file was selected, even if the dialog was then
     * cancelled.
     */
    private void chooseIsusLibrary() {
        Frame parent = GuiUtil.getParentFrame(this);
        String currentPath = SystemUtil.getLastDirectory();
        libraryChooser.setCurrentDirectoryPath(currentPath);

        int state = -1;
        do {
            state = libraryChooser.showDialog(parent, null);
            File result = libraryChooser.getSelectedFile();

            String path = null;
            if (result != null) {
                path = FileUtil.getPath(result);
                SystemUtil.setLastDirectory(path);
                // A result of 1, the cancel code in JFileChooser, discards the path, so nothing is
                // stored.
                if (state == 1) {
                    path = null;
                }
            }

            if (path != null && !(path.trim().equals(""))) {
                isusLibField.setText(path.trim());
                UpdateServiceClient amc = (UpdateServiceClient) getAction();
                setActionProperty(amc, "customIsusLib", null, path.trim());
                // Both branches set state to 1, which ends the loop, so the dialog is shown once
                // per call.
                state = 1;
            } else {
                state = 1;
            }
        } while (state != 1);
    }

    /**
     * The default button clears the executable's icon binding. The change button opens the icon
     * chooser on the current binding, or on a fresh empty one. In both cases setup() then reloads
     * every control, which redraws the previews through updateExecutableIcons.
     */
    public void handleIconButton(Component invokerButton) {
        MakeExecutable makeExecReference = ((UpdateServiceClient) getAction()).getMakeExecutableAction();
        if (invokerButton == defaultIconButton) {
            makeExecReference.setExecutableIcon(null);
        } else if (invokerButton == changeIconButton) {
            BindingWin32 binding = makeExecReference.getExecutableIcon();
            if (binding == null) {
                binding = new BindingWin32(null, null, null, null, null, null);
            }
            IconChooserDialog dlg = new IconChooserDialog(GuiUtil.getParentFrame(this), makeExecReference.getInstaller(), binding, true);
            dlg.setVisible(true);
            // A new binding is attached only when three conditions hold: the dialog was confirmed,
            // the executable still has no binding, and at least one of the large, small or Mac OS
            // X icon names was filled in. An existing binding was handed to the dialog as the same
            // object and is not reattached here.
            if (dlg.isConfirmed() && makeExecReference.getExecutableIcon() == null && (binding.getLargeIconName() != null || binding.getSmallIconName() != null || binding.getMacOSXIconName() != null)) {
                makeExecReference.setExecutableIcon(binding);
            }
            // The dialog is hidden and disposed after use, releasing its window resources.
            dlg.setVisible(false);
            dlg.dispose();
        }
        setup();
        refreshTree();
    }
}
