/*
 * Builds the designer form for a finish-panel action. The form has a window-title field above two
 * side-by-side groups: one for the install or uninstall status message, and one for the restart
 * message. The constructor must call createPanels, then addTabs, then updateTabState, because each
 * step uses the widgets the previous one made. setObject or setup then loads a FinishAction into
 * the shared finishAction field and fills every widget from it. User edits come back through
 * itemStateChanged, handleValueChanged and actionPerformed, which write them to that action with
 * setProperty.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.FinishAction;
import com.zerog.ui.gui.liteweight.ZGGridBagContainer;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JSeparator;

import unnamed.ChoiceCombo;
import unnamed.Colors;
import unnamed.DashboardPanel;
import unnamed.Fonts;
import unnamed.FormLabel;
import unnamed.MessageArea;
import unnamed.OptionCheckBox;
import unnamed.PanelUtils;
import unnamed.PanelValueListener;
import unnamed.TitleTextField;
import unnamed.ValueChangeEvent;

/**
 * Subclasses supply the status choices and the mapping from a choice's text to a property name.
 * They can also turn on uninstall wording and the files-list box. Those overrides run inside this
 * constructor, so they must not rely on the subclass's own fields.
 */
public abstract class AFinishAction extends InstallPanelActionDashboard
        implements PanelValueListener, ActionListener, ItemListener {

    private FormLabel titleLabel;
    private FormLabel statusLabel;
    private FormLabel restartLabel;
    private FormLabel messageLabel;
    private FormLabel rebootMessageLabel;
    private TitleTextField windowTitleField;
    private OptionCheckBox rebootCheckBox;
    private OptionCheckBox allowUserChoiceBox;
    /**
     * Public so subclasses can reach them; filesListCheckBox gets no listener in this class, so
     * any subclass that wants its clicks must register one in addListeners.
     */
    public OptionCheckBox installStatusCheckBox;
    public OptionCheckBox filesListCheckBox;
    // the two check boxes under the names the uninstall panel's dashboard uses
    public OptionCheckBox parentOptionCheckBox;
    public OptionCheckBox unhandledFileListCheckBox;
    private ChoiceCombo installStatusCombo;
    private ChoiceCombo rebootCombo;
    private MessageArea installMessageArea;
    private MessageArea rebootMessageArea;
    private DashboardPanel mainPanel;
    /**
     * Cast of the edited object, set by setup and setObject; actionPerformed also fetches it if a
     * click arrives while it is still null.
     */
    public FinishAction finishAction;

    public AFinishAction(String title) {
        this(title, true);
    }


    /**
     * The isOKAction flag is not read here. Layout runs only after listeners are registered, so
     * the form is complete before it is sized.
     */
    public AFinishAction(String title, boolean isOKAction) {
        super(title);
        this.setFont(Fonts.defaultFont);
        createPanels();
        addTabs();
        updateTabState();
        PanelUtils.layout(panel);
        PanelUtils.layout(mainPanel);
    }

    /**
     * Pulls the action from getObject and pushes each of its values into a widget. Both combos go
     * back to their first choice, while the message areas are loaded straight from the success and
     * no-reboot getters rather than through getMessageForStatus.
     */
    public void setup() {
        super.setup();
        finishAction = (FinishAction) getObject();
        String title = finishAction.getWindowTitle();
        // A title of only spaces, such as "   ", trims to empty and is treated like a missing
        // title: the placeholder is shown in the error colour.
        if (title != null && (!title.trim().equals(""))) {
            windowTitleField.setText(title);
            windowTitleField.setForeground(Colors.normal());
        } else {
            System.err.println("stepTitleTf" + windowTitleField);
            System.err.println("InstallPanelAction.NONE_YET" + InstallPanelAction.NONE_YET);
            windowTitleField.setText(InstallPanelAction.NONE_YET);
            windowTitleField.setForeground(Colors.error());
        }
        installStatusCheckBox.setSelected(finishAction.getShowsInstallStatusMessage());
        rebootCheckBox.setSelected(finishAction.getShowsRebootStatusMessage());
        installMessageArea.setText(finishAction.getInstallSuccessMessage());
        rebootMessageArea.setText(finishAction.getRebootNotNeededMessage());
        allowUserChoiceBox.setSelected(finishAction.getAllowUserChoice());
        // Each dependent widget's enabled state mirrors its check box, so a message that will not
        // be shown cannot be edited.
        installStatusCombo.setEnabled(installStatusCheckBox.isSelected());
        installStatusCombo.setSelectedIndex(0);
        installMessageArea.setEnabled(installStatusCheckBox.isSelected());
        // The restart question only makes sense when the restart message is shown, so it follows
        // rebootCheckBox too.
        allowUserChoiceBox.setEnabled(rebootCheckBox.isSelected());
        rebootCombo.setEnabled(rebootCheckBox.isSelected());
        rebootCombo.setSelectedIndex(0);
        rebootMessageArea.setEnabled(rebootCheckBox.isSelected());
    }


    /**
     * Creates every widget but adds none to a container. isUninstall is read twice here to choose
     * the uninstall or install wording for the status label and its check box.
     */
    public void createPanels() {
        mainPanel = new DashboardPanel();
        titleLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        if (isUninstall()) {
            statusLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.whenUninstallStatusEquals"));
        } else {
            statusLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.whenInstallStatusEquals"));
        }
        restartLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.whenRestartNeededequals"));
        messageLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.showThisMessage"));
        rebootMessageLabel = new FormLabel(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.showThisMessage"));
        windowTitleField = new TitleTextField(65);
        if (isUninstall()) {
            installStatusCheckBox =
                    new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.shoUninstallStatusMessage"));
        } else {
            installStatusCheckBox =
                    new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.showInstallStatusMessage"));
        }
        rebootCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.showRestartNeededMessage"));
        // The install combo's items come from the subclass, while the restart combo always uses
        // the fixed choices from FinishAction.
        installStatusCombo = new ChoiceCombo(getStatusChoices());
        rebootCombo = new ChoiceCombo(FinishAction.REBOOT_CHOICES);
        installMessageArea = new MessageArea();
        installMessageArea.setRows(3);
        rebootMessageArea = new MessageArea();
        rebootMessageArea.setRows(3);
        allowUserChoiceBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.askWantRestart"));
        filesListCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AFinishAction.showFilesNotInstalledList"));
        // These are the same objects under a second name, not copies, so state set through either
        // name shows in both.
        parentOptionCheckBox = installStatusCheckBox;
        unhandledFileListCheckBox = filesListCheckBox;
    }


    /**
     * Fills two grids with a running row counter. The status group puts its check box in row 0,
     * the label in row 1, the combo and "show this message" label side by side in row 2, and the
     * message area in row 3. Row 4 holds the optional files-list box.
     */
    public void addTabs() {
        ZGGridBagContainer okContainer = new ZGGridBagContainer();
        ZGGridBagContainer succeededPanel = new ZGGridBagContainer();
        ZGGridBagContainer rebootPanel = new ZGGridBagContainer();
        int row = 0;
        okContainer.addComponent(titleLabel, 0, 0, 1, 1, 0,
                new Insets(5, 10, 5, 5), 17, 0.0d, 0.0d);
        okContainer.addComponent(windowTitleField, 1, 0, 1, 1, 2,
                new Insets(5, 0, 5, 10), 17, 1.0d, 0.0d);
        PanelUtils.layout(okContainer);

        succeededPanel.addComponent(installStatusCheckBox, 0, row, 0, 1, 0,
                new Insets(5, 10, 5, 10), 17, 1.0d, 0.0d);
        row++;
        succeededPanel.addComponent(statusLabel, 0, row, 0, 1, 0,
                new Insets(0, 20, 0, 10), 17, 1.0d, 0.0d);
        row++;
        succeededPanel.addComponent(installStatusCombo, 0, row, 1, 1, 0,
                new Insets(5, 20, 5, 5), 17, 0.0d, 0.0d);
        succeededPanel.addComponent(messageLabel, 1, row, 1, 1, 0,
                new Insets(5, 5, 5, 10), 17, 1.0d, 0.0d);
        row++;
        // When the files-list box follows, the area's bottom inset drops from 5 to 0 so the box
        // sits directly under it.
        succeededPanel.addComponent(installMessageArea, 0, row, 0, 1, 1,
                new Insets(5, 20, shouldShowFilesList() ? 0 : 5, 10), 10, 1.0d, 1.0d);
        if (shouldShowFilesList()) {
            row++;
            succeededPanel.addComponent(filesListCheckBox, 0, row, 0, 1, 0,
                    new Insets(2, 20, 0, 10), 16, 1.0d, 0.0d);
        }
        PanelUtils.layout(succeededPanel);

        // The counter restarts so the restart group lays out from its own first row; its row 4
        // holds the restart question.
        row = 0;
        rebootPanel.addComponent(rebootCheckBox, 0, row, 0, 1, 0,
                new Insets(5, 10, 5, 10), 17, 1.0d, 0.0d);
        row++;
        rebootPanel.addComponent(restartLabel, 0, row, 0, 1, 0,
                new Insets(0, 20, 0, 10), 17, 1.0d, 0.0d);
        row++;
        rebootPanel.addComponent(rebootCombo, 0, row, 1, 1, 0,
                new Insets(5, 20, 5, 5), 17, 0.0d, 0.0d);
        rebootPanel.addComponent(rebootMessageLabel, 1, row, 1, 1, 0,
                new Insets(5, 5, 5, 10), 17, 1.0d, 0.0d);
        row++;
        rebootPanel.addComponent(rebootMessageArea, 0, row, 0, 1, 1,
                new Insets(5, 20, 0, 10), 10, 1.0d, 1.0d);
        row++;
        rebootPanel.addComponent(allowUserChoiceBox, 0, row, 0, 1, 0,
                new Insets(2, 20, 0, 10), 16, 1.0d, 0.0d);
        PanelUtils.layout(rebootPanel);

        // Install-status and reboot panels side by side, split by a vertical separator
        ZGGridBagContainer messageTabs = new ZGGridBagContainer();
        JSeparator separator = new JSeparator(1);
        messageTabs.addComponent(succeededPanel, 0, 0, 1, 1, 1,
                new Insets(0, 0, 0, 0), 17, 1.0d, 1.0d);
        messageTabs.addComponent(separator, 1, 0, 1, 1, 3,
                new Insets(0, 0, 5, 0), 10, 0.0d, 1.0d);
        messageTabs.addComponent(rebootPanel, 2, 0, 1, 1, 1,
                new Insets(0, 0, 0, 0), 13, 1.0d, 1.0d);
        // The title row goes above the two message groups inside the inherited panel.
        panel.addComponent(okContainer, 0, 0, 1, 1, 2,
                new Insets(5, 0, 5, 0), 11, 1.0d, 0.0d);
        panel.addComponent(messageTabs, 0, 1, 1, 1, 1,
                new Insets(0, 0, 5, 0), 10, 1.0d, 1.0d);
    }

    /**
     * Stores the object in both fields before setup, so setup and later events see the new action.
     */
    public void setObject(Object obj) {
        this.object = obj;
        finishAction = (FinishAction) obj;
        setup();
    }

    /**
     * Registers this form as the listener on every editable widget, then calls addListeners last
     * so subclass widgets are hooked after the shared ones.
     */
    public void updateTabState() {
        windowTitleField.addValueListener(this);
        installStatusCheckBox.addActionListener(this);
        rebootCheckBox.addActionListener(this);
        installStatusCombo.addItemListener(this);
        installMessageArea.addValueListener(this);
        rebootCombo.addItemListener(this);
        rebootMessageArea.addValueListener(this);
        allowUserChoiceBox.addActionListener(this);
        addListeners();
    }

    /** Adds a subclass's own listeners (called at the end of updateTabState). */
    public void addListeners() {
    }

    /**
     * A new combo choice replaces the area's text with the message the action holds for that
     * choice's text. Both combos look their messages up the same way.
     */
    public void itemStateChanged(ItemEvent ie) {
        Component src = (Component) ie.getSource();
        if (src == installStatusCombo) {
            String selectedText =
                    installStatusCombo.getSelectedText();
            String message =
                    finishAction.getMessageForStatus(selectedText);
            installMessageArea.setText(message);
        } else if (src == rebootCombo) {
            String selectedText = rebootCombo.getSelectedText();
            String message = finishAction.getMessageForStatus(selectedText);
            rebootMessageArea.setText(message);
        }
    }

    /**
     * A message edit is saved under the key getPropertyKey gives for the combo's current text. For
     * example, editing while the second status is chosen writes only that status's message,
     * leaving the others untouched. A title edit clears the error colour and calls refreshTree.
     */
    public void handleValueChanged(ValueChangeEvent vce) {
        Component src = (Component) vce.getSource();
        if (src == windowTitleField) {
            setProperty(finishAction, "windowTitle", null,
                    windowTitleField.getText());
            windowTitleField.setForeground(Colors.normal());
            refreshTree();
        } else if (src == installMessageArea) {
            String selectedText = installStatusCombo.getSelectedText();
            String prop = getPropertyKey(selectedText);
            setProperty(finishAction, prop, null,
                    installMessageArea.getText());
        } else if (src == rebootMessageArea) {
            String selectedText = rebootCombo.getSelectedText();
            String prop = getPropertyKey(selectedText);
            setProperty(finishAction, prop, null,
                    rebootMessageArea.getText());
        }
    }

    /**
     * Each check box writes its boolean property and, for the two message boxes, enables or
     * disables the widgets that depend on it. Disabling does not clear the stored messages.
     */
    public void actionPerformed(ActionEvent e) {
        Component src = (Component) e.getSource();
        if (finishAction == null) {
            finishAction = (FinishAction) getObject();
        }
        if (src == installStatusCheckBox) {
            setProperty(finishAction, "showsInstallStatusMessage", null,
                    new Boolean(installStatusCheckBox.isSelected()));
            installStatusCombo.setEnabled(installStatusCheckBox.isSelected());
            installMessageArea.setEnabled(installStatusCheckBox.isSelected());
        } else if (src == rebootCheckBox) {
            setProperty(finishAction, "showsRebootStatusMessage", null,
                    new Boolean(rebootCheckBox.isSelected()));
            rebootCombo.setEnabled(rebootCheckBox.isSelected());
            rebootMessageArea.setEnabled(rebootCheckBox.isSelected());
            allowUserChoiceBox.setEnabled(rebootCheckBox.isSelected());
        } else if (src == allowUserChoiceBox) {
            setProperty(finishAction, "allowUserChoice", null,
                    new Boolean(allowUserChoiceBox.isSelected()));
        }
    }


    /**
     * Items for the install-status combo; called during construction.
     */
    public abstract String[] getStatusChoices();

    /**
     * Maps a combo choice's text to a FinishAction property name. handleValueChanged uses it for
     * both combos, so it must also accept the restart choices.
     */
    public abstract String getPropertyKey(String str);

    /**
     * Called twice in addTabs, once for the area's inset and once for adding the row. An override
     * should give the same answer both times or the spacing and the row will disagree.
     */
    public boolean shouldShowFilesList() {
        return false;
    }

    /**
     * When true, createPanels picks the uninstall wording for the status label and its check box.
     */
    public boolean isUninstall() {
        return false;
    }
}
