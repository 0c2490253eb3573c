/*
 * Builds the launcher properties file an installer reads at start-up. writeLaxFile fills a
 * Hashtable with settings common to every target, taken from this object's fields and the
 * installer's build settings, then adds the chosen platform's class path and VM entries. The
 * static chain writePropertiesFile, writeStreamWithEol and writeEntries then creates the parent
 * directory if needed, picks line-ending bytes from a mode number, and writes a header line
 * followed by escaped key=value lines. Entries come out in Hashtable enumeration order, so their
 * order in the file is not fixed. The fields are read only while the table is filled, so they must
 * be set before writeLaxFile runs.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class LaxPropertiesWriter{
	
	public String applicationName;
	public boolean consoleMode;
	public boolean redirectToFiles;
	public String extraArguments;
	public boolean debugFlag;
	public String windowsJreName;
	public String macJreVm;
	public String unixJreName;
	public String javaJreName;
	/**
	 * Put unchanged under the Windows and Unix ui.default keys; it must not be null on those
	 * targets, since Hashtable refuses null values.
	 */
	public String defaultUi;
	
	/**
	 * Written as decimal text only in Windows output, under lax.nl.win32.java.launcher.platform;
	 * for example 2 becomes "2".
	 */
	public int launcherPlatform = 0;
	/**
	 * Stored under lax.resource.dir for every target, so it must not be null when writeLaxFile
	 * runs.
	 */
	public String resourceDir;
	
	public LaxPropertiesWriter(
		String applicationName, 
		String resourceDir, 
		boolean consoleMode, 
		boolean redirectToFiles, 
		String extraArguments, 
		boolean debugFlag, 
		String windowsJreName,
		String macJreVm,
		String unixJreName,
		String javaJreName,
		String defaultUi,
		int launcherPlatform
		){
		
		this.defaultUi = defaultUi;
		this.applicationName = applicationName;
		this.launcherPlatform = launcherPlatform;
		this.consoleMode = consoleMode;
		this.redirectToFiles = redirectToFiles;
		this.extraArguments = extraArguments;
		this.debugFlag = debugFlag;
		this.windowsJreName = windowsJreName;
		this.macJreVm = macJreVm;
		this.unixJreName = unixJreName;
		this.javaJreName = javaJreName;
		this.resourceDir = resourceDir;
	}
	
	public String getApplicationName() {
		return applicationName;
	}

	public boolean isConsoleMode() {
		return consoleMode;
	}

	public boolean isRedirectToFiles() {
		return redirectToFiles;
	}

    /**
     * Target 0 is Mac, 1 Windows, 2 Solaris and 3 Java, and any other value gets the Unix
     * settings. The line-ending mode passed on equals the target, except the default case, which
     * uses mode 2. For example, target 7 gets putUnixSettings, a header tagged UNIX and "\n" line
     * ends.
     */
    public void writeLaxFile(Installer installer, int targetPlatform, File laxFile, BuildMessageLog logMessageLogger) throws IOException{
    	
    	Hashtable table = new Hashtable();
    	// Common keys go in first, and each platform method adds only keys the common step does
    	// not set, so no entry is overwritten.
    	putCommonSettings(installer,table);

    	String comments = "";

    	switch (targetPlatform){
    		case 0:
    			putMacSettings(table);
    			comments = "#THIS FILE IS MACHINE GENERATED; DO NOT MODIFY. (MAC OS)  http://www.setupbuilder.example";
    			writePropertiesFile(laxFile, comments, table, 0, logMessageLogger);
    			break;
    		case 1:
    			putWindowsSettings(table);
    			comments = "#THIS FILE IS MACHINE GENERATED; DO NOT MODIFY. (WIN 32)  http://www.setupbuilder.example";
    			writePropertiesFile(laxFile, comments, table, 1, logMessageLogger);
    			break;
    		case 2:
    			putUnixSettings(table);
    			comments = "#THIS FILE IS MACHINE GENERATED; DO NOT MODIFY. (SOLARIS)  http://www.setupbuilder.example";
    			writePropertiesFile(laxFile, comments, table, 2, logMessageLogger);
    			break;
    		case 3:
    			putJavaSettings(table);
    			comments = "#THIS FILE IS MACHINE GENERATED; DO NOT MODIFY. (JAVA)  http://www.setupbuilder.example";
    			writePropertiesFile(laxFile, comments, table, 3, logMessageLogger);
    			break;
    		default:
    			putUnixSettings(table);
    			comments = "#THIS FILE IS MACHINE GENERATED; DO NOT MODIFY. (UNIX)  http://www.setupbuilder.example";
    			writePropertiesFile(laxFile, comments, table, 2, logMessageLogger);
    	}
    }

	/**
	 * f must have a parent path, because that string is handed straight to new File. A failed
	 * mkdirs is only logged, and opening the stream then fails with FileNotFoundException. The
	 * stream is closed by writeEntries, not here.
	 */
	public static void writePropertiesFile(File f, String comments, Hashtable table, int eolMode, BuildMessageLog logMessageLogger) throws IOException{
		
	    File dirFile = f;
		String parentDirPath = dirFile.getParent();
		dirFile = new File(parentDirPath);
		if(!dirFile.exists()){
			if (!dirFile.mkdirs()){
				logMessageLogger.logMessage(IAResourceBundle.getValue("Designer.Build.Builders.Buildtools.InstallerLaxPropertiesFile.couldNotCreateDirectoryForLaxPropFile"), false);
			}
		}
		OutputStream os = new FileOutputStream(f);
		writeStreamWithEol(os,comments, table, eolMode);
	}

	public static void writeStreamWithEol(OutputStream os, String comments, Hashtable table, int eolMode) throws IOException{

		byte[] eol = null;

		// Mode 0 gives CR alone, mode 1 gives CR LF, and any other value gives LF.
		switch(eolMode){
			case 0:
				eol = new byte[]{(byte)'\r'}; 
				break;
			case 1:
				eol = new byte[]{(byte)'\r',(byte)'\n'}; 
				break;
			default:
				eol = new byte[]{(byte)'\n'}; 
		}

		writeEntries(os, comments, table, eol);
	}

	/**
	 * Output is the comment text, two line ends, then each entry followed by two line ends, then
	 * one final line end. As a result, every entry is separated from the next by an empty line.
	 * Strings are turned into bytes with the platform default charset. The stream is flushed and
	 * closed at the end, so callers must not reuse it.
	 */
	public static void writeEntries(OutputStream os, String comments, Hashtable table, byte[] eol) throws IOException{
		
		byte[] equals = "=".getBytes();

		Enumeration e = table.keys();

		os.write(comments.getBytes());
		os.write(eol);
		os.write(eol);
		while(e.hasMoreElements()){
			String key = (String)e.nextElement();
			// The value is looked up with the key as it is in the table, before the key is escaped.
			String value = BuildUtils.escapeForProperties((String)table.get(key));
			key = BuildUtils.escapeForProperties(key);
			// Guards against escapeForProperties returning null. A Hashtable cannot hold a null
			// value itself.
			if(value == null) value = "";
			
			os.write(key.getBytes());
			os.write(equals);
			os.write(value.getBytes());
			os.write(eol);
			os.write(eol);
		}
		os.write(eol);
		os.flush();
		os.close();
	}

    /**
     * Every value put here must be non-null, because Hashtable.put rejects nulls. That includes
     * the redirect and heap-size strings returned by the build settings.
     */
    private void putCommonSettings(Installer installer, Hashtable table) {
    	
        table.put("lax.version", Installer.getVersionString());
        table.put("lax.nl.java.launcher.main.class", "com.zerog.lax.LAX");
        table.put("lax.nl.java.launcher.main.method", "main");
        table.put("lax.main.class", "com.zerog.ia.installer.Main");
        table.put("lax.main.method", "main");
        table.put("lax.application.name", getApplicationName());
        table.put("lax.user.dir", ".");
		table.put("lax.resource.dir", resourceDir);
        table.put("lax.nl.java.option.verify.mode", "none");
        table.put("lax.nl.java.option.check.source", "off");
    
    	// Add the valid VMs to the lax list
		BuildSettings bs = (BuildSettings) installer.getBuildSettings();
		String validVMListFromBuildSettings = bs.getValidVMList();
		// A null or empty VM list from the build settings falls back to the fixed list below.
		if (validVMListFromBuildSettings != null && !validVMListFromBuildSettings.equals("")) {
			table.put("lax.nl.valid.vm.list", validVMListFromBuildSettings);
		} else {
			table.put("lax.nl.valid.vm.list", "J2,J1,MSJ");
		}	    
        
        table.put("lax.command.line.args", "$CMD_LINE_ARGUMENTS$");
    
        // Console mode sends all three streams to the console. Otherwise stdin is blank, and
        // stdout and stderr go either to fixed file names or to the build settings' redirect
        // targets.
        if (isConsoleMode()) {
            table.put("lax.stdin.redirect", "console");
            table.put("lax.stdout.redirect", "console");
            table.put("lax.stderr.redirect", "console");
        }else{
        	String stderrRedirect = "";
        	String stdoutRedirect = "";
        	table.put("lax.stdin.redirect", "");
            if(isRedirectToFiles()){
                table.put("lax.stdout.redirect", "install.stdout");
                table.put("lax.stderr.redirect", "install.stderr");
            }else{
                stderrRedirect = bs.getStderrRedirect();
                stdoutRedirect = bs.getStdoutRedirect();
                table.put("lax.stdout.redirect", stdoutRedirect);
                table.put("lax.stderr.redirect", stderrRedirect);
            }
        }

        // Add the Heap size configurations to the lax list
		String minHeapSize = bs.getMinHeapSize();
		String maxHeapSize = bs.getMaxHeapSize();
		table.put("lax.nl.java.option.java.heap.size.initial", minHeapSize);
		table.put("lax.nl.java.option.java.heap.size.max", maxHeapSize);

        // Add the installer optional arguments and the debugger options to the lax list
		boolean addDebugger = ((bs.getInstallerRemoteDebugger() == null || bs.getInstallerRemoteDebugger().length() == 0) ? false : true);
 		StringBuffer sb = new StringBuffer();
 		sb.append(bs.getOptionalInstallerArguments());
 		if(addDebugger){
 			sb.append(" -Xdebug -Xnoagent -Djava.compiler=NONE -Xrunjdwp:transport=dt_socket,server=n,address=");
 			sb.append(bs.getInstallerRemoteDebugger());
 		}
        table.put("lax.nl.java.option.additional", sb.toString());
    }

    private void putMacSettings(Hashtable table) {
        // Mac entries are colon-separated. Most archives are listed both one level up and relative
        // to the current directory, so they are found from either working directory.
        table.put("lax.class.path", "../InstallerData/IAClasses.zip:../InstallerData/Execute.zip:InstallerData/Execute.zip:../InstallerData/Resource1.zip:InstallerData/Resource1.zip:../InstallerData:InstallerData");
        table.put("lax.nl.current.vm", (macJreVm == null) ? "" : macJreVm);
    }

    private void putWindowsSettings(Hashtable table){
    	
    	// Written unchanged as the minimum version under lax.nl.win32.microsoftvm.min.version.
    	String requiredVersionString = "3167";
    	
		// Windows entries are separated by semicolons. getExtraClassPath returns either "" or a
		// string that already starts with ';', so it can be appended directly.
		table.put("lax.class.path", "../InstallerData/IAClasses.zip;../InstallerData/Execute.zip;InstallerData/Execute.zip;../InstallerData/Resource1.zip;InstallerData/Resource1.zip;../InstallerData;InstallerData"+ getExtraClassPath());
    	
    	String currentVm;
    	// A null or blank JRE name leaves the current VM empty. Any other name points into the
    	// bundled resource folder with backslash separators; for example "jre1" becomes
    	// resource\jre\jre1 before escaping.
    	if ((windowsJreName == null) || (windowsJreName.trim().equals(""))){
    		currentVm = "";
    	}else{
    		// we're bundling, we need a different path to our VM
			currentVm = "resource\\jre\\" + windowsJreName;
    	}

    	table.put("lax.nl.current.vm", currentVm); 
		// Keeps the raw name, untrimmed, with null turned into "", so the bare name stays readable
		// even when the current VM is empty.
		table.put("lax.installer.win32.internal.property.0", (this.windowsJreName == null) ? "" : this.windowsJreName);

        table.put("lax.nl.win32.i386.microsoft.java.compiler", "on");
        table.put("lax.nl.win32.microsoftvm.min.version", requiredVersionString);
		table.put("lax.installer.windows.ui.default", this.defaultUi);
		table.put("lax.nl.win32.java.launcher.platform", Integer.toString(this.launcherPlatform));
    }

   private void putUnixSettings(Hashtable table){

		table.put("lax.class.path", "../InstallerData/IAClasses.zip:../InstallerData/Execute.zip:InstallerData/Execute.zip:../InstallerData/Resource1.zip:InstallerData/Resource1.zip:../InstallerData:InstallerData");

		String currentVm;
		// Same rule as on Windows, but with forward slashes; for example "jre1" becomes
		// resource/jre/jre1.
		if ((unixJreName == null) || (unixJreName.trim().equals(""))){
    		currentVm = "";
    	}else{
    		// if they're bundling, we'll use this path
			currentVm = "resource/jre/" + unixJreName;
    	}
		
		table.put("lax.nl.current.vm", currentVm);
		table.put("lax.installer.unix.internal.property.0", (this.unixJreName == null) ? "" : this.unixJreName);
		table.put("lax.installer.unix.ui.default", this.defaultUi);
   }

    private void putJavaSettings(Hashtable table) {
        // The Java target uses a single archive on its class path and takes the VM name unchanged.
        table.put("lax.class.path", "install.zip");
        table.put("lax.nl.current.vm", (javaJreName == null) ? "" : javaJreName);
    }

    /**
     * Returns extra Windows class path entries only when the global flag is on and the library set
     * names one of the two known sets. Every other case falls through to "".
     */
    private String getExtraClassPath() {

        // Extra libraries are appended to the Windows class path only when enabled
        if (BuildUtils.extraClassPathEnabled) {

            if (ExtraLibraries.getLibrarySet().equals("axis")) {
                return ";C:\\devroot\\axis11\\lib\\axis-ant.jar"
                    + ";C:\\devroot\\axis11\\lib\\axis.jar" +
                    ";C:\\devroot\\axis11\\lib\\commons-discovery.jar"
                    + ";C:\\devroot\\axis11\\lib\\commons-logging.jar" +
                    ";C:\\devroot\\axis11\\lib\\jaxrpc.jar"
                    + ";C:\\devroot\\axis11\\lib\\log4j-1.2.8.jar" +
                    ";C:\\devroot\\axis11\\lib\\saaj.jar"
                    + ";C:\\devroot\\axis11\\lib\\wsdl4j.jar" +
                    ";c:\\jbuilder7\\lib\\xerces.jar";
            }

            if (ExtraLibraries.getLibrarySet().equals("classpath")) {
                return ";C:/Program Files/Acme/Common/ACU/lib/bkrs.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/bpel_emf.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/common.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/common.resources.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/commons-cli.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/commons-logging.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/db2j.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/db2jtools.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/depcheck.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/ecore.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/ecore.xmi.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/itj157minimal.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/iuddmodel.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/iuddUtils.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/jlog.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/jt400.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/junit.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/mediamodel.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/mediaUtils.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/qname.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/ron.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/setup.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/si.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/wsdl4j.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/wsif.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/xalan.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/xercesImpl.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/xml-apis.jar" +
                    ";C:/Program Files/Acme/Common/ACU/lib/xmlParserAPIs.jar";
            }
        }
        return "";
    }
}
