package unnamed;

import java.util.EventListener;

/** Told when the user asks to edit a list's selected item (a double click). */
public interface ListEditListener extends EventListener {

	/**
	 * The event carries the row of the item the user asked to edit.
	 */
	void onEditRequested(ListEditEvent event);
}
