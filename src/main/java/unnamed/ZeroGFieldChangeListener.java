package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGFieldChangeListener extends TextChangeListener {
}
