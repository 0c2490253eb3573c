package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Helpers for the designer's windows: the frame that holds a component, centring, and dialog
 * locations. A stored location is relative to the screen the dialog is on, so it comes back on
 * that screen.
 */
public class WindowUtil {

	/** The frame that holds the component, or null when it is in none. */
	public static Frame getFrame(Component component) {
		// A frame is its own frame. The window-ancestor lookup below starts above the component,
		// so without this check a frame passed in would not come back as itself.
		if (component instanceof Frame) {
			return (Frame) component;
		}
		// A null component gives null. So does a component that is not yet in any window.
		Window window = component == null ? null : SwingUtilities.getWindowAncestor(component);
		// Dialogs and windows are followed up through their owners until a frame turns up. An
		// ownerless dialog gives null.
		while (window != null && !(window instanceof Frame)) {
			window = window.getOwner();
		}
		return (Frame) window;
	}

	// getFrame under the other names its callers use
	public static Frame getParentFrame(Component component) { return getFrame(component); }
	public static Frame getOwnerFrame(Component component) { return getFrame(component); }
	public static Frame findFrame(Component component) { return getFrame(component); }
	public static Frame parentFrame(Component component) { return getFrame(component); }
	public static Frame getFrameFor(Component component) { return getFrame(component); }
	public static Frame frameOf(Component component) { return getFrame(component); }
	public static Frame ownerOf(Component component) { return getFrame(component); }

	// centerOnParent under the other names its callers use
	public static void center(Window window) { centerOnParent(window); }
	public static void positionWindow(Window window) { centerOnParent(window); }

	public static void centerOnScreen(Window window) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = window.getSize();
		// Clamped at 0 so a window larger than the default screen keeps its top-left corner
		// visible. Example: a 1024-wide screen and a 1200-wide window give (1024 - 1200) / 2 =
		// -88, so x becomes 0.
		window.setLocation(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
	}

	/** Centres the window over its owner, or on the screen when the owner isn't showing. */
	public static void centerOnParent(Window window) {
		Window owner = window.getOwner();
		// A hidden owner has no place on screen to centre over.
		if (owner == null || !owner.isShowing()) {
			centerOnScreen(window);
		} else {
			window.setLocationRelativeTo(owner);
		}
	}

	public static void prepareDialog(JDialog dialog) {
		dialog.setResizable(true);
	}

	/** The location to store for a dialog at the given screen location. */
	public static Point adjustLocation(Dialog dialog, Point location) {
		Rectangle screen = dialog.getGraphicsConfiguration().getBounds();
		// Example: with the dialog on a screen whose bounds start at x = 1920, the location (2000,
		// 100) is stored as (80, 100).
		return new Point(location.x - screen.x, location.y - screen.y);
	}

	/** The screen location of a stored location. */
	public static Point locationAt(Dialog dialog, int x, int y) {
		Rectangle screen = dialog.getGraphicsConfiguration().getBounds();
		// This reverses adjustLocation using the screen the dialog is on now. (80, 100) on a
		// screen at x = 1920 gives (2000, 100).
		return new Point(x + screen.x, y + screen.y);
	}
}
