/*
 * Edits a library action in a dashboard panel of five labelled rows: source library, destination
 * library, target release, and additional save and restore parameters. The constructor builds the
 * widgets, adds them row by row and attaches listeners. setup must run before any edit, because
 * every listener calls the controller that setup creates. Values flow both ways: the controller
 * pushes stored values into the fields through the public setters, and each text change or release
 * choice goes straight back to the controller.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSLibrary;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.DashboardFonts;
import unnamed.DashboardLabel;
import unnamed.DashboardTextField;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;

public class i5OSLibraryDashboard extends ActionDashboard implements i5OSLibraryView, i5OSTargetReleaseListener {
        /**
         * Label texts are read from the resource bundle once, when the class loads, and every
         * instance shares them.
         */
        private static String destinationLibraryName = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLibraryView.destinationLibraryName");
        private static String sourceLibraryName = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLibraryView.sourceLibraryName");
        private static String targetRelease = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLibraryView.targetRelease");
        private static String additionalSaveParameters = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLibraryView.additionalSaveParameters");
        private static String additionalRestoreParameters = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLibraryView.additionalRestoreParameters");

        private DashboardLabel sourceLibraryLabel;
        private DashboardLabel destinationLibraryLabel;
        private DashboardLabel targetReleaseLabel;
        private DashboardLabel additionalSaveLabel;
        private DashboardLabel additionalRestoreLabel;

        private DashboardTextField sourceLibraryField;
        private DashboardTextField destinationLibraryField;
        private DashboardTextField additionalSaveField;
        private DashboardTextField additionalRestoreField;

        private i5OSTargetReleaseUI targetReleaseUI;

        /**
         * Next free grid row. addRow places each label and component pair here and then advances
         * it, so the order of calls in layoutComponents is the top-to-bottom order on screen.
         */
        private int rowIndex;
        private i5OSLibraryController controller;


    public i5OSLibraryDashboard() {
        super(i5OSLibrary.ACTION_TYPE);

        // Components must exist before layoutComponents adds them to the panel and before
        // addListeners attaches to them.
        rowIndex = 0;
        createComponents();
        layoutComponents();

        // Listeners are attached last, and all of them dereference controller, which stays null
        // until setup is called.
        addListeners();
    }


    private void createComponents() {
        targetReleaseUI = new i5OSTargetReleaseUI();

        sourceLibraryField = new DashboardTextField();
        sourceLibraryLabel = new DashboardLabel(sourceLibraryName);
        sourceLibraryLabel.setLabelFor(sourceLibraryField);

        destinationLibraryLabel = new DashboardLabel(destinationLibraryName);
        destinationLibraryField = new DashboardTextField();
        destinationLibraryLabel.setLabelFor(destinationLibraryField);

        // Unlike the other labels, this one is not linked with setLabelFor, because its row holds
        // the composite i5OSTargetReleaseUI rather than a text field.
        targetReleaseLabel = new DashboardLabel(targetRelease);

        additionalSaveLabel = new DashboardLabel(additionalSaveParameters);
        additionalSaveField = new DashboardTextField();
        additionalSaveLabel.setLabelFor(additionalSaveField);

        additionalRestoreLabel = new DashboardLabel(additionalRestoreParameters);
        additionalRestoreField = new DashboardTextField();
        additionalRestoreLabel.setLabelFor(additionalRestoreField);
    }


    private void layoutComponents() {
        setFont(DashboardFonts.defaultFont);
        configureGridLayout();
        addRow(sourceLibraryLabel, sourceLibraryField);
        addRow(destinationLibraryLabel, destinationLibraryField);
        addRow(targetReleaseLabel, targetReleaseUI);
        addRow(additionalSaveLabel, additionalSaveField);
        addRow(additionalRestoreLabel, additionalRestoreField);
    }

    private void configureGridLayout() {
        GridBagLayout layout = (GridBagLayout) panel.getLayout();
        // There are six row weights for five filled rows. Rows 0 to 4 get weight 0, so the empty
        // row 5 takes all spare height and the filled rows stay packed at the top. rowHeights
        // gives each row a minimum of 7 pixels.
        layout.rowWeights = new double[] { 0, 0, 0, 0, 0, 0.1 }; 
        layout.rowHeights = new int[] { 7, 7, 7, 7, 7, 7 }; 
        layout.columnWeights = new double[] { 0.1, 0.1 }; 
        layout.columnWidths = new int[] { 7, 7 }; };

    // label anchored west in the first column, component filling the rest of the row
    private void addRow(DashboardLabel label, Container comp) {
        // Fill 0 is NONE and the x weight is 0, so the label keeps its preferred size in column 0
        // and column 1 gets the spare width.
        panel.addComponent(label, 0, rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0, 0.0D); 
        // Width 0 is GridBagConstraints.REMAINDER, fill 2 is HORIZONTAL and anchor 13 is EAST;
        // weight 1.0 gives this column all the extra width.
        panel.addComponent(comp, 1, rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D); 
        // Advancing here makes the next pair land one row lower; five calls use rows 0 to 4.
        rowIndex++;
    }


    public void setup() {
        // Binds a new controller to the currently selected library action and has it fill the
        // fields. A later call rebinds to whatever object is selected at that time.
        controller = new i5OSLibraryController((i5OSLibrary) getSelectedObject(), this);
        controller.refreshView();
    }

    public void setSourceLibrary(String value) {
        sourceLibraryField.setText(value);
    }

    public void setDestinationLibrary(String value) {
        destinationLibraryField.setText(value);
    }

    public void setAdditionalSaveParameters(String value) {
        additionalSaveField.setText(value);
    }

    public void setAdditionalRestoreParameters(String value) {
        additionalRestoreField.setText(value);
    }

    private void addListeners() {
        // Each text change sends the field's full current text to the controller at once, not only
        // when editing ends.
        sourceLibraryField.addTextChangeListener(new TextChangeListener() {
        
            public void textChanged(TextChangeEvent event) {
                controller.setSourceLibrary(sourceLibraryField.getText());
            }
        });

        sourceLibraryField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // Losing focus passes null to the inherited selectObject.
                selectObject(null);
            }

            public void focusGained(FocusEvent e) {
                // On focus gain the controller's resetSourceLibrary runs before the user types.
                // The controller can also recolor this field through setSourceLibraryForeground.
                controller.resetSourceLibrary();
            }
        });


        destinationLibraryField.addTextChangeListener(new TextChangeListener() {
        
            public void textChanged(TextChangeEvent event) {
                // The destination field writes through the controller's setTargetLibrary.
                controller.setTargetLibrary(destinationLibraryField.getText());
            }
        });

        additionalSaveField.addTextChangeListener(new TextChangeListener() {
        
            public void textChanged(TextChangeEvent event) {
                controller.setAdditionalSaveParameters(additionalSaveField.getText());
            }
        });

        additionalRestoreField.addTextChangeListener(new TextChangeListener() {
        
            public void textChanged(TextChangeEvent event) {
                controller.setAdditionalRestoreParameters(additionalRestoreField.getText());
            }
        });

        // Registers this dashboard for release events: a chosen release reaches onReleaseSelected
        // and a cleared one reaches onReleaseCleared.
        targetReleaseUI.setListener(this);
    }

    public void setSourceLibraryForeground(Color color) {
        sourceLibraryField.setForeground(color);
    }

    public void setTargetRelease(String release) {
        targetReleaseUI.setTargetRelease(release);
    }

    public void onReleaseSelected(String release) {
        // The chosen release goes to the controller unchanged.
        controller.setTargetRelease(release);
    }

    public void onReleaseCleared() {
        // Clearing the release writes nothing through the controller. It only passes null to
        // selectObject, the same as losing focus on the source field.
        selectObject(null);
    }


}
