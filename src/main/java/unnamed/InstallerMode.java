package unnamed;

/** InstallerModeController under another name. */
public class InstallerMode extends InstallerModeController {
}
