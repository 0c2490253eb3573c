package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGChangeListener extends TextChangeListener {
}
