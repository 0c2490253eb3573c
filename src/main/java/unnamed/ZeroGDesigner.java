package unnamed;

/** The designer's state seen from its screens: the folder its file choosers open in. */
public class ZeroGDesigner {

	/** The folder the user last chose files in (see DesignerUtil). */
	public static String getDefaultDirectory() {
		// Nothing is kept here, and each call asks DesignerUtil.
		return DesignerUtil.getLastDirectory();
	}
}
