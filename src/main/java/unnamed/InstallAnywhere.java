/*
 * Starts the installer Designer from the command line, in one of several modes: the wizard or
 * advanced design window, a command-line build, usage or version output, or serial or
 * license-server registration. main first scans the first two arguments for these options and sets
 * the shared static flag buildOnly. It then prepares locale, paths, error handling, look and feel,
 * evaluation and license checks, log redirection and icon preloading. Last, it hands the arguments
 * to processArgs, which chooses the mode. isBuildOnly, the exit helpers and preloadIcons all read
 * buildOnly, so main must set it before any of them is called.
 */
package unnamed;

import com.apple.mrj.MRJFileUtils;
import com.apple.mrj.MRJOSType;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.BuildInfo;
import com.zerog.util.IAResourceBundle;

import java.awt.AWTEvent;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.Beans;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Locale;

public class InstallAnywhere {

	/**
	 * Both names are relative, so redirectLogs creates these files in the working directory.
	 */
	private static String errLogFile = "ia_errlog.txt";
	private static String outLogFile = "ia_outlog.txt";

	/**
	 * Only main sets this to true, and it never resets it. It is true for a -b build and for any
	 * help or version option in the first two arguments.
	 */
	private static boolean buildOnly = false;

	static {
		// Runs when the class loads, before main; main sets design time again after StartupManager
		// has started.
		Beans.setDesignTime(true);
	}

	/**
	 * Returns true if the Designer runs without its GUI (build, help or version
	 * options)
	 */
	public static boolean isBuildOnly() {
		return buildOnly;
	}

	// ////////////////////////////////////////////////////////////////////////////
	//
	// Startup
	//
	// ////////////////////////////////////////////////////////////////////////////
	/**
	 * Processes the command line args and starts the matching designer, build,
	 * help or version output.
	 */
	private static void processArgs(String[] args) {

		// Strip double-quotes from each argument
		String args_fixed[] = new String[args.length];
		// The cleaned values go into a new array, so the caller's array keeps its quotes.
		for (int i = 0; i < args.length; i++) {
			args_fixed[i] = PlatformUtil.stripChar(args[i], '"');
		}
		args = args_fixed;

		Preferences prefs = Preferences.getInstance();

		// Only args[0] picks the mode, and each option is accepted with either a "-" or a "/"
		// prefix.
		if (args.length > 0) {
			if (args[0].equals("-w") || args[0].equals("/w")) {
				printBanner(System.err, args);

				// The design-window paths call initialize() with no argument; only the build path
				// passes false.
				ZGPathManager.getInstance().initialize();

				if (args.length > 1) {
					WizardDesigner.openProject(args[1]);
				} else {
					WizardDesigner.openNewProject();
				}

			} else if (args[0].equals("-a") || args[0].equals("/a")) {
				printBanner(System.err, args);

				ZGPathManager.getInstance().initialize();

				if (args.length > 1) {
					AdvancedDesigner.openProject(args[1]);
				} else {
					AdvancedDesigner.openNewProject();
				}
			} else if ("-?".equals(args[0]) || "/?".equals(args[0]) || "-help".equals(args[0]) || "/help".equals(args[0])) {
				UsagePrinter.printUsage(System.err);
				System.exit(0);
			} else if (args[0].equals("-b") || args[0].equals("/b")) {
				// After -b, a help or version option in the second place prints build usage or the
				// version instead of building.
				if (args.length > 1) {
					if ("-?".equals(args[1]) || "/?".equals(args[1]) || "-help".equals(args[1]) || "/help".equals(args[1])) {
						UsagePrinter.printBuildUsage(System.err);
						System.exit(0);
					} else if ("-v".equals(args[1]) || "/v".equals(args[1]) || "-version".equals(args[1]) || "/version".equals(args[1])) {
						printVersion();
						System.exit(0);
					}
				}
				// main redirects System.err to the error log before it calls this method, so in
				// that case the banner lands in the log file.
				printBanner(System.err, args);

				ZGPathManager.getInstance().initialize(false);

				PlatformUtil.setConsoleMode(true);

				CommandLineBuild.run(args);

				// Exits with status 0 however CommandLineBuild.run ends, as long as it returns
				// normally.
				System.exit(0);

			} else if ("-v".equals(args[0]) || "/v".equals(args[0]) || "-version".equals(args[0]) || "/version".equals(args[0])) {
				printVersion();
				System.exit(0);
			} else if (args[0].startsWith("-") || args[0].equals("/")) {
				System.err.println("InstallAnywhere: " + args[0] + " is not a valid option or project file.");
				UsagePrinter.printOptionError(System.err);
				UsagePrinter.printUsage(System.err);
				System.exit(0);
			} else {
				printBanner(System.err, args);

				ZGPathManager.getInstance().initialize();

				// The startup preference defaults to true, so the wizard opens unless the
				// preference chooses the advanced designer.
				if (prefs.getBoolean("designer.gui.startup.is.wizard", true)) {
					WizardDesigner.openProject(args[0]);
				} else {
					AdvancedDesigner.openProject(args[0]);
				}
			}
		} else {
			// With no arguments, the same preference picks which designer opens a new, empty
			// project.
			if (prefs.getBoolean("designer.gui.startup.is.wizard", true)) {
				printBanner(System.err, args);

				ZGPathManager.getInstance().initialize();

				WizardDesigner.openNewProject();
			} else {
				printBanner(System.err, args);

				ZGPathManager.getInstance().initialize();

				AdvancedDesigner.openNewProject();
			}
		}

	}

	private static void printVersion() {
		System.out.println(ProductInfo.getProductName());
		System.out.println("Version: " + ProductInfo.getVersion());
		System.out.println("Build: " + AdvancedDesigner.getBuildNumber(true));
	}

	/**
	 * Returns args array with the first occurrence of argStr and, if requested,
	 * the arg following it removed.
	 */
	public static String[] removeArg(String[] args, String argStr, boolean removeNextArg) {
		// Only the first match is removed. For example, {"-l","fr","-b"} with argStr "-l" and
		// removeNextArg true gives first 0, last 1 and a new array of length 1 holding "-b". With
		// no match, the same array instance is returned.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals(argStr)) {
				int firstArgIndex = i;
				int lastArgIndex = i;
				// If the option is the last element, its missing value is ignored and only the
				// option is removed.
				if (removeNextArg && (i + 1) < args.length) {
					lastArgIndex = i + 1;
				}
				String[] newArgs = new String[args.length - (lastArgIndex - firstArgIndex + 1)];
				if (firstArgIndex > 0) {
					System.arraycopy(args, 0, newArgs, 0, firstArgIndex);
				}
				// Copies the tail that follows the removed range, shifting it down to
				// firstArgIndex.
				if (lastArgIndex < args.length - 1) {
					System.arraycopy(args, lastArgIndex + 1, newArgs, firstArgIndex, args.length - lastArgIndex - 1);
				}
				return newArgs;
			}
		}
		return args;
	}

	// ////////////////////////////////////////////////////////////////////////////
	//
	// MAIN
	//
	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * Starts the Designer.
	 * 
	 * @param args
	 *          the command line arguments
	 */
	public static void main(String args[]) {
		// The startup manager is started before any argument is read.
		StartupManager.getInstance().start();

		Beans.setDesignTime(true);
		boolean buildArg = false;
		boolean showGUI = true;
		boolean registration = false;
		boolean connectToLicenseServer = false;
		// The locale is read first, and the option and its value are then dropped, so every later
		// index check sees the real mode option at args[0].
		Locale overrideLocale = LocaleArgs.getLocale(args);

		args = removeArg(args, LocaleArgs.LOCALE_OPTION, true);

		// Only args[0] and args[1] are examined. -register and -ls count in second place only when
		// -b comes first.
		if (args.length > 0) {
			if ("-b".equals(args[0]) || "/b".equals(args[0])) {
				buildArg = true;
				buildOnly = true;
			}
			if ("-register".equals(args[0]) || "/register".equals(args[0])
					|| (buildArg && args.length > 1 && ("-register".equals(args[1]) || "/register".equals(args[1])))) {
				registration = true;
				showGUI = false;
			}
			if ("-ls".equals(args[0]) || "/ls".equals(args[0])
					|| (buildArg && args.length > 1 && ("-ls".equals(args[1]) || "/ls".equals(args[1])))) {
				// When feature 20 is off, -ls is not an error: the Designer window is launched
				// instead.
				if (FeatureCheck.isEnabled(20)) {
					connectToLicenseServer = true;
					showGUI = false;
				} else {
					// License server not enabled, so launch the Designer
					connectToLicenseServer = false;
					showGUI = true;
				}
			}

			// A help or version option in either of the first two places makes the run build-only
			// and windowless, whatever the other argument is.
			if ("/?".equals(args[0]) || (args.length > 1 && "/?".equals(args[1])) || "-?".equals(args[0]) || (args.length > 1 && "-?".equals(args[1])) || "/help".equals(args[0])
					|| (args.length > 1 && "/help".equals(args[1])) || "-help".equals(args[0]) || (args.length > 1 && "-help".equals(args[1])) || "/v".equals(args[0])
					|| (args.length > 1 && "/v".equals(args[1])) || "-v".equals(args[0]) || (args.length > 1 && "-v".equals(args[1])) || "/version".equals(args[0])
					|| (args.length > 1 && "/version".equals(args[1])) || "-version".equals(args[0]) || (args.length > 1 && "-version".equals(args[1]))) {
				buildOnly = true;
				showGUI = false;
			}

			if (buildOnly) {
				PlatformUtil.setConsoleMode(true);
			}
		} else {
			Toolkit.getDefaultToolkit();
		}

		// LocaleSettings takes the locale that the bundle reports after the override is applied,
		// not the raw override.
		IAResourceBundle.setDesignerLocale(overrideLocale);
		LocaleSettings.setLocale(IAResourceBundle.getDesignerLocale());

		ZGPathManager.getInstance().initialize();

		if (showGUI) {
			LicenseState.isLicensed();
		}
		IAResourceBundle.initializeDesignTimeBundles();

		// Every path through this block ends in System.exit, so nothing after it runs for
		// -register or -ls. Any release code other than '0' exits with status 0 before
		// registration is tried.
		if (registration || connectToLicenseServer) {
			if (buildArg) {
				if (BuildInfo.getReleaseCode() != '0') {
					DesignerLog.err.println("Cannot register beta build.");
					System.exit(0);
				}
				// With -b, the serial number or host:port is the third argument. For example, "-b
				// -ls host:8080" gives host "host" and port "8080"; with no colon, port stays "".
				if (args.length > 2) {
					String serialNumber = args.length > 2 && args[2] != null ? args[2] : "";
					if (registration) {
						Registration.registerSerial(serialNumber);
					} else if (connectToLicenseServer) {
						String host = "";
						String port = "";
						int i = serialNumber.indexOf(":");
						if (i > -1) {
							host = serialNumber.substring(0, i).trim();
							port = serialNumber.substring(i + 1).trim();
						} else {
							host = serialNumber.trim();
						}
						Registration.connectToLicenseServer(host, port);
					}
					System.exit(0);
				} else {
					if (registration) {
						DesignerLog.err.println("Must specify serial number with -register option");
					} else if (connectToLicenseServer) {
						DesignerLog.err.println("Must specify license server host and port with -ls option (host:port)");
					}
					System.exit(-1);
				}
			} else {
				if (BuildInfo.getReleaseCode() != '0') {
					DesignerLog.err.println("Cannot register beta build.");
					System.exit(0);
				}
				// Without -b, the serial number is the second argument. A missing value exits with
				// status -1.
				if (args.length > 1) {
					String serialNumber = args.length > 1 && args[1] != null ? args[1] : "";
					Registration.registerSerial(serialNumber);
					System.exit(0);
				} else {
					DesignerLog.err.println("Must specify serial number with -register option");
					System.exit(-1);
				}
			}
		}

		// Init error handling
		ErrorUtil.setHandler(new DesignerErrorHandler());

		// Use new Look and Feel
		if (PlatformUtil.isWindows) {
			try {
				LookAndFeelSupport.getInstance().install();
			} catch (NativeSupport.UnsupportedContainerException ex) {
				// Reason 2 exits with status -1 after a console message in build mode or a dialog
				// otherwise. Any other reason is rethrown and stops startup.
				switch (ex.reason) {
				case 2:
					if (isBuildOnly()) {
						DesignerLog.err.println("Win64 not supported");
					} else {
						MessageDialog unsupported = MessageDialog.create("Win64 not supported", "The author of the package you are installing did not include support for this platform.");
						unsupported.show();
					}
					System.exit(-1);
					break;

				default:
					throw ex;
				}
			}
		}
		DesignerMode.setEnabled(true);

		// The evaluation state is checked and saved (so a first start records the first use) for
		// builds and windows alike.
		if (isBuildOnly() || showGUI) {
			try {
				EvaluationManager licenseManager = EvaluationManager.getInstance();
				// showGUI is true here for -b with no help, version, register or ls flag, and for the
				// designer windows; an expired evaluation then exits, after saving the evaluation
				// state first.
				if (showGUI && !LicenseState.isLicensed() && licenseManager.getDaysRemaining() <= 0) {
					// Saved before exiting, because exitWithEvaluationNotice never returns and the
					// later save would not run.
					licenseManager.save();
					exitWithEvaluationNotice(IAResourceBundle.getValue("Designer.EvaluationNotice.Expired") + ".");
				}
				licenseManager.save();
			} catch (EvaluationException exception) {
				// Any EvaluationException, thrown while getting or saving the evaluation state,
				// ends the process through the incomplete-install notice.
				exitWithEvaluationNotice(IAResourceBundle.getValue("Designer.EvaluationNotice.IncompleteInstall") + " " + ProductInfo.getProductName() + " " + IAResourceBundle.getValue("Designer.EvaluationNotice.Evaluation") + ".");
			}
		}
		// Are we running in build only mode?
		if (!isBuildOnly()) {
			try {
				// Any Throwable from cache setup is swallowed, so startup goes on without it.
				ImageCache.initialize();
			} catch (Throwable throwable) {
			}

			// Notify the license state of key presses and mouse clicks
			if (showGUI && LicenseState.usesLicenseServer()) {
				// The masks also deliver other key and mouse events, such as releases and moves,
				// so the ID checks keep only presses and clicks.
				Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {

					public void eventDispatched(AWTEvent e) {
						if (e.getID() == KeyEvent.KEY_PRESSED) {
							LicenseState.onUserInput();
						} else if (e.getID() == MouseEvent.MOUSE_CLICKED) {
							LicenseState.onUserInput();
						}
					}
				}, AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
			}
		}

		// Exit if the license does not allow the Designer GUI
		if (showGUI) {
			// Both checks end the process when the license forbids the window.
			// checkCmdBuildLicense does nothing in build-only mode.
			checkCmdBuildLicense();
			checkCollaborationLicense();
			Installer.getKeyInfo(LicenseState.isLicensed());
		}

		if (PlatformUtil.isMacOS) {
			try {
				// Sets the default file type and creator codes for files written on Mac OS; any
				// failure is printed and startup continues.
				MRJFileUtils.setDefaultFileType(new MRJOSType("BIN "));
				MRJFileUtils.setDefaultFileCreator(new MRJOSType("0Gia"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Redirect output to log files unless a LAX main class is set or debug
		// output is requested
		if (PlatformUtil.getLaxProperty("lax.main.class") == null && !"true".equals(System.getProperty("lax.debug.all"))) {
			// From here on, System.out and System.err write to the two files in the working
			// directory, including the banner that processArgs prints.
			redirectLogs(errLogFile, outLogFile);
		}

		if (PlatformUtil.isMacOSX && !isBuildOnly()) { // macosx specific message
			// Only a Java runtime whose version starts with "1.3.0" on Mac OS X gets this dialog.
			// Button 1 quits; any other result continues.
			if (PlatformUtil.javaVersion.startsWith("1.3.0")) {
				IAStatement statement = new IAStatement(IAResourceBundle.getValue("Designer.InstallAnywhere.vmStatement"));
				statement.replaceToken("#OS_VERSION#", System.getProperty("os.version"));
				AlertDialog dialog = new AlertDialog(IAResourceBundle.getValue("Designer.InstallAnywhere.unsupportedJVM"), statement.toString());
				dialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Customizer.quit"));
				dialog.setCancelButtonVisible(true);
				dialog.setCancelButtonLabel(IAResourceBundle.getValue("Designer.Customizer.continue"));
				dialog.show();
				if (dialog.getLastButtonPressed() == 1) {
					System.exit(0);
				} else if (dialog.getLastButtonPressed() == 2) {
					// continue
				}
			}
			MacSupport.install();
		}

		// Preload icons while we continue launching the Designer
		preloadIcons();

		// The locale name is always reported in English, whatever the Designer locale is. The
		// license mode is reported only when a window is shown.
		UpdateFacade.getInstance().report("IA Designer", "Locale", IAResourceBundle.getDesignerLocale().getDisplayName(Locale.ENGLISH));
		if (showGUI) {
			UpdateFacade.getInstance().report("IA Designer", "LicenseMode", LicenseState.isLicensed() ? "Licensed" : "Eval");
		}

		// Runs last and receives the arguments with the locale option already removed.
		processArgs(args);
	}

	private static void checkCmdBuildLicense() {
		// A command-line-build-only license blocks the window but not builds. The message differs
		// for license-server and serial-number licenses.
		if (!isBuildOnly() && LicenseState.isCmdBuildOnly()) {
			if (LicenseState.usesLicenseServer()) {
				exitWithLicenseNotice(IAResourceBundle.getValue("Designer.InstallAnywhere.cmdBuildOnly.licenseServer"));
			} else {
				exitWithLicenseNotice(IAResourceBundle.getValue("Designer.InstallAnywhere.cmdBuildOnly.serialNumber"));
			}
		}
	}

	private static void checkCollaborationLicense() {
		if (LicenseState.isCollaborationOnly()) {
			exitWithLicenseNotice(IAResourceBundle.getValue("Designer.InstallAnywhere.collaborationOnly"));
		}
	}

	/** Prints the evaluation notice (and shows it when a window would open), then exits with -1. */
	private static void exitWithEvaluationNotice(String message) {
		DesignerLog.out.println(message);
		// No dialog is attempted in build mode or without a display; the message has already gone
		// to the Designer log.
		if (!isBuildOnly() && !GraphicsEnvironment.isHeadless()) {
			MessageDialog.create(ProductInfo.getProductName(), message).show();
		}
		System.exit(-1);
	}

	private static void exitWithLicenseNotice(String message) {
		DesignerLog.out.println(message);
		// In build mode, the message is only logged before the exit.
		if (!isBuildOnly()) {
			try {
				AlertDialog yesnoDialog = new AlertDialog(IAResourceBundle.getValue("Designer.InstallAnywhere.iaEditionInfo"), message + "\n\n"
						+ IAResourceBundle.getValue("Designer.InstallAnywhere.registerForDesigner"));
				yesnoDialog.setAlertLevel(2);
				yesnoDialog.setTextWrapped(true);
				yesnoDialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Customizer.yes"));
				yesnoDialog.setCancelButtonVisible(true);
				yesnoDialog.setCancelButtonLabel(IAResourceBundle.getValue("Designer.Customizer.no"));

				yesnoDialog.setVisible(true);
				// Button 1 is the "yes" default button, which opens the registration dialog before
				// the process exits. Any Throwable from the dialogs is ignored, and the exit with
				// status -1 always follows.
				if (yesnoDialog.getLastButtonPressed() == 1) {
					RegistrationDialog.open(null, null);
				}
			} catch (Throwable t) {
			}
		}
		System.exit(-1);
	}

	private static void redirectLogs(String errLogFile, String outLogFile) {
		try {
			// System.out is replaced first, so if the error log cannot be opened, output stays
			// redirected while errors still go to the old stream, which receives the failure
			// message.
			System.setOut(new PrintStream(new FileOutputStream(outLogFile)));
			System.setErr(new PrintStream(new FileOutputStream(errLogFile)));
		} catch (Exception e) {
			System.err.println("InstallAnywhere: Couldn't create debug log.");
		}
	}

	public static void printBanner(PrintStream out, String[] args) {
		out.println("__________________________________________________________________________");
		out.println();
		out.println(ProductInfo.getProductName());
		out.println("Version: " + ProductInfo.getVersion());
		out.println("Build: " + AdvancedDesigner.getBuildNumber(true));
		// Appends system information, with the arguments passed in, after the product, version and
		// build lines.
		PlatformUtil.printSystemInfo(out, args);
	}

	public static void preloadIcons() {
		// Does nothing in build-only mode, where no window uses the icons.
		if (!isBuildOnly()) {
			// A new thread takes the daemon state of the thread that creates it, so when started
			// from main it is not a daemon and the JVM waits for it to finish.
			Thread iconLoader = new Thread() {

				public void run() {
					ImageCache.preload("com/zerog/ia/installer/images/file.png");
					// The folder, file-chooser and tab icons are chosen per platform: Mac OS X and
					// Windows get their own sets, and every other platform gets the metal set.
					if (PlatformUtil.isMacOSX) {
						ImageCache.preload("com/zerog/ia/designer/images/folderGhostX.png");
						ImageCache.preload("com/zerog/ia/designer/images/folderX.png");
					} else {
						ImageCache.preload("com/zerog/ia/designer/images/folderGhost.png");
						ImageCache.preload("com/zerog/ia/designer/images/folder.png");
					}
					ImageCache.preload("com/zerog/ia/designer/images/emptyIcon16.png");
					if (PlatformUtil.isMacOSX) {
						ImageCache.preload("com/zerog/ia/designer/images/macosx/computer.png");
						ImageCache.preload("com/zerog/ia/designer/images/macosx/upFolder.png");
						ImageCache.preload("com/zerog/ia/designer/images/macosx/inFolder.png");
						ImageCache.preload("com/zerog/ia/designer/images/macosx/homeFolder.png");
						ImageCache.preload("com/zerog/ia/designer/images/macosx/goText.png");
					} else if (PlatformUtil.isWindows) {
						ImageCache.preload("com/zerog/ia/designer/images/win/inFolder.png");
					} else {
						ImageCache.preload("com/zerog/ia/designer/images/metal/inFolder.png");
					}

					ImageCache.preload("com/zerog/ia/designer/images/actions/panelIcon.png");
					ImageCache.preload("com/zerog/ia/designer/images/actions/consoleIcon.png");
					ImageCache.preload("com/zerog/ia/designer/images/actions/CreateShortcut.png");
					ImageCache.preload("com/zerog/ia/designer/images/actions/ExpandFile.png");
					ImageCache.preload("com/zerog/ia/designer/images/actions/uninstallerIcon.png");
					ImageCache.preload("com/zerog/ia/designer/images/actions/Comment.png");

					ImageCache.preload("com/zerog/ia/designer/images/createExeAction.png");

					ImageCache.preload("com/zerog/ia/designer/images/tabDown.png");
					ImageCache.preload("com/zerog/ia/designer/images/tabDownIn.png");
					ImageCache.preload("com/zerog/ia/designer/images/tabDownMid.png");
					ImageCache.preload("com/zerog/ia/designer/images/tabOver.png");
					ImageCache.preload("com/zerog/ia/designer/images/tabOverIn.png");
					ImageCache.preload("com/zerog/ia/designer/images/tabOverMid.png");
					ImageCache.preload("com/zerog/ia/designer/images/tabUp.png");
					ImageCache.preload("com/zerog/ia/designer/images/tabUpIn.png");
					ImageCache.preload("com/zerog/ia/designer/images/tabUpMid.png");
				}
			};
			iconLoader.setName("Icon Preloader");
			iconLoader.start();
		}
	}

}
