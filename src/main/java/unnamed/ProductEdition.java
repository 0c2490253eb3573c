package unnamed;

import com.zerog.util.BuildInfo;

/** The edition this designer is, as BuildInfo defines it. */
public class ProductEdition
{
	public static boolean isEdition(int edition)
	{
		// Character.digit gives -1 for a code that is not a decimal digit, so such a code matches
		// only edition -1.
		return Character.digit(BuildInfo.getEditionCode(), 10) == edition;
	}
}
