/*
 * Edits an installer's help settings: whether help is enabled, HTML or plain-text format, and
 * whether each panel has its own help or all panels share one title and text. setup copies the
 * installer's values into the controls, and setControlsEnabled then greys out whatever the current
 * choices make irrelevant. Button actions and text edits become firePropertyChange calls on the
 * installer or on its help object, each naming the property. The preview button opens a help
 * dialog built from the current title and text fields.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;

import unnamed.ZeroGAwtHelpDialog;
import unnamed.ZeroGBorder;
import unnamed.ZeroGButton;
import unnamed.ZeroGChangeEvent;
import unnamed.ZeroGChangeListener;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentStyler;
import unnamed.ZeroGCustomizerInfo;
import unnamed.ZeroGFonts;
import unnamed.ZeroGHelpDialog;
import unnamed.ZeroGLabel;
import unnamed.ZeroGPanel;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGSwingHelpDialog;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGTextField;
import unnamed.ZeroGWindowUtil;

public class TPanelHelp extends TaskCustomizer implements ActionListener, ZeroGChangeListener {

    private ZeroGButton previewButton;

    private ZeroGCheckBox helpEnabledCheckBox;

    private ZeroGRadioButton sameHelpRadio;

    private ZeroGRadioButton differentHelpRadio;

    private ZeroGRadioButton htmlRadio;

    private ZeroGRadioButton textRadio;

    private ZeroGTextField titleField;

    private ZeroGTextArea helpTextArea;

    private ZeroGLabel titleLabel;

    private ZeroGLabel helpTextLabel;

    private ZeroGLabel formatLabel;

    /**
     * Vertical inset used in layoutComponents between the enable box and the rows of the
     * shared-help fields.
     */
    private int gap = 5;

    private int inset = 10;

    /**
     * Holds the preview dialog only while it is open; its close button disposes it and sets this
     * back to null.
     */
    private ZeroGHelpDialog helpDialog;

    public TPanelHelp(ZGTaskButton zGTaskButton, DesignerHost designerHost) {
        super(zGTaskButton, designerHost);
    }

    /**
     * Each ButtonGroup keeps one pair of radios exclusive: same versus different help, and HTML
     * versus text.
     */
    public void createUI() {
        setCustomizerInfo(ZeroGCustomizerInfo.panelHelpInfo());
        setForeground(Color.black);
        setBackground(ZeroGColors.defaultBackground);
        setFont(ZeroGFonts.defaultFont);
        helpEnabledCheckBox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.enableInstallerHelp"));
        ButtonGroup buttonGroup = new ButtonGroup();
        sameHelpRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.allPanelsUseSameHelp"));
        differentHelpRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.panelsUseDifferentHelp"));
        titleField = new ZeroGTextField();
        helpTextArea = new ZeroGTextArea();
        previewButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.preview"));
        titleLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        helpTextLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.helpText"));
        buttonGroup.add(sameHelpRadio);
        buttonGroup.add(differentHelpRadio);
        formatLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.formatOfHelp"));
        htmlRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.html"));
        textRadio = new ZeroGRadioButton(IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.text"));
        ButtonGroup buttonGroup2 = new ButtonGroup();
        buttonGroup2.add(htmlRadio);
        buttonGroup2.add(textRadio);
        layoutComponents();
        addListeners();
        ZeroGComponentStyler.apply(this);
    }

    /**
     * Builds nested panels. The outer help panel stacks the enable box, the format panel and the
     * context panel. The context panel lists the two radios, then the title, text and preview
     * panel. The row counter n restarts at 0 for each panel.
     */
    public void layoutComponents() {
        ZeroGPanel installHelpPanel = new ZeroGPanel();
        ZeroGPanel helpContentPanel = new ZeroGPanel();
        ZeroGPanel formatPanel = new ZeroGPanel();
        ZeroGPanel contextPanel = new ZeroGPanel();
        installHelpPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.installHelp") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        formatPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.helpTextFormat") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        contextPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TPanelHelp.helpContext") + " ", 1, 2, ZeroGFonts.borderTitleFont));
        formatPanel.addComponent(formatLabel, 0, 0, 1, 1, 0, new Insets(5, 5, 5, 5), 17, 0.0, 0.0);
        formatPanel.addComponent(htmlRadio, 1, 0, 1, 1, 0, new Insets(5, 5, 5, 5), 17, 0.0, 0.0);
        formatPanel.addComponent(textRadio, 2, 0, 1, 1, 0, new Insets(5, 5, 5, 5), 17, 1.0, 0.0);
        int n = 0;
        // The left inset of 25 on both labels, against 15 for the radios, indents the shared-help
        // fields beneath the radio choices.
        helpContentPanel.addComponent(titleLabel, 0, n, 1, 1, 0, new Insets(gap, 25, gap, 5), 17, 0.0, 0.0);
        helpContentPanel.addComponent(titleField, 1, n, 0, 1, 2, new Insets(gap, 5, gap, 5), 17, 1.0, 0.0);
        ++n;
        helpContentPanel.addComponent(helpTextLabel, 0, n, 1, 1, 0, new Insets(gap, 25, gap, 5), 18, 0.0, 0.0);
        helpContentPanel.addComponent(helpTextArea, 1, n, 0, 1, 1, new Insets(gap, 5, gap, 5), 18, 1.0, 1.0);
        ++n;
        helpContentPanel.addComponent(previewButton, 0, n, 0, 1, 0, new Insets(gap, 5, gap, 5), 13, 1.0, 0.0);
        n = 0;
        contextPanel.addComponent(differentHelpRadio, 0, n, 1, 1, 0, new Insets(2, 15, 2, 5), 17, 1.0, 0.0);
        ++n;
        contextPanel.addComponent(sameHelpRadio, 0, n, 1, 1, 0, new Insets(2, 15, 2, 5), 17, 1.0, 0.0);
        ++n;
        contextPanel.addComponent(helpContentPanel, 0, n, 0, 1, 1, new Insets(5, 5, 5, 5), 18, 1.0, 1.0);
        n = 0;
        installHelpPanel.addComponent(helpEnabledCheckBox, 0, n, 0, 1, 2, new Insets(gap, 5, gap, 5), 17, 1.0, 0.0);
        ++n;
        installHelpPanel.addComponent(formatPanel, 0, n, 0, 1, 2, new Insets(5, 5, 5, 5), 17, 1.0, 0.0);
        ++n;
        installHelpPanel.addComponent(contextPanel, 0, n, 0, 1, 1, new Insets(5, 5, 5, 5), 18, 1.0, 1.0);
        this.addComponent(installHelpPanel, 0, 0, 1, 1, 1, new Insets(10, 10, 10, 10), 10, 1.0, 1.0);
    }

    private void addListeners() {
        sameHelpRadio.addActionListener(this);
        differentHelpRadio.addActionListener(this);
        helpEnabledCheckBox.addActionListener(this);
        helpTextArea.addChangeListener(this);
        titleField.addChangeListener(this);
        previewButton.addActionListener(this);
        htmlRadio.addActionListener(this);
        textRadio.addActionListener(this);
    }

    /**
     * Needs an installer with a help object, since title and text are read from getHelp() without
     * checks. The contextual flag selects the different-help radio and its inverse selects
     * same-help. The HTML flag chooses between the format radios the same way.
     */
    public void setup() {
        helpTextArea.setText(getInstaller().getHelp().getHelpText());
        titleField.setText(getInstaller().getHelp().getTitle());
        helpEnabledCheckBox.setSelected(getInstaller().getUseInstallerHelp());
        sameHelpRadio.setSelected(!getInstaller().getContextualHelp());
        differentHelpRadio.setSelected(getInstaller().getContextualHelp());
        htmlRadio.setSelected(getInstaller().getHtmlHelp());
        textRadio.setSelected(!getInstaller().getHtmlHelp());
        // Runs after the selections are set because setControlsEnabled reads the same-help radio's
        // current selection.
        setControlsEnabled(helpEnabledCheckBox.isSelected(), differentHelpRadio.isSelected());
    }

    /**
     * b is the master switch for every control listed here. The title, text, preview button and
     * their labels also require the same-help radio. For example, with help enabled and different
     * help chosen, the context and format radios stay active while the title, text and preview are
     * disabled.
     */
    public void setControlsEnabled(boolean b, boolean b2) {
        sameHelpRadio.setEnabled(b);
        differentHelpRadio.setEnabled(b);
        helpTextArea.setEnabled(b && sameHelpRadio.isSelected());
        titleField.setEnabled(b && sameHelpRadio.isSelected());
        previewButton.setEnabled(b && sameHelpRadio.isSelected());
        titleLabel.setEnabled(b && sameHelpRadio.isSelected());
        helpTextLabel.setEnabled(b && sameHelpRadio.isSelected());
        formatLabel.setEnabled(b);
        htmlRadio.setEnabled(b);
        textRadio.setEnabled(b);
    }

    /**
     * Preview returns without touching the enabled state. A format radio reports only htmlHelp.
     * The other sources update the model first and then refresh the enabled state from the new
     * selections.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Object source = actionEvent.getSource();
        if (source == previewButton) {
            showPreview();
        } else if (source == htmlRadio || source == textRadio) {
            firePropertyChange(getInstaller(), "htmlHelp", null, new Boolean(htmlRadio.isSelected()));
        } else {
            if (source == sameHelpRadio || source == differentHelpRadio) {
                // contextualHelp on the installer and showHelp on the help object are always
                // reported as opposites. Choosing "same help", for example, sends false and true.
                firePropertyChange(getInstaller(), "contextualHelp", null, new Boolean(differentHelpRadio.isSelected()));
                firePropertyChange(getInstaller().getHelp(), "showHelp", null, new Boolean(!differentHelpRadio.isSelected()));
            } else if (source == helpEnabledCheckBox) {
                firePropertyChange(getInstaller(), "useInstallerHelp", null, new Boolean(helpEnabledCheckBox.isSelected()));
            }
            setControlsEnabled(helpEnabledCheckBox.isSelected(), differentHelpRadio.isSelected());
        }
    }

    /**
     * Uses a new invisible JFrame as owner so the dialog gets the help icon. A preferred GUI mode
     * of 2 selects the Swing dialog; any other value selects the AWT one. The HTML flag comes from
     * the installer, while the title and text come from the fields.
     */
    private void showPreview() {
        JFrame parent = new JFrame();
        parent.setIconImage(ZeroGWindowUtil.loadImage("com/zerog/ia/installer/images/help16x16.png", parent));
        if (getInstaller().getPreferredGUIMode() == 2) {
            helpDialog = new ZeroGSwingHelpDialog(parent, true, getInstaller().getHtmlHelp());
        } else {
            helpDialog = new ZeroGAwtHelpDialog(parent, true, getInstaller().getHtmlHelp());
        }
        helpDialog.setHelpTitle(titleField.getText());
        helpDialog.setHelpText(helpTextArea.getText());
        // Closing disposes the dialog and clears the field, so each preview click builds a fresh
        // dialog.
        helpDialog.getCloseButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionEvent) {
                TPanelHelp.this.helpDialog.dispose();
                TPanelHelp.this.helpDialog = null;
            }
        });
        helpDialog.setVisible(true);
    }

    /**
     * Does nothing until an installer is attached. Each change event copies the whole current text
     * of the changed field into the help object's helpText or title property.
     */
    public void handleChange(ZeroGChangeEvent event) {
        Object source = event.getSource();
        if (getInstaller() != null) {
            if (source == helpTextArea) {
                firePropertyChange(getInstaller().getHelp(), "helpText", null, helpTextArea.getText());
            }
            if (source == titleField) {
                firePropertyChange(getInstaller().getHelp(), "title", null, titleField.getText());
            }
        }
    }
}
