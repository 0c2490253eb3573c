/*
 * Lets the user pick a target release as one of two fixed keywords or as free text, and reports
 * the choice to an optional listener. Three radio buttons share one ButtonGroup, and the text
 * field is enabled only while the third one is chosen. Each radio click calls updateSelection,
 * which switches the field on or off and sends the value built by buildReleaseValue.
 * setTargetRelease works the other way, turning a stored string back into a radio choice and field
 * text.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.ButtonGroup;

import unnamed.GridBagPanel;
import unnamed.RadioButton;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextInput;

public class i5OSTargetReleaseUI extends GridBagPanel {
    public static final String noTargetReleaseMessage = IAResourceBundle.getValue("Designer.Dashboard.iseries.i5OSTargetReleaseUI.noTargetReleaseSpecified");

    /**
     * The target release choices.
     */
    public static int currentType = 0;
    public static int previousType = 1;
    public static int otherType = 2;

    private RadioButton currentRadio;
    private RadioButton previousRadio;
    private RadioButton otherRadio;
    private TextInput otherField;
    /**
     * updateSelection skips notification while this is still null.
     */
    private i5OSTargetReleaseListener listener = null;

    public void setListener(i5OSTargetReleaseListener listener){
        this.listener = listener;
    }

    /**
     * Components must exist before listeners attach to them and before layout places them, hence
     * this order.
     */
    public i5OSTargetReleaseUI() {
        super();
        createComponents();
        addListeners();
        layoutComponents();
    }
    private void addListeners() {
        previousRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Every radio passes whether the third option is now selected, so picking *CURRENT
                // or *PRV disables the field and picking the third enables it.
                updateSelection(otherRadio.isSelected());
            }
        });
        currentRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                updateSelection(otherRadio.isSelected());
            }
        });
        otherRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                updateSelection(otherRadio.isSelected());
            }
        });
        otherField.addChangeListener(new TextChangeListener() {
            public void onChange(TextChangeEvent event) {
                // Typing sends the field's text only while the third radio is selected; otherwise
                // buildReleaseValue still returns the chosen radio's keyword.
                listener.onReleaseSelected(buildReleaseValue());
            }
        });
        otherField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                if (otherRadio.isSelected()) {
                    listener.onReleaseCleared();
                }
            }
        });
    }
    /**
     * On each radio click, sends onReleaseSelected with the current value and then
     * onReleaseCleared, in that order.
     */
    public void updateSelection(boolean value){
        setOtherFieldEnabled(value);
        if(listener!=null) {
            listener.onReleaseSelected(buildReleaseValue());
            listener.onReleaseCleared();
        }
    }
    public void setOtherFieldEnabled(boolean isEnabled){
        otherField.setEnabled(isEnabled);
    }
    public void setTargetRelease(String str){
        // Matching trims and upper-cases first, so " *prv " selects previousRadio, and str must
        // not be null. Anything else, including an empty string, selects the third option and
        // copies str unchanged into the field. Choosing a keyword leaves any earlier field text in
        // place.
        if(str.trim().toUpperCase().equals("*CURRENT")){
            currentRadio.setSelected(true);
            setOtherFieldEnabled(false);
        } else if(str.trim().toUpperCase().equals("*PRV")){
            previousRadio.setSelected(true);
            setOtherFieldEnabled(false);
        } else {
            otherRadio.setSelected(true);
            setOtherFieldEnabled(true);
            otherField.setText(str);
        }
    }
    
    /**
     * Maps the selected radio to its value: *CURRENT, *PRV, or whatever is typed in the field,
     * which may be empty.
     */
    private String buildReleaseValue() {
        int type = getSelectedType();
        if (type == currentType) {
            return "*CURRENT";
        } else if (type == previousType) {
            return "*PRV";
        } else {
            return getOtherText();
        }
    }
    public String getOtherText() {
        return otherField.getInputText();
    }
    /**
     * Falls through to otherType when neither keyword radio is selected; createComponents starts
     * with currentRadio selected.
     */
    public int getSelectedType() {
        if (currentRadio.isSelected()) {
            return currentType;
        } else if (previousRadio.isSelected()) {
            return previousType;
        } else {
            return otherType;
        }
    }
    private void createComponents() {
        currentRadio = new RadioButton("*CURRENT");
        previousRadio = new RadioButton("*PRV");
        otherRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.other") + " ");
        ButtonGroup group = new ButtonGroup();
        group.add(currentRadio);
        group.add(previousRadio);
        group.add(otherRadio);
        currentRadio.setSelected(true);
        otherField = new TextInput();
        otherField.setHint(noTargetReleaseMessage);
    }

    private void layoutComponents() {
        // All four components share row 0 in columns 0 to 3; only the field gets horizontal fill,
        // REMAINDER width and a weight argument of 1.0, so it takes the spare width.
        addToGrid(currentRadio, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        addToGrid(previousRadio, 1, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        addToGrid(otherRadio, 2, 0, 1, 1, 0, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        addToGrid(otherField, 3, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
    }
}
