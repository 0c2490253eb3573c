package com.zerog.ia.designer.build;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.script.ScriptEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * What the project automation library asks of the designer: its version and build, the script
 * environment, the folder of its resources and unique ids.
 */
public class ProjAutoRuntimeFacade {

	/** The mappings file, relative to the resource folder. */
	private static final String MAPPINGS = "automation/project/projauto_map.properties";

	/**
	 * Cached once set. While it stays null (resource not found or copy failed), each call tries
	 * again.
	 */
	private static File resourceDir;

	public static String getIAVersion() {
		return Installer.getVersionString();
	}

	public static String getIABuildInfo() {
		return Installer.getScriptBuildInfo();
	}

	/**
	 * The designer runs without a licence product code (no licence key is accepted), so projects
	 * are written as unlicensed.
	 */
	public static ScriptEnvironment getScriptEnvironment() {
		return new ScriptEnvironment(null);
	}

	/**
	 * The folder that holds the designer's resources: the class path folder that holds the mappings
	 * file or, when the resources are in a jar, a temporary folder the mappings file is copied to.
	 */
	public static synchronized File getIAResourceDir() {
		// Synchronized so that concurrent first calls make one temporary folder, not several.
		if (resourceDir != null) {
			return resourceDir;
		}
		URL url = ProjAutoRuntimeFacade.class.getClassLoader().getResource(MAPPINGS);
		if (url == null) {
			return null;
		}
		try {
			if (url.getProtocol().equals("file")) {
				File file = new File(url.toURI());
				// Three getParentFile calls climb out of project and automation to the folder
				// MAPPINGS is relative to.
				resourceDir = file.getParentFile().getParentFile().getParentFile();
			} else {
				File dir = File.createTempFile("iaresource", "");
				// The temporary file is deleted so its unique name can serve as a folder, which
				// mkdirs then creates.
				dir.delete();
				File file = new File(dir, MAPPINGS.replace('/', File.separatorChar));
				file.getParentFile().mkdirs();
				// Removed at exit in the reverse order of these calls: the file, then its folders.
				dir.deleteOnExit();
				file.getParentFile().getParentFile().deleteOnExit();
				file.getParentFile().deleteOnExit();
				file.deleteOnExit();
				copy(url, file);
				// Set only after the copy succeeds, so a failed copy leaves null and the next call
				// retries.
				resourceDir = dir;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return resourceDir;
	}

	public static String generateSUID() {
		return java.util.UUID.randomUUID().toString();
	}

	private static void copy(URL url, File target) throws IOException {
		InputStream in = url.openStream();
		try {
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
