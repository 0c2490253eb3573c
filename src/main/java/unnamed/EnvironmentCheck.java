package unnamed;

/** The edition features under another name (see FeatureCheck). */
public class EnvironmentCheck extends FeatureCheck {

	public static boolean isAvailable(long feature) {
		// The long is narrowed to int, keeping only its low 32 bits, before the lookup.
		return isEnabled((int) feature);
	}
}
