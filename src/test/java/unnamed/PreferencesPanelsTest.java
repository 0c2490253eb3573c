/*
 * Sets preferences through the preferences dialog's buttons, path table and VM-pack field, then
 * presses OK. It then forgets the loaded preferences and opens a new dialog to check that each
 * choice came back from the properties file under a temporary home. Before and after each test,
 * user.home is swapped and the Preferences singleton is cleared by reflection, so the real home is
 * neither read nor written. The saved colour scheme is checked in a child JVM, whose printed
 * style-hook colours must match the scheme's colours.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.util.Preferences;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The preferences window's pages save what the user chose, and show it again (the colour scheme: apply it) after a restart. */
public class PreferencesPanelsTest {

	private String oldHome;

	@Before
	public void freshHome() throws Exception {
		oldHome = System.getProperty("user.home");
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		java.beans.Beans.setDesignTime(true);
		restart();
	}

	@After
	public void oldHome() throws Exception {
		System.setProperty("user.home", oldHome);
		restart();
	}

	/** Forgets the preferences read so far, as a new run of the designer would. */
	private static void restart() throws Exception {
		// Setting the private static instance field to null means preferences loaded earlier are
		// not reused by the next getInstance call.
		Field instance = Preferences.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/**
	 * Depth-first search for the first button, at any nesting depth, whose text equals the given
	 * text; returns null if there is none.
	 */
	private static AbstractButton button(java.awt.Container c, String text) {
		for (java.awt.Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
				return (AbstractButton) k;
			}
			if (k instanceof java.awt.Container && button((java.awt.Container) k, text) != null) {
				return button((java.awt.Container) k, text);
			}
		}
		return null;
	}

	@Test
	public void choicesAreKeptAcrossARestart() throws Exception {
		PreferencesDialog dialog = new PreferencesDialog(null);
		button(dialog, "Advanced Designer").doClick();
		button(dialog, "Never").doClick();
		button(dialog, "Graphite").doClick();
		button(dialog, "Add").doClick();
		JTable table = (JTable) find(dialog, JTable.class);
		// Add leaves the new row in edit mode; cancelling the edit first means no open editor sits
		// over the cells set next.
		table.getCellEditor().cancelCellEditing();
		table.setValueAt("MY_SOURCES", 0, 0);
		table.setValueAt("/src/mine", 0, 1);
		vmPackPaths(dialog).setText("/opt/vmpacks");
		button(dialog, "OK").doClick();
		dialog.dispose();
		assertTrue(new File(System.getProperty("user.home"), ".designer/preferences.properties").isFile());

		restart();
		dialog = new PreferencesDialog(null);
		assertTrue(button(dialog, "Advanced Designer").isSelected());
		assertTrue(button(dialog, "Never").isSelected());
		assertTrue(button(dialog, "Graphite").isSelected());
		table = (JTable) find(dialog, JTable.class);
		assertEquals("MY_SOURCES", table.getValueAt(0, 0));
		assertEquals("/src/mine", table.getValueAt(0, 1));
		assertEquals("/opt/vmpacks", vmPackPaths(dialog).getText());
		// Reads the stored key directly: after Advanced Designer was chosen, the wizard-startup
		// key holds false even though the default passed here is true.
		assertEquals(false, Preferences.getInstance().getBoolean("designer.gui.startup.is.wizard", true));
		dialog.dispose();

		// The child JVM runs headless with this JVM's class path and the same temporary home, so
		// it starts from the preferences just saved. Its whole output, read through the \A
		// delimiter, must equal the scheme's two colours joined by one space, in the order
		// ColoursOfANewStart prints them.
		Process next = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				"-Djava.awt.headless=true", "-Duser.home=" + System.getProperty("user.home"), ColoursOfANewStart.class.getName()).start();
		assertEquals("the screens' colours are the saved scheme's", ZeroGColorSchemes.lightestColor(9) + " " + ZeroGColorSchemes.backgroundColor(9), new java.util.Scanner(next.getInputStream()).useDelimiter("\\A").next());
	}

	/** A new run of the designer: the colours its screens take from the style hooks. */
	public static class ColoursOfANewStart {
		public static void main(String[] args) {
			System.out.print(ThemeColors.getPanelBackground() + " " + ThemeColors.primary());
		}
	}

	/** The Resources page's VM-pack path field. */
	private static InputField vmPackPaths(PreferencesDialog dialog) throws Exception {
		// The field is private, so it is read by reflection from the first
		// ResourcesPreferencesPanel found in the dialog.
		Field field = ResourcesPreferencesPanel.class.getDeclaredField("vmPackPathsField");
		field.setAccessible(true);
		return (InputField) field.get(find(dialog, ResourcesPreferencesPanel.class));
	}

	private static java.awt.Component find(java.awt.Container c, Class type) {
		for (java.awt.Component k : c.getComponents()) {
			if (type.isInstance(k)) {
				return k;
			}
			if (k instanceof java.awt.Container && find((java.awt.Container) k, type) != null) {
				return find((java.awt.Container) k, type);
			}
		}
		return null;
	}
}
