package unnamed;

import javax.swing.ButtonGroup;

/** A group of mode buttons of which one at a time is selected (a ButtonGroup). */
public class ModeButtonGroup extends ButtonGroup {
}
