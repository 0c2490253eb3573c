/*
 * Runs the designer's update checks and usage reporting through one shared Agent, owned by a
 * singleton that is created on first use. Each check first calls applyProxySettings, which loads
 * proxy preferences into the agent and resets the critical, ready and cancel flags. It then asks
 * the agent for critical messages and, when none are found or no prompt is wanted, for any
 * message. A critical hit opens UpdateFoundDialog, whose buttons set criticalUpdateReady or exit
 * the designer, and launchCriticalUpdate runs the update only when both critical flags are set.
 * Transactions and profile values are sent only under the opt-in preference, and a transaction log
 * that fails to parse is deleted first.
 */
package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;
import com.zerog.xml.parser.ParseException;

import isus.Agent;
import isus.IMessages;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

import unnamed.DesignerFrame;
import unnamed.DesignerLauncherFrame;
import unnamed.FacadeRegistry;
import unnamed.LicenseState;
import unnamed.MessageDialog;
import unnamed.PlatformFlags;
import unnamed.StringTools;
import unnamed.XmlDocumentParser;

public class UpdateFacade extends Object {
    private Agent agent;
    /**
     * Set once by getInstance and then reused, so every caller shares one agent and one set of
     * flags.
     */
    private static com.zerog.ia.designer.update.UpdateFacade instance;
    /**
     * Assigned in the static block at the end of the class, then used by
     * purgeCorruptTransactionLog to locate the log.
     */
    public static final String transactionLogFileName;
    /**
     * Set by each check; launchCriticalUpdate needs this and criticalUpdateReady to both be true.
     */
    private boolean criticalUpdateAvailable;
    private boolean updateAvailable;
    /**
     * True after the user picks now or on exit in the update dialog; cleared by later and by every
     * new check.
     */
    private boolean criticalUpdateReady;
    private boolean skipUpdatePrompt;
    /**
     * Set only by the cancel button of the manual check's progress dialog; the worker reads it to
     * suppress the result dialogs.
     */
    private boolean userCancelled;
    /**
     * Blocks a second background check once the first thread has been started.
     */
    private boolean autoCheckStarted;

    /**
     * Builds the facade and registers it with FacadeRegistry on the first call; later calls return
     * the same object.
     */
    public static com.zerog.ia.designer.update.UpdateFacade getInstance() {
        if (instance == null) {
            instance = new com.zerog.ia.designer.update.UpdateFacade();
            FacadeRegistry.register(instance);
        }

        return instance;
    }

    private UpdateFacade() {
        this.agent = new Agent();
        this.criticalUpdateAvailable = false;
        this.updateAvailable = false;
        this.criticalUpdateReady = false;
        this.skipUpdatePrompt = false;
        this.userCancelled = false;
        this.autoCheckStarted = false;
    }

    /**
     * Does nothing when the automatic-check preference is off (default true) or a background check
     * was already started. Errors inside the thread are printed to standard error and never reach
     * the caller.
     */
    public void startBackgroundCheck() {
        if (Preferences.getInstance().getBoolean("designer.update.check", true)) {
            if (!this.autoCheckStarted) {
                Thread checkThread = new Thread() {
                    public void run() {
                        try {
                            com.zerog.ia.designer.update.UpdateFacade.this.performUpdateCheck();
                        } catch (Throwable error) {
                            System.err.println("Unable to succesfully check for updates:");
                            error.printStackTrace();
                        }

                    }
                };
                checkThread.start();
                this.autoCheckStarted = true;
            }
        }

    }

    /**
     * Throws an exception whose localized message includes the agent's Server property when the
     * agent reports no connection. Otherwise, under the opt-in preference and with
     * uploadInstrumentation true, it uploads the transaction log and syncs profiles unless the log
     * was just purged as corrupt; upload errors are printed and the check continues. With
     * criticalOnly it returns true at the first critical item, else true whenever the filtered
     * list has any item.
     */
    public boolean hasUpdateMessages(String[] categories, boolean uploadInstrumentation, boolean criticalOnly) throws Exception {
        if (!this.agent.IsConnected("{00000000-0000-0000-0000-000000000000}")) {
            IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.Update.noInetConnect"));
            statement.replaceToken("#HOST#", this.agent.getProperty("{00000000-0000-0000-0000-000000000000}", "Server"));
            throw new Exception(statement.toString());
        } else {
            if (Preferences.getInstance().getBoolean("designer.update.ceipoptin", false) && uploadInstrumentation) {
                if (!purgeCorruptTransactionLog()) {
                    try {
                        this.agent.uploadTransactionLog("{00000000-0000-0000-0000-000000000000}");
                        this.agent.synchProfiles("{00000000-0000-0000-0000-000000000000}");
                    } catch (Exception e) {
                        System.err.println("Error uploading instrumentation: " + e);
                        e.printStackTrace(System.err);
                    }
                }
            }

            // Set before GetMessages so the returned list reflects these categories; callers pass
            // an empty array.
            this.agent.setMsgCategoryFilter(categories);
            IMessages messages = this.agent.GetMessages("{00000000-0000-0000-0000-000000000000}");
            int count = messages.getlength();
            if (criticalOnly) {
                for (int i = 0; i < count; ++i) {
                    // media type 10 marks a critical update
                    if (messages.item(i).getMediaType() == 10) {
                        return true;
                    }
                }

                return false;
            } else {
                return count > 0;
            }
        }
    }

    /**
     * Uses the exception's message as the dialog detail, falling back to toString when the message
     * is null or empty.
     */
    private void showCheckError(Exception error) {
        String message;
        if (error.getMessage() != null && error.getMessage().length() > 0) {
            message = error.getMessage();
        } else {
            message = error.toString();
        }

        MessageDialog dialog = new MessageDialog(this.findParentFrame(), IAResourceBundle.getValue("Designer.Update.UpdateFacade.chkUpdateErr.title"), IAResourceBundle.getValue("Designer.Update.UpdateFacade.chkUpdateErr.desc"), message, 1);
        dialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Customizer.ok"));
        dialog.show();
    }

    private void showNoUpdatesDialog() {
        MessageDialog dialog = new MessageDialog(this.findParentFrame(), IAResourceBundle.getValue("Designer.Update.UpdateFacade.noUpdatesAvailable"), IAResourceBundle.getValue("Designer.Update.UpdateFacade.noUpdatesAvailable"), IAResourceBundle.getValue("Designer.Update.UpdateFacade.youGotCurrent"), 2);
        dialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Customizer.ok"));
        dialog.show();
    }

    /**
     * Manual check: applyProxySettings runs before the worker starts, so a cancel left from an
     * earlier check does not hide this check's results.
     */
    public void checkForUpdatesWithDialog() {
        final MessageDialog progressDialog = new MessageDialog(this.findParentFrame(), IAResourceBundle.getValue("Designer.Update.UpdateFacade.checkingForIAupdates"), IAResourceBundle.getValue("Designer.Update.UpdateFacade.checkingForUpdates"), IAResourceBundle.getValue("Designer.Update.UpdateFacade.iaCheckingForUpdates"), 2);
        progressDialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Customizer.cancel"));
        progressDialog.setModal(false);
        this.applyProxySettings();
        progressDialog.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Button 1 is the progress dialog's cancel button; the dialog hides itself after
                // a press.
                if (event.getSource() == progressDialog && progressDialog.getLastButtonPressed() == 1) {
                    com.zerog.ia.designer.update.UpdateFacade.this.userCancelled = true;
                }
            }
        });
        // The critical query runs first; with no critical update a second query opens the agent's
        // message display if anything exists, else a dialog saying the designer is current. Any
        // exception hides the progress dialog and shows the error dialog.
        Thread checkThread = new Thread() {
            public void run() {
                try {
                    com.zerog.ia.designer.update.UpdateFacade.this.criticalUpdateAvailable = com.zerog.ia.designer.update.UpdateFacade.this.hasUpdateMessages(new String[0], true, true);
                    progressDialog.setVisible(false);
                    // userCancelled is set by the cancel button listener, so a cancel made while
                    // the check runs hides the result dialogs.
                    if (!com.zerog.ia.designer.update.UpdateFacade.this.userCancelled) {
                        if (com.zerog.ia.designer.update.UpdateFacade.this.criticalUpdateAvailable) {
                            com.zerog.ia.designer.update.UpdateFacade.this.showUpdateFoundDialog();
                        } else {
                            com.zerog.ia.designer.update.UpdateFacade.this.updateAvailable = com.zerog.ia.designer.update.UpdateFacade.this.hasUpdateMessages(new String[0], false, false);
                            if (com.zerog.ia.designer.update.UpdateFacade.this.updateAvailable) {
                                com.zerog.ia.designer.update.UpdateFacade.this.agent.DisplayMessages("{00000000-0000-0000-0000-000000000000}");
                            } else {
                                com.zerog.ia.designer.update.UpdateFacade.this.showNoUpdatesDialog();
                            }
                        }
                    }
                } catch (Exception e) {
                    System.err.println("Error checking for update: " + e);
                    e.printStackTrace(System.err);
                    if (progressDialog.isVisible()) {
                        progressDialog.setVisible(false);
                    }

                    com.zerog.ia.designer.update.UpdateFacade.this.showCheckError(e);
                }

            }
        };
        checkThread.start();
        progressDialog.show();
    }

    /**
     * Runs the update in a separate process only when a critical update was found and the user
     * chose now or on exit; any throwable is printed, not thrown.
     */
    public void launchCriticalUpdate() {
        if (this.criticalUpdateAvailable && this.criticalUpdateReady) {
            try {
                UpdateDriver.executeCriticalUpdateNewProcess();
            } catch (Throwable error) {
                System.err.println("Please report the following to Acme Software Engineering:");
                error.printStackTrace();
            }
        }

    }

    /**
     * Background form of the check, with no progress or error dialogs. A critical update opens the
     * update dialog unless skipUpdatePrompt or userCancelled is set; in that case, or with no
     * critical update, the general query runs and the message display opens only when updates
     * exist and neither flag is set.
     */
    private void performUpdateCheck() throws Exception {
        this.applyProxySettings();
        this.criticalUpdateAvailable = this.hasUpdateMessages(new String[0], true, true);
        if (!this.criticalUpdateAvailable || this.skipUpdatePrompt || this.userCancelled) {
            this.updateAvailable = this.hasUpdateMessages(new String[0], false, false);
            if (this.updateAvailable && !this.skipUpdatePrompt && !this.userCancelled) {
                this.agent.DisplayMessages("{00000000-0000-0000-0000-000000000000}");
            }
        } else {
            this.showUpdateFoundDialog();
        }

    }

    /**
     * Returns the first open DesignerFrame or DesignerLauncherFrame, or null when there is none;
     * the result becomes the parent of every dialog here.
     */
    private Frame findParentFrame() {
        Frame frame = null;

        try {
            Frame[] frames = Frame.getFrames();

            for(int i = 0; i < frames.length && frame == null; ++i) {
                if (frames[i] instanceof DesignerFrame || frames[i] instanceof DesignerLauncherFrame) {
                    frame = frames[i];
                }
            }
        } catch (Exception e) {
            System.err.println("It seems like we're running Java 1.x, the designer is only supported under Java 2.");
            System.err.print(e);
        }

        return frame;
    }

    /**
     * With a designer frame, quitting goes through that frame; with none, this method launches the
     * critical update itself and ends the JVM with status 0.
     */
    private void exitDesigner() {
        Frame frame = this.findParentFrame();
        if (frame instanceof DesignerFrame) {
            ((DesignerFrame)frame).quit();
        } else if (frame instanceof DesignerLauncherFrame) {
            ((DesignerLauncherFrame)frame).quit();
        } else {
            this.launchCriticalUpdate();
            System.exit(0);
        }

    }

    /**
     * The checkbox choice is saved on any button press. Button 1 ("now") exits so the update can
     * run, 2 ("later") clears the ready flag, and 3 ("on exit") marks it ready.
     */
    private void showUpdateFoundDialog() {
        final Preferences preferences = Preferences.getInstance();
        final MessageDialog dialog = this.createUpdateDialog(this.findParentFrame());
        dialog.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (event.getSource() == dialog) {
                    boolean checkAutomatically = dialog.isCheckboxSelected();
                    preferences.setBoolean("designer.update.check", checkAutomatically);
                    preferences.save();
                    dialog.hide();
                    // Button 1 goes through requestExit, which sets the ready flag before exiting
                    // so launchCriticalUpdate can act.
                    switch(dialog.getLastButtonPressed()) {
                        case 1:
                            com.zerog.ia.designer.update.UpdateFacade.this.requestExit();
                            break;
                        case 2:
                            com.zerog.ia.designer.update.UpdateFacade.this.clearCriticalFlag();
                            break;
                        case 3:
                            com.zerog.ia.designer.update.UpdateFacade.this.setCriticalFlag();
                    }
                }

            }
        });
        dialog.show();
    }

    /**
     * The flag must be set before exitDesigner, because its no-frame path calls
     * launchCriticalUpdate straight away.
     */
    private void requestExit() {
        this.criticalUpdateReady = true;
        this.exitDesigner();
    }

    private void clearCriticalFlag() {
        this.criticalUpdateReady = false;
    }

    private void setCriticalFlag() {
        this.criticalUpdateReady = true;
    }

    /**
     * Besides writing the proxy properties, resets the critical, ready and cancel flags so each
     * check starts from a fresh state. When the proxy is enabled, the stored address and port are
     * passed as given, empty strings if never saved; when disabled, UseProxy is "0" and both
     * values are blanked.
     */
    private void applyProxySettings() {
        this.criticalUpdateReady = false;
        this.criticalUpdateAvailable = false;
        this.userCancelled = false;
        Preferences preferences = Preferences.getInstance();
        boolean proxyEnabled = preferences.getBoolean("designer.update.proxy.enabled", false);
        String proxyAddress = preferences.getString("designer.update.proxy.address", "");
        String proxyPort = preferences.getString("designer.update.proxy.port", "");
        if (proxyEnabled) {
            this.agent.setProperty("{00000000-0000-0000-0000-000000000000}", "UseProxy", "1");
            this.agent.setProperty("{00000000-0000-0000-0000-000000000000}", "ProxyServer", proxyAddress);
            this.agent.setProperty("{00000000-0000-0000-0000-000000000000}", "ProxyPort", proxyPort);
        } else {
            this.agent.setProperty("{00000000-0000-0000-0000-000000000000}", "UseProxy", "0");
            this.agent.setProperty("{00000000-0000-0000-0000-000000000000}", "ProxyServer", "");
            this.agent.setProperty("{00000000-0000-0000-0000-000000000000}", "ProxyPort", "");
        }

    }

    /**
     * The default (now) button is disabled when PlatformFlags.restrictedPlatform or
     * restrictedRuntime is set or updateCapable is false, leaving later and on exit.
     */
    private MessageDialog createUpdateDialog(Frame frame) {
        MessageDialog dialog = new UpdateFoundDialog(frame);
        if (PlatformFlags.restrictedPlatform || PlatformFlags.restrictedRuntime || !PlatformFlags.updateCapable) {
            dialog.setDefaultButtonEnabled(false);
        }

        return dialog;
    }

    /**
     * Synchronized on the facade together with report, so these agent writes run one at a time.
     * Nothing is logged unless opted in and the log was not just found corrupt and purged.
     */
    public synchronized void logTransactionEvent(String transactionName, String transactionType, Integer transactionValue, String transactionData) {
        if (Preferences.getInstance().getBoolean("designer.update.ceipoptin", false) && !purgeCorruptTransactionLog()) {
            this.agent.logTransaction("{00000000-0000-0000-0000-000000000000}", transactionName, transactionType, transactionValue, transactionData);
        }

    }

    /**
     * notifyEvent and trackEvent both forward their arguments unchanged to logTransactionEvent.
     */
    public void notifyEvent(String transactionName, String transactionType, Integer transactionValue, String transactionData) { logTransactionEvent(transactionName, transactionType, transactionValue, transactionData); }

    public void trackEvent(String transactionName, String transactionType, Integer transactionValue, String transactionData) { logTransactionEvent(transactionName, transactionType, transactionValue, transactionData); }

    /**
     * Writes a profile value only under the opt-in preference; no corruption check is made here.
     */
    public synchronized void report(String section, String key, String value) {
        if (Preferences.getInstance().getBoolean("designer.update.ceipoptin", false)) {
            this.agent.profileSetValue("{00000000-0000-0000-0000-000000000000}", section, key, value);
        }

    }

    /**
     * Keeps the agent's registered version in line with the license. A licensed install whose
     * Version ends in "_eval" registers the text before it, e.g. "8.0_eval" becomes "8.0"; an
     * unlicensed one without the suffix registers Version plus "_eval"; otherwise nothing is sent.
     */
    public void syncRegistration() {
        String version = this.agent.getProperty("{00000000-0000-0000-0000-000000000000}", "Version");
        if (LicenseState.isLicensed() && version.endsWith("_eval")) {
            String fullVersion = version.substring(0, version.indexOf("_eval"));
            this.agent.Register("{00000000-0000-0000-0000-000000000000}", fullVersion, this.getLocaleCode());
        } else if (!LicenseState.isLicensed() && !version.endsWith("_eval")) {
            String evalVersion = version + "_eval";
            this.agent.Register("{00000000-0000-0000-0000-000000000000}", evalVersion, this.getLocaleCode());
        }

    }

    // Deletes the transaction log when it cannot be parsed; returns true if it was deleted.
    public static boolean purgeCorruptTransactionLog() {
        // Returns true only when the log existed and failed to parse, after deleting it.
        boolean purged = false;
        String isusPath = null;
        String isusDir = "isus";
        File usJar = new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$" + File.separatorChar + isusDir), "us.jar");
        // isusPath stays null unless us.jar exists in the isus folder under $IA_HOME$; with a null
        // parent, File resolves the log name against the working directory.
        if (usJar.exists()) {
            isusPath = (new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$" + File.separatorChar + isusDir))).getAbsolutePath();
        }

        File logFile = new File(isusPath, transactionLogFileName);
        if (logFile.exists()) {
            try {
                FileInputStream stream = new FileInputStream(logFile);
                // Parsing is used only as a validity test. A parse error or NullPointerException
                // counts as corruption; a missing file is ignored. The stream is closed before any
                // delete.
                try {
                    new XmlDocumentParser(stream, new Boolean(true).booleanValue()).parse().getRootElement();
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            } catch (ParseException e) {
                logFile.delete();
                purged = true;
            } catch (NullPointerException e) {
                logFile.delete();
                purged = true;
            } catch (FileNotFoundException e) {
            }
        }

        return purged;
    }

    /**
     * Maps the designer locale to the code string passed to Register. Only the exact English,
     * German, French and Japanese locales match, so a locale with a country such as en_US falls
     * back to "1033", the English code.
     */
    private String getLocaleCode() {
        Locale locale = IAResourceBundle.getDesignerLocale();
        String code;
        if (locale.equals(Locale.ENGLISH)) {
            code = "1033";
        } else if (locale.equals(Locale.GERMAN)) {
            code = "1031";
        } else if (locale.equals(Locale.FRENCH)) {
            code = "1036";
        } else if (locale.equals(Locale.JAPANESE)) {
            code = "1041";
        } else {
            code = "1033";
        }

        return code;
    }

    static {
        // The log name is the id string with braces and hyphens removed, upper-cased, plus ".trl".
        transactionLogFileName = StringTools.removeAll("{00000000-0000-0000-0000-000000000000}", new String[]{"{", "}", "-"}).toUpperCase() + ".trl";
    }
}
