package unnamed;

import java.awt.Dialog;
import java.awt.Point;

/** The dialog-location helpers of WindowUtil under their other names. */
public class DialogLocations extends WindowUtil {

	/**
	 * toStoredLocation is adjustLocation, and toScreenLocation is locationAt.
	 */
	public static Point toStoredLocation(Dialog dialog, Point location) { return adjustLocation(dialog, location); }
	public static Point toScreenLocation(Dialog dialog, int x, int y) { return locationAt(dialog, x, y); }
}
