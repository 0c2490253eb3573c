package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGTextChangeListener extends TextChangeListener {
}
