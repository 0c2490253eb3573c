/*
 * Builds the designer editing panel for a shortcut-location action, with a title field and a
 * prompt field for each of three platforms (Mac OS, Unix, Windows) and a note label at the bottom.
 * The constructor creates the components, places them on the inherited grid panel and then
 * registers this object as listener on the six fields, in that order, since each later step reads
 * fields the first step fills. setup() copies the current values from the ShortcutLocAction into
 * the fields. Each edit is then written back to the action as a named property and followed by
 * refreshTree().
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.ShortcutLocAction;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import unnamed.ZeroGColors;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGLabel;
import unnamed.ZeroGFonts;
import unnamed.ZeroGFieldListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGCustomizerPanel;
import unnamed.ZeroGFieldEvent;

public class AShortcutLocAction extends InstallPanelActionDashboard implements ZeroGFieldListener {
    private ZeroGLabel windowsLabel;
    private ZeroGLabel macLabel;
    private ZeroGLabel unixLabel;
    private ZeroGLabel noteLabel;
    private ZeroGLabel windowsTitleLabel;
    private ZeroGLabel windowsPromptLabel;
    private ZeroGLabel macTitleLabel;
    private ZeroGLabel macPromptLabel;
    private ZeroGLabel unixTitleLabel;
    private ZeroGLabel unixPromptLabel;
    private ZeroGTextField windowsTitleField;
    private ZeroGTextField windowsPromptField;
    private ZeroGTextField macTitleField;
    private ZeroGTextField macPromptField;
    private ZeroGTextField unixTitleField;
    private ZeroGTextField unixPromptField;
    /**
     * Set by setup() from getAction(); it stays null until setup() has run.
     */
    private ShortcutLocAction shortcutAction;

    public AShortcutLocAction() {
        super(ShortcutLocAction.ACTION_NAME);
        this.setFont(ZeroGFonts.defaultFont);
        // addTabs() must run first because createPanels() and updateTabState() both use the fields
        // it assigns, and swapping them would throw a NullPointerException.
        this.addTabs();
        this.createPanels();
        this.updateTabState();
        ZeroGPanelUtil.completePanel(((ActionDashboard)this).panel);
    }

    /**
     * Creates the three section labels, a title and prompt label with an empty text field for each
     * platform, and the note label; no component is added to the panel here.
     */
    private void addTabs() {
        this.windowsLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AShortcutLocAction.windowsShortcuts"));
        this.windowsTitleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        this.windowsTitleField = new ZeroGTextField();
        this.windowsPromptLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
        this.windowsPromptField = new ZeroGTextField();
        this.macLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AShortcutLocAction.macOSaliases"));
        this.macTitleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        this.macTitleField = new ZeroGTextField();
        this.macPromptLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
        this.macPromptField = new ZeroGTextField();
        // Only the Unix section label gets a trailing colon appended to the bundle text.
        this.unixLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AShortcutLocAction.unixLinks") + ":");
        this.unixTitleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        this.unixTitleField = new ZeroGTextField();
        this.unixPromptLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
        this.unixPromptField = new ZeroGTextField();
        // The word put into the note depends on the platform the designer itself runs on: the
        // bundle's shortcut text by default, the literal "alias" on Mac OS or Mac OS X, and "link"
        // on Unix.
        String shortcutLabel = IAResourceBundle.getValue("Designer.Wizard.WProjInfo.shortcut");
        if (ZeroGPlatform.isMacOS || ZeroGPlatform.isMacOSX) {
            shortcutLabel = "alias";
        } else if (ZeroGPlatform.isUnix) {
            shortcutLabel = "link";
        }
        String taskName = IAResourceBundle.getValue("Designer.Customizer.TBuild.platforms");
        // The note template's #SHORTCUT_LABEL# and #TASK_NAME# placeholders are filled with the
        // word chosen above and the bundle's platforms task name.
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.AShortcutLocAction.noteSetShortcutLabel"));
        statement.substitute("#SHORTCUT_LABEL#", shortcutLabel);
        statement.substitute("#TASK_NAME#", taskName);
        this.noteLabel = new ZeroGLabel(statement.toString());
    }

    /**
     * Places the sections in the order Mac, Unix, Windows, each section label on its own row and
     * each label/field pair sharing one row, with gridY advanced only after the field: Mac label
     * row 0, Mac title 1, Mac prompt 2, Unix label 3, Unix rows 4 and 5, Windows label 6, Windows
     * rows 7 and 8, note row 9.
     */
    public void createPanels() {
        int n = 1;
        int gridY = 0;
        ((ActionDashboard)this).panel.addComponent(this.macLabel, 0, gridY++, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.macTitleLabel, 0, gridY, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.macTitleField, 1, gridY++, 0, 1, 2, new Insets(1, 5, 0, 10), 17, 1.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.macPromptLabel, 0, gridY, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.macPromptField, 1, gridY++, 0, 1, 2, new Insets(1, 5, 0, 10), 17, 1.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.unixLabel, 0, gridY++, 0, 1, 2, new Insets(3, 10, 0, 10), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.unixTitleLabel, 0, gridY, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.unixTitleField, 1, gridY++, 0, 1, 2, new Insets(1, 5, 0, 10), 17, 1.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.unixPromptLabel, 0, gridY, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.unixPromptField, 1, gridY++, 0, 1, 2, new Insets(1, 5, 0, 10), 17, 1.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.windowsLabel, 0, gridY++, 0, 1, 2, new Insets(3, 10, 0, 10), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.windowsTitleLabel, 0, gridY, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.windowsTitleField, 1, gridY++, 0, 1, 2, new Insets(1, 5, 0, 10), 17, 1.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.windowsPromptLabel, 0, gridY, 1, 1, 0, new Insets(1, 30, 0, 0), 17, 0.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.windowsPromptField, 1, gridY++, 0, 1, 2, new Insets(1, 5, 0, 10), 17, 1.0, 0.0);
        ((ActionDashboard)this).panel.addComponent(this.noteLabel, 0, gridY, 0, 0, 1, new Insets(3, 10, 10, 10), 16, 1.0, 1.0);
    }

    /**
     * Registers this object on all six text fields, which routes every edit to handleEvent(); the
     * labels get no listener.
     */
    private void updateTabState() {
        this.windowsTitleField.addFieldListener(this);
        this.windowsPromptField.addFieldListener(this);
        this.macTitleField.addFieldListener(this);
        this.macPromptField.addFieldListener(this);
        this.unixTitleField.addFieldListener(this);
        this.unixPromptField.addFieldListener(this);
    }

    /**
     * Finds the edited field by reference comparison and stores its text under the matching
     * property name ("macTitle", "winPrompt" and so on) through setActionProperty with a null
     * third argument. The three title fields also get the normal text colour back, replacing the
     * placeholder colour setup() may have set; prompt fields are never given that colour.
     * refreshTree() runs after every event, even one whose source matches no field.
     */
    public void handleEvent(ZeroGFieldEvent event) {
        Component component = (Component)event.getSource();
        if (component == this.macTitleField) {
            this.setActionProperty(((ZeroGCustomizerPanel)this).action, "macTitle", null, this.macTitleField.getText());
            this.macTitleField.setForeground(ZeroGColors.getTextColor());
        } else if (component == this.macPromptField) {
            this.setActionProperty(((ZeroGCustomizerPanel)this).action, "macPrompt", null, this.macPromptField.getText());
        } else if (component == this.unixTitleField) {
            this.setActionProperty(((ZeroGCustomizerPanel)this).action, "unixTitle", null, this.unixTitleField.getText());
            this.unixTitleField.setForeground(ZeroGColors.getTextColor());
        } else if (component == this.unixPromptField) {
            this.setActionProperty(((ZeroGCustomizerPanel)this).action, "unixPrompt", null, this.unixPromptField.getText());
        } else if (component == this.windowsTitleField) {
            this.setActionProperty(((ZeroGCustomizerPanel)this).action, "winTitle", null, this.windowsTitleField.getText());
            this.windowsTitleField.setForeground(ZeroGColors.getTextColor());
        } else if (component == this.windowsPromptField) {
            this.setActionProperty(((ZeroGCustomizerPanel)this).action, "winPrompt", null, this.windowsPromptField.getText());
        }
        this.refreshTree();
    }

    @Override
    public void setup() {
        super.setup();
        // Throws ClassCastException if the dashboard's action is not a ShortcutLocAction.
        this.shortcutAction = (ShortcutLocAction)this.getAction();
        String macTitle = this.shortcutAction.getMacTitle();
        // A title that is null or only whitespace, for example "  ", is shown as DEFAULT_TITLE in
        // the placeholder colour; the action's own value is left unchanged until the user edits
        // the field.
        if (macTitle == null || macTitle.trim().equals("")) {
            this.macTitleField.setText(InstallPanelAction.DEFAULT_TITLE);
            this.macTitleField.setForeground(ZeroGColors.getPlaceholderColor());
        } else {
            this.macTitleField.setText(macTitle);
            this.macTitleField.setForeground(ZeroGColors.getTextColor());
        }
        String unixTitle = this.shortcutAction.getUnixTitle();
        if (unixTitle == null || unixTitle.trim().equals("")) {
            this.unixTitleField.setText(InstallPanelAction.DEFAULT_TITLE);
            this.unixTitleField.setForeground(ZeroGColors.getPlaceholderColor());
        } else {
            this.unixTitleField.setText(unixTitle);
            this.unixTitleField.setForeground(ZeroGColors.getTextColor());
        }
        String winTitle = this.shortcutAction.getWinTitle();
        if (winTitle == null || winTitle.trim().equals("")) {
            this.windowsTitleField.setText(InstallPanelAction.DEFAULT_TITLE);
            this.windowsTitleField.setForeground(ZeroGColors.getPlaceholderColor());
        } else {
            this.windowsTitleField.setText(winTitle);
            this.windowsTitleField.setForeground(ZeroGColors.getTextColor());
        }
        // Prompts are copied as stored, with no default text or placeholder colour.
        this.macPromptField.setText(this.shortcutAction.getMacPrompt());
        this.unixPromptField.setText(this.shortcutAction.getUnixPrompt());
        this.windowsPromptField.setText(this.shortcutAction.getWinPrompt());
    }

    /**
     * Property change events are ignored; the fields are filled from the action in setup().
     */
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
    }
}
