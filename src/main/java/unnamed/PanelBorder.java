package unnamed;

import javax.swing.border.EtchedBorder;

/** The line drawn round a group of settings, under its title. */
public class PanelBorder extends EtchedBorder {
}
