package unnamed;

import com.zerog.ia.installer.Installer;

import java.awt.Frame;

/** The wizard's name for BuildConfirmation: validate is confirm. */
public class PreBuildValidator extends BuildConfirmation {

	public PreBuildValidator(Frame owner) {
		super(owner);
	}

	/**
	 * Returns confirm's answer and adds no checks of its own.
	 */
	public boolean validate(Installer installer) {
		return confirm(installer);
	}
}
