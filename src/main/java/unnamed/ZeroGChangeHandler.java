package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGChangeHandler extends TextChangeListener {
}
