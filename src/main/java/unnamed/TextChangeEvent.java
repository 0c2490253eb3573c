package unnamed;

import java.util.EventObject;

/** Sent to text-change listeners when the text of a designer text field or area has been edited; its source is that component. */
public class TextChangeEvent extends EventObject {

	public TextChangeEvent(Object source) {
		super(source);
	}
}
