/*
 * A designer text area whose addFieldEventListener registers the given listener as an ordinary
 * text-change listener.
 */
package unnamed;

/** Another name of DesignerTextArea. */
public class EventTextArea extends DesignerTextArea {

	public EventTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}

	public void addFieldEventListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
