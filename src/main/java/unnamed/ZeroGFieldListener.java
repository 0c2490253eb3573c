package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGFieldListener extends TextChangeListener {
}
