package unnamed;

/** Another name of TextChangeListener. */
public interface PanelValueListener extends TextChangeListener {
}
