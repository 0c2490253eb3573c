package unnamed;

/** A text area for a message the user writes, its lines wrapped at words. */
public class MessageArea extends DesignerTextArea {

	public MessageArea() {
		setLineWrap(true);
		setWrapStyleWord(true);
	}

	/**
	 * Another name for addTextChangeListener; the listener is the same.
	 */
	public void addValueListener(TextChangeListener listener) {
		addTextChangeListener(listener);
	}
}
