/*
 * Holds the settings of a console message step: a title, a message, which option buttons to show,
 * a label and a follow-up action for each of three options, and the name of a results variable.
 * Every member is a plain getter or setter with no validation, so other code reads these values
 * and acts on them.
 */
package com.zerog.ia.auto.project.console;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.DialogButtonAction;
import com.zerog.ia.auto.project.actions.DialogButtons;
import com.zerog.util.IAResourceBundle;

public final class ShowMessageConsole extends Action {

    private String title;
    private String message;

    /**
     * Defaults to DialogButtons.BUTTON_0. The labels and actions of all three options are stored
     * separately from this setting, so changing it leaves them as they are.
     */
    private DialogButtons optionsToDisplay = DialogButtons.BUTTON_0;

    /**
     * Default labels are read from the resource bundle under PromptUserConsole keys each time an
     * instance is built. A setter replaces the text for that instance only.
     */
    private String option0Label = IAResourceBundle.getValue("PromptUserConsole.option0Label");
    /**
     * Every option's action starts as CONTINUE_NEXT until a setter changes it.
     */
    private DialogButtonAction option0Action = DialogButtonAction.CONTINUE_NEXT;

    private String option1Label = IAResourceBundle.getValue("PromptUserConsole.option1Label");
    private DialogButtonAction option1Action = DialogButtonAction.CONTINUE_NEXT;

    private String option2Label = IAResourceBundle.getValue("PromptUserConsole.option2Label");
    private DialogButtonAction option2Action = DialogButtonAction.CONTINUE_NEXT;

    /**
     * Holds a variable name, $PROMPT_USER_CHOSEN_OPTION$ by default. The setter stores any string
     * unchanged, null included.
     */
    private String resultsVariable = "$PROMPT_USER_CHOSEN_OPTION$";



    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setOptionsToDisplay(DialogButtons buttonsToDisplay) {
        optionsToDisplay = buttonsToDisplay;
    }

    public DialogButtons getOptionsToDisplay() {
        return optionsToDisplay;
    }

    public void setOption0Label(String label) {
        option0Label = label;
    }

    public String getOption0Label() {
        return option0Label;
    }

    public void setOption0Action(DialogButtonAction action) {
        this.option0Action = action;
    }

    public DialogButtonAction getOption0Action() {
        return option0Action;
    }

    public void setOption1Label(String label) {
        option1Label = label;
    }

    public String getOption1Label() {
        return option1Label;
    }

    public void setOption1Action(DialogButtonAction action) {
        this.option1Action = action;
    }

    public DialogButtonAction getOption1Action() {
        return option1Action;
    }

    public void setOption2Label(String label) {
        option2Label = label;
    }

    public String getOption2Label() {
        return option2Label;
    }

    public void setOption2Action(DialogButtonAction action) {
        this.option2Action = action;
    }

    public DialogButtonAction getOption2Action() {
        return option2Action;
    }

    public void setResultsVariable(String resultsVariable) {
        this.resultsVariable = resultsVariable;
    }

    public String getResultsVariable() {
        return this.resultsVariable;
    }



}
