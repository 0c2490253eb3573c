package unnamed;

/** Another name of GridBagPanel. */
public class ZeroGBackgroundPanel extends GridBagPanel {
}
