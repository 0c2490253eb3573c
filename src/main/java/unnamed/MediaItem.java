package unnamed;

import com.zerog.resources.Media;

/** A medium as the media editor lists it. */
public class MediaItem {

	private final Media media;

	public MediaItem(Media media) {
		this.media = media;
	}

	public Media getMedia() {
		return media;
	}

	public String toString() {
		// The label shown for the item is the medium's own text.
		return media.toString();
	}
}
