/*
 * Exercises the designer's file chooser, showing it only in the last test. Filters are checked by
 * calling accept on real files in a temporary folder, and the selection results are read back
 * after approveSelection. The recent-folder list is seeded through Preferences before the chooser
 * is built. In the last test a helper thread closes the shown dialog, to check that closing wins
 * over an approval made earlier.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import com.zerog.ia.installer.util.Preferences;

import org.junit.Assume;
import org.junit.Test;

/** The designer's file chooser: its filters, and its recent-folder list in the Path box. */
public class ChooserFiltersTest {

	@Test
	public void imageAndArchiveFiltersOnAFolder() throws Exception {
		File folder = Files.createTempDirectory("files").toFile();
		String[] names = { "a.gif", "b.PNG", "c.jar", "d.txt", "e.iam.zip" };
		for (int i = 0; i < names.length; i++) {
			new File(folder, names[i]).createNewFile();
		}
		new File(folder, "sub").mkdir();

		DesignerFileChooser chooser = new DesignerFileChooser("Choose", 0);
		chooser.setCurrentDirectory(folder);
		chooser.addImageFilter(true);
		FileFilter images = chooser.getChoosableFileFilters()[0];
		// With the flag set to true, the image filter is the only choosable filter.
		assertEquals(1, chooser.getChoosableFileFilters().length);
		assertEquals("Images (*.gif, *.jpg, *.jpeg, *.png)", images.getDescription());
		assertTrue(images.accept(new File(folder, "a.gif")));
		assertTrue(images.accept(new File(folder, "b.PNG")));
		// Matching ignores the case of the extension, and a folder is accepted too, so the user
		// can still move between folders.
		assertTrue(images.accept(new File(folder, "sub")));
		assertFalse(images.accept(new File(folder, "d.txt")));

		chooser = new DesignerFileChooser("Choose", 0);
		chooser.addArchiveFilter(false);
		// With the flag set to false, the archive filter sits at index 1, behind the filter that
		// is already present.
		FileFilter archives = chooser.getChoosableFileFilters()[1];
		assertTrue(archives.accept(new File(folder, "c.jar")));
		// A file with the double iam.zip ending is accepted as an archive too.
		assertTrue(archives.accept(new File(folder, "e.iam.zip")));
		assertFalse(archives.accept(new File(folder, "a.gif")));

		chooser.setSelectedFile(new File(folder, "c.jar"));
		chooser.approveSelection();
		assertEquals("c.jar", chooser.getSelectedFileName());
		// The directory path keeps a trailing separator; the file name has none.
		assertEquals(folder.getAbsolutePath() + File.separator, chooser.getSelectedDirectoryPath());
	}

	@Test
	public void opensWhenTheRecentListHoldsOnlyItsFolderAndGoKeepsThePath() throws Exception {
		File folder = Files.createTempDirectory("recent").toFile();
		// Only recent entry 0 holds a folder; entries 1 to 14 are cleared with null, so leftovers
		// from earlier runs cannot fill the list.
		Preferences.getInstance().setString("designer.addfiles.dialog.recent.0", folder.getAbsolutePath());
		for (int i = 1; i < 15; i++) {
			Preferences.getInstance().setString("designer.addfiles.dialog.recent." + i, null);
		}
		DesignerFileChooser chooser = new DesignerFileChooser("Open", folder, JFileChooser.OPEN_DIALOG, JFileChooser.FILES_ONLY);
		// The go-to-location action is run directly with a null event; afterwards the Path box's
		// editor must still show the folder.
		chooser.fileChooserUI.getGoToLocationAction().actionPerformed(null);
		JTextField path = (JTextField) DesignerFileChooserUI.getLocationComboBox(chooser.fileChooserUI).getEditor().getEditorComponent();
		assertEquals(folder.getAbsolutePath(), path.getText());
	}

	@Test
	public void closingTheWindowAfterAnEarlierApprovalChoosesNothing() throws Exception {
		// The test is skipped on a headless JVM, where no dialog can be shown.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		final DesignerFileChooser chooser = new DesignerFileChooser("Open", 0);
		chooser.setSelectedFile(new File("a.txt"));
		chooser.approveSelection();
		// showDialog blocks this thread until the dialog closes, so another thread locates the
		// chooser among open dialogs through WizardTest.findInDialogs and posts a window-closing
		// event on the event thread.
		Thread close = new Thread() {
			public void run() {
				try {
					WizardTest.findInDialogs(new WizardTest.Match() { public boolean is(Component c) { return c == chooser; } });
					final Window window = SwingUtilities.getWindowAncestor(chooser);
					SwingUtilities.invokeLater(new Runnable() { public void run() { window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)); } });
				} catch (Exception e) {
				}
			}
		};
		close.start();
		// The approval made before showDialog must not count: closing the window returns
		// ERROR_OPTION.
		assertEquals(JFileChooser.ERROR_OPTION, chooser.showDialog(null, "Open"));
		close.join();
	}
}
