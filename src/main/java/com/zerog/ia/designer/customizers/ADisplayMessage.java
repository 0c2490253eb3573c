/*
 * Edits a message-display install panel action in the designer. It builds a title field, a message
 * area and two groups of toggle buttons for text justification and vertical alignment. The
 * constructor fixes the order: create, place, wire listeners, then finish layout, so every control
 * exists before it is placed or observed. setup loads the controls from the action, and every edit
 * is written back through setActionProperty. Justification uses codes 0 to 2 (left, center, right)
 * and alignment uses codes 3 to 5 (top, middle, bottom), so setup and actionPerformed must agree
 * on these numbers.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.DisplayMessage;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ButtonGroup;

import unnamed.ComponentUtil;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.GridBagPanel;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextInputArea;
import unnamed.TextInputField;
import unnamed.TextLabel;
import unnamed.ToggleButton;

public class ADisplayMessage extends InstallPanelActionDashboard implements ActionListener, TextChangeListener {


    private TextLabel descriptionLabel, titleLabel;
    public TextInputArea messageArea;
    private TextInputField stepTitleField;
    
    private TextLabel justificationLabel;
    private TextLabel alignmentLabel;

    /**
     * Each set of three toggles shares a ButtonGroup, so at most one justification button and one
     * alignment button are selected at a time.
     */
    private ToggleButton rightButton, leftButton, centerButton, topButton, middleButton, bottomButton;
    private ButtonGroup justificationGroup, alignmentGroup;

    private PropertyChangeSupport propertyChangeSupport = null;

    /**
     * setup caches this action. actionPerformed also fills it on demand if a button event arrives
     * first.
     */
    public DisplayMessage displayMessage;

    public ADisplayMessage(String s) {
        this(s, true);
    }

    public ADisplayMessage(String name, boolean builtIn) {
        super(name);
        setFont(DesignerFonts.defaultFont);
        initComponents();
        layoutComponents();
        addListeners();
        ComponentUtil.finishLayout(panel);
    }

    public ADisplayMessage() {
        this(DisplayMessage.DISPLAY_NAME);
    }
    
    /**
     * Picks the installation or uninstallation wording from the resource bundle and substitutes it
     * for the #INSTALL_TYPE# token in the display-message template. setup passes true only when
     * the action is among the installer's uninstall actions.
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
        // The label starts with the installation wording, and setup swaps in the uninstallation
        // wording when needed.
        descriptionLabel = new TextLabel(buildInstallTypeMessage(false), 2);
        stepTitleField = new TextInputField(35);

        messageArea = new TextInputArea("", 2, 40);

        justificationLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.textJustifaction"));
        justificationGroup = new ButtonGroup();
        rightButton = new ToggleButton(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.right"), false);
        leftButton = new ToggleButton(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.left"), false);
        // Center is preselected in both groups until setup applies the action's stored values.
        centerButton = new ToggleButton(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.center"), true);
        justificationGroup.add(rightButton);
        justificationGroup.add(leftButton);
        justificationGroup.add(centerButton);

        alignmentLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.textAlignment"));
        alignmentGroup = new ButtonGroup();
        topButton = new ToggleButton(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.top"), false);
        middleButton = new ToggleButton(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.center"), true);
        bottomButton = new ToggleButton(IAResourceBundle.getValue("Designer.Customizer.ADisplayMessage.bottom"), false);
        alignmentGroup.add(topButton);
        alignmentGroup.add(middleButton);
        alignmentGroup.add(bottomButton);
    }

    /**
     * Places the controls on successive rows of the inherited panel: title on row 0, justification
     * on 1, alignment on 2, description on 3 and message area on 4. After the final increment it
     * returns 5, one past the message area's starting row. The two small panels line their buttons
     * up left to right in columns 0 to 2.
     */
    public int layoutComponents() {
        GridBagPanel justificationPanel = new GridBagPanel();
        justificationPanel.addComponent(leftButton, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        justificationPanel.addComponent(centerButton, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        justificationPanel.addComponent(rightButton, 2, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

        GridBagPanel alignmentPanel = new GridBagPanel();
        alignmentPanel.addComponent(topButton, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        alignmentPanel.addComponent(middleButton, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        alignmentPanel.addComponent(bottomButton, 2, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

        int y = 0;
        panel.addComponent((Component)titleLabel, 0, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent((Component)stepTitleField, 1, y, 0, 1, 2, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        y++;
        panel.addComponent((Component)justificationLabel, 0, y, 2, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent((Component)justificationPanel, 2, y, 0, 1, 0, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        y++;
        panel.addComponent((Component)alignmentLabel, 0, y, 2, 1, 0, new Insets(5, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent((Component)alignmentPanel, 2, y, 0, 1, 0, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        y++;
        panel.addComponent((Component)descriptionLabel, 0, y, 0, 1, 2, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        y++;
        panel.addComponent((Component)messageArea, 0, y, 0, 2, 1, new Insets(1, 10, 10, 10), GridBagConstraints.WEST, 1.0, 1.0);
        y++;

        return y;
    }

    public void addListeners() {
        // add listeners
        stepTitleField.addTextChangeListener(this);
        messageArea.addTextChangeListener(this);
        topButton.addActionListener(this);
        middleButton.addActionListener(this);
        bottomButton.addActionListener(this); 
        rightButton.addActionListener(this);
        leftButton.addActionListener(this);
        centerButton.addActionListener(this);
    }

    /**
     * Runs the parent setup first, then caches the action and copies its values into the controls.
     */
    public void setup() {
        super.setup();
        displayMessage = (DisplayMessage)getAction();
        // Membership in the installer's uninstall actions decides whether the description uses the
        // uninstallation wording.
        if(getInstaller().getAllUninstallActions().contains(displayMessage)) {
            descriptionLabel.setText(buildInstallTypeMessage(true));
        }
        String stepTitle = displayMessage.getStepTitle();
        // A null title or one made only of spaces counts as blank. In that case the default step
        // title is shown in the placeholder color instead of being left empty.
        if ((stepTitle != null) && !stepTitle.trim().equals("")) {
            stepTitleField.setText(stepTitle);
            stepTitleField.setForeground(DesignerColors.getTextColor());
        } else {
            stepTitleField.setText(InstallPanelAction.DEFAULT_STEP_TITLE);
            stepTitleField.setForeground(DesignerColors.getPlaceholderColor());
        }

        String message = displayMessage.getMessage();
        // A blank message likewise shows the resource bundle's no-message text in the placeholder
        // color.
        if ((message != null) && !message.trim().equals("")) {
            messageArea.setText(message);
            messageArea.setForeground(DesignerColors.getTextColor());
        } else {
            messageArea.setText(IAResourceBundle.getValue("Designer.Customizer.noMessageTextSpecified"));
            messageArea.setForeground(DesignerColors.getPlaceholderColor());
        }

        if (justificationGroup != null) {
            // Stored codes map to buttons as 0 left, 1 center and 2 right. Any other value leaves
            // the current selection unchanged and prints an error to standard error.
            switch (displayMessage.getJustification()) {
                case 0:
                    leftButton.setSelected(true);
                    break;
                case 1:
                    centerButton.setSelected(true);
                    break;
                case 2:
                    rightButton.setSelected(true);
                    break;
                default:
                    System.err.println("ADisplayMessage (ERROR): unrecognized justification directive");
                    break;
            }
        }
        if (alignmentGroup != null) {
            // Alignment codes run 3 top, 4 middle and 5 bottom, separate from the justification
            // codes. For example, a stored 4 selects the middle button.
            switch (displayMessage.getAlignment()) {
                case 3:
                    topButton.setSelected(true);
                    break;
                case 4:
                    middleButton.setSelected(true);
                    break;
                case 5:
                    bottomButton.setSelected(true);
                    break;
                default:
                    System.err.println("ADisplayMessage (ERROR): unrecognized alignment directive");
                    break;
            }
        }
    }

    /**
     * Writes the edited text straight to the action and switches the control to the normal text
     * color, so placeholder styling ends with the first edit. The message branch looks the action
     * up again, while the title branch uses the action cached by setup. Only a title change
     * refreshes the tree.
     */
    public void onTextEvent(TextChangeEvent e) {
        Component source = (Component)e.getSource();
        if (source == messageArea) {
            setActionProperty((DisplayMessage)getAction(), "message", null, messageArea.getText());
            messageArea.setForeground(DesignerColors.getTextColor());
        } else if (source == stepTitleField) {
            setActionProperty(displayMessage, "stepTitle", null, stepTitleField.getText());
            stepTitleField.setForeground(DesignerColors.getTextColor());
            refreshTree();
        }
    }

    public void actionPerformed(ActionEvent ae) {
        Component source = (Component)ae.getSource();
        // A button event can arrive before setup has cached the action, so the action is fetched
        // here when needed.
        if (displayMessage == null) {
        	displayMessage = (DisplayMessage)getAction();
        }

        // These codes must match the ones decoded in setup. Otherwise reloading the action would
        // select a different button from the one clicked.
        if (source == leftButton) {
            setActionProperty(displayMessage, "justification", null, new Integer(0));
        } else if (source == centerButton) {
            setActionProperty(displayMessage, "justification", null, new Integer(1));
        } else if (source == rightButton) {
            setActionProperty(displayMessage, "justification", null, new Integer(2));
        } else if (source == topButton) {
            setActionProperty(displayMessage, "alignment", null, new Integer(3));
        } else if (source == middleButton) {
            setActionProperty(displayMessage, "alignment", null, new Integer(4));
        } else if (source == bottomButton) {
            setActionProperty(displayMessage, "alignment", null, new Integer(5));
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
