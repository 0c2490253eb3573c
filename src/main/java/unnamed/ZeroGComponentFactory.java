package unnamed;

import java.awt.Color;
import java.awt.Image;

/** Makes the installer panels' controls. */
public class ZeroGComponentFactory {

	/** The background of choice groups; null: the panel background. */
	public static Color groupBackground = null;

	/**
	 * Each call returns a new group; buttons in different groups do not exclude each other.
	 */
	public static ZeroGButtonGroup createButtonGroup() {
		return new ZeroGButtonGroup();
	}

	public static ZeroGImageRadioButton createImageRadioButton(Image image) {
		return new ZeroGImageRadioButton(image);
	}

	public static ZeroGLabel createLabel(String text, int alignment) {
		return new ZeroGLabel(text, alignment);
	}

	public static ZeroGList createList(int rows) {
		return new ZeroGList(rows);
	}

	public static ZeroGList createDefaultList() {
		// A default list has six rows.
		return createList(6);
	}
}
