package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * The variables of a merge module's phase (ZeroGVariableEditor) in a panel of its own: its action
 * listeners hear each change of the list.
 */
public class VariableListPanel extends ZeroGVariableEditor {

	private final Vector actionListeners = new Vector();

	public VariableListPanel(int mode, boolean namesEditable, boolean valuesOnly, boolean rowsAddable, boolean installTime) {
		super(mode, namesEditable, valuesOnly, rowsAddable, installTime);
		addListener(new ZeroGPropertyListListener() {
			public void onPropertyListChanged(ZeroGPropertyListEditor editor) {
				ActionEvent event = new ActionEvent(VariableListPanel.this, ActionEvent.ACTION_PERFORMED, "variables");
				for (int i = 0; i < actionListeners.size(); i++) {
					((ActionListener) actionListeners.elementAt(i)).actionPerformed(event);
				}
			}
		});
	}

	public void addActionListener(ActionListener listener) {
		actionListeners.addElement(listener);
	}

	/** Takes the background of the panel that holds it. */
	public void updateColors() {
		if (getParent() != null) {
			setBackground(getParent().getBackground());
		}
	}
}
