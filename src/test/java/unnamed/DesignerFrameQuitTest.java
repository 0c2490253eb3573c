/*
 * Drives the designer window's quit check through a subclass that replaces the save prompt with a
 * set answer and counts each time it is asked. The first test marks a new project dirty with a
 * property-change event. It then shows that Cancel keeps the window open and writes nothing, that
 * Save writes the file and clears the dirty flag, and that a clean project quits with no prompt.
 * The second test shows that a quit-approval listener returning false blocks the quit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.Installer;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The save prompt of the advanced designer's window on Quit (runs under a display: xvfb-run in CI). */
public class DesignerFrameQuitTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A window whose save prompt answers as the test says, counting the times it is asked. */
	static class Frame extends DesignerFrame {
		/**
		 * The value askSave returns; a test may change it between canQuit calls.
		 */
		int answer;
		/**
		 * Counts the canQuit calls that reached the prompt.
		 */
		int asked;

		Frame(Installer installer, int answer) {
			super(installer);
			this.answer = answer;
		}

		protected int askSave() {
			asked++;
			return answer;
		}
	}

	/**
	 * Builds the window on the event thread and passes it out through a one-slot array, because
	 * the anonymous Runnable can only assign into a final local.
	 */
	private Frame frame(final Installer installer, final int answer) throws Exception {
		final Frame[] made = new Frame[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				made[0] = new Frame(installer, answer);
			}
		});
		return made[0];
	}

	@Test
	public void quitWithUnsavedChangesAsksAndSavesOrStays() throws Exception {
		File file = new File(tmp.getRoot(), "p.iap_xml");
		Installer installer = Installer.newInstaller(file, "Quit Test");
		// The product-name change goes through the project's property-change manager, which is
		// what makes getSaveDirty true before any window exists.
		installer.getPropertyChangeManager().propertyChange(new java.beans.PropertyChangeEvent(installer.getInstallerInfoData(), "productName", null, "Changed Name"));
		assertTrue(installer.getSaveDirty());

		Frame frame = frame(installer, DesignerFrame.CANCEL);
		assertFalse("Cancel keeps the designer open", frame.canQuit());
		assertEquals(1, frame.asked);
		assertFalse(file.exists());

		frame.answer = DesignerFrame.SAVE;
		assertTrue(frame.canQuit());
		assertTrue("Save writes the project", file.exists());
		assertFalse(installer.getSaveDirty());
		assertEquals("Changed Name", ProjectIO.loadProject(null, file, false, true).getInstallerInfoData().getProductName());

		assertTrue("nothing left to save: no prompt", frame.canQuit());
		// The count stays at 2: Cancel and Save each prompted once, and the third canQuit found
		// nothing to save.
		assertEquals(2, frame.asked);
		frame.dispose();
	}

	@Test
	public void aQuitApprovalListenerCanRefuse() throws Exception {
		Frame frame = frame(Installer.newInstaller(null, "Refused"), DesignerFrame.DONT_SAVE);
		frame.addQuitApprovalListener(new QuitApprovalListener() {
			public boolean quitApprovalRequested() {
				return false;
			}
		});
		assertFalse(frame.canQuit());
		frame.dispose();
	}
}
