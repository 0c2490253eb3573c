package unnamed;

/** A customizer panel that writes a property on each edit of its text fields. */
public interface PropertyCustomizer extends TextChangeListener {
}
