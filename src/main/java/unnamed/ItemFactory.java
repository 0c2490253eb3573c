package unnamed;

/** Makes the new items of a list editor. */
public interface ItemFactory {

	ListItem createItem();
}
