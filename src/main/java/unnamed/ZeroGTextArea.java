/*
 * A DesignerTextArea whose four constructors pass straight through, plus six more method names
 * that each register a TextChangeListener.
 */
package unnamed;

/** Another name of DesignerTextArea. */
public class ZeroGTextArea extends DesignerTextArea {

	public ZeroGTextArea() {
		super();
	}

	public ZeroGTextArea(String text) {
		super(text);
	}

	public ZeroGTextArea(int rows, int columns) {
		super(rows, columns);
	}

	public ZeroGTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}

	/**
	 * None of these names checks for duplicates; whether a listener added under two names is told
	 * twice depends on addTextChangeListener.
	 */
	public void addChangeHandler(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addFieldListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addTextListener(TextChangeListener listener) { addTextChangeListener(listener); }
	/**
	 * This takes a TextChangeListener, so it overloads rather than replaces any
	 * addActionListener(ActionListener) inherited from the superclass.
	 */
	public void addActionListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
