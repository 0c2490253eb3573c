package unnamed;

/** The designer's checks (AssertUtil) under another name. */
public class DesignerAssert extends AssertUtil {

	public static void check(boolean condition) {
		// The same check with a fixed message, for callers with nothing to add.
		check("assertion failed", condition);
	}
}
