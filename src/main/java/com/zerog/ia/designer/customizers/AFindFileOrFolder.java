/*
 * Builds the designer panel that edits a find-file-or-folder action and keeps its widgets in step
 * with the edited FindFileOrFolder object. The constructor creates the widgets, lays them out on
 * the inherited grid panel, and then registers this object as listener on each one; the order
 * matters because listeners can only be attached once the widgets exist. setup() copies the
 * action's current values into the widgets. The three listener callbacks write each edit back
 * through setActionProperty. Edits that change which options apply (result handling, user
 * override, match type) call setup() again, so the prompt field's enabled state and the dimmed
 * placeholder texts are worked out afresh.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.FindFileOrFolder;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import unnamed.TextColors;
import unnamed.FillerComponent;
import unnamed.GridBagPanel;
import unnamed.TextLabel;
import unnamed.RegexPattern;
import unnamed.RegexSyntaxException;
import unnamed.DashboardPanel;
import unnamed.BackgroundColors;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.TextChangeListener;
import unnamed.DesignerTextField;
import unnamed.ComponentDefaults;
import unnamed.DesignerComboBox;
import unnamed.MagicFolderChooser;
import unnamed.CustomizerBase;
import unnamed.TextChangeEvent;

/**
 * Serves as its own ActionListener, ItemListener and TextChangeListener, so each callback finds
 * the changed widget by comparing the event source with the widget fields by identity.
 */
public class AFindFileOrFolder extends InstallPanelActionDashboard implements ActionListener, ItemListener, TextChangeListener {
    private TextLabel searchParamsLabel;
    private TextLabel fileFolderLabel;
    private TextLabel startLocationLabel;
    private TextLabel additionalPathLabel;
    private TextLabel typeLabel;
    private TextLabel userPromptLabel;
    private TextLabel matchLabel;
    private TextLabel onAnyResultLabel;
    private TextLabel onNoResultsLabel;
    private TextLabel resultsVariableLabel;
    private TextLabel returnTypeLabel;
    private DesignerTextField pathTailField;
    private DesignerTextField filenamePatternField;
    private DesignerTextField askPromptField;
    private DesignerComboBox matchTypeCombo;
    /**
     * The match type is saved as a boolean by comparing the combo's selected item with
     * regularExpressionLabel, so the combo entries must be these exact two strings.
     */
    private final static String regularExpressionLabel = IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.regularExpression");
    private final static String patternLabel = IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.pattern");
    private DesignerTextField variableNameField;
    private DesignerCheckBox searchInSubfoldersCheckBox;
    private DesignerCheckBox searchNetworkDrivesCheckBox;
    private DesignerCheckBox allowUserToPreemptCheckBox;

    private DesignerComboBox returnTypeCombo;
    private DesignerComboBox findTypeCombo;
    private DesignerComboBox multiResultCombo;
    private DesignerComboBox zeroResultCombo;
    private MagicFolderChooser magicFolderChooser;
    /**
     * Static, so it is shared by every instance; once the first setup() call sets it, no later
     * instance in the same JVM adds the extra chooser entries again.
     */
    private static transient boolean magicFoldersLoaded = false;
    private DashboardPanel contentPanel;
    private DashboardPanel tintedPanel;
    private PropertyChangeSupport propertyChangeSupport = null;
    /**
     * The edited action, cached here; createMagicFolderChooser and setup() both assign it, and
     * each callback fetches it again if it is still null.
     */
    private FindFileOrFolder findFileAction;

    public AFindFileOrFolder() {
        super(FindFileOrFolder.ACTION_TYPE);
        setFont(DesignerFonts.defaultFont);
        // Widgets must exist before addTabs lays them out and before updateTabState attaches
        // listeners to them.
        createPanels();
        addTabs();
        updateTabState();
        // Runs last so the defaults reach every component that addTabs has added to the panel.
        ComponentDefaults.apply(this.panel);
    }

    /**
     * Creates every widget without placing it. The order of the combo items matters because the
     * action stores the selected index as an int: findType 0 = files, 1 = folders; returnType 0 =
     * full path, 1 = parent folder; multiResult 0 = ask user, 1 = first match, 2 = all matches;
     * zeroResult 0 = ask user, 1 = empty list. setup() relies on index 0 of the two result combos
     * meaning "ask the user".
     */
    private void createPanels() {
        this.searchParamsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.searchParameters"));
        this.fileFolderLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.fileFolder"));
        this.startLocationLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.startLocation"));
        this.additionalPathLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.additionalPath"));
        this.typeLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.type"));
        this.matchLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.match"));
        this.onAnyResultLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.onAnyResult"));
        this.onNoResultsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.onNoResults"));
        this.resultsVariableLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.resultsVariable"));
        this.returnTypeLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.returnType"));

        // Combo Boxes
        createMagicFolderChooser();
        this.findTypeCombo = new DesignerComboBox();
        this.findTypeCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.files"));
        this.findTypeCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.folders"));

        this.returnTypeCombo = new DesignerComboBox();
        this.returnTypeCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.fullPath"));
        this.returnTypeCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.parentFolder"));

        this.multiResultCombo = new DesignerComboBox();
        this.multiResultCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.askUserToPick"));
        this.multiResultCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.returnFirstMatch"));
        this.multiResultCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.returnAllMatches"));

        this.matchTypeCombo = new DesignerComboBox();
        this.matchTypeCombo.addItem(regularExpressionLabel);
        this.matchTypeCombo.addItem(patternLabel);

        this.zeroResultCombo = new DesignerComboBox();
        this.zeroResultCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.askUserToFind"));
        this.zeroResultCombo.addItem(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.returnEmptyList"));

        this.filenamePatternField = new DesignerTextField();
        this.pathTailField = new DesignerTextField();
        // The path tail field refuses the path separators and the characters Windows reserves in
        // file names, so it takes a single name segment.
        this.pathTailField.setInvalidCharacters("\\/:*?\"<>|");
        this.askPromptField = new DesignerTextField();
        this.userPromptLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.userPrompt"));

        // Text fields
        this.variableNameField = new DesignerTextField();

        // Checkboxes
        this.searchInSubfoldersCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.searchInSubfolders"));
        this.searchNetworkDrivesCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.searchNetworkDrives"));
        this.allowUserToPreemptCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.allowUserToPreempt"));

        contentPanel = new DashboardPanel();
        tintedPanel = new DashboardPanel();
        // Only the tinted panel gets the tint colour; setBackground later overrides both panels
        // together.
        tintedPanel.setBackground(BackgroundColors.getTintColor());

    }

    /**
     * The local labels declared here shadow the fields with the same names. Inside this method the
     * bare names mean these locals, whose captions come from other resource keys, and the
     * this.-qualified names mean the labels created in createPanels.
     */
    private void addTabs() {
        TextLabel searchParamsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.searchParameters"));
        TextLabel fileFolderLabel = new TextLabel(File.separator);
        TextLabel startLocationLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.options"));
        TextLabel additionalPathLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.searchFor"));
        TextLabel typeLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.matchingThe"));
        TextLabel matchLabel = new TextLabel(":");
        TextLabel onAnyResultLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.handlingSearchResults"));
        TextLabel onNoResultsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.setUserPromptBelow"));
        TextLabel returnTypeLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.userInteraction"));

        // The start-location row: the chooser, then a label showing the platform's File.separator,
        // then the path tail field, which takes the rest of the row.
        GridBagPanel magicFolderAndPath = new GridBagPanel();
        magicFolderAndPath.addComponent(this.magicFolderChooser, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        magicFolderAndPath.addComponent(fileFolderLabel, 1, 0, 1, 1, 0, new Insets(0, 3, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        magicFolderAndPath.addComponent(this.pathTailField, 2, 0, GridBagConstraints.REMAINDER, 1, 2, new Insets(0, 3, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);

        GridBagPanel checkboxes = new GridBagPanel();
        checkboxes.addComponent(this.searchInSubfoldersCheckBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        checkboxes.addComponent(this.searchNetworkDrivesCheckBox, 1, 0, GridBagConstraints.REMAINDER, 1, 2, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);

        // One row that reads as a sentence: find-type combo, "matching the" caption, match-type
        // combo, ":" and the pattern field, which stretches to fill the remaining width.
        GridBagPanel searchForPanel = new GridBagPanel();
        searchForPanel.addComponent(this.findTypeCombo, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        searchForPanel.addComponent(typeLabel, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        searchForPanel.addComponent(this.matchTypeCombo, 2, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        searchForPanel.addComponent(matchLabel, 3, 0, 1, 1, 0, new Insets(0, 2, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        searchForPanel.addComponent(this.filenamePatternField, 4, 0, GridBagConstraints.REMAINDER, 1, 2, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);

        // Places the multi-result combo, the field caption for no results, the zero-result combo
        // and the local "set user prompt below" caption side by side. Only the last of these takes
        // horizontal weight.
        GridBagPanel onAnyResultPanel = new GridBagPanel();
        onAnyResultPanel.addComponent(this.multiResultCombo, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        onAnyResultPanel.addComponent(this.onNoResultsLabel, 1, 0, 1, 1, 0, new Insets(0, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        onAnyResultPanel.addComponent(this.zeroResultCombo, 2, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        onAnyResultPanel.addComponent(onNoResultsLabel, 3, 0, GridBagConstraints.REMAINDER, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);

        // row goes up by one for each grid row: search header, start location, search-for, option
        // checkboxes, results header, result handling, variable and return type, user-interaction
        // header, prompt, override checkbox and a filler.
        int row = 0;
        this.panel.addComponent(searchParamsLabel, 0, row, GridBagConstraints.REMAINDER, 1, 2, new Insets(3, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;
        this.panel.addComponent(this.startLocationLabel, 0, row, 1, 1, 0, new Insets(2, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        // GridBagConstraints.REMAINDER is 0, so a literal 0 width here, as in the rows below,
        // makes the component span to the end of the row just as REMAINDER would.
        this.panel.addComponent(magicFolderAndPath, 1, row, 0, 1, 2, new Insets(2, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;
        this.panel.addComponent(additionalPathLabel, 0, row, 1, 1, 0, new Insets(2, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        this.panel.addComponent(searchForPanel, 1, row, 0, 1, 2, new Insets(2, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;
        this.panel.addComponent(startLocationLabel, 0, row, 1, 1, 0, new Insets(2, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        this.panel.addComponent(checkboxes, 1, row, 0, 1, 2, new Insets(2, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;
        this.panel.addComponent(onAnyResultLabel, 0, row, 0, 1, 2, new Insets(3, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;
        this.panel.addComponent(this.onAnyResultLabel, 0, row, 1, 1, 0, new Insets(2, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        this.panel.addComponent(onAnyResultPanel, 1, row, 0, 1, 2, new Insets(2, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;
        // This row has four columns: variable caption, variable field, return-type caption and
        // return-type combo. The combo's width of 0 ends the row.
        this.panel.addComponent(resultsVariableLabel, 0, row, 1, 1, 0, new Insets(2, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        this.panel.addComponent(this.variableNameField, 1, row, 1, 1, 2, new Insets(2, 5, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
        this.panel.addComponent(this.returnTypeLabel, 2, row, 1, 1, 0, new Insets(2, 10, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        this.panel.addComponent(this.returnTypeCombo, 3, row, 0, 1, 0, new Insets(2, 5, 0, 10), GridBagConstraints.WEST, 0.0D, 0.0D);
        row++;
        this.panel.addComponent(returnTypeLabel, 0, row, 0, 1, 2, new Insets(3, 10, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;

        this.panel.addComponent(this.userPromptLabel, 0, row, 1, 1, 0, new Insets(2, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        this.panel.addComponent(this.askPromptField, 1, row, 0, 1, 2, new Insets(2, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;
        this.panel.addComponent(this.allowUserToPreemptCheckBox, 0, row, 0, 1, 2, new Insets(2, 30, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        ++row;
        // The last row is a filler that takes the vertical weight, so extra height collects below
        // the form and the rows stay at the top.
        this.panel.addComponent(new FillerComponent(), 0, row, 0, 0, 1, new Insets(10, 0, 0, 0), GridBagConstraints.WEST, 1.0D, 1.0D);

    }

    /**
     * Listeners are attached once, here, rather than in setup(), so the repeated setup() calls
     * made by the callbacks never register duplicates.
     */
    private void updateTabState() {
        this.magicFolderChooser.addItemListener(this);
        this.findTypeCombo.addItemListener(this);
        this.returnTypeCombo.addItemListener(this);
        this.filenamePatternField.addTextChangeListener(this);
        this.askPromptField.addTextChangeListener(this);
        this.pathTailField.addTextChangeListener(this);
        this.variableNameField.addTextChangeListener(this);
        this.searchInSubfoldersCheckBox.addActionListener(this);
        this.searchNetworkDrivesCheckBox.addActionListener(this);
        this.allowUserToPreemptCheckBox.addActionListener(this);

        this.multiResultCombo.addItemListener(this);
        this.zeroResultCombo.addItemListener(this);
        this.matchTypeCombo.addItemListener(this);
    }

    /**
     * Gets a shared chooser from CustomizerBase and removes three folders from its choices, one by
     * id and two through MagicFolder.get. It also caches the edited action early.
     */
    private void createMagicFolderChooser() {
        this.magicFolderChooser = CustomizerBase.newMagicFolderChooser();
        this.findFileAction = (FindFileOrFolder) getEditedObject();
        this.magicFolderChooser.excludeFolderById(139023);
        this.magicFolderChooser.excludeFolder(MagicFolder.get(993));
        this.magicFolderChooser.excludeFolder(MagicFolder.get(1111));

    }

    /**
     * Keeps the two dashboard panels' backgrounds in step with this component. The null checks let
     * this run before createPanels has assigned them.
     */
    public void setBackground(Color color) {
        super.setBackground(color);
        if (this.tintedPanel != null) {
            this.tintedPanel.setBackground(color);
        }
        if (this.contentPanel != null) {
            this.contentPanel.setBackground(color);
        }
    }

    /**
     * Copies the action's state into the widgets. The callbacks run it again after any change that
     * affects other widgets, so it must stay idempotent apart from the one-time chooser entries.
     */
    public void setup() {
        super.setup();
        this.findFileAction = (FindFileOrFolder) getEditedObject();
        // The "Special" heading and the three special folders are added only once per JVM because
        // the flag is static and is never cleared.
        if (!magicFoldersLoaded) {
            magicFoldersLoaded = true;
            this.magicFolderChooser.addEntry("Special");
            this.magicFolderChooser.addEntry(this.findFileAction.getPrimarySpecialFolder());
            this.magicFolderChooser.addEntry(this.findFileAction.getSecondarySpecialFolder());
            this.magicFolderChooser.addEntry(this.findFileAction.getTertiarySpecialFolder());
        }
        this.magicFolderChooser.setSelectedFolder(this.findFileAction.getMagicFolder());

        // The stored ints are used directly as combo indices, so they must lie within each combo's
        // item count (2, 2, 3 and 2).
        this.findTypeCombo.setSelectedIndex(this.findFileAction.getFindType());
        this.returnTypeCombo.setSelectedIndex(this.findFileAction.getReturnType());
        this.multiResultCombo.setSelectedIndex(this.findFileAction.getOnMultiResult());
        this.zeroResultCombo.setSelectedIndex(this.findFileAction.getOnZeroResult());
        String pattern = this.findFileAction.getFilenamePattern();
        // A null or blank pattern is shown as the default pattern in dimmed colour; for example "
        // " trims to "" and counts as blank. Any other value is shown as stored, in normal colour.
        if (pattern != null && !pattern.trim().equals("")) {
            this.filenamePatternField.setText(pattern);
            this.filenamePatternField.setForeground(TextColors.getNormalColor());
        } else {
            this.filenamePatternField.setText(FindFileOrFolder.DEFAULT_FILENAME_PATTERN);
            this.filenamePatternField.setForeground(TextColors.getDimmedColor());
        }
        // The variable name follows the same rule: blank or null shows a dimmed "no variable
        // specified" text.
        String variableName = this.findFileAction.getVariableName();
        if (variableName != null && !variableName.trim().equals("")) {
            this.variableNameField.setText(variableName);
            this.variableNameField.setForeground(TextColors.getNormalColor());
        } else {
            this.variableNameField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
            this.variableNameField.setForeground(TextColors.getDimmedColor());
        }
        this.pathTailField.setText(this.findFileAction.getPathTail());
        this.searchInSubfoldersCheckBox.setSelected(this.findFileAction.getUseRecursion());
        this.searchNetworkDrivesCheckBox.setSelected(this.findFileAction.getAllowRemoteDisk());
        this.allowUserToPreemptCheckBox.setSelected(this.findFileAction.getAllowsUserOverride());
        // The prompt field is enabled when user override is allowed, or when either result combo
        // is at index 0 (ask the user). Example: override off, multi-result 1 and zero-result 1
        // disables it; changing zero-result to 0 enables it again.
        if (!this.findFileAction.getAllowsUserOverride()) {
            if (this.findFileAction.getOnMultiResult() == 0 || this.findFileAction.getOnZeroResult() == 0) {
                this.askPromptField.setEnabled(true);
            } else {
                this.askPromptField.setEnabled(false);
            }
        } else {
            this.askPromptField.setEnabled(true);
        }
        // A blank prompt is replaced by a dimmed "no prompt specified" text, as with the pattern
        // and the variable name.
        String askPrompt = this.findFileAction.getAskPrompt();
        if (askPrompt != null && !askPrompt.trim().equals("")) {
            this.askPromptField.setText(askPrompt);
            this.askPromptField.setForeground(TextColors.getNormalColor());
        } else {
            this.askPromptField.setText(IAResourceBundle.getValue("Designer.Customizer.AFindFileOrFolder.noPromptSpecified"));
            this.askPromptField.setForeground(TextColors.getDimmedColor());
        }
        // Selects the combo entry by its label string, which must match the label that
        // itemStateChanged compares against.
        if (!this.findFileAction.getIsMatchTypeRegExpression()) {
            this.matchTypeCombo.selectItem(patternLabel);
        } else {
            this.matchTypeCombo.selectItem(regularExpressionLabel);
        }

    }

    /**
     * Writes the edited text to the property belonging to the source field. Fields not listed here
     * are ignored.
     */
    public void textChanged(TextChangeEvent e) {
        Component source = (Component) e.getSource();

        // Covers events that arrive before setup() has cached the action.
        if (this.findFileAction == null) {
            this.findFileAction = (FindFileOrFolder) getEditedObject();
        }
        if (source == this.filenamePatternField) {
            setActionProperty(this.findFileAction, "filenamePattern", null, this.filenamePatternField.getText());
            // In regex mode the new text is checked and coloured by validateRegex; in pattern mode
            // it is simply shown in normal colour. That clears the dimmed look of the default
            // placeholder once the user types.
            if(this.findFileAction.getIsMatchTypeRegExpression()){
                validateRegex(this.filenamePatternField.getText());
            } else {
                this.filenamePatternField.setForeground(TextColors.getNormalColor());
            }
            refreshTree();
        } else if (source == this.askPromptField) {
            setActionProperty(this.findFileAction, "askPrompt", null, this.askPromptField.getText());
            // Typing turns the dimmed placeholder colour back to normal; the variable name field
            // below does the same.
            this.askPromptField.setForeground(TextColors.getNormalColor());
        } else if (source == this.pathTailField) {
            setActionProperty(this.findFileAction, "pathTail", null, this.pathTailField.getText());
        } else if (source == this.variableNameField) {
            setActionProperty(this.findFileAction, "variableName", null, this.variableNameField.getText());
            this.variableNameField.setForeground(TextColors.getNormalColor());
        }
    }

    /**
     * Each checkbox is saved as a Boolean property matching its selected state.
     */
    public void actionPerformed(ActionEvent e) {
        Component source = (Component) e.getSource();

        if (this.findFileAction == null) {
            this.findFileAction = (FindFileOrFolder) getEditedObject();
        }
        if (source == this.searchInSubfoldersCheckBox) {
            setActionProperty(this.findFileAction, "useRecursion", null, new Boolean(this.searchInSubfoldersCheckBox.isSelected()));
        } else if (source == this.searchNetworkDrivesCheckBox) {
            setActionProperty(this.findFileAction, "allowRemoteDisk", null, new Boolean(this.searchNetworkDrivesCheckBox.isSelected()));
        } else if (source == this.allowUserToPreemptCheckBox) {
            setActionProperty(this.findFileAction, "allowsUserOverride", null, new Boolean(this.allowUserToPreemptCheckBox.isSelected()));
            // Allowing or refusing user override changes whether the prompt field is enabled, so
            // setup() repaints the whole form from the updated action.
            setup();
        }
    }

    /**
     * Each combo is saved as its selected index, wrapped as an Integer. The magic folder is saved
     * as the chooser's selected folder object.
     */
    public void itemStateChanged(ItemEvent e) {
        Component source = (Component) e.getSource();

        if (this.findFileAction == null) {
            this.findFileAction = (FindFileOrFolder) getEditedObject();
        }

        if (source == this.magicFolderChooser) {
            setActionProperty(this.findFileAction, "magicFolder", null, this.magicFolderChooser.getSelectedFolder());
        } else if (source == this.findTypeCombo) {
            int selectedIndex = this.findTypeCombo.getSelectedIndex();
            setActionProperty(this.findFileAction, "findType", null, new Integer(selectedIndex));
        } else if (source == this.returnTypeCombo) {
            int selectedIndex = this.returnTypeCombo.getSelectedIndex();
            setActionProperty(this.findFileAction, "returnType", null, new Integer(selectedIndex));
        } else if (source == this.multiResultCombo) {
            setActionProperty(this.findFileAction, "onMultiResult", null, new Integer(this.multiResultCombo.getSelectedIndex()));
            // The multi-result and zero-result choices decide whether the prompt field is enabled,
            // so both run setup() again after saving.
            setup();
        } else if (source == this.zeroResultCombo) {
            setActionProperty(this.findFileAction, "onZeroResult", null, new Integer(this.zeroResultCombo.getSelectedIndex()));
            setup();
        } else if (source == this.matchTypeCombo) {
            // Saves true only when the selected item equals regularExpressionLabel. setup() first
            // resets the pattern field's colour, and validateRegex then dims it if the text does
            // not compile in regex mode.
            setActionProperty(this.findFileAction, "isMatchTypeRegExpression", null, new Boolean(this.matchTypeCombo.getSelectedItem().equals(regularExpressionLabel)));
            setup();
            validateRegex(this.filenamePatternField.getText());
        }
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

    public void propertyChange(PropertyChangeEvent e) {

    }

    /**
     * Leaves the colour unchanged when the stored pattern is blank; it reads the stored pattern
     * from editedObject rather than from the cached field. In regex mode it compiles newPattern
     * with RegexPattern: normal colour on success, dimmed colour on a RegexSyntaxException, so
     * dimming doubles as the invalid marker. In pattern mode it always sets normal colour.
     */
    private void validateRegex(String newPattern){
        String pattern = ((FindFileOrFolder) this.editedObject).getFilenamePattern();
        if (pattern != null && !pattern.trim().equals("")){
            if(this.findFileAction.getIsMatchTypeRegExpression()){
                try {
                    new RegexPattern(newPattern);
                    this.filenamePatternField.setForeground(TextColors.getNormalColor());
                } catch (RegexSyntaxException exception){
                    this.filenamePatternField.setForeground(TextColors.getDimmedColor());
                }
            } else {
                this.filenamePatternField.setForeground(TextColors.getNormalColor());
            }

        }
    }
}
