package unnamed;

/** Another name of DesignerTextArea. */
public class ChangeTextArea extends DesignerTextArea {

	public ChangeTextArea(String text) {
		// The text goes to DesignerTextArea unchanged; no behaviour is added.
		super(text);
	}
}
