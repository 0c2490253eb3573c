/*
 * Edits the installer rules and the message shown when those rules fail. createUI builds a titled
 * panel that stacks a heading label, a RulesPanel, a message label and a text area. setup loads
 * the rules into the RulesPanel and the message into the text area from the installer. Edits to
 * the text area come back through textChanged and are stored as the rulesFailedMessage property of
 * the target.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

import unnamed.ComponentStyler;
import unnamed.CustomizerStyles;
import unnamed.DesignerBorder;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerPanel;
import unnamed.DesignerTextArea;
import unnamed.RulesPanel;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;

public class TRules extends TaskCustomizer implements TextChangeListener {
    private DesignerLabel followingRulesLabel;
    private DesignerLabel failureMessageLabel;
    private DesignerTextArea failedMessageField;
    private RulesPanel rulesPanel;

    public TRules(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public void createUI() {
        this.applyStyle(CustomizerStyles.standard());
        this.setForeground(Color.black);
        this.setBackground(DesignerColors.PANEL_BACKGROUND);
        this.setFont(DesignerFonts.DEFAULT_FONT);
        this.followingRulesLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TRules.followingRulesBeforeInstallation"));
        this.rulesPanel = new RulesPanel(this);
        this.failureMessageLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.TRules.messageForInstallerRuleFail"));
        this.failedMessageField = new DesignerTextArea("");
        this.failedMessageField.addTextChangeListener(this);
        this.layoutPanel();
        ComponentStyler.apply(this);
    }

    private void layoutPanel() {
        byte gap = 10;
        DesignerPanel panel = new DesignerPanel();
        panel.setBackground(this.getBackground());
        panel.setBorder(BorderFactory.createTitledBorder(new DesignerBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TRules.installerRules") + " ", 1, 2, DesignerFonts.TITLE_FONT));
        panel.addComponent(this.followingRulesLabel, 0, 0, 1, 1, 2, new Insets(0, 10, 0, 10), 18, 1.0D, 0.0D);
        // The rules panel and the message area get vertical weights 2.0 and 3.0, so extra height
        // is shared between them in that ratio while the labels keep their natural height.
        panel.addComponent(this.rulesPanel, 0, 1, 1, 1, 1, new Insets(10, 10, 0, 10), 18, 1.0D, 2.0D);
        panel.addComponent(this.failureMessageLabel, 0, 2, 1, 1, 2, new Insets(10, 10, 0, 10), 18, 1.0D, 0.0D);
        panel.addComponent(this.failedMessageField, 0, 3, 1, 1, 1, new Insets(1, 10, 10, 10), 18, 1.0D, 3.0D);
        this.addComponent(panel, 0, 0, 1, 1, 1, new Insets(10, 10, 10, 10), 18, 1.0D, 1.0D);
    }

    /**
     * Empty override: a listener passed here is dropped and never registered, and the same holds
     * for removal below.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    public void setup() {
        this.rulesPanel.loadRules(this.getInstaller());
        this.failedMessageField.setText(this.getInstaller().getRulesFailedMessage());
    }

    /**
     * Reloads the controls each time a new object is assigned, so they never keep the previous
     * object's rules or message.
     */
    public void setObject(Object object) {
        this.object = object;
        this.setup();
    }

    public void textChanged(TextChangeEvent event) {
        Component source = (Component)event.getSource();
        // Only the message area is registered with this listener, and the source check keeps any
        // other source from being stored. setup reads the message from getInstaller, while the
        // edit is written to getTarget.
        if(source == this.failedMessageField) {
            this.setPropertyValue(this.getTarget(), "rulesFailedMessage", null, this.failedMessageField.getText());
        }
    }

    public RulesPanel getRulesPanel() {
        return this.rulesPanel;
    }
}
