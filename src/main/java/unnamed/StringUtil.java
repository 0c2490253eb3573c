package unnamed;

/** Text helpers (ZeroGStringUtil under another name). */
public class StringUtil extends ZeroGStringUtil {
}
