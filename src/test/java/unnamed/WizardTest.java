/*
 * Drives the wizard window as a user would, by finding showing components through recursive
 * searches and pressing them on the event thread. Tests create a project through Save As and the
 * file chooser, and drop files onto the file tree through its transfer handler. They run the
 * main-class and class-path searches, then build, install and rebuild. Others cover an emptied
 * product name, a missing project file, an English project opened under a Spanish designer, and a
 * build cancelled at the save prompt. Because presses run later on the event thread, the helpers
 * sleep, poll the dialogs, or wait on a Check until the window reaches the expected state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.Installer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The wizard as a user goes through it (needs a display: xvfb-run). */
public class WizardTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The wizard of the running test: the helpers search it, and close disposes it.
	 */
	private IAWizard wizard;

	@Before
	public void display() {
		// assumeFalse turns a run without a display into skipped tests rather than failures.
		assumeFalse(GraphicsEnvironment.isHeadless());
		System.setProperty("com.zerog.ia.designer.nagShownOnce", "true");
	}

	@After
	public void close() {
		if (wizard != null) {
			wizard.dispose();
		}
	}

	@Test
	public void walksTheCardsOfANewProjectAndBuildsIt() throws Exception {
		File jar = MainClassSearchTest.jarWithMain(tmp.getRoot());
		File readme = tmp.newFile("README.txt");
		File projectFile = newProject("Demo");
		click("Next");
		click("Next");
		drop(Arrays.asList(jar, readme));
		click("Next");
		click("Auto-Find Main Classes");
		// Waits up to 15 seconds for the search to set the start class as the project's main
		// class.
		waitFor(new Check() { public boolean done() { return "unnamed.InstallAnywhere".equals(wizard.getInstaller().getWizardME().getMainClass()); } });
		click("Next");
		click("Auto-Set Class Path");
		final FileAction jarAction = action("app.jar");
		waitFor(new Check() { public boolean done() { return jarAction.isInClasspath(); } });
		// Auto-Set Class Path must put the jar on the class path but leave the text file off it.
		assertFalse(action("README.txt").isInClasspath());
		click("Next");
		assertNull("the build card's hint shows no markup", find(wizard, new Match() { public boolean is(Component c) { return c instanceof MultiLineLabel && c.isShowing() && ((MultiLineLabel) c).getText().contains("<"); } }));
		click("Build");
		// Build prompts about the unsaved project; answering Save and Build writes the project
		// file checked below.
		answer("Save and Build");
		waitFor(shows("The build is done."));
		final File files = new File(tmp.getRoot(), "Demo_Build_Output/Linux/InstallerData/Files.zip");
		ZipFile zip = new ZipFile(files);
		// One entry for each of the two files dropped onto the tree.
		assertEquals(2, zip.size());
		zip.close();
		assertTrue(projectFile.isFile());
		assertNotNull(ProjectIO.loadProject(null, projectFile, false, true).getWizardME());
		File installed = new File(tmp.getRoot(), "installed");
		// Runs the built Linux installer, through CommandLineBuildTest's helper, into a separate
		// folder; both dropped files must land there.
		CommandLineBuildTest.install(new File(tmp.getRoot(), "Demo_Build_Output/Linux/install.bin"), installed);
		assertTrue(new File(installed, "app.jar").isFile() && new File(installed, "README.txt").isFile());

		// a failed build (a file the project installs is gone) says so, and where the build log is
		click("Back");
		// Deleting the source of an installed file after the project was built makes the next
		// build fail.
		readme.delete();
		click("Build");
		waitFor(shows("The build failed. Its build log tells why: " + BuildLogFile.getLogFile().getAbsolutePath()));
	}

	/**
	 * Passes once any showing wizard component has a getText result starting with the text. A
	 * component without getText, or whose call throws, counts as no match.
	 */
	private Check shows(final String text) {
		return new Check() {
			public boolean done() {
				return find(wizard, new Match() {
					public boolean is(Component c) {
						try {
							return c.isShowing() && String.valueOf(c.getClass().getMethod("getText").invoke(c)).startsWith(text);
						} catch (Exception e) {
							return false;
						}
					}
				}) != null;
			}
		};
	}

	@Test
	public void anEmptyProductNameLeavesTheTitleNamingTheProject() throws Exception {
		newProject("Named");
		click("Next");
		final JTextField productName = (JTextField) find(wizard, new Match() { public boolean is(Component c) { return c instanceof JTextField && c.isShowing() && "Named".equals(((JTextField) c).getText()); } });
		// The field is cleared on the event thread through its selection, the way a user's edit
		// would reach it.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { productName.selectAll(); productName.replaceSelection(""); } });
		assertEquals("", wizard.getInstaller().getInstallerInfoData().getProductName());
		assertTrue(wizard.getTitle(), wizard.getTitle().endsWith(" - Project (Named.iap_xml)"));
	}

	@Test
	public void aProjectFileThatDoesNotExistIsNotOpened() throws Exception {
		wizard = new IAWizard(false);
		wizard.setProjectFile(new File(tmp.getRoot(), "Missing.iap_xml"));
		// openInstaller runs on this thread, so OK is pressed from a second thread that polls the
		// showing dialogs for it.
		Thread dismiss = new Thread() {
			public void run() {
				try { answer("OK"); } catch (Exception e) { }
			}
		};
		dismiss.start();
		assertFalse(wizard.openInstaller());
		assertNull(wizard.getInstaller());
		dismiss.join();
	}

	@Test
	public void aDesignerInSpanishOpensAnEnglishProjectAfterAskingItsInputLanguage() throws Exception {
		File file = new File(tmp.getRoot(), "English.iap_xml");
		ProjectIO.forInstaller(Installer.newInstaller(file, "English")).save(null, false);
		wizard = new IAWizard(false);
		wizard.setProjectFile(file);
		// The locale changes only after the project was saved in English, and the finally block
		// sets English back so later tests run in English.
		com.zerog.util.IAResourceBundle.setDesignerLocale(new java.util.Locale("es"));
		try {
			Thread dismiss = new Thread() {
				public void run() {
					try { answer("OK"); } catch (Exception e) { }
				}
			};
			dismiss.start();
			assertTrue(wizard.openInstaller());
			dismiss.join();
			assertEquals("en", wizard.getInstaller().getInputLanguage());
		} finally {
			com.zerog.util.IAResourceBundle.setDesignerLocale(java.util.Locale.ENGLISH);
		}
	}

	@Test
	public void aBuildStoppedBeforeItsSaveGivesTheCursorBack() throws Exception {
		File jar = MainClassSearchTest.jarWithMain(tmp.getRoot());
		newProject("Stopped");
		click("Next");
		click("Next");
		drop(Arrays.asList(jar));
		click("Next");
		click("Auto-Find Main Classes");
		waitFor(new Check() { public boolean done() { return wizard.getInstaller().getWizardME().getMainClass() != null; } });
		click("Next");
		click("Next");
		click("Build");
		answer("Cancel");
		// Up to 15 seconds for the busy cursor to give way to the default cursor after the build
		// stops.
		waitFor(new Check() { public boolean done() { return wizard.getCursor().getType() == Cursor.DEFAULT_CURSOR; } });
	}

	// ---- driving the windows

	interface Check { boolean done(); }

	interface Match { boolean is(Component c); }

	/**
	 * Opens a new wizard and presses Save As. In the file chooser it selects and approves
	 * name.iap_xml in the temporary folder. The project counts as created once the wizard holds an
	 * installer.
	 */
	private File newProject(String name) throws Exception {
		wizard = new IAWizard(false);
		wizard.setVisible(true);
		click("Save As...");
		File file = new File(tmp.getRoot(), name + ".iap_xml");
		final JFileChooser chooser = (JFileChooser) findInDialogs(new Match() { public boolean is(Component c) { return c instanceof JFileChooser; } });
		final File chosen = file;
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { chooser.setCurrentDirectory(chosen.getParentFile()); chooser.setSelectedFile(chosen); chooser.approveSelection(); } });
		waitFor(new Check() { public boolean done() { return wizard.getInstaller() != null; } });
		return file;
	}

	/**
	 * Imports the files into the showing tree as a drop would: through its TransferHandler, with a
	 * Transferable that offers only the Java file-list flavor. The import must report success.
	 */
	private void drop(final List files) throws Exception {
		final JTree tree = (JTree) find(wizard, new Match() { public boolean is(Component c) { return c instanceof JTree && c.isShowing(); } });
		final Transferable t = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] { DataFlavor.javaFileListFlavor }; }
			public boolean isDataFlavorSupported(DataFlavor f) { return DataFlavor.javaFileListFlavor.equals(f); }
			public Object getTransferData(DataFlavor f) { return files; }
		};
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { assertTrue(tree.getTransferHandler().importData(new TransferHandler.TransferSupport(tree, t))); } });
	}

	/**
	 * Returns the first FileAction in the project whose source name equals the name given, or
	 * fails the test.
	 */
	private FileAction action(String name) {
		for (Enumeration e = wizard.getInstaller().getChildrenOfType(FileAction.class); e.hasMoreElements();) {
			FileAction a = (FileAction) e.nextElement();
			if (name.equals(a.getSourceName())) {
				return a;
			}
		}
		throw new AssertionError("no file " + name);
	}

	/**
	 * Presses the first showing, enabled button with this text, then sleeps 400 ms so the event
	 * thread can handle the press and any card change before the next step.
	 */
	private void click(final String text) throws Exception {
		final AbstractButton button = (AbstractButton) find(wizard, buttonNamed(text));
		assertNotNull(text, button);
		SwingUtilities.invokeLater(new Runnable() { public void run() { button.doClick(); } });
		Thread.sleep(400);
	}

	private static Match buttonNamed(final String text) {
		return new Match() { public boolean is(Component c) { return c instanceof AbstractButton && c.isShowing() && c.isEnabled() && text.equals(((AbstractButton) c).getText()); } };
	}

	/**
	 * Static and without a pause, so other threads can call it: findInDialogs already waits for
	 * the dialog to appear, and the press runs later on the event thread.
	 */
	static void answer(String text) throws Exception {
		final AbstractButton button = (AbstractButton) findInDialogs(buttonNamed(text));
		SwingUtilities.invokeLater(new Runnable() { public void run() { button.doClick(); } });
	}

	/**
	 * Polls up to 100 times, 100 ms apart, which is about ten seconds, for a showing dialog with a
	 * matching component, and fails the test if none appears.
	 */
	static Component findInDialogs(Match match) throws Exception {
		for (int i = 0; i < 100; i++) {
			Window[] windows = Window.getWindows();
			for (int w = 0; w < windows.length; w++) {
				if (windows[w] instanceof Dialog && windows[w].isShowing()) {
					Component c = find((Container) windows[w], match);
					if (c != null) {
						return c;
					}
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog shows it");
	}

	/**
	 * Depth-first search in child order that tests each component before its children and returns
	 * the first match, or null if there is none.
	 */
	static Component find(Container container, Match match) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (match.is(children[i])) {
				return children[i];
			}
			if (children[i] instanceof Container) {
				Component c = find((Container) children[i], match);
				if (c != null) {
					return c;
				}
			}
		}
		return null;
	}

	/**
	 * Polls up to 150 times, 100 ms apart, then checks once more in the assertion, so a state
	 * reached just after the last poll still passes.
	 */
	private static void waitFor(Check check) throws Exception {
		for (int i = 0; i < 150 && !check.done(); i++) {
			Thread.sleep(100);
		}
		assertTrue(check.done());
	}
}
