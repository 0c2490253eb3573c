package unnamed;

/** Decides what the user may do to the media editor's list. */
public interface MediaEditorListener {

	/**
	 * Each method answers whether the editor may make that change.
	 */
	boolean allowAdd();

	boolean canReplaceItem(MediaItem replacedItem, MediaItem newItem);

	boolean canRemoveItem();

	boolean canEditItem(MediaItem item);
}
