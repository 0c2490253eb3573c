package unnamed;

/** The build card's platform choices (ZeroGBuildPlatformChoices), as the build card holds them. */
public class BuildSelectionController extends ZeroGBuildPlatformChoices
{
	/**
	 * The view is handed to ZeroGBuildPlatformChoices unchanged; this class adds nothing.
	 */
	public BuildSelectionController(BuildTargetEditor view)
	{
		super(view);
	}
}
