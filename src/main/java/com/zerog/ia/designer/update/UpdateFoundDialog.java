/*
 * Dialog that prompts for a critical update, with all of its text read once from the resource
 * bundle when the class loads. It relabels the default, details and cancel buttons as now, later
 * and on exit, shows all three buttons, and adds a checkbox preset from the automatic-check
 * preference (default true).
 */
package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;

import unnamed.MessageDialog;

public class UpdateFoundDialog extends MessageDialog {
    private static final String updateAvailableTitle;
    private static final String installAnywhereUpdateMessage;
    private static final String narrativeText;
    private static final String nowButtonLabel;
    private static final String laterButtonLabel;
    private static final String onExitButtonLabel;
    private static final String checkAutomaticallyLabel;

    /**
     * UpdateFacade's listener reads presses 1, 2 and 3 as now, later and on exit, which matches
     * these labels on the default, details and cancel buttons. The checkbox starts from the saved
     * preference, so the listener saves it back even when it is unchanged.
     */
    public UpdateFoundDialog(Frame frame) {
        super(frame, updateAvailableTitle, installAnywhereUpdateMessage, narrativeText, 1, false);
        this.setAlertLevel(3);
        this.setDefaultButtonLabel(nowButtonLabel);
        this.setDetailsButtonLabel(laterButtonLabel);
        this.setCancelButtonLabel(onExitButtonLabel);
        this.setCheckboxLabel(checkAutomaticallyLabel);
        this.setDetailsButtonVisible(true);
        this.setCancelButtonVisible(true);
        this.setCheckboxVisible(true);
        this.setCheckboxSelected(Preferences.getInstance().getBoolean("designer.update.check", true));
    }

    static {
        updateAvailableTitle = IAResourceBundle.getValue("Designer.Update.UpdateFoundDialog.updateAvailable");
        installAnywhereUpdateMessage = IAResourceBundle.getValue("Designer.Update.UpdateFoundDialog.installAnywhereUpdateIsAvailable");
        narrativeText = IAResourceBundle.getValue("Designer.Update.UpdateFoundDialog.narrative");
        nowButtonLabel = IAResourceBundle.getValue("Designer.Update.UpdateFoundDialog.now");
        laterButtonLabel = IAResourceBundle.getValue("Designer.Update.UpdateFoundDialog.later");
        onExitButtonLabel = IAResourceBundle.getValue("Designer.Update.UpdateFoundDialog.onExit");
        checkAutomaticallyLabel = IAResourceBundle.getValue("Designer.Update.UpdateFoundDialog.checkAutomatically");
    }
}
