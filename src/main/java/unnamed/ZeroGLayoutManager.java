package unnamed;

import java.awt.GridBagLayout;

/** The layout of a task screen: a grid bag. */
public class ZeroGLayoutManager extends GridBagLayout {
}
