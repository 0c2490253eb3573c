package unnamed;

/** Another name of TextChangeListener. */
public interface TextCommitListener extends TextChangeListener {
}
