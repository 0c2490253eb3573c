package unnamed;

/** DesignerFlags.setupEnabled under another name. */
public class DesignerSettings {

	/**
	 * Copied once at class load, so later changes to setupEnabled are not followed.
	 */
	public static boolean clearRulesOnSetup = DesignerFlags.setupEnabled;
}
