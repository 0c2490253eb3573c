/*
 * The constructor lays out a row of an optional label, two grouped radio buttons and a colour
 * swatch, then calls show to set their state before the listeners are attached. show and
 * setSettings change the display without telling anyone. actionPerformed receives both the radio
 * clicks and the swatch's colour changes and reports them to the one ColorChooserListener. The
 * swatch is enabled only while the panel is enabled and the custom radio is selected.
 */
package unnamed;

import com.zerog.ia.installer.util.BackgroundSettings;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JColorChooser;

/**
 * Chooses how an area of the installer is filled: the platform's default colour or a colour of the
 * project's own. The user's changes go to its ColorChooserListener.
 */
public class BackgroundColorChooser extends GridBagPanel implements ActionListener {

	private final DesignerLabel label;
	private final DesignerRadioButton defaultRadio;
	private final DesignerRadioButton customRadio;
	private final ColorButton swatch;
	private ColorChooserListener listener;

	public BackgroundColorChooser(String labelText, int behavior, Color color, Component owner) {
		label = new DesignerLabel(labelText);
		defaultRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ColorChooser.defaultColor"));
		customRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ColorChooser.customColor"));
		swatch = new ColorButton(IAResourceBundle.getValue("Designer.Customizer.ColorChooser.chooseColor"));
		ButtonGroup group = new ButtonGroup();
		group.add(defaultRadio);
		group.add(customRadio);
		// Counts columns, so without a label the radios take columns 0 and 1 and the swatch column
		// 2; with a label, everything moves one column to the right.
		int x = 0;
		if (labelText != null && labelText.length() > 0) {
			addComponent(label, x++, 0, 1, 1, 0, new Insets(0, 0, 0, 10), 17, 0.0, 0.0);
		}
		addComponent(defaultRadio, x++, 0, 1, 1, 0, new Insets(0, 0, 0, 5), 17, 0.0, 0.0);
		addComponent(customRadio, x++, 0, 1, 1, 0, new Insets(0, 0, 0, 5), 17, 0.0, 0.0);
		addComponent(swatch, x, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
		// A null colour shows as white, 0xffffff.
		show(behavior, color == null ? 0xffffff : color.getRGB());
		defaultRadio.addActionListener(this);
		customRadio.addActionListener(this);
		swatch.setChangeListener(this);
	}

	public BackgroundColorChooser(String labelText, Component owner) {
		this(labelText, BackgroundSettings.DEFAULT_COLOR, Color.white, owner);
	}

	public void setColorListener(ColorChooserListener listener) {
		this.listener = listener;
	}

	/** Shows the settings (telling no one). */
	public void setSettings(BackgroundSettings settings) {
		if (settings != null) {
			show(settings.getBehavior(), settings.getColorRGB());
		}
	}

	private void show(int behavior, int rgb) {
		// Any behaviour other than CUSTOM_COLOR selects the default radio.
		defaultRadio.setSelected(behavior != BackgroundSettings.CUSTOM_COLOR);
		customRadio.setSelected(behavior == BackgroundSettings.CUSTOM_COLOR);
		// Masking drops the alpha byte, and new Color(int) makes the colour opaque.
		swatch.setColor(new Color(rgb & 0xffffff));
		swatch.setEnabled(isEnabled() && customRadio.isSelected());
	}

	public void actionPerformed(ActionEvent e) {
		if (listener == null) {
			return;
		}
		// The swatch reaches this method only through setChangeListener; any other source is one
		// of the radios.
		if (e.getSource() == swatch) {
			// The listener gets the colour without alpha: opaque red, 0xFFFF0000, is reported as
			// 0xFF0000.
			listener.colorChanged(swatch.getColor().getRGB() & 0xffffff);
		} else {
			// Reports the behaviour from the radio that is selected now.
			listener.behaviorChanged(customRadio.isSelected() ? BackgroundSettings.CUSTOM_COLOR : BackgroundSettings.DEFAULT_COLOR);
		}
		swatch.setEnabled(isEnabled() && customRadio.isSelected());
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		label.setEnabled(enabled);
		defaultRadio.setEnabled(enabled);
		customRadio.setEnabled(enabled);
		// The swatch depends on the radio as well as on the panel's own state.
		swatch.setEnabled(enabled && customRadio.isSelected());
	}

	public void setFont(Font font) {
		super.setFont(font);
		// The label is still null while the superclass constructor runs, when Swing may already
		// set the font or background. In that case only the panel itself takes the change.
		if (label != null) {
			label.setFont(font);
			defaultRadio.setFont(font);
			customRadio.setFont(font);
		}
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		// Same guard as in setFont, for calls made during construction.
		if (label != null) {
			defaultRadio.setBackground(color);
			customRadio.setBackground(color);
		}
	}

	/** A button that shows a colour; a click lets the user choose another, and tells its listener. */
	public static class ColorButton extends JButton {

		/**
		 * Never null, because setColor maps null to white.
		 */
		private Color color = Color.white;
		private ActionListener changeListener;

		public ColorButton(final String dialogTitle) {
			setPreferredSize(new Dimension(40, 20));
			setToolTipText(dialogTitle);
			addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// showDialog answers null when the user cancels. Choosing the same colour
					// again also sends no notice.
					Color chosen = JColorChooser.showDialog((Component) e.getSource(), dialogTitle, color);
					if (chosen != null && !chosen.equals(color)) {
						setColor(chosen);
						if (changeListener != null) {
							// The event's source is this button, which is how actionPerformed in
							// the enclosing class tells it from the radios.
							changeListener.actionPerformed(new ActionEvent(ColorButton.this, ActionEvent.ACTION_PERFORMED, "color"));
						}
					}
				}
			});
		}

		public void setChangeListener(ActionListener listener) {
			changeListener = listener;
		}

		public Color getColor() {
			return color;
		}

		public void setColor(Color color) {
			this.color = color == null ? Color.white : color;
			repaint();
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			// A disabled swatch is filled with the button's background, which hides the colour.
			g.setColor(isEnabled() ? color : getBackground());
			// At the preferred 40 by 20 size, the fill covers 30 by 12 pixels from (5,4). drawRect
			// with width 29 spans the same 30 pixels, so the outline frames the fill exactly.
			g.fillRect(5, 4, getWidth() - 10, getHeight() - 8);
			g.setColor(Color.gray);
			g.drawRect(5, 4, getWidth() - 11, getHeight() - 9);
		}
	}
}
