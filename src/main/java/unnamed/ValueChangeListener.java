package unnamed;

/** Another name of TextChangeListener. */
public interface ValueChangeListener extends TextChangeListener {
}
