package unnamed;

/** The window helpers under another name (see WindowUtil). */
public class ZeroGFrames extends WindowUtil {
}
