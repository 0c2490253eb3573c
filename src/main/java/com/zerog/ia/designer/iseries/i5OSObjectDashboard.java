/*
 * Builds the designer panel for editing an i5OSObject action: seven labeled rows in a two-column
 * grid, six text fields and a target-release chooser. setup() creates an i5OSObjectController,
 * which fills the fields through the i5OSObjectView setters. Each text change sends the field's
 * whole text back to a matching controller update method, and release choices arrive through
 * i5OSTargetReleaseListener. Every listener uses the controller, so setup() has to run before the
 * user can edit. Label texts are read once from the resource bundle in the static initializer.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSObject;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.ZeroGLabel;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextChangeEvent;

/**
 * Implements i5OSObjectView so the controller can write into the fields, and
 * i5OSTargetReleaseListener so the chooser can report releases. updateField is declared by the
 * view interface but not here, so this concrete class must get it from the ActionDashboard side of
 * its hierarchy.
 */
public class i5OSObjectDashboard extends ActionDashboard implements
        i5OSObjectView, i5OSTargetReleaseListener {

    /**
     * These label texts are static and filled once by the static initializer, so every instance
     * shares them and they are set before any constructor reads them.
     */
    private static String sourceLibraryText;

    private static String destinationLibraryText;

    private static String targetReleaseText;

    private static String saveParamsText;

    private static String restoreParamsText;

    private static String sourceObjectText;

    private static String objectTypeText;

    private ZeroGLabel sourceLibraryLabel;

    private ZeroGLabel targetLibraryLabel;

    private ZeroGLabel targetReleaseLabel;

    private ZeroGLabel saveParamsLabel;

    private ZeroGLabel restoreParamsLabel;

    private ZeroGLabel sourceObjectLabel;

    private ZeroGLabel objectTypeLabel;

    private ZeroGTextField sourceLibraryField;

    private ZeroGTextField targetLibraryField;

    private ZeroGTextField saveParamsField;

    private ZeroGTextField restoreParamsField;

    private ZeroGTextField sourceObjectField;

    private ZeroGTextField objectTypeField;

    /**
     * Release chooser that reports to this dashboard after setListener in addListeners and shows
     * stored values through setTargetRelease.
     */
    private i5OSTargetReleaseUI targetRelease;

    /**
     * Next grid row used by addRow; it starts at 0 and is 7 once layoutComponents has added its
     * seven rows.
     */
    private int rowIndex = 0;

    /**
     * Null from construction until setup(); the anonymous listeners call it without a check, so an
     * edit event before setup throws NullPointerException.
     */
    private i5OSObjectController controller;

    /**
     * Creation must come first, because layout and listener registration both use the component
     * fields.
     */
    public i5OSObjectDashboard() {
        super(i5OSObject.DISPLAY_NAME);
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
    }

    private void createComponents() {
        this.sourceObjectLabel = new ZeroGLabel(sourceObjectText);
        this.sourceObjectField = new ZeroGTextField();
        this.sourceObjectLabel.setLabeledComponent(this.sourceObjectField);

        this.objectTypeLabel = new ZeroGLabel(objectTypeText);
        this.objectTypeField = new ZeroGTextField();
        this.objectTypeLabel.setLabeledComponent(this.objectTypeField);

        this.sourceLibraryField = new ZeroGTextField();
        this.sourceLibraryLabel = new ZeroGLabel(sourceLibraryText);
        this.sourceLibraryLabel.setLabeledComponent(this.sourceLibraryField);

        this.targetLibraryLabel = new ZeroGLabel(destinationLibraryText);
        this.targetLibraryField = new ZeroGTextField();
        this.targetLibraryLabel.setLabeledComponent(this.targetLibraryField);

        // Unlike the other labels, this one is not linked to its row's component with
        // setLabeledComponent.
        this.targetReleaseLabel = new ZeroGLabel(targetReleaseText);

        this.saveParamsLabel = new ZeroGLabel(saveParamsText);
        this.saveParamsField = new ZeroGTextField();
        this.saveParamsLabel.setLabeledComponent(this.saveParamsField);
        this.restoreParamsLabel = new ZeroGLabel(restoreParamsText);
        this.restoreParamsField = new ZeroGTextField();
        this.restoreParamsLabel.setLabeledComponent(this.restoreParamsField);
        targetRelease = new i5OSTargetReleaseUI();
    }

    /**
     * Rows appear in call order: source object 0, object type 1, source library 2, target library
     * 3, target release 4, save parameters 5, restore parameters 6.
     */
    private void layoutComponents() {
        setFont(ZeroGFonts.defaultFont);

        this.configureGrid();

        this.addRow(sourceObjectLabel, sourceObjectField);
        this.addRow(objectTypeLabel, objectTypeField);
        this.addRow(sourceLibraryLabel, sourceLibraryField);
        this.addRow(targetLibraryLabel, targetLibraryField);
        this.addRow(targetReleaseLabel, targetRelease);
        this.addRow(saveParamsLabel, saveParamsField);
        this.addRow(restoreParamsLabel, restoreParamsField);
    }

    private void configureGrid() {
        GridBagLayout layout = (GridBagLayout) super.panel.getLayout();

        // Eight weights cover seven used rows. Rows 0 to 6 get no spare height, and the extra row
        // 7 takes all spare vertical space at weight 0.1, which keeps the filled rows packed at
        // the top. The cast above throws ClassCastException if the inherited panel has another
        // layout.
        layout.rowWeights = new double[] { 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D,
                0.0D, 0.1D };

        layout.rowHeights = new int[] { 7, 7, 7, 7, 7, 7, 7, 7 };

        // Both columns share spare width equally, and each has a minimum width of 7 pixels.
        layout.columnWeights = new double[] { 0.1D, 0.1D };

        layout.columnWidths = new int[] { 7, 7 };
    }

    /**
     * Places the label and then its component on the same row index, and advances rowIndex so the
     * next pair fills the following row.
     */
    private void addRow(ZeroGLabel label, Container component) {
        this.panel.addWithConstraints(label, 0, this.rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 17,
                0.0D, 0.0D);

        this.panel.addWithConstraints(component, 1, this.rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10), 13,
                1.0D, 0.0D);

        ++this.rowIndex;
    }

    /**
     * The cast throws ClassCastException for any edited object that is not an i5OSObject. The
     * controller then pushes the object's current values into the fields.
     */
    public void setup() {
        this.controller = new i5OSObjectController((i5OSObject) getEditedObject(), this);
        this.controller.populateView();
    }

    /**
     * The controller calls these setters to show model values; each replaces the whole field text.
     */
    public void setSourceLibrary(String text) {
        this.sourceLibraryField.setText(text);
    }

    public void setSourceObjects(String text) {
        this.sourceObjectField.setText(text);
    }

    public void setObjectType(String text) {
        this.objectTypeField.setText(text);
    }

    public void setTargetLibrary(String text) {
        this.targetLibraryField.setText(text);
    }

    public void setAdditionalSaveParameters(String text) {
        this.saveParamsField.setText(text);
    }

    public void setAdditionalRestoreParameters(String text) {
        this.restoreParamsField.setText(text);
    }

    /**
     * Each text field reports every change by sending its full current text to the controller.
     */
    private void addListeners() {
        this.sourceLibraryField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSObjectDashboard.this.controller.updateSourceLibrary(i5OSObjectDashboard.this.sourceLibraryField.getText());
            }
        });

        // Gaining focus lets the controller clear the source library. Losing focus passes null to
        // selectObject, the same call onReleaseCleared makes.
        this.sourceLibraryField.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent event) {
                i5OSObjectDashboard.this.controller.clearSourceLibrary();
            }

            public void focusLost(FocusEvent event) {
                i5OSObjectDashboard.this.selectObject((Object) null);
            }
        });

        this.targetLibraryField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSObjectDashboard.this.controller.updateTargetLibrary(i5OSObjectDashboard.this.targetLibraryField.getText());
            }
        });

        this.saveParamsField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSObjectDashboard.this.controller.updateAdditionalSaveParameters(i5OSObjectDashboard.this.saveParamsField.getText());
            }
        });

        this.restoreParamsField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSObjectDashboard.this.controller.updateAdditionalRestoreParameters(i5OSObjectDashboard.this.restoreParamsField.getText());
            }
        });

        this.sourceObjectField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSObjectDashboard.this.controller.updateSourceObject(i5OSObjectDashboard.this.sourceObjectField.getText());
            }
        });

        this.objectTypeField.addTextChangeListener(new ZeroGTextChangeListener() {

            public void textChanged(ZeroGTextChangeEvent event) {
                i5OSObjectDashboard.this.controller.updateObjectType(i5OSObjectDashboard.this.objectTypeField.getText());
            }
        });
        // Registers this dashboard so the chooser calls onReleaseSelected and onReleaseCleared.
        targetRelease.setListener(this);
    }

    /**
     * Lets the controller recolor the source library text; no other field has a color setter here.
     */
    public void setSourceLibraryColor(Color color) {
        this.sourceLibraryField.setForeground(color);
    }

    public void setTargetRelease(String releaseString) {
        targetRelease.setTargetRelease(releaseString);
    }

    /**
     * Forwards the chosen release string to the controller unchanged.
     */
    public void onReleaseSelected(String releaseString) {
        controller.updateTargetRelease(releaseString);
    }

    /**
     * A cleared release does not reach the controller; only selectObject is called with null.
     */
    public void onReleaseCleared() {
        selectObject(null);
    }
    
    static {
        // Runs once when the class loads, before any constructor, so createComponents sees these
        // texts.
        sourceLibraryText = IAResourceBundle
                .getValue("Designer.Dashboard.iseries.I5OSObjectView.sourceLibraryName");
        destinationLibraryText = IAResourceBundle
                .getValue("Designer.Dashboard.iseries.I5OSObjectView.destinationLibraryName");
        targetReleaseText = IAResourceBundle
                .getValue("Designer.Dashboard.iseries.I5OSObjectView.targetRelease");
        saveParamsText = IAResourceBundle
                .getValue("Designer.Dashboard.iseries.I5OSObjectView.additionalSaveParameters");
        restoreParamsText = IAResourceBundle
                .getValue("Designer.Dashboard.iseries.I5OSObjectView.additionalRestoreParameters");
        sourceObjectText = IAResourceBundle
                .getValue("Designer.Dashboard.iseries.I5OSObjectView.sourceObjectName");
        objectTypeText = IAResourceBundle
                .getValue("Designer.Dashboard.iseries.I5OSObjectView.objectType");
    }
}
