package unnamed;

/** LayoutFactory under another name. */
public class ZeroGCustomizerDefaults extends LayoutFactory {
}
