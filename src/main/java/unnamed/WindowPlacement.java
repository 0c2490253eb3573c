package unnamed;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

/** Places a window so that it stays on the screen. */
public class WindowPlacement {

	/** The location nearest to (x, y) at which the whole window is on the screen. */
	public static Point placeAt(Window window, int x, int y) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = window.getSize();
		x = Math.max(0, Math.min(x, screen.width - size.width));
		y = Math.max(0, Math.min(y, screen.height - size.height));
		return new Point(x, y);
	}

	/** The window's location, brought back onto the screen where it has moved off it. */
	public static Point locationOf(Window window, Point location) {
		return placeAt(window, location.x, location.y);
	}
}
