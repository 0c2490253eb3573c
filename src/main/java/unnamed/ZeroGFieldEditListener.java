package unnamed;

/** Another name of TextChangeListener. */
public interface ZeroGFieldEditListener extends TextChangeListener {
}
