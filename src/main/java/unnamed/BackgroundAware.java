package unnamed;

/** A panel that takes its background from the panel it is shown in, when told to. */
public interface BackgroundAware {

	void refreshBackground();
}
