package unnamed;

/** Another name of TextChangeListener. */
public interface FieldFocusListener extends TextChangeListener {
}
