package unnamed;

/** Another name of DesignerTextField. */
public class CustomizerTextField extends DesignerTextField {

	public CustomizerTextField() {
		// Adds nothing to DesignerTextField beyond its no-argument constructor.
		super();
	}
}
