package unnamed;

import java.beans.PropertyChangeListener;

/**
 * The base of the rule panels: a customizer panel that also tells a host listener of its changes
 * (RuleDashboard tells it when the panel is hidden).
 */
public class CustomizerPanel extends ZeroGCustomizerPanel {

	private PropertyChangeListener listener;

	public CustomizerPanel(String title) {
		super(title);
	}

	public void setListener(PropertyChangeListener listener) {
		// Null until set; getListener returns whatever was set last.
		this.listener = listener;
	}

	public PropertyChangeListener getListener() {
		return listener;
	}
}
