/*
 * Holds the settings for a message dialog action: title, label and narrative text, three button
 * slots each with a label and a DialogButtonAction, which buttons to show, an alert level and the
 * name of the variable that receives the result. Every member is a plain field with a getter and
 * setter. All three button slots keep their labels and actions whatever buttonsToDisplay says, so
 * changing that selection back and forth leaves earlier slot settings in place.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.util.IAResourceBundle;

public final class ShowMessageDialog extends Action implements GeneralAction {

    private String title;
    private String label;
    private String narrative;
    /**
     * Defaults to BUTTON_0; changing it leaves the label and action fields of every slot
     * untouched.
     */
    private DialogButtons buttonsToDisplay = DialogButtons.BUTTON_0;
    /**
     * Each default label is looked up in IAResourceBundle when the instance is built, so an
     * instance keeps the text the bundle gave at that moment until a setter replaces it.
     */
    private String button0Label = IAResourceBundle.getValue("ShowDialogAction.button0Label");
    /**
     * Every button's action defaults to CONTINUE_NEXT.
     */
    private DialogButtonAction button0Action = DialogButtonAction.CONTINUE_NEXT;
    private String button1Label = IAResourceBundle.getValue("ShowDialogAction.button1Label");
    private DialogButtonAction button1Action = DialogButtonAction.CONTINUE_NEXT;
    private String button2Label = IAResourceBundle.getValue("ShowDialogAction.button2Label");
    private DialogButtonAction button2Action = DialogButtonAction.CONTINUE_NEXT;
    /**
     * Default name of the results variable, stored as given; the setter does not check its form.
     */
    private String resultsVariable = "$CHOSEN_DIALOG_BUTTON$";
    /**
     * Defaults to WARNING.
     */
    private DialogAlertLevel alertLevel = DialogAlertLevel.WARNING;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setNarrative(String narrative) {
        this.narrative = narrative;
    }

    public String getNarrative() {
        return narrative;
    }

    public void setButtonsToDisplay(DialogButtons buttonsToDisplay) {
        this.buttonsToDisplay = buttonsToDisplay;
    }

    public DialogButtons getButtonsToDisplay() {
        return buttonsToDisplay;
    }

    public void setButton0Label(String button0Label) {
        this.button0Label = button0Label;
    }

    public String getButton0Label() {
        return button0Label;
    }

    public void setButton0Action(DialogButtonAction button0Action) {
        this.button0Action = button0Action;
    }

    public DialogButtonAction getButton0Action() {
        return button0Action;
    }

    public void setButton1Label(String button1Label) {
        this.button1Label = button1Label;
    }

    public String getButton1Label() {
        return button1Label;
    }

    public void setButton1Action(DialogButtonAction button1Action) {
        this.button1Action = button1Action;
    }

    public DialogButtonAction getButton1Action() {
        return button1Action;
    }

    public void setButton2Label(String button2Label) {
        this.button2Label = button2Label;
    }

    public String getButton2Label() {
        return button2Label;
    }

    public void setButton2Action(DialogButtonAction button2Action) {
        this.button2Action = button2Action;
    }

    public DialogButtonAction getButton2Action() {
        return button2Action;
    }

    public void setResultsVariable(String resultsVariable) {
        this.resultsVariable = resultsVariable;
    }

    public String getResultsVariable() {
        return resultsVariable;
    }

    public void setAlertLevel(DialogAlertLevel alertLevel) {
        this.alertLevel = alertLevel;
    }

    public DialogAlertLevel getAlertLevel() {
        return alertLevel;
    }
}
