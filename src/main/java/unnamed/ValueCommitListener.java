package unnamed;

/** Another name of TextChangeListener. */
public interface ValueCommitListener extends TextChangeListener {
}
