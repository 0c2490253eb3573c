package unnamed;

/** Another name of TextChangeListener. */
public interface FieldChangeListener extends TextChangeListener {
}
