package unnamed;

/** Another name of TextChangeListener. */
public interface ValueListener extends TextChangeListener {
}
