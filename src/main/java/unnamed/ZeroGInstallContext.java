package unnamed;

/** The installer's run settings (InstallerModeController) under another name. */
public class ZeroGInstallContext extends InstallerModeController {
}
