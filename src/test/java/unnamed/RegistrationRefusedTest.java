/*
 * Submits a made-up serial number on a background thread, so the test thread stays free to find
 * and close the alert the submit shows. It polls the open windows for that alert and checks its
 * title and message against the resource bundle. It then hides the alert and expects the submit to
 * return false, with the licence state still unlicensed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.util.IAResourceBundle;

import java.awt.Window;

import org.junit.Test;

/** No serial number is accepted: a made-up one takes the code's own invalid-serial path. */
public class RegistrationRefusedTest {

	@Test
	public void madeUpSerialIsRefusedWithTheInvalidSerialMessage() throws Exception {
		final RegistrationPanel panel = new RegistrationPanel(null, false, new LicenseServerSettings());
		// Starts as true, so the final assertion fails if the submit thread never stores its
		// result within the five-second join.
		final boolean[] registered = { true };
		Thread submit = new Thread() {
			public void run() {
				registered[0] = panel.submitSerialNumber("1234-5678-ABCD-0000");
			}
		};
		submit.start();
		MessageDialog alert = null;
		// Polls up to 100 times, 100 ms apart, which is about ten seconds, for a showing
		// AlertDialog.
		for (int i = 0; i < 100 && alert == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof AlertDialog) {
					alert = (MessageDialog) w;
				}
			}
		}
		assertTrue("no alert shown", alert != null);
		assertEquals(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.iaRegistrationManager"), alert.getTitle());
		assertTrue(texts(alert).contains(IAResourceBundle.getValue("Designer.Preferences.RegistrationPanel.invalidSerialNumber")));
		alert.setVisible(false);
		submit.join(5000);
		assertFalse(registered[0]);
		assertFalse(LicenseState.isLicensed());
	}

	/**
	 * Gathers the text of every label and text component, one line each. It recurses only into
	 * containers that are neither, so a JLabel's own children are not visited.
	 */
	private static String texts(java.awt.Container c) {
		StringBuffer all = new StringBuffer();
		for (java.awt.Component k : c.getComponents()) {
			if (k instanceof javax.swing.JLabel) {
				all.append(((javax.swing.JLabel) k).getText()).append('\n');
			} else if (k instanceof javax.swing.text.JTextComponent) {
				all.append(((javax.swing.text.JTextComponent) k).getText()).append('\n');
			} else if (k instanceof java.awt.Container) {
				all.append(texts((java.awt.Container) k));
			}
		}
		return all.toString();
	}
}
