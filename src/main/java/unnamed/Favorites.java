package unnamed;

/** FavoritesManager under another name. */
public class Favorites extends FavoritesManager {
}
