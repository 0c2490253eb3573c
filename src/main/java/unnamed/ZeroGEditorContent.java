package unnamed;

/** What an editor inside an OK/Cancel panel (ZeroGButtonPanel) does for it. */
public interface ZeroGEditorContent {

	/** Stops the edit in progress, keeping it. */
	void stopEditing();

	/** What the panel's extra button does. */
	void performExtraAction();

	/** Readies the editor each time it is shown. */
	void prepareDisplay();
}
