package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * A check box (or radio button) with three states: on, off and partly on. A click turns it on,
 * or off when it was on; its state listeners then hear of the change.
 */
public class TriStateButton extends JCheckBox {

	private TriState state = TriState.UNSELECTED;
	private final Vector stateListeners = new Vector();

	public TriStateButton(String label) {
		this(label, false);
	}

	/** A radio-button look when radio is true. */
	public TriStateButton(String label, boolean radio) {
		super(label);
		setOpaque(false);
		setHorizontalAlignment(CENTER);
		if (radio) {
			Icon icon = UIManager.getIcon("RadioButton.icon");
			if (icon != null) {
				setIcon(icon);
			}
		}
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setState(isSelected() ? TriState.SELECTED : TriState.UNSELECTED);
				notifyStateListeners();
			}
		});
	}

	public TriState getState() {
		return state;
	}

	/** Shows the state; a partly-on box shows a dash. */
	public void setState(TriState newState) {
		state = newState == null ? TriState.UNSELECTED : newState;
		setSelected(state == TriState.SELECTED);
		repaint();
	}

	/** Listeners told (an ActionEvent from this button) when a click changed the state. */
	public void addStateListener(ActionListener listener) {
		stateListeners.addElement(listener);
	}

	public void removeStateListener(ActionListener listener) {
		stateListeners.removeElement(listener);
	}

	public void setValueHandler(ActionListener listener) {
		addStateListener(listener);
	}

	private void notifyStateListeners() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, state.toString());
		Vector copy = (Vector) stateListeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((ActionListener) copy.elementAt(i)).actionPerformed(event);
		}
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (state == TriState.PARTIAL) {
			int w = 6;
			int x = (getWidth() - w) / 2;
			int y = getHeight() / 2;
			g.setColor(isEnabled() ? Color.darkGray : Color.gray);
			g.fillRect(x, y - 1, w, 2);
		}
	}
}
