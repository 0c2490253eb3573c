/*
 * Builds a preferences page of paired radio-button choices, each pair in its own titled section,
 * and ties every pair to one stored designer preference. The constructor creates the controls,
 * lays them out, then loads their values from the shared Preferences instance. Later,
 * savePreferences writes the selections into whatever Preferences object the caller passes.
 * Controls for multiple build configurations, command-line builds and the install task view are
 * created only when the matching Features flag is on. For that reason, layout, loading and saving
 * repeat the same flag checks, so they never touch fields that stay null.
 */
package unnamed;

import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.border.TitledBorder;

public class GeneralPreferencesPanel extends GridBagPanel {
    /**
     * Each choice is a label plus two radio buttons joined by a ButtonGroup, so selecting one
     * button deselects its partner; outside createComponents the group fields are never read, only
     * holding that pairing.
     */
    private TextLabel startInFollowingModeBox;
    private RadioButton projectWizardRadio;
    private RadioButton advancedDesignerRadio;

    private ButtonGroup startupModeGroup;

    private TextLabel verifyReferencesBox;
    private RadioButton alwaysRecommendedRadio;
    private RadioButton neverRadio;

    private ButtonGroup verifyReferencesGroup;

    private TextLabel continueBuildingBox;
    /**
     * Created only when MULTIPLE_BUILD_CONFIGURATIONS is enabled and null otherwise, which is why
     * every later use of these sits behind the same Features check.
     */
    private RadioButton continueBuildingYesRadio;
    private RadioButton continueBuildingNoRadio;

    private ButtonGroup continueBuildingGroup;

    private TextLabel missingFileOnBuildBox;
    /**
     * Created only when COMMAND_LINE_BUILDS is enabled; like the build-configuration controls,
     * they stay null when the flag is off.
     */
    private RadioButton continueWithoutFilesRadio;
    private RadioButton failRecommendedRadio;

    private ButtonGroup assignmentViewGroup;
    private TextLabel assignmentViewBox;
    /**
     * Created only when INSTALL_TASK_VIEW is enabled, so loading and saving the preferred view key
     * are skipped when the flag is off.
     */
    private RadioButton componentsRadio;
    private RadioButton productFeaturesRadio;

    private ButtonGroup missingFileGroup;
    private TextLabel manifestMissingFileBox;

    /**
     * Unlike the flagged controls, these manifest buttons are always created, so loadPreferences
     * and savePreferences read them without any feature check.
     */
    private RadioButton manifestContinueRadio;
    private RadioButton manifestFailRadio;

    private ButtonGroup manifestMissingFileGroup;
    /**
     * Order matters: loadPreferences calls setSelected on the fields that createComponents
     * assigns, so running it first would throw NullPointerException.
     */
    public GeneralPreferencesPanel() {
        createComponents();
        layoutComponents();
        loadPreferences();
    }

    /**
     * Every visible string comes from an IAResourceBundle key, and every label and button gets the
     * shared control font. The command-line and manifest sections reuse the same two button keys,
     * so both show identical choice wording.
     */
    private void createComponents() {
        startInFollowingModeBox = new TextLabel(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.iaShouldStartInFollowingMode"));
        startInFollowingModeBox.setFont(Fonts.CONTROL);
        projectWizardRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.projectWizard"));
        advancedDesignerRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.advancedDesigner"));
        advancedDesignerRadio.setFont(Fonts.CONTROL);
        projectWizardRadio.setFont(Fonts.CONTROL);
        // Grouping the two buttons makes them mutually exclusive, which lets loadPreferences and
        // savePreferences treat the first button's state as the whole boolean.
        startupModeGroup = new ButtonGroup();
        startupModeGroup.add(projectWizardRadio);
        startupModeGroup.add(advancedDesignerRadio);
        verifyReferencesBox = new TextLabel(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.verifyFileReferencesOnOpen"));
        verifyReferencesBox.setFont(Fonts.CONTROL);
        alwaysRecommendedRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.alwaysRecommended"));
        neverRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.never"));
        alwaysRecommendedRadio.setFont(Fonts.CONTROL);
        neverRadio.setFont(Fonts.CONTROL);
        verifyReferencesGroup = new ButtonGroup();
        verifyReferencesGroup.add(alwaysRecommendedRadio);
        verifyReferencesGroup.add(neverRadio);
        // When the flag is off this block is skipped entirely, leaving the label, both buttons and
        // the group null.
        if (Features.isEnabled(Features.MULTIPLE_BUILD_CONFIGURATIONS)) {
            continueBuildingBox = new TextLabel(IAResourceBundle.getValue("Designer.BuildConfiguration.Preferences.continueBuildingLabel"));
            continueBuildingBox.setFont(Fonts.CONTROL);
            continueBuildingYesRadio = new RadioButton(IAResourceBundle.getValue("Designer.BuildConfiguration.Preferences.continueBuildingYesRB"));
            continueBuildingNoRadio = new RadioButton(IAResourceBundle.getValue("Designer.BuildConfiguration.Preferences.continueBuildingNoRB"));
            continueBuildingYesRadio.setFont(Fonts.CONTROL);
            continueBuildingNoRadio.setFont(Fonts.CONTROL);
            continueBuildingGroup = new ButtonGroup();
            continueBuildingGroup.add(continueBuildingYesRadio);
            continueBuildingGroup.add(continueBuildingNoRadio);
        }
        if (Features.isEnabled(Features.COMMAND_LINE_BUILDS)) {
            missingFileOnBuildBox = new TextLabel(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.whenBuildingAndMissingFile"));
            missingFileOnBuildBox.setFont(Fonts.CONTROL);
            continueWithoutFilesRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.continueWithoutFiles"));
            failRecommendedRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.failRecommended"));
            continueWithoutFilesRadio.setFont(Fonts.CONTROL);
            failRecommendedRadio.setFont(Fonts.CONTROL);
            missingFileGroup = new ButtonGroup();
            missingFileGroup.add(continueWithoutFilesRadio);
            missingFileGroup.add(failRecommendedRadio);
        }
        // Built regardless of any feature flag, even though its section is only laid out under a
        // separate check.
        manifestMissingFileBox = new TextLabel(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.whenBuildinFromManifestAndMissingFile"));
        manifestMissingFileBox.setFont(Fonts.CONTROL);
        manifestContinueRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.continueWithoutFiles"));
        manifestFailRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.failRecommended"));
        manifestContinueRadio.setFont(Fonts.CONTROL);
        manifestFailRadio.setFont(Fonts.CONTROL);
        manifestMissingFileGroup = new ButtonGroup();
        manifestMissingFileGroup.add(manifestContinueRadio);
        manifestMissingFileGroup.add(manifestFailRadio);
        if (Features.isEnabled(Features.INSTALL_TASK_VIEW)) {
            assignmentViewBox = new TextLabel(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.viewShouldShowAssignmentTo"));
            assignmentViewBox.setFont(Fonts.CONTROL);
            componentsRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.components"));
            productFeaturesRadio = new RadioButton(IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.productFeatures"));
            componentsRadio.setFont(Fonts.CONTROL);
            productFeaturesRadio.setFont(Fonts.CONTROL);
            assignmentViewGroup = new ButtonGroup();
            assignmentViewGroup.add(componentsRadio);
            assignmentViewGroup.add(productFeaturesRadio);
        }
    }

    /**
     * Stacks the titled section panels in one column, incrementing row before each section after
     * the first so disabled features leave no empty rows, then adds a filler last. For example, if
     * the only flagged section that appears is the command-line one, startup is row 0, project
     * loading row 1, command-line builds row 2 and the filler row 3.
     */
    private void layoutComponents() {
        int row = 0;

        GridBagPanel startupPanel = new GridBagPanel();
        // The title is padded with one space on each side, giving a gap between the border line
        // and the words.
        startupPanel.setBorder(BorderFactory.createTitledBorder(
                new SectionBorder(),
                " " + IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.iaStartup") + " ",
                TitledBorder.LEFT,
                TitledBorder.TOP,
                Fonts.BORDER_TITLE));

        // The label takes row 0 across the section, and the two radio buttons share row 1 below
        // it, project wizard on the left and advanced designer on the right.
        startupPanel.addComponent(startInFollowingModeBox,
                0,
                0,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 10, 0, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);

        startupPanel.addComponent(projectWizardRadio,
                0,
                1,
                1,
                1,
                GridBagConstraints.NONE,
                new Insets(3, 10, 7, 0),
                GridBagConstraints.WEST,
                0.0,
                0.0);

        startupPanel.addComponent(advancedDesignerRadio,
                1,
                1,
                0,
                1,
                GridBagConstraints.NONE,
                new Insets(3, 5, 7, 10),
                GridBagConstraints.WEST,
                0.0,
                0.0);


        addComponent(startupPanel,
                0,
                row,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(5, 10, 0, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);

        GridBagPanel projectLoadingPanel = new GridBagPanel();
        projectLoadingPanel.setBorder(BorderFactory.createTitledBorder(
                new SectionBorder(),
                " " + IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.projectLoading") + " ",
                TitledBorder.LEFT,
                TitledBorder.TOP,
                Fonts.BORDER_TITLE));

        projectLoadingPanel.addComponent(verifyReferencesBox,
                0,
                0,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 10, 0, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);

        projectLoadingPanel.addComponent(alwaysRecommendedRadio,
                0,
                1,
                1,
                1,
                GridBagConstraints.NONE,
                new Insets(3, 10, 7, 0),
                GridBagConstraints.WEST,
                0.0,
                0.0);

        projectLoadingPanel.addComponent(neverRadio,
                1,
                1,
                0,
                1,
                GridBagConstraints.NONE,
                new Insets(3, 10, 7, 10),
                GridBagConstraints.WEST,
                0.0,
                0.0);


        // Incremented before each added section so sections always occupy consecutive rows,
        // whichever features are enabled.
        row++;
        addComponent(projectLoadingPanel,
                0,
                row,
                0,
                1,
                GridBagConstraints.HORIZONTAL,
                new Insets(5, 10, 0, 10),
                GridBagConstraints.WEST,
                1.0,
                0.0);

        // Checked again here because missingFileOnBuildBox and its buttons exist only under this
        // flag.
        if (Features.isEnabled(Features.COMMAND_LINE_BUILDS)) {
            GridBagPanel buildPanel = new GridBagPanel();
            buildPanel.setBorder(BorderFactory.createTitledBorder(
                    new SectionBorder(),
                    " " + IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.commandLineBuilds") + " ",
                    TitledBorder.LEFT,
                    TitledBorder.TOP,
                    Fonts.BORDER_TITLE));

            // Rows in this sub-panel start at 1. With nothing placed in row 0, GridBagLayout gives
            // that row no height, so the section looks the same as those that start at 0.
            buildPanel.addComponent(missingFileOnBuildBox,
                    0,
                    1,
                    0,
                    1,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0, 10, 0, 10),
                    GridBagConstraints.WEST,
                    1.0,
                    0.0);

            // The fail button takes column 0 and continue takes column 1, the reverse of their
            // creation order; loading and saving key the stored value off failRecommendedRadio
            // either way.
            buildPanel.addComponent(failRecommendedRadio,
                    0,
                    2,
                    1,
                    1,
                    GridBagConstraints.NONE,
                    new Insets(3, 10, 7, 0),
                    GridBagConstraints.WEST,
                    0.0,
                    0.0);

            buildPanel.addComponent(continueWithoutFilesRadio,
                    1,
                    2,
                    0,
                    1,
                    GridBagConstraints.NONE,
                    new Insets(3, 10, 7, 10),
                    GridBagConstraints.WEST,
                    0.0,
                    0.0);

            row++;
            addComponent(buildPanel,
                    0,
                    row,
                    0,
                    1,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(5, 10, 0, 10),
                    GridBagConstraints.WEST,
                    1.0,
                    0.0);
        }

        // Shown only under MULTIPLE_BUILD_CONFIGURATIONS, matching the check that created
        // continueBuildingBox and its buttons.
        if (Features.isEnabled(Features.MULTIPLE_BUILD_CONFIGURATIONS)) {
            GridBagPanel buildPanel = new GridBagPanel();
            // Unlike the other sections, this title is used as the bundle returns it, with no
            // added spaces.
            buildPanel.setBorder(BorderFactory.createTitledBorder(
                    new SectionBorder(),
                    IAResourceBundle.getValue("Designer.BuildConfiguration.Preferences.borderString"),
                    TitledBorder.LEFT,
                    TitledBorder.TOP,
                    Fonts.BORDER_TITLE));
            buildPanel.addComponent(continueBuildingBox,
                    0,
                    1,
                    0,
                    1,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0, 10, 0, 10),
                    GridBagConstraints.WEST,
                    1.0,
                    0.0);

            // The no button takes column 0, left of yes, in row 2 under the label on row 1.
            buildPanel.addComponent(continueBuildingNoRadio,
                    0,
                    2,
                    1,
                    1,
                    GridBagConstraints.NONE,
                    new Insets(3, 10, 7, 0),
                    GridBagConstraints.WEST,
                    0.0,
                    0.0);

            buildPanel.addComponent(continueBuildingYesRadio,
                    1,
                    2,
                    0,
                    1,
                    GridBagConstraints.NONE,
                    new Insets(3, 10, 7, 10),
                    GridBagConstraints.WEST,
                    0.0,
                    0.0);
            row++;
            addComponent(buildPanel,
                    0,
                    row,
                    0,
                    1,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(5, 10, 0, 10),
                    GridBagConstraints.WEST,
                    1.0,
                    0.0);
        }

        // Shown only when Features.isEnabled(20L) is true; the manifest controls are created,
        // loaded and saved whether or not this section appears.
        if (Features.isEnabled(20L)) {
            GridBagPanel buildPanel = new GridBagPanel();
            buildPanel.setBorder(BorderFactory.createTitledBorder(
                    new SectionBorder(),
                    " " + IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.manifestFiles") + " ",
                    TitledBorder.LEFT,
                    TitledBorder.TOP,
                    Fonts.BORDER_TITLE));

            buildPanel.addComponent(manifestMissingFileBox,
                    0,
                    1,
                    0,
                    1,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0, 10, 0, 10),
                    GridBagConstraints.WEST,
                    1.0,
                    0.0);

            buildPanel.addComponent(manifestFailRadio,
                    0,
                    2,
                    1,
                    1,
                    GridBagConstraints.NONE,
                    new Insets(3, 10, 7, 0),
                    GridBagConstraints.WEST,
                    0.0,
                    0.0);

            buildPanel.addComponent(manifestContinueRadio,
                    1,
                    2,
                    0,
                    1,
                    GridBagConstraints.NONE,
                    new Insets(3, 10, 7, 10),
                    GridBagConstraints.WEST,
                    0.0,
                    0.0);

            row++;
            addComponent(buildPanel,
                    0,
                    row,
                    0,
                    1,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(5, 10, 0, 10),
                    GridBagConstraints.WEST,
                    1.0,
                    0.0);
        }
        // Placed last among the sections; its label uses row 0 and its buttons row 1, like the
        // startup section.
        if (Features.isEnabled(Features.INSTALL_TASK_VIEW)) {
            GridBagPanel buildPanel = new GridBagPanel();
            buildPanel.setBorder(BorderFactory.createTitledBorder(
                    new SectionBorder(),
                    " " + IAResourceBundle.getValue("Designer.Preferences.GeneralPreferencesPanel.defaultInstallTaskView") + " ",
                    TitledBorder.LEFT,
                    TitledBorder.TOP,
                    Fonts.BORDER_TITLE));

            buildPanel.addComponent(assignmentViewBox,
                    0,
                    0,
                    0,
                    1,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0, 10, 0, 10),
                    GridBagConstraints.WEST,
                    1.0,
                    0.0);

            // Row 1
            buildPanel.addComponent(componentsRadio,
                    0,
                    1,
                    1,
                    1,
                    GridBagConstraints.NONE,
                    new Insets(3, 10, 7, 0),
                    GridBagConstraints.WEST,
                    0.0,
                    0.0);
            // Left inset is 5 rather than 10, the same spacing as the startup pair's second
            // button.
            buildPanel.addComponent(productFeaturesRadio,
                    1,
                    1,
                    0,
                    1,
                    GridBagConstraints.NONE,
                    new Insets(3, 5, 7, 10),
                    GridBagConstraints.WEST,
                    0.0,
                    0.0);

            row++;
            addComponent(buildPanel,
                    0,
                    row,
                    0,
                    1,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(5, 10, 0, 10),
                    GridBagConstraints.WEST,
                    1.0,
                    0.0);
        }
        // The filler gets weight 1.0 on both axes while every section has zero vertical weight, so
        // extra height goes to it and the sections stay packed at the top.
        row++;
        EmptyPanel filler = new EmptyPanel();
        addComponent(filler,
                0,
                row,
                0,
                0,
                1,
                new Insets(10, 0, 0, 0),
                GridBagConstraints.WEST,
                1.0,
                1.0);
    }

    /**
     * Reads each preference, falling back to a default when the key is absent, selects the
     * matching button and sets its partner to the opposite value. The defaults are wizard startup,
     * verify references on open, continue building off, fail on missing files for command-line
     * builds, fail for manifest builds, and the product features view.
     */
    private void loadPreferences() {
        Preferences preferences = Preferences.getInstance();

        // With no stored value the default true selects the project wizard; a stored false selects
        // advanced designer.
        boolean startsAsWizard = preferences.getBoolean("designer.gui.startup.is.wizard", true);
        projectWizardRadio.setSelected(startsAsWizard);
        advancedDesignerRadio.setSelected(!startsAsWizard);

        boolean checkOnLoad = preferences.getBoolean("designer.resource.manager.checkonload", true);
        alwaysRecommendedRadio.setSelected(checkOnLoad);
        neverRadio.setSelected(!checkOnLoad);

        if (Features.isEnabled(Features.MULTIPLE_BUILD_CONFIGURATIONS)) {
            // The default false selects the no button, so without a stored value one failing build
            // does not select continue building.
            boolean continueBuilding = preferences.getBoolean("designer.multiple.build.one.fails.continue.building", false);
            continueBuildingYesRadio.setSelected(continueBuilding);
            continueBuildingNoRadio.setSelected(!continueBuilding);
        }

        if (Features.isEnabled(Features.COMMAND_LINE_BUILDS)) {
            // Stored as a string, not a boolean. Only the exact value "fail" selects the fail
            // button; any other stored text, for example "continue" or "Fail", selects continue
            // without files.
            boolean failBehavior = preferences.getString("designer.resource.manager.behavior", "fail").equals("fail");
            failRecommendedRadio.setSelected(failBehavior);
            continueWithoutFilesRadio.setSelected(!failBehavior);
        }

        // Read with no feature check, matching the manifest buttons that createComponents always
        // builds.
        boolean failOnCheck = preferences.getBoolean("designer.loc.failoncheck", true);
        manifestFailRadio.setSelected(failOnCheck);
        manifestContinueRadio.setSelected(!failOnCheck);

        if (Features.isEnabled(Features.INSTALL_TASK_VIEW)) {
            // The default false selects product features; only a stored true selects components.
            boolean componentsPreferred = preferences.getBoolean("designer.install-task.view.preferred.components", false);
            componentsRadio.setSelected(componentsPreferred);
            productFeaturesRadio.setSelected(!componentsPreferred);
        }

    }

    /**
     * Writes the current selections into the caller's Preferences object, which may differ from
     * the Preferences.getInstance() used for loading. For each pair it reads only the first
     * button, since the group keeps its partner opposite. Keys under disabled features are left
     * untouched.
     */
    public void savePreferences(Preferences preferences) {
        if (Features.isEnabled(Features.INSTALL_TASK_VIEW)) {
            preferences.setBoolean("designer.install-task.view.preferred.components", componentsRadio.isSelected());
        }

        preferences.setBoolean("designer.resource.manager.checkonload", alwaysRecommendedRadio.isSelected());
        if (Features.isEnabled(Features.MULTIPLE_BUILD_CONFIGURATIONS)) {
            preferences.setBoolean("designer.multiple.build.one.fails.continue.building", continueBuildingYesRadio.isSelected());
        }
        if (Features.isEnabled(Features.COMMAND_LINE_BUILDS)) {
            // Writes "fail" or "continue", which loadPreferences tells apart by an exact
            // comparison with "fail".
            preferences.setString("designer.resource.manager.behavior", failRecommendedRadio.isSelected() ? "fail" : "continue");
        }
        // Written even when the manifest section is not laid out; in that case the buttons cannot
        // be changed, so the value set at load time is written back.
        preferences.setBoolean("designer.loc.failoncheck", manifestFailRadio.isSelected());

        preferences.setBoolean("designer.gui.startup.is.wizard", projectWizardRadio.isSelected());
    }
}
