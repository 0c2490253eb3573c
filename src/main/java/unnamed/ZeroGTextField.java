/*
 * An InputField whose three constructors pass straight through, plus other method names: six that
 * register a TextChangeListener and two that set the invalid characters.
 */
package unnamed;

/** Another name of DesignerTextField (through InputField, which the screens take it as). */
public class ZeroGTextField extends InputField {

	public ZeroGTextField() {
		super();
	}

	public ZeroGTextField(String text) {
		super(text);
	}

	public ZeroGTextField(int columns) {
		super(columns);
	}

	public void addChangeHandler(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addChangeListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addComponentEventListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addEditListener(TextChangeListener listener) { addTextChangeListener(listener); }
	public void addTextListener(TextChangeListener listener) { addTextChangeListener(listener); }
	/**
	 * Both names pass the characters unchanged to setInvalidCharacters.
	 */
	public void setIllegalCharacters(String characters) { setInvalidCharacters(characters); }
	public void setIllegalChars(String characters) { setInvalidCharacters(characters); }
	/**
	 * This takes a TextChangeListener, so it overloads rather than replaces any inherited
	 * addActionListener(ActionListener).
	 */
	public void addActionListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
