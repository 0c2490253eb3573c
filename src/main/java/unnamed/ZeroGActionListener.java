package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGActionListener extends TextChangeListener {
}
