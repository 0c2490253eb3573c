package unnamed;

import java.awt.Color;

/** The designer's colours (DesignerColors) under another name. */
public class ZeroGDesignerColors {

	public static Color h() { return DesignerColors.getWarningColor(); }
}
