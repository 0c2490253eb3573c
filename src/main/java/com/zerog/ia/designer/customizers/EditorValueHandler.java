package com.zerog.ia.designer.customizers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.CellEditor;

/**
 * Carries a table cell's value to and from the control that edits it: the cell editor hands the
 * cell's value in (setValue) and reads the edited value out (getValue). The control's clicks
 * (this is its action listener) end the edit, which gives the value to the table.
 */
public abstract class EditorValueHandler implements ActionListener {

	private CellEditor editor;

	public abstract void setValue(Object value);

	public abstract Object getValue();

	/** The cell editor this handler works for (set each time an edit starts). */
	public void setEditor(CellEditor editor) {
		this.editor = editor;
	}

	/** Ends the running edit: the table takes the edited value. */
	public void commitValue() {
		// Null until setEditor is called, so a commit before then does nothing.
		if (editor != null) {
			editor.stopCellEditing();
		}
	}

	public void stopEditing() {
		commitValue();
	}

	/**
	 * Any action the control fires, not only a particular one, ends the edit.
	 */
	public void actionPerformed(ActionEvent e) {
		commitValue();
	}
}
