package unnamed;

import javax.swing.border.EtchedBorder;

/** The border around a dashboard's table. */
public class ZeroGTableBorder extends EtchedBorder {
}
