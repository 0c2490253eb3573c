package unnamed;

/** The table model of a locale chooser (a TableModelBase with a reloadData hook). */
public class LocaleTableModelBase extends TableModelBase {

	public LocaleTableModelBase(Object owner) {
		super(owner);
	}

	/** The locales changed: the table reads them again. */
	public void reloadData() {
		// Every row is read again; no finer change events are sent.
		fireTableDataChanged();
	}
}
