package unnamed;

import java.awt.Frame;

/**
 * The registration dialog, which hosts the registration panel. The panel is not in this build
 * yet (see README), so opening the dialog says so.
 */
public class RegistrationDialog {

	public static void open(Frame frame, Object settings) {
		DesignerLog.err.println("The registration panel is not in this build yet.");
	}
}
