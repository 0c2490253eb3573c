package unnamed;

/** The designer's trace of what it does, written to its console output. */
public class Log
{
	public static void debug(String text)
	{
		// Debug lines are dropped unless DebugLog is enabled; the other levels always print.
		if (DebugLog.isEnabled())
			DesignerLog.log("[debug] " + text);
	}

	public static void info(String text)
	{
		DesignerLog.log("[info] " + text);
	}

	public static void warn(String text)
	{
		DesignerLog.log("[warn] " + text);
	}

	public static void error(String text)
	{
		DesignerLog.log("[error] " + text);
	}
}
