/*
 * Edits a CompareVariableNumerically rule through a panel with two operand text fields and a
 * choice of six numeric comparisons. The constructor builds the widgets, lays them out in the
 * inherited content panel, and only then attaches listeners. setup() copies the rule's operation
 * and operands into the widgets. The listeners write each edit straight back to the rule through
 * changeProperty. The operation is stored as a lowercase phrase and translated to and from a
 * choice index, so the list order in populateOperations is shared by both translations.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.CompareVariableNumerically;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.TextColors;
import unnamed.FillerComponent;
import unnamed.GridBagDefaults;
import unnamed.CaptionLabel;
import unnamed.GridBagPanel;
import unnamed.NoteLabel;
import unnamed.TextEditListener;
import unnamed.InputTextField;
import unnamed.PanelDecorator;
import unnamed.ChoiceBox;
import unnamed.TextEditEvent;

public class RCompareVariableNumerically extends RuleDashboard implements TextEditListener, ItemListener
{
    private ChoiceBox operationBox;
    private CaptionLabel operandOneLabel;
    private CaptionLabel operandTwoLabel;
    private CaptionLabel installOnlyIfLabel;
    private InputTextField operandOneField;
    private InputTextField operandTwoField;
    private NoteLabel noteLabel;
    /**
     * Starts as null and is not assigned in this class; the listener methods below act only when
     * it is non-null.
     */
    private PropertyChangeSupport changeSupport = null;
    /**
     * Cached customized object, filled by setup() or lazily by the first edit event, whichever
     * comes first.
     */
    private CompareVariableNumerically rule;
    /**
     * Placeholder shown in an operand field whose stored value is null or blank.
     */
    private static final String noOperandText = IAResourceBundle.getValue("Designer.Customizer.noOperandSpecified");

    public RCompareVariableNumerically(Color color)
    {
        super(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.compareIAvariablesNumerically"));
        // Listeners are attached after the widgets are filled and laid out, so adding items to the
        // choice box in createWidgets cannot reach this panel's handlers.
        this.createWidgets();
        this.layoutComponents();
        this.addListeners();
        // Decoration runs last, once every component is already in the content panel.
        PanelDecorator.decorate(super.contentPanel);
    }

    public RCompareVariableNumerically()
    {
        // Delegates with a null colour.
        this(null);
    }

    private void createWidgets()
    {
        this.operationBox = new ChoiceBox();
        // The order of the added items fixes the indices that setup() and itemStateChanged
        // translate, so reordering them means changing both methods.
        this.populateOperations();
        this.operandOneLabel = new CaptionLabel(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.operand1"));
        this.operandTwoLabel = new CaptionLabel(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.operand2"));
        this.operandOneField = new InputTextField();
        this.operandTwoField = new InputTextField();
        this.installOnlyIfLabel = new CaptionLabel(IAResourceBundle.getValue("Designer.Customizer.installOnlyIf"));
        this.noteLabel = new NoteLabel(IAResourceBundle.getValue("Designer.Customizer.noteOperandMayBeVariable"));
    }

    private void layoutComponents()
    {
        // Fill and anchor values follow java.awt.GridBagConstraints.
        int margin = 10;
        // Each addComponent call places one widget on a three-column grid: row 0 holds the
        // heading, row 1 the two operand captions, row 2 operand one, the operator and operand
        // two, row 3 the note and row 4 a filler.
        GridBagConstraints constraints = GridBagDefaults.constraints;
        int remainder = 0;
        GridBagPanel panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        Insets insets = new Insets(3, 10, 0, 10);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.installOnlyIfLabel, 0, 0, 1, 1, 0, insets, 17, 0.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(7, 10, 0, 0);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.operandOneLabel, 0, 1, 1, 1, 0, insets, 17, 0.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(7, 5, 0, 10);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.operandTwoLabel, 2, 1, 1, 1, 0, insets, 17, 0.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(1, 10, 0, 0);
        constraints = GridBagDefaults.constraints;
        // The operand fields use fill 2 (HORIZONTAL) and weight 1.0, so they share extra width
        // while the operator box in column 1 keeps its preferred size.
        panel.addComponent(this.operandOneField, 0, 2, 1, 1, 2, insets, 10, 1.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(1, 5, 0, 0);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.operationBox, 1, 2, 1, 1, 0, insets, 10, 0.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(1, 5, 0, 10);
        constraints = GridBagDefaults.constraints;
        panel.addComponent(this.operandTwoField, 2, 2, 1, 1, 2, insets, 10, 1.0, 0.0);
        panel = super.contentPanel;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(2, 10, 10, 10);
        constraints = GridBagDefaults.constraints;
        // A width of 0 equals GridBagConstraints.REMAINDER, so the note stretches across all three
        // columns.
        panel.addComponent(this.noteLabel, 0, 3, remainder, 1, 2, insets, 10, 1.0, 0.0);
        panel = super.contentPanel;
        FillerComponent filler = new FillerComponent();
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        constraints = GridBagDefaults.constraints;
        insets = new Insets(0, 0, 0, 0);
        constraints = GridBagDefaults.constraints;
        // The filler takes all vertical weight with fill 1 (BOTH) and anchor 18 (NORTHWEST), which
        // keeps the rows above it pressed to the top.
        panel.addComponent(filler, 0, 4, 0, 0, 1, insets, 18, 1.0, 1.0);
    }

    private void addListeners()
    {
        this.operationBox.addItemListener(this);
        this.operandOneField.addTextEditListener(this);
        this.operandTwoField.addTextEditListener(this);
    }

    private void populateOperations()
    {
        this.operationBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariableNumerically.equal"));
        this.operationBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariableNumerically.notEqual"));
        this.operationBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariableNumerically.lessThan"));
        this.operationBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariableNumerically.lessThanOrEquals"));
        this.operationBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariableNumerically.greaterThan"));
        this.operationBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariableNumerically.greaterThanOrEquals"));
    }

    public void setup()
    {
        // The customized object must be a CompareVariableNumerically, or the cast throws
        // ClassCastException.
        this.rule = (CompareVariableNumerically)getCustomizedObject();
        // Matching ignores case, so a stored "Less Than" selects index 2. getOperation() must
        // return a non-null value here.
        if (this.rule.getOperation().equalsIgnoreCase("equal to"))
        {
            this.operationBox.setSelectedIndex(0);
        }
        else if (this.rule.getOperation().equalsIgnoreCase("not equal to"))
        {
            this.operationBox.setSelectedIndex(1);
        }
        else if (this.rule.getOperation().equalsIgnoreCase("less than"))
        {
            this.operationBox.setSelectedIndex(2);
        }
        else if (this.rule.getOperation().equalsIgnoreCase("less than or equals"))
        {
            this.operationBox.setSelectedIndex(3);
        }
        else if (this.rule.getOperation().equalsIgnoreCase("greater than"))
        {
            this.operationBox.setSelectedIndex(4);
        }
        else if (this.rule.getOperation().equalsIgnoreCase("greater than or equals"))
        {
            this.operationBox.setSelectedIndex(5);
        }
        else
        {
            // Any unrecognised phrase falls back to index 5, the same index used for "greater than
            // or equals".
            this.operationBox.setSelectedIndex(5);
        }
        String operand = this.rule.getOperandOne();
        // Null, empty or whitespace-only operands such as "  " count as absent and show the
        // placeholder in the hint colour.
        if (operand == null || operand.trim().equals(""))
        {
            this.operandOneField.setText(noOperandText);
            this.operandOneField.setForeground(TextColors.hintColor());
        }
        else
        {
            this.operandOneField.setText(operand);
            this.operandOneField.setForeground(TextColors.normalColor());
        }
        operand = this.rule.getOperandTwo();
        // Same rule as operand one, with the test inverted.
        if (operand != null && !operand.trim().equals(""))
        {
            this.operandTwoField.setText(operand);
            this.operandTwoField.setForeground(TextColors.normalColor());
        }
        else
        {
            this.operandTwoField.setText(noOperandText);
            this.operandTwoField.setForeground(TextColors.hintColor());
        }
    }

    public void textEdited(TextEditEvent event)
    {
        Component source = (Component)event.getSource();
        // Edits can arrive before setup() has run, so the rule is fetched on demand.
        if (this.rule == null)
        {
            this.rule = (CompareVariableNumerically)getCustomizedObject();
        }
        if (source == this.operandOneField)
        {
            // The field text is written as-is, without trimming. The foreground then switches to
            // normal so typed text no longer looks like the placeholder.
            this.changeProperty(this.rule, "operandOne", (Object)null, this.operandOneField.getText());
            this.operandOneField.setForeground(TextColors.normalColor());
        }
        else if (source == this.operandTwoField)
        {
            this.changeProperty(this.rule, "operandTwo", (Object)null, this.operandTwoField.getText());
            this.operandTwoField.setForeground(TextColors.normalColor());
        }
    }

    public void itemStateChanged(ItemEvent event)
    {
        Component source = (Component)event.getSource();
        if (this.rule == null)
        {
            this.rule = (CompareVariableNumerically)getCustomizedObject();
        }
        if (source == this.operationBox)
        {
            String operation;
            // Translates back to the phrases setup() matches. For example, index 3 becomes "less
            // than or equals", and any index outside 0 to 5, such as -1, stores "greater than or
            // equals".
            switch (this.operationBox.getSelectedIndex())
            {
                case 0:
                    operation = "equal to";
                    break;
                case 1:
                    operation = "not equal to";
                    break;
                case 2:
                    operation = "less than";
                    break;
                case 3:
                    operation = "less than or equals";
                    break;
                case 4:
                    operation = "greater than";
                    break;
                case 5:
                    operation = "greater than or equals";
                    break;
                default:
                    operation = "greater than or equals";
                    break;
            }
            this.changeProperty(this.rule, "operation", (Object)null, operation);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Registration is forwarded only when changeSupport is non-null; otherwise the listener is
        // ignored.
        if (this.changeSupport != null)
        {
            this.changeSupport.addPropertyChangeListener(listener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        // Mirrors addPropertyChangeListener and does nothing while changeSupport is null.
        if (this.changeSupport != null)
        {
            this.changeSupport.removePropertyChangeListener(listener);
        }
    }
}
