package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGComponentEventListener extends TextChangeListener {
}
