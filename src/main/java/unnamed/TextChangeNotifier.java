package unnamed;

import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Tells a text component's text-change listeners about each edit of its document. Text the
 * program puts in through setText (while settingText is on) is no edit and is not told.
 */
class TextChangeNotifier implements DocumentListener {

	/**
	 * The component whose document is watched; it is also the source of every event told.
	 */
	private final JTextComponent component;
	private final Vector<TextChangeListener> listeners = new Vector<TextChangeListener>();
	boolean settingText = false;
	// on while the listeners are told of an edit (the document can't be changed then)
	boolean firing = false;

	TextChangeNotifier(JTextComponent component) {
		this.component = component;
	}

	void addListener(TextChangeListener listener) {
		// Registers with the document once, when the first listener arrives; later listeners share
		// that registration.
		if (listeners.isEmpty()) {
			component.getDocument().addDocumentListener(this);
		}
		listeners.addElement(listener);
	}

	public void insertUpdate(DocumentEvent e) {
		fire();
	}

	public void removeUpdate(DocumentEvent e) {
		fire();
	}

	/**
	 * An attribute-only change alters no text, so listeners are not told.
	 */
	public void changedUpdate(DocumentEvent e) {
	}

	private void fire() {
		if (settingText) {
			return;
		}
		TextChangeEvent event = new TextChangeEvent(component);
		// A nested fire leaves firing on; only the outermost call clears it.
		boolean outer = !firing;
		firing = true;
		try {
			// A copy is walked, so a listener may add listeners without disturbing this round.
			for (TextChangeListener listener : new Vector<TextChangeListener>(listeners)) {
				listener.textChanged(event);
			}
		} finally {
			if (outer) {
				firing = false;
			}
		}
	}
}
