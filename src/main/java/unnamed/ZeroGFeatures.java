package unnamed;

/** The edition features under their other name. */
public class ZeroGFeatures extends FeatureCheck {
}
