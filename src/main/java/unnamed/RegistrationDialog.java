package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The registration dialog: hosts the registration panel. Register sends the serial number (or,
 * with a licence server chosen, asks that server for a licence); the panel tells the outcome.
 */
public class RegistrationDialog extends JDialog implements ActionListener, PropertyChangeListener {

	private final RegistrationPanel panel;
	private final LicenseServerSettings settings;
	private final DesignerButton registerButton = new DesignerButton(IAResourceBundle.getValue("Designer.Preferences.RegistrationDialog.register"));
	private final DesignerButton closeButton = new DesignerButton(IAResourceBundle.getValue("Designer.Preferences.RegistrationDialog.close"));

	/** Opens the dialog and waits until it is closed; with no settings given, the saved ones are used. */
	public static void open(Frame frame, LicenseServerSettings settings) {
		// With null, a new LicenseServerSettings is made here.
		RegistrationDialog dialog = new RegistrationDialog(frame, settings == null ? new LicenseServerSettings() : settings);
		// The dialog is modal, so this blocks until it is hidden; dispose then frees the window.
		dialog.setVisible(true);
		dialog.dispose();
	}

	public RegistrationDialog(Frame frame, LicenseServerSettings settings) {
		super(frame, IAResourceBundle.getValue("Designer.Preferences.RegistrationDialog.title"), true);
		this.settings = settings;
		// The panel is told whether this copy is already licensed.
		panel = new RegistrationPanel(frame, LicenseState.isLicensed(), settings);
		panel.addPropertyChangeListener(this);
		registerButton.addActionListener(this);
		closeButton.addActionListener(this);
		// Register starts disabled unless the panel's fields are already filled.
		registerButton.setEnabled(panel.areFieldsFilled());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(closeButton);
		buttons.add(registerButton);
		JPanel content = new JPanel(new BorderLayout());
		content.add(panel, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		content.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 4));
		setContentPane(content);
		pack();
		WindowUtil.centerOnParent(this);
	}

	/** The panel's fields changed: Register is on while everything it needs is filled in. */
	public void propertyChange(PropertyChangeEvent e) {
		registerButton.setEnabled(panel.areFieldsFilled());
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == closeButton) {
			setVisible(false);
		} else if (!panel.isManualRegistration()) {
			// The host and port are saved before connect is called. connect then runs on this
			// thread, before the alert shows.
			settings.save(panel.getHostName(), panel.getPort());
			AlertDialog refused = new AlertDialog(WindowUtil.getFrame(this), getTitle(),
					IAResourceBundle.getValue("Designer.Preferences.RegistrationDialog.licenseServerRefused"), settings.connect());
			refused.setAlertLevel(1);
			WindowUtil.centerOnParent(refused);
			refused.setVisible(true);
		} else {
			// Manual registration saves the server settings unchanged, then the registration info.
			settings.save(settings.getHost(), settings.getPort());
			panel.saveRegistrationInfo();
			// The panel shows its dialogs with invokeAndWait, so the registration runs on its own
			// thread while the wait dialog holds this one.
			new Thread() {
				public void run() {
					panel.submitSerialNumber(panel.getSerialNumber());
				}
			}.start();
			panel.showWaitDialog();
		}
	}
}
