package unnamed;

/** Another name of GridBagPanel: a row of buttons. */
public class ButtonRowPanel extends GridBagPanel {
}
