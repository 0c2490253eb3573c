package unnamed;

/** BackgroundAware under another name. */
public interface CustomizerComponent extends BackgroundAware {
}
