/*
 * Tests the i5/OS dashboards. Each test creates an action, attaches it to the installer, binds a
 * fresh dashboard with setObject, types into a named private text field and reads the result back
 * through the model's getter. Several checks expect the stored value in upper case whatever case
 * was typed. The last test uses the primary-language rule customizer, moving one language between
 * its lists.
 */
package com.zerog.ia.designer.iseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.i5OSCommand;
import com.zerog.ia.installer.iseries.i5OSLibrary;
import com.zerog.ia.installer.iseries.i5OSLicensedPgm;
import com.zerog.ia.installer.iseries.i5OSObject;
import com.zerog.ia.installer.iseries.i5OSProgram;
import com.zerog.ia.installer.iseries.i5OSQueryRAIR;
import com.zerog.ia.installer.rules.i5OSPrimaryLanguageInstallCondition;

import java.io.File;
import java.lang.reflect.Field;

import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The i5/OS action dashboards edit their actions: each edit goes dashboard to controller to the view's
 * property setter (the names the controllers and views now share) and into the model.
 */
public class ISeriesDashboardsTest {

	/**
	 * An instance field, so JUnit's new instance per test gives each test its own installer.
	 * Nothing in these tests saves to the named file.
	 */
	private final Installer installer = Installer.newInstaller(new File("i5.iap_xml"), "i5");

	/**
	 * Walks up from the runtime class so fields declared in a base dashboard are found; the first
	 * class declaring the name wins.
	 */
	private static Object widget(Object dashboard, String field) throws Exception {
		for (Class c = dashboard.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(dashboard);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(field);
	}

	/**
	 * Does the same superclass walk as widget, then replaces the whole text. The return after the
	 * first match keeps a same-named field in a superclass from also being written.
	 */
	private static void type(Object dashboard, String field, String text) throws Exception {
		for (Class c = dashboard.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				JTextComponent component = (JTextComponent) f.get(dashboard);
				component.selectAll();
				component.replaceSelection(text);
				return;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(field);
	}

	/**
	 * Attaches the action to the installer before any dashboard sees it. It returns the same
	 * object so the caller can cast it back; a non-InstallPiece argument fails with
	 * ClassCastException.
	 */
	private Object added(Object action) {
		installer.addVisualChild((com.zerog.ia.installer.InstallPiece) action);
		return action;
	}

	@Test
	public void commandAndLibraryAreStoredUpperCased() throws Exception {
		i5OSCommand command = (i5OSCommand) added(new i5OSCommand());
		i5OSCommandDashboard commandDashboard = new i5OSCommandDashboard();
		commandDashboard.setObject(command);
		type(commandDashboard, "commandParmsField", "lib(mylib)");
		// Typed "lib(mylib)" is stored as "LIB(MYLIB)", so the parameters are upper-cased as a
		// whole.
		assertEquals("LIB(MYLIB)", command.getCommandParm());

		i5OSLibrary library = (i5OSLibrary) added(new i5OSLibrary());
		i5OSLibraryDashboard libraryDashboard = new i5OSLibraryDashboard();
		libraryDashboard.setObject(library);
		// Checked before anything is typed, so this is the default target library.
		assertEquals("*SAVLIB", library.getTargetLibrary());
		type(libraryDashboard, "sourceLibraryField", "mylib");
		assertEquals("MYLIB", library.getSourceLibrary());
	}

	@Test
	public void objectProgramAndQueryReachTheirModels() throws Exception {
		i5OSObject object = (i5OSObject) added(new i5OSObject());
		i5OSObjectDashboard objectDashboard = new i5OSObjectDashboard();
		objectDashboard.setObject(object);
		type(objectDashboard, "sourceObjectField", "obj1");
		// "obj1" is stored as "OBJ1".
		assertEquals("OBJ1", object.getSourceObjects());

		i5OSProgram program = (i5OSProgram) added(new i5OSProgram());
		i5OSProgramDashboard programDashboard = new i5OSProgramDashboard();
		programDashboard.setObject(program);
		type(programDashboard, "programNameField", "inst");
		// "inst" is stored as "INST".
		assertEquals("INST", program.getPgmName());

		i5OSQueryRAIR query = (i5OSQueryRAIR) added(new i5OSQueryRAIR());
		i5OSQueryRAIRDashboard queryDashboard = new i5OSQueryRAIRDashboard();
		queryDashboard.setObject(query);
		type(queryDashboard, "countField", "$COUNT$");
		// The count field takes a variable reference, and it is stored exactly as typed.
		assertEquals("$COUNT$", query.getCountVariable());
	}

	@Test
	public void ifsChooserStoresTitleAndDefaultFile() throws Exception {
		com.zerog.ia.installer.iseries.InstallIFSAction ifs = (com.zerog.ia.installer.iseries.InstallIFSAction) added(new com.zerog.ia.installer.iseries.InstallIFSAction());
		AInstallIFSAction dashboard = new AInstallIFSAction();
		dashboard.setObject(ifs);
		type(dashboard, "stepTitleField", "Choose IFS folder");
		assertEquals("Choose IFS folder", ifs.getStepTitle());
		type(dashboard, "defaultFileField", "setup.log");
		assertEquals("setup.log", ifs.getDefaultFile());
	}

	@Test
	public void licensedProgramResaveChoiceReachesItsModel() throws Exception {
		i5OSLicensedPgm pgm = (i5OSLicensedPgm) added(new i5OSLicensedPgm());
		i5OSLicensedPgmDashboard dashboard = new i5OSLicensedPgmDashboard();
		dashboard.setObject(pgm);
		((javax.swing.JComboBox) widget(dashboard, "resaveCombo")).setSelectedIndex(1);
		assertEquals("NO", pgm.getResaveEachBuildString());
	}

	@Test
	public void primaryLanguageRuleOffersTheLanguagesAndMovesOne() throws Throwable {
		i5OSPrimaryLanguageInstallCondition rule = new i5OSPrimaryLanguageInstallCondition();
		Ri5OSPrimaryLanguageInstallCondition customizer = new Ri5OSPrimaryLanguageInstallCondition();
		customizer.setObject(rule);
		// The customizer fills its available list on setObject, and it must hold more than 40
		// languages.
		assertTrue(customizer.availableList.getItemCount() > 40);
		customizer.availableList.setSelectedValue("2924 English", false);
		// With "2924 English" selected, the remove button moves it into the rule's do-not-install
		// list. The selected list then shows exactly that one entry.
		customizer.removeButton.doClick();
		assertTrue(rule.getDoNotInstallOnList().contains("2924 English"));
		assertEquals(1, customizer.selectedList.getItemCount());
	}
}
