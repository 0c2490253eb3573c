package unnamed;

/** Another name of MultiLineLabel. */
public class WrappingLabel extends MultiLineLabel {

	public WrappingLabel(String value) {
		super(value);
	}

	// wraps the text at the given width: once the width is set, the preferred height is that of the wrapped lines
	public void setWrapWidth(int width) {
		// The first call sets the width, so the height read for the second call is that of the
		// lines wrapped at that width.
		setSize(width, getPreferredSize().height);
		setSize(width, getPreferredSize().height);
	}
}
