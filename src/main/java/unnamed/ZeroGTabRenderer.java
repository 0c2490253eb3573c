package unnamed;

/** Another name of TabButtonUI. */
public class ZeroGTabRenderer extends TabButtonUI {
}
