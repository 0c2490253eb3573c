package unnamed;

/** How tab buttons are drawn; the buttons draw as plain toggle buttons in this build. */
public class TabButtonUI {
}
