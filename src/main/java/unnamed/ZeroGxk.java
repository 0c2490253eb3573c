/*
 * Classifies a dot-separated serial number against a build number, giving one integer status fixed
 * at construction. The constructor checks completeness, splits the string into segments and
 * rejects two reserved patterns. It then checks the first three segments and tests the last
 * against ZeroGw6.g, and finally grades the last segment. a(), b(), c() and d() only read the
 * result.
 */
package unnamed;

import java.util.StringTokenizer;

public class ZeroGxk
{
	private String serialNumber;
	public static final String[] b =
	{
		"127",
		"1",
		"0",
		"0"
	};
	public static final String[] c =
	{
		"127",
		"0",
		"0",
		"1"
	};
	private String[] segments =
	{
		"",
		"",
		"",
		""
	};
	private String firstOctet = "127";
	private String secondOctet = "1";
	private String[] allowedLastSegments = {"0", "1"};
	private int status = -99;
	private int buildNumber;

	public ZeroGxk(String serialNumber, int buildNumber)
	{
		this.serialNumber = serialNumber;
		this.buildNumber = buildNumber;
		// StringTokenizer skips empty tokens, so "127..0.1" counts three tokens and gets status
		// 10; splitSegments() ignores a fifth or later token.
		if (isSerialIncomplete())
		{
			setStatus(10);
		} else
		{
			splitSegments();
			if ((segmentsMatch(b)) || (segmentsMatch(c)))
				setStatus(12);
			else if (!isValidSerial())
				setStatus(11);
			else
				classifyLastSegment();
		}
	}

	private void setStatus(int status)
	{
		this.status = status;
	}

	// Splits the serial number into at most four dot-separated segments.
	private void splitSegments()
	{
		StringTokenizer tokenizer = new StringTokenizer(serialNumber, ".");
		int i = 0;
		while ((tokenizer.hasMoreTokens()) && (i < 4))
            segments[i++] = tokenizer.nextToken();
	}

	private boolean isSerialIncomplete()
	{
		if ((serialNumber == null) || ("".equals(serialNumber.trim())))
			return true;
		StringTokenizer tokenizer = new StringTokenizer(serialNumber, ".");
		if (tokenizer.countTokens() < 4)
			return true;
		return false;
	}

	private boolean isValidSerial()
	{
		// Integer.toString gives plain decimal with no leading zeros, so a segment of "042" fails
		// against build number 42.
		String buildText = new Integer(buildNumber).toString();
        return (firstOctet.equals(segments[0])) && (secondOctet.equals(segments[1])) && (buildText.equals(segments[2])) && (isKnownLastSegment());
	}

	private boolean isKnownLastSegment()
	{
        for(int i=0;i<ZeroGw6.g.length;i++)
        {
            if(ZeroGw6.g[i].equals(segments[3]))
                return true;
        }
        return false;
	}

	private boolean segmentsMatch(String[] pattern)
	{
		if (pattern.length != segments.length)
			return false;
		for (int i = 0; i < pattern.length; i++)
			if (!pattern[i].equals(segments[i]))
				return false;
		return true;
	}

	// The last segment selects the status of a valid serial number.
	private void classifyLastSegment()
	{
		String lastSegment = segments[3];
        if(ZeroGw6.f.equals(lastSegment))
		{
			setStatus(13);
		} else if ("5".equals(lastSegment))
		{
			setStatus(14);
        } else if ("6".equals(lastSegment))
        {
            setStatus(15);
        } else if ("7".equals(lastSegment))
        {
            setStatus(16);
        } else if ("8".equals(lastSegment))
        {
            setStatus(17);
		} else
			setStatus(11);
	}

	public int a()
	{
		return status;
	}

	public boolean b()
	{
		// b() adds statuses 14 and 17 to those of d(), and c() adds 15 and 16. Every constructor
		// path overwrites the initial -99, so c() is false only for 13.
		return (d()) || (status == 14) || (status == 17);
	}

	public boolean c()
	{
        return b() || (status == 16) || (status == 15);
	}

	// Statuses set for an incomplete, invalid or reserved serial number.
	public boolean d()
	{
		return (status == 10) || (status == 11) || (status == 12);
	}
}
