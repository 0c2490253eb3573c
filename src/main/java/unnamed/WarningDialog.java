package unnamed;

import java.awt.Frame;

/** A warning message (MessageDialog) that may carry a "don't show again" box. */
public class WarningDialog extends MessageDialog
{
	public WarningDialog(Frame frame, String title, String heading, String text)
	{
		super(frame, title, heading, text, 1);
	}
}
