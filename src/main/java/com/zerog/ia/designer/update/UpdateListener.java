/*
 * Relays the agent's download events to the update driver and the progress UI. Download start
 * disables the driver's buttons and resets progress to 0. Completion or an error enables them
 * again; completion also ends the driver's wait, while an error marks the driver failed. Install
 * start and end are accepted without action, and every callback returns true.
 */
package com.zerog.ia.designer.update;

import com.zerog.util.IAResourceBundle;

import isus.IUpdateEvents;

import unnamed.TextConstants;

public class UpdateListener implements IUpdateEvents {
    private UpdateProgressUI progressUI;
    private UpdateDriver driver;

    public UpdateListener(UpdateDriver driver, UpdateProgressUI progressUI) {
        this.driver = driver;
        this.progressUI = progressUI;
    }

    public boolean OnInstallStart() {
        return true;
    }

    public boolean OnInstallEnd(int result) {
        return true;
    }

    public boolean OnDownloadBegin() {
        this.driver.setButtonsEnabled(false);
        this.progressUI.setProgressValue(0);
        this.progressUI.setStatusText(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.downloadStart"));
        this.progressUI.appendLog(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.downloadStart") + TextConstants.LINE_BREAK);
        return true;
    }

    public boolean OnDownloadProgress(int progress, int current, int total) {
        // Halves the reported progress, so a complete download shows 50 on the bar; for example 80
        // becomes 40 and 81 also becomes 40.
        this.progressUI.setProgressValue(progress / 2);
        return true;
    }

    public boolean OnDownloadComplete() {
        this.progressUI.setStatusText(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.downloadEnd"));
        this.progressUI.appendLog(IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.downloadEnd") + TextConstants.LINE_BREAK);
        this.driver.setButtonsEnabled(true);
        // Ends the driver's wait for the download.
        this.driver.setSyncFinished(true);
        return true;
    }

    /**
     * The driver is marked failed before its buttons are enabled. The localized message and the
     * agent's error text are written on separate lines to the log and to standard output.
     */
    public boolean OnDownloadError(String error) {
        this.driver.markFailed();
        this.driver.setButtonsEnabled(true);
        String message = IAResourceBundle.getValue("Designer.Update.UpdateProgressDialog.downloadErr");
        this.progressUI.setStatusText(message);
        this.progressUI.appendLog(message + TextConstants.LINE_BREAK + error + TextConstants.LINE_BREAK);
        System.out.println(message);
        System.out.println(error);
        return true;
    }
}
