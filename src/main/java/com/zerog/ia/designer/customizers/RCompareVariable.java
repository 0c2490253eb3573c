/*
 * Edits a variable comparison rule in the designer through two operand fields with a seven-way
 * operator choice between them. The constructor creates, lays out and wires the widgets. setup()
 * loads the rule's operation and operands into them, and the listener methods push each edit back
 * through setRuleProperty. The rule stores the operator as a fixed English phrase, while the box
 * shows localized labels. Two parallel chains, one in setup() and one in itemStateChanged(),
 * translate between phrase and index. Each listener fetches the rule itself when setup() has not
 * yet run.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.CompareVariable;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.UIColors;
import unnamed.Spacer;
import unnamed.TextLabel;
import unnamed.NoteLabel;
import unnamed.FieldChangeListener;
import unnamed.InputField;
import unnamed.PanelUtil;
import unnamed.ChoiceBox;
import unnamed.FieldChangeEvent;

public class RCompareVariable extends RuleDashboard
  implements FieldChangeListener, ItemListener
{
  private ChoiceBox operatorBox;
  private TextLabel operand1Label;
  private TextLabel operand2Label;
  private TextLabel installOnlyIfLabel;
  private InputField operandOneField;
  private InputField operandTwoField;
  private NoteLabel noteLabel;
  private PropertyChangeSupport propertyChangeSupport = null;
  /**
   * The rule being edited. It is set by setup() or lazily by the first listener call.
   */
  private CompareVariable rule;
  /**
   * A single placeholder text serves both operand fields.
   */
  private static final String noOperandLabel = IAResourceBundle.getValue("Designer.Customizer.noOperandSpecified");

  /**
   * createComponents() fills the operator box before addListeners() attaches the item listener, so
   * adding the items sends nothing to this class or the rule.
   */
  public RCompareVariable(Color paramColor)
  {
    super(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.compareIAvariables"));
    createComponents();
    layoutComponents();
    addListeners();
    PanelUtil.configure(this.contentPanel);
  }

  public RCompareVariable()
  {
    this(null);
  }

  private void createComponents()
  {
    this.operatorBox = new ChoiceBox();
    addOperators();
    this.operand1Label = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.operand1"));
    this.operand2Label = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.operand2"));
    this.operandOneField = new InputField();
    this.operandTwoField = new InputField();
    this.installOnlyIfLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.installOnlyIf"));
    this.noteLabel = new NoteLabel(IAResourceBundle.getValue("Designer.Customizer.noteOperandMayBeVariable"));
  }

  private void layoutComponents()
  {
    this.contentPanel.addComponent(this.installOnlyIfLabel, 0, 0, 1, 1, 0, new Insets(3, 10, 0, 10), 17, 0.0D, 0.0D);
    this.contentPanel.addComponent(this.operand1Label, 0, 1, 1, 1, 0, new Insets(7, 10, 0, 0), 17, 0.0D, 0.0D);
    this.contentPanel.addComponent(this.operand2Label, 2, 1, 1, 1, 0, new Insets(7, 5, 0, 10), 17, 0.0D, 0.0D);
    this.contentPanel.addComponent(this.operandOneField, 0, 2, 1, 1, 2, new Insets(1, 10, 0, 0), 10, 1.0D, 0.0D);
    this.contentPanel.addComponent(this.operatorBox, 1, 2, 1, 1, 0, new Insets(1, 5, 0, 0), 10, 0.0D, 0.0D);
    this.contentPanel.addComponent(this.operandTwoField, 2, 2, 1, 1, 2, new Insets(1, 5, 0, 10), 10, 1.0D, 0.0D);
    this.contentPanel.addComponent(this.noteLabel, 0, 3, 0, 1, 2, new Insets(2, 10, 10, 10), 10, 1.0D, 0.0D);
    this.contentPanel.addComponent(new Spacer(), 0, 4, 0, 0, 1, new Insets(0, 0, 0, 0), 18, 1.0D, 1.0D);
  }

  private void addListeners()
  {
    this.operatorBox.addItemListener(this);
    this.operandOneField.addFieldChangeListener(this);
    this.operandTwoField.addFieldChangeListener(this);
  }

  // The item order must match the indices used in setup() and itemStateChanged().
  private void addOperators()
  {
    this.operatorBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.doesNotContain"));
    this.operatorBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.doesNotEqual"));
    this.operatorBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.contains"));
    this.operatorBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.equals"));
    this.operatorBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.beginsWith"));
    this.operatorBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.endsWith"));
    this.operatorBox.addItem(IAResourceBundle.getValue("Designer.Customizer.RCompareVariable.equalsIgnoreCase"));
  }

  /**
   * Needs an attached rule with a non-null operation, because every test calls equalsIgnoreCase on
   * it. Matching ignores case, so "Contains" selects index 2. Any unrecognized phrase falls back
   * to index 5, "ends with".
   */
  public void setup()
  {
    this.rule = ((CompareVariable)getRule());
    if (this.rule.getOperation().equalsIgnoreCase("does not contain"))
      this.operatorBox.setSelectedIndex(0);
    else if (this.rule.getOperation().equalsIgnoreCase("does not equal"))
      this.operatorBox.setSelectedIndex(1);
    else if (this.rule.getOperation().equalsIgnoreCase("contains"))
      this.operatorBox.setSelectedIndex(2);
    else if (this.rule.getOperation().equalsIgnoreCase("equals"))
      this.operatorBox.setSelectedIndex(3);
    else if (this.rule.getOperation().equalsIgnoreCase("begins with"))
      this.operatorBox.setSelectedIndex(4);
    else if (this.rule.getOperation().equalsIgnoreCase("ends with"))
      this.operatorBox.setSelectedIndex(5);
    else if (this.rule.getOperation().equalsIgnoreCase("equals ignore case"))
      this.operatorBox.setSelectedIndex(6);
    else
      this.operatorBox.setSelectedIndex(5);
    // An operand that is null, empty or only spaces shows the shared placeholder in hint colour.
    // Otherwise the stored text appears in the normal colour.
    String str = this.rule.getOperandOne();
    if ((str == null) || (str.trim().equals("")))
    {
      this.operandOneField.setText(noOperandLabel);
      this.operandOneField.setForeground(UIColors.getHintColor());
    }
    else
    {
      this.operandOneField.setText(str);
      this.operandOneField.setForeground(UIColors.getTextColor());
    }
    str = this.rule.getOperandTwo();
    if ((str == null) || (str.trim().equals("")))
    {
      this.operandTwoField.setText(noOperandLabel);
      this.operandTwoField.setForeground(UIColors.getHintColor());
    }
    else
    {
      this.operandTwoField.setText(str);
      this.operandTwoField.setForeground(UIColors.getTextColor());
    }
  }

  /**
   * The changed field is identified by reference. Its full text is stored as operandOne or
   * operandTwo, and then the normal text colour replaces the hint colour the placeholder may have
   * left.
   */
  public void onFieldChanged(FieldChangeEvent paramFieldChangeEvent)
  {
    Component localComponent = (Component)paramFieldChangeEvent.getSource();
    if (this.rule == null)
      this.rule = ((CompareVariable)getRule());
    if (localComponent == this.operandOneField)
    {
      setRuleProperty(this.rule, "operandOne", null, this.operandOneField.getText());
      this.operandOneField.setForeground(UIColors.getTextColor());
    }
    else if (localComponent == this.operandTwoField)
    {
      setRuleProperty(this.rule, "operandTwo", null, this.operandTwoField.getText());
      this.operandTwoField.setForeground(UIColors.getTextColor());
    }
  }

  /**
   * Turns the selected index back into the phrase that setup() recognises. For example, index 4
   * stores "begins with". An index outside 0 to 6, such as -1 when nothing is selected, stores
   * "ends with", which matches setup()'s fallback.
   */
  public void itemStateChanged(ItemEvent paramItemEvent)
  {
    Component localComponent = (Component)paramItemEvent.getSource();
    if (this.rule == null)
      this.rule = ((CompareVariable)getRule());
    if (localComponent == this.operatorBox)
    {
      String str;
      switch (this.operatorBox.getSelectedIndex())
      {
      case 0:
        str = "does not contain";
        break;
      case 1:
        str = "does not equal";
        break;
      case 2:
        str = "contains";
        break;
      case 3:
        str = "equals";
        break;
      case 4:
        str = "begins with";
        break;
      case 5:
        str = "ends with";
        break;
      case 6:
        str = "equals ignore case";
        break;
      default:
        str = "ends with";
      }
      // The stored phrase comes from the switch, not from the visible label, so the rule's value
      // does not depend on the resource bundle.
      setRuleProperty(this.rule, "operation", null, str);
    }
  }

  /**
   * The listener is forwarded only when propertyChangeSupport is non-null. Otherwise the call has
   * no effect.
   */
  public void addPropertyChangeListener(PropertyChangeListener paramPropertyChangeListener)
  {
    if (this.propertyChangeSupport != null)
      this.propertyChangeSupport.addPropertyChangeListener(paramPropertyChangeListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener paramPropertyChangeListener)
  {
    if (this.propertyChangeSupport != null)
      this.propertyChangeSupport.removePropertyChangeListener(paramPropertyChangeListener);
  }
}
