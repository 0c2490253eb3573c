package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The designer's tabbed pane (its tabs hold the panels of a dashboard). */
public class TabbedPane extends JTabbedPane {

	public TabbedPane() {
	}

	/** The style number the task screens pass is not a tab placement; the tabs stay on top. */
	public TabbedPane(int style) {
	}

	/**
	 * Adds a tab; where the styles are colours, the tab takes the first, and the second while it is
	 * the chosen one.
	 */
	public void addStyledTab(String title, Component component, Object style, Object selectedStyle) {
		addTab(title, component);
		// The new tab is always last, so its index is the count minus one.
		final int index = getTabCount() - 1;
		if (style instanceof Color) {
			setBackgroundAt(index, (Color) style);
		}
		// The tab changes colour with the selection only when both styles are colours. Otherwise
		// it keeps style, if that is a colour.
		if (style instanceof Color && selectedStyle instanceof Color) {
			final Color normal = (Color) style;
			final Color selected = (Color) selectedStyle;
			addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// The listener keeps the index the tab had when it was added. Once tabs are
					// removed, that index can be past the end.
					if (index < getTabCount()) {
						setBackgroundAt(index, getSelectedIndex() == index ? selected : normal);
					}
				}
			});
			// The listener sees only later changes. A tab already selected when it was added, such
			// as the first tab, is coloured here.
			if (getSelectedIndex() == index) {
				setBackgroundAt(index, selected);
			}
		}
	}

	public void addPage(String title, Component component, Object style, Object selectedStyle) {
		addStyledTab(title, component, style, selectedStyle);
	}

	public void addPanel(String title, Component component, Object style, Object selectedStyle) {
		addStyledTab(title, component, style, selectedStyle);
	}

	public void addColoredTab(String title, Component component, Object style, Object selectedStyle) {
		addStyledTab(title, component, style, selectedStyle);
	}
}
