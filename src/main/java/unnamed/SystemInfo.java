package unnamed;

/** The platform flags (PlatformInfo) with the layout facts the dashboards ask about. */
public class SystemInfo extends PlatformInfo {

	/** Whether check boxes keep their own spacing (the Mac's); elsewhere the dashboards pull them together. */
	public static final boolean standardCheckBoxSpacing = isMacOS;
}
