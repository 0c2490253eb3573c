package unnamed;

/** An item of a list editor (a name and its value) that an item factory makes. */
public interface ListItem extends ListEditorItem {
}
