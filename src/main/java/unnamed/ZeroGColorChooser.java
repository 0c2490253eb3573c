package unnamed;

import java.awt.Color;
import java.awt.Container;

/**
 * A colour setting (ColorSetting) read and set as a Color. As the appearance editors pair them,
 * setColorEnabled/isColorSet are its "use default colour" box.
 */
public class ZeroGColorChooser extends ColorSetting {

	public ZeroGColorChooser(String labelText, Container owner) {
		super(labelText, owner);
	}

	public Color getSelectedColor() {
		// The stored text is turned back into a Color by ZeroGList.decode.
		return ZeroGList.decode(getColor());
	}

	public void setSelectedColor(Color color) {
		setColor(toText(color));
	}

	/**
	 * Despite its name this returns the use-default flag, not whether a colour was picked.
	 */
	public boolean isColorSet() {
		return isUseDefaultColor();
	}

	public void setColorEnabled(boolean useDefault) {
		setUseDefaultColor(useDefault);
	}

	/** The colour as "#rrggbb" (null for none). */
	static String toText(Color color) {
		// OR-ing 0x1000000 forces seven hex digits, so dropping the first keeps leading zeros:
		// pure blue gives "10000ff", then "#0000ff". The mask drops alpha.
		return color == null ? null : "#" + Integer.toHexString(0x1000000 | (color.getRGB() & 0xffffff)).substring(1);
	}
}
