package unnamed;

import java.awt.Color;
import java.util.Random;

import javax.swing.UIManager;

/**
 * The designer's colour schemes, by id: 1 modern, 2 classic, 3 system, 4 grape, 5 forest,
 * 6 tangerine, 7 random fade, 8 random colour, 9 graphite. Each scheme has a base colour and
 * three lighter ones made from it: base, lighter, background and lightest.
 */
public class ZeroGColorSchemes {

	/** The scheme used when none was chosen. */
	public static final int DEFAULT_SCHEME = 1;

	private static final Random random = new Random();
	/**
	 * Drawn once at class load, so scheme 7 keeps one colour for the whole run, while scheme 8
	 * draws a new one on every call.
	 */
	private static final Color randomFade = new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256));

	/** Whether a new scheme takes effect only when the designer starts again (it does). */
	public static boolean appliesOnRestart() {
		return true;
	}

	public static Color baseColor(int id) {
		switch (id) {
			case 2: return new Color(102, 102, 153);
			// Falls back to gray when the look-and-feel has no controlShadow entry.
			case 3: return UIManager.getColor("controlShadow") != null ? UIManager.getColor("controlShadow") : Color.gray;
			case 4: return new Color(102, 51, 153);
			case 5: return new Color(34, 102, 51);
			case 6: return new Color(230, 120, 20);
			case 7: return randomFade;
			case 8: return new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256));
			case 9: return new Color(85, 85, 90);
			// Any other id, 1 included, gives the modern blue, so unknown ids never fail.
			default: return new Color(51, 102, 170);
		}
	}

	public static Color lighterColor(int id) {
		return blend(baseColor(id), 0.4f);
	}

	public static Color backgroundColor(int id) {
		return blend(baseColor(id), 0.8f);
	}

	public static Color lightestColor(int id) {
		return blend(baseColor(id), 0.92f);
	}

	/** The colour moved toward white by the given part. */
	private static Color blend(Color color, float white) {
		return new Color(mix(color.getRed(), white), mix(color.getGreen(), white), mix(color.getBlue(), white));
	}

	private static int mix(int channel, float white) {
		// Channel 102 with part 0.4: 102 + 153 * 0.4 = 163.2, which rounds to 163. Part 0 keeps
		// the channel and part 1 gives 255.
		return Math.round(channel + (255 - channel) * white);
	}
}
