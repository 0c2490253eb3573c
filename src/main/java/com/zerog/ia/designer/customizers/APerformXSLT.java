/*
 * Builds and runs the designer panel for a PerformXSLT action, with three radio-button sections
 * that pick where the input file, the XSLT stylesheet and the output come from. The action object
 * holds all the state. Radio clicks, the chooser buttons, the preset list and text-field edits
 * write properties onto it through setActionProperty, and the refresh methods read them back to
 * select radios, enable fields and show hint text when a value is empty. The constructor creates
 * the components, then lays them out, then attaches listeners. setup, which also reruns when a
 * watched target action changes, brings all three sections in line with the action.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.ExecFile;
import com.zerog.ia.installer.actions.ExpandFile;
import com.zerog.ia.installer.actions.InstallDirCont;
import com.zerog.ia.installer.actions.InstallNTService;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.actions.PerformXSLT;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.ButtonGroup;

import unnamed.ActionButton;
import unnamed.ActionChooserDialog;
import unnamed.ActionFilter;
import unnamed.AssertUtil;
import unnamed.ChoiceBox;
import unnamed.ColorScheme;
import unnamed.DesignerEnvironment;
import unnamed.FieldChangeEvent;
import unnamed.FieldChangeListener;
import unnamed.FillerPanel;
import unnamed.InputField;
import unnamed.LayoutUtil;
import unnamed.RadioButton;
import unnamed.SectionLabel;
import unnamed.TargetEvent;
import unnamed.TargetListener;
import unnamed.UIFonts;
import unnamed.WindowUtil;

/**
 * Serves as the shared listener for the chooser buttons, the source radios, the preset combo, the
 * text fields and target changes. The transform and destination radios use anonymous listeners
 * instead, which route through the static handle methods at the end of the class.
 */
public class APerformXSLT extends ActionDashboard implements ActionListener, TargetListener, FieldChangeListener {
    /**
     * Looked up once when the class loads and used as the title for both the source and the
     * stylesheet chooser dialogs.
     */
    private static final String chooseFileMessage = IAResourceBundle.getValue("Designer.Customizer.chooseAFile");
    /**
     * Becomes the only combo entry when the presets directory lists nothing, so the combo is never
     * built empty.
     */
    private static final String noPresetsMessage = IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.noPresetsFound");
    private SectionLabel inputLabel;
    private ButtonGroup sourceGroup;
    public RadioButton installedFileRadio;
    public RadioButton existingFileRadio;
    private InputField sourceNameField;
    private InputField sourcePathField;
    private ActionButton chooseSourceButton;
    private SectionLabel transformationLabel;
    private ButtonGroup transformationGroup;
    private RadioButton installerTargetRadio;
    private RadioButton localTargetRadio;
    private RadioButton presetRadio;
    private InputField transformationNameField;
    private InputField transformationPathField;
    private ActionButton chooseTransformButton;
    private ChoiceBox presetCombo;
    private SectionLabel outputLabel;
    private ButtonGroup destinationGroup;
    public RadioButton originalFileRadio;
    private RadioButton newFileRadio;
    private RadioButton variableRadio;
    private InputField destinationPathField;
    private InputField destinationVariableField;
    /**
     * Assigned as a side effect of listPresets during initComponents, and stored on the action as
     * resourcePath whenever a preset is picked.
     */
    private String presetsDirectory;
    private PropertyChangeSupport changeSupport = null;

    public APerformXSLT() {
        this(PerformXSLT.DISPLAY_NAME);
    }

    /**
     * Order matters here: components must exist before layoutComponents places them and before
     * initListeners attaches to them. Attaching listeners last also means building the panel fires
     * no property writes. The fields stay unfilled until setup runs.
     */
    public APerformXSLT(String s) {
        super(s);
        setFont(UIFonts.DEFAULT_FONT);
        this.initComponents();
        this.layoutComponents();
        this.initListeners();
        LayoutUtil.finishLayout(super.layoutPanel);
    }

    /**
     * Three ButtonGroups keep a single choice per section. The source and transformation name
     * fields are never editable, so their text comes only from the chooser buttons.
     */
    public void initComponents() {
        this.installedFileRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.installedFile"), false);
        this.existingFileRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.existingFile"), false);
        this.sourceGroup = new ButtonGroup();
        this.sourceGroup.add(this.installedFileRadio);
        this.sourceGroup.add(this.existingFileRadio);
        this.sourceNameField = new InputField();
        this.sourceNameField.setEditable(false);
        this.chooseSourceButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));
        this.sourcePathField = new InputField();
        this.installerTargetRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.targetInInstaller"), false);
        this.localTargetRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.targetOnLocalSystem"), false);
        // The localized label gets one trailing space appended before it becomes the radio text.
        this.presetRadio = new RadioButton(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.predefinedTransform")))).append(" "))), false);
        // Must run before presetsDirectory is read, because listPresets is what assigns it.
        this.presetCombo = new ChoiceBox(this.listPresets());
        this.transformationNameField = new InputField();
        this.transformationPathField = new InputField();
        this.chooseTransformButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));
        (this.transformationGroup = new ButtonGroup()).add(this.installerTargetRadio);
        this.transformationGroup.add(this.localTargetRadio);
        this.transformationGroup.add(this.presetRadio);
        this.originalFileRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.originalFile"), false);
        this.newFileRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.newFile"), false);
        this.variableRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.iaVariable"), false);
        (this.destinationGroup = new ButtonGroup()).add(this.originalFileRadio);
        this.destinationGroup.add(this.newFileRadio);
        this.destinationGroup.add(this.variableRadio);
        this.destinationPathField = new InputField();
        this.destinationVariableField = new InputField();
        this.inputLabel = new SectionLabel(IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.input"));
        this.outputLabel = new SectionLabel(IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.output"));
        this.transformationLabel = new SectionLabel(IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.transformation"));
    }

    /**
     * n is the current grid row and moves down one section row at a time. Each radio goes in the
     * first column, with its field or combo beside it, and a chooser button in the third column
     * where there is one.
     */
    public void layoutComponents() {
        int n = 0;
        super.layoutPanel.addComponent(this.inputLabel, 0, n++, 0, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.installedFileRadio, 0, n, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.sourceNameField, 1, n, 1, 1, 2, new Insets(1, 5, 0, 0), 17, 1.0, 0.0);
        super.layoutPanel.addComponent(this.chooseSourceButton, 2, n, 0, 1, 0, new Insets(1, 5, 0, 10), 13, 0.0, 0.0);
        ++n;
        super.layoutPanel.addComponent(this.existingFileRadio, 0, n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.sourcePathField, 1, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        ++n;
        // The second increment leaves one empty row between the input section and the
        // transformation section.
        ++n;
        super.layoutPanel.addComponent(this.transformationLabel, 0, n++, 0, 1, 0, new Insets(2, 10, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.installerTargetRadio, 0, n, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.transformationNameField, 1, n, 1, 1, 2, new Insets(1, 5, 0, 0), 17, 1.0, 0.0);
        super.layoutPanel.addComponent(this.chooseTransformButton, 2, n, 0, 1, 0, new Insets(1, 5, 0, 10), 17, 0.0, 0.0);
        ++n;
        super.layoutPanel.addComponent(this.localTargetRadio, 0, n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.transformationPathField, 1, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        ++n;
        super.layoutPanel.addComponent(this.presetRadio, 0, n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.presetCombo, 1, n, 0, 1, 0, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        ++n;
        super.layoutPanel.addComponent(this.outputLabel, 0, n++, 0, 1, 2, new Insets(2, 10, 0, 0), 17, 1.0, 0.0);
        super.layoutPanel.addComponent(this.newFileRadio, 0, n, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.destinationPathField, 1, n, 0, 1, 2, new Insets(1, 5, 0, 10), 17, 1.0, 0.0);
        ++n;
        super.layoutPanel.addComponent(this.variableRadio, 0, n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.layoutPanel.addComponent(this.destinationVariableField, 1, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        ++n;
        // The original-file option has no field, so it takes a row of its own and is placed after
        // the new-file and variable rows.
        super.layoutPanel.addComponent(this.originalFileRadio, 0, n, 0, 1, 2, new Insets(3, 30, 5, 10), 17, 0.0, 0.0);
        ++n;
        // A filler component takes the row after the last option and is given weights of 1.0 in
        // the final two arguments.
        super.layoutPanel.addComponent(new FillerPanel(), 0, n, 0, 0, 1, new Insets(0, 0, 0, 0), 17, 1.0, 1.0);
    }

    /**
     * Source, destination and transform listeners are added in that order. Each one only registers
     * callbacks, so the order has no effect on state.
     */
    public void initListeners() {
        this.addSourceListeners();
        this.addDestinationListeners();
        this.addTransformListeners();
    }

    private void addSourceListeners() {
        this.installedFileRadio.addActionListener(this);
        this.chooseSourceButton.addActionListener(this);
        this.existingFileRadio.addActionListener(this);
        this.sourcePathField.addFieldChangeListener(this);
    }

    /**
     * The transform radios go through onTransformTypeChanged. The chooser button and the preset
     * combo go to actionPerformed, and typed paths go to handleFieldChange.
     */
    private void addTransformListeners() {
        final ActionListener actionListener = new ActionListener() {
            public void actionPerformed(final ActionEvent actionEvent) {
                APerformXSLT.handleTransformChange(APerformXSLT.this);
            }
        };
        this.installerTargetRadio.addActionListener(actionListener);
        this.chooseTransformButton.addActionListener(this);
        this.localTargetRadio.addActionListener(actionListener);
        this.transformationPathField.addFieldChangeListener(this);
        this.presetRadio.addActionListener(actionListener);
        this.presetCombo.addActionListener(this);
    }

    /**
     * The destination radios go through onDestinationTypeChanged. Both text fields report through
     * handleFieldChange.
     */
    private void addDestinationListeners() {
        final ActionListener actionListener = new ActionListener() {
            public void actionPerformed(final ActionEvent actionEvent) {
                APerformXSLT.handleDestinationChange(APerformXSLT.this);
            }
        };
        this.newFileRadio.addActionListener(actionListener);
        this.destinationPathField.addFieldChangeListener(this);
        this.variableRadio.addActionListener(actionListener);
        this.destinationVariableField.addFieldChangeListener(this);
        this.originalFileRadio.addActionListener(actionListener);
    }

    /**
     * Turns the selected transform radio into the stored code: installer target 0, local file 1,
     * preset 2. It writes that code to transformationFileType and then redraws the section from
     * the action, so the view always comes from stored state.
     */
    private void onTransformTypeChanged() {
        int n = 0;
        if (this.installerTargetRadio.isSelected()) {
            n = 0;
        }
        else if (this.localTargetRadio.isSelected()) {
            n = 1;
        }
        else if (this.presetRadio.isSelected()) {
            n = 2;
        }
        else {
            AssertUtil.fail("no radio button selected");
        }
        this.setActionProperty(this.getAction(), "transformationFileType", null, new Integer(n));
        this.refreshTransformView();
    }

    /**
     * Destination codes are not consecutive: original file 4, new file 1, variable 3.
     * refreshDestinationView accepts only these three, so any new option needs a case in both
     * places.
     */
    private void onDestinationTypeChanged() {
        int n = 0;
        if (this.originalFileRadio.isSelected()) {
            n = 4;
        }
        else if (this.newFileRadio.isSelected()) {
            n = 1;
        }
        else if (this.variableRadio.isSelected()) {
            n = 3;
        }
        else {
            AssertUtil.fail("no radio button selected");
        }
        this.setActionProperty(this.getAction(), "destinationFileType", null, new Integer(n));
        this.refreshDestinationView();
    }

    /**
     * Fires for a target action that refreshSourceView registered on. Running setup again rereads
     * the name and paths from the action.
     */
    public void targetChanged(final TargetEvent targetEvent) {
        this.setup();
    }

    /**
     * When this panel sits under a TPreActions customizer, the installed-file source and the
     * installer-target stylesheet are disabled. A stored type of 0 is moved to 1 before the views
     * refresh, so a disabled radio is never shown as the current choice.
     */
    public void setup() {
        if (TaskCustomizer.findTaskCustomizer(this) instanceof TPreActions) {
            AssertUtil.check("invalid action", this.getAction() instanceof PerformXSLT);
            final PerformXSLT performXSLT = (PerformXSLT)this.getAction();
            this.installedFileRadio.setEnabled(false);
            // These checks read the PerformXSLT reference taken above, and the refresh calls below
            // read the type the action stores after setActionProperty.
            if (performXSLT.getSourceFileType() == 0) {
                this.setActionProperty(this.getAction(), "sourceFileType", null, new Integer(1));
            }
            this.installerTargetRadio.setEnabled(false);
            if (performXSLT.getTransformationFileType() == 0) {
                this.setActionProperty(this.getAction(), "transformationFileType", null, new Integer(1));
            }
        }
        this.refreshSourceView();
        this.refreshTransformView();
        this.refreshDestinationView();
    }

    /**
     * Selects the radio that matches sourceFileType and enables only the controls for that choice.
     * Code 0 is a file installed by the installer; code 1 is a path on the existing system. The
     * name field stays enabled but not editable for code 0, so it shows the chosen file without
     * accepting typing.
     */
    public void refreshSourceView() {
        AssertUtil.check("invalid action", this.getAction() instanceof PerformXSLT);
        final PerformXSLT performXSLT = (PerformXSLT)this.getAction();
        switch (performXSLT.getSourceFileType()) {
            case 0: {
                this.installedFileRadio.setSelected(true);
                this.sourceNameField.setEnabled(true);
                this.sourceNameField.setEditable(false);
                this.chooseSourceButton.setEnabled(true);
                this.existingFileRadio.setSelected(false);
                this.sourcePathField.setEnabled(false);
                break;
            }
            case 1: {
                this.installedFileRadio.setSelected(false);
                this.sourceNameField.setEnabled(false);
                this.sourceNameField.setEditable(false);
                this.chooseSourceButton.setEnabled(false);
                this.existingFileRadio.setSelected(true);
                this.sourcePathField.setEnabled(true);
                break;
            }
            default: {
                AssertUtil.fail("invalid source file type");
                break;
            }
        }
        final FileAction targetAction = performXSLT.getTargetAction();
        // Emptiness is judged by getDestinationName, while the text shown when a target exists
        // comes from getClasspath.
        if (targetAction == null || targetAction.getDestinationName() == null || targetAction.getDestinationName().trim().equals("")) {
            this.sourceNameField.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
            this.sourceNameField.setForeground(ColorScheme.getHintColor());
        }
        else {
            // Registering here ties later TargetEvents from this action to targetChanged, which
            // redraws the whole panel.
            targetAction.addTargetListener(this);
            this.sourceNameField.setText(targetAction.getClasspath());
            this.sourceNameField.setForeground(ColorScheme.getTextColor());
        }
        // A null or blank path is treated as empty. The trimmed value is what gets displayed, and
        // the grey hint text appears only when nothing is left after trimming.
        String value = performXSLT.getSourceSystemFilePath();
        value = ((value == null) ? "" : value.trim());
        this.sourcePathField.setText(value.equals("") ? IAResourceBundle.getValue("Designer.Customizer.noTargetFileSpecified") : value);
        this.sourcePathField.setForeground(value.equals("") ? ColorScheme.getHintColor() : ColorScheme.getTextColor());
    }

    /**
     * Same pattern as the source view, with three choices. For each transformationFileType only
     * that choice's radio is selected and only its controls are enabled.
     */
    private void refreshTransformView() {
        AssertUtil.check("invalid action", this.getAction() instanceof PerformXSLT);
        final PerformXSLT performXSLT = (PerformXSLT)this.getAction();
        switch (performXSLT.getTransformationFileType()) {
            case 0: {
                this.installerTargetRadio.setSelected(true);
                this.transformationNameField.setEnabled(true);
                this.transformationNameField.setEditable(false);
                this.chooseTransformButton.setEnabled(true);
                this.localTargetRadio.setSelected(false);
                this.transformationPathField.setEnabled(false);
                this.presetRadio.setSelected(false);
                this.presetCombo.setEnabled(false);
                break;
            }
            case 1: {
                this.installerTargetRadio.setSelected(false);
                this.transformationNameField.setEnabled(false);
                this.transformationNameField.setEditable(false);
                this.chooseTransformButton.setEnabled(false);
                this.localTargetRadio.setSelected(true);
                this.transformationPathField.setEnabled(true);
                this.presetRadio.setSelected(false);
                this.presetCombo.setEnabled(false);
                break;
            }
            case 2: {
                this.installerTargetRadio.setSelected(false);
                this.transformationNameField.setEnabled(false);
                this.transformationNameField.setEditable(false);
                this.chooseTransformButton.setEnabled(false);
                this.localTargetRadio.setSelected(false);
                this.transformationPathField.setEnabled(false);
                this.presetRadio.setSelected(true);
                this.presetCombo.setEnabled(true);
                // When no resource name is stored, the combo keeps whatever item it already shows.
                if (performXSLT.getResourceName() != null) {
                    this.presetCombo.selectItemByName(performXSLT.getResourceName());
                    break;
                }
                break;
            }
            default: {
                AssertUtil.fail("invalid file type for transformation");
                break;
            }
        }
        // Both stylesheet fields use the same hint string. Each one switches to the stored path
        // and normal text colour only when that path is non-blank.
        String s = IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.noXSLTstylesheetSpecified");
        if (performXSLT.getTransformationInstalledFilePath() == null || performXSLT.getTransformationInstalledFilePath().trim().equals("")) {
            this.transformationNameField.setForeground(ColorScheme.getHintColor());
        }
        else {
            this.transformationNameField.setForeground(ColorScheme.getTextColor());
            s = performXSLT.getTransformationInstalledFilePath();
        }
        this.transformationNameField.setText(s);
        String s2 = IAResourceBundle.getValue("Designer.Customizer.APerformXSLT.noXSLTstylesheetSpecified");
        if (performXSLT.getTransformationSystemFilePath() == null || performXSLT.getTransformationSystemFilePath().trim().equals("")) {
            this.transformationPathField.setForeground(ColorScheme.getHintColor());
        }
        else {
            this.transformationPathField.setForeground(ColorScheme.getTextColor());
            s2 = performXSLT.getTransformationSystemFilePath();
        }
        this.transformationPathField.setText(s2);
    }

    /**
     * b and b2 record whether the variable name and the destination path hold non-blank text. They
     * decide both the text shown and its colour.
     */
    private void refreshDestinationView() {
        AssertUtil.check("invalid action", this.getAction() instanceof PerformXSLT);
        final PerformXSLT performXSLT = (PerformXSLT)this.getAction();
        boolean b = true;
        boolean b2 = true;
        switch (performXSLT.getDestinationFileType()) {
            case 1: {
                this.originalFileRadio.setSelected(false);
                this.newFileRadio.setSelected(true);
                this.destinationPathField.setEnabled(true);
                this.variableRadio.setSelected(false);
                this.destinationVariableField.setEnabled(false);
                break;
            }
            case 3: {
                this.originalFileRadio.setSelected(false);
                this.newFileRadio.setSelected(false);
                this.destinationPathField.setEnabled(false);
                this.variableRadio.setSelected(true);
                this.destinationVariableField.setEnabled(true);
                break;
            }
            case 4: {
                this.originalFileRadio.setSelected(true);
                this.newFileRadio.setSelected(false);
                this.destinationPathField.setEnabled(false);
                this.variableRadio.setSelected(false);
                this.destinationVariableField.setEnabled(false);
                break;
            }
            default: {
                AssertUtil.fail("invalid file type for output");
                break;
            }
        }
        // The variable field and the path field are filled every time, including when their radio
        // is not selected, so switching choices shows values that were entered earlier.
        String string = performXSLT.getDestinationVariable();
        if (string == null || string.trim().equals("")) {
            b = false;
        }
        if (!b) {
            string = IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified");
        }
        this.destinationVariableField.setText(string);
        this.destinationVariableField.setForeground(b ? ColorScheme.getTextColor() : ColorScheme.getHintColor());
        String destinationFilePath = performXSLT.getDestinationFilePath();
        if (destinationFilePath == null || destinationFilePath.trim().equals("")) {
            b2 = false;
        }
        if (!b2) {
            destinationFilePath = IAResourceBundle.getValue("Designer.Customizer.noPathSpecified");
        }
        this.destinationPathField.setText(destinationFilePath);
        this.destinationPathField.setForeground(b2 ? ColorScheme.getTextColor() : ColorScheme.getHintColor());
    }

    /**
     * Each watched field writes its current text straight to the matching action property and
     * switches to normal text colour, because typed text replaces any hint. Only a change to the
     * source path also calls refreshTree.
     */
    public void handleFieldChange(final FieldChangeEvent fieldChangeEvent) {
        final Component component = (Component)fieldChangeEvent.getSource();
        if (component == this.sourcePathField) {
            this.setActionProperty(this.getAction(), "sourceSystemFilePath", null, this.sourcePathField.getText());
            this.sourcePathField.setForeground(ColorScheme.getTextColor());
            this.refreshTree();
        }
        else if (component == this.transformationPathField) {
            this.setActionProperty(this.getAction(), "transformationSystemFilePath", null, this.transformationPathField.getText());
            this.transformationPathField.setForeground(ColorScheme.getTextColor());
        }
        else if (component == this.destinationVariableField) {
            this.setActionProperty(this.getAction(), "destinationVariable", null, this.destinationVariableField.getText());
            this.destinationVariableField.setForeground(ColorScheme.getTextColor());
        }
        else if (component == this.destinationPathField) {
            this.setActionProperty(this.getAction(), "destinationFilePath", null, this.destinationPathField.getText());
            this.destinationPathField.setForeground(ColorScheme.getTextColor());
        }
    }

    /**
     * Handles the two chooser buttons, the preset combo and the two source radios. Transform and
     * destination radio clicks never reach this method, because they have their own listeners.
     */
    public void actionPerformed(final ActionEvent actionEvent) {
        final Component component = (Component)actionEvent.getSource();
        if (component == this.chooseSourceButton) {
            // A cancelled or empty chooser returns null, which leaves targetAction unchanged. The
            // view is refreshed either way.
            final FileAction targetAction = this.chooseTargetAction();
            if (targetAction != null) {
                this.setActionProperty(this.getAction(), "targetAction", null, targetAction);
            }
            this.refreshSourceView();
            this.refreshTree();
        }
        else if (component == this.chooseTransformButton) {
            final FileAction transformAction = this.chooseTransformAction();
            if (transformAction != null) {
                // Only the chosen action's classpath is stored, not the action itself, so later
                // changes to that action do not reach this field through target events.
                this.setActionProperty(this.getAction(), "transformationInstalledFilePath", null, transformAction.getClasspath());
            }
            this.refreshTransformView();
        }
        else if (component == this.presetCombo) {
            // The preset's file name and its directory are stored as two separate properties. The
            // directory is the one computed when the panel was built.
            this.setActionProperty(this.getAction(), "resourceName", null, this.presetCombo.getSelectedItem());
            this.setActionProperty(this.getAction(), "resourcePath", null, this.presetsDirectory);
        }
        else if (component == this.installedFileRadio || component == this.existingFileRadio) {
            // The two source radios share one ButtonGroup, so "installed not selected" means the
            // existing-file radio is selected. That gives code 1, and installed gives code 0.
            final int n = this.installedFileRadio.isSelected() ? 0 : 1;
            this.setActionProperty(this.getAction(), "sourceFileType", null, new Integer(n));
            this.refreshSourceView();
            this.refreshTree();
        }
    }

    private FileAction chooseTargetAction() {
        return this.chooseAction(this.getDialogTitle(), this.getActionFilter());
    }

    private FileAction chooseTransformAction() {
        return this.chooseAction(this.getDialogTitle(), this.createActionFilter());
    }

    public String getDialogTitle() {
        return APerformXSLT.chooseFileMessage;
    }

    /**
     * Opens the chooser over this panel's parent frame, listing the installer's actions that pass
     * the filter, and waits until setVisible returns. The result is null when nothing was chosen.
     */
    private FileAction chooseAction(final String title, final ActionFilter actionFilter) {
        final ActionChooserDialog chooserDialog = new ActionChooserDialog(WindowUtil.getParentFrame(this), this.getInstaller(), actionFilter);
        chooserDialog.setTitle(title);
        chooserDialog.setVisible(true);
        final Object chosen = chooserDialog.getChosenAction();
        System.err.println(String.valueOf(new StringBuffer("PerformXSLT: chosenAction = ").append(chosen)));
        FileAction action = null;
        if (chosen != null) {
            // A non-null choice must be a FileAction. Passing it through AssertUtil.check before
            // the cast keeps a wrong type from reaching callers unnoticed.
            AssertUtil.check("invalid action was selected", chosen instanceof FileAction);
            action = (FileAction)chosen;
        }
        return action;
    }

    /**
     * The source chooser and the stylesheet chooser end up with the same filter. A fresh instance
     * is built on each call.
     */
    public ActionFilter getActionFilter() {
        return this.createActionFilter();
    }

    private ActionFilter createActionFilter() {
        return new ActionFilter() {
            public boolean accept(final Object o) {
                // Accepts only FileAction objects that are not one of six excluded action types.
                // For example, an ExpandFile action is a FileAction but is rejected, so it never
                // appears in either chooser.
                return o instanceof FileAction && !(o instanceof ExecFile) && !(o instanceof CreateShortcut) && !(o instanceof MakeExecutable) && !(o instanceof InstallDirCont) && !(o instanceof ExpandFile) && !(o instanceof InstallNTService);
            }
        };
    }

    /**
     * Builds the presets path from the designer install directory plus "extras" and "presets",
     * joined with the platform separator. It records that path in presetsDirectory, then returns
     * the names of the entries found there.
     */
    private String[] listPresets() {
        this.presetsDirectory = new StringBuffer(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(DesignerEnvironment.getInstallDirectory().getPath()))).append(DesignerEnvironment.FILE_SEPARATOR).append("extras").append(DesignerEnvironment.FILE_SEPARATOR).append("presets")))).toString();
        final File file = new File(this.presetsDirectory);
        // File.list returns null when the path is not a readable directory, and an empty array
        // when it has no entries. Both cases fall back to the single placeholder message.
        String[] list = file.list();
        if (list == null || list.length == 0) {
            list = new String[] { APerformXSLT.noPresetsMessage };
        }
        return list;
    }

    /**
     * Lets the anonymous radio listener run the private handler on the given panel.
     * handleDestinationChange below does the same for the destination radios.
     */
    public static void handleTransformChange(final APerformXSLT aPerformXSLT) {
        aPerformXSLT.onTransformTypeChanged();
    }

    public static void handleDestinationChange(final APerformXSLT aPerformXSLT) {
        aPerformXSLT.onDestinationTypeChanged();
    }
}
