package unnamed;

/** Another name of DesignerButton. */
public class ZeroGChoiceButton extends DesignerButton {

	/**
	 * Only the sizing-label constructor is offered, so sizing labels are always given.
	 */
	public ZeroGChoiceButton(String text, String[] sizingLabels) {
		super(text, sizingLabels);
	}
}
