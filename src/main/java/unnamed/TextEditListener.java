package unnamed;

/** Another name of TextChangeListener. */
public interface TextEditListener extends TextChangeListener {
}
