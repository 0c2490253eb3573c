package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

/**
 * Asked before a build from the designer's windows: a project is built as it is saved, so a project
 * that was never saved can not be built, and one with unsaved changes is saved first (after the
 * user agrees). confirm answers whether the build may start.
 */
public class BuildConfirmation {

	private Frame owner;

	public BuildConfirmation(Frame owner) {
		this.owner = owner;
	}

	public boolean confirm(Installer installer) {
		// A project that was never saved has nothing to build from, so the user is told and the
		// build is refused.
		if (installer.getProjectFile() == null) {
			show(IAResourceBundle.getValue("Designer.Build.BuildConfirmation.notSaved"), false);
			return false;
		}
		if (installer.getSaveDirty()) {
			if (!show(IAResourceBundle.getValue("Designer.Build.BuildConfirmation.saveBeforeBuild"), true)) {
				return false;
			}
			// The build goes on only if the save succeeds.
			return ProjectIO.forInstaller(installer).save(owner, true);
		}
		return true;
	}

	/** Shows the text; with a question, true when the user agrees (always true without a display). */
	private boolean show(String text, boolean question) {
		if (GraphicsEnvironment.isHeadless()) {
			System.err.println(text);
			// Without a display, a question counts as agreed and a notice as not; the text goes to
			// standard error.
			return question;
		}
		MessageDialog dialog = new MessageDialog(owner, IAResourceBundle.getValue("Designer.Build.BuildConfirmation.title"), text);
		if (question) {
			dialog.setDefaultButtonLabel(IAResourceBundle.getValue("Designer.Build.BuildConfirmation.saveAndBuild"));
			dialog.setCancelButtonVisible(true);
		}
		dialog.setVisible(true);
		// Only button 1 agrees, and a notice always returns false.
		return question && dialog.getLastButtonPressed() == 1;
	}
}
