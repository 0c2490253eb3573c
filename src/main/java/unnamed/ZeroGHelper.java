package unnamed;

/**
 * A helper a designer panel may keep for its work; the panels that declare one (the external
 * resource bundle settings) keep none and call nothing on it.
 */
public class ZeroGHelper {
}
