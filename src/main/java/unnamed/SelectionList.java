package unnamed;

/** The item list under the name the platform picker uses. */
public class SelectionList extends ItemList {
}
