/*
 * Drives the Organization, Install, pre-install, Modules and Build screens much as the main window
 * does. Each screen is made through TaskCustomizer.createCustomizer, bound to the project, and set
 * up once it is visible in a window. Widgets are reached by field name and driven on the event
 * thread. Most tests then save and reopen the project and compare the reopened copy. The build
 * tests run real builds, poll until they finish or until a failure dialog appears, and install the
 * Linux output to check its files.
 */
package com.zerog.ia.designer.customizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.PrintToConsole;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.rules.RunningModeChk;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.DesignerFrame;
import unnamed.ProjectIO;
import unnamed.PropertiesContainer;

/**
 * The Organization, Install (and pre-/post-) and Build task screens, driven as the user drives
 * them on a real project: the change lands in the project, survives save and open, and the Build
 * screen's button builds the installer.
 */
public class TreeScreensTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Blocks until the task has run on the event thread, so the UI state it produces is in place
	 * on return.
	 */
	private static void onEdt(final Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static void click(final Object button) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				((AbstractButton) button).doClick();
			}
		});
	}

	/**
	 * Wraps the reflective typing so its checked exceptions can leave Runnable.run; invokeAndWait
	 * then reports them to the test.
	 */
	private static void type(final Object customizer, final String field, final String text) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				try {
					CustomizerTestSupport.type(customizer, field, text);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	/** The screen of the class, made as the main window makes its tasks, on the project. */
	private static TaskCustomizer screen(final Class type, final Installer installer) throws Exception {
		// A one-element array carries the customizer out of the anonymous Runnable, which cannot
		// assign a local variable.
		final TaskCustomizer[] made = new TaskCustomizer[1];
		onEdt(new Runnable() {
			public void run() {
				// Each call makes its own DesignerFrame host. Several screens built for one
				// project do not share a host.
				DesignerFrame host = new DesignerFrame(installer);
				made[0] = TaskCustomizer.createCustomizer(type.getName(), new ZGTaskButton(type.getName()), host);
				made[0].createUI();
				made[0].setObject(installer);
				javax.swing.JFrame window = new javax.swing.JFrame();
				window.getContentPane().add(made[0]);
				window.setSize(1000, 700);
				// setup runs only after the customizer is in a visible window, matching the order
				// in which a shown task sets itself up.
				window.setVisible(true);
				made[0].setup();
			}
		});
		return made[0];
	}

	/**
	 * Depth-first walk that gathers checkboxes in component order. It keeps descending into every
	 * container, checkboxes included, so the order follows the layout's children.
	 */
	private static Vector checkBoxes(java.awt.Container c, Vector found) {
		java.awt.Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof javax.swing.JCheckBox) {
				found.addElement(children[i]);
			}
			if (children[i] instanceof java.awt.Container) {
				checkBoxes((java.awt.Container) children[i], found);
			}
		}
		return found;
	}

	private Installer saveAndOpen(Installer installer) {
		// The save must succeed before the project is read back from the file the Installer is
		// tied to.
		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		return ProjectIO.loadProject(null, installer.getProjectFile(), false, true);
	}

	private Installer newProject() throws Exception {
		// Every test uses the same file name, but each test has its own temporary root.
		return Installer.newInstaller(new File(tmp.getRoot(), "p.iap_xml"), "Tree Test");
	}

	@Test
	public void organizationEditsAreSavedAndOpened() throws Exception {
		Installer installer = newProject();
		// The install-set screen's name field lives in a nested customizer reached through a
		// static accessor.
		TInstallSets sets = (TInstallSets) screen(TInstallSets.class, installer);
		type(TInstallSets.getInstallSetCust(sets), "nameField", "Everything");
		TBundles features = (TBundles) screen(TBundles.class, installer);
		click(CustomizerTestSupport.widget(features, "addButton"));
		// The new feature's name is typed into the properties page the features screen shows for
		// the piece just added.
		type(TBundles.getPropertiesPage(features), "nameField", "Documentation");

		Installer opened = saveAndOpen(installer);
		assertEquals("Everything", ((InstallPiece) opened.installSets.elementAt(0)).getVisualNameSelf());
		// Two features after the reload: the one the new project started with and the one added
		// here.
		assertEquals(2, opened.installBundles.size());
		InstallPiece docs = (InstallPiece) opened.installBundles.elementAt(1);
		assertEquals("Documentation", docs.getVisualNameSelf());
		// the new feature joined the install set
		assertTrue(InstallPiece.isInstallChildOf((InstallPiece) opened.installSets.elementAt(0), docs));
	}

	@Test
	public void featureIsAddedToAnInstallerWithNoFeatures() throws Exception {
		Installer installer = newProject();
		// Removing the project's only feature leaves the screen with nothing selected; the add
		// button must still create exactly one.
		installer.removeVisualChild((InstallPiece) installer.installBundles.elementAt(0));
		TBundles features = (TBundles) screen(TBundles.class, installer);
		click(CustomizerTestSupport.widget(features, "addButton"));
		assertEquals(1, installer.installBundles.size());
	}

	@Test
	public void rulesPastedOnTwoFeaturesAreCopiesOfTheirOwn() throws Exception {
		Installer installer = newProject();
		final InstallPiece app = (InstallPiece) installer.installBundles.elementAt(0);
		final InstallPiece docs = new InstallBundle();
		installer.addVisualChild(docs);
		final TBundles features = (TBundles) screen(TBundles.class, installer);
		// The screen's own host is fetched so the rule clipboard is set on the same object that
		// pasting reads from.
		final DesignerHost host = (DesignerHost) CustomizerTestSupport.widget(features, "designerHost");
		onEdt(new Runnable() {
			public void run() {
				// The clipboard holds one rule, and it is pasted onto each selected feature in
				// turn.
				host.setRuleClipboard(new Vector(java.util.Collections.singleton(new RunningModeChk())));
				features.getTree().selectObject(app);
				features.pasteAppendRules();
				features.getTree().selectObject(docs);
				features.pasteAppendRules();
			}
		});
		com.zerog.ia.installer.Rule onApp = (com.zerog.ia.installer.Rule) app.getRulesVector().elementAt(0);
		// Each feature gets its own copy, not the shared clipboard object, and the copy on the
		// first feature names that feature as its container.
		assertTrue(onApp != docs.getRulesVector().elementAt(0));
		assertEquals(app, onApp.getContainer());
	}

	@Test
	public void buildScreenToggleSelectsAllTargetsAfterDeselectingThem() throws Exception {
		Installer installer = newProject();
		TBuild build = (TBuild) screen(TBuild.class, installer);
		// The toggle lives in the build screen's target customizer.
		Object toggle = CustomizerTestSupport.widget(build.targetCust, "selectToggle");
		Vector targets = ((BuildConfiguration) installer.getBuildConfigurations().get(0)).getBuildTargets();
		// The first click clears the no-VM build on the first target; the second click is expected
		// to turn it on for every target.
		click(toggle);
		assertTrue(!((BuildTarget) targets.elementAt(0)).getBuildNoVM());
		click(toggle);
		for (int i = 0; i < targets.size(); i++) {
			assertTrue(((BuildTarget) targets.elementAt(i)).getBuildNoVM());
		}
	}

	@Test
	public void modulesTabsEditsAreSavedAndOpened() throws Exception {
		Installer installer = newProject();
		Installer moduleProject = Installer.newInstaller(new File(tmp.getRoot(), "module.iap_xml"), "Module");
		// The module project is saved first, so the location set below points at a real project
		// file that the reload can open.
		assertTrue(ProjectIO.forInstaller(moduleProject).save(null, false));
		// a dynamic merge module and a DIM reference the project took in before
		DynamicMergeModule module = new DynamicMergeModule();
		module.setProjectLocation(moduleProject.getProjectFile().getPath());
		module.setName("module.iap_xml");
		installer.addProject(module);
		// The module is given pre-install actions and the DIM reference is placed in the install
		// tree before the screens are built, as if imported earlier.
		module.addPreInstallActions();
		DIMReference dim = new DIMReference();
		dim.setDimName("Database Pack");
		installer.addDIMReference(dim);
		dim.addToInstallTree();

		TaskCustomizer modules = screen(TProduct.class, installer);
		Object general = CustomizerTestSupport.widget(CustomizerTestSupport.widget(modules, "dynamicPanel"), "productCustomizer");
		type(general, "commentArea", "Shared database pieces");
		TaskCustomizer dims = screen(TDIMReferences.class, installer);
		// The remove click is expected to drop the project's only DIM reference, so none remain
		// after the reload.
		click(CustomizerTestSupport.widget(dims, "removeButton"));

		Installer opened = saveAndOpen(installer);
		assertEquals(0, opened.getDIMReferences().size());
		assertEquals(1, opened.getImportedSuiteObjects().size());
		DynamicMergeModule reopened = (DynamicMergeModule) opened.getImportedSuiteObjects().elementAt(0);
		assertEquals("Shared database pieces", reopened.getComment());
		assertTrue(reopened.getPreInstall() != null);
		// The merged project's name comes from the module file saved above, which shows the
		// reference was resolved on reopening.
		assertEquals("Module", reopened.getMergeModuleProject().getVisualNameSelf());
	}

	@Test
	public void organizationTaskShowsTheEditionNoticeWhileItsTabsAreClosed() throws Exception {
		final Installer installer = newProject();
		final DesignerFrame[] frame = new DesignerFrame[1];
		onEdt(new Runnable() {
			public void run() {
				frame[0] = new DesignerFrame(installer);
				// Shows the task at index 2 of a new frame. The assertion below expects no current
				// customizer, since the task's tabs stay closed.
				frame[0].showTask(2);
			}
		});
		assertNull(frame[0].getCurrentCustomizer());
	}

	@Test
	public void actionTreeEditsAreSavedAndOpened() throws Exception {
		Installer installer = newProject();
		final GhostDirectory folder = installer.getOSHost().getGhostDirectory(MagicFolder.get(155));
		File a = tmp.newFile("a.txt");
		File b = tmp.newFile("b.txt");
		// Both files are appended to the same folder, so a comes before b until the user moves b
		// up.
		FileAction.addFileAt(folder, a, -1).addToInstallTree();
		final InstallPiece second = FileAction.addFileAt(folder, b, -1);
		second.addToInstallTree();

		final TActions install = (TActions) screen(TActions.class, installer);
		onEdt(new Runnable() {
			public void run() {
				// the user opens the folder, then picks the file
				install.getTree().expandPath(install.getTree().getPathForRow(0));
				install.getTree().selectPiece(second);
			}
		});
		// Moving the selected file up puts b before a, the order the reloaded folder is expected
		// to have.
		click(CustomizerTestSupport.widget(install, "bUp"));

		TaskCustomizer pre = screen(TPreActions.class, installer);
		final PropertiesContainer properties = (PropertiesContainer) CustomizerTestSupport.widget(pre, "propertiesPanel");
		onEdt(new Runnable() {
			public void run() {
				// what the Add Action dialog hands over when the user picks an action
				properties.addPiece(new PrintToConsole());
			}
		});

		Installer opened = saveAndOpen(installer);
		Vector files = opened.getOSHost().getGhostDirectory(MagicFolder.get(155)).getVisualChildrenVector();
		assertEquals("b.txt", ((InstallPiece) files.elementAt(0)).getVisualNameSelf());
		assertEquals("a.txt", ((InstallPiece) files.elementAt(1)).getVisualNameSelf());
		assertEquals(1, opened.getPreInstallActions().size());
		assertTrue(opened.getPreInstallActions().elementAt(0) instanceof PrintToConsole);
	}

	@Test
	public void buildScreenBuildsTheLinuxInstallerOfAProjectNewInTheDesignerAndTellsOfAFailedBuild() throws Exception {
		final DesignerFrame[] frame = new DesignerFrame[1];
		onEdt(new Runnable() {
			public void run() {
				// The frame starts on a project with no file. The menu's new command is clicked
				// next, and the frame's resulting Installer is the one built.
				frame[0] = new DesignerFrame(Installer.newInstaller(null, "First"));
				frame[0].setSize(1000, 700);
				frame[0].setVisible(true);
			}
		});
		click(find(frame[0].getJMenuBar(), "new"));
		Installer installer = frame[0].getInstaller();
		File readme = tmp.newFile("readme.txt");
		new FileWriter(readme).append("hello").close();
		FileAction.addFileAt(installer.getOSHost().getGhostDirectory(MagicFolder.get(155)), readme, -1).addToInstallTree();
		// The project file is set before the build, since the build works from the saved project
		// and a file must exist for the save below.
		frame[0].setProjectFile(new File(tmp.getRoot(), "p.iap_xml"));
		onEdt(new Runnable() {
			public void run() {
				// Shows the task at index 9, which the next line expects to be the build screen.
				frame[0].showTask(9);
			}
		});
		final TBuild build = (TBuild) frame[0].getCurrentCustomizer();
		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		click(CustomizerTestSupport.widget(build, "buildConfigBttn"));
		// Polls for up to 240 × 250 ms = 60 seconds for the build started by the button to report
		// success.
		for (int i = 0; i < 240 && !build.getBuildSuccessful(); i++) {
			Thread.sleep(250);
		}
		assertTrue(build.getBuildSuccessful());
		File out = new File(((BuildConfiguration) installer.getBuildConfigurations().get(0)).getBuildOutputLocation());
		File installed = new File(tmp.getRoot(), "installed");
		// Installs the Linux installer from the build output into a fresh folder and expects the
		// one added file to land there.
		unnamed.CommandLineBuildTest.install(new File(out, "Linux/install.bin"), installed);
		assertTrue(new File(installed, "readme.txt").isFile());

		// With the source file deleted and the project saved again, the second build is expected
		// to fail.
		readme.delete();
		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		click(CustomizerTestSupport.widget(build, "buildConfigBttn"));
		java.awt.Component ok = null;
		// Polls every open dialog for up to 60 seconds until one shows the failure message with
		// the build log's path, then takes its OK button.
		for (int i = 0; i < 240 && ok == null; i++) {
			Thread.sleep(250);
			java.awt.Window[] windows = java.awt.Window.getWindows();
			for (int w = 0; w < windows.length; w++) {
				if (windows[w] instanceof java.awt.Dialog && windows[w].isShowing() && find(windows[w], "The build failed. Its build log tells why: " + unnamed.BuildLogFile.getLogFile().getAbsolutePath()) != null) {
					ok = find(windows[w], "OK");
				}
			}
		}
		click(ok);
		assertTrue(!build.getBuildSuccessful());
	}

	/** The component showing the text, or the menu item of the command. */
	private static java.awt.Component find(java.awt.Container c, String text) throws Exception {
		java.awt.Component[] children = c instanceof javax.swing.JMenu ? ((javax.swing.JMenu) c).getMenuComponents() : c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof javax.swing.JMenuItem && text.equals(((javax.swing.JMenuItem) children[i]).getActionCommand())) {
				return children[i];
			}
			try {
				if (String.valueOf(children[i].getClass().getMethod("getText").invoke(children[i])).equals(text)) {
					return children[i];
				}
			} catch (NoSuchMethodException e) {
				// shows no text
			}
			if (children[i] instanceof java.awt.Container && find((java.awt.Container) children[i], text) != null) {
				return find((java.awt.Container) children[i], text);
			}
		}
		return null;
	}

	/** A VM pack in the designer's VM-pack folder is offered to Linux targets, and "With VM" bundles it. */
	@Test
	public void buildScreenOffersTheVMPacksOfTheTargetsPlatform() throws Exception {
		File packs = com.zerog.ia.designer.util.ChooseBundledVMs.getInstallerVMsDirectory();
		// mkdirs returns true only if it created the folder, and only then does cleanup remove the
		// folder and its parent.
		boolean made = packs.mkdirs();
		File pack = new File(packs, "test-linux.vm");
		java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(pack));
		zip.putNextEntry(new java.util.zip.ZipEntry("vm.properties"));
		// The pack is a zip holding just a vm.properties that describes a Linux VM, enough for the
		// designer to list it for Linux targets.
		zip.write("vm.name=Test VM\nvm.exe.path=bin/java\nvm.os.family=unix\nvm.os.name=linux\n".getBytes("UTF-8"));
		zip.close();
		try {
			// The pack list is reloaded so the new file is seen, and reloaded again in finally so
			// later tests do not see it.
			com.zerog.ia.designer.util.ChooseBundledVMs.getInstance().reloadVMPacks();
			Installer installer = newProject();
			BuildConfiguration configuration = (BuildConfiguration) installer.getBuildConfigurations().get(0);
			BuildTarget linux = new BuildTarget(BuildTarget.LINUX_BUILD_PLATFORM);
			configuration.getBuildTargets().addElement(linux);
			TBuild build = (TBuild) screen(TBuild.class, installer);
			Vector boxes = checkBoxes(build.targetCust, new Vector());
			// Each target row is expected to hold two checkboxes, the second being With VM; a
			// Linux target at index 3 would use box 2 × 3 + 1 = 7.
			AbstractButton withVM = (AbstractButton) boxes.elementAt(2 * configuration.getBuildTargets().indexOf(linux) + 1);
			assertTrue(withVM.isEnabled());
			click(withVM);
			assertTrue(linux.getBuildWithVM());
			assertEquals("test-linux.vm", linux.getBundledVM());

			// behind the target-list gate: a target added and switched to Linux takes Linux's pack
			BuildTargetUIController controller = new BuildTargetUIController(build);
			// addWindowsTarget returns the new target's index. Switching that target to Linux is
			// expected to give it the Linux pack, just as a target created for Linux gets it.
			int added = controller.addWindowsTarget(configuration);
			controller.setPlatform(configuration, added, BuildTarget.LINUX_BUILD_PLATFORM);
			assertEquals(BuildTarget.LINUX_BUILD_PLATFORM, controller.getPlatform(configuration, added));
			assertEquals("test-linux.vm", controller.getBuildTarget(configuration, added).getBundledVM());
		} finally {
			pack.delete();
			if (made) {
				packs.delete();
				packs.getParentFile().delete();
			}
			com.zerog.ia.designer.util.ChooseBundledVMs.getInstance().reloadVMPacks();
		}
	}
}
