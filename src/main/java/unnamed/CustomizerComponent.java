package unnamed;

/** BackgroundAware under another name. */
public interface CustomizerComponent extends BackgroundAware {

	/** Takes the background of what holds it (a component that has no own way to). */
	default void refreshBackground() {
		// An implementer that is not a Component fails here with ClassCastException.
		java.awt.Component component = (java.awt.Component) this;
		// With no parent yet, the background is left unchanged.
		if (component.getParent() != null) {
			component.setBackground(component.getParent().getBackground());
		}
	}
}
