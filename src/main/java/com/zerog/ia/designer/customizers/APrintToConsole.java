/*
 * Presents a designer panel for editing a PrintToConsole action's text: a prompt label above a
 * multi-line text area. The constructor builds, lays out and wires the components, then finishes
 * the inherited panel's layout. setup() loads the action's string into the area. Each text event
 * from the area writes the whole contents back to the action's theString property and fires a
 * settings change.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.PrintToConsole;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingConstants;

import unnamed.ZeroGColors;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLayoutUtil;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGTextListener;

/**
 * <p>A customizer UI for the PrintToConsole action.</p>
 *
 * @see com.zerog.ia.installer.actions.PrintToConsole
 */
public class APrintToConsole extends ActionDashboard
                          implements ZeroGTextListener {

    private ZeroGLabel promptLabel;
    private ZeroGTextArea textArea;

    private PropertyChangeSupport propertyChangeSupport = null;

    /**
     * Set by setup() or lazily by handleTextEvent when a text event comes first.
     */
    private PrintToConsole action;

    public APrintToConsole() {
        // Call the superclass constructor.
        super(PrintToConsole.ACTION_NAME);

        // Set our font.
        setFont(ZeroGFonts.DEFAULT);

        // Create the components.
        initComponents();

        // Layout the components.
        layoutComponents();

        // Listen to the events.
        addListeners();

        ZeroGLayoutUtil.finishLayout(panel);
    }

    /**
     * Create all of the components for our UI.
     */
    private void initComponents() {
        promptLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.APrintToConsole.enterTextToPrint"), SwingConstants.LEFT);
        // Starts empty; the 2 rows and 40 columns only set its preferred size, and setup()
        // supplies the real text.
        textArea = new ZeroGTextArea("", 2, 40);

    }

    /**
     * Layout our components.
     */
    private void layoutComponents() {
        panel.addConstrained(promptLabel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5,10,0,10), GridBagConstraints.WEST, 1, 0);

        // Spans the remaining columns and rows, fills both ways and has both weights at 1, so it
        // absorbs all extra space while the label keeps its natural height.
        panel.addConstrained(textArea, 0, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(0,10,10,10), GridBagConstraints.WEST, 1, 1);
    }

    /**
     * Sets up our component listeners.
     */
    private void addListeners() {
        textArea.addTextListener(this);
    }

    /**
     * <p>Loads the action's current text into the UI; an empty value shows the
     * placeholder text in the hint color.</p>
     */
    public void setup() {
        action = (PrintToConsole) getAction();

        String valueString = action.getTheString();

        // Null or whitespace-only text, e.g. "   ", counts as empty and shows
        // PrintToConsole.PLACEHOLDER_TEXT in the hint color instead.
        if (valueString == null || valueString.trim().equals("")) {
            textArea.setText(PrintToConsole.PLACEHOLDER_TEXT);
            textArea.setForeground(ZeroGColors.getHintColor());
        }
        else {
            textArea.setText(valueString);
            textArea.setForeground(ZeroGColors.getTextColor());
        }

    }

    public void handleTextEvent(ZeroGTextEvent event) {
        Component source = (Component) event.getSource();

        if (action == null) {
            action = (PrintToConsole) getAction();
        }

        if (source == textArea) {
            // Stores the area's full current text on every event, so the action always matches
            // what is shown; the color then switches from hint to normal text.
            setActionProperty((PrintToConsole) getAction(), "theString", null, textArea.getText());
            textArea.setForeground(ZeroGColors.getTextColor());
            fireSettingsChanged();
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.addPropertyChangeListener(listener);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }

}
