/*
 * Provides the designer dashboard for editing a scrolling-message install panel action: it shows
 * the panel's title, step prompt, message text, text format, a link option and a preview button.
 * The constructor creates the widgets, places them in rows on the dashboard panel and then
 * registers this object as their listener. Each time an action is selected, setup() copies that
 * action's values into the widgets. User edits travel back the other way through actionPerformed()
 * and fieldChanged(), which write each value to the action with doSetProperty(). The preview
 * button opens a preview window of the panel built from the customized action.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.DisplayScrollingMessage;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.installpanels.DisplayScrollingMessagePanel;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ButtonGroup;

import unnamed.PanelPreview;
import unnamed.DesignerColors;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.FieldChangeListener;
import unnamed.DesignerTextField;
import unnamed.DashboardLayout;
import unnamed.DesignerTextArea;
import unnamed.FieldChangeEvent;

public class ADisplayScrollingMessage extends InstallPanelActionDashboard implements FieldChangeListener, ActionListener
{
    /**
     * The action being edited; setup() assigns it from getCurrentAction(), and every listener
     * method writes to it.
     */
    private DisplayScrollingMessage scrollingMessage;

    /** The labels on the dash */
    private DesignerLabel messageSummaryLabel,
    titleLabel,
    promptLabel;



    private DesignerTextArea messageTextArea;

    private DesignerTextField titleField;
    private DesignerTextField stepPromptField;
    private DesignerLabel messageTextFormatLabel;
    private DesignerRadioButton plainTextButton;
    private DesignerRadioButton htmlButton;
    private ButtonGroup formatGroup;
    private DesignerCheckBox openLinksCheckBox;
    private DesignerButton previewButton;

    /**
     * The constructor does the work of creating and initializing the fields and
     * the panels on the dashboard.  It also registers this as the listener to
     * each of the textfields so we can get notified when the field changes.
     */
    public ADisplayScrollingMessage()
    {
	// The order matters: the widgets must exist before addTabs() places them, and both must run
	// before updateTabState() adds listeners to them.
	super(DisplayScrollingMessage.DISPLAY_NAME);
	setFont(DesignerFonts.defaultFont);
	createPanels();
	addTabs();
	updateTabState();
      DashboardLayout.finishLayout(panel);
    }

    //-------------------------------------------------------------------
    //
    //  The three methods implemented to turn on notification between the panels
    //  and this dash.
    //
    //-----------------------------------------------------------------
    private PropertyChangeSupport propertyChangeSupport = null;

    /**
     * Picks the "installation" or "uninstallation" resource string and puts it in place of the
     * #INSTALL_TYPE# token in the prompt text, so one resource serves both cases.
     */
    private String buildMessageText(boolean isUninstaller) {
        String
            installType = IAResourceBundle.getValue("Designer.Customizer.installation");

        if (isUninstaller) {
            installType = IAResourceBundle.getValue("Designer.Customizer.uninstallation");
        }

        IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Customizer.ADisplayScrollingMessage.enterMessageToDisplay"));
        statement.replaceToken("#INSTALL_TYPE#", installType);

        return statement.toString();
    }

    private void createPanels()
    {
        titleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        promptLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
        messageTextFormatLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ADisplayScrollingMessage.messageTextFormatIs"));
        // Starts with the installation wording; setup() switches it to the uninstallation wording
        // when the action is found among the uninstall actions.
        messageSummaryLabel = new DesignerLabel(buildMessageText(false));
        titleField = new DesignerTextField(35);
        stepPromptField = new DesignerTextField(35);
        messageTextArea = new DesignerTextArea("", 2, 40);
        plainTextButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.plainText"));
        htmlButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.html"));
        // The group makes the plain-text and HTML buttons mutually exclusive, so selecting one
        // clears the other.
        formatGroup = new ButtonGroup();
        formatGroup.add(plainTextButton);
        formatGroup.add(htmlButton);
        openLinksCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ADisplayScrollingMessage.openExternalLinksInBrowser"));
        previewButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.preview"));
    }

    /**
     * This method creates the sub panels and adds the different elements created
     * by createPanels into the dashboard panel.
     */
    private void addTabs() {
        GridBagPanel radioButtonPanel = new GridBagPanel();
        radioButtonPanel.addComponent(messageTextFormatLabel, 0, 0, 1, 1, 0, new Insets(0,0,0,0), 17, 0, 0);
        radioButtonPanel.addComponent(plainTextButton, 1, 0, 1, 1, 0, new Insets(0,3,0,0), 17, 0, 0);
        radioButtonPanel.addComponent(htmlButton, 2, 0, 0, 1, 2, new Insets(0,3,0,0), 17, 1, 0);
        GridBagPanel messageTextPanel = new GridBagPanel();
        messageTextPanel.addComponent(messageTextArea, 0, 0, 1, 0, 1, new Insets(0,0,0,0), 18, 1, 1);
        messageTextPanel.addComponent(previewButton, 1, 0, 0, 0, 0, new Insets(0,10,0,0), 14, 0, 1);


      // i is the grid row index; each label and field pair shares a row, and i is raised before
      // the next row is placed.
      int i = 0;

      panel.addComponent(titleLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
      panel.addComponent(titleField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
      i++;
      panel.addComponent(promptLabel, 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0, 0);
      panel.addComponent(stepPromptField, 1, i, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1, 0);

      i++;
      panel.addComponent(radioButtonPanel, 0, i, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1, 0);
      i++;
      panel.addComponent(openLinksCheckBox, 0, i, 0, 1, 2, new Insets(-2, 10, 0, 10), 17, 1, 0);
      i++;
      panel.addComponent(messageSummaryLabel, 0, i, 0, 1, 2, new Insets(1, 10, 0, 10), 17, 1, 0);
      i++;

      // The message area and the preview button share this last row, inside their own sub-panel.
      panel.addComponent(messageTextPanel, 0, i, 0, 0, 1, new Insets(-1, 10, 10, 10), 10, 1, 1);
    }

    /**
     * Only wires listeners: the three text widgets report through fieldChanged(), and the buttons
     * and check box report through actionPerformed().
     */
    private void updateTabState(){
        titleField.addFieldChangeListener(this);
        stepPromptField.addFieldChangeListener(this);
        messageTextArea.addFieldChangeListener(this);
        plainTextButton.addActionListener(this);
        htmlButton.addActionListener(this);
        openLinksCheckBox.addActionListener(this);
        previewButton.addActionListener(this);
     }

    /**
     * This method gets called whenever an action is selected. It sets up all
     * the instance variables for the dash and sets them up according to the
     * selected action.
     */

    public void setup() {
        super.setup();

        scrollingMessage = (DisplayScrollingMessage)getCurrentAction();
        // An action that appears in the installer's uninstall action list gets the uninstallation
        // wording in the summary label.
        if (getCurrentInstaller().getAllUninstallActions().contains(scrollingMessage)){
            messageSummaryLabel.setText(buildMessageText(true));
        }


        String
            title = scrollingMessage.getTitle();

        // A null, empty or whitespace-only title shows the default title in the hint color as a
        // placeholder; fieldChanged() turns the text back to the normal color once the user edits
        // it.
        if (title!=null && !title.trim().equals(""))
        {
            titleField.setText(title);
            titleField.setForeground(DesignerColors.getTextColor());
        }
        else
        {
            titleField.setText(InstallPanelAction.DEFAULT_TITLE);
            titleField.setForeground(DesignerColors.getHintColor());
        }


        // Uses the same placeholder rule as the title: when no message is set, a "no message text"
        // hint is shown in the hint color.
        String messageText = scrollingMessage.getMessageText();

        if (messageText!=null && !messageText.trim().equals(""))
        {
            messageTextArea.setText(messageText);
            messageTextArea.setForeground(DesignerColors.getTextColor());
        }
        else
        {
            messageTextArea.setText(IAResourceBundle.getValue("Designer.Customizer.noMessageTextSpecified"));
            messageTextArea.setForeground(DesignerColors.getHintColor());
        }

        plainTextButton.setSelected(!scrollingMessage.getIsHtml());
        htmlButton.setSelected(scrollingMessage.getIsHtml());
        openLinksCheckBox.setSelected(scrollingMessage.getOpenExternalLinks());
        // The external-links option only applies to HTML, so the check box is enabled only when
        // the action's isHtml is true.
        openLinksCheckBox.setEnabled(scrollingMessage.getIsHtml());

        // The step prompt is copied as-is, with no placeholder handling.
        stepPromptField.setText(scrollingMessage.getStepPrompt());
    }


    //----------------------------------------------------------------------------
    //
    //  Interface methods
    //
    //----------------------------------------------------------------------------
    public void actionPerformed(ActionEvent ae)
    {
         Component
                source = (Component)ae.getSource();


        // Either radio button stores isHtml from the HTML button's state, then re-runs setup() so
        // dependent widgets follow. For example, choosing HTML enables the links check box.
        if (source==plainTextButton ||
            source==htmlButton){
            doSetProperty(scrollingMessage, "isHtml", null, new Boolean(htmlButton.isSelected()));
            setup();
        }
        else
        if (source==openLinksCheckBox){
            doSetProperty(scrollingMessage, "openExternalLinks", null, new Boolean(openLinksCheckBox.isSelected()));
        }
        else if (source==previewButton){
            showPreview();
        }

    }

    /**
     * Each edited text widget writes its text to the matching property on the action.
     */
    public void fieldChanged(FieldChangeEvent ze)
    {
        Component source = (Component)ze.getSource();

        if (source==messageTextArea)
        {
            doSetProperty(scrollingMessage, "messageText", null, messageTextArea.getText());
            messageTextArea.setForeground(DesignerColors.getTextColor());
        }
        else if (source==titleField)
        {
            // A title change also calls refreshTree(), after the property is stored, so other
            // views pick up the new title.
            doSetProperty(scrollingMessage, "Title", null, titleField.getText());
            titleField.setForeground(DesignerColors.getTextColor());
            refreshTree();
        }
        else if (source==stepPromptField)
        {
            doSetProperty(scrollingMessage, "stepPrompt", null, stepPromptField.getText());
        }
    }

    /**
     * Builds a panel proxy and the preview text from customizedObject rather than from
     * scrollingMessage, then passes them to PanelPreview. PanelPreview also receives the
     * installer's frame configurator, its ordered install labels and the action's label index.
     */
    private void showPreview() {

            ZGInstallPanelProxy
                panelProxy = new DisplayScrollingMessagePanel((DisplayScrollingMessage)customizedObject);

            String
                previewString =AAMgr.getPreviewText((DisplayScrollingMessage) customizedObject);

            // The window title is a fixed English string here; it is not taken from the resource
            // bundle like the other texts.
            PanelPreview.display(
                this,
                "Scrolling Message Text Panel Preview",
                getCurrentInstaller().getInstallFrameConfigurator(),
                panelProxy.getPanel(),
                previewString,
                getCurrentInstaller().getOrderedInstallLabels(),
                ((DisplayScrollingMessage)customizedObject).getLabelIndex());

    }

    //---------------------------------------------------------------
    //
    //  PropertyChangeSupport stuff
    //
    //---------------------------------------------------------------
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Registration only happens when propertyChangeSupport exists; otherwise the call does
        // nothing.
        if (propertyChangeSupport!=null)
        {
            propertyChangeSupport.addPropertyChangeListener(listener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if (propertyChangeSupport!=null)
        {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    public void propertyChange( PropertyChangeEvent evt )
    {
    }
}
