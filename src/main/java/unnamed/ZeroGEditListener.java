package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGEditListener extends TextChangeListener {
}
