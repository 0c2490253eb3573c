/*
 * Builds and drives a designer panel for project-wide settings: installer title, installer name
 * and product name, the project file and build output locations, the last save and build dates,
 * install log options, response file recording, replay variable exclusions, advertised variables
 * and the global registry option. createUI must run first, because it constructs every control,
 * lays them out and registers this object as their listener; setup then copies the installer's
 * current values into the controls. User edits come back through actionPerformed for buttons,
 * boxes and radio buttons, and through onFieldEvent for the text fields. Each edit is written to
 * the installer, or to its installer info data, through the inherited setProperty. Two editors
 * open in their own dialogs, one for response-file variable exclusions and one for advertised
 * variables, and each writes its result only when OK is pressed.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ReplayVariable;
import com.zerog.ia.installer.util.ResponseFileExcludeTableData;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import unnamed.AdvertisedVariablesPanel;
import unnamed.ComponentSetup;
import unnamed.ContentPanel;
import unnamed.CustomizerStyles;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerDialog;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.EditorPanel;
import unnamed.Features;
import unnamed.FieldEvent;
import unnamed.FieldListener;
import unnamed.FillerPanel;
import unnamed.FolderChooser;
import unnamed.GridBagPanel;
import unnamed.GroupBorder;
import unnamed.MessageDialog;
import unnamed.TableData;
import unnamed.TableEditor;
import unnamed.WindowUtil;

/**
 * Listens to its own controls: as ActionListener for buttons, check boxes and radio buttons, and
 * as FieldListener for the three editable text fields.
 */
public class TProjInfo extends TaskCustomizer implements ActionListener, FieldListener {

    private DesignerLabel installerTitleLabel;

    private DesignerLabel installerNameLabel;

    private DesignerLabel uniqueIdLabel;

    private DesignerLabel displayedOnTitleBarLabel;

    private DesignerLabel advertisedVariablesLabel;

    private DesignerTextField installerNameField;

    private DesignerTextField installerTitleField;

    private DesignerButton editAdvertisedVariablesButton;

    private DesignerCheckBox generateInstallLogCheckBox;

    private DesignerCheckBox uninstallInstallLogCheckBox;

    private DesignerRadioButton plainTextRadioButton;

    private DesignerRadioButton xmlRadioButton;

    /**
     * Created with the object, so it exists before createUI adds the XML and plain text radio
     * buttons to it; once both are added, selecting one clears the other.
     */
    private ButtonGroup formatButtonGroup = new ButtonGroup();

    private DesignerCheckBox notUpdateGlobalRegistryCheckBox;

    private DesignerLabel saveLocationLabel;

    private DesignerTextField projectFileField;

    private DesignerLabel buildLocationLabel;

    private DesignerTextField buildLocationField;

    private DesignerButton chooseBuildOutputButton;

    private DesignerButton defaultBuildOutputButton;

    private DesignerLabel lastSavedLabel;

    private DesignerTextField lastSavedField;

    private DesignerLabel lastBuiltLabel;

    private DesignerTextField lastBuiltField;

    private DesignerLabel productNameLabel;

    private DesignerTextField productNameField;

    private DesignerCheckBox recordResponseFileCheckBox;

    private DesignerButton configureVariablesButton;

    private DesignerLabel configureVariablesLabel;

    /**
     * Rebuilt on every click of the configure button; its OK and cancel listeners reach it through
     * this field to hide it.
     */
    private DesignerDialog configureVariablesDialog;

    /**
     * Holds the table of the configure dialog currently open; the OK listener reads the edited
     * rows back from it.
     */
    private TableEditor excludedVariablesEditor;

    /**
     * Replaced each time the advertised variables editor opens; its OK listener reads the edited
     * variables from the current instance.
     */
    private AdvertisedVariablesPanel advertisedVariablesPanel = null;

    /**
     * Non-null only while an installer name warning is pending on its background thread, which
     * keeps a second warning from being started.
     */
    private MessageDialog compatibilityWarningDialog;

    /**
     * Set once the installer name warning has returned, so that warning appears at most once for
     * this customizer.
     */
    private boolean installerNameWarningDone;

    /**
     * True from the moment the warning thread is started until its dialog returns; a further guard
     * against stacking warnings.
     */
    private boolean installerNameWarningRunning = false;

    /**
     * The product name warning is shown at most once for this customizer, whatever the user types
     * afterwards.
     */
    private boolean productNameWarningShown = false;

    private boolean unusedFlag = false;

    /**
     * Cached Class of the exclusion table rows, filled through class$ the first time the configure
     * button is pressed.
     */
    public static Class responseFileExcludeTableDataClass;

    /**
     * Only hands the button and host to TaskCustomizer; no controls exist until createUI runs.
     */
    public TProjInfo(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    /**
     * Constructs every control before buildLayout and addListeners, since both read these fields.
     * The build output controls are created only when the build output location feature is
     * enabled, and those fields stay null otherwise.
     */
    public void createUI() {
        this.applyStyle(CustomizerStyles.getDefaultStyle());
        this.setForeground(Color.black);
        this.setBackground(DesignerColors.BACKGROUND);
        this.setFont(DesignerFonts.DEFAULT);
        this.installerTitleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.installerTitle"));
        this.installerTitleField = new DesignerTextField();
        this.installerNameLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.installerName"));
        this.installerNameField = new DesignerTextField();
        this.productNameLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.productName"));
        this.productNameField = new DesignerTextField();
        this.editAdvertisedVariablesButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TBuild.editAdvertisedVariablesButton"));
        this.advertisedVariablesLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ProjectInfo.EditAdvertisedVariables.mm.title"));
        this.uniqueIdLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.uniqeID"), 2);
        this.generateInstallLogCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.generateInstallLog"));
        this.uninstallInstallLogCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.uninstallInstallLog"));
        this.plainTextRadioButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.plaintTextFormat"));
        this.xmlRadioButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.xmlFormat"));
        this.notUpdateGlobalRegistryCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.notUpdateGlobalRegistry"));
        this.saveLocationLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.saveLocation"));
        this.projectFileField = new DesignerTextField();
        // The project file path is display-only here and changes only when setup runs.
        this.projectFileField.setEditable(false);
        if (Features.isEnabled(Features.BUILD_OUTPUT_LOCATION)) {
            this.buildLocationLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.buildLocation"));
            this.buildLocationField = new DesignerTextField();
            this.buildLocationField.setEditable(false);
            String[] buttonLabels = new String[]{"  " + IAResourceBundle.getValue("Designer.Customizer.choose") + "  ", IAResourceBundle.getValue("Designer.Customizer.default")};
            this.chooseBuildOutputButton = new DesignerButton(buttonLabels[0], buttonLabels);
            this.defaultBuildOutputButton = new DesignerButton(buttonLabels[1], buttonLabels);
        }

        this.lastSavedLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.lastSaved"));
        this.lastSavedField = new DesignerTextField();
        // Both date fields are display-only and are filled by updateSaveAndBuildDates.
        this.lastSavedField.setEditable(false);
        this.lastBuiltLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.lastBuilt"));
        this.lastBuiltField = new DesignerTextField();
        this.lastBuiltField.setEditable(false);
        this.formatButtonGroup.add(this.xmlRadioButton);
        this.formatButtonGroup.add(this.plainTextRadioButton);
        this.displayedOnTitleBarLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.displayedOnTitleBar"));
        this.displayedOnTitleBarLabel.setFont(DesignerFonts.SMALL);
        this.recordResponseFileCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.recordResponseFile"));
        this.configureVariablesButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.configure"));
        this.configureVariablesLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.configureDes"));
        this.buildLayout();
        this.addListeners();
        ComponentSetup.apply(this);
    }

    /**
     * The build output buttons get listeners only under the same feature check that created them;
     * every other control always exists.
     */
    private void addListeners() {
        this.installerTitleField.addFieldListener(this);
        this.installerNameField.addFieldListener(this);
        this.productNameField.addFieldListener(this);
        if (Features.isEnabled(Features.BUILD_OUTPUT_LOCATION)) {
            this.chooseBuildOutputButton.addActionListener(this);
            this.defaultBuildOutputButton.addActionListener(this);
        }

        this.generateInstallLogCheckBox.addActionListener(this);
        this.uninstallInstallLogCheckBox.addActionListener(this);
        this.plainTextRadioButton.addActionListener(this);
        this.xmlRadioButton.addActionListener(this);
        this.recordResponseFileCheckBox.addActionListener(this);
        this.configureVariablesButton.addActionListener(this);
        this.notUpdateGlobalRegistryCheckBox.addActionListener(this);
        this.editAdvertisedVariablesButton.addActionListener(this);
    }

    /**
     * Stacks titled groups in a single column of this panel and advances row once per group.
     * Because the install log group is optional, each later group takes the next free row rather
     * than a fixed index.
     */
    private void buildLayout() {
        GridBagPanel projectInfoPanel = new GridBagPanel();
        // The 1 and 2 passed to BorderFactory.createTitledBorder are TitledBorder.LEFT and
        // TitledBorder.TOP, which put the group title at the top left; every group below uses the
        // same values.
        projectInfoPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TProjInfo.projectInfo") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
        projectInfoPanel.addComponent(this.installerTitleLabel, 0, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
        projectInfoPanel.addComponent(this.installerTitleField, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 10), 17, 1.0D, 0.0D);
        projectInfoPanel.addComponent(this.displayedOnTitleBarLabel, 1, 1, 0, 1, 2, new Insets(-1, 5, 0, 10), 17, 1.0D, 0.0D);
        projectInfoPanel.addComponent(this.installerNameLabel, 0, 2, 1, 1, 0, new Insets(3, 10, 10, 0), 17, 0.0D, 0.0D);
        projectInfoPanel.addComponent(this.installerNameField, 1, 2, 0, 1, 2, new Insets(3, 5, 10, 10), 17, 1.0D, 0.0D);
        projectInfoPanel.addComponent(this.productNameLabel, 0, 3, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
        projectInfoPanel.addComponent(this.productNameField, 1, 3, 0, 1, 2, new Insets(0, 5, 0, 10), 17, 1.0D, 0.0D);
        // The last saved and last built dates sit side by side in one nested row, while the last
        // saved label stays in the locations group to the left of it.
        GridBagPanel datesPanel = new GridBagPanel();
        datesPanel.addComponent(this.lastSavedField, 0, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
        datesPanel.addComponent(this.lastBuiltLabel, 1, 0, 1, 1, 0, new Insets(0, 10, 0, 5), 17, 0.0D, 0.0D);
        datesPanel.addComponent(this.lastBuiltField, 2, 0, 0, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
        GridBagPanel locationsPanel = new GridBagPanel();
        locationsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TProjInfo.projectLocations") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
        locationsPanel.addComponent(this.saveLocationLabel, 0, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 0.0D, 0.0D);
        locationsPanel.addComponent(this.projectFileField, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 10), 17, 1.0D, 0.0D);
        // The build output row exists only with the feature; the last saved row keeps index 2
        // either way.
        if (Features.isEnabled(Features.BUILD_OUTPUT_LOCATION)) {
            locationsPanel.addComponent(this.buildLocationLabel, 0, 1, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
            locationsPanel.addComponent(this.buildLocationField, 1, 1, 1, 1, 2, new Insets(10, 5, 0, 0), 17, 1.0D, 0.0D);
            locationsPanel.addComponent(this.chooseBuildOutputButton, 2, 1, 1, 1, 0, new Insets(10, 5, 0, 0), 17, 0.0D, 0.0D);
            locationsPanel.addComponent(this.defaultBuildOutputButton, 3, 1, 0, 1, 0, new Insets(10, 5, 0, 10), 17, 0.0D, 0.0D);
        }

        locationsPanel.addComponent(this.lastSavedLabel, 0, 2, 1, 1, 0, new Insets(10, 10, 10, 0), 17, 0.0D, 0.0D);
        locationsPanel.addComponent(datesPanel, 1, 2, 0, 1, 2, new Insets(10, 5, 10, 10), 17, 1.0D, 0.0D);
        // Example: with the install log feature on, the rows are 0 project info, 1 locations, 2
        // install log, 3 options, 4 configure variables, 5 registry and 6 filler. With it off,
        // every group from options onward moves up one row.
        int row = 0;
        this.addComponent(projectInfoPanel, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10), 17, 1.0D, 0.0D);
        ++row;
        this.addComponent(locationsPanel, 0, row, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
        if (Features.isEnabled(Features.INSTALL_LOG)) {
            GridBagPanel installLogPanel = new GridBagPanel();
            installLogPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TProjInfo.installationLog") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
            installLogPanel.addComponent(this.generateInstallLogCheckBox, 0, 0, 1, 1, 0, new Insets(0, 10, 0, 10), 17, 0.0D, 0.0D);
            installLogPanel.addComponent(this.plainTextRadioButton, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), 17, 0.0D, 0.0D);
            installLogPanel.addComponent(this.xmlRadioButton, 2, 0, 0, 1, 0, new Insets(0, 5, 0, 10), 17, 1.0D, 0.0D);
            installLogPanel.addComponent(this.uninstallInstallLogCheckBox, 0, 1, 1, 1, 0, new Insets(5, 30, 10, 10), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(installLogPanel, 0, row, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
        }

        GridBagPanel optionsPanel = new GridBagPanel();
        GridBagPanel advertisedVariablesGroup = new GridBagPanel();
        advertisedVariablesGroup.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TBuild.editAdvertisedVariablesButton") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
        advertisedVariablesGroup.addComponent(this.editAdvertisedVariablesButton, 0, 0, 1, 1, 0, new Insets(0, 10, 10, 0), 17, 0.0D, 0.0D);
        advertisedVariablesGroup.addComponent(this.advertisedVariablesLabel, 1, 0, 1, 1, 0, new Insets(0, 10, 10, 0), 17, 1.0D, 0.0D);
        // The response file group goes into column 1 when the advertised variables group is placed
        // before it, and into column 0 when that group is left out.
        int column = 0;
        if (Features.isAvailable(20)) {
            optionsPanel.addComponent(advertisedVariablesGroup, column, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
            ++column;
        }

        GridBagPanel responseFilePanel = new GridBagPanel();
        responseFilePanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TProjInfo.responseFile") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
        responseFilePanel.addComponent(this.recordResponseFileCheckBox, 0, 0, 1, 1, 0, new Insets(0, 10, 10, 10), 17, 1.0D, 0.0D);
        optionsPanel.addComponent(responseFilePanel, column, 0, 1, 1, 2, new Insets(0, 0, 0, 0), 17, 1.0D, 0.0D);
        ++row;
        this.addComponent(optionsPanel, 0, row, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
        GridBagPanel configureVariablesGroup = new GridBagPanel();
        configureVariablesGroup.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TProjInfo.configureVariables") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
        configureVariablesGroup.addComponent(this.configureVariablesButton, 0, 0, 1, 1, 0, new Insets(0, 10, 10, 0), 17, 0.0D, 0.0D);
        configureVariablesGroup.addComponent(this.configureVariablesLabel, 1, 0, 1, 1, 0, new Insets(0, 3, 10, 10), 17, 1.0D, 0.0D);
        ++row;
        this.addComponent(configureVariablesGroup, 0, row, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
        GridBagPanel registryPanel = new GridBagPanel();
        registryPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TProjInfo.productRegistry") + " ", 1, 2, DesignerFonts.BORDER_TITLE));
        registryPanel.addComponent(this.notUpdateGlobalRegistryCheckBox, 0, 0, 1, 1, 0, new Insets(0, 10, 10, 10), 17, 1.0D, 0.0D);
        ++row;
        this.addComponent(registryPanel, 0, row, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0D, 0.0D);
        ++row;
        // Takes up the remaining space below the groups.
        FillerPanel filler = new FillerPanel();
        this.addComponent(filler, 0, row, 0, 0, 1, new Insets(10, 10, 10, 10), 10, 1.0D, 1.0D);
    }

    /**
     * Copies the installer's current state into every control. It can run again at any time after
     * createUI; the advertised variables OK listener calls it to refresh the whole panel.
     */
    public void setup() {
        // A new project has no project file until it is first saved.
        String projectPath = this.getInstaller().getProjectFile() == null ? "" : this.getInstaller().getProjectFile().getAbsolutePath();
        this.projectFileField.setText(projectPath);
        this.projectFileField.setToolTipText(projectPath);
        this.productNameField.setText(this.getInstaller().getInstallerInfoData().getProductName());
        if (Features.isEnabled(Features.BUILD_OUTPUT_LOCATION)) {
            // Called only under the feature check, because buildLocationField is null without it.
            this.updateBuildOutputLocation();
        }

        this.updateSaveAndBuildDates();
        this.installerTitleField.setText(this.getInstaller().getInstallerInfoData().getInstallerTitle());
        this.installerNameField.setText(this.getInstaller().getInstallerInfoData().getInstallerName());
        this.generateInstallLogCheckBox.setSelected(this.getInstaller().getInstallLogEnabled());
        this.uninstallInstallLogCheckBox.setEnabled(this.getInstaller().getInstallLogEnabled());
        this.uninstallInstallLogCheckBox.setSelected(this.getInstaller().getInstallLogUninstall());
        // Format code 0 selects XML and 1 selects plain text, the same codes that actionPerformed
        // writes back.
        this.xmlRadioButton.setSelected(this.getInstaller().getInstallLogFormat() == 0);
        this.plainTextRadioButton.setSelected(this.getInstaller().getInstallLogFormat() == 1);
        // The format choices and the uninstall option are enabled only while the install log is
        // enabled, which matches what actionPerformed does when that box is toggled.
        this.xmlRadioButton.setEnabled(this.getInstaller().getInstallLogEnabled());
        this.plainTextRadioButton.setEnabled(this.getInstaller().getInstallLogEnabled());
        this.recordResponseFileCheckBox.setSelected(this.getInstaller().getResponseFileEnabled());
        this.notUpdateGlobalRegistryCheckBox.setSelected(this.getInstaller().getNotUpdateGlobalRegistry());
    }

    /**
     * A null or empty date string shows a localized "not saved" or "not built" message instead of
     * a blank field.
     */
    public void updateSaveAndBuildDates() {
        String saveDate = ((BuildSettings)this.getInstaller().getBuildSettings()).getProjectSaveDate();
        if (saveDate != null && !saveDate.equals("")) {
            this.lastSavedField.setText(saveDate);
        } else {
            this.lastSavedField.setText(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.projectNotSaved"));
        }

        String buildDate = ((BuildSettings)this.getInstaller().getBuildSettings()).getProjectBuildDate();
        if (buildDate != null && !buildDate.equals("")) {
            this.lastBuiltField.setText(buildDate);
        } else {
            this.lastBuiltField.setText(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.projectNotBuilt"));
        }

    }

    /**
     * Shows the stored build output location. When none is stored, it shows a default folder next
     * to the project file; that default is only displayed and is not written to BuildSettings.
     */
    private void updateBuildOutputLocation() {
        String location = ((BuildSettings)this.getInstaller().getBuildSettings()).getBuildOutputLocation();
        if (location == null && this.getInstaller().getProjectFile() == null) {
            // A project that has never been saved has no folder to derive the default from.
            location = "";
        } else if (location == null) {
            // Example: if formatProjectFilename yields "My Setup", the field shows a folder named
            // "My_Setup_Build_Output" beside the project file. Names longer than 37 characters are
            // cut to their first 36, so a 40-character name keeps 36 characters while a
            // 37-character name stays whole.
            String folderName = DesignerUtil.formatProjectFilename(this.getInstaller().getProjectFile().getName());
            if (folderName.length() > 37) {
                folderName = folderName.substring(0, 36);
            }

            folderName = folderName.replace(' ', '_') + "_Build_Output";
            File outputFolder = new File(this.getInstaller().getProjectFile().getParent(), folderName);
            // The absolute path goes through ZGPathManager's access-path form before it is
            // displayed.
            location = ZGPathManager.getInstance().createPathBasedOnAccessPath(outputFolder.getAbsolutePath());
        }

        this.buildLocationField.setText(location);
        this.buildLocationField.setToolTipText(location);
    }

    /**
     * Dispatches on the event source. The install log box has its own if because it also rewrites
     * installLogUninstall; the else-if chain after it then matches at most one other control per
     * event.
     */
    public void actionPerformed(ActionEvent event) {
        Component source = (Component)event.getSource();
        if (source == this.generateInstallLogCheckBox) {
            // Writing installLogUninstall together with installLogEnabled keeps the stored
            // uninstall flag equal to what the uninstall box shows, even when that box is about to
            // be disabled.
            this.setProperty(this.getInstaller(), "installLogEnabled", null, new Boolean(this.generateInstallLogCheckBox.isSelected()));
            this.setProperty(this.getInstaller(), "installLogUninstall", null, new Boolean(this.uninstallInstallLogCheckBox.isSelected()));
            this.xmlRadioButton.setEnabled(this.generateInstallLogCheckBox.isSelected());
            this.plainTextRadioButton.setEnabled(this.generateInstallLogCheckBox.isSelected());
            this.uninstallInstallLogCheckBox.setEnabled(this.generateInstallLogCheckBox.isSelected());
        }

        if (source == this.uninstallInstallLogCheckBox) {
            this.setProperty(this.getInstaller(), "installLogUninstall", null, new Boolean(this.uninstallInstallLogCheckBox.isSelected()));
        } else if (source == this.xmlRadioButton) {
            // Only the radio button that is now selected writes a value: 0 for XML and 1 for plain
            // text, the codes that setup reads.
            if (this.xmlRadioButton.isSelected()) {
                this.setProperty(this.getInstaller(), "installLogFormat", null, new Integer(0));
            }
        } else if (source == this.plainTextRadioButton) {
            if (this.plainTextRadioButton.isSelected()) {
                this.setProperty(this.getInstaller(), "installLogFormat", null, new Integer(1));
            }
        } else if (this.chooseBuildOutputButton != null && source == this.chooseBuildOutputButton) {
            String location = ((BuildSettings)this.getInstaller().getBuildSettings()).getBuildOutputLocation();
            String substitutedPath = null;
            File current;
            // The chooser opens in the parent of current. For a stored location such as /work/out
            // it starts in /work; for a saved project with no stored location it starts in the
            // folder above the project's folder.
            if (location != null) {
                substitutedPath = ZGPathManager.getInstance().getSubstitutedFilePath(location);
                current = new File(location);
            } else if (this.getInstaller().getProjectFile() != null) {
                current = new File(this.getInstaller().getProjectFile().getParent());
            } else {
                // A project that has never been saved has no folder, so the chooser below opens
                // in the user's home folder.
                current = new File(System.getProperty("user.home"), ".");
            }

            location = FolderChooser.chooseFolder(WindowUtil.getFrame(this), current.getParent(), IAResourceBundle.getValue("Designer.Customizer.TProjInfo.chooseOutputFolder"));
            // A null result means the chooser was dismissed, and nothing is changed.
            if (location != null) {
                BuildSettings buildSettings = (BuildSettings)this.getInstaller().getBuildSettings();
                buildSettings.setBuildOutputLocation(location);
                // The location is read back so that the field shows whatever form BuildSettings
                // kept, not the chooser's raw path.
                location = buildSettings.getBuildOutputLocation();
                this.buildLocationField.setText(location);
                this.buildLocationField.setToolTipText(location);
                // setProperty is called with no property name because the new location was written
                // straight to BuildSettings rather than through a named property.
                this.setProperty(this.getInstaller(), null, null, null);
            }
        } else if (this.defaultBuildOutputButton != null && source == this.defaultBuildOutputButton) {
            // The default is restored only after the user confirms; updateBuildOutputLocation then
            // refreshes the field from BuildSettings.
            if (this.confirmRestoreDefault()) {
                ((BuildSettings)this.getInstaller().getBuildSettings()).restoreDefaultBuildOutputLocation();
                this.setProperty(this.getInstaller(), null, null, null);
                this.updateBuildOutputLocation();
            }
        } else if (source == this.recordResponseFileCheckBox) {
            this.setProperty(this.getInstaller(), "responseFileEnabled", null, new Boolean(this.recordResponseFileCheckBox.isSelected()));
        } else if (source == this.notUpdateGlobalRegistryCheckBox) {
            this.setProperty(this.getInstaller(), "notUpdateGlobalRegistry", null, new Boolean(this.notUpdateGlobalRegistryCheckBox.isSelected()));
        } else if (source == this.configureVariablesButton) {
            // Builds the editor for the exclusion row type, loading that class by name once and
            // caching it in the static field.
            this.excludedVariablesEditor = new TableEditor(responseFileExcludeTableDataClass == null ? (responseFileExcludeTableDataClass = class$("com.zerog.ia.installer.util.ResponseFileExcludeTableData")) : responseFileExcludeTableDataClass);
            Vector rows = new Vector();
            // Each excluded replay variable becomes one table row keyed by its name, with its
            // option label in column 0.
            Vector excluded = this.getInstaller().getReplayVariablesExcluded();

            // Operation codes 2, 3 and 4 map to the table's option labels; any other code shows the default option.
            for(int index = 0; index < excluded.size(); ++index) {
                ReplayVariable variable = (ReplayVariable)excluded.get(index);
                ResponseFileExcludeTableData data = new ResponseFileExcludeTableData();
                data.setKey(variable.getVariableName());
                String option = "";
                if (variable.getCurrentOperation() == 2) {
                    option = ResponseFileExcludeTableData.EXCLUDE;
                } else if (variable.getCurrentOperation() == 4) {
                    option = ResponseFileExcludeTableData.INCLUDE;
                } else {
                    option = ResponseFileExcludeTableData.DEFAULT;
                }

                data.setValue(0, option);
                rows.add(data);
            }

            this.excludedVariablesEditor.setRows(rows);
            // On OK, the table is turned back into ReplayVariables: exclude becomes 2, default 3,
            // include 4, and a label that matches none of these becomes -1. A stored code 3
            // therefore shows as default and comes back as 3, and a stored -1 also comes back as 3
            // after a round trip. Each variable is rebuilt with an empty first argument.
            ActionListener okListener = new ActionListener() {
                public void actionPerformed(ActionEvent okEvent) {
                    TProjInfo.this.configureVariablesDialog.setVisible(false);
                    TableData tableData = TProjInfo.this.excludedVariablesEditor.getTableData();
                    Vector variables = new Vector();
                    if (tableData != null) {
                        for(int rowIndex = 0; rowIndex < tableData.getRowCount(); ++rowIndex) {
                            ResponseFileExcludeTableData data = (ResponseFileExcludeTableData)tableData.getRow(rowIndex);
                            int operation = -1;
                            if (data.getValue(0).equals(ResponseFileExcludeTableData.EXCLUDE)) {
                                operation = 2;
                            } else if (data.getValue(0).equals(ResponseFileExcludeTableData.DEFAULT)) {
                                operation = 3;
                            } else if (data.getValue(0).equals(ResponseFileExcludeTableData.INCLUDE)) {
                                operation = 4;
                            }

                            variables.add(new ReplayVariable("", data.getKey(), operation));
                        }
                    }

                    // With no table data, the property is set to an empty Vector rather than left
                    // unchanged.
                    if (tableData == null) {
                        TProjInfo.this.setProperty(TProjInfo.this.getInstaller(), "replayVariablesExcluded", null, new Vector());
                    } else {
                        TProjInfo.this.setProperty(TProjInfo.this.getInstaller(), "replayVariablesExcluded", null, variables);
                    }

                }
            };
            // Cancel only hides the dialog, so table edits are dropped and the installer keeps its
            // previous exclusions.
            ActionListener cancelListener = new ActionListener() {
                public void actionPerformed(ActionEvent cancelEvent) {
                    TProjInfo.this.configureVariablesDialog.setVisible(false);
                }
            };
            this.excludedVariablesEditor.prepare();
            this.configureVariablesDialog = TableEditor.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.TProjInfo.configureVariables"), this.excludedVariablesEditor, okListener, cancelListener);
            this.configureVariablesDialog.setVisible(true);
        } else if (source == this.editAdvertisedVariablesButton) {
            this.showAdvertisedVariablesEditor();
        }

    }

    /**
     * Builds a new panel and a new dialog on every call and loads the panel from the installer
     * before the dialog is shown. Only OK writes advertisedVariables back, and setup then
     * refreshes all the controls.
     */
    private void showAdvertisedVariablesEditor() {
        DesignerDialog dialog = new DesignerDialog(WindowUtil.getFrame(this), true);
        this.advertisedVariablesPanel = new AdvertisedVariablesPanel();
        ActionListener cancelListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                dialog.setVisible(false);
            }
        };
        this.advertisedVariablesPanel.load(this.getInstaller());
        ActionListener okListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                dialog.setVisible(false);
                Vector variables = TProjInfo.this.advertisedVariablesPanel.getVariables();
                // A null variable list is stored as an empty Vector.
                if (variables == null) {
                    TProjInfo.this.setProperty(TProjInfo.this.getInstaller(), "advertisedVariables", null, new Vector());
                } else {
                    TProjInfo.this.setProperty(TProjInfo.this.getInstaller(), "advertisedVariables", null, variables);
                }

                TProjInfo.this.setup();
            }
        };
        EditorPanel editorPanel = new EditorPanel(this.advertisedVariablesPanel, IAResourceBundle.getValue("Designer.Customizer.TBuild.editAdvertisedVariables"));
        editorPanel.setOkListener(okListener);
        editorPanel.setCancelListener(cancelListener);
        // Closing the window calls the editor panel's cancel rather than only hiding the dialog.
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                editorPanel.cancel();
            }
        });
        ActionListener addListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                TProjInfo.this.advertisedVariablesPanel.addVariable();
            }
        };
        editorPanel.setEditor(this.advertisedVariablesPanel);
        editorPanel.setAddListener(addListener);
        ContentPanel contentPanel = new ContentPanel();
        contentPanel.addComponent(editorPanel, 0, 0, 0, 0, 1, new Insets(10, 10, 10, 10), 10, 1.0D, 1.0D);
        dialog.setContentPane(contentPanel);
        dialog.setTitle(IAResourceBundle.getValue("Designer.Customizer.TBuild.editAdvertisedVariables"));
        dialog.setSize(500, 600);
        // Keeps the dialog from being resized below 500x600.
        dialog.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent event) {
            }

            // Example: a resize to 450x700 becomes 500x700, a resize to 800x550 becomes 800x600,
            // and a resize to 400x400 becomes 500x600.
            public void componentResized(ComponentEvent event) {
                if (dialog.isVisible()) {
                    if (dialog.getSize().width < 500) {
                        if (dialog.getSize().height < 600) {
                            dialog.setSize(500, 600);
                        } else {
                            dialog.setSize(500, dialog.getSize().height);
                        }
                    } else if (dialog.getSize().height < 600) {
                        dialog.setSize(dialog.getSize().width, 600);
                    }
                }

            }
        });
        // This size replaces the earlier 500x600 and is applied while the dialog is still hidden,
        // so the resize listener ignores it; only resizes made after the dialog is visible are
        // raised to the 500x600 minimum.
        dialog.setSize(700, 500);
        dialog.setVisible(true);
    }

    /**
     * Shows a question dialog with a cancel button and returns true only when button 1 was the
     * last one pressed; the title and the message use the same string.
     */
    private boolean confirmRestoreDefault() {
        String title = IAResourceBundle.getValue("Designer.Customizer.TProjInfo.qRestoreDefaultBuildLocation");
        String message = title;
        String question = IAResourceBundle.getValue("Designer.Customizer.TProjInfo.qReallyRestore");
        MessageDialog dialog = new MessageDialog(WindowUtil.getFrame(this), title, message, question);
        dialog.setCancelButtonVisible(true);
        dialog.setVisible(true);
        return dialog.getLastButtonPressed() == 1;
    }

    /**
     * Writes the edited text field into the installer info data. Changes to the title and product
     * name also refresh the host; changes to the installer name do not.
     */
    public void onFieldEvent(FieldEvent event) {
        Component source = (Component)event.getSource();
        if (source == this.installerTitleField) {
            this.setProperty(this.getInstaller().getInstallerInfoData(), "installerTitle", null, this.installerTitleField.getText());
            super.host.refresh();
        } else if (source == this.productNameField) {
            String productName = this.productNameField.getText();
            // Warns once when the product name ends in anything other than a letter or digit, for
            // example "Widget!" or "App 2.". The name is still stored exactly as typed.
            if (!this.productNameWarningShown && productName.length() > 0 && !Character.isLetterOrDigit(productName.charAt(productName.length() - 1))) {
                this.showWarning(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.compatibilityWarning"), IAResourceBundle.getValue("Designer.Customizer.TProjInfo.incompatibleProductName"), IAResourceBundle.getValue("Designer.Customizer.TProjInfo.mightHaveProblems"));
                this.productNameWarningShown = true;
            }

            this.setProperty(this.getInstaller().getInstallerInfoData(), "productName", null, this.productNameField.getText());
            super.host.refresh();
        } else if (source == this.installerNameField) {
            final Preferences preferences = Preferences.getInstance();
            String installerName = this.installerNameField.getText();
            // Names of 9 or more characters, or names containing a space, trigger the warning:
            // "Setup" passes, while "MyInstaller" or "My App" warn. The warning appears only while
            // the preference allows it, the panel is showing, and no warning is pending or has
            // already been shown.
            if ((installerName.length() >= 9 || installerName.indexOf(" ") != -1) && preferences.getBoolean("designer.installer-name.invalid.asl") && this.compatibilityWarningDialog == null && this.isShowing() && !this.installerNameWarningDone && !this.installerNameWarningRunning) {
                this.compatibilityWarningDialog = new MessageDialog(WindowUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.TProjInfo.compatibilityWarning"), IAResourceBundle.getValue("Designer.Customizer.TProjInfo.incompatibleInstallerName"), IAResourceBundle.getValue("Designer.Customizer.TProjInfo.platformsMessage"));
                this.compatibilityWarningDialog.setCheckBoxVisible(true);
                this.compatibilityWarningDialog.setCheckBoxText(IAResourceBundle.getValue("Designer.Customizer.TProjInfo.dontShowAgain"));
                (new Thread() {
                    public void run() {
                        TProjInfo.this.compatibilityWarningDialog.show();
                        TProjInfo.this.installerNameWarningRunning = false;
                        preferences.setBoolean("designer.installer-name.invalid.asl", !TProjInfo.this.compatibilityWarningDialog.isCheckBoxSelected());
                        preferences.save();
                        TProjInfo.this.installerNameWarningDone = true;
                        TProjInfo.this.compatibilityWarningDialog = null;
                    }
                }).start();
                this.installerNameWarningRunning = true;
            }

            // Only the installer name is trimmed before it is stored. The warning above tests the
            // untrimmed text, so a trailing space alone can trigger it.
            this.setProperty(this.getInstaller().getInstallerInfoData(), "installerName", null, this.installerNameField.getText().trim());
        }

    }

    /**
     * Loads a class by name and rethrows a missing class as NoClassDefFoundError, with the
     * original exception as its cause.
     */
    public static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
