package unnamed;

import java.io.File;

/** A project a new project starts from: a project file, copied under the new project's name. */
public class ProjectTemplate
{
	private final File source;

	public ProjectTemplate(File source)
	{
		this.source = source;
	}

	/** The template's project file. */
	public File getSource()
	{
		return source;
	}

	public String getDescription()
	{
		return source.getAbsolutePath();
	}

	public String toString()
	{
		String name = source.getName();
		// The name is cut at the first dot: "base.v2.xml" gives "base". A leading dot, as in
		// ".hidden", keeps the whole name.
		return name.indexOf('.') > 0 ? name.substring(0, name.indexOf('.')) : name;
	}
}
