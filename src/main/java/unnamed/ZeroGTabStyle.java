package unnamed;

/** Another name of TabButtonUI. */
public class ZeroGTabStyle extends TabButtonUI {
}
