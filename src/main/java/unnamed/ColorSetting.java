/*
 * Holds one colour choice as a row of three controls: a label, a "use default" check box and a
 * colour button. The check box decides whether the button can be used, and getColor and setColor
 * turn the button's colour to and from text.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A colour setting of an installer panel's controls: the default colour, or one of the project's
 * own, kept as text the installer reads with Color.decode ("#rrggbb").
 */
public class ColorSetting extends GridBagPanel {

	private final DesignerLabel label;
	private final DesignerCheckBox defaultCheck;
	private final BackgroundColorChooser.ColorButton swatch;

	public ColorSetting(String labelText, Container owner) {
		label = new DesignerLabel(labelText);
		defaultCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ColorSetting.useDefaultColor"));
		swatch = new BackgroundColorChooser.ColorButton(IAResourceBundle.getValue("Designer.Customizer.ColorChooser.chooseColor"));
		defaultCheck.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The button is usable only while this panel is enabled and the check box is
				// cleared; setUseDefaultColor and setEnabled apply the same rule.
				swatch.setEnabled(isEnabled() && !defaultCheck.isSelected());
			}
		});
		addComponent(label, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 10), 17, 0.0, 0.0);
		addComponent(defaultCheck, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 5), 17, 0.0, 0.0);
		addComponent(swatch, 2, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
	}

	public boolean isUseDefaultColor() {
		return defaultCheck.isSelected();
	}

	public void setUseDefaultColor(boolean useDefault) {
		defaultCheck.setSelected(useDefault);
		swatch.setEnabled(isEnabled() && !useDefault);
	}

	/** The colour as "#rrggbb". */
	public String getColor() {
		// Masking keeps 24 RGB bits, and OR-ing in 0x1000000 keeps leading zeros. For blue, 0xff
		// becomes "10000ff", and substring(1) leaves "#0000ff".
		return "#" + Integer.toHexString(0x1000000 | (swatch.getColor().getRGB() & 0xffffff)).substring(1);
	}

	public void setColor(String color) {
		Color c = ZeroGList.decode(color);
		// If ZeroGList.decode returns null, the button shows white instead.
		swatch.setColor(c != null ? c : Color.white);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		label.setEnabled(enabled);
		defaultCheck.setEnabled(enabled);
		swatch.setEnabled(enabled && !defaultCheck.isSelected());
	}
}
