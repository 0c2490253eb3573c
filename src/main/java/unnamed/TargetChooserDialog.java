package unnamed;

import com.zerog.ia.installer.Installer;

import java.awt.Frame;

/** The action chooser under another name (see ActionChooserDialog). */
public class TargetChooserDialog extends ActionChooserDialog {

	public TargetChooserDialog(Frame frame, Installer installer, ActionFilter filter) {
		super(frame, installer, filter);
	}
}
