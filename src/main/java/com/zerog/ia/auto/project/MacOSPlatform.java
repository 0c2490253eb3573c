/*
 * Holds macOS-specific installer settings as independent fields. Authentication starts off, the
 * always-show-GUI flag starts on, and the LaunchAnywhere VM defaults to VM_1_4_PLUS. The protected
 * constructor in a final class limits creation to this package.
 */
package com.zerog.ia.auto.project;

final public class MacOSPlatform {
    private String macOSXPermissions;
    private boolean requiresAuthentication;
    /**
     * Defaults to true even though requiresAuthentication starts false; the two flags are stored
     * independently.
     */
    private boolean authenticationAlwaysShowGUI = true;
    private MacJavaVersion jvmForLaunchAnywhere = MacJavaVersion.VM_1_4_PLUS;

    protected MacOSPlatform() {
    }

    public String getMacOSXPermissions() {
        return (macOSXPermissions);
    }

    public void setMacOSXPermissions(String permissions) {
        macOSXPermissions = permissions;
    }

    public boolean getRequiresAuthentication() {
        return (this.requiresAuthentication);
    }

    public void setRequiresAuthentication(boolean RequiresAuthentication) {
        this.requiresAuthentication = RequiresAuthentication;
    }

    public boolean getAuthenticationAlwaysShowGUI() {
        return (this.authenticationAlwaysShowGUI);
    }

    public void setAuthenticationAlwaysShowGUI(boolean AuthenticationAlwaysShowGUI) {
        this.authenticationAlwaysShowGUI = AuthenticationAlwaysShowGUI;
    }

    public MacJavaVersion getJvmForLaunchAnywhere() {
        return jvmForLaunchAnywhere;
    }

    public void setJvmForLaunchAnywhere(MacJavaVersion JvmForLaunchAnywhere) {
        this.jvmForLaunchAnywhere = JvmForLaunchAnywhere;
    }
}
