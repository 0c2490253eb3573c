/*
 * Builds the designer panel for an i5OSCommand action: three rows, each a caption beside an
 * editable field, for the command name, its parameters and additional text. The constructor
 * creates, lays out and wires the components in that order. setup() then binds an
 * i5OSCommandController to the current action and asks it to fill the fields through the
 * i5OSCommandView setters. Edits travel from field to controller as the field's whole text, and
 * model values travel from controller to the setters. The view's setParameter is not defined here,
 * so it is inherited from ActionDashboard.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSCommand;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeSupport;

import unnamed.DashboardFonts;
import unnamed.EditEvent;
import unnamed.EditListener;
import unnamed.EditableField;
import unnamed.FieldLabel;

/**
 * Purpose: Respond to changes in the workflow model
 */
public class i5OSCommandDashboard extends ActionDashboard implements i5OSCommandView {

    /**
     * Next free grid row; addRow places its pair at rowIndex and then advances it, so the three
     * rows land at 0, 1 and 2.
     */
    private int rowIndex = 0;

    // Model dependents
    private PropertyChangeSupport propertyChangeSupport = null;

    // Appearance
    private FieldLabel commandNameLabel;
    private FieldLabel commandParmsLabel;
    private FieldLabel additionalTextLabel;

    private EditableField commandNameField;
    private EditableField commandParmsField;
    private EditableField additionalTextField;

    // Controller to handle interactions
    private i5OSCommandController controller = null;

    /**
     * Constructor
     */
    public i5OSCommandDashboard() {
        super(i5OSCommand.ACTION_TYPE);
        setFont(DashboardFonts.DEFAULT);
        // Components must exist before layoutComponents adds them and addListeners attaches to
        // them; swapping these calls would hand null fields to the panel.
        createComponents();
        layoutComponents();
        addListeners();
    }

    private void createComponents() {
        commandNameLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSCommandView.commandName"));
        commandParmsLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSCommandView.commandParms"));
        additionalTextLabel = new FieldLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSCommandView.additionalText"));

        commandNameField = new EditableField();
        commandParmsField = new EditableField();
        commandNameField.setEditable(true);
        commandParmsField.setEditable(true);

        additionalTextField = new EditableField();
        additionalTextField.setEditable(true);
    }

    private void configureLayout() {
        // The cast assumes the inherited panel uses a GridBagLayout and throws ClassCastException
        // otherwise. The arrays below override the layout's minimum sizes and weights: only the
        // third row (.1) takes extra height, and both columns share extra width equally.
        GridBagLayout gridBagLayout = (GridBagLayout) super.panel.getLayout();

        //set layout proportions
        gridBagLayout.rowWeights = new double[] { 0, 0, .1 };

        //set row heights
        gridBagLayout.rowHeights = new int[] { 7, 7, 7 };

        //set column width proportions
        gridBagLayout.columnWeights = new double[] { .1, .1 };

        //set column widths
        gridBagLayout.columnWidths = new int[] { 7, 7 };
    }

    private void layoutComponents() {
        setFont(DashboardFonts.DEFAULT);
        configureLayout();

        // The order of these calls fixes the visual order, because each addRow uses rowIndex and
        // then bumps it.
        addRow(commandNameLabel, commandNameField);
        addRow(commandParmsLabel, commandParmsField);
        addRow(additionalTextLabel, additionalTextField);
    }

    /**
     * Puts the caption in column 0 and the field in column 1 of row rowIndex, then advances
     * rowIndex, so no two pairs share a row.
     */
    private void addRow(FieldLabel label, EditableField field) {
        super.panel.addComponent(
                label,
                0,
                rowIndex,
                1,
                1,
                0,
                new Insets(5, 10, 0, 10),
                GridBagConstraints.WEST,
                0,
                0);
        super.panel.addComponent(
                field,
                1,
                rowIndex,
                0,
                1,
                2,
                new Insets(5, 5, 0, 10),
                GridBagConstraints.EAST,
                1,
                0);
        rowIndex++;
    }

    private void addListeners() {
        // Every edit sends the field's complete current text to the controller; controller is null
        // until setup() runs, so edits must not arrive before then.
        commandNameField.addEditListener(new EditListener() {
            //Add listener to components that can bring on events
            public void edited(EditEvent event) {
                controller.setCommandName(commandNameField.getText());
            }
        });

        commandNameField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // Leaving the command name field clears the dashboard's selection through the
                // inherited selectObject.
                selectObject(null);
            }

            public void focusGained(FocusEvent e) {
                // Entering the field hands control to the controller's resetCommandName before any
                // typing.
                controller.resetCommandName();
            }
        });

        commandParmsField.addEditListener(new EditListener() {
            //Add listener to components that can bring on events
            public void edited(EditEvent event) {
                controller.setCommandParms(commandParmsField.getText());
            }
        });

        additionalTextField.addEditListener(new EditListener() {
            //Add listener to components that can bring on events
            public void edited(EditEvent event) {
                controller.setAdditionalText(additionalTextField.getText());
            }
        });

    }

    // From ActionDashboard
    public void setup() {
        // The controller is built from getAction(), so it is created in setup rather than in the
        // constructor; populateView then pushes the action's values into the fields through the
        // setters below.
        controller = new i5OSCommandController((i5OSCommand) getAction(), this);
        controller.populateView();
    }

    // From i5OSCommandView (Controller to View)
    public void setCommandName(String commandName) {
        commandNameField.setText(commandName);
    }

    public void setCommandParms(String commandParms) {
        commandParmsField.setText(commandParms);
    }

    public void setAdditionalText(String additionalText) {
        additionalTextField.setText(additionalText);
    }

    /**
     * Only the command name field's text colour can be changed from the controller.
     */
    public void setCommandNameForeground(Color foreground) {
        commandNameField.setForeground(foreground);
    }
}
