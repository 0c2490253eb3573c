/*
 * Turns installer command-line arguments, an optional installer properties file and platform
 * defaults into static state shared by the whole installer: a numeric UI mode, the unattended
 * flag, maintenance choices, the locale and a Properties table. processCommandLineOptions drives
 * the flow. It parses the arguments, handles the replay, locale, help and maintenance options,
 * looks for a properties file, picks a mode name and passes it to setUIModeFromArgs, which fills
 * in platform defaults and calls setUIMode. The sea file name and extractor directory come lazily
 * from a lock file that is read at most once. setRollbackMode later forces mode 4 and records the
 * earlier mode.
 */
package unnamed;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.LifeCycleManager;
import com.zerog.ia.installer.util.IACommandLineParserNew;
import com.zerog.ia.installer.util.ReplayVariableManager;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.util.IAResourceBundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
* InstallerModeController.java
*----------------------------------------------------------------
* This classes configures the installer for different UI modes.
*----------------------------------------------------------------
*/
public class InstallerModeController implements InstallerUIModes {

    /**
     * Shared settings table. loadPropertiesFile fills it first, then the locale entry is added,
     * and the parser's properties are copied in last, so a parser entry wins over a file entry
     * with the same key.
     */
    private static Properties properties = new Properties();
    /**
     * Stays 0 until setUIMode runs, which sets 2, 3 or 4, or 0 again for an unknown name.
     * isGraphicalMode counts 0 as graphical.
     */
    private static int uiMode = 0;
    /**
     * Set true only when setUIModeFromArgs gets a non-empty mode name; it blocks
     * setUIModeIfUnspecified from changing the mode afterwards.
     */
    private static boolean uiModeSpecified = false;	
    private static boolean unattended = false;
    /**
     * Set only by setRollbackMode; while true, getExtractorDir returns
     * LifeCycleManager.lifeCycleDir.
     */
    private static boolean useLifeCycleDir = false;
	
    private static boolean ignoreErrors = false;
		
    private static boolean undoSteps = false;
    
    /**
     * Stays null when processCommandLineOptions gets an empty array.
     */
    private static String[] commandLineArgs = null;
    /**
     * This flag and the next are set only by setRollbackMode, and only ever to true.
     */
    private static boolean wasGraphicalMode = false;
    private static boolean wasSilentMode = false;

    public static boolean isShowHelp() {
        return showHelp;
    }

    public static void setShowHelp(boolean showHelp) {
        InstallerModeController.showHelp = showHelp;
    }
    
    private static boolean showHelp = false;

    /** The maintenance option of the command line: 1 -add, 2 -remove, 3 -repair, 4 -uninstall (0 none); the features -add and -remove name. */
    private static short maintenanceOption = 0;
    /**
     * Filled in command-line order with trimmed names, skipping blank ones; nothing here clears
     * it.
     */
    private static Vector maintenanceFeatures = new Vector();

    public static short getMaintenanceOption() {
        return maintenanceOption;
    }

    public static Vector getMaintenanceFeatures() {
        return maintenanceFeatures;
    }
    
    
    /**
     * Holds -1 until setExitStatus is called.
     */
    private static short exitStatus = -1;

    public static short getExitStatus() {
        return exitStatus;
    }
    
    public static void setExitStatus(short status){
        exitStatus = status;
    }

    public static boolean isConsoleOnly() {
        return consoleOnly;
    }
    
    public static void setConsoleOnly(boolean value) {
        consoleOnly = value;
    }
    
    private static boolean consoleOnly = false;
	/**
	 * Set true after the first read attempt whether or not it succeeded, so a missing lock file is
	 * not tried again.
	 */
	private static boolean lockFileRead = false;
	private static String seaFilename = null;
	private static String extractorDir = null;

	
    /**
    * processCommandLineOptions()
    *
    *  correctly processes common command-line options and sets the InstallerUIMode.
    */
    public static void processCommandLineOptions(String[] args) {
		String mthdID = new String("InstallerModeController::processIACommandLineOptions()");
		// This local String hides the static int field of the same name and carries the chosen
		// mode name until setUIModeFromArgs turns it into a number.
		String uiMode = null;
        try {
            IACommandLineParserNew parser = null;
            String propertiesFileName = null;

                        
            // With no arguments, parser stays null, so only a properties file or the platform
            // defaults decide the mode.
            if (args.length > 0) {
                    
                    InstallerModeController.commandLineArgs = args;
                    	
                    
                    boolean helpMode = false;		
                    // check for help options
                    for (int i = 0; i < args.length; i ++) {
                        if ("-help".equalsIgnoreCase(args [i])) { helpMode = true; }
                        if ("/help".equalsIgnoreCase(args [i])) { helpMode = true; }
                    }
                    
                    parser = IACommandLineParserNew.getInstance();
                    
                    parser.setPrintErrorOnUnrecogonizedOption(true);
                    try {
                        // A parse failure does not stop processing here: the arguments are echoed
                        // to both streams and helpMode is set, which leads to usage output and
                        // exit below.
                        parser.parse(args);
                    } catch (CommandLineParseException ze) {
                        System.err.println("Parse Exception for Command Line Options");
                        System.err.println("Passed arguements were :");
                        for (int i = 0; i < args.length ; i++) { 
                            System.err.println("" + i + ". " + args[i]);
                        }
                        System.out.println("Parse Exception for Command Line Options");
                        System.out.println("Passed arguements were :");
                        for (int i = 0; i < args.length ; i++) { 
                            System.out.println("" + i + ". " + args[i]);
                        }
                        helpMode = true;
                    }

                    String option = null;


  					//		R E P L A Y
  					option = parser.optionValue("r");
                    // -r alone (empty value) only enables replay; a non-empty value also sets the
                    // output file.
                    if(option!=null) {
	                    ReplayVariableManager.getInstance().setEnabled(true);
	    				if (!option.equals(""))
	    				{
	                    	ReplayVariableManager.getInstance().setOutputFile(option);
	    				}
                    }

  					///==============================================================
  					//		L O C A L E
  					option = parser.optionValue("l");
  					String locale = "";

		    		if(option != null) {
		    			System.out.println("locale being set to: " + option);
		    			properties.put("locale", option);
		                String language = null;
		                String country = "";  
		                // The index must be above 0, so "fr_ca" splits into language "fr" and
		                // country "CA", while "_US" or "fr" becomes the whole language with an
		                // empty country.
		                if(option.indexOf("_") > 0) {
		                    country = option.substring(option.indexOf("_")+1); 
		                    language = option.substring(0,option.indexOf("_"));
		                } else {
		                    language = option;
		                }
		                Locale desiredLocale = new Locale(language, country.toUpperCase() );
		                ResourceBundleSelection desiredResourceBundle = null;
		                desiredResourceBundle = IAResourceBundle.setDesiredResourceBundle( desiredLocale );
		                // When the resolved bundle's locale differs from the request, the stored
		                // locale becomes the bundle's actual locale, so getLocale reports what is
		                // really used.
		                if  ( !desiredLocale.equals(desiredResourceBundle.getBundle().getLocale() ) ) {
		                	ConsoleStreams.log.println("The desired locale is not supported by this installer.");
		                	properties.put("locale", desiredResourceBundle.getBundle().getLocale().toString() );
		                }
	  				}

	  				///==============================================================
	  				//		H E L P
	  				option = parser.optionValue("?");
	  				if (option != null) { helpMode = true; }
					
	    			// Help ends the process with status 1001. The sleep and the endless loop stop
	    			// this thread from running the rest of the setup while the exit takes effect.
	    			if (helpMode) {
	    				printUsage(false);
	    				
                        System.exit(1001);
                        try { Thread.sleep(1000); } catch (Throwable ignored) { //$JL-EXC$
                        }
                        while(true) { } //$JL-WHILE$
	    				
	    			}

	    			propertiesFileName	= parser.optionValue("f");
                    InstallerLogger.debug("propertiesFileName = " + propertiesFileName);

	    			// Only the presence of -u counts; its value is ignored.
	    			unattended			= parser.optionValue("u") != null;
                    if (parser.optionValue("d") != null) {
                        System.getProperties().put("lax.debug.all", "true");
                    }

                    // maintenance mode: at most one of -add, -remove, -repair, -uninstall
                    String[] maintenanceOptions = { "add", "remove", "repair", "uninstall" };
                    // The code is index + 1: add 1, remove 2, repair 3, uninstall 4. A second
                    // option from this list throws IllegalArgumentException, which the outer catch
                    // turns into error usage and exit 1001. For example, "-remove a, ,b" gives
                    // code 2 and the features a and b.
                    for (int i = 0; i < maintenanceOptions.length; i++) {
                        if (parser.optionValue(maintenanceOptions[i]) != null) {
                            if (maintenanceOption != 0) {
                                throw new IllegalArgumentException(maintenanceOptions[i]);
                            }
                            maintenanceOption = (short) (i + 1);
                            String[] names = parser.optionValue(maintenanceOptions[i]).split(",");
                            for (int j = 0; j < names.length; j++) {
                                if (names[j].trim().length() > 0) {
                                    maintenanceFeatures.addElement(names[j].trim());
                                }
                            }
                        }
                    }


            }

	    	// If the ProgressAction is not being used, run the installer unattended.
	    	if (! unattended) {
	    		// Without -u, the run becomes unattended whenever no action named
	    		// InstallProgressAction is found.
	    		unattended = !Action.isFound("InstallProgressAction");
	    	}

			// Lookup order: the -f path as given, then that path under the extractor directory,
			// then installer.properties, then <sea name>.properties in the extractor directory.
			File f1 = null;
		    // First look for the passed in properties file
		    if (propertiesFileName != null) {
		    	f1 = new File(propertiesFileName);
		    	
		    	if ((! f1.exists()) || f1.isDirectory()) {

		    		// A -f path that is not an existing file as given is tried again relative to
		    		// the extractor directory.
		    		String path = getExtractorDir() + File.separator + propertiesFileName;
		    		f1 = new File(path);
		    		
		    		if ((! f1.exists()) || f1.isDirectory()) {
		    			f1 = null;
		    		}
		    	}
		    }
		    if (f1 == null) {
			    // Next look for the standard default properties file.
			    String seaDir = getExtractorDir() + File.separator;
                InstallerLogger.debug("Default properties location = " + seaDir);
			    String defaultPropertyFileName = seaDir + "installer" + ".properties";
			    f1 = new File(defaultPropertyFileName);
		    	// installer.properties takes precedence over the file named after the sea file.
		    	if ((! f1.exists()) || f1.isDirectory()) {

		    		String path = seaDir +  getSeaFilename() + ".properties";
		    		f1 = new File(path);
		    		
		    		if ((! f1.exists()) || f1.isDirectory()) {
		    			f1 = null;
		    		}
		    	}

		    }
			
	        if (f1 != null) {
				String result = loadPropertiesFile(f1);
				// The mode from the file is used unless -i was given. It can be null or "", and
				// either one sends setUIModeFromArgs to the platform defaults.
				if (parser == null || parser.optionValue("i") == null) {
					uiMode = result;
				}
	        } else if (parser != null && parser.optionValue("m") != null){ 
	        	uiMode = parser.optionValue("m");
    		}
			
			// finally, pull all the settings from the command line parser.
			if (parser != null) {
				// -i overrides both the file mode and -m. The parser properties are then copied
				// over the file's entries.
				if (parser.optionValue("i") != null) {
					uiMode = parser.optionValue("i");
				}
				copyProperties(parser.getProperties(), properties);
			}
		} catch(IllegalArgumentException iae) {
		
			// Reached from a maintenance-option conflict or from any other
			// IllegalArgumentException raised inside the try block; the process exits with 1001
			// after usage is printed with the error line.
			printUsage(true);
                
                System.exit(1001);
                try { Thread.sleep(1000); } catch (Throwable ignored) { //$JL-EXC$
                }
                while(true) { } //$JL-WHILE$
                
		}
			
		// Runs only when neither help nor an argument error ended the process.
		setUIModeFromArgs(uiMode);	

    }
	
	
	/**
	 * The installer name comes from the sea file name, then the lax.application.name system
	 * property, then a placeholder.
	 */
	public static void printUsage(boolean hadErroron) {
	    String name=getSeaFilename();
	    if (name==null) {
	        name=System.getProperty("lax.application.name");
	    }
	    
	    final String installerName = (name == null ? "<NameOfInstaller>" : name);
	    if (hadErroron) {
	        ConsoleStreams.console.println("Command Line Arguments contain illegal values.");
	        ConsoleStreams.console.println();
	    }
	    ConsoleStreams.console.println("Usage: " + installerName + " [-f <path_to_installer_properties_file> | -options]");
	    ConsoleStreams.console.println("            (to execute the installer)");
	    ConsoleStreams.console.println();
	    ConsoleStreams.console.println("where options include:");
	    ConsoleStreams.console.println("    -?");
	    ConsoleStreams.console.println("            show this help text");
	    ConsoleStreams.console.println("    -i [swing | console | silent]");
	    ConsoleStreams.console.println("            specify the user interface mode for the installer");
	    ConsoleStreams.console.println("    -D<name>=<value>");
	    ConsoleStreams.console.println("            specify installer properties");
	    ConsoleStreams.console.println( "The options field may also include the following in case of uninstaller");
	    ConsoleStreams.console.println( "if it is enabled for Maintenance Mode");
	    ConsoleStreams.console.println( "    -add <feature_name_1> [<feature_name_2 ...]");
	    ConsoleStreams.console.println( "            Add Specified Features");
	    ConsoleStreams.console.println( "    -remove <feature_name_1> [<feature_name_2 ...]");
	    ConsoleStreams.console.println( "            Remove Specified Features");
	    ConsoleStreams.console.println( "    -repair");
	    ConsoleStreams.console.println( "            Repair Installation");
	    ConsoleStreams.console.println( "    -uninstall");
	    ConsoleStreams.console.println( "            Uninstall");
	    ConsoleStreams.console.println();
	    ConsoleStreams.console.println("notes:");
	    ConsoleStreams.console.println("    1. the path to the installer properties file may be either absolute,");
	    ConsoleStreams.console.println("       or relative to the directory in which the installer resides.");
	    ConsoleStreams.console.println("    2. if an installer properties file is specified and exists, all other");
	    ConsoleStreams.console.println("       command line options will be ignored.");
	    ConsoleStreams.console.println("    3. if a properties file named either 'installer.properties' or ");
	    ConsoleStreams.console.println("       <NameOfInstaller>.properties resides in the same directory as the");
	    ConsoleStreams.console.println("       installer, it will automatically be used, overriding all other command");
	    ConsoleStreams.console.println("       line options, unless the '-f' option is used to point to another valid");
	    ConsoleStreams.console.println("       properties file.");
	    ConsoleStreams.console.println("    4. if an installer properties file is specified but does not exist, the");
	    ConsoleStreams.console.println("       default properties file, if present, will be used.  Otherwise, any");
	    ConsoleStreams.console.println("       supplied command line options will be used, or if no additional"); 
	    ConsoleStreams.console.println("       options were specified, the installer will be run using the default");
	    ConsoleStreams.console.println("       settings.");
	}
	
	
	/**
	 * Loads values from propeties file into properties.
	 * @return mode listed in properties file; null if no mode key is present,
	 * empty if the file could not be read.
	 */
	private static String loadPropertiesFile(File f) {
	    // Starts as "", so a read failure returns "". getProperty below can replace it with null
	    // when neither mode key is present.
	    String mode = "";	    
	    if (f != null) {
		    try {
		        InstallerLogger.debug("Installer PropertiesFile = " + f.getAbsolutePath());
		        FileInputStream fis = new FileInputStream(f);
		        properties.load(fis);
		        // ia.installer.interface takes precedence over INSTALLER_UI when both are present.
		        mode = properties.getProperty("ia.installer.interface");
                if (mode == null) {
                    mode = properties.getProperty("INSTALLER_UI");
                }
                //remove old mode properties
                properties.remove("ia.installer.interface");
                properties.remove("INSTALLER_UI");
	        } catch(FileNotFoundException e) {
		        InstallerLogger.warning("The installer properties file was not found.  Using installer defaults.");
	        } catch(IOException e2) {
		        InstallerLogger.warning("Error loading the installer properties file.  Using installer defaults.");
	        }
	    }
	    return mode;
	}

	private static void setModeSpecified(boolean modeSpecifed) {
		uiModeSpecified = modeSpecifed;
	}

	
	/**
	 * Converts the chosen mode name into a numeric mode, falling back to platform system
	 * properties when no name was given.
	 */
	private static void setUIModeFromArgs(String mode) {
		String mthdID = new String("InstallerModeController::setInstallerUIModeFromCommandLineArgumens()");
		
		
		if (mode == null) {
			logMessage(mthdID, "mode=<null>");
		} else {
			logMessage(mthdID, "mode=" + mode);
		}
		
			
		// Determine a default UI MODE
		if ((mode == null) || (mode.equals(""))) {
			// An empty or null name marks the mode as unspecified, so a later
			// setUIModeIfUnspecified call can still set it.
			setModeSpecified(false);
			mode = "";

			// Initialize the Default Console and Graphical UI Modes				
			if (Platform.isMacOSX) {
				// MacOSX Default
				mode = System.getProperty("lax.installer.macosx.ui.default");
				// macOS tries its own default, then the Unix default, and finally "GUI".
				if (mode == null) { mode = System.getProperty("lax.installer.unix.ui.default", "GUI"); }
				InstallerLogger.debug("MacOSX Default UIMode is: " + mode);
			} else if (Platform.isUnix) {
				// Generic Unix Default
				mode = System.getProperty("lax.installer.unix.ui.default", "");
				InstallerLogger.debug("Unix Default UIMode is: " + mode);
			} else if (Platform.isWindows) {
				// Windows Default UI
				mode = System.getProperty("lax.installer.windows.ui.default", "");
				InstallerLogger.debug("Windows Default UIMode is: " + mode);
			}
		} else {
			setModeSpecified(true);
		}

			
		// Also skips setUIMode when no platform flag matched, because mode is then still "".
		if ((mode != null) && (! mode.trim().equals(""))) {
			setUIMode(mode);
		}
	}

	/**
	* Sets the uiMode to the mode corresponding to the given command-line arguments,
	* 'mode' discarding leading and trailing whitespace.
	*/
	
	public static void setUIMode(String mode) {
		// Matching ignores case and surrounding spaces, so " console " becomes "CONSOLE".
		mode = mode.trim().toUpperCase();
		File RollFile = null;
        // Just get the User Install Dir
        String InstallDir = VariableFacade.getInstance().substitute("$USER_INSTALL_DIR$");
        String Rollbackpath = InstallDir + File.separator + "RollbackInfo";
        RollFile = new File(Rollbackpath);

        // "GUI" is an extra alias for MODE_NAMES[2]. Both lead to pickFallbackUIMode, which gives
        // 2 only when graphics are available and 3 otherwise.
        if (mode.equals("GUI") || (mode.equals(InstallerUIModes.MODE_NAMES[2]))) {
			uiMode=pickFallbackUIMode();
		
		} else if (mode.equals(InstallerUIModes.MODE_NAMES[1])) {
			InstallerLogger.warning("AWT UI mode not supported.  Installer will run in SWING mode.");
			uiMode=pickFallbackUIMode();
		} else if (mode.equals("TEXT") || (mode.equals(InstallerUIModes.MODE_NAMES[3]))) {
			uiMode = 3;
		} else if (mode.equals(InstallerUIModes.MODE_NAMES[4])) {
			uiMode = 4;
		} else {
			ConsoleStreams.console.println();
            ConsoleStreams.console.println("'" + mode + "' is not a valid user interface mode.");
            ConsoleStreams.console.println();
			// An unknown name prints a message and sets 0, which isGraphicalMode still treats as
			// graphical.
			uiMode = 0;
		}
	}

	
	/**
	* Sets the UI Mode using the specified ui mode if a user interface
	* has not already been specified.
	*/
	public static void setUIModeIfUnspecified(String mode) {
		// Does nothing once setUIModeFromArgs has recorded an explicit mode.
		if (uiModeSpecified) return;
		setUIMode(mode);
	}


	/**
	 * Always 2, whatever the platform or arguments.
	 */
	public static int getDefaultUIMode() {
        return 2;
	}
	
	/**
	* Picks the graphical mode if the VM supports it, otherwise
	* falls back to the console mode.
	*
	* @return 3 (console fallback) or 2 (graphical)
	*/
	private static int pickFallbackUIMode() {
		boolean xAvailable = false;
		int result = 0;

		// 2 is graphical; 3 is console, announced on the console when graphics are not available.
		if ( LifeCycleManager.GRAPHICS_AVAILABLE ) {
            result = 2;
		} else {
			ConsoleStreams.console.println();
			ConsoleStreams.console.println("Graphical installers are not supported by the VM. The console mode will be used instead...");
			ConsoleStreams.console.println();
			result = 3;
		}
        
		return result;
	}

	private static void readLockFile() {
	    if (!lockFileRead) {
		    BufferedReader reader;
	        try {
	            // The first line of the lock file is taken as the sea file path. For
	            // "/tmp/x/setup.bin" this gives extractorDir "/tmp/x" and seaFilename "setup". Any
	            // exception, such as a missing file or an empty file, leaves both fields
	            // unchanged.
	            reader = new BufferedReader(new FileReader(LockFileLocator.getLockFile()));
	            String line = reader.readLine();
	            reader.close();
	            File sea = new File(line);
	            extractorDir = sea.getParent();
	            seaFilename = sea.getName();
	            // Only the last dot counts, so "my.app.exe" gives "my.app", while a name with no
	            // dot is kept whole.
	            int dot = seaFilename.lastIndexOf(".");
	            if (dot != -1) {
	                seaFilename = seaFilename.substring(0, dot);
	                InstallerLogger.debug("seaFilename = " + seaFilename);
	            }
	        } catch (Exception e) {
	            InstallerLogger.debug("InstallerModeController: No lock file present.");
	        }
	    }
	    // Set after the attempt, success or not, which makes later calls do nothing.
	    lockFileRead = true;
	}
	
	private static String getSeaFilename() {
        // Can still return null, since readLockFile does not retry after its first attempt.
        if (seaFilename == null) {
        	readLockFile();
        }
	    return seaFilename;
	}

	private static String getExtractorDir() {
        // Without a lifecycle directory, a missing lock file falls back to user.dir, and that
        // value is cached. Once usesLifeCycleDir is true, each call replaces the cached value with
        // LifeCycleManager.lifeCycleDir.
        if (extractorDir == null && !usesLifeCycleDir()) {
	        readLockFile();
	        if (extractorDir == null) {
	            InstallerLogger.debug("Extractor Directory Not Found, using 'user.dir'");
	            extractorDir = System.getProperty("user.dir");
	        }
        } else if (usesLifeCycleDir()) {
        	extractorDir = LifeCycleManager.lifeCycleDir;
        }
	    return extractorDir;
	}

	public static int getUIMode() {
		return uiMode;
	}
	
	
	public static String getLocale() {
		return properties.getProperty("locale");
	}
	 
	
	public static boolean isUnattended() { 
		return unattended;
	} 
	
	public static void setUnattended(boolean unattended) {
		InstallerModeController.unattended = unattended;
	}

	public static boolean isIgnoreErrors() {
		return ignoreErrors;
	}

    public static void setIgnoreErrors(boolean ignoreErrors) {
        InstallerModeController.ignoreErrors = ignoreErrors;
    }
	
	public static Properties getProperties() {
		return properties;
	}
	
	/**
	 * Each key is cast to String and its value written into copys, replacing any existing entry
	 * with the same key.
	 */
	private static void copyProperties(Properties sources, Properties copys) {
		Enumeration sourcesProperties = sources.keys();

		while(sourcesProperties.hasMoreElements()) {
			String key = (String) sourcesProperties.nextElement();
			copys.put(key, sources.get(key));
		}
	}

 
	/**
	* All messages originating in-here go here
	*/
	public static void logMessage(String mthdID, String msg) {

	}
	


    /**
     * True only for mode 3.
     */
    public static boolean isTextMode() {
        if (uiMode==4) {
            return false;
        }
        else {
            return uiMode==3;
        }
    }
	
    /**
     * True for every mode except 3 and 4, including 0.
     */
    public static boolean isGraphicalMode() {
        if (uiMode==4 || uiMode==3) {
            return false;
        }
        else {
            return true;
        }
    }

	public static String[] getCommandLineArgs() {
		return commandLineArgs;
	}

    public static boolean usesLifeCycleDir() {
        return useLifeCycleDir;
    }
    
    /**
     * The earlier mode must be recorded before uiMode is forced to 4. Both true and false leave
     * the mode silent; only the IA_ROLLBACK handling and the lifecycle-directory flag depend on
     * the argument.
     */
    public static void setRollbackMode(boolean mode) {
        if (isGraphicalMode()) {
            wasGraphicalMode = true;
        }
        if (uiMode == 4) {
            wasSilentMode = true;
        }
        
        useLifeCycleDir = mode;
        uiMode = 4;

        if (mode) {            
            // IA_ROLLBACK is made writable just long enough to set it to "true" and is then locked
            // again.
            InstallerVariable uf = (InstallerVariable)VariableManager.getInstance().getVariable("IA_ROLLBACK");
            uf.setWritable(true);
            VariableManager.getInstance().setVariable("IA_ROLLBACK","true");
            uf.setWritable(false);
        }
        else {
            // With false, the variable is only made read-only and its value is left as it was.
            InstallerVariable uf = (InstallerVariable)VariableManager.getInstance().getVariable("IA_ROLLBACK");
            uf.setWritable(false);
        }
    }

    
    /**
     * If true, caller was graphical before going into rollback.
     */
    public static boolean wasGraphicalMode() {
       return wasGraphicalMode;
    }
    
    /**
     * If true, caller was silent before going into rollback.
     */
    public static boolean wasSilentModeSet() {
       return wasSilentMode;
    }
 
 
	
}
