package unnamed;

import java.awt.Component;

/** Another name of PropertiesContainer. */
public class PropertiesPanel extends PropertiesContainer {

	public PropertiesPanel(Component owner) {
		// owner is what PropertiesContainer later asks for the task's project.
		super(owner);
	}
}
