package unnamed;

/** The window and image helpers under another name (see ZeroGGuiUtil). */
public class ZeroGGuiUtils extends ZeroGGuiUtil {
}
