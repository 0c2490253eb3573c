/*
 * Checks that the Project task shows its tabs in a fixed order and that edits typed or clicked on
 * them reach the Installer and survive a save and a reload. The project is written to disk and
 * loaded back before any editing, so the customizers work on a loaded project. The test finds the
 * tab buttons by walking the task's component tree, clicks each one and runs the shown
 * customizer's setup. It then looks up the customizers by class, edits their widgets by field name
 * on the event thread, saves, and reloads to compare each value.
 */
package com.zerog.ia.designer.customizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.DesignerFrame;
import unnamed.ProjectIO;

/**
 * The Project task (TInstaller) and its tabs, driven as the user drives them: the tabs it shows,
 * the edits made on them go into the project, and they are saved and read back.
 */
public class ProjectScreensTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Runs the task on the event thread and blocks until it is done; an exception thrown inside
	 * comes back wrapped in InvocationTargetException and fails the test.
	 */
	private static void onEdt(Runnable r) throws Exception {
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
	 * Runnable.run cannot throw checked exceptions, so a reflective lookup failure is rethrown
	 * unchecked and reaches the test through invokeAndWait.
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

	/**
	 * Depth-first walk that collects task buttons in component order, which matches the order of
	 * the tab bar. It does not descend into a TaskCustomizer, so buttons inside the tabs' own
	 * screens are not counted as tabs.
	 */
	private static Vector tabs(Container c, Vector found) {
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof ZGTaskButton) {
				found.addElement(children[i]);
			} else if (children[i] instanceof Container && !(children[i] instanceof TaskCustomizer)) {
				tabs((Container) children[i], found);
			}
		}
		return found;
	}

	@Test
	public void editsOnTheProjectTabsAreSavedAndReopened() throws Exception {
		File file = new File(tmp.getRoot(), "project.iap_xml");
		// Created, saved and loaded back, so the screens below edit a project as it comes from
		// disk.
		Installer created = Installer.newInstaller(file, "Project");
		assertTrue(ProjectIO.forInstaller(created).save(null, false));
		final Installer installer = ProjectIO.loadProject(null, file, false, false);

		final TInstaller project = new TInstaller(new ZGTaskButton("Project"), new DesignerFrame());
		onEdt(new Runnable() {
			public void run() {
				project.createUI();
				project.setObject(installer);
				project.setSize(1000, 800);
			}
		});
		// Eight tab buttons are expected, named in the order of the array below.
		final Vector tabs = tabs(project, new Vector());
		String[] names = { "Info", "Description", "File Settings", "Platforms", "Rules", "Config", "Java", "Advanced" };
		assertEquals(names.length, tabs.size());
		// Each click shows that tab, and its customizer's setup runs right after, so every
		// customizer exists and is set up before the getCustomizer lookups that follow.
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((ZGTaskButton) tabs.elementAt(i)).getTabName());
			click(tabs.elementAt(i));
			// the tab shown sets itself up (as it does when shown in the window)
			onEdt(new Runnable() {
				public void run() {
					project.getCurrentCustomizer().setup();
				}
			});
		}

		TaskCustomizer info = project.getCustomizer(TProjInfo.class);
		TaskCustomizer description = project.getCustomizer(TInstallerInfo.class);
		TaskCustomizer files = project.getCustomizer(TFileSettings.class);
		TaskCustomizer platforms = project.getCustomizer(TPlatforms.class);
		TaskCustomizer config = project.getCustomizer(TInstallerSettings.class);
		TaskCustomizer java = project.getCustomizer(TOperation.class);
		// Each edit goes through the widget as typing or clicking would, so the customizers'
		// listeners, not direct setter calls, move the values into the Installer.
		type(info, "installerTitleField", "My Installer");
		type(description, "vendorNameField", "Example Vendor");
		click(CustomizerTestSupport.widget(files, "preserveTimeRadio"));
		// The platforms customizer holds per-platform sub-panels; their widgets are reached by a
		// second field lookup on the sub-panel.
		Object windows = CustomizerTestSupport.widget(platforms, "windowsPanel");
		click(CustomizerTestSupport.widget(windows, "consoleLauncherButton"));
		type(windows, "installPathField", "Example");
		click(CustomizerTestSupport.widget(CustomizerTestSupport.widget(platforms, "unixPanel"), "groupWriteCheckBox"));
		type(project.getCustomizer(TRules.class), "failedMessageField", "Not here.");
		type(config, "stdoutField", "out.log");
		click(CustomizerTestSupport.widget(java, "useJceCheckBox"));
		// The edits mark the project as needing a save, and the title has reached the Installer
		// before anything is written.
		assertTrue(installer.getSaveDirty());
		assertEquals("My Installer", installer.getInstallerInfoData().getInstallerTitle());

		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		((InstallDirMF) MagicFolder.get(155)).setWin32MagicFolderPath("");
		Installer reopened = ProjectIO.loadProject(null, file, false, false);
		assertEquals("My Installer", reopened.getInstallerInfoData().getInstallerTitle());
		assertEquals("Example Vendor", reopened.getInstallerInfoData().getVendorName());
		// 1 is the value that clicking the preserve-time radio is expected to store.
		assertEquals(1, reopened.getFileModificationTimestampBehavior());
		assertTrue(reopened.getBuildSettings().getUseWindowsConsoleLauncher());
		assertEquals("Example", ((InstallDirMF) MagicFolder.get(155)).getWin32MagicFolderPath());
		// Ticking the group-write box is expected to produce this permission string.
		assertEquals("755", reopened.getUnixPermissions());
		assertEquals("Not here.", reopened.getRulesFailedMessage());
		assertEquals("out.log", reopened.getBuildSettings().getStdoutRedirect());
		assertTrue(reopened.getUseJCEEncryption());
	}
}
