package unnamed;

import java.io.PrintStream;

/**
 * The command-line usage texts of the designer.
 */
public class UsagePrinter {

	public static void printUsage(PrintStream out) {
		out.println("Usage: designer [" + LocaleArgs.LOCALE_OPTION + " locale] [option] [project file]");
		out.println();
		out.println("  (no option) [project]   open the project, in the wizard or the advanced designer");
		out.println("                          as the start-up preference says");
		out.println("  -w [project]            open the wizard designer");
		out.println("  -a [project]            open the advanced designer");
		out.println("  -b [options] project    build the project's installers without the windows");
		out.println("                          (-b -? lists the build options)");
		out.println("  -register serial        register this copy of the designer");
		out.println("  -v, -version            print the version and build number");
		out.println("  -?, -help               print this text");
		out.println("  " + LocaleArgs.LOCALE_OPTION + " locale               the designer's language, such as en or ja");
	}

	public static void printBuildUsage(PrintStream out) {
		out.println("Usage: designer -b [options] project");
		out.println();
		out.println("  -b project              build the configurations added to the project build");
		out.println("  -b -all project         build every build configuration of the project");
		out.println("  -b -config name project build the named configuration (may be given more than once)");
		out.println("  -b -register serial     register this copy of the designer");
		out.println("  -b -v                   print the version and build number");
		out.println("  -b -?                   print this text");
	}

	public static void printOptionError(PrintStream out) {
		out.println("Give one of the options below, or the path of a project file.");
	}
}
