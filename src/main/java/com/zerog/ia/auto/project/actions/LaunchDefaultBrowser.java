package com.zerog.ia.auto.project.actions;

/**
 * useInstalledFile chooses between installedFile and URL; both are kept, and neither is cleared
 * when the other is set.
 */
public final class LaunchDefaultBrowser extends Action {

    /**
     * The "Please Wait" panel is shown by default.
     */
    private boolean showPleaseWaitPanel = true;
    private FileAction installedFile;
    private String URL;
    private boolean useInstalledFile;

    public LaunchDefaultBrowser() {
    }

    /**
     * Controls whether or not to show the "Please Wait" panel.
     */
    public void setShowPleaseWaitPanel(boolean show) {
        this.showPleaseWaitPanel = show;
    }

    /**
     * Returns whether or not to show the "Please Wait" panel.
     */
    public boolean getShowPleaseWaitPanel() {
        return this.showPleaseWaitPanel;
    }

    /**
     * Returns the installed file to be opened.
     */
    public FileAction getInstalledFile() {
        return this.installedFile;
    }

    /**
     * Sets the installed file to be opened.
     */
    public void setInstalledFile(FileAction file) {
        this.installedFile = file;
    }

    /**
     * Returns the value of URL. This is the URL that will be launched.
     */
    public String getURL() {
        return this.URL;
    }

    /**
     * Sets the URL that will be launched.
     */
    public void setURL(String url) {
        this.URL = url;
    }

    /**
     * Returns whether or not the installed file should be launched.
     */
    public boolean getUseInstalledFile() {
        return this.useInstalledFile;
    }

    /**
     * Sets whether or not the installed file should be launched.
     */
    public void setUseInstalledFile(boolean useTarget) {
        this.useInstalledFile = useTarget;
    }
}
