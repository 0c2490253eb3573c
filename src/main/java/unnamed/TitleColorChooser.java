/*
 * Lays out one row of three controls: a label, a use-system-colour check box and a colour swatch
 * button. The chooser listens to both the check box and the swatch. On either event it works out
 * again whether the swatch is enabled and then tells its single listener. The swatch is usable
 * only while the chooser is enabled and the box is unticked; for example, if the chooser is
 * enabled and the box is ticked, the swatch is disabled.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Chooses the colour of the installer panels' titles: the system's colour, or a colour of the
 * project's own. A change by the user is told to its listener, the event's source being the chooser.
 */
public class TitleColorChooser extends GridBagPanel implements ActionListener {

	private final DesignerLabel label;
	private final DesignerCheckBox systemColorCheck;
	private final BackgroundColorChooser.ColorButton swatch;
	private ActionListener listener;

	public TitleColorChooser(String labelText, Component owner) {
		label = new DesignerLabel(labelText);
		systemColorCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ColorChooser.useSystemColor"));
		swatch = new BackgroundColorChooser.ColorButton(IAResourceBundle.getValue("Designer.Customizer.ColorChooser.chooseColor"));
		addComponent(label, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 10), 17, 0.0, 0.0);
		addComponent(systemColorCheck, 1, 0, 1, 1, 0, new Insets(0, 0, 0, 5), 17, 0.0, 0.0);
		addComponent(swatch, 2, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 1.0, 0.0);
		systemColorCheck.addActionListener(this);
		swatch.setChangeListener(this);
	}

	/**
	 * There is one listener slot, so a second call replaces the first listener; with null, changes
	 * are still handled but no one is told.
	 */
	public void setListener(ActionListener listener) {
		this.listener = listener;
	}

	public boolean isUseSystemColor() {
		return systemColorCheck.isSelected();
	}

	/**
	 * The swatch's enabled state is worked out here directly, so it matches the new box state
	 * without waiting for an event.
	 */
	public void setUseSystemColor(boolean useSystemColor) {
		systemColorCheck.setSelected(useSystemColor);
		swatch.setEnabled(isEnabled() && !useSystemColor);
	}

	public Color getColor() {
		return swatch.getColor();
	}

	public void setColor(Color color) {
		swatch.setColor(color);
	}

	public void actionPerformed(ActionEvent e) {
		swatch.setEnabled(isEnabled() && !systemColorCheck.isSelected());
		if (listener != null) {
			listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "titleColor"));
		}
	}

	/**
	 * The label and box follow the flag directly, but the swatch stays disabled while the box is
	 * ticked, even when the chooser is enabled.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		label.setEnabled(enabled);
		systemColorCheck.setEnabled(enabled);
		swatch.setEnabled(enabled && !systemColorCheck.isSelected());
	}

	/**
	 * The null checks matter because a Swing superclass constructor may call setFont or
	 * setBackground before this constructor has assigned the fields.
	 */
	public void setFont(Font font) {
		super.setFont(font);
		if (label != null) {
			label.setFont(font);
			systemColorCheck.setFont(font);
		}
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		if (systemColorCheck != null) {
			systemColorCheck.setBackground(color);
		}
	}
}
