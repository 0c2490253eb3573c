package unnamed;

import com.zerog.ia.installer.Installer;

import java.awt.Frame;

/** The action chooser under another name (see ActionChooserDialog). */
public class ZeroGActionChooserDialog extends ActionChooserDialog {

	/**
	 * All the dialog's behaviour is ActionChooserDialog's. This passes the arguments on unchanged.
	 */
	public ZeroGActionChooserDialog(Frame frame, Installer installer, ActionFilter filter) {
		super(frame, installer, filter);
	}
}
