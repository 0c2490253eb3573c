package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.BindingWin32;

import java.awt.Frame;

/** The icon chooser under another name (see IconChooserDialog). */
public class ZeroGIconDialog extends IconChooserDialog {

	/**
	 * All four arguments go unchanged to IconChooserDialog.
	 */
	public ZeroGIconDialog(Frame frame, Installer installer, BindingWin32 binding, boolean macOSXEnabled) {
		super(frame, installer, binding, macOSXEnabled);
	}
}
