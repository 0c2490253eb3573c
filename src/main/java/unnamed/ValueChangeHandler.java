package unnamed;

/** Another name of TextChangeListener. */
public interface ValueChangeHandler extends TextChangeListener {
}
