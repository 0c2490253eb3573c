/*
 * Adds to ExecuteCommand the settings for running an uninstaller: an identifier, a version with an
 * optional comparison mode, a vpdLocation, an install location, and the uninstaller's UI mode and
 * argument text. Each member is a plain field with a getter and setter.
 */
package com.zerog.ia.auto.project.actions;

public final class UninstallISSoftware extends ExecuteCommand {

    private String uuid;
    private String version;
    private String vpdLocation;
    /**
     * The argument text defaults to '-silent' and uiMode defaults to SILENT, but the two are
     * stored apart: setting one never updates the other.
     */
    private String uninstallerArg = "-silent";
    /**
     * Null until set, while useCompareVersion starts false alongside it.
     */
    private CompareVersionMode compareMode;
    private String installLocation;
    /**
     * Defaults to true while installLocation itself starts null.
     */
    private boolean useInstallLocation = true;
    private boolean useCompareVersion;
    private UninstallerUIMode uiMode = UninstallerUIMode.SILENT;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVpdLocation() {
        return vpdLocation;
    }

    public void setVpdLocation(String vpdLocation) {
        this.vpdLocation = vpdLocation;
    }

    public String getUninstallerArg() {
        return uninstallerArg;
    }

    public void setUninstallerArg(String uninstallerArg) {
        this.uninstallerArg = uninstallerArg;
    }

    public CompareVersionMode getCompareMode() {
        return compareMode;
    }

    public void setCompareMode(CompareVersionMode compareMode) {
        this.compareMode = compareMode;
    }

    public String getInstallLocation() {
        return installLocation;
    }

    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }

    public boolean getUseInstallLocation() {
        return useInstallLocation;
    }

    public void setUseInstallLocation(boolean useInstallLocation) {
        this.useInstallLocation = useInstallLocation;
    }

    public boolean getUseCompareVersion() {
        return useCompareVersion;
    }

    public void setUseCompareVersion(boolean useCompareVersion) {
        this.useCompareVersion = useCompareVersion;
    }

    public UninstallerUIMode getUiMode() {
        return uiMode;
    }

    public void setUiMode(UninstallerUIMode uiMode) {
        this.uiMode = uiMode;
    }
}
