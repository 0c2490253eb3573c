package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildDistribution;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.file.InstallerProjectFile;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

/**
 * Builds a project's installers. There is one runner per project:
 * <pre>
 *   BuildRunner runner = BuildRunner.forInstaller(installer);
 *   runner.attach(observer);            // a java.util.Observer; told with the BuildStatus when done
 *   BuildStatus status = new BuildStatus();
 *   runner.runBuild(ownerFrame, status, true, configurations, selected);
 * </pre>
 * runBuild builds each BuildConfiguration of the Vector (true: on a thread of its own, the
 * observers told on the event thread; false: before it returns, as the command-line build does).
 * The status then holds the result code (1 = every installer asked for was built), the output folder
 * of the selected configuration and the installers built per platform (ZeroGBuildOutput: folder and
 * launcher). A null owner frame makes the build silent (isSilent: no window waits on it) and prints
 * its messages on the console. The wizard reaches the same runner as BuildManager.
 * <p>
 * For each configuration the build writes, below its output folder (the configuration's, else the
 * project's, else &lt;project name&gt;_Build_Output beside the project file): a folder per build
 * target (its output folder name; the with-VM variant in its VM sub-folder) holding
 * InstallerData/ (installer.iap_xml: the project; Files.zip: each installed file under its file
 * action's reference id; IAClasses.zip: the installer's classes), the launcher property file
 * &lt;installer name&gt;.lax and the launcher (Unix: the self-extractor &lt;installer name&gt;.bin;
 * pure Java: install.zip, the installer's classes with InstallerData inside; Windows and Mac OS X:
 * from the launcher templates in $IA_HOME$/resource/launchers, reported in the log when they are not there); Web_Installers/ with
 * install.htm when web installers are wanted; CDROM_Installers/Disk&lt;N&gt;/InstData/ when CD-ROM
 * installers are wanted; and BuildLog.txt. Every message also goes to the designer's build log
 * (BuildLogFile).
 */
public class BuildRunner extends java.util.Observable {

	/**
	 * Weak keys: a runner goes when its Installer is collected. The runner holds the project only
	 * through a WeakReference, since a strong one from the value would keep its own key alive.
	 */
	private static WeakHashMap runners = new WeakHashMap();

	private WeakReference installer;
	private boolean silent;
	private BuildMessageLog log;
	private File work;
	private File installerClasses;

	protected BuildRunner(Installer installer) {
		this.installer = new WeakReference(installer);
	}

	/** The runner of the project (made on first use; a BuildManager, the wizard's name for it). */
	public static synchronized BuildRunner forInstaller(Installer installer) {
		// synchronized, so two callers never make two runners for one project.
		BuildRunner runner = (BuildRunner) runners.get(installer);
		if (runner == null) {
			// Always a BuildManager, so the wizard's name and this one reach the same object.
			runner = new BuildManager(installer);
			runners.put(installer, runner);
		}
		return runner;
	}

	public void attach(java.util.Observer observer) {
		addObserver(observer);
	}

	public void detach(java.util.Observer observer) {
		deleteObserver(observer);
	}

	/** True while the build started has no window to answer to (a command-line build). */
	public boolean isSilent() {
		return silent;
	}

	public void runBuild(Frame owner, final BuildStatus status, boolean threaded, final Vector configurations, final BuildConfiguration selected) {
		// Set on each call; the last caller's owner decides silence for the runner.
		silent = owner == null;
		if (!threaded) {
			// Unthreaded: a RuntimeException reaches the caller, and then no observer is told.
			build(status, configurations, selected);
			setChanged();
			notifyObservers(status);
			return;
		}
		new Thread("Build") {
			public void run() {
				try {
					build(status, configurations, selected);
				} catch (RuntimeException e) {
					e.printStackTrace();
					status.setResultCode(BuildStatus.FAILED);
					status.setComplete(true);
				}
				// Observers are told on the event thread, never on the build thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						setChanged();
						notifyObservers(status);
					}
				});
			}
		}.start();
	}

	/**
	 * synchronized: builds of one project run one at a time, because log, work and
	 * installerClasses are fields shared by the build steps.
	 */
	private synchronized void build(BuildStatus status, Vector configurations, BuildConfiguration selected) {
		Installer installer = (Installer) this.installer.get();
		log = new BuildMessageLog(silent);
		File projectFile = installer.getProjectFile();
		log.logMessage("Build of " + installer.getVisualNameSelf() + " (" + projectFile + ") started " + new Date(), false);
		boolean ok = true;
		try {
			if (projectFile != null) {
				// From here on, path variables that refer to the project folder resolve against
				// this project's folder.
				ZGPathManager.getInstance().setProjectDirectory(projectFile.getAbsoluteFile().getParent());
			}
			// A unique temporary name is turned into a folder: the file made is deleted and a
			// directory of that name is created.
			work = File.createTempFile("build", "");
			work.delete();
			work.mkdirs();
			// The previous build's classes jar was in a work folder that is already deleted, so it
			// must be made again.
			installerClasses = null;
			// Default false: the first configuration that fails stops the build.
			boolean continueBuilding = Preferences.getInstance().getBoolean("designer.multiple.build.one.fails.continue.building", false);
			for (int i = 0; i < configurations.size(); i++) {
				BuildConfiguration configuration = (BuildConfiguration) configurations.elementAt(i);
				File root = getOutputFolder(configuration);
				// The status shows the first configuration's folder until the selected one is
				// reached.
				if (configuration == selected || status.getOutputFile() == null) {
					status.setOutputFile(root);
				}
				if (!buildConfiguration(configuration, root, status)) {
					ok = false;
					// The last configuration needs no stop message.
					if (!continueBuilding && i < configurations.size() - 1) {
						log.logMessage("The build stops here: a configuration failed (see the preference to continue building the others).", false);
						break;
					}
				}
				log.setConfigurationLog(null);
			}
		} catch (IOException e) {
			log.logMessage("The build failed: " + e, true);
			ok = false;
		} finally {
			// The work folder is removed even when a step throws.
			deleteTree(work);
		}
		// The build date and the dirty flag change only when every configuration succeeded.
		if (ok) {
			installer.getBuildSettings().setProjectBuildDate(new Date().toString());
			installer.setBuildDirty(false);
		}
		log.logMessage("Build " + (ok ? "succeeded" : "failed") + " (" + log.getErrorCount() + " errors).", false);
		log.close();
		status.setResultCode(ok ? BuildStatus.SUCCESS : BuildStatus.FAILED);
		status.setComplete(true);
	}

	/**
	 * The configuration's output folder; when it has none, the project's, else
	 * &lt;project name&gt;_Build_Output beside the project file. The folder found is kept as the
	 * configuration's, as the Build screen opens and tries the outputs from there.
	 */
	public File getOutputFolder(BuildConfiguration configuration) {
		Installer installer = (Installer) this.installer.get();
		String location = configuration.getBuildOutputLocation();
		// A blank location counts as none: the configuration's location is tried first, then the
		// project's.
		if (location == null || location.trim().length() == 0) {
			location = installer.getBuildSettings().getBuildOutputLocation();
		}
		File root;
		File projectFile = installer.getProjectFile();
		// Without a project file, relative paths resolve against the working directory.
		File projectDir = projectFile == null ? new File(System.getProperty("user.dir")) : projectFile.getAbsoluteFile().getParentFile();
		if (location == null || location.trim().length() == 0) {
			String name = projectFile == null ? installer.getVisualNameSelf() : DesignerUtil.formatProjectFilename(projectFile.getName());
			// A 37-character name is kept whole; a name of 38 characters or more keeps its first
			// 36.
			if (name.length() > 37) {
				name = name.substring(0, 36);
			}
			// Spaces become underscores: "My App" gives My_App_Build_Output.
			root = new File(projectDir, name.replace(' ', '_') + "_Build_Output");
			// Only this default is written back; a location that was given stays as typed.
			configuration.setBuildOutputLocation(root.getPath());
		} else {
			// Path variables are resolved first; a relative result is taken from the project
			// folder.
			root = new File(ZGPathManager.getInstance().getSubstitutedFilePath(location));
			if (!root.isAbsolute()) {
				root = new File(projectDir, root.getPath());
			}
		}
		return root;
	}

	private boolean buildConfiguration(BuildConfiguration configuration, File root, BuildStatus status) throws IOException {
		root.mkdirs();
		log.setConfigurationLog(new File(root, "BuildLog.txt"));
		log.logMessage("Building the configuration " + configuration.getName() + " into " + root, false);
		// InstallerData is made once per configuration in the work folder and then copied into
		// each target.
		File data = new File(work, configuration.getName().replace(' ', '_') + "_InstallerData");
		// A missing installed file stops this configuration before any target is built.
		if (!writeInstallerData(data)) {
			return false;
		}
		boolean ok = true;
		Vector outputs = new Vector();
		Vector targets = configuration.getBuildTargets();
		for (int i = 0; i < targets.size(); i++) {
			BuildTarget target = (BuildTarget) targets.elementAt(i);
			if (target.getBuildNoVM()) {
				// &= does not short-circuit, so every target is still tried after one fails.
				ok &= buildTarget(target, false, root, data, outputs);
			}
			if (target.getBuildWithVM()) {
				ok &= buildTarget(target, true, root, data, outputs);
			}
		}
		// Outputs are reported even when a later step fails.
		for (int i = 0; i < outputs.size(); i++) {
			status.addOutput((ZeroGBuildOutput) outputs.elementAt(i));
		}
		BuildDistribution distribution = configuration.getBuildDistribution();
		if (distribution.isWantWebInstaller()) {
			ok &= writeWebInstallers(new File(root, "Web_Installers"), root, outputs);
		}
		if (distribution.isWantCdRomInstaller()) {
			ok &= writeMedia(new File(root, "CDROM_Installers"), root, outputs, new File(data, "Files.zip"), distribution.getSuggestedMediasWithDefault().getDiskSize());
		}
		if (distribution.isWantMergeModule()) {
			// A merge module always fails the configuration.
			log.logMessage("Merge modules are not built by this designer; the configuration asks for one.", true);
			ok = false;
		}
		log.logMessage("The configuration " + configuration.getName() + (ok ? " was built." : " failed."), false);
		return ok;
	}

	/**
	 * InstallerData of the configuration: the project, the files it installs and the installer's
	 * classes. A file that is not there fails the build, or, when the preference
	 * designer.resource.manager.behavior is "continue", is left out with a warning.
	 */
	private boolean writeInstallerData(File data) throws IOException {
		Installer installer = (Installer) this.installer.get();
		data.mkdirs();
		// Only the exact value "fail" fails the build; any other value leaves missing files out.
		boolean fail = Preferences.getInstance().getString("designer.resource.manager.behavior", "fail").equals("fail");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(data, "Files.zip")));
		int count = 0;
		boolean ok = true;
		try {
			for (Enumeration e = installer.getChildrenOfType(FileAction.class); e.hasMoreElements();) {
				FileAction action = (FileAction) e.nextElement();
				// Actions without a source name add nothing to Files.zip.
				if (action.getSourceName() == null || action.getSourceName().length() == 0) {
					continue;
				}
				File source = getSourceFile(action);
				// Folders are skipped, since Files.zip holds single files only.
				if (source.isDirectory()) {
					continue;
				}
				if (!source.isFile()) {
					log.logMessage("The file " + source + " that the project installs is not there" + (fail ? "." : "; it is left out."), fail);
					// ok turns false only in fail mode; the loop goes on either way, so every
					// missing file is reported.
					ok &= !fail;
					continue;
				}
				// The entry is named by the reference id; a second action with the same id makes
				// ZipOutputStream throw a ZipException.
				zip.putNextEntry(new ZipEntry(action.getReferenceID()));
				BuildUtils.copyFile(source, zip, new byte[65536]);
				zip.closeEntry();
				count++;
			}
			// With no files, one META-INF/ folder entry keeps the archive from being empty.
			if (count == 0) {
				zip.putNextEntry(new ZipEntry("META-INF/"));
				zip.closeEntry();
			}
		} finally {
			zip.close();
		}
		// Checked after the zip is closed: a failed data step writes neither the project nor the
		// classes.
		if (!ok) {
			return false;
		}
		InstallerProjectFile.save(installer, new File(data, "installer.iap_xml"));
		// The classes jar is made once per build and copied into each configuration.
		copyFile(getInstallerClasses(), new File(data, "IAClasses.zip"));
		log.logMessage("Installer data: the project and " + count + " files.", false);
		return true;
	}

	/** The file an action installs: its source path (path variables resolved, relative to the project folder) and name. */
	private File getSourceFile(FileAction action) {
		Installer installer = (Installer) this.installer.get();
		// A null source path counts as empty; a relative path resolves against the project folder
		// only when there is a project file.
		String path = ZGPathManager.getInstance().getSubstitutedFilePath(action.getSourcePath() == null ? "" : action.getSourcePath());
		File dir = new File(path);
		if (!dir.isAbsolute() && installer.getProjectFile() != null) {
			dir = new File(installer.getProjectFile().getAbsoluteFile().getParentFile(), path);
		}
		return new File(dir, action.getSourceName());
	}

	/**
	 * The installer's classes (the code this designer runs from, which holds the installer's start
	 * com.zerog.ia.installer.Main) as a jar that starts it.
	 */
	private File getInstallerClasses() throws IOException {
		// Cached for one build; build resets it, because each build has a new work folder.
		if (installerClasses != null) {
			return installerClasses;
		}
		File code;
		try {
			// Where Installer was loaded from: a folder of classes or a jar.
			code = new File(Installer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch (Exception e) {
			// Any failure here, such as a missing code source, becomes an IOException that ends
			// the whole build.
			throw new IOException("The installer's classes can not be found: " + e);
		}
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		// Main-Class makes the jar start com.zerog.ia.installer.Main when run with java -jar.
		manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "com.zerog.ia.installer.Main");
		installerClasses = new File(work, "IAClasses.zip");
		JarOutputStream jar = new JarOutputStream(new FileOutputStream(installerClasses), manifest);
		try {
			if (code.isDirectory()) {
				zipTree(code, "", jar);
			} else {
				ZipFile zip = new ZipFile(code);
				try {
					for (Enumeration e = zip.entries(); e.hasMoreElements();) {
						ZipEntry entry = (ZipEntry) e.nextElement();
						// META-INF is left out: JarOutputStream already wrote the new manifest,
						// and a copied one would be a duplicate entry.
						if (!entry.getName().startsWith("META-INF/")) {
							jar.putNextEntry(new ZipEntry(entry.getName()));
							InputStream in = zip.getInputStream(entry);
							BuildUtils.copyStream(in, jar, new byte[65536]);
							in.close();
							jar.closeEntry();
						}
					}
				} finally {
					zip.close();
				}
			}
		} finally {
			jar.close();
		}
		return installerClasses;
	}

	private boolean buildTarget(BuildTarget target, boolean withVM, File root, File data, Vector outputs) throws IOException {
		Installer installer = (Installer) this.installer.get();
		BuildTarget.BuildPlatform platform = target.getPlatformType();
		File folder = new File(root, target.getOutputDir());
		if (withVM) {
			folder = new File(folder, "VM");
		}
		String label = target.getOutputDir() + (withVM ? " (with VM)" : "");
		log.logMessage("Building " + platform.getTypeName() + (withVM ? " with VM " + target.getBundledVM() : " without VM") + " into " + folder, false);
		// Clears earlier output. For the no-VM folder this also removes its VM sub-folder, and the
		// no-VM variant is always built first.
		deleteTree(folder);
		copyTree(data, new File(folder, "InstallerData"));
		String name = getInstallerName();
		// The first UI supported wins: GUI, then console, else silent.
		String ui = installer.getSupportsSwingUI() ? "GUI" : installer.getSupportsConsoleUI() ? "CONSOLE" : "SILENT";
		File vmPack = null;
		String vmExe = "";
		if (withVM) {
			vmPack = findVMPack(target.getBundledVM());
			if (vmPack == null) {
				log.logMessage("The VM pack " + target.getBundledVM() + " for " + label + " is not installed in this designer; the installer with VM is not built.", true);
				return false;
			}
			vmExe = readVMExePath(vmPack);
		}
		// Codes for the launcher property file: 0 Mac OS X, 1 Windows, 3 pure Java, and 2 for Unix
		// and any other platform.
		int laxPlatform = platform == BuildTarget.MAC_BUILD_PLATFORM ? 0 : platform == BuildTarget.WINDOWS_BUILD_PLATFORM ? 1
				: platform == BuildTarget.PURE_JAVA_BUILD_PLATFORM ? 3 : 2;
		// The VM path goes only into this platform's slot; the other slots stay empty.
		LaxPropertiesWriter lax = new LaxPropertiesWriter(name, "", false, false, "", false, laxPlatform == 1 ? vmExe : "", laxPlatform == 0 ? vmExe : "",
				laxPlatform == 2 ? vmExe : "", "", ui, 0);
		lax.writeLaxFile(installer, laxPlatform, new File(folder, name + ".lax"), log);
		File launcher;
		if (laxPlatform == 3) {
			launcher = new File(folder, "install.zip");
			// true: the pure Java installer carries Files.zip inside install.zip.
			writeInstallZip(data, launcher, true);
		} else if (laxPlatform == 2) {
			launcher = new File(folder, name + ".bin");
			// The self-extractor packs the folder as it is at this point: InstallerData and the
			// .lax file.
			if (!writeSelfExtractor(folder, launcher, vmPack, vmExe, ui)) {
				return false;
			}
		} else {
			String kind = laxPlatform == 1 ? "windows" : "macosx";
			File template = new File(DesignerPaths.getInstallDirectory(), "resource" + File.separator + "launchers" + File.separator + kind
					+ File.separator + (laxPlatform == 1 ? "launcher.exe" : "launcher.app"));
			if (!template.exists()) {
				log.logMessage("The " + platform.getTypeName() + " launcher template " + template + " is not in this designer; the launcher of " + label + " is not built.", true);
				return false;
			}
			launcher = new File(folder, name + (laxPlatform == 1 ? ".exe" : ".app"));
			// copyTree takes the template whether it is a single file or a folder.
			copyTree(template, launcher);
		}
		outputs.addElement(new ZeroGBuildOutput(platform, label + ": " + launcher.getName(), folder, launcher));
		log.logMessage("Built " + launcher, false);
		return true;
	}

	/** The pure Java installer: the installer's classes (a jar that starts it) with the project, and Files.zip when files is true, in InstallerData/. */
	private static void writeInstallZip(File data, File launcher, boolean files) throws IOException {
		launcher.getParentFile().mkdirs();
		ZipFile classes = new ZipFile(new File(data, "IAClasses.zip"));
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(launcher));
		try {
			for (Enumeration e = classes.entries(); e.hasMoreElements();) {
				ZipEntry entry = (ZipEntry) e.nextElement();
				zip.putNextEntry(new ZipEntry(entry.getName()));
				InputStream in = classes.getInputStream(entry);
				BuildUtils.copyStream(in, zip, new byte[65536]);
				in.close();
				zip.closeEntry();
			}
			String[] names = { "installer.iap_xml", "Files.zip" };
			// files false writes only the project; the CD-ROM launcher reads its files from the
			// disks.
			for (int i = 0; i < (files ? 2 : 1); i++) {
				zip.putNextEntry(new ZipEntry("InstallerData/" + names[i]));
				BuildUtils.copyFile(new File(data, names[i]), zip, new byte[65536]);
				zip.closeEntry();
			}
		} finally {
			zip.close();
			classes.close();
		}
	}

	/** The Unix self-extractor: the launcher property file and InstallerData zipped, behind the extractor script, with the VM pack when one is given. */
	private boolean writeSelfExtractor(File folder, File target, File vmPack, String vmExe, String ui) throws IOException {
		Installer installer = (Installer) this.installer.get();
		// One installer.zip in the work folder, used by each Unix target in turn and deleted
		// afterwards.
		File installerZip = new File(work, "installer.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(installerZip));
		try {
			zipTree(folder, "", zip);
		} finally {
			zip.close();
		}
		File template = resource("extractor.sh");
		File script = resource("launcher.sh");
		InputStream jre = vmPack == null ? null : new FileInputStream(vmPack);
		try {
			// The VM stream and its length go together; the length is 0 when there is no pack.
			UnixSelfExtractorBuilder builder = new UnixSelfExtractorBuilder("", new BuildFile(installerZip.getPath()), null, jre, vmPack == null ? 0 : vmPack.length(), vmExe,
					new BuildFile(work, "extractor.sh"), new BuildFile(template.getPath()), new BuildFile(script.getPath()), new BuildFile(target.getPath()), 65536, null, ui,
					installer);
			builder.writeSelfExtractor();
		} catch (Exception e) {
			log.logMessage("The Unix self-extractor " + target + " could not be written: " + e, true);
			return false;
		} finally {
			if (jre != null) {
				jre.close();
			}
			installerZip.delete();
		}
		// Marked executable so the .bin can be run directly.
		target.setExecutable(true);
		return true;
	}

	/** A text of the build (the Unix extractor and launcher scripts) as a file of the work folder. */
	private File resource(String name) throws IOException {
		File file = new File(work, "template_" + name);
		// A missing resource throws an IOException, which ends the whole build, not just this
		// target.
		InputStream in = BuildRunner.class.getResourceAsStream("/com/zerog/ia/designer/build/unix/" + name);
		if (in == null) {
			throw new IOException("The build's " + name + " is not in this designer.");
		}
		OutputStream out = new FileOutputStream(file);
		try {
			BuildUtils.copyStream(in, out, new byte[8192]);
		} finally {
			in.close();
			out.close();
		}
		return file;
	}

	/** The VM pack file of that name, from the designer's catalogue of VM packs (ChooseBundledVMs). */
	private File findVMPack(String name) {
		com.zerog.ia.designer.util.ChooseBundledVMs packs = com.zerog.ia.designer.util.ChooseBundledVMs.getInstance();
		// No catalogue, or no pack of that name, gives null, and the with-VM target fails.
		VMPack pack = packs == null ? null : packs.getVMPropertyByName(name);
		return pack == null ? null : pack.getFile();
	}

	/** The path of the VM's java below the pack's root, from the pack's vm.properties (vm.exe.path). */
	private String readVMExePath(File pack) throws IOException {
		ZipFile zip = new ZipFile(pack);
		try {
			Properties properties = new Properties();
			ZipEntry entry = zip.getEntry("vm.properties");
			if (entry != null) {
				InputStream in = zip.getInputStream(entry);
				properties.load(in);
				in.close();
			}
			// Defaults to bin/java when the pack has no vm.properties or no vm.exe.path.
			return properties.getProperty("vm.exe.path", "bin/java");
		} finally {
			zip.close();
		}
	}

	private String getInstallerName() {
		Installer installer = (Installer) this.installer.get();
		String name = installer.getInstallerInfoData().getInstallerName();
		// A null or blank name gives "install"; other names are trimmed, so " Setup " gives Setup.
		return name == null || name.trim().length() == 0 ? "install" : name.trim();
	}

	/** Web_Installers: each launcher built below InstData, and install.htm listing them. */
	private boolean writeWebInstallers(File web, File root, Vector outputs) throws IOException {
		Installer installer = (Installer) this.installer.get();
		// Rebuilt from scratch each time.
		deleteTree(web);
		List installers = new ArrayList();
		for (int i = 0; i < outputs.size(); i++) {
			ZeroGBuildOutput output = (ZeroGBuildOutput) outputs.elementAt(i);
			// The path stays relative to the output root: root/a/b.bin becomes InstData/a/b.bin.
			String path = "InstData/" + relative(root, output.getLaunchFile());
			copyTree(output.getLaunchFile(), new File(web, path));
			installers.add(path);
		}
		Properties properties = new Properties();
		properties.put("PRODUCT_NAME", installer.getVisualNameSelf());
		properties.put("INSTALLER_NAME", getInstallerName());
		// Stored as a List; Properties.getProperty returns null for a value that is not a String.
		properties.put("INSTALLERS", installers);
		InputStream template = BuildRunner.class.getResourceAsStream("/com/zerog/ia/designer/build/webgen/install.htm");
		// A missing template fails the configuration, and the launchers already copied stay where
		// they are.
		if (template == null) {
			log.logMessage("The web page template is not in this designer; Web_Installers/install.htm is not written.", true);
			return false;
		}
		OutputStream out = new FileOutputStream(new File(web, "install.htm"));
		try {
			FilterStreamBase.filter(template, properties, out);
		} finally {
			template.close();
			out.close();
		}
		log.logMessage("Web installers: " + installers.size() + " in " + web, false);
		return true;
	}

	/**
	 * CD-ROM images: the launchers on the first disk below InstData (install.zip without its
	 * Files.zip), then the files the project installs (Files.zip) spread over the disks as
	 * Disk&lt;N&gt;/InstData/Resource&lt;N&gt;.zip, each disk holding diskSize bytes.
	 */
	private boolean writeMedia(File media, File root, Vector outputs, File resources, long diskSize) throws IOException {
		deleteTree(media);
		long used = 0;
		for (int i = 0; i < outputs.size(); i++) {
			ZeroGBuildOutput output = (ZeroGBuildOutput) outputs.elementAt(i);
			// Every launcher goes on disk 1, under its path relative to the output root.
			File to = MediaSpanUtil.diskFile(media.getPath(), 1, relative(root, output.getLaunchFile()));
			if (output.getPlatform() == BuildTarget.PURE_JAVA_BUILD_PLATFORM) {
				// its files are read from the disks' resource parts
				writeInstallZip(new File(output.getOutputFile(), "InstallerData"), to, false);
			} else {
				copyTree(output.getLaunchFile(), to);
			}
			// size counts folder launchers with their whole contents.
			used += size(to);
		}
		// The launchers must all fit on disk 1.
		if (used > diskSize) {
			log.logMessage("The launchers (" + used + " bytes) do not fit on one disk of " + diskSize + " bytes.", true);
			return false;
		}
		// When the launchers fill disk 1 exactly, the resources start on disk 2 with a full disk
		// of room.
		long disk = used < diskSize ? 1 : 2;
		long room = diskSize - (disk == 1 ? used : 0);
		InputStream in = new FileInputStream(resources);
		try {
			long left = resources.length();
			byte[] buffer = new byte[65536];
			// do-while: at least one resource part is always written.
			do {
				File part = MediaSpanUtil.resourceFile(media.getPath(), disk, 1);
				part.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(part);
				try {
					// Each part takes min(room, left) bytes: with 1500 bytes left, 200 bytes of
					// room and 700-byte disks, the parts are 200, 700 and 600 bytes.
					for (long n = Math.min(room, left); n > 0;) {
						int read = in.read(buffer, 0, (int) Math.min(buffer.length, n));
						out.write(buffer, 0, read);
						n -= read;
						left -= read;
					}
				} finally {
					out.close();
				}
				disk++;
				room = diskSize;
			} while (left > 0);
		} finally {
			in.close();
		}
		// disk is one past the last disk written.
		log.logMessage("CD-ROM installers: " + (disk - 1) + " disks in " + media, false);
		return true;
	}

	private static String relative(File root, File file) {
		String r = root.getAbsolutePath();
		String f = file.getAbsolutePath();
		// The separator after root keeps /out2/x from counting as inside /out. A file outside root
		// keeps only its name, and separators become '/'.
		return (f.startsWith(r + File.separator) ? f.substring(r.length() + 1) : file.getName()).replace(File.separatorChar, '/');
	}

	private static long size(File file) {
		long size = file.length();
		// listFiles is null for a plain file, which ends the recursion; a folder's own length is
		// counted too.
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			size += size(files[i]);
		}
		return size;
	}

	private static void copyFile(File from, File to) throws IOException {
		to.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(to);
		try {
			BuildUtils.copyFile(from, out, new byte[65536]);
		} finally {
			out.close();
		}
		// Keeps the executable bit, so copied launchers and scripts still run.
		to.setExecutable(from.canExecute());
	}

	private static void copyTree(File from, File to) throws IOException {
		if (from.isDirectory()) {
			to.mkdirs();
			File[] files = from.listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				copyTree(files[i], new File(to, files[i].getName()));
			}
		} else {
			copyFile(from, to);
		}
	}

	private static void zipTree(File dir, String prefix, ZipOutputStream zip) throws IOException {
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = prefix + files[i].getName();
			// Only the top-level META-INF folder is skipped, so the jar keeps the manifest it was
			// opened with.
			if (files[i].isDirectory() && name.equals("META-INF")) {
				continue;
			} else if (files[i].isDirectory()) {
				// Folder entries end in '/', which is how ZIP marks a folder.
				zip.putNextEntry(new ZipEntry(name + "/"));
				zip.closeEntry();
				zipTree(files[i], name + "/", zip);
			} else if (!name.startsWith("META-INF/")) {
				zip.putNextEntry(new ZipEntry(name));
				BuildUtils.copyFile(files[i], zip, new byte[65536]);
				zip.closeEntry();
			}
		}
	}

	static void deleteTree(File file) {
		if (file == null) {
			return;
		}
		// Children go first, because File.delete removes a folder only when it is empty.
		File[] files = file.isDirectory() ? file.listFiles() : null;
		for (int i = 0; files != null && i < files.length; i++) {
			deleteTree(files[i]);
		}
		file.delete();
	}
}
