package unnamed;

/** A row of buttons: a grid-bag panel (GridBagPanel) under another name. */
public class ButtonBar extends GridBagPanel {
}
