package unnamed;

/** Another name of DesignerTextArea. */
public class InputArea extends DesignerTextArea {

	public InputArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}

	public void addValueListener(TextChangeListener listener) { addTextChangeListener(listener); }
}
