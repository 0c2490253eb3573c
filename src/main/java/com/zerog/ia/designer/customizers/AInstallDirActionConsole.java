/*
 * Builds a designer editing panel for a console install-directory action, with fields for the step
 * title, additional text and prompt, each beside a label, plus two explanatory labels. The
 * constructor creates the components, then lays them out, then attaches listeners, so every field
 * exists before it is placed or listened to. setup() copies the target action's values into the
 * fields. After that, each field edit reaches handleEvent, which writes the matching property back
 * to the same action. Listener registration goes through propertyChangeSupport, which starts as
 * null.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallConsoleAction;
import com.zerog.ia.installer.actions.InstallDirActionConsole;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.ComponentSetup;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.EventTextArea;
import unnamed.EventTextField;
import unnamed.FieldEvent;
import unnamed.FieldEventListener;
import unnamed.FillerComponent;
import unnamed.TextLabel;

public class AInstallDirActionConsole extends ActionDashboard implements FieldEventListener {
    public TextLabel titleLabel;
    public TextLabel instructionsLabel;
    public TextLabel promptLabel;
    public TextLabel blankTextLabel;
    public TextLabel defaultFoldersLabel;
    public EventTextField stepTitleField;
    public EventTextField promptField;
    public EventTextArea additionalTextArea;
    /**
     * Nothing in this class assigns it, so the add and remove listener methods skip registration
     * while it stays null.
     */
    public PropertyChangeSupport propertyChangeSupport = null;
    /**
     * Assigned only in setup(), and handleEvent passes it to updateProperty, so setup() must run
     * before field edits are handled.
     */
    public InstallDirActionConsole installDirAction;
    public String titleText = IAResourceBundle.getValue("Designer.Customizer.title");
    public String promptText = IAResourceBundle.getValue("Designer.Customizer.prompt");
    public String instructionsText = IAResourceBundle.getValue("Designer.Customizer.instructions");

    /**
    * Constructs a new AInstallDirActionConsole with the specified title.
    * @param title the title
    */
    public AInstallDirActionConsole(String title) {
        super(title);

        // Set the Font
        setFont(DesignerFonts.defaultFont);
        // Create the Components
        createComponents();

        // Layout the panel with the Components
        layoutComponents();

        // Attach Listeners
        attachListeners();

        // Applied once, to the finished panel, after all components are added and listeners are
        // attached.
        ComponentSetup.configure(super.panel);
    }

    /**
    * Constructs a new AInstallDirActionConsole
    */
    public AInstallDirActionConsole() {
        this(InstallDirActionConsole.DEFAULT_TITLE);
    }

    /**
    * Creates all the GUI Components for this panel
    */
    private void createComponents() {
        titleLabel = new TextLabel(titleText);
        promptLabel = new TextLabel(promptText);
        instructionsLabel = new TextLabel(instructionsText);
        blankTextLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AInstallDirActionConsole.leaveBlankToNotShowText"));
        stepTitleField = new EventTextField();
        promptField = new EventTextField();
        // Starts empty with one row and twenty columns; the layout stretches it beyond that size.
        additionalTextArea = new EventTextArea("", 1, 20);
        defaultFoldersLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AInstallDirActionConsole.defaultInstallFoldersSetInPlatforms"));
    }

    private void layoutComponents() {
        int row = 0;
        // Labels sit in column 0 with no fill and zero weight. Fields go in column 1 with
        // horizontal weight 1.0, so only the fields absorb extra width.
        super.panel.addComponent(titleLabel, 0, row, 1, 1, 0,
            new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(stepTitleField, 1, row, 0, 1,
            GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        row++;

        // Layout instructions
        super.panel.addComponent(instructionsLabel, 0, row, 1, 1, 0,
            new Insets(3, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
        // Fills both directions with vertical weight 1.0. It is the only component with vertical
        // weight, so all extra panel height goes to this area.
        super.panel.addComponent(additionalTextArea, 1, row, 0, 1,
            GridBagConstraints.BOTH, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0, 1.0);
        row++;

        // Has no label in column 0. The negative top inset of -1 pulls it up against the text area
        // above it.
        super.panel.addComponent(blankTextLabel, 1, row, 0, 1,
            GridBagConstraints.HORIZONTAL, new Insets(-1, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
        row++;

        // Layout prompt
        super.panel.addComponent(promptLabel, 0, row, 1, 1, 0,
            new Insets(3, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        super.panel.addComponent(promptField, 1, row, 0, 1,
            GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        row++;

        // Starts at column 0 rather than column 1, so it spans under both the labels and the
        // fields.
        super.panel.addComponent(defaultFoldersLabel, 0, row, 0, 1, 0,
            new Insets(7, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        row++;

        // Placed on the last row to close off the grid below the other components.
        super.panel.addComponent(new FillerComponent(), 0, row, 0, 0, 1,
            new Insets(10, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
    }

    private void attachListeners() {
        stepTitleField.addFieldEventListener(this);
        additionalTextArea.addFieldEventListener(this);
        promptField.addFieldEventListener(this);
    }

    /**
    * Sets up the panel from the target action.
    */
    public void setup() {
        // Throws ClassCastException if the target is not an InstallDirActionConsole.
        installDirAction = (InstallDirActionConsole)getTarget();
        String title = installDirAction.getStepTitle();
        // A null, empty or whitespace-only title, such as "  ", puts the default step title in the
        // field and colours it as a placeholder. Otherwise the stored title is shown in the normal
        // text colour.
        if (title == null || title.trim().equals("")) {
            stepTitleField.setText(InstallConsoleAction.DEFAULT_STEP_TITLE);
            stepTitleField.setForeground(DesignerColors.placeholderColor());
        }
        else {
            stepTitleField.setText(title);
            stepTitleField.setForeground(DesignerColors.textColor());
        }
        promptField.setText(installDirAction.getPrompt());
        additionalTextArea.setText(installDirAction.getAdditionalText());
    }

    /**
    * Event handler function
    * 
    * @param event The event that has occurred.
    */
    public void handleEvent(FieldEvent event) {
        Component source = (Component)event.getSource();
        // Routes by object identity. Events from any component other than the three fields are
        // ignored.
        if(source == stepTitleField) {
            // Stores the field's full current text under the stepTitle property. Only title edits
            // are followed by refreshTree.
            updateProperty(installDirAction, "stepTitle", null,
                stepTitleField.getText());
            refreshTree();
        }
        else if(source == promptField) {
            updateProperty(installDirAction, "prompt", null,
                promptField.getText());
        }
        else if(source == additionalTextArea) {
            updateProperty(installDirAction, "additionalText", null,
                additionalTextArea.getText());
        }
    }

    /**
    * Adds a PropertyChangeListener for DashBoard property changes.
    */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // While propertyChangeSupport is null, the listener is silently dropped.
        if(propertyChangeSupport!=null) {
            propertyChangeSupport.addPropertyChangeListener(listener);
        }
    }

    /**
    * Removes a PropertyChangeListener for DashBoard property changes.
    */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if(propertyChangeSupport!=null) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    /**
    * Ignores property changes.
    */
    public void propertyChange(PropertyChangeEvent evt) {

    }
}
