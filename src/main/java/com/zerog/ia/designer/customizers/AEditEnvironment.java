/*
 * Edits an EditEnvironment action: the variable name, the value to set, how the new value combines
 * with an existing one (replace, prepend or append), and whether it applies to the current user or
 * all users. setup copies the action's state into the controls. Afterwards, text commits and
 * button clicks write single properties back through setActionProperty under the names variable,
 * value, appendMode and isUserMode. Conflict modes are stored as integers: 1 for append, 2 for
 * prepend and 3 for replace.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.EditEnvironment;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ButtonGroup;

import unnamed.Colors;
import unnamed.Fonts;
import unnamed.GridBagDefaults;
import unnamed.GridBagPanel;
import unnamed.HintLabel;
import unnamed.InputField;
import unnamed.OptionButton;
import unnamed.PanelStyle;
import unnamed.PlainPanel;
import unnamed.TextCommitEvent;
import unnamed.TextCommitListener;
import unnamed.TextLabel;

public class AEditEnvironment extends ActionDashboard implements ActionListener, TextCommitListener
{
    private TextLabel variableNameLabel;
    private TextLabel valueLabel;
    private TextLabel variableScopeLabel;
    private TextLabel conflictModeLabel;
    private HintLabel classpathExample;
    private HintLabel programFilesExample;
    private InputField variableField;
    private InputField valueField;
    private OptionButton prependButton;
    private OptionButton appendButton;
    private OptionButton replaceButton;
    private OptionButton currentUserButton;
    private OptionButton allUsersButton;
    /**
     * Set to null in the constructor; the add and remove listener methods do nothing while it
     * stays null.
     */
    private PropertyChangeSupport propertyChangeSupport;
    /**
     * Cached action, filled by setup, or by actionPerformed if a button fires before setup has
     * run.
     */
    private EditEnvironment environment;
    
    public AEditEnvironment() {
        super(EditEnvironment.DISPLAY_NAME);
        this.propertyChangeSupport = null;
        this.setFont(Fonts.standard);
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
        // Styling runs after layout, so it reaches a panel that already holds every row.
        PanelStyle.apply(super.panel);
    }
    
    private void createComponents() {
        this.classpathExample = new HintLabel(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.classpathExample"));
        this.variableNameLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.variableName"), 2);
        this.variableField = new InputField();
        this.programFilesExample = new HintLabel(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.programFilesExample"));
        this.valueLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.setValueTo"), 2);
        this.valueField = new InputField();
        // Each ButtonGroup keeps its buttons mutually exclusive, allowing one conflict mode and
        // one scope at a time.
        final ButtonGroup buttonGroup = new ButtonGroup();
        this.replaceButton = new OptionButton(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.replaceExistingValue"), false);
        this.prependButton = new OptionButton(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.prependToExistingValue"), false);
        // Append is the one conflict button built with true, and setup likewise falls back to
        // append for any mode other than 2 or 3.
        this.appendButton = new OptionButton(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.appendToExistingValue"), true);
        buttonGroup.add(this.replaceButton);
        buttonGroup.add(this.prependButton);
        buttonGroup.add(this.appendButton);
        final ButtonGroup buttonGroup2 = new ButtonGroup();
        this.currentUserButton = new OptionButton(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.currentUser"), true);
        this.allUsersButton = new OptionButton(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.allUsers"), false);
        buttonGroup2.add(this.currentUserButton);
        buttonGroup2.add(this.allUsersButton);
        this.variableScopeLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.setVariableFor"));
        this.conflictModeLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AEditEnvironment.whenSettingVariable"));
    }
    
    private void layoutComponents() {
        final PlainPanel conflictModePanel = new PlainPanel();
        // The conflict mode buttons stack vertically in a three-row, one-column grid.
        conflictModePanel.setLayout(new GridLayout(3, 1, 0, 0));
        conflictModePanel.add(this.replaceButton);
        conflictModePanel.add(this.prependButton);
        conflictModePanel.add(this.appendButton);
        final PlainPanel scopePanel = new PlainPanel();
        // The scope row is a one-row, three-column grid. The blank label fills the third cell, so
        // the two buttons share only two thirds of the width.
        scopePanel.setLayout(new GridLayout(1, 3, 0, 0));
        scopePanel.add(this.currentUserButton);
        scopePanel.add(this.allUsersButton);
        scopePanel.add(new TextLabel());
        // n is the grid row, advanced after each row: name, classpath hint, value, program-files
        // hint, conflict label, conflict buttons, scope label and scope buttons, giving rows 0 to
        // 7.
        int n = 0;
        final GridBagPanel panel = super.panel;
        final TextLabel variableNameLabel = this.variableNameLabel;
        final GridBagConstraints constraints = GridBagDefaults.constraints;
        final Insets insets = new Insets(10, 10, 0, 0);
        final GridBagConstraints constraints2 = GridBagDefaults.constraints;
        panel.addComponent(variableNameLabel, 0, n, 1, 1, 0, insets, 17, 0.0, 0.0);
        final GridBagPanel panel2 = super.panel;
        final InputField variableField = this.variableField;
        final GridBagConstraints constraints3 = GridBagDefaults.constraints;
        final GridBagConstraints constraints4 = GridBagDefaults.constraints;
        final Insets insets2 = new Insets(10, 5, 0, 10);
        final GridBagConstraints constraints5 = GridBagDefaults.constraints;
        panel2.addComponent(variableField, 1, n, 0, 1, 2, insets2, 17, 1.0, 0.0);
        ++n;
        final GridBagPanel panel3 = super.panel;
        final HintLabel classpathExample = this.classpathExample;
        final GridBagConstraints constraints6 = GridBagDefaults.constraints;
        final GridBagConstraints constraints7 = GridBagDefaults.constraints;
        // The -1 top inset pulls the hint up against the field in the row above. Column 1 places
        // it under the field rather than under the label.
        final Insets insets3 = new Insets(-1, 10, 0, 10);
        final GridBagConstraints constraints8 = GridBagDefaults.constraints;
        panel3.addComponent(classpathExample, 1, n, 0, 1, 2, insets3, 17, 1.0, 0.0);
        ++n;
        final GridBagPanel panel4 = super.panel;
        final TextLabel valueLabel = this.valueLabel;
        final GridBagConstraints constraints9 = GridBagDefaults.constraints;
        final Insets insets4 = new Insets(5, 10, 0, 0);
        final GridBagConstraints constraints10 = GridBagDefaults.constraints;
        panel4.addComponent(valueLabel, 0, n, 1, 1, 0, insets4, 17, 0.0, 0.0);
        final GridBagPanel panel5 = super.panel;
        final InputField valueField = this.valueField;
        final GridBagConstraints constraints11 = GridBagDefaults.constraints;
        final GridBagConstraints constraints12 = GridBagDefaults.constraints;
        final Insets insets5 = new Insets(5, 5, 0, 10);
        final GridBagConstraints constraints13 = GridBagDefaults.constraints;
        panel5.addComponent(valueField, 1, n, 0, 1, 2, insets5, 17, 1.0, 0.0);
        ++n;
        final GridBagPanel panel6 = super.panel;
        final HintLabel programFilesExample = this.programFilesExample;
        final GridBagConstraints constraints14 = GridBagDefaults.constraints;
        final GridBagConstraints constraints15 = GridBagDefaults.constraints;
        final Insets insets6 = new Insets(-1, 10, 0, 10);
        final GridBagConstraints constraints16 = GridBagDefaults.constraints;
        panel6.addComponent(programFilesExample, 1, n, 0, 1, 2, insets6, 17, 1.0, 0.0);
        ++n;
        final GridBagPanel panel7 = super.panel;
        final TextLabel conflictModeLabel = this.conflictModeLabel;
        final GridBagConstraints constraints17 = GridBagDefaults.constraints;
        final GridBagConstraints constraints18 = GridBagDefaults.constraints;
        final Insets insets7 = new Insets(5, 10, 0, 10);
        final GridBagConstraints constraints19 = GridBagDefaults.constraints;
        panel7.addComponent(conflictModeLabel, 0, n, 0, 1, 0, insets7, 17, 1.0, 0.0);
        ++n;
        final GridBagPanel panel8 = super.panel;
        final Container container = conflictModePanel;
        final GridBagConstraints constraints20 = GridBagDefaults.constraints;
        final GridBagConstraints constraints21 = GridBagDefaults.constraints;
        // The left inset of 30 indents the buttons under their label, and the right inset of 100
        // keeps them from stretching across the full width.
        final Insets insets8 = new Insets(5, 30, 0, 100);
        final GridBagConstraints constraints22 = GridBagDefaults.constraints;
        panel8.addComponent(container, 0, n, 0, 1, 2, insets8, 17, 1.0, 0.0);
        ++n;
        final GridBagPanel panel9 = super.panel;
        final TextLabel variableScopeLabel = this.variableScopeLabel;
        final GridBagConstraints constraints23 = GridBagDefaults.constraints;
        final GridBagConstraints constraints24 = GridBagDefaults.constraints;
        final Insets insets9 = new Insets(5, 10, 0, 10);
        final GridBagConstraints constraints25 = GridBagDefaults.constraints;
        panel9.addComponent(variableScopeLabel, 0, n, 0, 1, 0, insets9, 17, 1.0, 0.0);
        ++n;
        final GridBagPanel panel10 = super.panel;
        final Container container2 = scopePanel;
        final GridBagConstraints constraints26 = GridBagDefaults.constraints;
        final GridBagConstraints constraints27 = GridBagDefaults.constraints;
        final GridBagConstraints constraints28 = GridBagDefaults.constraints;
        final Insets insets10 = new Insets(5, 30, 10, 100);
        final GridBagConstraints constraints29 = GridBagDefaults.constraints;
        // The scope panel is the last row and the only one added with both trailing weights at 1.0
        // and a bottom inset of 10, so spare space collects below the form rather than between
        // rows.
        panel10.addComponent(container2, 0, n, 0, 0, 2, insets10, 18, 1.0, 1.0);
    }
    
    private void addListeners() {
        // The two text fields report through textCommitted, and the five option buttons report
        // through actionPerformed.
        this.variableField.addTextCommitListener(this);
        this.valueField.addTextCommitListener(this);
        this.prependButton.addActionListener(this);
        this.appendButton.addActionListener(this);
        this.replaceButton.addActionListener(this);
        this.currentUserButton.addActionListener(this);
        this.allUsersButton.addActionListener(this);
    }
    
    @Override
	public void setup() {
        // Assumes the dashboard's action is an EditEnvironment; the cast fails otherwise.
        this.environment = (EditEnvironment)this.getAction();
        final String variable = this.environment.getVariable();
        // A null, empty or whitespace-only name, for example three spaces, is replaced by a
        // placeholder message shown in the placeholder colour.
        if (variable == null || variable.trim().equals("")) {
            this.variableField.setText(IAResourceBundle.getValue("Designer.Customizer.noNameSpecified"));
            this.variableField.setForeground(Colors.placeholderColor());
        }
        else {
            this.variableField.setText(variable);
            this.variableField.setForeground(Colors.textColor());
        }
        this.valueField.setText(this.environment.getValue());
        // Maps the stored mode to a button: 3 selects replace, 2 selects prepend, and anything
        // else, including 1 or an unexpected 0, selects append.
        switch (this.environment.getAppendMode()) {
            case 3: {
                this.replaceButton.setSelected(true);
                break;
            }
            case 2: {
                this.prependButton.setSelected(true);
                break;
            }
            default: {
                this.appendButton.setSelected(true);
                break;
            }
        }
        // Both scope buttons are set explicitly from the same flag: true selects current user, and
        // false selects all users.
        this.currentUserButton.setSelected(this.environment.getIsUserMode());
        this.allUsersButton.setSelected(!this.environment.getIsUserMode());
    }
    
    @Override
	public void textCommitted(final TextCommitEvent textCommitEvent) {
        final Component component = (Component)textCommitEvent.getSource();
        final EditEnvironment object = (EditEnvironment)this.getAction();
        if (component == this.variableField) {
            this.setActionProperty((EditEnvironment)super.action, "variable", null, this.variableField.getText());
            this.variableField.setForeground(Colors.textColor());
            this.refreshTree();
        }
        else if (component == this.valueField) {
            this.setActionProperty((EditEnvironment)super.action, "value", null, this.valueField.getText());
        }
    }
    
    @Override
	public void actionPerformed(final ActionEvent actionEvent) {
        final Component component = (Component)actionEvent.getSource();
        // Fetches the action if setup has not run yet, so the button branches below have an object
        // to write to.
        if (this.environment == null) {
            this.environment = (EditEnvironment)this.getAction();
        }
        if (component == this.variableField) {
            this.setActionProperty((EditEnvironment)this.getAction(), "variable", null, this.variableField.getText());
        }
        else if (component == this.valueField) {
            this.setActionProperty((EditEnvironment)this.getAction(), "value", null, this.valueField.getText());
        }
        else if (component == this.prependButton) {
            // The conflict codes written here match the mapping in setup: prepend 2, append 1,
            // replace 3.
            this.setActionProperty(this.environment, "appendMode", null, new Integer(2));
        }
        else if (component == this.appendButton) {
            this.setActionProperty(this.environment, "appendMode", null, new Integer(1));
        }
        else if (component == this.replaceButton) {
            this.setActionProperty(this.environment, "appendMode", null, new Integer(3));
        }
        else if (component == this.currentUserButton) {
            // Both scope buttons store the current-user state. Selecting current user stores true;
            // selecting all users stores !true, which is false.
            this.setActionProperty(this.environment, "isUserMode", null, new Boolean(this.currentUserButton.isSelected()));
        }
        else if (component == this.allUsersButton) {
            this.setActionProperty(this.environment, "isUserMode", null, new Boolean(!this.allUsersButton.isSelected()));
        }
    }
    
    public void addPropertyChangeListener(final PropertyChangeListener propertyChangeListener) {
        // The listener is registered only when a PropertyChangeSupport exists; otherwise the call
        // has no effect.
        if (this.propertyChangeSupport != null) {
            this.propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
        }
    }
    
    public void removePropertyChangeListener(final PropertyChangeListener propertyChangeListener) {
        // Removal is likewise skipped when there is no PropertyChangeSupport.
        if (this.propertyChangeSupport != null) {
            this.propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
        }
    }
    
    @Override
	public void propertyChange(final PropertyChangeEvent propertyChangeEvent) {
    }
}
