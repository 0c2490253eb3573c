/*
 * Holds four display texts for a console step about the end of uninstalling: a title, a main
 * message, an incomplete message and a skipped message. Each defaults to a resource bundle value
 * under an UninstallCompleteActionConsole key, read when the instance is built, and each setter
 * replaces its value with no checks.
 */
package com.zerog.ia.auto.project.console;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.util.IAResourceBundle;

public final class UninstallCompleteConsole extends Action {

    /**
     * Stored alongside the other three texts. Whichever getter is read decides which text is used,
     * since nothing here chooses between them.
     */
    private String skippedMessage = IAResourceBundle.getValue("UninstallCompleteActionConsole.skippedMessage");


    private String title = IAResourceBundle.getValue("UninstallCompleteActionConsole.title");

    private String message = IAResourceBundle.getValue("UninstallCompleteActionConsole.message");

    private String incompleteMessage = IAResourceBundle.getValue("UninstallCompleteActionConsole.incompleteMessage");

    public String getSkippedMessage() {
        return this.skippedMessage;
    }

    public void setSkippedMessage(String skippedMessage) {
        this.skippedMessage = skippedMessage;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String Title) {
        this.title = Title;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    public String getIncompleteMessage() {
        return this.incompleteMessage;
    }

    public void setIncompleteMessage(String IncompleteMessage) {
        this.incompleteMessage = IncompleteMessage;
    }
}
