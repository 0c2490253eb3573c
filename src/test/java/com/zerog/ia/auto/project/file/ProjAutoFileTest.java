/*
 * Round-trips projects through ProjAutoIAPGeneratorImpl and ProjAutoIAPReaderImpl, using files in
 * a JUnit temporary folder that is removed after each test. The main test saves the example
 * project, loads it back and checks dialog enums, file properties, a shortcut's link to its file,
 * and rules. Other tests check the failure paths: a missing required property stops the save, and
 * unparsable XML stops the load. They also check that an unknown property in the file is skipped,
 * and that a project saved by the designer's own InstallerProjectFile is read with its files and
 * class path.
 */
package com.zerog.ia.auto.project.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zerog.ia.auto.project.FileOverwriteBehavior;
import com.zerog.ia.auto.project.Project;
import com.zerog.ia.auto.project.ProjectAutomationException;
import com.zerog.ia.auto.project.RulesOperation;
import com.zerog.ia.auto.project.actions.CreateShortcut;
import com.zerog.ia.auto.project.actions.DialogAlertLevel;
import com.zerog.ia.auto.project.actions.DialogButtons;
import com.zerog.ia.auto.project.actions.ExpandArchive;
import com.zerog.ia.auto.project.actions.FileIcon;
import com.zerog.ia.auto.project.actions.InstallFile;
import com.zerog.ia.auto.project.actions.PerformXSLTransform;
import com.zerog.ia.auto.project.actions.SetEnvironmentVariable;
import com.zerog.ia.auto.project.actions.ShowMessageDialog;
import com.zerog.ia.auto.project.actions.VariableAppendMode;
import com.zerog.ia.auto.project.example.ProjectExample;
import com.zerog.ia.auto.project.rules.CompareVariable;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.file.InstallerProjectFile;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProjAutoFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void savedProjectLoadsBack() throws Exception {
		File file = tmp.newFile("example.iap");
		Project saved = ProjectExample.build();
		// The file is generated from the project built in memory and then parsed by a separate
		// reader, so every assertion tests the XML round trip rather than the object that was
		// saved.
		new ProjAutoIAPGeneratorImpl(saved).generateIAProject(file);
		Project loaded = new ProjAutoIAPReaderImpl().loadInstaller(file);

		ShowMessageDialog dialog = (ShowMessageDialog) loaded.getPreInstallActions().get(0);
		assertEquals("Welcome", dialog.getTitle());
		assertSame(DialogAlertLevel.INFORMATION, dialog.getAlertLevel());
		assertSame(DialogButtons.BUTTONS_0_1, dialog.getButtonsToDisplay());

		assertEquals(2, loaded.getInstallActions().size());
		InstallFile jar = (InstallFile) loaded.getInstallActions().get(0);
		// The expected source file comes from the saved project itself, so the test does not
		// depend on the path the example uses.
		assertEquals(((InstallFile) saved.getInstallActions().get(0)).getSourceFile(), jar.getSourceFile());
		assertEquals(1234L, jar.getFileSize());
		assertSame(FileOverwriteBehavior.ALWAYS_OVERWRITE, jar.getFileOverwriteBehavior());
		// assertSame, not assertEquals: the reader must resolve the shortcut's target to the very
		// InstallFile instance it loaded, not to a second copy.
		assertSame(jar, ((CreateShortcut) loaded.getInstallActions().get(1)).getTargetAction());

		SetEnvironmentVariable variable = (SetEnvironmentVariable) loaded.getPostInstallActions().get(0);
		assertSame(VariableAppendMode.PREPEND, variable.getAppendMode());
		assertSame(RulesOperation.OR, variable.getRulesLogicalOperation());
		assertEquals(2, variable.getRules().size());
		// Only the first of the two rules is inspected, and its operation string must survive the
		// round trip exactly.
		assertEquals("contains", ((CompareVariable) variable.getRules().get(0)).getOperation());
	}

	@Test(expected = ProjectAutomationException.class)
	public void missingRequiredPropertyAbortsSave() throws Exception {
		Project project = new Project();
		// An InstallFile without a source file is enough to make the generator throw
		// ProjectAutomationException, which the expected attribute requires.
		project.getInstallActions().add(new InstallFile()); // no source file
		new ProjAutoIAPGeneratorImpl(project).generateIAProject(tmp.newFile("invalid.iap"));
	}

	@Test(expected = ProjectAutomationException.class)
	public void fileThatDoesNotParseIsRefused() throws Exception {
		File file = tmp.newFile("broken.iap");
		// The XML is cut off inside an attribute, so parsing fails and the reader must turn that
		// into ProjectAutomationException.
		Files.write(file.toPath(), "<project><object class=".getBytes(StandardCharsets.UTF_8));
		new ProjAutoIAPReaderImpl().loadInstaller(file);
	}

	@Test
	public void unmappedPropertyIsPassedOver() throws Exception {
		File file = tmp.newFile("extra.iap");
		new ProjAutoIAPGeneratorImpl(ProjectExample.build()).generateIAProject(file);
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// An element for a property no action has is inserted just before each fileSize property.
		// The reader must pass over it and still read the properties on either side of it.
		text = text.replace("<property name=\"fileSize\">", "<property name=\"noSuchProperty\">x</property><property name=\"fileSize\">");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));

		Project loaded = new ProjAutoIAPReaderImpl().loadInstaller(file);
		InstallFile jar = (InstallFile) loaded.getInstallActions().get(0);
		assertEquals(1234L, jar.getFileSize());
		// destinationName is checked too, to show that the rest of the object was still read after
		// the unknown property.
		assertEquals("example.jar", jar.getDestinationName());
	}

	/** A path never set reads as none, and a property path through an empty list as an empty list. */
	@Test
	public void partsNeverSetReadAsNothing() {
		ExpandArchive archive = new ExpandArchive();
		archive.setExistingFile("/opt/app/data.zip");
		assertNull(archive.getInstalledFile());
		FileIcon icon = new FileIcon();
		icon.setWindowsLargeIcon("/icons/app32.ico");
		assertNull(icon.getWindowsSmallIcon());
		assertNull(icon.getMacOSXIcon());
		assertNull(new PerformXSLTransform().getPredefinedTransfPath());
		// With no install actions, a property path through installActions yields an empty list
		// rather than null or an exception.
		assertEquals(Arrays.asList(), PropertyUtils.getProperty(new Project(), "installActions.destinationName"));
	}

	@Test
	public void projectTheDesignerSavedLoadsWithItsFilesAndClassPath() throws Exception {
		File file = tmp.newFile("wizard.iap_xml");
		Installer installer = Installer.newInstaller(file, "Demo");
		// The folder piece comes from the installer's host, so the files added below belong to
		// this installer's file tree.
		InstallPiece folder = installer.getOSHost().getGhostDirectory(MagicFolder.get(155));
		FileAction jar = (FileAction) FileAction.addFile(folder, tmp.newFile("app.jar"));
		FileAction.addFile(folder, tmp.newFile("README.txt"));
		// Only app.jar is put on the class path; README.txt is added as a plain file.
		jar.addToClasspath();
		// The project is saved by the designer's own writer, not by the generator, so this checks
		// that the reader accepts that format.
		InstallerProjectFile.save(installer, file);

		Project loaded = new ProjAutoIAPReaderImpl().loadInstaller(file);
		assertEquals(2, loaded.getInstallActions().size());
		InstallFile loadedJar = (InstallFile) loaded.getInstallActions().get(0);
		assertEquals("app.jar", loadedJar.getDestinationName());
		assertEquals("README.txt", ((InstallFile) loaded.getInstallActions().get(1)).getDestinationName());
		// List equality uses equals on each element, so the class path must hold exactly the
		// loaded app.jar action and nothing else.
		assertEquals(Arrays.asList(loadedJar), loaded.getJavaSettings().getClasspath());
	}
}
