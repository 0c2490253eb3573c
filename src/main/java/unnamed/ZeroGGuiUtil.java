package unnamed;

/** Another name of WindowUtil. */
public class ZeroGGuiUtil extends WindowUtil {
}
