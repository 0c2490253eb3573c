package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.io.File;
import java.util.Vector;

/**
 * The user's favourite folders for the file choosers, kept in the preferences
 * (designer.favorites.N). Some systems also have favourites of their own (predefined); this one
 * has none.
 */
public class FavoritesManager {

	private static final String KEY = "designer.favorites.";
	private static FavoritesManager instance;

	public static synchronized FavoritesManager getInstance() {
		if (instance == null) {
			instance = new FavoritesManager();
		}
		return instance;
	}

	/**
	 * Always null here, never an empty array, so callers must check for null.
	 */
	public File[] getPredefinedFavorites() {
		return null;
	}

	/** The saved favourites, or null when there are none. */
	public File[] getSavedFavorites() {
		Vector files = new Vector();
		Preferences preferences = Preferences.getInstance();
		// Reading stops at the first missing index, so entries after a gap are never read.
		for (int i = 0; preferences.getString(KEY + i, null) != null; i++) {
			files.addElement(new File(preferences.getString(KEY + i, null)));
		}
		if (files.isEmpty()) {
			return null;
		}
		File[] result = new File[files.size()];
		files.copyInto(result);
		return result;
	}

	public void addFavorite(File folder) {
		Preferences preferences = Preferences.getInstance();
		int i = 0;
		while (preferences.getString(KEY + i, null) != null) {
			// An already saved folder is neither added nor saved again. The match is exact, case
			// included.
			if (preferences.getString(KEY + i, null).equals(folder.getAbsolutePath())) {
				return;
			}
			i++;
		}
		// The folder goes at the first free index, which keeps the numbering without gaps.
		preferences.setString(KEY + i, folder.getAbsolutePath());
		preferences.save();
	}

	// the same members under the names the add-files chooser uses
	public File[] getSystemFavorites() { return getPredefinedFavorites(); }
	public File[] getFavorites() { return getSavedFavorites(); }
}
