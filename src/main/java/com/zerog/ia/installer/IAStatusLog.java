/*
 * Collects the status of each install action, counts them by outcome, and turns them into the
 * user-facing installation log. A single shared instance is used throughout. The first call to
 * addStatus, setInstallWasStarted or writeLog reads the log settings from the installer and
 * variables. In plain-text mode, each status is written at once to a pair of temporary details and
 * notes files. In XML mode, statuses are kept in memory instead. writeLog then builds the final
 * log file from these, and writeRollbackLog can afterwards append rollback details to it. Fatal
 * statuses can also switch the run into rollback mode and notify registered listeners.
 */
package com.zerog.ia.installer;

import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.ReplayVariableManager;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;

import unnamed.ZeroGStatusLogEvent;
import unnamed.ZeroGStatusLogListener;
import unnamed.ZeroGDebug;
import unnamed.ZeroGUninstallLog;
import unnamed.ZeroGTempDirectory;
import unnamed.ZeroGPlatform;
import unnamed.ZeroGStringUtil;
import unnamed.ZeroGXmlElement;
import unnamed.ZeroGMacFileInfo;
import unnamed.ZeroGXmlWriter;
import unnamed.ZeroGXmlHeader;
import unnamed.ZeroGPermissionManager;
import unnamed.ZeroGStreams;
import unnamed.ZeroGInstallContext;
import unnamed.ZeroGUninstallFileEntry;
import unnamed.ZeroGRegistry;

public class IAStatusLog
{
	/**
	 * Copy-on-write list of listeners: addListener swaps in an enlarged clone, so notifyListeners
	 * walks a vector that is never changed while it is being walked.
	 */
	private static transient Vector listeners = null;
	
	/**
	 * Decides the whole logging path. When true, statuses are kept in the statuses vector and
	 * written as XML by writeLog. When false, they are streamed to temporary files. openLogFiles
	 * overwrites it from the installer's format, where 0 means XML.
	 */
	private static boolean xmlFormat = false;
	
	/**
	 * Maps 0 to XML and every other value to plain text. The first openLogFiles call recomputes
	 * the flag from the installer, replacing what was set here before it.
	 */
	public void setLogFormat(int format)
	{
		if(format == 0)
			xmlFormat = true;
		else if(format == 1)
			xmlFormat = false;
		else
			xmlFormat = false;
	}
	
	private static VariableFacade variables = VariableFacade.getInstance();
	
	/**
	 * Resource-bundle texts looked up once at class load and reused as headers, summary fragments
	 * and count labels in both log formats.
	 */
	private static final String actionNotesLabel = IAResourceBundle.getValue("Installer.installLog.actionNotes");
	private static final String installLogDetailLabel = IAResourceBundle.getValue("Installer.installLog.installLogDetail");
	private static final String duringPreInstallLabel = IAResourceBundle.getValue("Installer.installLog.duringPreInstall");
	private static final String duringInstallLabel = IAResourceBundle.getValue("Installer.installLog.duringInstall");
	private static final String duringPostInstallLabel = IAResourceBundle.getValue("Installer.installLog.duringPostInstall");
	private static final String cancelledLabel = IAResourceBundle.getValue("Installer.installLog.cancelled");
	private static final String withWarningsLabel = IAResourceBundle.getValue("Installer.installLog.withWarnings");
	private static final String withErrorsLabel = IAResourceBundle.getValue("Installer.installLog.withErrors");
	private static final String successfulLabel = IAResourceBundle.getValue("Installer.installLog.successful");
	private static final String unsuccessfulLabel = IAResourceBundle.getValue("Installer.installLog.unsuccessful");
	private static final String installationLabel = IAResourceBundle.getValue("Installer.installLog.installation");
	private static final String summaryLabel = IAResourceBundle.getValue("Installer.installLog.summary");
	private static final String noneLabel = IAResourceBundle.getValue("Installer.installLog.none");
	private static final String nothingInstalledLabel = IAResourceBundle.getValue("Installer.installLog.nothingWasInstalled");
	private static final String fatalErrorsLabel = IAResourceBundle.getValue("Installer.installLog.fatalErrors");
	private static final String nonFatalErrorsLabel = IAResourceBundle.getValue("Installer.installLog.nonFatalErrors");
	private static final String warningsLabel = IAResourceBundle.getValue("Installer.installLog.warnings");
	private static final String successesLabel = IAResourceBundle.getValue("Installer.installLog.successes");
	private static final String userInteractionsLabel = IAResourceBundle.getValue("Installer.installLog.userInteractions");
	

	/**
	 * Phase flags are set by callers as the run advances. getSummaryText and getCancelledText use
	 * the latest phase marked started to describe where a cancel happened.
	 */
	public boolean installWasCancelled = false;
	private boolean preInstallWasStarted = false;
	private boolean installWasStarted = false;
	private boolean postInstallWasStarted = false;

	
	/**
	 * Read by openLogFiles for the log settings and used without a null check when a fatal status
	 * or a merge-module rollback flag is handled in addStatus, so setInstaller must run before
	 * such statuses arrive.
	 */
	private static Installer installer = null;
	public static void setInstaller(Installer inst)
	{
		installer = inst;
	}
	public static Installer getInstaller()
	{
		return installer;
	}


	/**
	 * Tells writeLog whether any remedial line reached the notes file; if none did, the "none"
	 * label is written there instead.
	 */
	private boolean remedialActionWritten = false;
	/**
	 * Static path and name state: productName and the temp file locations are fixed by
	 * openLogFiles, and logId is created once by getLogId, so both temp files and every later
	 * lookup share one id.
	 */
	private static String productName;
	private static String installLogSetting = null;
	private static String logId = null;
	private static File notesFile = null;
	private static File detailsFile = null;
	private PrintWriter detailsWriter = null;
	private PrintWriter notesWriter = null;
	private FileInputStream detailsInput = null;
	private FileInputStream notesInput = null;
	/**
	 * Starts true but is recomputed by openLogFiles and turned off if no temp files can be
	 * created; when false, addStatus keeps counting but writes nothing, and writeLog returns at
	 * once.
	 */
	private static boolean loggingEnabled = true;
	/**
	 * Set at the end of openLogFiles whatever the outcome, so settings are read and file creation
	 * is attempted only once per run.
	 */
	private boolean initialized = false;
	
	/**
	 * Filled only in XML mode, so the duplicate check in addStatus has an effect only there; in
	 * text mode the vector stays empty.
	 */
	public Vector statuses = new Vector();
	/**
	 * Per-outcome tallies behind getInstallationStatus and the summary lines; levels 96 to 98 are
	 * counted only for reportable statuses, level 99 for any status.
	 */
	private int fatalErrorCount = 0;
	private int errorCount = 0;
	private int warningCount = 0;
	private int successCount = 0;
	/**
	 * First and last accepted statuses; the text log prints begin and end dates only when these
	 * are two different objects.
	 */
	private IAStatus firstStatus = null;
	private IAStatus lastStatus = null;
	/**
	 * Created before the static block below runs, so the registry receives the finished singleton.
	 */
	private static final IAStatusLog instance = new IAStatusLog();

	public static boolean debugMode = ZeroGDebug.isDebugEnabled();
	private boolean uninstallLogEnabled = true;
	/**
	 * Null until prepareRollbackInfo fills it with the keys writeRollbackLog reads; each fatal
	 * rollback replaces the whole map.
	 */
	private HashMap rollbackInfo = null;
	/**
	 * Kept as the string "true" or "false" so it can be compared and stored as a property the same
	 * way as the IA_isMergeModule_RolledBack variable.
	 */
	private String mergeModuleRolledBack = "false";
	
	/**
	 * Severity rank of the worst outcome so far: 10 fatal, 7 error, 3 warning, 1 success.
	 * INSTALL_SUCCESS only moves toward worse outcomes. For example, after an error sets 7, a
	 * later warning fails 7 < 7 and leaves NONFATAL_ERROR in place.
	 */
	private int installStatusLevel = 1;

	static {
		ZeroGRegistry.register(instance);
	}
	private IAStatusLog() 
	{
	}	
	
	public static IAStatusLog getInstance()
	{
		return instance;
	}

	/**
	 * Lazily reads logging settings and, for enabled text-mode logging, opens the temporary
	 * details and notes files that addStatus appends to and writeLog later merges.
	 */
	private void openLogFiles()
	{
		if (!initialized) {
			// Spaces become underscores, so "My App" is stored as "My_App" for the XML ProductName
			// element.
			productName = variables.substitute("$PRODUCT_NAME$").replace(' ', '_');
			installLogSetting = variables.substitute("$IA_INSTALL_LOG$").trim().toLowerCase();
			// Logging needs a run that is not unattended and a set installer, plus either the
			// installer's own flag or IA_INSTALL_LOG set to "on" or "true" (trimmed, any case).
			loggingEnabled = !ZeroGInstallContext.isUnattended() && (installer!=null && (installer.getInstallLogEnabled() || "on".equals(installLogSetting) || "true".equals(installLogSetting)));
            
			// Whether setInstallWasStarted should register the log file for removal by the
			// uninstaller; it requires an uninstaller to exist.
			uninstallLogEnabled = installer!=null && installer.getInstallLogUninstall() && installer.getUninstaller() != null;
			xmlFormat = installer != null ? ((installer.getInstallLogFormat() == 0) ? true : false) : false;
			
			// XML mode needs no temporary files, because its statuses stay in memory until
			// writeLog.
			if ((!xmlFormat) && loggingEnabled) {
        // find appropriate place to create our files:
  			FileOutputStream detailsStream = null;
  			FileOutputStream notesStream   = null;
  			// On Unix the temp directory is used with no fallback; if creation fails logging is
  			// turned off.
  			if (ZeroGPlatform.isUnix) {
          // use the temp directory
  		 		try {
  		 			// Both files sit in the temp directory and are named from the same log id, for
  		 			// example "ff3e8.details" and "ff3e8.notes".
  		 			String detailsDirPath = ZeroGTempDirectory.getDirectory().getPath();
  					detailsFile = new File(detailsDirPath, getLogId() + ".details");
  					detailsStream = new FileOutputStream(detailsFile);
  					notesFile = new File(detailsDirPath, getLogId() + ".notes");
  					notesStream = new FileOutputStream(notesFile);
  				} catch(IOException ioe) {
  					System.err.println("IASL: Unable to create temp files");
  					loggingEnabled = false;
  				}
				} else {
          // ON OTHER PLATFORMS:
          // attempt to create files in current directory:
  				detailsFile = new File(getLogId() + ".details");
				  notesFile   = new File(getLogId() + ".notes");
          try
          {
            detailsStream = new FileOutputStream(detailsFile);
            notesStream   = new FileOutputStream(notesFile);
          } catch(IOException ioe) {
					  System.err.println("IASL: Unable to create temp files in current directory");
            
					  // attempt to create files in installer extractor directory:
					  String extractorDir = variables.substitute("$EXTRACTOR_DIR$");
            if (extractorDir != null) {
    					detailsFile = new File(extractorDir, getLogId() + ".details");
    					notesFile = new File(extractorDir, getLogId() + ".notes");
              try
              {
                detailsStream = new FileOutputStream(detailsFile);
                notesStream   = new FileOutputStream(notesFile);
              } catch(IOException ioee) {
  					    System.err.println("IASL: Unable to create temp files in extractor directory");

                // finally attempt to creat files in the directory that the
                // installer began from:
					      String dir = variables.substitute("$INSTALLER_LAUNCH_DIR$");
                if (dir!= null) {
				          detailsFile = new File(dir, getLogId() + ".details");
				          notesFile   = new File(dir, getLogId() + ".notes");
                  try
                  {
                    detailsStream = new FileOutputStream(detailsFile);
                    notesStream   = new FileOutputStream(notesFile);
                  } catch(IOException ioeee) {
					          System.err.println("IASL: Unable to create temp files in installer launch directory");
                    // finally, just attempt to put log file in user's home directory:
					          String userHome = System.getProperty("user.home");
                    if (userHome!= null) {
				              detailsFile = new File(userHome, getLogId() + ".details");
				              notesFile   = new File(userHome, getLogId() + ".notes");
                      try
                      {
                        detailsStream = new FileOutputStream(detailsFile);
                        notesStream   = new FileOutputStream(notesFile);
                      } catch(IOException ioeeee) {
					              System.err.println("IASL: Unable to create temp files in user's home directory");
                        System.err.println("IASL: No user installation log will be created");
                        loggingEnabled = false;
                      }
                    }
                  }
                }
              }
            }
          }
        }

				// Writers are built only for streams that opened; each file starts with its own
				// header line and a blank line so the merged log shows section titles.
				if (detailsStream != null) {
  				detailsWriter = new PrintWriter(detailsStream);
  				detailsWriter.println(installLogDetailLabel);
  				detailsWriter.println();				
        }
  			if (notesStream != null) {
        	notesWriter = new PrintWriter(notesStream);
  				notesWriter.println(actionNotesLabel);
  				notesWriter.println();
        }
  		}
 			// Marking initialization even after a failure means a later call will not retry file
 			// creation.
 			this.initialized = true;
		}
	}

	/**
	 * Records one action result. It updates the counters and INSTALL_SUCCESS, may start rollback,
	 * and logs the status in the active format. Null statuses and statuses already held in the
	 * vector are ignored.
	 */
	public void addStatus(IAStatus status)
	{
		if (!initialized)
        {
			openLogFiles();
        }
        
        if ((status != null) && (statuses.indexOf(status) == -1)) {
            lastStatus = status;
            if(firstStatus == null)
                firstStatus = status;

			// Level 96 is the fatal case here. It always forces rank 10 and FATAL_ERROR, whatever
			// earlier statuses set.
			if(status.getSuccessLevel() == 96 && status.isReportable())
			{
				installStatusLevel = 10;
				fatalErrorCount++;
				VariableFacade.getInstance().setVariable("INSTALL_SUCCESS", "FATAL_ERROR");
				// Rollback starts only if the action allows it, the project enables it, and an
				// install or merge-module run is active. The context exit status must also be
				// neither 1 nor 3.
				if (status.getRollbackEnabledOnErrorsOnAction() && installer.isRollbackEnabledProject() && (LifeCycleManager.installInProgress || LifeCycleManager.isMergeModule()) )
				{
					if ((ZeroGInstallContext.getExitStatus() != 1) && (ZeroGInstallContext.getExitStatus() != 3))
					{
						if (LifeCycleManager.isMergeModule() )
						{
							// Recording the rollback in both a variable and the field lets the
							// parent run see it through the check below and lets saveProperties
							// persist it.
							VariableManager.getInstance().setVariable("IA_isMergeModule_RolledBack" , "true");
							mergeModuleRolledBack = "true";						
							
						}
						if(ZeroGInstallContext.isGraphicalMode())
						{
							AAMgr.getInstance().setExitButtonEnabled(false); // during rollback the exit button should be disabled.
						}
						// Rollback mode is set and rollbackInfo prepared before listeners are
						// called, so they can rely on both while handling the event on this
						// thread.
						ZeroGInstallContext.setRollbackMode(true);
						prepareRollbackInfo(status);	
						notifyListeners(new ZeroGStatusLogEvent(IAStatusLog.this, 2000, false));
					}	
				}
					
			}
			else if (status.getSuccessLevel() == 97 && status.isReportable())
			{
				// Level 97 counts as a non-fatal error and outranks warnings and success but never
				// replaces a fatal result.
				errorCount++;
				if (installStatusLevel < 10)
				{
					VariableFacade.getInstance().setVariable("INSTALL_SUCCESS", "NONFATAL_ERROR");
					installStatusLevel = 7;
				}

			}
			else if (status.getSuccessLevel() == 98 && status.isReportable())
			{
				// Level 98 counts as a warning and changes INSTALL_SUCCESS only while nothing
				// worse than a warning has been seen.
				warningCount++;
				if (installStatusLevel < 7)
				{
					installStatusLevel = 3;
					VariableFacade.getInstance().setVariable("INSTALL_SUCCESS", "WARNING");
				}

			}
			else if (status.getSuccessLevel() == 99)
			{
				// Level 99 counts as a success even for non-reportable statuses; INSTALL_SUCCESS
				// becomes SUCCESS only while the rank is still 1.
				successCount++;
				if (installStatusLevel < 3)
				{
					installStatusLevel = 1;
					VariableFacade.getInstance().setVariable("INSTALL_SUCCESS", "SUCCESS");
				}
			}

			// In a parent run that is not itself a merge module, a rolled-back merge module
			// triggers rollback here using the current status. This repeats for every later status
			// while the variable stays "true" and no lifecycle directory is used.
			String isMergeModuleRolledBack = (String)variables.getVariable("IA_isMergeModule_RolledBack");
			if ( isMergeModuleRolledBack != null && installer.isRollbackEnabledProject()
				 && !(LifeCycleManager.isMergeModule()) 
				 && "true".equalsIgnoreCase(isMergeModuleRolledBack))
			{
				if (!ZeroGInstallContext.usesLifeCycleDir())
				{
					ZeroGInstallContext.setRollbackMode(true);
					prepareRollbackInfo(status);	
					notifyListeners(new ZeroGStatusLogEvent(IAStatusLog.this, 2000, false));
				}
			}
			
            
			// Text mode writes and flushes each status right away, so everything logged so far is
			// already on disk in the temporary files before writeLog merges them.
			if(loggingEnabled){
				if (xmlFormat)
					statuses.addElement(status);
				else {
					String nextLine = null;
					Vector details = status.getLogLines();
					for(int i = 0; i < details.size(); i++) {
						detailsWriter.println((String)details.elementAt(i));
					}
					detailsWriter.println();
					detailsWriter.flush();
					// Remedial actions go to the notes file, which writeLog places before the
					// details in the final log.
					if (status.hasRemedialAction()) {
						notesWriter.println(status.getRemedialActionLine());
						remedialActionWritten = true;
						notesWriter.println();
						notesWriter.flush();
					}
				}
			}
		}
	}
	/**
	 * Maps the overall status to an exit code: fatal gives -1, errors or warnings give 1, and
	 * success gives 0.
	 */
	public int getExitValue()
	{
		switch(getInstallationStatus())
		{
			case 99:       return 0;
			case 98:       return 1;
			case 97:       return 1;
			case 96:       return -1;
			default:                return 0;
		}
	}
	/**
	 * Derived from the counters rather than from installStatusLevel, with fatal above error above
	 * warning. For example, 2 warnings and 1 error yield 97.
	 */
	public int getInstallationStatus()
	{
		if (getNumberFatalErrors() > 0)
		{
			return 96;
		}
		else if (getNumberErrors() > 0)
		{
			return 97;
		}
		else if (getNumberWarnings() > 0)
		{
			return 98;
		}
		return 99;
	}
	/**
	 * Builds the one-line outcome. For a cancel during install it is installation + " " +
	 * cancelled + " " + during-install + ".". A fatal result returns early without a period, and
	 * warning or error results get no period.
	 */
	private String getSummaryText()
	{
		String summaryText = installationLabel;
		if (!installWasCancelled)
		{
			int status = getInstallationStatus();
			if (status == 96)
			{
				return summaryText + unsuccessfulLabel;
			}
			summaryText = summaryText + successfulLabel;
			if (status == 97)
			{
				summaryText = summaryText + " " + withErrorsLabel;
			}
			else if (status == 98)
			{
				summaryText = summaryText + " " + withWarningsLabel;
			}
			else
			{
				summaryText = summaryText + ".";
			}
		}
		else // Was cancelled
		{
			summaryText = summaryText + " " + cancelledLabel;
			if (postInstallWasStarted)
			{
				summaryText = summaryText + " " + duringPostInstallLabel;
			}
			else if (installWasStarted)
			{
				summaryText = summaryText + " " + duringInstallLabel;
			}
			else if (preInstallWasStarted)
			{
				summaryText = summaryText + " " + duringPreInstallLabel;
			}
			summaryText = summaryText + ".";
		}
		return summaryText;
	}
	public int getNumberSuccesses()
	{
		return successCount;
	}
	public int getNumberWarnings()
	{
		return warningCount;
	}
	public int getNumberErrors()
	{
		return errorCount;
	}
	public int getNumberFatalErrors()
	{
		return fatalErrorCount;

	}
	public void setInstallWasCancelled(boolean b)
	{
		this.installWasCancelled = b;
	}
	public void setPreInstallWasStarted(boolean b)
	{
		this.preInstallWasStarted = b;
	}
	public void setInstallWasStarted(boolean b)
	{
		// Opening the log files first ensures uninstallLogEnabled and xmlFormat are known before
		// the log file name below is computed.
		if(!initialized)
        {
			openLogFiles();
        }
        
        this.installWasStarted = b;
        // The name is computed after installWasStarted is set, so without INSTALL_LOG_DESTINATION
        // it points into USER_INSTALL_DIR. Each call with true adds another uninstall entry.
        if (uninstallLogEnabled  && installWasStarted){
			ZeroGUninstallFileEntry deleteInstallLog = new ZeroGUninstallFileEntry(installer.getUninstaller().getInstallComponent(),
											 getLogFilename(),
											 true, true, true);
			ZeroGUninstallLog.getInstance().addEntry(deleteInstallLog);
		}
	}
	public boolean getInstallWasStarted()
	{
		return installWasStarted;
	}
	public void setPostInstallWasStarted(boolean b)
	{
		this.postInstallWasStarted = b;
	}

	/**
	 * Chooses the cancel message by phase. When a lifecycle directory is used, a cancel after
	 * post-install began is still reported as during installation.
	 */
	private String getCancelledText()
	{
		if(!preInstallWasStarted)
		{
			return IAResourceBundle.getValue("Installer.installLog.cancelledBeforePreInstallation");
		}
		else if(preInstallWasStarted && !installWasStarted)
		{
			return IAResourceBundle.getValue("Installer.installLog.cancelledDuringPreInstallation");
		}
		else if(installWasStarted && !postInstallWasStarted)
		{
			return IAResourceBundle.getValue("Installer.installLog.cancelledDuringInstallation");
		}
		else if(installWasStarted && ZeroGInstallContext.usesLifeCycleDir())
		{
			return IAResourceBundle.getValue("Installer.installLog.cancelledDuringInstallation");
		}
		else
		{
			return IAResourceBundle.getValue("Installer.installLog.cancelledDuringPostInstallation");
		}
	}
	/**
	 * Serializes the XML tree to the open stream, closes it, and then sets the Mac file type and,
	 * on Unix, mode 0775 on the finished file.
	 */
	private void writeXmlLog(ZeroGXmlElement installLog, FileOutputStream installLogStream, File logFile) {

		if (!loggingEnabled)
		{
			return;
		}
		
		ZeroGXmlWriter.write(installLog, installLogStream, 0, true);
		try
		{
		   installLogStream.flush();
		   installLogStream.close();
		}
		catch(IOException ioe)
		{
			System.err.println("Unable to close installation log");
		}
		ZeroGMacFileInfo.setTypeAndCreator(logFile, "TEXT", "ttxt");
	
		// set permissions for UNIX
		if (ZeroGPlatform.isUnix)
		{
			String destinationPath = logFile.getAbsolutePath();
			ZeroGPermissionManager.getInstance().setPermissions(destinationPath, "0775");
			ZeroGPermissionManager.getInstance().applyPermissions();
		}
	}
	/**
	 * Resolves the log's full path. INSTALL_LOG_DESTINATION is used first. Otherwise a platform
	 * folder is used before install starts, or USER_INSTALL_DIR after. Any throwable leaves the
	 * path unset, and a null path falls back to user.home.
	 */
	public String getLogFilename() {
		String installLogPath = null;
		try {
			installLogPath = variables.substitute("$INSTALL_LOG_DESTINATION$");
			if ((installLogPath == null) || (installLogPath != null  && installLogPath.trim().equals(""))) 
			{
				if (!installWasStarted) {
					if (ZeroGPlatform.usesShortFileNames || ZeroGPlatform.usesHomeFolderLogs) {
						installLogPath = MagicFolder.get(16).getPath();
					}
					else if (ZeroGPlatform.isUnix) {
						installLogPath = MagicFolder.get(994).getPath();
					}
				} else {
					installLogPath = variables.substitute("$USER_INSTALL_DIR$");
				}
			}
		}
		catch(Throwable t) {}
			
		if (installLogPath == null) {
			installLogPath = System.getProperty("user.home");	
		}
		
		String logFileName = null;
		// A non-blank INSTALL_LOG_NAME is used exactly as given, skipping the truncation and
		// suffix rules below.
		logFileName = variables.substitute("$INSTALL_LOG_NAME$");
		if (logFileName != null && logFileName.trim().length() > 0)
		{
			return ZeroGPlatform.joinPath(installLogPath, logFileName);
		}	
		
		String baseName = variables.substitute("$PRODUCT_NAME$").replace(' ', '_');
		// trim the file name on platforms with short file names
		if (ZeroGPlatform.usesShortFileNames && baseName.length() > 20)
			baseName = baseName.substring(0, 20);
			

		String fileName = baseName + "_InstallLog";


		if (!xmlFormat) {
			// Plain-text logs get no extension on short-name platforms and ".log" elsewhere,
			// giving for example "My_App_InstallLog.log".
			if (ZeroGPlatform.usesShortFileNames) 
				fileName += "";
			else 
				fileName += ".log";
		} else { //xml format 
			if (ZeroGPlatform.usesShortFileNames && fileName.length() > 26) //account for ".xml" suffix 
				fileName = fileName.substring(0, 26);
				
			fileName += ".xml";
		}
	
		return ZeroGPlatform.joinPath(installLogPath, fileName);
	}
	
	/**
	 * Produces the final log file, replacing any earlier one. In text mode it closes the temporary
	 * writers and deletes the temporary files, so statuses added afterwards do not reach the log;
	 * it is therefore the last logging step.
	 */
	public void writeLog() {
		
		if (!this.initialized)
        {
			openLogFiles();
        }

		
		if (!loggingEnabled) {
			return;
		}

		String logName = getLogFilename();
		File installLog = new File(logName);
		PrintWriter pw = null;
		
		try {
			if (installLog.exists()) {
				installLog.delete();
			}

			FileOutputStream installLogStream = new FileOutputStream(installLog);
			
             /** XML Format **/
            if (xmlFormat) {
			    ZeroGXmlElement installLogBody = null;
			    ZeroGXmlElement installLogDetailsNode = null;
			    ZeroGXmlElement logInfo = null;
			
																	
                /** Install Log Header Information **/    
                installLogBody = new ZeroGXmlElement("InstallationLog");
			    installLogBody.addTextElement("ProductName", productName);
			    installLogBody.addTextElement("Creator", getInstalledByText());
			    installLogBody.addHeader(ZeroGXmlHeader.header);
			    installLogBody.addTextElement("InstallationDirectory", variables.substitute("$USER_INSTALL_DIR$"));
			    installLogBody.addChild(ZeroGPlatform.createCommandLineNode(ZeroGInstallContext.getCommandLineArgs()));
			    installLogBody.addChild(ReplayVariableManager.getInstance().createXmlNode());

			    /** Installation Summary section **/
			    ZeroGXmlElement installationSummary = new ZeroGXmlElement("InstallationSummary");
			    boolean hasRemedialActions = false;
			    // A cancelled run gets the phase message as a child "status" element, in addition
			    // to the summary text set as the "status" attribute.
			    if (installWasCancelled)
			    {
				    installationSummary.addTextElement("status", getCancelledText());		    
			    }
			    installationSummary.setAttribute("status", getSummaryText());		    
			    installLogBody.addChild(installationSummary);
			
                // With no retained statuses, the log holds only header and summary, and the method
                // returns after writeXmlLog closes the stream.
                if (statuses==null || statuses.size()<=0) {
    			    installationSummary.addTextElement("status", nothingInstalledLabel);
                    /** Generate XML File **/
                    writeXmlLog(installLogBody, installLogStream, installLog);
                    return;
                }

                /** Install Duration section **/
                ZeroGXmlElement xmlNode =new ZeroGXmlElement("InstallDuration");
                // Begin and end times come from the first and last retained statuses, which are in
                // the order addStatus accepted them.
                xmlNode.setAttribute("begin", ((IAStatus)statuses.elementAt(0)).getDate().toString());
                xmlNode.setAttribute("end", ((IAStatus)statuses.elementAt(statuses.size()-1)).getDate().toString());
                installLogBody.addChild(xmlNode);

			
			    /** Actions Summary section **/
			    ZeroGXmlElement actionsSummary = new ZeroGXmlElement("ActionsSummary");
			    actionsSummary.addTextElement("Successes", ""+getNumberSuccesses());
			    actionsSummary.addTextElement("Warnings", ""+getNumberWarnings());
			    actionsSummary.addTextElement("NonFatalErrors", ""+getNumberErrors());
			    actionsSummary.addTextElement("FatalErrors", ""+getNumberFatalErrors());
			    installLogBody.addChild(actionsSummary);
			    
			    /** Actions Notes section **/
			    ZeroGXmlElement actionNotesNode = new ZeroGXmlElement("ActionNotes");
			    // Action notes are nested inside ActionsSummary; the loop below adds remedial
			    // entries to this node.
			    actionsSummary.addChild(actionNotesNode);
		

			    /** Install Log Details section **/
			    installLogDetailsNode = new ZeroGXmlElement("InstallLogDetails");

			    // Non-reportable statuses are left out. A status with a remedial action appears
			    // twice: once under ActionNotes with its description, and once under
			    // InstallLogDetails.
			    for(int i = 0; i < statuses.size(); i++) {
				    IAStatus stat = (IAStatus) statuses.elementAt(i);
				    if (stat.isReportable()) {
					    if (stat.hasRemedialAction())
					    {
						    logInfo = new ZeroGXmlElement("action");
						    if(stat.getActionName() != null && stat.getActionName().length() > 0)
							    logInfo.setAttribute("name", stat.getActionName());
                                        		
						    if(stat.getDestinationName() != null && stat.getDestinationName().length() > 0)
							    logInfo.setAttribute("target", stat.getDestinationName());

						    if(stat.getDestinationPath() != null && stat.getDestinationPath().length() > 0)
							    logInfo.addTextElement("destination", stat.getDestinationPath());
                                		
						    /* add a remedial action description */
						    logInfo.addTextElement("description", stat.getRemedialAction());
						    actionNotesNode.addChild(logInfo);
						
						    hasRemedialActions = true;
					    }
                            
					    logInfo = new ZeroGXmlElement("action");
					    if(stat.getActionName() != null && stat.getActionName().length() > 0)
						    logInfo.setAttribute("name", stat.getActionName());
                                    
					    if(stat.getDestinationName() != null && stat.getDestinationName().length() > 0)
						    logInfo.setAttribute("target", stat.getDestinationName());
                                    
					    logInfo.setAttribute("status", stat.getSuccessLevelName(stat.getSuccessLevel()).toLowerCase());
                                    
					    if(stat.getDestinationPath() != null && stat.getDestinationPath().length() > 0)
						    logInfo.addTextElement("destination", stat.getDestinationPath());
				
					    Vector detailsList =  stat.getErrors();
					    ZeroGXmlElement node = null;
					    boolean gotNodes = false;
					    for (int j = 0; j < detailsList.size(); j++) {
						    IAStatus.ZeroGErrorEntry details = (IAStatus.ZeroGErrorEntry) detailsList.elementAt(j);
						    // Error entries at levels 95 and 99 and blank messages are skipped;
						    // the AdditionalNotes node is made only when the first qualifying
						    // entry is found, so actions without one get no empty node.
						    if (details.level == 95
							    || details.level == 99
							    || details.message == null
							    || details.message.trim().equals("")) 
							    continue;
						    if (!gotNodes) {
							    node = new ZeroGXmlElement("AdditionalNotes");
							    gotNodes = true;
						    }
						
						    if(node != null && details.message != null)
							    node.addTextElement(stat.getSuccessLevelName(details.level).toLowerCase(), details.message);
                        
						    if(details.details != null && !details.details.equals("")) {
							    if (node != null) {
								    node.addTextElement("Details", details.details);
							    } else {
								    logInfo.addTextElement("Details",details.details);
							    }
						    }
					    }
					
					    /* Add this detail node to the parent node */
					    if (node != null) {
						    logInfo.addChild(node);
						    node = null;
					    }
					    installLogDetailsNode.addChild(logInfo);
					    logInfo = null;
				    }
			    }
			
			    /* Add this parent node to the main top level node */
			    installLogBody.addChild(installLogDetailsNode);
			    
			    // Without any remedial action, ActionNotes holds the "none" label rather than
			    // staying empty.
			    if(!hasRemedialActions) {
				    actionNotesNode.setText(noneLabel);
            }
                
                
			    /** Generate XML File **/
                writeXmlLog(installLogBody, installLogStream, installLog);
            } else {
			
			
                // Text mode: the notes file gets the "none" label when nothing was written to it,
                // then both temporary writers are closed so their content is complete before being
                // copied below.
                if (!remedialActionWritten)
                {
    			    notesWriter.println(noneLabel);
			        notesWriter.println();
                }
			
			    detailsWriter.flush();
			    detailsWriter.close();
			
			    notesWriter.flush();
			    notesWriter.close();
			
			    // pw and the PrintStream made below both write to the same file stream, so pw is
			    // flushed before the command line is printed to keep the text in order.
			    pw = new PrintWriter(installLogStream);
						
			    if(firstStatus != null && lastStatus != null && firstStatus != lastStatus)
			    {
				    pw.println(IAResourceBundle.getValue("Installer.installLog.installBegin") + " " + firstStatus.getDate());
				    pw.println(IAResourceBundle.getValue("Installer.installLog.installEnd") + " " + lastStatus.getDate());
				    pw.println();
			    }
			    else
			    {
				    pw.println();
				    pw.println(nothingInstalledLabel);
				    pw.println();
			    }
			    pw.println(getInstalledByText());
			    pw.println();
			    if (installWasCancelled)
			    {
				    pw.println(getCancelledText());
			    }
			    pw.flush();
			    ZeroGPlatform.printCommandLine(new PrintStream(installLogStream),ZeroGInstallContext.getCommandLineArgs());
			    pw.println();
			    pw.println(userInteractionsLabel);
			    pw.println(ZeroGStringUtil.repeat('-', userInteractionsLabel.length()));
			    pw.println();
			    ReplayVariableManager.getInstance().print(pw, false);
			    pw.println();
                pw.println(summaryLabel);
                pw.println(ZeroGStringUtil.repeat('-', summaryLabel.length()));
			    pw.println();

		    	// One status, or none at all, makes first and last the same object. In that case
		    	// the log ends with a plain success line, and the counts and temporary notes and
		    	// details are neither copied nor deleted.
		    	if(firstStatus == lastStatus) {
		    		pw.println(installationLabel + successfulLabel);
		    		pw.flush();
					pw.close();
		    		return;
		    	}
			
			    pw.println(getSummaryText());
                pw.println();
                pw.println(getNumberSuccesses() + " " + successesLabel);
                pw.println(getNumberWarnings() + " " + warningsLabel);
                pw.println(getNumberErrors() + " " + nonFatalErrorsLabel);
                pw.println(getNumberFatalErrors() + " " + fatalErrorsLabel);
                pw.println();
			    // Flushing before the raw byte copies keeps the summary above the copied notes and
			    // details.
			    pw.flush();

			    /* Add the Notes and Details in this order */
			    notesInput = new FileInputStream(notesFile);
			    ZeroGStreams.copy(notesInput, installLogStream, true, false);
			    notesFile.delete();
					
			    detailsInput = new FileInputStream(detailsFile);
			    ZeroGStreams.copy(detailsInput, installLogStream, true, false);
			    detailsFile.delete();
					
			    // A cancelled run repeats the cancel message at the very end, after the merged
			    // details.
			    if (this.installWasCancelled) {
				    pw.println(getCancelledText());
			    }
            }
			// Closing pw also closes the file stream; in XML mode pw stays null because
			// writeXmlLog already closed the stream.
			if (pw != null) {
				pw.flush();
				pw.close();
			}

			ZeroGMacFileInfo.setTypeAndCreator(installLog, "TEXT", "ttxt");				
		} catch (Exception e) {
			if (pw != null) {
				pw.flush();
				pw.close();
			}
			System.err.println(e);
		}
	}

	/**
	 * Builds the id from the hex of a random int followed by the hex of the current time in
	 * milliseconds. For example, random 255 and time 1000 give "ff" + "3e8" = "ff3e8", and
	 * negative ints print as eight hex digits. The static cache keeps one id per run.
	 */
	public String getLogId() {
		if(logId == null) {
			Random random = new Random();
			long time = (new Date()).getTime();
			int randomNumber = random.nextInt();
			String createdTime = Long.toHexString(time);
			String randomNum = Integer.toHexString(randomNumber);
			logId = new String("" + randomNum + createdTime);
		}
		return logId;
	}
	
	/**
	 * Fills the #BUILD_INFO# token in the localized "installed by" text with the installer
	 * script's build info.
	 */
	private String getInstalledByText() {
		IAStatement installedByStatement = new IAStatement(IAResourceBundle.getValue("Installer.installLog.installedBy"));		
		installedByStatement.replaceToken("#BUILD_INFO#", Installer.getScriptBuildInfo());
		return installedByStatement.toString();
	}
	
	/**
	 * Synchronized copy-on-write: a listener already present is not added again and leaves the
	 * current vector unchanged.
	 */
	public static synchronized void addListener(ZeroGStatusLogListener listener)
	{
		Vector v = listeners == null ? new Vector(2) : (Vector) listeners.clone();
		if (!v.contains(listener))
		{
			v.addElement(listener);
			listeners = v;
		}
	}
	
	/**
	 * Reads the listeners field rather than locking, so a listener added during the loop lands in
	 * a new vector and is first called on the next event.
	 */
	private static void notifyListeners(ZeroGStatusLogEvent event)
	{
		Vector v = listeners;
		int i;
		if (v != null)
		{
			for ( i = 0, v = listeners; i < v.size() ; i++)
			{
				((ZeroGStatusLogListener) v.elementAt(i)).statusLogEventOccurred(event);
			}
		}
	}
	/**
	 * Replaces any earlier map with fresh rollback text for this status; only the first non-blank
	 * error message becomes errorDescription.
	 */
	private void prepareRollbackInfo(IAStatus status)
	{
		Vector details=status.getErrors();

		rollbackInfo = new HashMap();

		if(status != null)
		{		
			rollbackInfo.put("errorLogInfo",IAResourceBundle.getValue("Installer.rollback.rollbackLog.errorLogInfo"));
			rollbackInfo.put("actionName",IAResourceBundle.getValue("Installer.rollback.rollbackLog.actionName") + " : " + status.getActionName());
			rollbackInfo.put("actionDescription",IAResourceBundle.getValue("Installer.rollback.rollbackLog.actionDescription") + " : " + status.getActionDescription());
			rollbackInfo.put("errorDetails",IAResourceBundle.getValue("Installer.rollback.rollbackLog.errorDetails") + " , ");
			
			if(details != null)
			{
				for(int i = 0;i < details.size(); i++)
				{				
					IAStatus.ZeroGErrorEntry detailsObj = (IAStatus.ZeroGErrorEntry) details.elementAt(i);
					if(detailsObj != null && detailsObj.message != null && !detailsObj.message.equalsIgnoreCase(""))
					{
						rollbackInfo.put("errorDescription",detailsObj.message);
						break;
					}
				}
			}
		}
	}
    /**
     * Adds the rollback section to the end of the installation log file found by getLogFilename.
     * Each field is followed by two line separators except the final errorDescription.
     */
    public void writeRollbackLog()
    {
		File rollbackLog = null;
		String logFileName = null;
		BufferedWriter rollback = null;
		logFileName = getLogFilename();
		rollbackLog = new File(logFileName);
		try
		{
			// Appends to an existing log only; if the log was never written nothing is added. A
			// missing errorDescription is left out.
			if(rollbackInfo  != null && rollbackLog.exists())
			{
				 rollback = new BufferedWriter(new FileWriter(logFileName,true));
				 rollback.write(rollbackInfo.get("errorLogInfo").toString());
				 rollback.write(System.getProperty("line.separator"));
				 rollback.write(System.getProperty("line.separator"));
				 rollback.write(rollbackInfo.get("actionName").toString());
				 rollback.write(System.getProperty("line.separator"));
				 rollback.write(System.getProperty("line.separator"));
				 rollback.write(rollbackInfo.get("actionDescription").toString());
				 rollback.write(System.getProperty("line.separator"));
				 rollback.write(System.getProperty("line.separator"));
				 rollback.write(rollbackInfo.get("errorDetails").toString());
				 rollback.write(System.getProperty("line.separator"));
				 rollback.write(System.getProperty("line.separator"));
				 if (rollbackInfo.get("errorDescription") != null)
				 	rollback.write(rollbackInfo.get("errorDescription").toString());
				 
			}
		}
		catch(IOException e)
		{
			System.err.println("Rollback : Unable to create and update the rollback log file.");
		}
		finally
		{
			if (rollback != null)
			{
				try
				{
					rollback.close();
				}
				catch(IOException e)
				{
					System.err.println("Rollback : Error while closing rollback log file.");
				}	
			}
		}
    }
    
    /**
     * Persists only a positive rollback flag; when the flag is "false" the properties are left
     * untouched rather than set to false.
     */
    public void saveProperties(Properties props)
	{
		
		if ("true".equalsIgnoreCase(mergeModuleRolledBack))
		{
			props.setProperty("IA_isMergeModule_RolledBack" , "true");
		}		
	}
	
	/**
	 * Returns "true" once addStatus has recorded a merge-module rollback in this run, and "false"
	 * otherwise.
	 */
	public String getIsMergeModuleRolledback() 
	{
		return mergeModuleRolledBack;
	}
    
}
