/*
 * Builds the designer panel for editing an i5OSQueryRAIR action and serves as the view half of a
 * view/controller pair. The constructor creates the widgets, lays them out in a grid and attaches
 * listeners. setup() then binds an i5OSQueryRAIRController to the current action and asks it to
 * refresh the panel. Every edit in a text field, check box or the comparison combo is forwarded at
 * once to that controller, and the i5OSQueryRAIRView methods let it write values, enabled states
 * and per-field errors back into the widgets. The static accessors at the end are how the
 * anonymous listeners reach the widgets of the enclosing dashboard.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSQueryRAIR;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.CheckBox;
import unnamed.ColorPalette;
import unnamed.ComboBox;
import unnamed.DashboardStyler;
import unnamed.FillerPanel;
import unnamed.Fonts;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextInputField;
import unnamed.TextLabel;

/**
 * Widgets are placed on the inherited super.panel. The class implements i5OSQueryRAIRView, and
 * setup() hands this object to the controller, which can then push values and errors back through
 * those methods.
 */
public class i5OSQueryRAIRDashboard extends ActionDashboard
    implements i5OSQueryRAIRView
{
    /*
     * Labels and messages used in this panel, loaded from the resource bundle
     */
    
    public static String noCommentMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.noCommentSpecified");
    
	/**
	 * Messages that the show*Error methods write into the matching field, replacing whatever text
	 * the field held.
	 */
	public static String noProductNameMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.noProductNameSpecified");
	public static String noComponentNameMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.noComponentNameSpecified");
	public static String noComponentVersionMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.noComponentVersionSpecified");
	public static String noFeatureNameMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.noFeatureNameSpecified");
	/**
	 * Shared by showCountError and showInstancesError, so both variable fields show the same text
	 * and only the field it appears in tells which one is missing.
	 */
	public static String noVariableMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.noVariableSpecified");

	/**
	 * Items of the version comparison combo, in array order: index 0 is lower than, 1 lower or
	 * equal, 2 equal, 3 higher or equal and 4 higher than. The combo listener passes this index to
	 * setCompareVersionMode, and setComparisonIndex expects the same numbering, so reordering the
	 * array changes which comparison each index selects.
	 */
	private static final String[] comparisonLabels = {
	    IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.lowerThan"),
	    IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.lowerOrEqualTo"),
	    IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.equalTo"),
	    IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.higherOrEqualTo"),
	    IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.higherThan")
	};

    private TextInputField commentField;

    private TextInputField productNameField;
    private TextInputField componentNameField;
    private TextInputField componentVersionField;
    private TextInputField featureNameField;
    /**
     * countField and instancesField hold variable names, forwarded through setCountVariable and
     * setInstancesVariable.
     */
    private TextInputField countField;
    private TextInputField instancesField;

	/**
	 * Clicking a box only reports its new state to the controller. The input beside a box is
	 * enabled or disabled only by the matching set*Checked method.
	 */
	private CheckBox compareProductCheckBox;
	private CheckBox compareComponentCheckBox;
	private CheckBox compareVersionCheckBox;
	private CheckBox compareFeatureCheckBox;

    private TextLabel commentLabel;
    private TextLabel componentLabel;
    private TextLabel variablesLabel;
    private TextLabel countVarLabel;
    private TextLabel instancesVarLabel;
    private ComboBox comparisonCombo;

	/**
	 * Null until setup() runs. Every listener attached in attachListeners dereferences it, so
	 * setup() has to be called before user edits reach the widgets.
	 */
	public i5OSQueryRAIRController controller;
    
    //======================================================
    // Methods
    //======================================================
    public i5OSQueryRAIRDashboard()
    {
        super(i5OSQueryRAIR.ACTION_TYPE);
        controller = null;
        setFont(Fonts.DEFAULT_FONT);
        // Order matters here. layoutComponents and attachListeners both use the widgets that
        // createComponents builds, and styling runs last, once every widget is on super.panel.
        createComponents();
        layoutComponents();
        attachListeners();
		DashboardStyler.applyStyle(super.panel);
    }

    /**
     * Create subcomponent objects
     */
    private void createComponents()
    {
        commentField = new TextInputField();

        productNameField = new TextInputField();
        componentNameField = new TextInputField();
        componentVersionField = new TextInputField();
        featureNameField = new TextInputField();
        countField = new TextInputField();
        instancesField = new TextInputField();

        compareProductCheckBox = new CheckBox(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.compareProductName"));
        compareComponentCheckBox = new CheckBox(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.compareComponentName"));
        compareVersionCheckBox = new CheckBox(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.compareComponentVersion"));
        compareFeatureCheckBox = new CheckBox(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.compareFeatureName"));
        
        commentLabel = new TextLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.comment"));
        componentLabel = new TextLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.component"));
        variablesLabel = new TextLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.variables"));
        countVarLabel = new TextLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.countVar"));
        instancesVarLabel = new TextLabel(IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSQueryRAIR.instancesVar"));
        // The combo is filled from comparisonLabels in order, so item i has index i; this is the
        // numbering the controller receives.
        comparisonCombo = new ComboBox();
        for (int i = 0; i < comparisonLabels.length; ++i) {
            comparisonCombo.addItem(comparisonLabels[i]);
        }
    }

    private void layoutComponents()
    {
        // y is the row index and is incremented after each row. A row inserted between two
        // increments therefore pushes every later row down by one. Column 0 holds headings, labels
        // and check boxes, and the inputs start at column 1 and span the rest of the row with all
        // the horizontal weight.
        int y = 0;
        // Comment label
        super.panel.addComponent(commentLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        super.panel.addComponent(commentField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        y++;
        // Component label
        super.panel.addComponent(componentLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        // The component heading has no input, so its row holds only the label.
        y++;
        // Comparer product name checkbox and product name field
        super.panel.addComponent(compareProductCheckBox, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        super.panel.addComponent(productNameField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        y++;
        // Comparer component name checkbox and component name field
        super.panel.addComponent(compareComponentCheckBox, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        super.panel.addComponent(componentNameField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        y++;
        // Comparer version checkbox and version comparison combo and version field
        super.panel.addComponent(compareVersionCheckBox, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        // The version row is the only one with three cells: the combo sits in column 1 at its
        // natural width, and the version field starts at column 2 and takes the remaining width.
        super.panel.addComponent(comparisonCombo, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(3, 5, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        super.panel.addComponent(componentVersionField, 2, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        y++;
        // Comparer feature checkbox and feature field
        super.panel.addComponent(compareFeatureCheckBox, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        super.panel.addComponent(featureNameField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        y++;
        // Variables label
        super.panel.addComponent(variablesLabel, 0, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 0.0D, 0.0D);
        // Like the component heading, the variables heading spans the whole row and has nothing
        // beside it.
        y++;
        // Count variable label and field
        super.panel.addComponent(countVarLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(3, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        super.panel.addComponent(countField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        y++;
        // Instances variable label and field
        super.panel.addComponent(instancesVarLabel, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(5, 30, 0, 0), GridBagConstraints.WEST, 0.0D, 0.0D);
        super.panel.addComponent(instancesField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1.0D, 0.0D);
        y++;

        // Filler that takes up the remaining space below the fields
        FillerPanel gbi = new FillerPanel();
        // The filler is the only component with vertical weight, so it takes up any extra height
        // and keeps the rows above packed at the top. It occupies row y, the first row after the
        // instances row.
        super.panel.addComponent(gbi, 0, y, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), GridBagConstraints.CENTER, 1.0D, 1.0D);
    }

    private void setFieldErrorText(TextInputField field, String msg)
    {
        // The user's text is overwritten by the message rather than kept beside it, so the field
        // itself carries the error.
        field.setText(msg);
        field.setForeground(ColorPalette.getErrorColor());
    }

    private void resetFieldColor(TextInputField field)
    {
        // Only the color is restored. An error message written by setFieldErrorText stays in the
        // field until new text is set through the matching setter or by the user.
        field.setForeground(ColorPalette.getTextColor());
    }

    private void attachListeners()
    {
        // Each text field reports its full current text on every change, check boxes report
        // isSelected() on each action, and the combo reports its selected index on each item
        // event. Nothing here validates a value or calls the error methods. Each listener reads
        // its widget through a static accessor with the enclosing instance, which yields the same
        // widget as the field.
        commentField.addTextChangeListener(new TextChangeListener() {
                public void textChanged(TextChangeEvent w1) {
                    controller.setComment(getCommentField(i5OSQueryRAIRDashboard.this).getText());
                }
            });

        productNameField.addTextChangeListener(new TextChangeListener() {
                public void textChanged(TextChangeEvent w1) {
                    controller.setProductName(getProductNameField(i5OSQueryRAIRDashboard.this).getText());
                }
            });

        componentNameField.addTextChangeListener(new TextChangeListener() {
                public void textChanged(TextChangeEvent w1) {
                    controller.setComponentName(getComponentNameField(i5OSQueryRAIRDashboard.this).getText());
                }
            });

        componentVersionField.addTextChangeListener(new TextChangeListener() {
                public void textChanged(TextChangeEvent w1) {
                    controller.setComponentVersion(getComponentVersionField(i5OSQueryRAIRDashboard.this).getText());
                }
            });

        featureNameField.addTextChangeListener(new TextChangeListener() {
                public void textChanged(TextChangeEvent w1) {
                    controller.setFeatureName(getFeatureNameField(i5OSQueryRAIRDashboard.this).getText());
                }
            });

        countField.addTextChangeListener(new TextChangeListener() {
                public void textChanged(TextChangeEvent w1) {
                    controller.setCountVariable(getCountField(i5OSQueryRAIRDashboard.this).getText());
                }
            });

        instancesField.addTextChangeListener(new TextChangeListener() {
                public void textChanged(TextChangeEvent w1) {
                    controller.setInstancesVariable(getInstancesField(i5OSQueryRAIRDashboard.this).getText());
                }
            });

        compareProductCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent we) {
                    // The box state is read when the event is handled and sent as-is, so the
                    // controller gets the state after the click.
                    controller.setCompareProductName(getCompareProductCheckBox(i5OSQueryRAIRDashboard.this).isSelected());
                }
            });
        
        compareComponentCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent we) {
                    controller.setCompareComponentName(getCompareComponentCheckBox(i5OSQueryRAIRDashboard.this).isSelected());
                }
            });
        
        compareVersionCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent we) {
                    controller.setCompareComponentVersion(getCompareVersionCheckBox(i5OSQueryRAIRDashboard.this).isSelected());
                }
            });

        compareFeatureCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent we) {
                    controller.setCompareFeatureName(getCompareFeatureCheckBox(i5OSQueryRAIRDashboard.this).isSelected());
                }
            });

        comparisonCombo.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent ie) {
					// getSelectedIndex() is sent rather than the event's item, so every item event
					// reports the current position in comparisonLabels.
					controller.setCompareVersionMode(getComparisonCombo(i5OSQueryRAIRDashboard.this).getSelectedIndex());
                }
            });
    }
    //======================================================
    // i5OSQueryRAIRView implementation
    //======================================================

    public void setup()
    {
        // The controller is built for whatever action getAction() returns now, and calling setup()
        // again replaces it with a new one. The field is assigned before refreshView, so any
        // listener that fires while the view is being filled finds a controller.
        controller = new i5OSQueryRAIRController((i5OSQueryRAIR) getAction(), this);
        controller.refreshView();
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setCommentText(java.lang.String)
     */
    public void setCommentText(String commentText)
    {
        commentField.setText(commentText);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setComponentChecked(boolean)
     */
    public void setComponentChecked(boolean checked)
    {
        // Keeps the box and its field in step: false both clears the box and disables
        // componentNameField.
        compareComponentCheckBox.setSelected(checked);
        componentNameField.setEnabled(checked);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setVersionChecked(boolean)
     */
    public void setVersionChecked(boolean checked)
    {
        // The version criterion has two inputs, so checking it enables both the comparison combo
        // and the version field, and unchecking disables both.
        compareVersionCheckBox.setSelected(checked);
        comparisonCombo.setEnabled(checked);
        componentVersionField.setEnabled(checked);
}

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setFeatureChecked(boolean)
     */
    public void setFeatureChecked(boolean checked)
    {
        compareFeatureCheckBox.setSelected(checked);
        featureNameField.setEnabled(checked);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setProductChecked(boolean)
     */
    public void setProductChecked(boolean checked)
    {
        // The product criterion follows the same rule as the others: the box state and the enabled
        // state of productNameField are set together.
        compareProductCheckBox.setSelected(checked);
        productNameField.setEnabled(checked);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setComparisonIndex(int)
     */
    public void setComparisonIndex(int index)
    {
    	// index is a position in comparisonLabels, from 0 for lower than up to 4 for higher than.
    	comparisonCombo.setSelectedIndex(index);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setComponentName(java.lang.String)
     */
    public void setComponentName(String componentNameText)
    {
        // Only the text is set. Whether the field can be edited is decided separately by
        // setComponentChecked.
        componentNameField.setText(componentNameText);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setComponentVersion(java.lang.String)
     */
    public void setComponentVersion(String componentVersionText)
    {
        componentVersionField.setText(componentVersionText);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setCountText(java.lang.String)
     */
    public void setCountText(String countText)
    {
        countField.setText(countText);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setFeatureName(java.lang.String)
     */
    public void setFeatureName(String featureNameText)
    {
        featureNameField.setText(featureNameText);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setInstancesText(java.lang.String)
     */
    public void setInstancesText(String instancesText)
    {
        instancesField.setText(instancesText);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#setProductName(java.lang.String)
     */
    public void setProductName(String productNameText)
    {
        productNameField.setText(productNameText);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#showComponentNameError()
     */
    public void showComponentNameError()
    {
        // Pairs with clearComponentNameError. The show method replaces the text and colors it,
        // while the clear method restores only the color.
        setFieldErrorText(componentNameField, noComponentNameMessage);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#clearComponentNameError()
     */
    public void clearComponentNameError()
    {
        resetFieldColor(componentNameField);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#showComponentVersionError()
     */
    public void showComponentVersionError()
    {
        setFieldErrorText(componentVersionField, noComponentVersionMessage);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#clearComponentVersionError()
     */
    public void clearComponentVersionError()
    {
        resetFieldColor(componentVersionField);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#showCountError()
     */
    public void showCountError()
    {
        // The count and instances errors both use noVariableMessage.
        setFieldErrorText(countField, noVariableMessage);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#clearCountError()
     */
    public void clearCountError()
    {
        resetFieldColor(countField);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#showFeatureNameError()
     */
    public void showFeatureNameError()
    {
        setFieldErrorText(featureNameField, noFeatureNameMessage);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#clearFeatureNameError()
     */
    public void clearFeatureNameError()
    {
        resetFieldColor(featureNameField);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#showInstancesError()
     */
    public void showInstancesError()
    {
        setFieldErrorText(instancesField, noVariableMessage);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#clearInstancesError()
     */
    public void clearInstancesError()
    {
        resetFieldColor(instancesField);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#showProductNameError()
     */
    public void showProductNameError()
    {
		setFieldErrorText(productNameField, noProductNameMessage);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSQueryRAIRView#clearProductNameError()
     */
    public void clearProductNameError()
    {
		resetFieldColor(productNameField);
    }

    /**
     * Static accessors return the live widget of the given dashboard, not a copy of its value, so
     * a caller can read or change it directly.
     */
    public static TextInputField getCommentField(i5OSQueryRAIRDashboard i5osqueryraird) {
        return i5osqueryraird.commentField;
    }


    public static TextInputField getProductNameField(i5OSQueryRAIRDashboard i5osqueryraird) {
        return i5osqueryraird.productNameField;
    }

    public static TextInputField getComponentNameField(i5OSQueryRAIRDashboard i5osqueryraird) {
        return i5osqueryraird.componentNameField;
    }

    public static TextInputField getComponentVersionField(i5OSQueryRAIRDashboard i5osqueryraird) {
        return i5osqueryraird.componentVersionField;
    }

    public static TextInputField getFeatureNameField(i5OSQueryRAIRDashboard i5os) {
        return i5os.featureNameField;
    }

    public static TextInputField getCountField(i5OSQueryRAIRDashboard i5osqueryraird) {
        return i5osqueryraird.countField;
    }

    public static TextInputField getInstancesField(i5OSQueryRAIRDashboard i5osqueryraird) {
        return i5osqueryraird.instancesField;
    }

    public static CheckBox getCompareProductCheckBox(i5OSQueryRAIRDashboard i5osqueryraird) {
        return i5osqueryraird.compareProductCheckBox;
    }

    public static CheckBox getCompareComponentCheckBox(i5OSQueryRAIRDashboard i5os) {
        return i5os.compareComponentCheckBox;
    }

    public static CheckBox getCompareVersionCheckBox(i5OSQueryRAIRDashboard i5os) {
        return i5os.compareVersionCheckBox;
    }

    public static CheckBox getCompareFeatureCheckBox(i5OSQueryRAIRDashboard i5os) {
        return i5os.compareFeatureCheckBox;
    }

    public static ComboBox getComparisonCombo(i5OSQueryRAIRDashboard i5osqueryraird) {
        return i5osqueryraird.comparisonCombo;
    }
}
