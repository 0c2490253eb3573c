package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * A font setting with its colour (FontSettingsChooser) read and set as a Font and a Color. As the
 * appearance editors pair them, setFontEnabled/isFontSet and setColorEnabled/isColorSet are its
 * "use default" boxes.
 */
public class ZeroGFontChooser extends GridBagPanel {

	private static final String[] STYLES = { "PLAIN", "BOLD", "ITALIC", "BOLDITALIC" };

	private final FontSettingsChooser chooser;

	public ZeroGFontChooser(String labelText, Container owner) {
		chooser = new FontSettingsChooser(labelText, owner);
		// The chooser keeps its own size and sits at the west of its cell.
		addComponent(chooser, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);
	}

	public Font getSelectedFont() {
		// A null setting decodes to Font.decode's default, Dialog plain 12.
		return Font.decode(chooser.getSelectedFont());
	}

	public void setSelectedFont(Font font) {
		// The style bits index STYLES (PLAIN 0, BOLD 1, ITALIC 2, both 3), e.g. Dialog bold 12
		// gives "Dialog-BOLD-12", which Font.decode reads back.
		chooser.setSelectedFont(font == null ? null : font.getFamily() + "-" + STYLES[font.getStyle() & 3] + "-" + font.getSize());
	}

	public boolean isFontSet() {
		return chooser.isUseDefaultFontSettings();
	}

	public void setFontEnabled(boolean useDefault) {
		chooser.setUseDefaultFontSettings(useDefault);
	}

	public Color getSelectedColor() {
		// A blank or unreadable colour setting gives null.
		return ZeroGList.decode(chooser.getFontColor());
	}

	public void setSelectedColor(Color color) {
		chooser.setFontColor(ZeroGColorChooser.toText(color));
	}

	public boolean isColorSet() {
		return chooser.isUseDefaultFontColor();
	}

	public void setColorEnabled(boolean useDefault) {
		chooser.setUseDefaultFontColor(useDefault);
	}
}
