package unnamed;

import com.zerog.ia.designer.AbstractActionsContainer;

import java.awt.Component;

/** An action chooser whose pieces are shown in a tree beside the panel (editor) of the selected one. */
public abstract class ZeroGActionsTreeContainer extends AbstractActionsContainer {

	private ZeroGCustomizerPanel editor;

	public ZeroGActionsTreeContainer(Component owner) {
		super(owner);
	}

	/**
	 * Null until setEditor is called.
	 */
	public ZeroGCustomizerPanel getEditor() {
		return editor;
	}

	public void setEditor(ZeroGCustomizerPanel editor) {
		this.editor = editor;
	}
}
