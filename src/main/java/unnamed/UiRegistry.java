package unnamed;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.Vector;

import javax.swing.SwingUtilities;

/** The dashboards' panels, so that a change of look and feel reaches those not on screen too. */
public class UiRegistry {

	private static final Vector components = new Vector();

	public static void register(Component component) {
		components.addElement(new WeakReference(component));
	}

	/** Applies the current look and feel to each registered panel that still exists. */
	public static void updateAll() {
		for (int i = components.size() - 1; i >= 0; i--) {
			Component component = (Component) ((WeakReference) components.elementAt(i)).get();
			if (component == null) {
				components.removeElementAt(i);
			} else {
				SwingUtilities.updateComponentTreeUI(component);
			}
		}
	}
}
