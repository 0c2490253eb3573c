package unnamed;

/** ProgressBarFactory under the name the classpath card uses. */
public class IndicatorFactory extends ProgressBarFactory
{
}
