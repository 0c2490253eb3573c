package unnamed;

/** Told when the user changes a background colour setting: its behaviour or its colour. */
public interface ColorChooserListener {

	/** 0: the platform's default colour; 1: the colour chosen. */
	void behaviorChanged(int behaviorType);

	/**
	 * The new colour, as an int.
	 */
	void colorChanged(int rgb);
}
