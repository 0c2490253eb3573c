package unnamed;

/** Another name of TextChangeListener. */
public interface FieldEditListener extends TextChangeListener {
}
