/*
 * Checks that the look-and-feel, billboards and help customizers, placed as cards in one
 * CardLayout panel and bound to a single new Installer, write the user's edits into that Installer
 * and that the edits survive a save and a reload. The customizers are built, added, bound and set
 * up on the event thread. Each widget is reached by field name and clicked or typed into on that
 * thread. After each group of edits the test checks the Installer in memory. It then saves the
 * project and loads a fresh copy from the same file to repeat the checks.
 */
package com.zerog.ia.designer.customizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;

import java.awt.CardLayout;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.ProjectIO;
import unnamed.TreeTablePanel;

/**
 * The Installer UI task's screens (look and feel, billboards, help), shown as its tabs show them,
 * write the user's changes into the project, and the changes are saved and read back.
 */
public class InstallerUIScreensTest {

	/**
	 * Gives each test a fresh folder that is removed afterwards, so the project file written below
	 * never outlives the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The window the screens are in; these screens ask nothing of it. */
	private static final DesignerHost HOST = new DesignerHost() {
		public void refresh() {}
		public void updateDisplay() {}
		public void notifyModelChanged() {}
		public void updateMenus() {}
		public void updateToolbar() {}
		public void setRuleItemsEnabled(boolean enabled) {}
		public Vector getRuleClipboard() { return null; }
		public void setRuleClipboard(Vector rules) {}
		public void updateClipboardState() {}
		public void showPartialPasteMessage(int pasted) {}
	};

	/**
	 * Runs doClick on the event thread and waits for it, so the button's listeners have already
	 * changed the project when the next assertion runs.
	 */
	private static void click(final Object button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((AbstractButton) button).doClick();
			}
		});
	}

	@Test
	public void changesMadeOnTheTabsAreSavedAndReopened() throws Exception {
		File file = new File(tmp.getRoot(), "ui.iap_xml");
		// The project is tied to this file from the start; the later save writes here and the
		// reload reads it back.
		final Installer installer = Installer.newInstaller(file, "UI");
		InstallBundle docs = new InstallBundle();
		docs.setBundleName("Documentation");
		installer.addVisualChild(docs);

		// The customizers are constructed here, but their widgets are built and bound inside the
		// event-thread block below.
		final TPanelLF lookAndFeel = new TPanelLF(new ZGTaskButton("lf"), HOST);
		final TBillboards billboards = new TBillboards(new ZGTaskButton("bb"), HOST);
		final TPanelHelp help = new TPanelHelp(new ZGTaskButton("help"), HOST);
		final JPanel cards = new JPanel(new CardLayout());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				lookAndFeel.createUI();
				billboards.createUI();
				help.createUI();
				cards.add(lookAndFeel, "lf");
				cards.add(billboards, "bb");
				cards.add(help, "help");
				// Each customizer is bound to the same Installer, so all three write into the one
				// project that is saved later.
				lookAndFeel.setObject(installer);
				billboards.setObject(installer);
				help.setObject(installer);
				lookAndFeel.setup();
				help.setup();
				// the billboards tab, when shown, gives the project its default billboard
				((CardLayout) cards.getLayout()).show(cards, "bb");
			}
		});
		// An empty task on the event thread returns only after everything queued before it has
		// run, including events posted when the billboards card was shown.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});

		// look and feel: a background image, and install labels listed beside the panels
		click(CustomizerTestSupport.widget(lookAndFeel.globalSettingsCustomizer, "useBackgroundCheck"));
		// Both clicks go to the panel-settings customizer; together they are expected to leave the
		// decoration type at 2, as asserted below.
		click(CustomizerTestSupport.widget(lookAndFeel.panelSettingsCustomizer, "addStepsImagesCheck"));
		click(CustomizerTestSupport.widget(lookAndFeel.panelSettingsCustomizer, "listStepsRadio"));
		assertTrue(installer.getInstallFrameConfigurator().getUseBackgroundImage());
		assertEquals(2, installer.getInstallFrameConfigurator().getDecorationType());

		// billboards: the default billboard is shown for every feature; the first one is unticked
		assertEquals(1, installer.getBillboards().size());
		Billboard billboard = (Billboard) installer.getBillboards().elementAt(0);
		assertEquals("(default)", billboard.getVisualNameSelf());
		// The billboard table sits inside the customizer's tree panel, reached through its private
		// field.
		final JTable table = ((TreeTablePanel) CustomizerTestSupport.widget(billboards, "treePanel")).getTable();
		assertEquals(2, table.getColumnCount());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// editCellAt installs the checkbox editor for row 0, column 0, and the click
				// toggles it. If the click has not already ended editing, stopCellEditing commits
				// the value to the model.
				table.editCellAt(0, 0);
				((JCheckBox) table.getEditorComponent()).doClick();
				if (table.isEditing()) {
					table.getCellEditor().stopCellEditing();
				}
			}
		});
		// Unticking row 0 removes the first feature in the flattened list from the billboard's
		// children.
		assertFalse(InstallPiece.isInstallChildOf((InstallPiece) installer.getBundleListFlattened().elementAt(0), billboard));

		// help: on, with a title of its own
		click(CustomizerTestSupport.widget(help, "helpEnabledCheckBox"));
		CustomizerTestSupport.type(help, "titleField", "Getting started");
		assertTrue(installer.getUseInstallerHelp());

		// save returns whether writing succeeded; a false result fails the test before the reload
		// is tried.
		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		// The reload builds a new Installer from the file, so the checks below see only what was
		// written to disk.
		Installer reopened = ProjectIO.loadProject(null, file, false, true);
		assertTrue(reopened.getInstallFrameConfigurator().getUseBackgroundImage());
		assertEquals(2, reopened.getInstallFrameConfigurator().getDecorationType());
		assertTrue(reopened.getUseInstallerHelp());
		assertEquals("Getting started", reopened.getHelp().getTitle());
		Billboard reopenedBillboard = (Billboard) reopened.getBillboards().elementAt(0);
		Vector features = reopened.getBundleListFlattened();
		// After the reload the first feature stays excluded, while the other feature, never
		// unticked, still belongs to the billboard.
		assertFalse(InstallPiece.isInstallChildOf((InstallPiece) features.elementAt(0), reopenedBillboard));
		assertTrue(InstallPiece.isInstallChildOf((InstallPiece) features.elementAt(1), reopenedBillboard));
	}
}
