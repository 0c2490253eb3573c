/*
 * Round-trips installer projects through the XML project file. One test builds a small tree of
 * install set, bundle, component, file and shortcut, plus pre- and post-install actions, then
 * saves and reopens it. It checks that names, parent links and shared references come back as the
 * same reopened objects. A second test writes a project with the separate project library, opens
 * and re-saves it with this code while capturing standard error, and reads the result back with
 * the library, so each side must understand the other's file. A third test checks where a moved
 * merge module ends up among the suite objects.
 */
package com.zerog.ia.installer.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.auto.project.Project;
import com.zerog.ia.auto.project.RulesOperation;
import com.zerog.ia.auto.project.actions.Comment;
import com.zerog.ia.auto.project.actions.ExecuteCommand;
import com.zerog.ia.auto.project.example.ProjectExample;
import com.zerog.ia.auto.project.file.ProjAutoIAPGeneratorImpl;
import com.zerog.ia.auto.project.file.ProjAutoIAPReaderImpl;
import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.DisplayMessage;
import com.zerog.ia.installer.actions.EditEnvironment;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.actions.ShowDialogAction;
import com.zerog.ia.installer.rules.CompareVariable;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InstallerProjectFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedProjectOpensEqual() throws Exception {
		File file = new File(folder.getRoot(), "demo.iap_xml");
		Installer installer = Installer.newInstaller(file, "Demo");

		InstallSet full = new InstallSet();
		full.setInstallSetName("Full");
		// Each piece is registered with the installer as a visual child and only then linked into
		// the tree; the reopened tree is found through these parent-child links.
		installer.addVisualChild(full);
		InstallBundle docs = new InstallBundle();
		docs.setBundleName("Docs");
		installer.addVisualChild(docs);
		full.addInstallChild(docs);
		InstallComponent manual = new InstallComponent();
		manual.setComponentName("Manual");
		manual.setVersionMajor(2);
		installer.addVisualChild(manual);
		docs.addInstallChild(manual);

		InstallFile pdf = new InstallFile();
		pdf.setDestinationName("manual.pdf");
		// The shortcut's folder is compared by identity after reopening, so MagicFolder.get must
		// hand back one shared instance for a given number.
		pdf.setDestinationFolder(MagicFolder.get(155));
		installer.addVisualChild(pdf);
		manual.addInstallChild(pdf);
		CreateShortcut shortcut = new CreateShortcut();
		shortcut.setDestinationName("Manual");
		// The shortcut targets the file action by reference; after reopening it must point at the
		// reopened file action itself, not at a copy.
		shortcut.setTargetAction(pdf);
		shortcut.setDestinationFolder(MagicFolder.get(158));
		installer.addVisualChild(shortcut);
		// After reopening, the shortcut is expected second in the flat install actions list, right
		// after the file.
		shortcut.addToInstallTree();

		DisplayMessage welcome = new DisplayMessage();
		welcome.setMessage("Welcome to Demo");
		CompareVariable onWindows = new CompareVariable();
		onWindows.setOperandOne("$prop.os.name$");
		onWindows.setOperation("contains");
		onWindows.setOperandTwo("Windows");
		// The rule is attached to the message action, and after reopening its container must be
		// the reopened action.
		welcome.addRule(onWindows);
		installer.getPreInstallActions().addElement(welcome);
		EditEnvironment home = new EditEnvironment();
		home.setVariable("DEMO_HOME");
		home.setValue("$USER_INSTALL_DIR$");
		installer.getPostInstallActions().addElement(home);

		InstallerProjectFile.save(installer, file);
		Installer opened = InstallerProjectFile.open(file);

		assertEquals("Demo", opened.getInstallerInfoData().getProductName());
		// A project that has just been opened must not count as having unsaved changes.
		assertFalse(opened.getSaveDirty());
		// The reopened project holds two install sets, with the saved Full set at index 1, so the
		// project already holds one other set ahead of it.
		assertEquals(2, opened.getInstallSetsVector().size());
		InstallSet fullAgain = (InstallSet) opened.getInstallSetsVector().elementAt(1);
		assertEquals("Full", fullAgain.getInstallSetName());
		InstallBundle docsAgain = (InstallBundle) fullAgain.getInstallChildrenVector().elementAt(0);
		assertEquals("Docs", docsAgain.getBundleName());
		InstallComponent manualAgain = (InstallComponent) docsAgain.getInstallChildrenVector().elementAt(0);
		assertEquals("Manual", manualAgain.getComponentName());
		assertEquals(2, manualAgain.getVersionMajor());

		// The install actions list is flat: the file and then the shortcut, even though the file
		// was added under the component.
		Vector actions = opened.getInstallActions();
		assertEquals(2, actions.size());
		InstallFile pdfAgain = (InstallFile) actions.elementAt(0);
		assertEquals("manual.pdf", pdfAgain.getDestinationName());
		assertSame(manualAgain, pdfAgain.getInstallComponent());
		CreateShortcut shortcutAgain = (CreateShortcut) actions.elementAt(1);
		assertSame(pdfAgain, shortcutAgain.getTargetAction());
		assertSame(MagicFolder.get(158), shortcutAgain.getDestinationFolder());

		DisplayMessage welcomeAgain = (DisplayMessage) opened.getPreInstallActions().elementAt(0);
		assertEquals("Welcome to Demo", welcomeAgain.getMessage());
		CompareVariable ruleAgain = (CompareVariable) welcomeAgain.getRulesVector().elementAt(0);
		assertEquals("contains", ruleAgain.getOperation());
		assertSame(welcomeAgain, ruleAgain.getContainer());
		assertEquals("DEMO_HOME", ((EditEnvironment) opened.getPostInstallActions().elementAt(0)).getVariable());
		// No build configuration was set up here, yet the reopened project still has one named
		// Default Configuration at the front.
		assertEquals("Default Configuration", ((BuildConfiguration) opened.getBuildConfigurations().elementAt(0)).getName());
	}

	@Test
	public void opensTheLibrarysFileAndTheLibraryOpensOurs() throws Exception {
		File library = new File(folder.getRoot(), "library.iap_xml");
		// ProjectExample.build supplies a library-side project; a comment action and a command
		// with the please-wait panel turned off are added, so both kinds must cross the format.
		Project built = ProjectExample.build();
		Comment comment = new Comment();
		comment.setComment("A note");
		built.getInstallActions().add(comment);
		ExecuteCommand command = new ExecuteCommand();
		command.setCommandLine("echo hi");
		command.setShowPleaseWaitPanel(false);
		built.getPostInstallActions().add(command);
		new ProjAutoIAPGeneratorImpl(built).generateIAProject(library);

		PrintStream err = System.err;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		// Standard error goes into a buffer with autoflush on, so anything printed while opening
		// or saving is captured; the finally block restores the real stream even if either call
		// throws.
		System.setErr(new PrintStream(said, true));
		Installer opened;
		File ours = new File(folder.getRoot(), "ours.iap_xml");
		try {
			opened = InstallerProjectFile.open(library);
			InstallerProjectFile.save(opened, ours);
		} finally {
			System.setErr(err);
		}
		assertEquals("", said.toString()); // no setting left out
		ShowDialogAction welcome = (ShowDialogAction) opened.getPreInstallActions().elementAt(0);
		assertEquals("Welcome", welcome.getTitle());
		Vector actions = opened.getInstallActions();
		// Three install actions: the jar, a shortcut that points at that same jar object, and the
		// added comment, which the library reads back at index 2.
		assertEquals(3, actions.size());
		InstallFile jar = (InstallFile) actions.elementAt(0);
		assertEquals("example.jar", jar.getDestinationName());
		assertSame(jar, ((CreateShortcut) actions.elementAt(1)).getTargetAction());
		InstallPiece variable = (InstallPiece) opened.getPostInstallActions().elementAt(0);
		assertEquals(2, variable.getRulesVector().size());
		// The first post-install action carries two rules joined by OR, kept as the text OR on
		// this side and as the RulesOperation.OR constant on the library side.
		assertEquals("OR", variable.getRulesLogicalOperation());

		// The file saved by this code is read by the library reader, which closes the round trip
		// in both directions.
		Project project = new ProjAutoIAPReaderImpl().loadInstaller(ours);
		assertEquals(1, project.getPreInstallActions().size());
		assertEquals(3, project.getInstallActions().size());
		assertEquals("A note", ((Comment) project.getInstallActions().get(2)).getComment());
		assertTrue(project.getPostInstallActions().get(0).getRules().size() == 2);
		assertSame(RulesOperation.OR, project.getPostInstallActions().get(0).getRulesLogicalOperation());
		assertFalse(((ExecuteCommand) project.getPostInstallActions().get(1)).getShowPleaseWaitPanel());
		// header drops the object count attribute, so apart from that the two project elements
		// must match character for character.
		assertEquals("both write one header", header(library), header(ours));
	}

	/** A merge module moved to another place among the imported ones stays one of the suite's projects. */
	@Test
	public void movedMergeModuleStaysInTheSuite() throws Exception {
		Installer installer = Installer.newInstaller(new File(folder.getRoot(), "suite.iap_xml"), "Suite");
		DynamicMergeModule first = new DynamicMergeModule();
		DynamicMergeModule second = new DynamicMergeModule();
		installer.addProject(first);
		installer.addProject(second);
		// addVisualChild with index 0 moves the already added second module to the front; it must
		// then head the imported suite objects and still be in the suite list.
		installer.addVisualChild(second, 0);
		assertSame(second, installer.getImportedSuiteObjects().elementAt(0));
		assertTrue(installer.getSuiteObjects().contains(second));
	}

	/** The project element's attributes but the object count. */
	private static String header(File file) throws Exception {
		String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
		// Takes the text from the first <project up to, but not including, its closing >, then
		// removes any increment attribute and its digits; for example, <project a="1"
		// increment="42"> gives <project a="1"  with the increment gone and its spaces left.
		return text.substring(text.indexOf("<project "), text.indexOf('>', text.indexOf("<project "))).replaceAll("increment=\"\\d+\"", "");
	}
}
