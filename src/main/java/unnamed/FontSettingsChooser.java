/*
 * Builds one row of font controls and a colour row below it, and converts between those controls
 * and the font text. setSelectedFont decodes text into a family, a style index and a size, and
 * getSelectedFont rebuilds the text from them. The default-font check box and the panel's enabled
 * state decide, through enableFontControls, whether family, style and size can be edited. Colour
 * calls go straight to the ColorSetting.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.Container;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A font setting of an installer panel's texts: the default font or a font of the project's own,
 * and the default colour or one of its own. The font is kept as text the installer reads with
 * Font.decode ("Dialog-BOLD-12"), the colour as "#rrggbb".
 */
public class FontSettingsChooser extends GridBagPanel implements ActionListener {

	/**
	 * Indexed like styleCombo's entries and like Font's style bits (PLAIN 0, BOLD 1, ITALIC 2,
	 * both 3); getSelectedFont and setSelectedFont depend on all three agreeing.
	 */
	private static final String[] STYLES = { "PLAIN", "BOLD", "ITALIC", "BOLDITALIC" };

	private final DesignerLabel label;
	private final DesignerCheckBox defaultFontCheck;
	private final DesignerComboBox familyCombo;
	private final DesignerComboBox styleCombo;
	private final DesignerTextField sizeField;
	private final ColorSetting colorSetting;

	public FontSettingsChooser(String labelText, Container owner) {
		label = new DesignerLabel(labelText);
		defaultFontCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.FontSettingsChooser.useDefaultFont"));
		familyCombo = new DesignerComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		styleCombo = new DesignerComboBox(new String[] { IAResourceBundle.getValue("Designer.Customizer.FontSettingsChooser.plain"),
				IAResourceBundle.getValue("Designer.Customizer.FontSettingsChooser.bold"),
				IAResourceBundle.getValue("Designer.Customizer.FontSettingsChooser.italic"),
				IAResourceBundle.getValue("Designer.Customizer.FontSettingsChooser.boldItalic") });
		familyCombo.setPrototypeDisplayValue("Dialog Input");
		sizeField = new DesignerTextField(3);
		sizeField.setNumericOnly(true);
		colorSetting = new ColorSetting(IAResourceBundle.getValue("Designer.Customizer.FontSettingsChooser.color"), owner);
		defaultFontCheck.addActionListener(this);
		// Row 0 holds the label, check box, family, style and size from left to right, and only
		// the size field takes spare width (weightx 1.0); the colour setting sits alone on row 1.
		addComponent(label, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 10), 17, 0.0, 0.0);
		addComponent(defaultFontCheck, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 5), 17, 0.0, 0.0);
		addComponent(familyCombo, 2, 0, 1, 1, 0, new Insets(0, 0, 0, 5), 17, 0.0, 0.0);
		addComponent(styleCombo, 3, 0, 1, 1, 0, new Insets(0, 0, 0, 5), 17, 0.0, 0.0);
		addComponent(sizeField, 4, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
		addComponent(colorSetting, 0, 1, 0, 1, 0, new Insets(5, 0, 0, 0), 17, 1.0, 0.0);
		// Fills the controls from DesignerFonts.defaultFont, so they never start empty.
		setSelectedFont(null);
	}

	public void actionPerformed(ActionEvent e) {
		enableFontControls();
	}

	private void enableFontControls() {
		// Editable only when the panel is enabled and the default font is not chosen, so disabling
		// the panel locks these whatever the check box says.
		boolean own = isEnabled() && !defaultFontCheck.isSelected();
		familyCombo.setEnabled(own);
		styleCombo.setEnabled(own);
		sizeField.setEnabled(own);
	}

	public boolean isUseDefaultFontSettings() {
		return defaultFontCheck.isSelected();
	}

	public void setUseDefaultFontSettings(boolean useDefault) {
		defaultFontCheck.setSelected(useDefault);
		enableFontControls();
	}

	/** The font as "Family-STYLE-size". */
	public String getSelectedFont() {
		String size = sizeField.getText().trim();
		// A style index of -1 (nothing selected) falls back to PLAIN, and a blank size falls back
		// to 12: family Dialog, style index 1 and an empty field give "Dialog-BOLD-12".
		return familyCombo.getSelectedItem() + "-" + STYLES[Math.max(0, styleCombo.getSelectedIndex())] + "-" + (size.length() > 0 ? size : "12");
	}

	public void setSelectedFont(String font) {
		// Null or blank text shows the default font instead of being decoded.
		Font f = font != null && font.trim().length() > 0 ? Font.decode(font.trim()) : DesignerFonts.defaultFont;
		familyCombo.setSelectedItem(f.getFamily());
		// Masking with 3 keeps only the bold and italic bits, giving 0 to 3; for example,
		// BOLD|ITALIC is 3, which selects the bold-italic entry.
		styleCombo.setSelectedIndex(f.getStyle() & 3);
		sizeField.setText(String.valueOf(f.getSize()));
	}

	public boolean isUseDefaultFontColor() {
		return colorSetting.isUseDefaultColor();
	}

	public void setUseDefaultFontColor(boolean useDefault) {
		colorSetting.setUseDefaultColor(useDefault);
	}

	public String getFontColor() {
		return colorSetting.getColor();
	}

	public void setFontColor(String color) {
		colorSetting.setColor(color);
	}

	/**
	 * Swing's setEnabled does not reach child components, so each one is set here; the font
	 * controls go through enableFontControls so that the check box still counts.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		label.setEnabled(enabled);
		defaultFontCheck.setEnabled(enabled);
		colorSetting.setEnabled(enabled);
		enableFontControls();
	}
}
