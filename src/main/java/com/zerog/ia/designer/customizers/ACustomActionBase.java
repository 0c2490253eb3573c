/*
 * Builds and drives the designer panel for a custom-code action, where the user picks a code
 * archive, a class name, wait-dialog options, a run order relative to file deletion and a
 * dependency list, and writes each edit into the current CustomAction through setProperty. The
 * constructor creates the widgets and then places them, and the text-field, button and dependency
 * listeners translate user input into property writes. After a button or check-box change, setup()
 * reloads every widget from the action. refreshPanelState runs from setup and on every paint, so
 * the visible layout follows the kind of parent customizer. Subclasses supply the implementation
 * note and the summary text.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.IOException;

import unnamed.DependencyListPanel;
import unnamed.MessageDialog;
import unnamed.DesignerColors;
import unnamed.WindowUtil;
import unnamed.DesignerUtil;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.MultiLineLabel;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.TextFieldListener;
import unnamed.DesignerTextField;
import unnamed.LayoutUtil;
import unnamed.FileChooserDialog;
import unnamed.RadioButtonGroup;
import unnamed.DependencyListener;
import unnamed.TextFieldEvent;

/**
 * The two abstract text methods are called from initComponents during this constructor, so an
 * override runs before the subclass's own field initializers and must not rely on them.
 */
public abstract class ACustomActionBase
extends ActionDashboard
implements ActionListener,
TextFieldListener,
DependencyListener {
    private PropertyChangeSupport propertyChangeSupport = null;
    private DesignerTextField archivePathField;
    private DesignerTextField classNameField;
    private DesignerLabel pathLabel;
    private DesignerLabel classLabel;
    private DesignerButton chooseArchiveButton;
    private DesignerButton clearArchiveButton;
    private DesignerButton openJavadocsButton;
    private DesignerLabel optionsLabel;
    private DesignerCheckBox showPleaseWaitCheckBox;
    private DesignerTextField dialogLabelField;
    private DesignerCheckBox showIntermediateCheckBox;
    private MultiLineLabel explanationLabel;
    private MultiLineLabel uninstallNoteLabel;
    private DesignerLabel codeAndResourcesLabel;
    private DesignerLabel invokeUninstallLabel;
    private DesignerRadioButton beforeRadio;
    private DesignerRadioButton afterRadio;
    private RadioButtonGroup runOrderGroup;
    private GridBagPanel runOrderPanel;
    private DependencyListPanel dependenciesList;
    /**
     * Records which layout was last applied, so a relayout is forced only on the switch into the
     * simple layout; starting false means the first simple-layout refresh always relayouts.
     */
    private boolean showingSimplePanel = false;

    /**
     * initComponents must run before layoutComponents, because the layout places the widgets that
     * initComponents creates.
     */
    public ACustomActionBase(String title) {
        super(title);
        this.setFont(DesignerFonts.DEFAULT);
        this.initComponents();
        this.layoutComponents();
    }

    private void initComponents() {
        this.invokeUninstallLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.invokeUninstall"));
        this.codeAndResourcesLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.codeAndResources"));
        this.pathLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
        this.classLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.class"));
        IAStatement explanationStatement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.explanation"));
        // The explanation text's #TO_BE_IMPLEMENTED# placeholder is replaced by the subclass's
        // implementation note, which is fetched here during construction.
        explanationStatement.substitute("#TO_BE_IMPLEMENTED#", this.getImplementationNote());
        this.explanationLabel = new MultiLineLabel(explanationStatement.toString());
        // The summary text is also fetched at construction and is not refreshed later;
        // refreshPanelState only shows or hides this label.
        this.uninstallNoteLabel = new MultiLineLabel(this.getSummaryText());
        this.chooseArchiveButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.chooseJARorZIP"));
        // Pads the clear label with three spaces on each side, which widens the button beyond its
        // text.
        this.clearArchiveButton = new DesignerButton(new StringBuffer().append("   ").append(IAResourceBundle.getValue("Designer.Customizer.clear")).append("   ").toString());
        this.openJavadocsButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.openJavadocs"));
        this.archivePathField = new DesignerTextField(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noFileSelected"));
        // The archive path is set only through the chooser and clear buttons, but the field still
        // has a text listener, so text placed in it is split into path and name by
        // onComponentEvent.
        this.archivePathField.setEditable(false);
        this.classNameField = new DesignerTextField(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noClassSpecified"));
        this.classNameField.setEditable(true);
        this.chooseArchiveButton.addActionListener(this);
        this.clearArchiveButton.addActionListener(this);
        this.openJavadocsButton.addActionListener(this);
        this.classNameField.addTextFieldListener(this);
        this.archivePathField.addTextFieldListener(this);
        this.optionsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.options"));
        this.showPleaseWaitCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.showPleaseWaitPanel"));
        this.showPleaseWaitCheckBox.addActionListener(this);
        this.showIntermediateCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.showIntermediateDialog"));
        this.showIntermediateCheckBox.addActionListener(this);
        this.dialogLabelField = new DesignerTextField();
        this.dialogLabelField.addTextFieldListener(this);
        // Dependency edits reach the action through dependenciesChanged, not through
        // actionPerformed.
        this.dependenciesList = new DependencyListPanel();
        this.dependenciesList.addDependencyListener(this);
        this.beforeRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.beforeFileFolderUninstall"));
        this.afterRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.afterFileFolderUninstall"));
        // Both radios join one group, and setup explicitly sets exactly one of them as selected
        // from the stored flag.
        this.runOrderGroup = new RadioButtonGroup();
        this.runOrderGroup.addButton(this.beforeRadio);
        this.runOrderGroup.addButton(this.afterRadio);
        this.runOrderPanel = new GridBagPanel();
        this.beforeRadio.addActionListener(this);
        this.afterRadio.addActionListener(this);
    }

    private void layoutComponents() {
        // Puts the two check boxes and the dialog label field on one row, at columns 0, 1 and 2,
        // so they occupy a single options row of the content panel.
        GridBagPanel optionsPanel = new GridBagPanel();
        optionsPanel.addComponent(this.showPleaseWaitCheckBox, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 10), 17, 0.0, 0.0);
        optionsPanel.addComponent(this.showIntermediateCheckBox, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
        optionsPanel.addComponent(this.dialogLabelField, 2, 0, 0, 1, 2, new Insets(0, 5, 0, 0), 17, 1.0, 0.0);
        // y counts content rows: 0 heading, 1 archive path, 2 class name, 3 options, 4 run order,
        // 5 dependency list.
        int y = 0;
        this.contentPanel.addComponent(this.codeAndResourcesLabel, 0, y, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
        ++y;
        this.contentPanel.addComponent(this.pathLabel, 0, y, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        this.contentPanel.addComponent(this.archivePathField, 1, y, 1, 1, 2, new Insets(3, 5, 0, 0), 17, 1.0, 0.0);
        this.contentPanel.addComponent(this.chooseArchiveButton, 2, y, 1, 1, 0, new Insets(3, 5, 0, 0), 17, 0.0, 0.0);
        this.contentPanel.addComponent(this.clearArchiveButton, 3, y, 0, 1, 0, new Insets(3, 5, 0, 10), 17, 0.0, 0.0);
        ++y;
        this.contentPanel.addComponent(this.classLabel, 0, y, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
        this.contentPanel.addComponent(this.classNameField, 1, y, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        ++y;
        this.contentPanel.addComponent(this.optionsLabel, 0, y, 0, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
        this.contentPanel.addComponent(optionsPanel, 1, y, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        ++y;
        // The run-order label and radios share a separate panel so refreshPanelState can hide the
        // whole row with one setVisible call.
        this.runOrderPanel.addComponent(this.invokeUninstallLabel, 0, 0, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0, 0.0);
        this.runOrderPanel.addComponent(this.beforeRadio, 1, 0, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.5, 0.0);
        this.runOrderPanel.addComponent(this.afterRadio, 2, 0, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.5, 0.0);
        this.contentPanel.addComponent(this.runOrderPanel, 0, y, 2, 1, 0, new Insets(0, 0, 0, 0), 16, 1.0, 0.0);
        ++y;
        // The uninstall note and Javadocs button are placed at row 3 inside the dependency list
        // panel itself, not in the content panel.
        this.dependenciesList.addComponent(this.uninstallNoteLabel, 0, 3, 1, 0, 2, new Insets(5, 0, 10, 10), 18, 1.0, 0.0);
        this.dependenciesList.addComponent(this.openJavadocsButton, 1, 3, 0, 0, 0, new Insets(5, 5, 10, 0), 12, 0.0, 0.0);
        this.contentPanel.addComponent(this.dependenciesList, 0, y, 0, 1, 1, new Insets(5, 10, 0, 10), 17, 1.0, 1.0);
        // Called once, after every component has been added to the content panel.
        LayoutUtil.finishLayout(this.contentPanel);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertyChangeSupport != null) {
            this.propertyChangeSupport.addPropertyChangeListener(listener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertyChangeSupport != null) {
            this.propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    @Override
    public void onComponentEvent(TextFieldEvent eventObj) {
        // Each branch writes properties for the field that fired; the event source is compared by
        // identity against the three listened fields.
        Component eventSource = (Component)eventObj.getSource();
        CustomAction ca = (CustomAction)this.getCurrentObject();
        if (eventSource == this.archivePathField) {
            // Splits the text with File: "/opt/code/act.jar" gives resourcePath "/opt/code" and
            // resourceName "act.jar"; text with no separator gives a null parent, which is stored
            // as the path.
            File newFile = new File(this.archivePathField.getText());
            this.setProperty(ca, "resourcePath", null, newFile.getParent());
            this.setProperty(ca, "resourceName", null, newFile.getName());
        } else if (eventSource == this.classNameField) {
            // The typed class name is stored as is, and the field switches from placeholder colour
            // to normal text colour.
            this.setProperty(ca, "clientClassFullName", null, this.classNameField.getText());
            this.classNameField.setForeground(DesignerColors.getTextColor());
            // Only the class-name branch calls refreshTree; the other two branches only store the
            // value and recolour the field.
            this.refreshTree();
        } else if (eventSource == this.dialogLabelField) {
            this.setProperty(ca, "dialogLabel", null, this.dialogLabelField.getText());
            this.dialogLabelField.setForeground(DesignerColors.getTextColor());
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Component eventSource = (Component)e.getSource();
        CustomAction ca = (CustomAction)this.getCurrentObject();
        if (eventSource == this.chooseArchiveButton) {
            // The chooser is restricted to files, and its directory and file name are read only
            // after showDialog returns.
            FileChooserDialog fileBrowser = new FileChooserDialog(IAResourceBundle.getValue("Designer.Customizer.chooseCodeArchive"), 0);
            fileBrowser.setFilesOnly(true);
            fileBrowser.showDialog(WindowUtil.getFrame(this));
            String fullName = fileBrowser.getDirectory();
            String aJAR = fileBrowser.getFileName();
            // If no file name comes back or the action rejects the archive type, both properties
            // stay unchanged; the dialog is still closed and the panel reloaded.
            if (aJAR != null && ca.isSupportedArchive(aJAR)) {
                this.setProperty(ca, "resourcePath", null, fullName);
                this.setProperty(ca, "resourceName", null, aJAR);
            }
            fileBrowser.close();
            this.setup();
            this.getTree2().repaint();
        } else if (eventSource == this.clearArchiveButton) {
            // Both values are set to empty strings, so the following setup sees a blank path and
            // shows the no-archive placeholder.
            this.setProperty(ca, "resourcePath", null, "");
            this.setProperty(ca, "resourceName", null, "");
            this.setup();
            this.getTree2().repaint();
        } else if (eventSource == this.openJavadocsButton) {
            this.openJavadocs();
        } else if (eventSource == this.showPleaseWaitCheckBox) {
            // Stores the new check state and calls setup, whose refresh enables or disables the
            // indeterminate-dialog box and label field to match it.
            this.setProperty(ca, "showPleaseWaitPanel", null, new Boolean(this.showPleaseWaitCheckBox.isSelected()));
            this.setup();
        } else if (eventSource == this.showIntermediateCheckBox) {
            this.setProperty(ca, "showIndeterminateDialog", null, new Boolean(this.showIntermediateCheckBox.isSelected()));
            this.setup();
        } else if (eventSource == this.beforeRadio || eventSource == this.afterRadio) {
            // Only the after radio's state is stored, so choosing before stores false and choosing
            // after stores true.
            this.setProperty(ca, "runsAfterFileDeletesNotBefore", null, new Boolean(this.afterRadio.isSelected()));
            this.setup();
        }
    }

    @Override
    public void dependenciesChanged(DependencyListPanel panel) {
        // Stores a clone of the panel's dependencies under "dependencies" rather than the panel's
        // own object.
        this.setProperty(this.getCurrentObject(), "dependencies", null, panel.getDependencies().clone());
    }

    private void openJavadocs() {
        File file = DesignerUtil.getDesignerFile();
        String url = new StringBuffer().append("file://").append(file.getParent()).append(File.separator).append("javadoc").append(File.separator).append("index.html").toString();
        try {
            BrowserLauncher.openURL(url);
        }
        catch (IOException ex) {
            // On failure the error goes to stderr and a message dialog shows the attempted URL,
            // substituted for the #URL@ marker.
            System.err.println(ex);
            IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.unableToOpenJavaDocsSt"));
            statement.substitute("#URL@", url);
            MessageDialog dlg = new MessageDialog(WindowUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.iaAdvancedDesigner"), statement.toString());
            dlg.show();
        }
    }

    private boolean isPrePostOrUninstallTask() {
        // True when the parent customizer is a pre/post-action or uninstaller customizer; this
        // choice picks the layout in refreshPanelState.
        return TaskCustomizer.getParentCustomizer(this) instanceof TAbstractPrePostActionCust || TaskCustomizer.getParentCustomizer(this) instanceof TUninstaller;
    }

    @Override
    public void paintComponent(Graphics g) {
        // Refreshing before each paint keeps visibility and enabled states matched to the parent
        // customizer even when setup has not run since the panel was moved.
        this.refreshPanelState();
        super.paintComponent(g);
    }

    // Outside pre/post-action and uninstaller customizers the run-order choice is shown
    // and the please-wait panel is always on, so its check box is hidden.
    private void refreshPanelState() {
        CustomAction customAction = (CustomAction)this.getCurrentObject();
        boolean shouldInvalidate = false;
        // The invalidate, validate and repaint sequence runs only when the flag was false before,
        // so repeated paints in the simple layout do not keep re-laying out the panel.
        if (!this.isPrePostOrUninstallTask()) {
            shouldInvalidate = !this.showingSimplePanel;
            this.showingSimplePanel = true;
            this.uninstallNoteLabel.setVisible(false);
            this.runOrderPanel.setVisible(true);
            if (shouldInvalidate) {
                this.invalidate();
                this.validate();
                this.repaint();
            }
        } else {
            // This branch shows the uninstall note and hides the run-order row, but it forces no
            // relayout itself.
            this.showingSimplePanel = false;
            this.uninstallNoteLabel.setVisible(true);
            this.runOrderPanel.setVisible(false);
        }
        // pwp is always true in the simple layout; otherwise it follows the action's stored
        // please-wait flag.
        boolean pwp = this.showingSimplePanel || customAction.getShowPleaseWaitPanel();
        if (!this.showingSimplePanel) {
            this.showPleaseWaitCheckBox.setSelected(pwp);
            this.showPleaseWaitCheckBox.setVisible(true);
        } else {
            this.showPleaseWaitCheckBox.setVisible(false);
        }
        // With pwp false, the indeterminate box is unchecked and disabled even if the action's
        // indeterminate flag is true, and the dialog label field is disabled too.
        this.showIntermediateCheckBox.setSelected(pwp && customAction.getShowIndeterminateDialog());
        this.showIntermediateCheckBox.setEnabled(pwp);
        this.dialogLabelField.setEnabled(pwp && customAction.getShowIndeterminateDialog());
    }

    @Override
    public void setup() {
        // Reloads every widget from the action; the button and check-box handlers call it after
        // writing a property so the panel reflects the stored state.
        CustomAction customAction = (CustomAction)this.getCurrentObject();
        this.refreshPanelState();
        String path = customAction.getResourcePath();
        String name = customAction.getResourceName();
        String clientClassName = customAction.getClientClassFullName();
        // A blank path shows the placeholder whatever the name is; otherwise path, separator and
        // name are joined, so "/opt/code" and "act.jar" display as the display form of
        // "/opt/code/act.jar".
        if (path == null || path.trim().equals("")) {
            this.archivePathField.setText(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noCustomCodeArchiveSelected"));
            this.archivePathField.setForeground(DesignerColors.getPlaceholderColor());
        } else {
            StringBuffer archivePath = new StringBuffer(path);
            archivePath.append(File.separator);
            archivePath.append(name);
            this.archivePathField.setText(DesignerUtil.toDisplayPath(archivePath.toString()));
            this.archivePathField.setForeground(DesignerColors.getTextColor());
        }
        if (clientClassName == null || clientClassName.trim().equals("")) {
            // A blank class name shows the default class name in placeholder colour without
            // writing it back to the action.
            this.classNameField.setText(CustomAction.DEFAULT_CLIENT_CLASS_NAME);
            this.classNameField.setForeground(DesignerColors.getPlaceholderColor());
        } else {
            this.classNameField.setText(clientClassName);
            this.classNameField.setForeground(DesignerColors.getTextColor());
        }
        this.dependenciesList.setDependencies(customAction.getDependencies());
        String message = customAction.getDialogLabel();
        // A blank dialog label shows the no-message placeholder in placeholder colour; the action
        // keeps its blank value.
        if (message == null || message.trim().equals("")) {
            this.dialogLabelField.setText(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noDialogMessageText"));
            this.dialogLabelField.setForeground(DesignerColors.getPlaceholderColor());
        } else {
            this.dialogLabelField.setText(message);
            this.dialogLabelField.setForeground(DesignerColors.getTextColor());
        }
        // isAll holds the runs-after-file-deletes flag; true selects the after radio and false
        // selects the before radio.
        boolean isAll = customAction.getRunsAfterFileDeletesNotBefore();
        this.beforeRadio.setSelected(!isAll);
        this.afterRadio.setSelected(isAll);
    }

    /**
     * Supplies the text substituted into the explanation label; it is called while this base class
     * is still being constructed.
     */
    public abstract String getImplementationNote();

    /**
     * Supplies the note text shown above the Javadocs button in pre/post-action and uninstaller
     * contexts; it is also called during construction.
     */
    public abstract String getSummaryText();
}
