package unnamed;

/** A page of the preferences window: a grid-bag panel (GridBagPanel) under another name. */
public class PreferencesPanel extends GridBagPanel {
}
