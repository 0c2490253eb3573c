package unnamed;

/**
 * The text beside a wizard card's image: its instructions, wrapped.
 */
public class ZeroGik extends MultiLineLabel
{
	public ZeroGik()
	{
		super("");
	}

	public void a()
	{
		refreshLayout();
	}
}
