package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGTextListener extends TextChangeListener {
}
