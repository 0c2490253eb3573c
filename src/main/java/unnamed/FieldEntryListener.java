package unnamed;

/** Another name of TextChangeListener. */
public interface FieldEntryListener extends TextChangeListener {
}
