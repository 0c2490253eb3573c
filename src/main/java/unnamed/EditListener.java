package unnamed;

/** Another name of TextChangeListener. */
public interface EditListener extends TextChangeListener {
}
