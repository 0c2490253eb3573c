package com.zerog.ia.installer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The built installer's start (the launcher files' main class): runs the project in the
 * InstallerData folder of the start folder (or the folder -Dinstaller.data names) with the
 * command line. A pure Java installer (install.zip) carries its InstallerData inside: it is
 * unpacked into a temporary folder, beside a sea_loc file naming install.zip, as the Unix
 * self-extractor does.
 */
public class Main {

	public static void main(String[] args) throws InterruptedException {
		// -Dinstaller.data takes precedence; the jar is not unpacked then.
		String given = System.getProperty("installer.data");
		File unpacked = given == null ? unpackOwnData() : null;
		// Without unpacked data, "InstallerData" is resolved against the working directory.
		System.exit(LifeCycleManager.run(unpacked != null ? unpacked : new File(given != null ? given : "InstallerData"), args));
	}

	/** The InstallerData of the jar the installer started from, unpacked (removed on exit); null when the jar holds none. */
	private static File unpackOwnData() {
		try {
			File jar = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			// Classes started from a folder, not a jar, give no file here.
			if (!jar.isFile()) {
				return null;
			}
			ZipFile zip = new ZipFile(jar);
			try {
				// Only a jar that holds a project is unpacked.
				if (zip.getEntry("InstallerData/installer.iap_xml") == null) {
					return null;
				}
				File dir = Files.createTempDirectory("install.dir.").toFile();
				File data = new File(dir, "InstallerData");
				data.mkdirs();
				File seaLoc = new File(dir, "sea_loc");
				// The jar's absolute path in the platform's default charset.
				Files.write(seaLoc.toPath(), jar.getAbsolutePath().getBytes());
				// Registered before their contents, so deleteOnExit removes them after them, when
				// they can be empty.
				dir.deleteOnExit();
				data.deleteOnExit();
				seaLoc.deleteOnExit();
				for (Enumeration e = zip.entries(); e.hasMoreElements();) {
					ZipEntry entry = (ZipEntry) e.nextElement();
					// Directory entries are skipped; folders are made from file paths.
					if (entry.getName().startsWith("InstallerData/") && !entry.isDirectory()) {
						File to = new File(dir, entry.getName());
						to.getParentFile().mkdirs();
						to.deleteOnExit();
						InputStream in = zip.getInputStream(entry);
						OutputStream out = new FileOutputStream(to);
						unnamed.ZeroGStreams.copy(in, out, true, true);
					}
				}
				return data;
			} finally {
				zip.close();
			}
		} catch (Exception e) {
			// Any failure gives null, so main falls back to the InstallerData folder.
			return null;
		}
	}
}
