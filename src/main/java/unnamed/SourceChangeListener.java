package unnamed;

/** Another name of TextChangeListener. */
public interface SourceChangeListener extends TextChangeListener {
}
