package unnamed;

/**
 * The text beside a wizard card's image: its instructions, wrapped.
 */
public class ZeroGInstructionsLabel extends MultiLineLabel
{
	public ZeroGInstructionsLabel()
	{
		// The label starts with no text.
		super("");
	}
}
