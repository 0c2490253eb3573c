/*
 * Edits a regular-expression comparison rule in the designer through an operand field, a
 * matches/does-not-match choice and an expression field. The constructor creates, lays out and
 * wires the widgets. setup() then copies the rule's operands and polarity into them, and the two
 * listener methods write each user edit back through setRuleProperty. Each listener fetches the
 * rule itself when setup() has not yet run, so they work in either order. The expression field is
 * recoloured on every load and edit, depending on whether RegExp can parse it.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.CompareRegExpression;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import unnamed.UIColors;
import unnamed.Spacer;
import unnamed.TextLabel;
import unnamed.RegExp;
import unnamed.RegExpException;
import unnamed.NoteLabel;
import unnamed.FieldChangeListener;
import unnamed.InputField;
import unnamed.PanelUtil;
import unnamed.ChoiceBox;
import unnamed.FieldChangeEvent;

public class RCompareRegExpression extends RuleDashboard
  implements FieldChangeListener, ItemListener
{
  private ChoiceBox operatorBox;
  private TextLabel operandLabel;
  private TextLabel regExpressionLabel;
  private TextLabel installOnlyIfLabel;
  private InputField operandOneField;
  private InputField operandTwoField;
  private NoteLabel noteLabel;
  private PropertyChangeSupport propertyChangeSupport = null;
  /**
   * The rule being edited. It is set by setup() or, if an event comes first, lazily by whichever
   * listener runs.
   */
  private CompareRegExpression rule;
  /**
   * These two labels are also the values compared in itemStateChanged() and passed to selectItem()
   * in setup(), so the choice box items must be exactly these strings.
   */
  private static final String matchesLabel = IAResourceBundle.getValue("Designer.Customizer.RCompareRegExpression.matches");
  private static final String doesNotMatchLabel = IAResourceBundle.getValue("Designer.Customizer.RCompareRegExpression.doesNotMatch");
  /**
   * Placeholder texts that stand in for an empty or blank operand and are drawn in the hint
   * colour.
   */
  private static final String noOperandLabel = IAResourceBundle.getValue("Designer.Customizer.noOperandSpecified");
  private static final String noRegExpressionLabel = IAResourceBundle.getValue("Designer.Customizer.RCompareRegExpression.noRegExpressionSpecified");

  /**
   * The fields must be created before layoutComponents() and addListeners() use them. Listeners
   * are attached last, so nothing reaches the rule while the panel is being built.
   */
  public RCompareRegExpression(Color paramColor)
  {
    super(IAResourceBundle.getValue("Designer.Customizer.RCompareRegExpression.matchRegExpression"));
    createComponents();
    layoutComponents();
    addListeners();
    PanelUtil.configure(this.contentPanel);
  }

  public RCompareRegExpression()
  {
    this(null);
  }

  private void createComponents()
  {
    this.operandLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RCompareRegExpression.operand"));
    this.regExpressionLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RCompareRegExpression.regExpression"));
    Vector localVector = new Vector();
    localVector.addElement(matchesLabel);
    localVector.addElement(doesNotMatchLabel);
    this.operatorBox = new ChoiceBox(localVector);
    this.operandOneField = new InputField();
    this.operandTwoField = new InputField();
    this.installOnlyIfLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.installOnlyIf"));
    this.noteLabel = new NoteLabel(IAResourceBundle.getValue("Designer.Customizer.noteOperandMayBeVariable"));
  }

  private void layoutComponents()
  {
    this.contentPanel.addComponent(this.installOnlyIfLabel, 0, 0, 1, 1, 0, new Insets(3, 10, 0, 10), 17, 0.0D, 0.0D);
    this.contentPanel.addComponent(this.operandLabel, 0, 1, 1, 1, 0, new Insets(7, 10, 0, 0), 17, 0.0D, 0.0D);
    this.contentPanel.addComponent(this.regExpressionLabel, 2, 1, 1, 1, 0, new Insets(7, 5, 0, 10), 17, 0.0D, 0.0D);
    this.contentPanel.addComponent(this.operandOneField, 0, 2, 1, 1, 2, new Insets(1, 10, 0, 0), 10, 1.0D, 0.0D);
    this.contentPanel.addComponent(this.operatorBox, 1, 2, 1, 1, 0, new Insets(1, 5, 0, 0), 10, 0.0D, 0.0D);
    this.contentPanel.addComponent(this.operandTwoField, 2, 2, 1, 1, 2, new Insets(1, 5, 0, 10), 10, 1.0D, 0.0D);
    this.contentPanel.addComponent(this.noteLabel, 0, 3, 0, 1, 2, new Insets(2, 10, 10, 10), 10, 1.0D, 0.0D);
    this.contentPanel.addComponent(new Spacer(), 0, 4, 0, 0, 1, new Insets(0, 0, 0, 0), 18, 1.0D, 1.0D);
  }

  private void addListeners()
  {
    this.operandOneField.addFieldChangeListener(this);
    this.operandTwoField.addFieldChangeListener(this);
    this.operatorBox.addItemListener(this);
  }

  /**
   * Must run after a rule is attached, since it casts getRule() to CompareRegExpression and reads
   * it without a null check. An operand that is null, empty or only spaces (for example "   ",
   * which trims to "") shows the placeholder in hint colour instead of its text.
   */
  public void setup()
  {
    this.rule = ((CompareRegExpression)getRule());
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
      this.operandTwoField.setText(noRegExpressionLabel);
      this.operandTwoField.setForeground(UIColors.getHintColor());
    }
    else
    {
      this.operandTwoField.setText(str);
      // A stored non-empty pattern is checked at once, so one that cannot be parsed is red as soon
      // as the panel opens. The empty case skips this and keeps the hint colour.
      validateRegExpression(this.operandTwoField.getText());
    }
    // A positive rule selects the matches label and any other rule selects doesNotMatch.
    if (this.rule.getPositive())
      this.operatorBox.selectItem(matchesLabel);
    else
      this.operatorBox.selectItem(doesNotMatchLabel);
  }

  /**
   * The event source is compared by reference with the two fields, and events from any other
   * component are ignored. The field's whole text is stored under the property name that matches
   * the rule's getter.
   */
  public void onFieldChanged(FieldChangeEvent paramFieldChangeEvent)
  {
    Component localComponent = (Component)paramFieldChangeEvent.getSource();
    if (this.rule == null)
      this.rule = ((CompareRegExpression)getRule());
    if (localComponent == this.operandOneField)
    {
      setRuleProperty(this.rule, "operandOne", null, this.operandOneField.getText());
      // Switching to the normal text colour drops the placeholder look once the user has typed.
      this.operandOneField.setForeground(UIColors.getTextColor());
    }
    else if (localComponent == this.operandTwoField)
    {
      setRuleProperty(this.rule, "operandTwo", null, this.operandTwoField.getText());
      // Validation runs after the write, so the colour reflects the text just stored.
      validateRegExpression(this.operandTwoField.getText());
    }
  }

  // Shows the expression field in red when the expression cannot be parsed.
  private void validateRegExpression(String paramString)
  {
    try
    {
      new RegExp(paramString);
      // A valid pattern takes this panel's own foreground colour, not UIColors' text colour.
      this.operandTwoField.setForeground(getForeground());
    }
    catch (RegExpException localRegExpException)
    {
      this.operandTwoField.setForeground(Color.red);
    }
  }

  /**
   * Any selection other than the matches label, including doesNotMatch, stores positive as false.
   */
  public void itemStateChanged(ItemEvent paramItemEvent)
  {
    Component localComponent = (Component)paramItemEvent.getSource();
    if (this.rule == null)
      this.rule = ((CompareRegExpression)getRule());
    if (localComponent == this.operatorBox)
      if (((String)this.operatorBox.getSelectedItem()).equals(matchesLabel))
        setRuleProperty(this.rule, "positive", null, new Boolean(true));
      else
        setRuleProperty(this.rule, "positive", null, new Boolean(false));
  }

  /**
   * The listener is forwarded only when propertyChangeSupport is non-null. Otherwise the call does
   * nothing.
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
