/*
 * Checks the designer's action customizers and the Add Action dialog against the installer model.
 * Most tests add actions to a new project's post-install list, get each action's customizer
 * through its BeanInfo, type into or click named widgets, then save and reopen the project. After
 * reopening they read the values back by position. Other tests cover reusing a customizer for
 * another action, reading .reg, archive, plug-in, merge-module and DIM files, and dirty marking.
 * The two dialog tests are skipped when no display is available.
 */
package com.zerog.ia.designer.customizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.zerog.ia.designer.AbstractActionsContainer;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ASCIIFileManipulator;
import com.zerog.ia.installer.actions.AntRunner;
import com.zerog.ia.installer.actions.Comment;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.ia.installer.actions.DeleteFileAction;
import com.zerog.ia.installer.actions.DisplayMessage;
import com.zerog.ia.installer.actions.DumpDebugInfo;
import com.zerog.ia.installer.actions.EditEnvironment;
import com.zerog.ia.installer.actions.EditVariableTable;
import com.zerog.ia.installer.actions.Exec;
import com.zerog.ia.installer.actions.ExpandFile;
import com.zerog.ia.installer.actions.ExecuteUninstallCategoryFiles;
import com.zerog.ia.installer.actions.InstallDirAction;
import com.zerog.ia.installer.actions.InstallDirCont;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.actions.InstallNTService;
import com.zerog.ia.installer.actions.IntroAction;
import com.zerog.ia.installer.actions.JumpLabel;
import com.zerog.ia.installer.actions.LaunchDefaultBrowser;
import com.zerog.ia.installer.actions.MakeRegEntry;
import com.zerog.ia.installer.actions.PerformXSLTZip;
import com.zerog.ia.installer.actions.PlugInAction;
import com.zerog.ia.installer.actions.ShowDialogAction;
import com.zerog.ia.installer.actions.SpeedRegistry;
import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.ia.installer.actions.Subuninstaller;
import com.zerog.ia.installer.actions.UninstallIsmpSoftware;
import com.zerog.ia.installer.actions.UpdateServiceClient;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.iseries.i5OSCommand;
import com.zerog.ia.installer.iseries.i5OSLibraryOverrideConsole;
import com.zerog.ia.installer.iseries.i5OSLibraryOverridePanel;
import com.zerog.ia.designer.util.DesignerClassProvider;
import com.zerog.ia.installer.util.PlugIn;
import com.zerog.ia.installer.util.PlugInType;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import com.installshield.dim.factory.DimParseException;
import unnamed.DIMReferenceReader;
import unnamed.PlugInSource;

import java.awt.GraphicsEnvironment;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.Introspector;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.Assume;
import org.junit.Test;

import unnamed.AddActionDialog;
import unnamed.ProjectIO;
import unnamed.PropertiesContainer;
import unnamed.ZeroGActionTree;
import unnamed.ZeroGActionTreeModel;

/** Actions: the Add Action dialog, and customizers (found through BeanInfo) writing the model. */
public class ActionCustomizersTest {

	/**
	 * The action's BeanInfo must name a customizer class with a no-argument constructor that is an
	 * ActionDashboard; otherwise this throws. setObject binds the new customizer to the action it
	 * will edit.
	 */
	private static ActionDashboard customizerFor(Object action) throws Exception {
		Class type = Introspector.getBeanInfo(action.getClass()).getBeanDescriptor().getCustomizerClass();
		ActionDashboard customizer = (ActionDashboard) type.newInstance();
		customizer.setObject(action);
		return customizer;
	}

	/**
	 * Set by project(). file() writes into it, so a test must call project() before file(); the
	 * plug-in and DIM tests call project() only for this reason.
	 */
	private File folder;

	private Installer project() throws Exception {
		folder = Files.createTempDirectory("customizers").toFile();
		return Installer.newInstaller(new File(folder, "p.iap_xml"), "p");
	}

	/**
	 * The action is both added to the post-install list and given the installer, and it is
	 * returned so the typed value can be kept. Reopened actions are read by index, so their
	 * positions follow the order of these calls.
	 */
	private static <T extends InstallPiece> T post(Installer installer, T action) {
		installer.getPostInstallActions().addElement(action);
		action.setInstaller(installer);
		return action;
	}

	/**
	 * The save must report success. The project is then reloaded from its file, and the
	 * post-install list of that new installer is returned, so the values read come from disk.
	 */
	private static Vector saveAndReopen(Installer installer) {
		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		return ProjectIO.loadProject(null, installer.getProjectFile(), false, true).getPostInstallActions();
	}

	/**
	 * The widget is found by its name on the customizer, and doClick fires its listeners as a
	 * user's click would.
	 */
	private static void click(Object customizer, String button) throws Exception {
		((AbstractButton) CustomizerTestSupport.widget(customizer, button)).doClick();
	}

	/**
	 * FileWriter uses the platform's default encoding, which is enough here because every test
	 * text is ASCII.
	 */
	private File file(String name, String text) throws Exception {
		File f = new File(folder, name);
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}

	/** File actions: a shortcut's name and arguments, its Change button, a deletion's existing path; a name typed empty shows the hint. */
	@Test
	public void fileActions() throws Exception {
		Installer installer = project();
		CreateShortcut shortcut = post(installer, new CreateShortcut());
		DeleteFileAction delete = post(installer, new DeleteFileAction());
		ActionDashboard shortcutCustomizer = customizerFor(shortcut);
		CustomizerTestSupport.type(shortcutCustomizer, "destinationNameField", "Read Me");
		CustomizerTestSupport.type(shortcutCustomizer, "argumentsField", "-verbose");
		AbstractButton change = (AbstractButton) CustomizerTestSupport.widget(shortcutCustomizer, "changeIconButton");
		// getMnemonic returns a key code and 'H' widens to 72, the code of the H key. So the & has
		// been removed from the label, and the letter that followed it has become the mnemonic.
		assertEquals("the text's & marks the mnemonic", "Change...", change.getText());
		assertEquals('H', change.getMnemonic());
		ActionDashboard deleteCustomizer = customizerFor(delete);
		// Choosing the existing-file option comes first, so the path typed next is stored as an
		// existing path and useInstalledFile stays false.
		click(deleteCustomizer, "existingSomethingButton");
		CustomizerTestSupport.type(deleteCustomizer, "existingFileField", "$USER_INSTALL_DIR$/old.txt");
		assertFalse(delete.getUseInstalledFile());
		Vector post = saveAndReopen(installer);
		assertEquals("Read Me", ((CreateShortcut) post.elementAt(0)).getDestinationName());
		assertEquals("-verbose", ((CreateShortcut) post.elementAt(0)).getArgs());
		assertEquals("$USER_INSTALL_DIR$/old.txt", ((DeleteFileAction) post.elementAt(1)).getExistingFilePath());

		// Typing an empty name stores "" in the model. Only when the customizer is shown again for
		// the same action does the field display the hint in place of the empty value.
		CustomizerTestSupport.type(shortcutCustomizer, "destinationNameField", "");
		assertEquals("", shortcut.getDestinationName());
		shortcutCustomizer.setObject(shortcut);
		assertEquals("(no name specified)", ((JTextComponent) CustomizerTestSupport.widget(shortcutCustomizer, "destinationNameField")).getText());
	}

	/** Text and XML edits: the text a file gets and its backup, the entry of an archive an XSLT changes. */
	@Test
	public void textAndXmlEdits() throws Exception {
		Installer installer = project();
		ASCIIFileManipulator text = post(installer, new ASCIIFileManipulator());
		PerformXSLTZip xslt = post(installer, new PerformXSLTZip());
		ActionDashboard textCustomizer = customizerFor(text);
		CustomizerTestSupport.type(textCustomizer, "additionalText", "# added by the installer");
		// The click toggles the backup check box, and the reopened action must report backup as
		// true.
		click(textCustomizer, "backupCheckBox");
		// A customizer is built inline just to type one value; the action, not the customizer,
		// keeps it.
		CustomizerTestSupport.type(customizerFor(xslt), "zipEntryPathField", "WEB-INF/web.xml");
		Vector post = saveAndReopen(installer);
		assertEquals("# added by the installer", ((ASCIIFileManipulator) post.elementAt(0)).getAdditionalText());
		assertTrue(((ASCIIFileManipulator) post.elementAt(0)).getBackup());
		assertEquals("WEB-INF/web.xml", ((PerformXSLTZip) post.elementAt(1)).getZipEntryPath());
	}

	/**
	 * An archive's destination path is typed; customizers shown again for another action: a debug
	 * dump lists the modules of that action's phase and selects none it lacks, a browser launch may
	 * take an installed file after an uninstall action was shown.
	 */
	@Test
	public void archivePathAndCustomizersShownAgain() throws Exception {
		Installer installer = project();
		ExpandFile expand = post(installer, new ExpandFile());
		// Nothing is saved here; the typed destination is read straight from the in-memory action.
		CustomizerTestSupport.type(customizerFor(expand), "destinationField", "lib");
		assertEquals("lib", expand.getDestinationPath());

		// main lives in no action list. It only carries install-phase module names and serves to
		// build the customizer that is then switched to the other actions.
		DumpDebugInfo main = new DumpDebugInfo();
		main.setInstaller(installer);
		main.setModuleNames(new Vector(Arrays.asList("m1", "m2")));
		DumpDebugInfo dump = post(installer, new DumpDebugInfo());
		dump.setPrePostUninstallModuleNames(new Vector(Arrays.asList("p1", "p2", "p3")));
		dump.setSelectedModulesVector(new Vector(Arrays.asList("p3")));
		DumpDebugInfo other = post(installer, new DumpDebugInfo());
		other.setPrePostUninstallModuleNames(dump.getPrePostUninstallModuleNames());
		other.setSelectedModulesVector(new Vector(Arrays.asList("m1")));
		ActionDashboard dumpCustomizer = customizerFor(main);
		// Switching the same customizer to dump must keep dump's selection of p3 from its own
		// phase's modules.
		dumpCustomizer.setObject(dump);
		assertEquals(Arrays.asList("p3"), dump.getSelectedModulesVector());
		// other shares dump's uninstall module names but had m1 selected. After being shown, its
		// selection must not contain p1.
		dumpCustomizer.setObject(other);
		assertFalse(other.getSelectedModulesVector().contains("p1"));

		// The customizer is built first for an action in the post-uninstall list and then switched
		// to a new post-install one. The installed-file option must be enabled for the second
		// action even though it was shown for the first.
		LaunchDefaultBrowser uninstallStep = new LaunchDefaultBrowser();
		installer.getPostUninstallActions().addElement(uninstallStep);
		uninstallStep.setInstaller(installer);
		ActionDashboard browserCustomizer = customizerFor(uninstallStep);
		browserCustomizer.setObject(post(installer, new LaunchDefaultBrowser()));
		assertTrue(((AbstractButton) CustomizerTestSupport.widget(browserCustomizer, "installedFileRadio")).isEnabled());
	}

	/** Registry and services: a registry value, a service's name; a .reg file is read, a file that is no registry file is not. */
	@Test
	public void registryAndServices() throws Exception {
		Installer installer = project();
		MakeRegEntry entry = post(installer, new MakeRegEntry());
		InstallNTService service = post(installer, new InstallNTService());
		ActionDashboard entryCustomizer = customizerFor(entry);
		// In the Java literal each double backslash is one character, so the stored key has single
		// backslashes between its parts.
		CustomizerTestSupport.type(entryCustomizer, "keyField", "HKEY_LOCAL_MACHINE\\SOFTWARE\\Acme");
		CustomizerTestSupport.type(entryCustomizer, "valueNameField", "Home");
		CustomizerTestSupport.type(customizerFor(service), "serviceNameField", "Acme Server");
		Vector post = saveAndReopen(installer);
		assertEquals("HKEY_LOCAL_MACHINE\\SOFTWARE\\Acme", ((MakeRegEntry) post.elementAt(0)).getKey());
		assertEquals("Home", ((MakeRegEntry) post.elementAt(0)).getValueName());
		assertEquals("Acme Server", ((InstallNTService) post.elementAt(1)).getServiceName());

		SpeedRegistry registry = new SpeedRegistry();
		// The .reg file holds one key with one value. readRegFile returns a list with one entry
		// for it and null for a file without the registry header.
		file("acme.reg", "REGEDIT4\n\n[HKEY_LOCAL_MACHINE\\SOFTWARE\\Acme]\n\"Home\"=\"C:\\\\Acme\"\n");
		file("notes.txt", "just some notes\n");
		assertEquals(1, registry.readRegFile(folder.getPath(), "acme.reg").size());
		assertNull(registry.readRegFile(folder.getPath(), "notes.txt"));

		// choosing the entries mode that is already chosen keeps the entries
		SpeedRegistry speed = post(installer, new SpeedRegistry());
		speed.setPropertyList(registry.readRegFile(folder.getPath(), "acme.reg"));
		// Clicking the radio for the mode already in force must not reset the list read from the
		// file.
		click(customizerFor(speed), "registryEntriesRadio");
		assertEquals(1, speed.getPropertyList().size());
	}

	/** Running code: a command's arguments, an Ant target, a custom code class; archives are checked by name and content. */
	@Test
	public void runningCode() throws Exception {
		Installer installer = project();
		Exec exec = post(installer, new Exec());
		AntRunner ant = post(installer, new AntRunner());
		CustomAction custom = post(installer, new CustomAction());
		CustomizerTestSupport.type(customizerFor(exec), "commandLineArgsField", "chmod -R 755 $USER_INSTALL_DIR$");
		ActionDashboard antCustomizer = customizerFor(ant);
		// The specified-target radio must be chosen for the typed target to apply; the reopened
		// action then reports that it no longer uses the default target.
		click(antCustomizer, "specifiedTargetRadio");
		CustomizerTestSupport.type(antCustomizer, "specifiedTargetField", "clean");
		CustomizerTestSupport.type(customizerFor(custom), "classNameField", "com.acme.Setup");
		Vector post = saveAndReopen(installer);
		assertEquals("chmod -R 755 $USER_INSTALL_DIR$", ((Exec) post.elementAt(0)).getCommandLineArgs());
		assertFalse(((AntRunner) post.elementAt(1)).getUseDefaultTarget());
		assertEquals("clean", ((AntRunner) post.elementAt(1)).getSpecifiedTarget());
		assertEquals("com.acme.Setup", ((CustomAction) post.elementAt(2)).getClientClassFullName());

		// a file that is not an archive
		assertFalse(custom.isSupportedArchive("notes.txt"));
		assertTrue(custom.isSupportedArchive("setup.jar"));
		assertFalse(new ASubinstaller().isAcceptableFile(folder.getPath(), "notes.txt"));
		// The name ends in .iam.zip but the content is not a zip. It must not count as an old
		// version, and loading its module info leaves the project name as "".
		File fake = file("fake.iam.zip", "not a zip");
		assertFalse(Subinstaller.isOldVersion(fake));
		Subinstaller module = new Subinstaller();
		module.setResourcePath(folder.getPath());
		module.setResourceName(fake.getName());
		module.loadModuleInfo();
		assertEquals("", module.getModuleProjectName());
	}

	/** Panels and console steps: a message panel's title and text, a dialog's title and kind, the install folder panel's option. */
	@Test
	public void panelsAndConsoleSteps() throws Exception {
		Installer installer = project();
		DisplayMessage message = post(installer, new DisplayMessage());
		ShowDialogAction dialog = post(installer, new ShowDialogAction());
		InstallDirAction folderPanel = post(installer, new InstallDirAction());
		ActionDashboard messageCustomizer = customizerFor(message);
		CustomizerTestSupport.type(messageCustomizer, "stepTitleField", "Welcome");
		CustomizerTestSupport.type(messageCustomizer, "messageArea", "This installs Acme.");
		ActionDashboard dialogCustomizer = customizerFor(dialog);
		CustomizerTestSupport.type(dialogCustomizer, "titleField", "Careful");
		// The click sets the error kind; the reopened alert level is compared with the in-memory
		// action's, whatever value that kind maps to.
		click(dialogCustomizer, "errorButton");
		click(customizerFor(folderPanel), "allowFolderNameCheckBox");
		Vector post = saveAndReopen(installer);
		assertEquals("Welcome", ((DisplayMessage) post.elementAt(0)).getStepTitle());
		assertEquals("This installs Acme.", ((DisplayMessage) post.elementAt(0)).getMessage());
		assertEquals("Careful", ((ShowDialogAction) post.elementAt(1)).getTitle());
		assertEquals(dialog.getAlertLevel(), ((ShowDialogAction) post.elementAt(1)).getAlertLevel());
		assertTrue(((InstallDirAction) post.elementAt(2)).getCanSpecifyInstallFolderName());
	}

	/** Panels joined to their editors: an introduction panel's code class, a folder's destination name. */
	@Test
	public void joinedPanelsAreSavedAndReopened() throws Exception {
		Installer installer = project();
		IntroAction intro = post(installer, new IntroAction());
		InstallDirCont folder = post(installer, new InstallDirCont());
		CustomizerTestSupport.type(customizerFor(intro), "classField", "com.acme.Intro");
		// An install-folder customizer holds its general panel in the generalAction field, and the
		// destination name field lives there rather than on the customizer itself.
		CustomizerTestSupport.type(((AInstallDirectory) customizerFor(folder)).generalAction, "destinationNameField", "docs");
		Vector post = saveAndReopen(installer);
		assertEquals("com.acme.Intro", ((IntroAction) post.elementAt(0)).getInstallPanelClassName());
		assertEquals("docs", ((InstallDirCont) post.elementAt(1)).getDestinationName());
	}

	/** Variables and flow: a jump label, an environment variable appended to. */
	@Test
	public void variablesAndFlow() throws Exception {
		Installer installer = project();
		JumpLabel label = post(installer, new JumpLabel());
		EditEnvironment environment = post(installer, new EditEnvironment());
		CustomizerTestSupport.type(customizerFor(label), "labelField", "Retry");
		ActionDashboard environmentCustomizer = customizerFor(environment);
		CustomizerTestSupport.type(environmentCustomizer, "variableField", "PATH");
		CustomizerTestSupport.type(environmentCustomizer, "valueField", "$USER_INSTALL_DIR$/bin");
		// The append choice is checked below by comparing the reopened mode with the in-memory
		// action's.
		click(environmentCustomizer, "appendButton");
		Vector post = saveAndReopen(installer);
		assertEquals("Retry", ((JumpLabel) post.elementAt(0)).getLabel());
		assertEquals("PATH", ((EditEnvironment) post.elementAt(1)).getVariable());
		assertEquals(environment.getAppendMode(), ((EditEnvironment) post.elementAt(1)).getAppendMode());
	}

	/** Uninstall categories: the uninstaller another product runs, with its arguments. */
	@Test
	public void subuninstallerArguments() throws Exception {
		Installer installer = project();
		Subuninstaller uninstaller = post(installer, new Subuninstaller());
		CustomizerTestSupport.type(customizerFor(uninstaller), "commandLineField", "-i silent");
		Vector post = saveAndReopen(installer);
		assertEquals("-i silent", ((Subuninstaller) post.elementAt(0)).getCommandLineArgs());

		// the console mode asks the uninstaller for its console
		UninstallIsmpSoftware ismp = post(installer, new UninstallIsmpSoftware());
		ActionDashboard ismpCustomizer = customizerFor(ismp);
		CustomizerTestSupport.type(ismpCustomizer, "uninstallerArgField", "-x");
		click(ismpCustomizer, "uiModeConsoleRadioButton");
		// Choosing the console mode appends " -console" to the arguments typed before, giving "-x
		// -console".
		assertEquals("-x -console", ismp.getUninstallerArg());
	}

	/** The update service: a secure server address left as typed is stored as it is. */
	@Test
	public void updateServiceKeepsSecureServerAddress() throws Exception {
		Installer installer = project();
		UpdateServiceClient client = post(installer, new UpdateServiceClient());
		ActionDashboard customizer = customizerFor(client);
		// The text is set directly and the field's focus-lost handling is called by hand. Only
		// listeners whose class name starts with AUpdateServiceClient's are called, so the
		// customizer's own handling runs without real focus.
		JTextComponent address = (JTextComponent) CustomizerTestSupport.widget(customizer, "isusUrlField");
		address.setText("https://updates.acme.com/");
		FocusListener[] listeners = address.getFocusListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i].getClass().getName().startsWith(AUpdateServiceClient.class.getName())) {
				listeners[i].focusLost(new FocusEvent(address, FocusEvent.FOCUS_LOST));
			}
		}
		assertEquals("https://updates.acme.com/", client.getCustomIsusUrl());
	}

	/** A plug-in's jar gives the action made from it its name, archive and help. */
	@Test
	public void plugInTakesItsJar() throws Exception {
		project();
		File jar = new File(folder, "demo.jar");
		// The jar is built in the folder: a manifest whose Plugin-Name and Plugin-Class give the
		// action's name and class, and a help.htm entry that makes getHasHelp return true.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(jar));
		zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
		zip.write("Manifest-Version: 1.0\nPlugin-Name: Demo\nPlugin-Class: com.acme.Demo\n\n".getBytes());
		zip.putNextEntry(new ZipEntry("help.htm"));
		zip.write("<html>help</html>".getBytes());
		zip.close();
		PlugInAction action = new PlugInAction();
		// fromPlugIn copies the name, class and archive name from the plug-in into the action.
		AbstractActionsContainer.fromPlugIn(action, new PlugIn(jar, PlugInType.ACTION));
		assertEquals("Demo", action.getDescriptiveName());
		assertEquals("com.acme.Demo", action.getClientClassFullName());
		assertEquals("demo.jar", action.getResourceName());
		assertTrue(action.getHasHelp());
	}

	/** Merge modules: a phase is taken in from the module's project and dropped again; a file that is no module gives none. */
	@Test
	public void mergeModulePhases() throws Exception {
		Installer installer = project();
		Installer module = Installer.newInstaller(new File(folder, "module.iap_xml"), "module");
		// The module project gets one post-install Comment and is saved. Its project file then
		// becomes the single entry of module.iam.zip.
		post(module, new Comment());
		assertTrue(ProjectIO.forInstaller(module).save(null, false));
		File archive = new File(folder, "module.iam.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive));
		zip.putNextEntry(new ZipEntry("module.iap_xml"));
		zip.write(Files.readAllBytes(new File(folder, "module.iap_xml").toPath()));
		zip.close();
		DynamicMergeModule mm = new DynamicMergeModule();
		mm.setInstaller(installer);
		mm.setResourcePath(folder.getPath());
		mm.setResourceName(archive.getName());
		// Importing the post-install phase takes in the one Comment from the module's project.
		mm.importPostInstall();
		assertEquals(1, mm.getPostInstall().getPostInstallActions().size());
		mm.importInstall();
		// The install phase comes in as a Subinstaller that names the project file found in the
		// archive.
		assertEquals("module.iap_xml", ((Subinstaller) mm.getInstall()).getModuleProjectName());
		mm.removePostInstall();
		assertNull(mm.getPostInstall());
		// The resource now names a .iam.zip that holds plain text, so importing the pre-install
		// phase leaves it null.
		mm.setResourceName(file("notes.iam.zip", "no module").getName());
		mm.importPreInstall();
		assertNull(mm.getPreInstall());
	}

	/** A DIM reference is read from its file and takes a newer file's data; a broken file is refused. */
	@Test
	public void dimReferenceReadAgain() throws Exception {
		project();
		// a.dim is version 1.0 with one build variable. b.dim has the same name and uuid, is
		// version 2.0 and has one runtime variable, whose data updateFrom takes over.
		DIMReference reference = DIMReferenceReader.read(file("a.dim", "<dim name='Widgets' uuid='u1' version='1.0'><buildVariable name='A' value='1' description=''/></dim>").getPath());
		reference.updateFrom(DIMReferenceReader.read(file("b.dim", "<dim name='Widgets' uuid='u1' version='2.0'><runtimeVariable name='B' value='2' description=''/></dim>").getPath()));
		assertEquals("2.0", reference.getVersion());
		assertEquals(1, reference.getRuntimeVariables().size());
		try {
			// The root element is never closed, so reading must throw DimParseException; fail
			// reports a read that returns instead.
			DIMReferenceReader.read(file("broken.dim", "<dim version='3'>").getPath());
			fail("a broken DIM file was read");
		} catch (DimParseException e) {
			// refused
		}
	}

	/** Variables and flow, and comments: the edits reach the model and survive a save and reopen. */
	@Test
	public void editedActionsAreSavedAndReopened() throws Exception {
		// This test does its own set-up without the helpers, and its local folder hides the field
		// of the same name.
		File folder = Files.createTempDirectory("customizers").toFile();
		Installer installer = Installer.newInstaller(new File(folder, "p.iap_xml"), "p");
		Comment comment = new Comment();
		EditVariableTable variable = new EditVariableTable();
		installer.getPostInstallActions().addElement(comment);
		installer.getPostInstallActions().addElement(variable);
		comment.setInstaller(installer);
		variable.setInstaller(installer);

		CustomizerTestSupport.type(customizerFor(comment), "commentArea", "Ask the admin first");
		ActionDashboard variableCustomizer = customizerFor(variable);
		CustomizerTestSupport.type(variableCustomizer, "nameInput", "TARGET_HOME");
		CustomizerTestSupport.type(variableCustomizer, "valueInput", "$USER_INSTALL_DIR$/home");
		// The typed values are checked in memory before the save, so a failure after reopening
		// points to saving or loading rather than to the customizer.
		assertEquals("Ask the admin first", comment.getCommentStr());
		assertEquals("TARGET_HOME", variable.getName());

		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		Installer reopened = ProjectIO.loadProject(null, installer.getProjectFile(), false, true);
		Vector post = reopened.getPostInstallActions();
		assertEquals("Ask the admin first", ((Comment) post.elementAt(0)).getCommentStr());
		assertEquals("TARGET_HOME", ((EditVariableTable) post.elementAt(1)).getName());
		assertEquals("$USER_INSTALL_DIR$/home", ((EditVariableTable) post.elementAt(1)).getValue());
	}

	/** Uninstall categories: an information panel that edits nothing and leaves the action as it is. */
	@Test
	public void uninstallCategoryHasItsInformationPanel() throws Exception {
		ExecuteUninstallCategoryFiles category = new ExecuteUninstallCategoryFiles();
		// A new Installer with no project file is enough for the customizer to be built.
		category.setInstaller(new Installer());
		ActionDashboard customizer = customizerFor(category);
		assertTrue(customizer instanceof AExecuteUninstallCategoryFiles);
	}

	/** The Add Action dialog offers only classes that have an editor; the i5/OS classes sit in their tabs. */
	@Test
	public void addActionDialogOffersEditableClassesInTheirTabs() throws Exception {
		// The dialog needs a display; in a headless run the test is skipped, not failed.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		DesignerClassProvider.getInstance().loadActions();
		AddActionDialog dialog = new AddActionDialog(new JFrame(), "Add Action", new Vector(DesignerClassProvider.getInstance().getActions()), null, new Installer(), null, new PlugInSource(), false);
		Vector offered = new Vector();
		// The offered classes are gathered from all six tabs, and each must have a customizer
		// named in its BeanInfo.
		Vector[] tabs = { dialog.installActions, dialog.uninstallActions, dialog.generalActions, dialog.panelActions, dialog.consoleActions, dialog.os400Actions };
		for (int i = 0; i < tabs.length; i++) {
			offered.addAll(tabs[i]);
		}
		for (int i = 0; i < offered.size(); i++) {
			Class type = (Class) offered.elementAt(i);
			assertTrue(type.getName(), Introspector.getBeanInfo(type).getBeanDescriptor().getCustomizerClass() != null);
		}
		assertTrue(dialog.os400Actions.contains(i5OSCommand.class));
		assertTrue(dialog.panelActions.contains(i5OSLibraryOverridePanel.class));
		assertTrue(dialog.consoleActions.contains(i5OSLibraryOverrideConsole.class));
		dialog.dispose();
	}

	/** The Add Action dialog lists the classes that may be added and the chooser puts the chosen one in the tree. */
	@Test
	public void addActionDialogPutsChosenActionIntoTree() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		final Installer installer = new Installer();
		Comment root = new Comment();
		root.setInstaller(installer);
		final Vector classes = new Vector();
		classes.addElement(Comment.class);
		classes.addElement(EditVariableTable.class);
		classes.addElement(InstallFile.class);
		// The anonymous chooser offers exactly these three classes. The tree rooted at the Comment
		// gives added actions a parent, and the frame gives the chooser a window for the dialog.
		AbstractActionsContainer chooser = new AbstractActionsContainer(null) {
			public Vector getHostClasses() {
				return classes;
			}
		};
		chooser.setTree(new ZeroGActionTree(new ZeroGActionTreeModel(root)), installer);
		JFrame frame = new JFrame();
		frame.getContentPane().add(chooser);
		chooser.showAddDialog("Add Action");
		AddActionDialog dialog = chooser.getAddDialog();
		Vector offered = new Vector(dialog.generalActions);
		assertTrue(offered.contains(EditVariableTable.class));
		// InstallFile is among the host classes, yet the general tab must not offer it.
		assertFalse(offered.contains(InstallFile.class));

		// 1001 is ActionEvent.ACTION_PERFORMED. With nothing chosen, the event must leave the same
		// dialog open.
		dialog.actionSelected = false;
		chooser.actionPerformed(new java.awt.event.ActionEvent(dialog, 1001, ""));
		assertEquals("Add with nothing chosen keeps the open dialog", dialog, chooser.getAddDialog());
		// After the class is chosen, the same event creates an EditVariableTable and adds it under
		// the tree's root.
		dialog.selectedActionClass = EditVariableTable.class;
		dialog.actionSelected = true;
		chooser.actionPerformed(new java.awt.event.ActionEvent(dialog, 1001, ""));
		assertTrue(chooser.getLastAdded() instanceof EditVariableTable);
		assertEquals(root, chooser.getLastAdded().getVisualParent());
		dialog.dispose();
		frame.dispose();
	}

	/** An action added on a task's Properties tab changes the project, so New or Quit asks to save it. */
	@Test
	public void actionAddedOnATaskChangesTheProject() {
		Installer installer = new Installer();
		PropertiesContainer properties = new PropertiesContainer(null);
		properties.setInstaller(installer);
		// A new Installer starts clean, so the flag seen after addPiece comes from adding the
		// piece.
		assertFalse(installer.getSaveDirty());
		properties.addPiece(new Comment());
		assertTrue(installer.getSaveDirty());
	}
}
