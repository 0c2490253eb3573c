package unnamed;

import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.LAXPropertyData;
import com.zerog.util.IAResourceBundle;

import java.awt.Container;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Finds the classes with a main method among the files of a launcher's project (MainClassSearch)
 * and lets the user pick the one the launcher starts; applySelection writes it as the launcher's
 * lax.main.class property.
 */
public class ZeroGMainClassFinder {

	private final Container container;
	private final Frame frame;
	private MakeExecutable executable;
	private String selectedMainClass;

	public ZeroGMainClassFinder(Container container, Frame frame) {
		this.container = container;
		this.frame = frame;
	}

	public void setExecutable(MakeExecutable executable) {
		this.executable = executable;
	}

	/** Searches the project and asks the user to pick one of the classes found (or says none was). */
	public void findMainClasses() {
		// This is cleared first, so a cancelled pick or an empty search leaves no earlier choice.
		selectedMainClass = null;
		// setExecutable must have been called before this.
		MainClassSearch search = new MainClassSearch(executable.getInstaller());
		search.search();
		Vector found = search.getResults();
		String title = IAResourceBundle.getValue("Designer.Gui.ZeroGMainClassFinder.title");
		if (found.isEmpty()) {
			JOptionPane.showMessageDialog(frame, IAResourceBundle.getValue("Designer.Gui.ZeroGMainClassFinder.noneFound"), title, JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		Object[] classes = found.toArray();
		// The first class found is preselected. The choice is null when the user cancels.
		Object choice = JOptionPane.showInputDialog(frame, IAResourceBundle.getValue("Designer.Gui.ZeroGMainClassFinder.choose"), title, JOptionPane.QUESTION_MESSAGE, null, classes, classes[0]);
		// What is kept is the chosen result's toString.
		selectedMainClass = choice == null ? null : choice.toString();
	}

	public String getSelectedMainClass() {
		return selectedMainClass;
	}

	/** Makes the picked class the launcher's main class (lax.main.class). */
	public void applySelection() {
		// This is sent through the installer's property-change manager as a "propertyList" change
		// with no old value. With no pick, the property carries null.
		executable.getInstaller().getPropertyChangeManager().propertyChange(new PropertyChangeEvent(executable, "propertyList", null, new LAXPropertyData("lax.main.class", selectedMainClass, "the class that contains the main method for the application")));
	}
}
