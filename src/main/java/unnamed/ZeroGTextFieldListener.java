package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGTextFieldListener extends TextChangeListener {
}
