/*
 * Holds the title and message of a console introduction step for uninstalling. Each defaults to a
 * resource bundle value under an UninstallIntroActionConsole key, read at construction, and its
 * setter replaces it as given.
 */
package com.zerog.ia.auto.project.console;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.util.IAResourceBundle;

public final class UninstallerIntroductionConsole extends Action {

    private String title = IAResourceBundle.getValue("UninstallIntroActionConsole.stepTitle");

    private String message = IAResourceBundle.getValue("UninstallIntroActionConsole.message");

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
}
