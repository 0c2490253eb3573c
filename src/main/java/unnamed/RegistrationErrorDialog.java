/*
 * Sets up a MessageDialog with Retry as its default button, Save to File on its details button,
 * and a Cancel button. It records the button the user pressed as a choice that getChoice returns.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks what to do when the registration could not be sent: try again (choice 0), save the
 * registration to a file to send later (1), or cancel (3).
 */
public class RegistrationErrorDialog extends MessageDialog {

	public static final int RETRY = 0;
	public static final int SAVE_TO_FILE = 1;
	public static final int CANCEL = 3;

	/**
	 * Stays -1 until a button is pressed or setChoice is called.
	 */
	private int choice = -1;

	public RegistrationErrorDialog(Frame frame, boolean modal) {
		super(frame, IAResourceBundle.getValue("Designer.Preferences.RegistrationErrorDialog.title"),
				IAResourceBundle.getValue("Designer.Preferences.RegistrationErrorDialog.heading"),
				IAResourceBundle.getValue("Designer.Preferences.RegistrationErrorDialog.text"), 1, modal);
		setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationErrorDialog.retry"));
		setDetailsButtonVisible(true);
		setDetailsButtonLabel(IAResourceBundle.getValue("Designer.Preferences.RegistrationErrorDialog.saveToFile"));
		setCancelButtonVisible(true);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int button = getLastButtonPressed();
				// Maps the base dialog's button numbers: 1 is Retry (0), 2 is Save to File (1),
				// and any other number counts as Cancel (3).
				choice = button == 1 ? RETRY : button == 2 ? SAVE_TO_FILE : CANCEL;
			}
		});
	}

	public int getChoice() {
		return choice;
	}

	public void setChoice(int choice) {
		this.choice = choice;
	}
}
