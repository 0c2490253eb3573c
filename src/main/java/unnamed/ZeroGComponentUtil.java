package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.SwingUtilities;

/** PanelStyler (finishes a panel's look) under another name. */
public class ZeroGComponentUtil extends PanelStyler {

	/**
	 * Three names for one step: each passes the panel to apply.
	 */
	public static void prepare(Container panel) { apply(panel); }
	public static void configure(Container panel) { apply(panel); }
	public static void initialize(Container panel) { apply(panel); }

	/** Lays the component out again and repaints it. */
	public static void refresh(Component component) {
		// Invalidating first makes validate lay it out again instead of skipping it as already
		// valid.
		component.invalidate();
		component.validate();
		component.repaint();
	}

	/** The frame that holds the component (null when it is not in one). */
	public static Frame getFrame(Component component) {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, component);
	}

	public static Frame getParentFrame(Component component) { return getFrame(component); }
}
