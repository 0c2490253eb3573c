/*
 * Runs a Java class in a separate JVM process. execute logs the class and its arguments, then
 * looks for a VM executable under java.home by trying candidate paths in order. It then builds the
 * command line and hands it to a ZeroGProcessTask that runs on its own thread, and it can
 * optionally wait for that thread to finish. The child's class path is the optional directory
 * followed by this process's own class path.
 */
package com.zerog.ia.designer.update;

import java.io.File;
import java.io.IOException;

import unnamed.ZeroGLog;
import unnamed.ZeroGProcessTask;

public class JavaExec{
	private String className;
	private String[] arguments;
	private File classPathDir;

	public JavaExec(String className, String[] args, File classPathDir)
	{
		this.className=className;
		this.arguments=args;
		this.classPathDir=classPathDir;
	}

	/**
	 * Throws IOException when java.home is blank or when no candidate executable exists; the
	 * arguments array must be non-null because its length is read.
	 */
	public ZeroGProcessTask execute(boolean waitForExec,
                                        boolean debuggable) throws IOException
	{
		logMessage("Executing class file "+className+" with arguments:");
		for (int i=0; i<arguments.length; i++)
			logMessage(arguments[i]);
		File javaVM=findJavaVm();
		logMessage("Java VM Executable found: "+javaVM.getAbsolutePath());
		return buildAndLaunch(javaVM, waitForExec, debuggable);
	}

	/**
	 * Paths are resolved against java.home and the first one that exists wins, so the order of
	 * this list decides which launcher is used; entries starting with "..\\" reach into the parent
	 * of java.home.
	 */
	private static final String[] candidateVmPaths={
		"..\\System32\\wjview.exe",
		"..\\wjview.exe",
		"..\\System32\\jview.exe",
		"..\\jview.exe",
		"bin\\jrew.exe",
		"bin\\jre.exe",
		"bin\\javaw.exe",
		"bin\\java.exe",
		"bin/jre",
		"bin/java",
	};

	private ZeroGProcessTask buildAndLaunch(File javaVm, boolean waitForExec, boolean debuggable)
                                        {
		// Example: with debuggable true and two arguments, offset is 7 and the array holds 9
		// slots: the executable, two debug flags, user.home, -cp, the class path and the class
		// name, then the arguments at indexes 7 and 8.
		final int debugArgCount = debuggable ? 2 : 0;
		// executable, the user's home, "-cp", class path and class name precede the arguments
		final int offset = debugArgCount + 5;
		final String[] execStringArray = new String[arguments.length+offset];
		int i = -1;
		execStringArray[++i] = javaVm.getAbsolutePath();
                if ( debuggable ) {
                    execStringArray[++i] = "-Xdebug";
                    execStringArray[++i] = "-Xrunjdwp:transport=dt_socket,server=y,address=8000,suspend=y";
                }
                // the update process uses the designer's user folder (~/.designer/updates)
                execStringArray[++i] = "-Duser.home=" + System.getProperty("user.home");
                execStringArray[++i] = "-cp";
                // When classPathDir is null, only java.class.path is passed; otherwise the
                // directory and the platform path separator come first, so its classes are found
                // before the inherited ones.
                execStringArray[++i] = ((classPathDir == null ? "" : classPathDir.getAbsolutePath()+System.getProperty("path.separator")) +
                                        System.getProperty("java.class.path"));
                execStringArray[++i] = className;
		for (int j=0; j < arguments.length; j++)
			execStringArray[j+offset] = arguments[j];

		// The process task takes the command and its arguments separately, so element 0 is split
		// off from the rest.
		String execString = execStringArray[0];
		// Split the executable from its arguments
		String[] stringTokens = new String[execStringArray.length - 1];
		for (int j=1; j < execStringArray.length; j++)
			stringTokens[j-1] = execStringArray[j];
		return startProcess(execString, stringTokens, waitForExec);
	}

	/**
	 * The task runs on a new thread; with waitForExec the caller blocks on join, and an interrupt
	 * is only printed while the task is still returned.
	 */
	private static ZeroGProcessTask startProcess(String command, String[] args, boolean waitForExec) {
		ZeroGProcessTask task = new ZeroGProcessTask(command);
		task.setLogOutput(true);
		task.setWaitForExit(waitForExec);
		task.setShowWindow(false);
		task.setArguments(args);
		Thread taskThread = new Thread(task);
		taskThread.start();
		if (waitForExec) {
			try {
				taskThread.join();
			} catch (InterruptedException ex) {
				System.err.println(ex.getClass().getName() + ": " + ex.getMessage());
			}
		}
		return task;
	}

	private void logMessage(String msg) {
		ZeroGLog.log(msg);
	}

	/**
	 * A value that is empty after trimming is treated the same as an undefined property.
	 */
	private String getSystemProperty(String key) throws IOException
	{
		String value=System.getProperty(key);
		if (value != null && !value.trim().equals(""))
			return value;
		throw new IOException("JavaClassExec: System property is empty or undefined: "+key);
	}


	private File findJavaVm() throws IOException
	{
		String javaHome=getSystemProperty("java.home");
		for (int i=0; i<candidateVmPaths.length; i++)
		{
			File f=new File(javaHome, candidateVmPaths[i]);
			if (f.exists())
				return f;
		}
		throw new IOException("JavaClassExec: No Java VM executable found in the Java home directory: "+javaHome);
	}

}
