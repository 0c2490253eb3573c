package unnamed;

/** Another name of TextChangeListener. */
public interface DocumentChangeListener extends TextChangeListener {
}
