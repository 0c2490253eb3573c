package unnamed;

/** The text list under another name (see ZeroGListView). */
public class ItemListView extends ZeroGListView {
}
