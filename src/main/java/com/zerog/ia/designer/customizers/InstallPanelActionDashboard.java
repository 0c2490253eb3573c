/*
 * Provides a designer editor for an install panel action that puts the inherited general settings
 * `panel` in a tab strip next to image, label and help tabs. Each extra tab reads the current
 * action in `loadSettings` and writes each user change back through `setPropertyValue`, usually
 * reloading itself afterwards so the controls show what the action now holds. `updateTabState`
 * enables or disables the extra tabs from the installer's frame decoration type, its GUI support
 * and its help settings. It also sets explanatory tooltips and restores the selected tab from a
 * static index that all instances share. `setAdditionsEnabled` switches between the tabbed layout
 * and the bare general panel.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.InstallFrameConfigurator;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.ZeroGAwtHelpDialog;
import unnamed.ZeroGButton;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGEnvironment;
import unnamed.ZeroGFeatures;
import unnamed.ZeroGFileChooser;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGGuiUtil;
import unnamed.ZeroGHelpDialog;
import unnamed.ZeroGLabel;
import unnamed.ZeroGList;
import unnamed.ZeroGPanel;
import unnamed.ZeroGPanelPreview;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGSwingHelpDialog;
import unnamed.ZeroGTabbedPanes;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGTextChangeEvent;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;

/**
 * Subclasses supply the general settings panel through the inherited `panel` field; this class
 * only arranges it and adds the extra tabs.
 */
public abstract class InstallPanelActionDashboard extends ActionDashboard {
    private JTabbedPane tabbedPane;
    private ImageOptionCustomizer imageCustomizer;
    private LabelOptionCustomizer labelCustomizer;
    private HelpOptionCustomizer helpCustomizer;
    /**
     * When false the dashboard shows only the general panel, and `refresh`, `setup` and the tab
     * change listener do nothing.
     */
    private boolean additionsEnabled = true;
    // JTabbedPane.setToolTipTextAt, looked up reflectively; null where it is not available
    private static Method setToolTipTextAtMethod;
    /**
     * Static, so the last tab the user picked carries over to every dashboard of this kind, for
     * example when another action is selected.
     */
    private static int index;

    /**
     * `createPanels` must run before `addTabs`, because `addTabs` places the tabbed pane and
     * customizers that `createPanels` creates. The pane is configured only once its tabs are in
     * place.
     */
    public InstallPanelActionDashboard(String name) {
        super(name);
        this.createPanels();
        this.addTabs();
        ZeroGTabbedPanes.configure(this.tabbedPane);
    }

    /**
     * Acts only on a real change of state; calling it with the current value does nothing.
     * Re-enabling builds new customizers and a new tabbed pane, then `refresh` loads them from the
     * action. Disabling takes the general panel out of the tabbed pane, drops the tabbed pane from
     * the dashboard and adds the panel straight to the dashboard.
     */
    public void setAdditionsEnabled(boolean enabled) {
        if (!this.additionsEnabled && enabled) {
            this.additionsEnabled = enabled;
            this.createPanels();
            this.addTabs();
            ZeroGTabbedPanes.configure(this.tabbedPane);
            this.refresh();
        } else if (this.additionsEnabled && !enabled) {
            this.additionsEnabled = enabled;
            // The tabbed pane is null only if `createPanels` has never run, which the constructor
            // prevents; the check still guards the removal.
            if (this.tabbedPane != null) {
                this.tabbedPane.remove(this.panel);
                this.remove(this.tabbedPane);
            }

            this.addComponent(this.panel, 0, 0, 0, 0, 1, new Insets(-6, 0, 0, 0), 10, 1.0D, 1.0D);
        }

    }

    private void createPanels() {
        // The general panel is detached first so that `addTabs` can put it back as tab 0 inside
        // the tabbed pane.
        this.remove(this.panel);
        // Each call makes new customizer objects, so state held by earlier ones is discarded. The
        // help customizer loads from the action in its own constructor.
        this.imageCustomizer = new ImageOptionCustomizer();
        this.imageCustomizer.setBackground(this.getBackground());
        this.imageCustomizer.setFont(ZeroGFonts.defaultFont);
        this.labelCustomizer = new LabelOptionCustomizer();
        this.labelCustomizer.setBackground(this.getBackground());
        this.labelCustomizer.setFont(ZeroGFonts.defaultFont);
        this.helpCustomizer = new HelpOptionCustomizer();
        this.helpCustomizer.setBackground(this.getBackground());
        this.helpCustomizer.setFont(ZeroGFonts.defaultFont);
        this.tabbedPane = new JTabbedPane();
        // With transparent tabs the dashboard background shows through; otherwise the pane copies
        // that background colour.
        if (ZeroGEnvironment.transparentTabs) {
            this.tabbedPane.setOpaque(false);
        } else {
            this.tabbedPane.setBackground(this.getBackground());
        }

        this.tabbedPane.setFont(ZeroGFonts.defaultFont);
        this.tabbedPane.addChangeListener(new ChangeListener() {
            private boolean started = false;

            public void stateChanged(ChangeEvent event) {
                // the first change comes from building the tabs, not from the user
                if (this.started && InstallPanelActionDashboard.this.additionsEnabled) {
                    // Only user selections reach here, and only while additions are on. The choice
                    // is stored in the shared static index before the enablement is checked again.
                    InstallPanelActionDashboard.index = InstallPanelActionDashboard.this.tabbedPane.getSelectedIndex();
                    InstallPanelActionDashboard.this.updateTabState();
                }

                this.started = true;
            }
        });
    }

    /**
     * Tab positions are fixed: 0 general, 1 image, 2 label, 3 help. `updateTabState` addresses
     * tabs by these numbers, so adding or reordering tabs means changing it too. The help tab
     * needs both feature checks to pass.
     */
    private void addTabs() {
        this.tabbedPane.add(this.panel, IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.generalSettings"));
        if (ZeroGFeatures.isEnabled(ZeroGFeatures.PANEL_ADDITIONS)) {
            this.tabbedPane.add(this.imageCustomizer, IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.imageSettings"));
            this.tabbedPane.add(this.labelCustomizer, IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.labelSettings"));
            if (ZeroGFeatures.isEnabled(20L)) {
                this.tabbedPane.add(this.helpCustomizer, IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.helpSettings"));
            }
        }

        this.addComponent(this.tabbedPane, 0, 0, 0, 0, 1, new Insets(-3, 5, 5, 5), 10, 1.0D, 1.0D);
    }

    /**
     * Any non-zero decoration type counts as decorated. Type 1 allows the image tab and type 2 the
     * label tab, and both also need AWT or Swing UI support. Example: type 2 with Swing support
     * gives imagesEnabled false and labelsEnabled true. Tab 1 is then greyed out with the tooltip
     * about the labels type, and tab 2 gets a null tooltip, which clears it.
     */
    private void updateTabState() {
        InstallFrameConfigurator configurator = this.getInstaller().getInstallFrameConfigurator();
        boolean supportsGUI = this.getInstaller().getSupportsAWTUI() || this.getInstaller().getSupportsSwingUI();
        boolean decorated = configurator.getDecorationType() != 0;
        boolean imagesEnabled = configurator.getDecorationType() == 1 && decorated && supportsGUI;
        boolean labelsEnabled = configurator.getDecorationType() == 2 && decorated && supportsGUI;
        if (ZeroGFeatures.isEnabled(ZeroGFeatures.PANEL_ADDITIONS)) {
            this.tabbedPane.setEnabledAt(1, imagesEnabled);
            this.tabbedPane.setEnabledAt(2, labelsEnabled);
            if (ZeroGFeatures.isEnabled(20L)) {
                this.tabbedPane.setEnabledAt(3, this.getInstaller().getUseInstallerHelp() && this.getInstaller().getContextualHelp());
                // The help tab and its controls need installer help turned on and contextual help
                // set; either one missing disables both.
                this.helpCustomizer.setEnabled(this.getInstaller().getUseInstallerHelp() && this.getInstaller().getContextualHelp());
            }

            // Tooltips are set by reflection and only when the lookup found the method. Integers
            // are boxed because `invoke` takes Object arguments.
            try {
                if (InstallPanelActionDashboard.setToolTipTextAtMethod != null) {
                    // Tooltip choice for a disabled tab: no GUI support gives the "not enabled"
                    // text; GUI support without decoration gives the "additions disabled" text;
                    // decoration of the other kind names that kind.
                    InstallPanelActionDashboard.setToolTipTextAtMethod.invoke(this.tabbedPane, new Integer(1), imagesEnabled ? null : (supportsGUI ? (decorated ? IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.disabledBecauseAdditionsTypeIsLabels") : IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.disableBecauseAdditionsDisabled")) : IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.disabledBecauseAdditionsNotEnabled")));
                    InstallPanelActionDashboard.setToolTipTextAtMethod.invoke(this.tabbedPane, new Integer(2), labelsEnabled ? null : (supportsGUI ? (decorated ? IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.disabledBecauseAdditionsIsImages") : IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.disabledBecauseAdditionsDisabled")) : IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.disabledBecauseAdditionsNotEnabled")));
                    if (ZeroGFeatures.isEnabled(20L)) {
                        // Without installer help the tooltip says help is off. With help on but
                        // not contextual it says help is not contextual. With both on the tooltip
                        // is cleared.
                        InstallPanelActionDashboard.setToolTipTextAtMethod.invoke(this.tabbedPane, new Integer(3), this.getInstaller().getUseInstallerHelp() ? (this.getInstaller().getContextualHelp() ? null : IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.disabledbecauseInstallerHelpNotContextual")) : IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.disabledBecauseInstallHelpNotEnabled"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // fall back to the general tab when the selected tab has been disabled
        if (InstallPanelActionDashboard.index == 1 && !imagesEnabled || InstallPanelActionDashboard.index == 2 && !labelsEnabled) {
            InstallPanelActionDashboard.index = 0;
        }

        // Selecting a tab here fires the change listener, which stores the same index and calls
        // this method again. The indexes then match, so the recursion stops after one level.
        if (InstallPanelActionDashboard.index != this.tabbedPane.getSelectedIndex()) {
            this.tabbedPane.setSelectedIndex(InstallPanelActionDashboard.index);
        }

    }

    /**
     * Loads nothing while additions are off. Tab state is updated before the three customizers
     * reload from the current action.
     */
    public void refresh() {
        if (this.additionsEnabled) {
            this.updateTabState();
            this.imageCustomizer.loadSettings();
            this.labelCustomizer.loadSettings();
            this.helpCustomizer.loadSettings();
        }

    }

    /**
     * Does exactly the same work as `refresh`.
     */
    public void setup() {
        if (this.additionsEnabled) {
            this.updateTabState();
            this.imageCustomizer.loadSettings();
            this.labelCustomizer.loadSettings();
            this.helpCustomizer.loadSettings();
        }

    }

    static {
        InstallPanelActionDashboard.setToolTipTextAtMethod = null;

        try {
            InstallPanelActionDashboard.setToolTipTextAtMethod = JTabbedPane.class.getMethod("setToolTipTextAt", int.class, String.class);
        } catch (Throwable e) {
            InstallPanelActionDashboard.setToolTipTextAtMethod = null;
        }

        InstallPanelActionDashboard.index = 0;
    }

    /**
     * Edits the action's imageOption: 0 shows no image, 1 the installer default, 2 a chosen file
     * and 3 the same image as the previous panel. The chooser, preview button and path label are
     * active only in option 2. Each radio click writes the option and reloads, so the controls
     * always mirror the action.
     */
    class ImageOptionCustomizer extends ZeroGGridBagPanel implements ActionListener {
        private ZeroGLabel settingsLabel;
        private ZeroGLabel pathLabel;
        private ZeroGTextField pathField;
        private ZeroGRadioButton specifyImageRadio;
        private ZeroGRadioButton defaultImageRadio;
        private ZeroGRadioButton sameImageRadio;
        private ZeroGRadioButton noImageRadio;
        private ButtonGroup radioGroup;
        private ZeroGButton chooseImageButton;
        private ZeroGButton previewButton;
        /**
         * Replaced on every `loadSettings`; the handlers write to whichever action was loaded
         * last.
         */
        private InstallPanelAction action;

        private ImageOptionCustomizer() {
            this.createComponents();
            this.layoutComponents();
            this.addListeners();
        }

        private void createComponents() {
            this.settingsLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.imageSettings"));
            this.pathLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
            this.pathField = new ZeroGTextField();
            // Read-only, because the path changes only through the chooser button, which stores
            // the directory and the file name.
            this.pathField.setEditable(false);
            this.radioGroup = new ButtonGroup();
            // The default image option starts selected, and the chooser and preview buttons start
            // disabled until `loadSettings` finds option 2.
            this.defaultImageRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.useInstallersDefaultImage"), true);
            this.sameImageRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.useSameImageAsPrevious"), false);
            this.noImageRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.doNotDisplayImage"), false);
            this.specifyImageRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.specifyImage"), false);
            this.radioGroup.add(this.defaultImageRadio);
            this.radioGroup.add(this.sameImageRadio);
            this.radioGroup.add(this.noImageRadio);
            this.radioGroup.add(this.specifyImageRadio);
            this.chooseImageButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.chooseImage"));
            this.chooseImageButton.setEnabled(false);
            this.previewButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.preview"));
            this.previewButton.setEnabled(false);
        }

        private void layoutComponents() {
            ZeroGPanel buttonPanel = new ZeroGPanel();
            buttonPanel.setLayout(new GridLayout(1, 2, 5, 0));
            buttonPanel.add(this.chooseImageButton);
            buttonPanel.add(this.previewButton);
            int row = 0;
            this.addComponent(this.settingsLabel, 0, row, 0, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(this.defaultImageRadio, 0, row, 0, 1, 0, new Insets(3, 30, 0, 10), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(this.sameImageRadio, 0, row, 0, 1, 0, new Insets(3, 30, 0, 10), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(this.noImageRadio, 0, row, 0, 1, 0, new Insets(3, 30, 0, 10), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(this.specifyImageRadio, 0, row, 0, 1, 0, new Insets(3, 30, 0, 10), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(this.pathLabel, 0, row, 1, 1, 0, new Insets(3, 50, 0, 0), 17, 0.0D, 0.0D);
            this.addComponent(this.pathField, 1, row, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0D, 0.0D);
            ++row;
            this.addComponent(buttonPanel, 1, row, 0, 1, 0, new Insets(5, 10, 10, 10), 13, 1.0D, 0.0D);
            ++row;
            // An empty panel fills the last grid row below the image controls.
            ZeroGPanel filler = new ZeroGPanel();
            this.addComponent(filler, 0, row, 0, 0, 1, new Insets(0, 0, 0, 0), 10, 1.0D, 1.0D);
        }

        private void addListeners() {
            this.defaultImageRadio.addActionListener(this);
            this.sameImageRadio.addActionListener(this);
            this.noImageRadio.addActionListener(this);
            this.specifyImageRadio.addActionListener(this);
            this.chooseImageButton.addActionListener(this);
            this.previewButton.addActionListener(this);
        }

        private void loadSettings() {
            this.action = (InstallPanelAction)InstallPanelActionDashboard.this.getAction();
            String imagePath = this.action.getImagePath();
            String imageName = this.action.getImageName();
            // Path and name are joined with no separator added, so "dir/" plus "a.gif" shows
            // "dir/a.gif". A null path shows a localized placeholder instead, even if a name is
            // set.
            this.pathField.setText(imagePath != null ? imagePath + imageName : IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.noImageFileSelected"));
            if (this.radioGroup != null) {
                switch(this.action.getImageOption()) {
                    case 0:
                        this.noImageRadio.setSelected(true);
                        this.setControlsEnabled(false);
                        break;
                    case 1:
                        this.defaultImageRadio.setSelected(true);
                        this.setControlsEnabled(false);
                        break;
                    case 2:
                        this.specifyImageRadio.setSelected(true);
                        this.setControlsEnabled(true);
                        // Runs after `setControlsEnabled(true)` has set the normal text colour. In
                        // option 2 with no path stored, the text turns to the warning colour to
                        // flag the missing image.
                        this.pathField.setForeground(imagePath != null ? ZeroGColors.getTextColor() : ZeroGColors.getWarningColor());
                        break;
                    case 3:
                        this.sameImageRadio.setSelected(true);
                        this.setControlsEnabled(false);
                        break;
                    // An unknown option only logs; the radios and controls keep their previous
                    // state.
                    default:
                        System.err.println("InstallPanelActionDashboard (ERROR): unrecognized image options directive");
                }
            }

        }

        private void setControlsEnabled(boolean enabled) {
            this.chooseImageButton.setEnabled(enabled);
            this.previewButton.setEnabled(enabled);
            this.pathLabel.setEnabled(enabled);
            // When disabled, the path text is painted in the field's own background colour, which
            // hides it instead of greying it.
            this.pathField.setForeground(enabled ? ZeroGColors.getTextColor() : this.pathField.getBackground());
        }

        /**
         * Every branch writes to the action and then reloads, except preview. Reloading keeps the
         * radios, path text and button states matched to the values just stored.
         */
        public synchronized void actionPerformed(ActionEvent event) {
            Component source = (Component)event.getSource();
            if (source == this.chooseImageButton) {
                ZeroGFileChooser fileChooser = new ZeroGFileChooser(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.selectImageFile"), 0);
                fileChooser.setExistingFileRequired(true);
                fileChooser.setParentFrame(ZeroGGuiUtil.getParentFrame(InstallPanelActionDashboard.this));
                String fileName = fileChooser.chooseFileName();
                // A null or empty name, such as after the chooser is closed without a choice,
                // changes nothing.
                if (fileName != null && !"".equals(fileName)) {
                    String directory = fileChooser.getDirectory();
                    // Files that `DesignerUtil.isImage` rejects are ignored with no message.
                    // Directory and name are stored as two separate properties, then the tab
                    // reloads to show the joined path.
                    if (DesignerUtil.isImage(fileName)) {
                        InstallPanelActionDashboard.this.setPropertyValue(this.action, "imagePath", null, directory);
                        InstallPanelActionDashboard.this.setPropertyValue(this.action, "imageName", null, fileName);
                        this.loadSettings();
                    }
                }
            } else if (source == this.previewButton) {
                // The displayed path goes through the path manager's substitution before the
                // preview is shown.
                String substitutedFilePath = ZGPathManager.getInstance().getSubstitutedFilePath(this.pathField.getText());
                ZeroGPanelPreview.showPreview(this, IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.privatePanelImagePreview"), InstallPanelActionDashboard.this.getInstaller().getInstallFrameConfigurator(), null, substitutedFilePath, null, -1);
            } else if (source == this.defaultImageRadio) {
                InstallPanelActionDashboard.this.setPropertyValue(this.action, "imageOption", null, new Integer(1));
                this.loadSettings();
            } else if (source == this.noImageRadio) {
                InstallPanelActionDashboard.this.setPropertyValue(this.action, "imageOption", null, new Integer(0));
                this.loadSettings();
            } else if (source == this.specifyImageRadio) {
                InstallPanelActionDashboard.this.setPropertyValue(this.action, "imageOption", null, new Integer(2));
                this.loadSettings();
            } else if (source == this.sameImageRadio) {
                InstallPanelActionDashboard.this.setPropertyValue(this.action, "imageOption", null, new Integer(3));
                this.loadSettings();
            }

        }
    }

    /**
     * Edits labelOption and labelIndex on the action. Option 2 takes the label chosen in a list of
     * the installer's ordered install labels. Option 3 highlights the same label as the previous
     * panel and disables the list and preview.
     */
    class LabelOptionCustomizer extends ZeroGGridBagPanel implements ActionListener {
        private ZeroGLabel titleLabel;
        private ZeroGRadioButton chooseLabelRadio;
        private ZeroGRadioButton highlightLabelRadio;
        private ButtonGroup radioGroup;
        private ZeroGButton previewButton;
        private InstallPanelAction action;
        private ZeroGList labelList;

        private LabelOptionCustomizer() {
            this.createComponents();
            this.layoutComponents();
            this.addListeners();
        }

        private void createComponents() {
            this.titleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.installStepLabelSettings"));
            this.radioGroup = new ButtonGroup();
            this.highlightLabelRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.highlightSameLabelAsPrevious"), false);
            this.chooseLabelRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.chooseLabelFromList"), true);
            this.radioGroup.add(this.highlightLabelRadio);
            this.radioGroup.add(this.chooseLabelRadio);
            this.labelList = new ZeroGList();
            this.previewButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.preview"));
            this.previewButton.setEnabled(false);
        }

        private void layoutComponents() {
            int row = 0;
            this.addComponent(this.titleLabel, 0, row, 0, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(this.highlightLabelRadio, 0, row, 0, 1, 0, new Insets(3, 30, 0, 10), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(this.chooseLabelRadio, 0, row, 0, 1, 0, new Insets(3, 30, 0, 10), 17, 0.0D, 0.0D);
            ++row;
            this.addComponent(this.labelList, 0, row, 1, 0, 1, new Insets(3, 50, 10, 0), 17, 1.0D, 1.0D);
            this.addComponent(this.previewButton, 1, row, 0, 1, 0, new Insets(3, 5, 10, 10), 14, 0.0D, 0.0D);
        }

        private void addListeners() {
            this.highlightLabelRadio.addActionListener(this);
            this.chooseLabelRadio.addActionListener(this);
            this.previewButton.addActionListener(this);
            // The list reports selections through the same `actionPerformed`, with the list as
            // event source.
            this.labelList.addSelectionListener(this);
        }

        private void loadSettings() {
            this.action = (InstallPanelAction)InstallPanelActionDashboard.this.getAction();
            Installer installer = this.action.getInstaller();
            // The list is refilled from the installer on every load, so label changes made
            // elsewhere show up here.
            this.labelList.setEntries(installer.getOrderedInstallLabels());
            // With no labels, every control on the tab is disabled and no option is selected.
            if (this.labelList.getEntryCount() > 0) {
                this.highlightLabelRadio.setEnabled(true);
                this.chooseLabelRadio.setEnabled(true);
                // The stored index is scrolled into view and selected even in option 3, where the
                // list is disabled, so it still shows which label was last chosen.
                int labelIndex = this.action.getLabelIndex();
                this.labelList.scrollToEntry(labelIndex);
                this.labelList.selectEntry(labelIndex);
                if (this.radioGroup != null) {
                    switch(this.action.getLabelOption()) {
                        case 2:
                            this.chooseLabelRadio.setSelected(true);
                            this.setOptionsEnabled(true);
                            if (this.labelList.getEntryCount() < 1) {
                                this.previewButton.setEnabled(false);
                            }
                            break;
                        case 3:
                            this.highlightLabelRadio.setSelected(true);
                            this.setOptionsEnabled(false);
                            break;
                        default:
                            System.err.println("InstallPanelActionDashboard (ERROR): unrecognized label options directive");
                    }
                }
            } else {
                this.labelList.setEnabled(false);
                this.highlightLabelRadio.setEnabled(false);
                this.chooseLabelRadio.setEnabled(false);
                this.previewButton.setEnabled(false);
            }

        }

        private void setOptionsEnabled(boolean enabled) {
            this.previewButton.setEnabled(enabled);
            this.labelList.setEnabled(enabled);
        }

        public void actionPerformed(ActionEvent event) {
            Component source = (Component)event.getSource();
            if (source == this.previewButton) {
                // Preview uses the stored labelIndex, not the list selection. A list click stores
                // its index at once, so the two normally match.
                ZeroGPanelPreview.showPreview(this, IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.privatePanelLabelPreview"), InstallPanelActionDashboard.this.getInstaller().getInstallFrameConfigurator(), null, null, InstallPanelActionDashboard.this.getInstaller().getOrderedInstallLabels(), this.action.getLabelIndex());
            } else {
                int labelIndex;
                if (source == this.chooseLabelRadio) {
                    // With no list selection (index -1), the index falls back to the label of the
                    // nearest install panel as computed by `DesignerUtil`. The index is written
                    // before the option so that option 2 never points at a stale label.
                    labelIndex = this.labelList.getSelectedEntryIndex();
                    if (labelIndex < 0) {
                        labelIndex = DesignerUtil.getLabelIndexOfNearestInstallPanel(this.action.getInstaller(), this.action);
                    }

                    InstallPanelActionDashboard.this.setPropertyValue(this.action, "labelIndex", null, new Integer(labelIndex));
                    InstallPanelActionDashboard.this.setPropertyValue(this.action, "labelOption", null, new Integer(2));
                    this.loadSettings();
                } else if (source == this.highlightLabelRadio) {
                    InstallPanelActionDashboard.this.setPropertyValue(this.action, "labelOption", null, new Integer(3));
                    this.loadSettings();
                } else if (source == this.labelList) {
                    // A list click stores only the index and does not reload, which leaves the
                    // selection as the user made it.
                    labelIndex = this.labelList.getSelectedEntryIndex();
                    if (labelIndex < 0) {
                        labelIndex = DesignerUtil.getLabelIndexOfNearestInstallPanel(this.action.getInstaller(), this.action);
                    }

                    InstallPanelActionDashboard.this.setPropertyValue(this.action, "labelIndex", null, new Integer(labelIndex));
                }
            }

        }
    }

    /**
     * Edits the help object of the action: the showHelp flag, title and help text. Text edits are
     * written on every change event, and the checkbox is written when clicked. Preview opens a
     * help dialog built from the field contents as they stand.
     */
    class HelpOptionCustomizer extends ZeroGGridBagPanel implements ActionListener, ZeroGTextChangeListener {
        private ZeroGCheckBox enableHelpCheckBox;
        private ZeroGLabel titleLabel;
        private ZeroGLabel helpTextLabel;
        private ZeroGTextField titleField;
        private ZeroGTextArea helpTextArea;
        private InstallPanelAction action;
        private ZeroGButton previewButton;
        private ZeroGHelpDialog helpDialog;

        private HelpOptionCustomizer() {
            this.createComponents();
            this.layoutComponents();
            this.addListeners();
            // Unlike the other tabs it loads at construction; `loadSettings` tolerates a missing
            // action or help object.
            this.loadSettings();
        }

        private void createComponents() {
            this.enableHelpCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.enableHelp"));
            this.titleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
            this.helpTextLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.InstallPanelActionDashboard.helpText"));
            this.titleField = new ZeroGTextField(20);
            this.helpTextArea = new ZeroGTextArea();
            this.previewButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.preview"));
        }

        /**
         * The checkbox follows `enabled` alone, while the title, text and preview also need the
         * box ticked. Example: `setEnabled(true)` with the box unticked leaves only the checkbox
         * usable; `setEnabled(false)` disables everything.
         */
        public void setEnabled(boolean enabled) {
            this.titleField.setEnabled(enabled && this.enableHelpCheckBox.isSelected());
            this.helpTextArea.setEnabled(enabled && this.enableHelpCheckBox.isSelected());
            this.enableHelpCheckBox.setEnabled(enabled);
            this.previewButton.setEnabled(enabled && this.enableHelpCheckBox.isSelected());
            this.helpTextLabel.setEnabled(enabled && this.enableHelpCheckBox.isSelected());
            this.titleLabel.setEnabled(enabled && this.enableHelpCheckBox.isSelected());
        }

        private void layoutComponents() {
            int row = 0;
            this.addComponent(this.enableHelpCheckBox, 0, row, 0, 1, 2, new Insets(10, 10, 0, 5), 17, 1.0D, 0.0D);
            ++row;
            this.addComponent(this.titleLabel, 0, row, 1, 1, 0, new Insets(5, 25, 5, 5), 17, 0.0D, 0.0D);
            this.addComponent(this.titleField, 1, row, 1, 1, 2, new Insets(5, 5, 5, 0), 17, 1.0D, 0.0D);
            ++row;
            this.addComponent(this.helpTextLabel, 0, row, 1, 1, 0, new Insets(5, 25, 5, 0), 18, 0.0D, 0.0D);
            this.addComponent(this.helpTextArea, 1, row, 1, 1, 1, new Insets(5, 5, 10, 0), 17, 1.0D, 1.0D);
            this.addComponent(this.previewButton, 2, row, 1, 1, 0, new Insets(5, 5, 10, 10), 16, 0.0D, 1.0D);
        }

        private void addListeners() {
            this.enableHelpCheckBox.addActionListener(this);
            this.titleField.addTextChangeListener(this);
            this.helpTextArea.addTextChangeListener(this);
            this.previewButton.addActionListener(this);
        }

        public void loadSettings() {
            this.action = (InstallPanelAction)InstallPanelActionDashboard.this.getAction();
            // Without an action or help object the fields keep whatever they showed before.
            if (this.action != null && this.action.getHelp() != null) {
                this.helpTextArea.setText(this.action.getHelp().getHelpText());
                this.titleField.setText(this.action.getHelp().getTitle());
                this.enableHelpCheckBox.setSelected(this.action.getHelp().getShowHelp());
                // Enablement here depends only on whether installer help is used. The
                // contextual-help condition is applied to the tab itself in `updateTabState`.
                this.setEnabled(InstallPanelActionDashboard.this.getInstaller().getUseInstallerHelp());
            }

        }

        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();
            if (this.enableHelpCheckBox == source) {
                // The checkbox state is stored first, then `setEnabled(true)` re-evaluates the
                // dependent controls against it. Passing true relies on the tab being usable for
                // the click to have happened.
                InstallPanelActionDashboard.this.setPropertyValue(this.action.getHelp(), "showHelp", null, new Boolean(this.enableHelpCheckBox.isSelected()));
                this.setEnabled(true);
            } else if (source == this.previewButton) {
                this.showHelpDialog();
            }

        }

        private void showHelpDialog() {
            // A new hidden frame serves as the dialog owner and carries the installer icon.
            JFrame frame = new JFrame();
            frame.setIconImage(ZeroGGuiUtil.loadImage("com/zerog/ia/installer/images/installIcon.gif", frame));
            // Preferred GUI mode 2 picks the Swing help dialog; any other mode uses the AWT one.
            if (InstallPanelActionDashboard.this.getInstaller().getPreferredGUIMode() == 2) {
                this.helpDialog = new ZeroGSwingHelpDialog(frame, true, InstallPanelActionDashboard.this.getInstaller().getHtmlHelp());
            } else {
                this.helpDialog = new ZeroGAwtHelpDialog(frame, true, InstallPanelActionDashboard.this.getInstaller().getHtmlHelp());
            }

            // The dialog shows the unsaved field contents, which are the same values the text
            // listener has already stored.
            this.helpDialog.setHelpTitle(this.titleField.getText());
            this.helpDialog.setHelpText(this.helpTextArea.getText());
            // Closing disposes the dialog and clears the reference, so each preview builds a fresh
            // dialog.
            this.helpDialog.getCloseButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    HelpOptionCustomizer.this.helpDialog.dispose();
                    HelpOptionCustomizer.this.helpDialog = null;
                }
            });
            this.helpDialog.setVisible(true);
        }

        /**
         * Each change event stores the whole current text under the matching property of the help
         * object.
         */
        public void textChanged(ZeroGTextChangeEvent event) {
            Object source = event.getSource();
            if (this.helpTextArea == source) {
                InstallPanelActionDashboard.this.setPropertyValue(this.action.getHelp(), "helpText", null, this.helpTextArea.getText());
            } else if (this.titleField == source) {
                InstallPanelActionDashboard.this.setPropertyValue(this.action.getHelp(), "title", null, this.titleField.getText());
            }

        }
    }
}
