/*
 * Builds a project and its Files.zip inside an InstallerData folder, as a build lays them out. It
 * then starts Main in a child JVM working in that folder, writes the test's input to its stdin,
 * and keeps the combined output and the exit code. The tests check the installed files, the
 * install log text, the uninstall registry and the exit codes for install, uninstall, a missing
 * archive entry, rules, the replay file and the maintenance options. Several tests run the
 * installer repeatedly on one install folder, so each later run sees what the earlier runs left.
 */
package com.zerog.ia.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.actions.InstallProgressAction;
import com.zerog.ia.installer.rules.CompareVariable;
import com.zerog.ia.installer.rules.PlatformChk;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.PlatformInfo;

/** The built installer (Main) run as its user runs it, on InstallerData laid out as a build writes it. */
public class InstallerRunTest {

	/**
	 * Each test gets a fresh root. newFolder fails if the folder already exists, so
	 * makeInstallerData can run only once per test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Holds the output of the last runInstaller call only; each run overwrites it.
	 */
	private String output;

	/** A project installing a.txt and b/c.txt, and d.txt as the feature Docs, into the install folder, with a text install log and all maintenance options; "missing" leaves one file out of Files.zip. */
	private File makeInstallerData(boolean missing) throws Exception {
		return makeInstallerData(missing, false);
	}

	/**
	 * "rules": a.txt has two rules joined by OR, one holding and one not; the folder b two joined by
	 * AND; the project a rule that holds unless REFUSE is yes.
	 */
	private File makeInstallerData(boolean missing, boolean rules) throws Exception {
		// The source files hold one letter each: a.txt "A", c.txt "C" and d.txt "D". The tests
		// compare the installed files against these letters.
		File src = tmp.newFolder("src");
		new File(src, "b").mkdirs();
		Files.write(new File(src, "a.txt").toPath(), "A".getBytes());
		Files.write(new File(src, "b/c.txt").toPath(), "C".getBytes());
		Files.write(new File(src, "d.txt").toPath(), "D".getBytes());
		File run = tmp.newFolder("run");
		File data = new File(run, "InstallerData");
		data.mkdirs();
		// The project file is saved inside InstallerData, next to Files.zip.
		Installer installer = Installer.newInstaller(new File(data, "installer.iap_xml"), "Run Test");
		installer.setInstallLogFormat(1);
		installer.getMaintModeConfigs().setMaintModeSupportEnabled(true);
		installer.getMaintModeConfigs().setUninstProductEnabled(true);
		installer.getMaintModeConfigs().setAddFeaturesEnabled(true);
		installer.getMaintModeConfigs().setRemoveFeaturesEnabled(true);
		installer.getMaintModeConfigs().setRepairInstallsEnabled(true);
		InstallProgressAction progress = new InstallProgressAction();
		progress.setInstaller(installer);
		installer.getPreInstallActions().addElement(progress);
		GhostDirectory folder = new GhostDirectory(MagicFolder.get(155));
		installer.getOSHost().addVisualChild(folder);
		// a.txt and folder b, which carries c.txt, go straight into the folder and so into the
		// default component.
		InstallPiece a = FileAction.addFile(folder, new File(src, "a.txt"));
		InstallPiece b = FileAction.addDir(folder, new File(src, "b"));
		// Under OR, a.txt installs because the current platform matches. Under AND, b fails on
		// NoSuchOS and is left out. The project rule fails when REFUSE is yes, and the installer
		// then shows the message with $PRODUCT_NAME$ replaced by "Run Test".
		if (rules) {
			a.addRule(platformRule(PlatformInfo.currentPlatform));
			a.addRule(platformRule("NoSuchOS"));
			a.setRulesLogicalOperation("OR");
			b.addRule(platformRule(PlatformInfo.currentPlatform));
			b.addRule(platformRule("NoSuchOS"));
			CompareVariable refuse = new CompareVariable();
			refuse.setOperandOne("$REFUSE$");
			refuse.setOperation("does not equal");
			refuse.setOperandTwo("yes");
			installer.addRule(refuse);
			installer.setRulesFailedMessage("$PRODUCT_NAME$ is refused here.");
		}
		// The Docs bundle joins the default install set and holds one component.
		InstallBundle docs = new InstallBundle();
		docs.setBundleName("Docs");
		installer.addVisualChild(docs);
		installer.getDefaultInstallSet().addInstallChild(docs);
		InstallComponent manual = new InstallComponent();
		installer.addVisualChild(manual);
		docs.addInstallChild(manual);
		InstallPiece d = FileAction.addFile(folder, new File(src, "d.txt"));
		// addFile put d.txt into the default component; moving it into the Docs component means
		// removing or adding Docs affects only d.txt.
		installer.getDefaultInstallComponent().removeInstallChild(d);
		manual.addInstallChild(d);
		unnamed.ProjectIO.forInstaller(installer).save(null, false);
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(data, "Files.zip")));
		// Each archive entry is named by the file's reference ID. isFile skips the entry for
		// folder b, and with missing set c.txt gets no entry.
		for (Enumeration e = installer.getChildrenOfType(FileAction.class); e.hasMoreElements();) {
			FileAction f = (FileAction) e.nextElement();
			File s = new File(f.getSourcePath(), f.getSourceName());
			if (s.isFile() && !(missing && s.getName().equals("c.txt"))) {
				zip.putNextEntry(new ZipEntry(f.getReferenceID()));
				zip.write(Files.readAllBytes(s.toPath()));
				zip.closeEntry();
			}
		}
		zip.close();
		return run;
	}

	private static PlatformChk platformRule(String platform) {
		PlatformChk rule = new PlatformChk();
		rule.addInstallOnPlatform(platform);
		return rule;
	}

	/** Runs the installer in the folder with the input and the options; answers its exit code. */
	private int runInstaller(File folder, File installDir, String input, String... options) throws Exception {
		// The child JVM uses the same java.home and classpath and runs headless. Its user.home is
		// the temporary root, so files it writes there stay inside the test folder.
		// USER_INSTALL_DIR and the options follow the main class, so they reach Main as arguments,
		// not as JVM properties.
		java.util.List<String> command = new java.util.ArrayList<String>(java.util.Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-Duser.home=" + tmp.getRoot(), "-cp", System.getProperty("java.class.path"), "com.zerog.ia.installer.Main",
				"-DUSER_INSTALL_DIR=" + installDir));
		command.addAll(java.util.Arrays.asList(options));
		ProcessBuilder pb = new ProcessBuilder(command);
		// The working folder is the one holding InstallerData, and stderr is merged into the
		// output the tests search.
		pb.directory(folder).redirectErrorStream(true);
		Process p = pb.start();
		OutputStream in = p.getOutputStream();
		in.write(input.getBytes());
		// Closing stdin right after the input means a console prompt sees end of input instead of
		// waiting.
		in.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream o = p.getInputStream();
		// The output is read to the end before waitFor, so the child never blocks on a full pipe.
		for (int c; (c = o.read()) != -1;) {
			out.write(c);
		}
		output = out.toString();
		return p.waitFor();
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	@Test
	public void installsTheFilesAndWritesTheLogThenUninstallsFromTheMaintenancePanel() throws Exception {
		File run = makeInstallerData(false);
		File dir = new File(tmp.getRoot(), "installed");
		assertEquals(0, runInstaller(run, dir, "", "-i", "console"));
		assertEquals("A", read(new File(dir, "a.txt")));
		assertEquals("C", read(new File(dir, "b/c.txt")));
		String log = read(new File(dir, "Run_Test_InstallLog.log"));
		assertTrue(log, log.contains("Installation: Successful."));
		// The default install has three files and one folder, and the log must count 4 successes.
		assertTrue(log, log.contains("4 Successes"));
		assertTrue(log, log.contains("0 Warnings"));
		assertTrue(new File(dir, "UninstallerData/registry.xml").isFile());

		// the second run finds the product installed: the maintenance options, 4 = uninstall
		assertEquals(0, runInstaller(run, dir, "4\n", "-i", "console"));
		assertFalse(new File(dir, "a.txt").exists());
		assertFalse(new File(dir, "b").exists());
		assertFalse(new File(dir, "UninstallerData").exists());
		String uninstallLog = read(new File(tmp.getRoot(), "Run_Test_InstallLog.log"));
		assertTrue(uninstallLog, uninstallLog.contains("IA_MAINTENANCE_OPTION=UNINSTALL"));
	}

	@Test
	public void aFailedStepCountsAsAnErrorAndMakesTheExitCodeOne() throws Exception {
		File run = makeInstallerData(true);
		File dir = new File(tmp.getRoot(), "installed");
		// With c.txt missing from the archive, the run still exits with 1 and installs a.txt. The
		// log reports one non-fatal error naming c.txt.
		assertEquals(1, runInstaller(run, dir, "", "-i", "console"));
		assertTrue(new File(dir, "a.txt").isFile());
		assertFalse(new File(dir, "b/c.txt").exists());
		String log = read(new File(dir, "Run_Test_InstallLog.log"));
		assertTrue(log, log.contains("Installation: Successful with errors."));
		assertTrue(log, log.contains("1 Non-Fatal Errors"));
		assertTrue(log, log.contains("The installer data holds no file for c.txt"));
	}

	@Test
	public void theProjectsRulesAndEachPiecesRulesDecideWhatIsInstalled() throws Exception {
		File run = makeInstallerData(false, true);
		File dir = new File(tmp.getRoot(), "installed");
		// With REFUSE=yes the project rule fails, the exit code is 255, the message is printed and
		// no install folder is created.
		assertEquals(255, runInstaller(run, dir, "", "-i", "console", "-DREFUSE=yes"));
		assertTrue(output, output.contains("Run Test is refused here."));
		assertFalse(dir.exists());

		assertEquals(0, runInstaller(run, dir, "", "-i", "console"));
		assertEquals("A", read(new File(dir, "a.txt")));
		// Folder b's AND rules fail on NoSuchOS, so b is not installed.
		assertFalse(new File(dir, "b").exists());
	}

	@Test
	public void theReplayFileGivesBackAChosenWindowsPath() throws Exception {
		File run = makeInstallerData(false);
		File replay = new File(tmp.getRoot(), "replay.properties");
		// CHOSEN_DIR is given with backslashes. Properties.load must read the same backslashes
		// back, so the replay file has to hold them escaped.
		assertEquals(0, runInstaller(run, new File(tmp.getRoot(), "installed"), "", "-i", "silent", "-r", replay.getPath(), "-DCHOSEN_DIR=C:\\Apps\\Demo"));
		java.util.Properties replayed = new java.util.Properties();
		InputStream in = new java.io.FileInputStream(replay);
		replayed.load(in);
		in.close();
		assertEquals("C:\\Apps\\Demo", replayed.getProperty("CHOSEN_DIR"));
	}

	@Test
	public void theMaintenanceOptionsRunWithoutTheMenuAndAnInvalidMenuChoiceIsAskedAgain() throws Exception {
		File run = makeInstallerData(false);
		File dir = new File(tmp.getRoot(), "installed");
		File a = new File(dir, "a.txt");
		File d = new File(dir, "d.txt");
		assertEquals(0, runInstaller(run, dir, "", "-i", "console"));
		d.delete();
		// Repair restores the deleted d.txt from the installed features.
		assertEquals(0, runInstaller(run, dir, "", "-i", "silent", "-repair"));
		assertEquals("D", read(d));
		assertEquals(0, runInstaller(run, dir, "", "-i", "silent", "-remove", "Docs"));
		assertFalse(d.exists());
		assertTrue(a.isFile());
		// a removed feature is no longer installed: repair leaves it out
		assertEquals(0, runInstaller(run, dir, "", "-i", "silent", "-repair"));
		assertFalse(d.exists());
		assertEquals(0, runInstaller(run, dir, "", "-i", "silent", "-add", "Docs"));
		assertTrue(d.isFile());
		// Adding an unknown feature, "Nothing", makes the exit code 1.
		assertEquals(1, runInstaller(run, dir, "", "-i", "silent", "-add", "Nothing"));
		a.delete();
		// 9 is no option: asked again, 3 repairs
		assertEquals(0, runInstaller(run, dir, "9\n3\n", "-i", "console"));
		assertTrue(a.isFile());
		// The silent uninstall option must remove the installed files and UninstallerData.
		assertEquals(0, runInstaller(run, dir, "", "-i", "silent", "-uninstall"));
		assertFalse(a.exists());
		assertFalse(new File(dir, "UninstallerData").exists());
		// silent without an option reads no choice (4 would uninstall) and leaves the install
		assertEquals(0, runInstaller(run, dir, "", "-i", "console"));
		// Silent mode reads no menu choice, so the "4" on stdin is ignored and a.txt stays
		// installed.
		assertEquals(0, runInstaller(run, dir, "4\n", "-i", "silent"));
		assertTrue(a.isFile());
	}
}
