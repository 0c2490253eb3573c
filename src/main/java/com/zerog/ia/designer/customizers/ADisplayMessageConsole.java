/*
 * Edits a console message action in the designer with a title field and a message area. The
 * constructor creates, places and wires the controls. setup then loads the action's title and
 * message, and text edits are written back through setActionProperty. Blank values are displayed
 * as placeholder text in the placeholder color. The description wording switches to uninstallation
 * when the action belongs to the installer's uninstall actions.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.DisplayMessageConsole;
import com.zerog.ia.installer.actions.InstallConsoleAction;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ComponentUtil;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextInputArea;
import unnamed.TextInputField;
import unnamed.TextLabel;

public class ADisplayMessageConsole extends ActionDashboard implements TextChangeListener {


    public TextLabel descriptionLabel, titleLabel;
    public TextInputArea messageArea;
    public TextInputField titleField;

    private PropertyChangeSupport propertyChangeSupport = null;

    /**
     * This field is assigned in setup and read by onTextEvent, so setup must run before any edit
     * is written back to the action.
     */
    private DisplayMessageConsole consoleAction;

    public ADisplayMessageConsole(String s) {
        super(s);
        setFont(DesignerFonts.defaultFont);
        initComponents();
        layoutComponents();
        addListeners();
        ComponentUtil.finishLayout(panel);
    }

    public ADisplayMessageConsole() {
        this(DisplayMessageConsole.DISPLAY_NAME);
    }
    
    /**
     * Uses the same display-message template key and #INSTALL_TYPE# substitution as
     * ADisplayMessage, choosing the uninstallation wording when the flag is true.
     */
    private String buildInstallTypeMessage(boolean uninstall) {
        String installTypeName = IAResourceBundle.getValue("Designer.Customizer.installation");
        if(uninstall) {
            installTypeName = IAResourceBundle.getValue("Designer.Customizer.uninstallation");
        }
        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.displayMessage"));
        statement.replaceToken("#INSTALL_TYPE#", installTypeName);
        return statement.toString();
    }

    public void initComponents() {
        titleLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        descriptionLabel = new TextLabel(buildInstallTypeMessage(false), 2);
        titleField = new TextInputField(35);
        messageArea = new TextInputArea("", 2, 40);
    }

    /**
     * Places the title on row 0, the description on row 1 and the message area on row 2. It
     * returns 2, the row of the message area itself.
     */
    public int layoutComponents() {
        int y = 0;
        panel.addComponent((Component)titleLabel, 0, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent((Component)titleField, 1, y, 0, 1, 2, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        y++;
        panel.addComponent((Component)descriptionLabel, 0, y, 0, 1, 2, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        y++;
        panel.addComponent((Component)messageArea, 0, y, 0, 1, 1, new Insets(1, 10, 10, 10), GridBagConstraints.WEST, 1.0, 1.0);

        return y;
    }

    public void addListeners() {
        titleField.addTextChangeListener(this);
        messageArea.addTextChangeListener(this);
    }

    /**
     * Caches the action, then fills each control. A null or whitespace-only value, such as a title
     * of two spaces, shows the default title or the no-message text in the placeholder color.
     */
    public void setup() {
        consoleAction = (DisplayMessageConsole)getAction();

        // Only membership in the installer's uninstall actions switches the description to the
        // uninstallation wording.
        if(getInstaller().getAllUninstallActions().contains(consoleAction)) {
            descriptionLabel.setText(buildInstallTypeMessage(true));
        }

        String messageTitle = consoleAction.getTitle();
        if ((messageTitle != null) && !messageTitle.trim().equals("")) {
            titleField.setText(messageTitle);
            titleField.setForeground(DesignerColors.getTextColor());
        } else {
            titleField.setText(InstallConsoleAction.DEFAULT_TITLE);
            titleField.setForeground(DesignerColors.getPlaceholderColor());
        }

        String message = consoleAction.getMessage();
        if ((message != null) && !message.trim().equals("")) {
            messageArea.setText(message);
            messageArea.setForeground(DesignerColors.getTextColor());
        } else {
            messageArea.setText(IAResourceBundle.getValue("Designer.Customizer.noMessageTextSpecified"));
            messageArea.setForeground(DesignerColors.getPlaceholderColor());
        }
    }

    /**
     * Each edit is stored on the cached action and clears the placeholder color from its control.
     * Only a title change also calls refreshTree.
     */
    public void onTextEvent(TextChangeEvent e) {
        Component source = (Component)e.getSource();
        if (source == messageArea) {
            setActionProperty(consoleAction, "message", null, messageArea.getText());
            messageArea.setForeground(DesignerColors.getTextColor());
        } else if (source == titleField) {
            setActionProperty(consoleAction, "title", null, titleField.getText());
            titleField.setForeground(DesignerColors.getTextColor());
            refreshTree();
        }
    }

    /**
     * Registration is forwarded only when the support object exists; when it is null, the listener
     * is not added.
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        if (propertyChangeSupport != null) propertyChangeSupport.addPropertyChangeListener(pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        if (propertyChangeSupport != null) propertyChangeSupport.removePropertyChangeListener(pcl);
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }
}
