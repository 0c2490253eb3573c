package unnamed;

/** Another name of TextChangeListener. */
public interface TextValueListener extends TextChangeListener {
}
