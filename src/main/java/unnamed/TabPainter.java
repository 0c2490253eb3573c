package unnamed;

/** Another name of TabButtonUI. */
public class TabPainter extends TabButtonUI {
}
