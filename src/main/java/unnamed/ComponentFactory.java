package unnamed;

/** Makes the designer's controls (ProgressBarFactory under another name). */
public class ComponentFactory {

	public static ProgressBar createProgressBar(int kind) {
		return ProgressBarFactory.create(kind);
	}
}
