/*
 * Runs the command-line build in a child JVM on the test class path, with a private user.home
 * inside a fresh temporary folder, and inspects what it writes under p_Build_Output. Each test
 * makes a project with the model or with the project library and then calls build. build saves the
 * project to p.iap_xml and records the child's combined output and exit code in fields for the
 * assertions. Some tests also run the built installer in console mode through install and compare
 * the installed files. The last test drives the Unix self-extractor writer inside this JVM to
 * check its block arithmetic.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.file.InstallerProjectFile;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.resources.Media;
import com.zerog.resources.Medias;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;

/**
 * The command-line build (-b PROJECT), run as a user runs it: a child JVM on the built classes, with
 * its own home folder, on a project made with the model.
 */
public class CommandLineBuildTest {

	/**
	 * The build's working folder; it holds the project, the source files and the output.
	 */
	private File dir;
	/**
	 * Becomes the child JVM's user.home, so the preferences and logs written there stay inside the
	 * temporary folder.
	 */
	private File home;
	/**
	 * The exit code and the combined stdout and stderr of the latest build; each call to build
	 * overwrites both.
	 */
	private int exit;
	private String output;

	@Before
	public void makeFolders() throws Exception {
		dir = Files.createTempDirectory("build").toFile();
		home = new File(dir, "home");
		home.mkdirs();
	}

	private File write(String name, byte[] content) throws Exception {
		File file = new File(dir, "files/" + name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(content);
		out.close();
		return file;
	}

	/** A project installing the files, with a target per platform; the project file is p.iap_xml. */
	private Installer project(File[] files, BuildTarget.BuildPlatform... platforms) {
		Installer installer = Installer.newInstaller(new File(dir, "p.iap_xml"), "Test Product");
		installer.getInstallerInfoData().setInstallerName("TestInstaller");
		for (int i = 0; i < files.length; i++) {
			// Every file goes into the host's ghost directory for one and the same magic folder.
			FileAction.addFile(installer.getOSHost().getGhostDirectory(MagicFolder.get(155)), files[i]);
		}
		BuildConfiguration configuration = (BuildConfiguration) installer.getBuildConfigurations().elementAt(0);
		// The default configuration's targets are cleared, so only the requested platforms get
		// built.
		configuration.getBuildTargets().clear();
		for (int i = 0; i < platforms.length; i++) {
			configuration.addBuildTarget(new BuildTarget(platforms[i]));
		}
		return installer;
	}

	private void build(Installer installer) throws Exception {
		// The project is saved first because the child reads it from disk, not from this JVM's
		// model.
		InstallerProjectFile.save(installer, installer.getProjectFile());
		// The child uses this JVM's java binary and class path, runs headless with lax debug
		// output on and user.home pointed at the private home, and calls the main class with -b
		// and the project path.
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), "-Djava.awt.headless=true", "-Dlax.debug.all=true", "-Duser.home=" + home,
				"unnamed.InstallAnywhere", "-b", installer.getProjectFile().getPath()));
		// stderr is merged into stdout, and the whole stream is read before waitFor, so the child
		// cannot stall on a full output pipe.
		Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		output = read(process.getInputStream());
		exit = process.waitFor();
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// With a non-empty buffer, read returns at least one byte or -1, so the loop ends exactly
		// at end of stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		// Bytes are decoded only at the end, so a UTF-8 character split across two reads stays
		// intact.
		return out.toString("UTF-8");
	}

	private File out(String path) {
		return new File(dir, "p_Build_Output/" + path);
	}

	@Test
	public void buildWritesInstallerDataLauncherFilesSelfExtractorAndWebPage() throws Exception {
		File app = write("app.txt", "hello".getBytes("UTF-8"));
		Installer installer = project(new File[] { app }, BuildTarget.LINUX_BUILD_PLATFORM, BuildTarget.PURE_JAVA_BUILD_PLATFORM);
		((BuildConfiguration) installer.getBuildConfigurations().elementAt(0)).getBuildDistribution().setWantWebInstaller(true);
		// The file action's reference id is the name of its entry in Files.zip, which is read back
		// below.
		String id = ((FileAction) installer.getChildrenOfType(FileAction.class).nextElement()).getReferenceID();
		build(installer);
		// The child's output serves as the assertion message, so a failed build shows its log.
		assertEquals(output, 0, exit);

		ZipFile files = new ZipFile(out("Linux/InstallerData/Files.zip"));
		assertEquals("hello", read(files.getInputStream(files.getEntry(id))));
		files.close();
		assertNotNull(InstallerProjectFile.open(out("Linux/InstallerData/installer.iap_xml")));
		// The Linux launcher's lax file names the installer main class, while the pure Java one
		// puts install.zip on its class path.
		assertTrue(read(new java.io.FileInputStream(out("Linux/TestInstaller.lax"))).contains("lax.main.class=com.zerog.ia.installer.Main"));
		assertTrue(read(new java.io.FileInputStream(out("Pure_Java/TestInstaller.lax"))).contains("lax.class.path=install.zip"));
		assertTrue(out("Pure_Java/install.zip").isFile());

		String page = read(new java.io.FileInputStream(out("Web_Installers/install.htm")));
		// The web page takes its title from the product name and links to the Linux .bin under
		// InstData.
		assertTrue(page, page.contains("<title>Install Test Product</title>") && page.contains("href=\"InstData/Linux/TestInstaller.bin\""));
		assertTrue(out("Web_Installers/InstData/Pure_Java/install.zip").isFile());

		// the self-extractor: ARCHSTART (in blocks) points at the installer archive
		File bin = out("Linux/TestInstaller.bin");
		String header = read(new java.io.FileInputStream(bin)).substring(0, 400);
		// Both numbers come from the script header; the archive starts ARCHSTART times BLOCKSIZE
		// bytes in, for example 3 blocks of 1024 gives byte 3072, and a zip local file header must
		// begin there.
		int block = number(header, "BLOCKSIZE"), start = number(header, "ARCHSTART");
		RandomAccessFile sea = new RandomAccessFile(bin, "r");
		// The cast to long keeps the product from overflowing int.
		sea.seek((long) start * block);
		byte[] magic = new byte[4];
		sea.readFully(magic);
		sea.close();
		assertArrayEquals(new byte[] { 'P', 'K', 3, 4 }, magic);
	}

	private static int number(String header, String name) {
		// Each name must appear on a line of its own as name=digits; if it is absent, the test
		// fails and shows the header.
		Matcher m = Pattern.compile("\n" + name + "=(\\d+)\n").matcher(header);
		assertTrue(header, m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void missingSourceFileFailsTheBuildUnlessThePreferenceSaysContinue() throws Exception {
		File kept = write("kept.txt", "kept".getBytes("UTF-8"));
		File gone = write("gone.txt", "gone".getBytes("UTF-8"));
		Installer installer = project(new File[] { kept, gone }, BuildTarget.PURE_JAVA_BUILD_PLATFORM);
		// The file is deleted after it has been added, so the saved project refers to a source
		// that is missing.
		gone.delete();
		build(installer);
		assertEquals(output, 1, exit);
		assertTrue(output, output.contains("gone.txt that the project installs is not there."));
		// A failed build leaves no Pure_Java output folder behind.
		assertFalse(out("Pure_Java").exists());

		File preferences = new File(home, ".designer/preferences.properties");
		preferences.getParentFile().mkdirs();
		FileOutputStream prefs = new FileOutputStream(preferences);
		// The properties file is written as ISO-8859-1 in the private home; with this setting the
		// build goes past the missing file and packs only the kept one.
		prefs.write("designer.resource.manager.behavior=continue\n".getBytes("ISO-8859-1"));
		prefs.close();
		build(installer);
		assertEquals(output, 0, exit);
		assertTrue(output.contains("it is left out."));
		ZipFile files = new ZipFile(out("Pure_Java/InstallerData/Files.zip"));
		assertEquals(1, files.size());
		files.close();
	}

	@Test
	public void fileUnderASourcePathIsKeptThroughItsVariableAndBuilt() throws Exception {
		File app = write("app/a.txt", "a".getBytes("UTF-8"));
		File source = new File(dir, "files");
		// While SRC names the files folder, adding a file stores its source through the variable;
		// the finally block clears the access paths so the rest of this JVM is unaffected.
		ZGPathManager.getInstance().setAccessPaths(new String[][] { { "SRC", source.getPath() } });
		FileAction action;
		Installer installer;
		try {
			installer = project(new File[] { app }, BuildTarget.PURE_JAVA_BUILD_PLATFORM);
			action = (FileAction) installer.getChildrenOfType(FileAction.class).nextElement();
		} finally {
			ZGPathManager.getInstance().setAccessPaths(new String[0][]);
		}
		// The stored source path is $SRC$ plus the app subfolder, not the absolute path.
		assertEquals("$SRC$" + File.separator + "app", action.getSourcePath());

		File preferences = new File(home, ".designer/preferences.properties");
		preferences.getParentFile().mkdirs();
		// The child has to resolve SRC on its own, so the access path goes into its preferences:
		// backslashes are doubled for the properties format, and the escaped \n in the value adds
		// a line break after the entry.
		Files.write(preferences.toPath(), ("designer.path.manager.access.paths=SRC=" + source.getPath().replace("\\", "\\\\") + "\\n\n").getBytes("ISO-8859-1"));
		build(installer);
		assertEquals(output, 0, exit);
		ZipFile files = new ZipFile(out("Pure_Java/InstallerData/Files.zip"));
		assertEquals("a", read(files.getInputStream(files.getEntry(action.getReferenceID()))));
		files.close();
	}

	@Test
	public void targetWithoutLauncherTemplateIsReportedInTheLogAndTheOthersAreBuilt() throws Exception {
		// There are no files and two targets; the Windows launcher cannot be built, so the exit
		// code is 1, yet the Linux launcher is still written.
		build(project(new File[0], BuildTarget.WINDOWS_BUILD_PLATFORM, BuildTarget.LINUX_BUILD_PLATFORM));
		assertEquals(output, 1, exit);
		String log = read(new java.io.FileInputStream(out("BuildLog.txt")));
		assertTrue(log, log.contains("ERROR: The Windows launcher template ") && log.contains("the launcher of Windows is not built."));
		assertFalse(out("Windows/TestInstaller.exe").exists());
		assertTrue(out("Linux/TestInstaller.bin").isFile());
		// The same error also reaches build.log under the private home, besides BuildLog.txt in
		// the output.
		assertTrue(read(new java.io.FileInputStream(new File(home, ".designer/build.log"))).contains("launcher template"));
	}

	/** Runs a built installer (a Unix .bin, else a pure Java install.zip) in console mode from its folder, into the folder; answers its output. */
	public static String install(File launcher, File into) throws Exception {
		// A .bin is run through sh; anything else is run as an executable jar with this JVM,
		// headless.
		List<String> command = new ArrayList<String>(launcher.getName().endsWith(".bin") ? Arrays.asList("sh", launcher.getPath())
				: Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true", "-jar", launcher.getPath()));
		// Console mode is used, and the install folder is passed as USER_INSTALL_DIR; JAVA_HOME
		// below points the launcher at this JVM.
		command.addAll(Arrays.asList("-i", "console", "-DUSER_INSTALL_DIR=" + into));
		ProcessBuilder builder = new ProcessBuilder(command).directory(launcher.getParentFile()).redirectErrorStream(true);
		builder.environment().put("JAVA_HOME", System.getProperty("java.home"));
		Process process = builder.start();
		// stdin is closed at once, so any console prompt meets end of input instead of waiting.
		process.getOutputStream().close();
		String output = read(process.getInputStream());
		// A non-zero exit fails the test with the installer's own output as the message.
		assertEquals(output, 0, process.waitFor());
		return output;
	}

	@Test
	public void aNewLibraryProjectBuildsALinuxInstallerThatInstallsItsFile() throws Exception {
		com.zerog.ia.auto.project.Project project = new com.zerog.ia.auto.project.Project();
		com.zerog.ia.auto.project.actions.InstallFile file = new com.zerog.ia.auto.project.actions.InstallFile();
		file.setSourceFile(write("app.txt", "hello".getBytes("UTF-8")).getPath());
		file.setDestinationName("app.txt");
		project.getInstallActions().add(file);
		File projectFile = new File(dir, "p.iap_xml");
		new com.zerog.ia.auto.project.file.ProjAutoIAPGeneratorImpl(project).generateIAProject(projectFile);
		// ProjectIO.loadProject reads the library's file into the model, and build then saves it
		// again before building.
		build(ProjectIO.loadProject(null, projectFile, false, true));
		assertEquals(output, 0, exit);
		// its loose file goes into the default component, and installs
		File into = new File(dir, "installed");
		// With no installer name set, the Linux launcher is called install.bin.
		install(out("Linux/install.bin"), into);
		assertEquals("hello", new String(Files.readAllBytes(new File(into, "app.txt").toPath()), "UTF-8"));
	}

	@Test
	public void webAndCdRomPureJavaInstallersInstallFromThereTheCdRomFromItsDisks() throws Exception {
		byte[] data = new byte[3 * 1024 * 1024];
		// 3 MB of random bytes from the fixed seed 1 gives the same data on every run, and the
		// data does not compress away, so it must be split across disks.
		new Random(1).nextBytes(data);
		Installer installer = project(new File[] { write("big.bin", data), write("small.txt", "small".getBytes("UTF-8")) }, BuildTarget.PURE_JAVA_BUILD_PLATFORM);
		BuildConfiguration configuration = (BuildConfiguration) installer.getBuildConfigurations().elementAt(0);
		configuration.getBuildDistribution().setWantWebInstaller(true);
		build(installer);
		assertEquals(output, 0, exit);
		File web = new File(dir, "web");
		install(out("Web_Installers/InstData/Pure_Java/install.zip"), web);
		assertArrayEquals(data, Files.readAllBytes(new File(web, "big.bin").toPath()));
		assertEquals("small", read(new java.io.FileInputStream(new File(web, "small.txt"))));

		// a disk holds the launcher (without Files.zip) and 2 MB of the files
		Medias medias = new Medias();
		long diskSize = out("Pure_Java/InstallerData/IAClasses.zip").length() + 2 * 1024 * 1024;
		medias.getMedias().addElement(new Media("Small", diskSize));
		configuration.getBuildDistribution().setWantCdRomInstaller(true);
		configuration.getBuildDistribution().setSuggestedMedias(medias);
		build(installer);
		assertEquals(output, 0, exit);
		File launcher = out("CDROM_Installers/Disk1/InstData/Pure_Java/install.zip");
		File one = out("CDROM_Installers/Disk1/InstData/Resource1.zip");
		File two = out("CDROM_Installers/Disk2/InstData/Resource2.zip");
		// Disk 1's resource part fills the space the launcher leaves, diskSize minus the
		// launcher's length; the rest goes to disk 2.
		assertEquals(diskSize - launcher.length(), one.length());
		// list returns null for a folder that does not exist, so no third disk was made.
		assertNull(out("CDROM_Installers/Disk3").list());
		ByteArrayOutputStream joined = new ByteArrayOutputStream();
		joined.write(Files.readAllBytes(one.toPath()));
		joined.write(Files.readAllBytes(two.toPath()));
		// Resource1 followed by Resource2 is byte for byte the single-disk Files.zip, so the split
		// is a plain cut and not a repack.
		assertArrayEquals(Files.readAllBytes(out("Pure_Java/InstallerData/Files.zip").toPath()), joined.toByteArray());
		File cd = new File(dir, "cd");
		install(launcher, cd);
		assertArrayEquals(data, Files.readAllBytes(new File(cd, "big.bin").toPath()));
		assertEquals("small", read(new java.io.FileInputStream(new File(cd, "small.txt"))));
	}

	@Test
	public void selfExtractorStartBlockCountsTheHeaderInFrontOfTheScript() throws Exception {
		// an extractor script just short of one block: with the header in front it needs two
		File template = write("template.sh", new byte[UnixSelfExtractorBuilder.blockSize - 100]);
		File launcher = write("launcher.sh", "#\n".getBytes("ISO-8859-1"));
		File zip = write("installer.zip", new byte[] { 'P', 'K', 3, 4, 1, 2, 3 });
		File bin = new File(dir, "install.bin");
		// The writer is given the zip, the template and the launcher, and writes the result to
		// install.bin; the remaining arguments are empty, null or zero.
		new UnixSelfExtractorBuilder("", new BuildFile(zip.getPath()), null, null, 0, null, new BuildFile(dir, "extractor.sh"), new BuildFile(template.getPath()),
				new BuildFile(launcher.getPath()), new BuildFile(bin.getPath()), 0, null, "GUI", new Installer()).writeSelfExtractor();
		String header = new String(Files.readAllBytes(bin.toPath()), "ISO-8859-1").substring(0, 400);
		int start = number(header, "ARCHSTART");
		// The header plus the template passes one block, so the archive starts at block 2, and the
		// file is two whole blocks plus the 7-byte zip.
		assertEquals(2, start);
		assertEquals(2L * UnixSelfExtractorBuilder.blockSize + 7, bin.length());
	}
}
