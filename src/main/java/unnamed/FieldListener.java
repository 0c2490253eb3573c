package unnamed;

/** Another name of TextChangeListener. */
public interface FieldListener extends TextChangeListener {
}
