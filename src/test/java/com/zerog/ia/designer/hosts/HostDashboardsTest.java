/*
 * Tests the JEE host, DB host, deploy-archive and run-SQL dashboards by driving their private
 * widgets, found by reflection, and checking that each edit lands in the bound model. The first
 * test then saves the project to a temporary file, loads it back and checks that the hosts and
 * their child actions kept the values. The second test checks which action classes the chooser
 * offers for each kind of host. It also checks that an add dialog left open is replaced when the
 * host changes.
 */
package com.zerog.ia.designer.hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.designer.db.RunSQLScriptDashboard;
import com.zerog.ia.designer.jee.DeployJEEArchiveDashboard;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.db.RunSQLScriptAction;
import com.zerog.ia.installer.hosts.DBHost;
import com.zerog.ia.installer.hosts.JEEHost;
import com.zerog.ia.installer.hosts.OSHost;
import com.zerog.ia.installer.jee.DeployJEEArchiveAction;

import java.io.File;
import java.lang.reflect.Field;

import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.ProjectIO;

/**
 * The JEE host, DB host, deploy-archive and run-SQL dashboards edit their hosts and actions, and the hosts
 * with their actions are saved with the project and read back.
 */
public class HostDashboardsTest {

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so the project file written
	 * there never outlives the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Starts at the dashboard's runtime class and walks up the superclass chain, so widgets
	 * declared in a base dashboard class are found too. The first class declaring the name wins.
	 * Once past Object the name is reported as missing.
	 */
	private static Object widget(Object dashboard, String name) throws Exception {
		for (Class c = dashboard.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(dashboard);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * Selecting everything before replacing means text the dashboard filled in during setObject is
	 * overwritten, not appended to. The edit goes through the component's document, so document
	 * listeners fire as they would for typing.
	 */
	private static void type(Object dashboard, String field, String text) throws Exception {
		JTextComponent component = (JTextComponent) widget(dashboard, field);
		component.selectAll();
		component.replaceSelection(text);
	}

	@Test
	public void hostsAndTheirActionsAreEditedSavedAndReopened() throws Exception {
		// The same file is written by save and read by loadProject further down.
		File file = new File(tmp.getRoot(), "hosts.iap_xml");
		// The tree is built before any dashboard binds: both hosts sit under the installer, the
		// deploy action under the JEE host and the SQL action under the DB host. The checks after
		// reloading rely on this nesting.
		Installer installer = Installer.newInstaller(file, "Hosts");
		JEEHost jee = new JEEHost();
		installer.addVisualChild(jee);
		DBHost db = new DBHost();
		installer.addVisualChild(db);
		DeployJEEArchiveAction deploy = new DeployJEEArchiveAction();
		jee.addVisualChild(deploy);
		RunSQLScriptAction sql = new RunSQLScriptAction();
		db.addVisualChild(sql);

		JEEHostDashboard hostDashboard = new JEEHostDashboard();
		hostDashboard.setObject(jee);
		((unnamed.ComboBox) widget(hostDashboard, "serverTypeCombo")).setSelectedItem("Tomcat 5.0, 5.5 & 6.0");
		assertEquals("tomcat", jee.getServerType());
		assertEquals(1, hostDashboard.tabbedPane.getTabCount());
		type(hostDashboard, "serverPathField", "/opt/tomcat");
		assertEquals("/opt/tomcat", jee.getServerPath());

		DeployJEEArchiveDashboard deployDashboard = new DeployJEEArchiveDashboard();
		deployDashboard.setObject(deploy);
		type(deployDashboard, "displayNameField", "Shop");
		assertEquals("Shop", deploy.getDisplayName());

		DBHostDashboard dbDashboard = new DBHostDashboard();
		dbDashboard.setObject(db);
		((unnamed.ComboBox) widget(dbDashboard, "serverTypeCombo")).setSelectedItem("PostgreSQL");
		// Only the server type was chosen, so port 5432 shows that picking PostgreSQL fills in a
		// default port.
		assertEquals("5432", db.getServerPort());
		type(dbDashboard, "databaseNameText", "shop");
		unnamed.ZeroGDependencyList drivers = (unnamed.ZeroGDependencyList) widget(dbDashboard, "dependenciesList");
		// Replacing the list's contents is followed by fireChanged, so the change is announced;
		// the reloaded host's first dependency is checked below.
		drivers.setDependencies(new java.util.Vector(java.util.Collections.singleton(new com.zerog.ia.installer.util.DependenciesPropertyData("postgresql.jar", "/opt/jdbc"))));
		drivers.fireChanged();

		RunSQLScriptDashboard sqlDashboard = new RunSQLScriptDashboard();
		sqlDashboard.setObject(sql);
		// The field receives the two characters backslash and n, and the model must hold a single
		// newline character.
		type(sqlDashboard, "installDelimiterField", "\\n");
		assertEquals("\n", sql.getInstallScriptDelimiter());

		// save must report success before the same file is loaded back into a new installer.
		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		Installer back = ProjectIO.loadProject(null, file, false, true);
		JEEHost jeeBack = null;
		DBHost dbBack = null;
		// Hosts are told apart by type, and the last of each kind wins. If a kind is missing, its
		// variable stays null and the assertions below fail with a NullPointerException.
		for (int i = 0; i < back.getInstallHosts().size(); i++) {
			if (back.getInstallHosts().elementAt(i) instanceof JEEHost) {
				jeeBack = (JEEHost) back.getInstallHosts().elementAt(i);
			} else if (back.getInstallHosts().elementAt(i) instanceof DBHost) {
				dbBack = (DBHost) back.getInstallHosts().elementAt(i);
			}
		}
		assertEquals("postgresql", dbBack.getServerType());
		assertEquals("shop", dbBack.getDatabaseName());
		assertEquals("postgresql.jar", ((com.zerog.ia.installer.util.DependenciesPropertyData) dbBack.getDependenciesList().elementAt(0)).getPropertyName());
		assertEquals("tomcat", jeeBack.getServerType());
		assertEquals("/opt/tomcat", jeeBack.getServerPath());
		// The reloaded JEE host's first visual child must be the deploy action, which shows that
		// children are saved under their host.
		assertEquals("Shop", ((DeployJEEArchiveAction) jeeBack.getVisualChildAt(0)).getDisplayName());
	}

	/** The Add Action dialog offers a host the actions it runs: deployments on a JEE host, scripts on a database host, neither on this machine. */
	@Test
	public void eachHostIsOfferedItsOwnActions() {
		com.zerog.ia.designer.util.DesignerClassProvider.getInstance().loadAll();
		unnamed.PropertiesContainer chooser = new unnamed.PropertiesContainer(null);
		chooser.setInstallHost(new OSHost());
		// A plain OS host is offered a general action such as Comment, but neither host-specific
		// action.
		java.util.Vector machine = chooser.getHostClasses();
		assertTrue(machine.contains(com.zerog.ia.installer.actions.Comment.class));
		assertFalse(machine.contains(DeployJEEArchiveAction.class) || machine.contains(RunSQLScriptAction.class));
		chooser.setInstallHost(new JEEHost());
		// The offer must equal a one-element list exactly, so any extra class for a JEE host fails
		// the test.
		assertEquals(java.util.Collections.singletonList(DeployJEEArchiveAction.class), chooser.getHostClasses());
		chooser.setInstallHost(new DBHost());
		assertEquals(java.util.Collections.singletonList(RunSQLScriptAction.class), chooser.getHostClasses());
		// a dialog left open while another host is chosen offers that host's actions
		javax.swing.JFrame frame = new javax.swing.JFrame();
		// The chooser is placed in a frame before addAction opens the dialog.
		frame.add(chooser);
		chooser.setInstaller(Installer.newInstaller(null, "Hosts"));
		chooser.addAction();
		unnamed.AddActionDialog open = chooser.getAddDialog();
		chooser.setInstallHost(new OSHost());
		// After switching hosts, a new dialog must be showing and the old one disposed, no longer
		// displayable.
		assertTrue(chooser.getAddDialog() != open && !open.isDisplayable() && chooser.getAddDialog().isShowing());
		// Disposing the frame keeps its windows from outliving the test.
		frame.dispose();
	}
}
