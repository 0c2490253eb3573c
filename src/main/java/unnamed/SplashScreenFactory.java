package unnamed;

import java.awt.Frame;
import java.awt.Image;
import java.util.Locale;

/** Makes the preview of the installer's splash screen. */
public class SplashScreenFactory {

	public static SplashPreviewDialog createPreview(String title, String confirm, String instructions, Image image, Locale[] locales, Frame owner) {
		// The owner moves to the first place; the dialog is returned without being shown.
		return new SplashPreviewDialog(owner, title, confirm, instructions, image, locales);
	}
}
