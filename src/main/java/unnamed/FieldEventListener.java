package unnamed;

/** Another name of TextChangeListener. */
public interface FieldEventListener extends TextChangeListener {
}
