package unnamed;

/** The customizer panel under another name (see ZeroGCustomizerPanel). */
public class ZeroGCustomizer extends ZeroGCustomizerPanel {
}
