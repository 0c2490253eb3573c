package unnamed;

/** Another name of GridBagPanel: the panel a customizer is laid out on. */
public class CustomizerBasePanel extends GridBagPanel {
}
