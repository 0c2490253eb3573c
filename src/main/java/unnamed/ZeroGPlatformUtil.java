package unnamed;

/** The platform flags (PlatformUtil) under another name. */
public class ZeroGPlatformUtil extends PlatformUtil {
}
