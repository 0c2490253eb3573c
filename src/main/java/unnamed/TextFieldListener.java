package unnamed;

/** Another name of TextChangeListener. */
public interface TextFieldListener extends TextChangeListener {
}
