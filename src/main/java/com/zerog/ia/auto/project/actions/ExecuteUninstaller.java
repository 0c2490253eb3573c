package com.zerog.ia.auto.project.actions;

/**
 * Runs the uninstaller in the chosen UI mode.
 *
 */

public final class ExecuteUninstaller extends ExecuteCommand {

    /**
     * The uninstaller runs silently by default.
     */
    private UninstallerUIMode UIMode = UninstallerUIMode.SILENT;

    public UninstallerUIMode getUIMode() {
        return UIMode;
    }

    public void setUIMode(UninstallerUIMode UIMode) {
        this.UIMode = UIMode;
    }

}
