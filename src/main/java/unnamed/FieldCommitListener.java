package unnamed;

/** Another name of TextChangeListener. */
public interface FieldCommitListener extends TextChangeListener {
}
