package unnamed;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.ZGPathManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Finds the classes with a main method among the project's files: the class files added to the
 * project and those inside its archives (.jar, .zip). The class files are read, not loaded.
 */
public class MainClassSearch implements TemplateSource
{
	private final Installer project;
	private final Vector results = new Vector();
	/**
	 * Volatile, so a cancel() from another thread is seen by the running loops.
	 */
	private volatile boolean cancelled;
	private String searchedFiles;

	public MainClassSearch(Installer project)
	{
		this.project = project;
	}

	public boolean search()
	{
		cancelled = false;
		results.removeAllElements();
		// The file list is taken before scanning, so isUpToDate() compares against the files as
		// they were when the search began.
		searchedFiles = listFiles();
		Enumeration actions = project.getChildrenOfType(FileAction.class);
		while (actions.hasMoreElements() && !cancelled)
		{
			File file = sourceFile((FileAction) actions.nextElement());
			try
			{
				String name = file.getName().toLowerCase();
				if (file.isFile() && (name.endsWith(".jar") || name.endsWith(".zip")))
					searchArchive(file);
				else if (file.isFile() && name.endsWith(".class"))
					addIfMain(new FileInputStream(file));
			}
			catch (IOException e)
			{
				// One unreadable file is logged and skipped, and the search goes on.
				Log.warn("MainClassSearch: " + file + ": " + e.getMessage());
			}
		}
		// True only when every file was looked at.
		return !cancelled;
	}

	private void searchArchive(File archive) throws IOException
	{
		ZipFile zip = new ZipFile(archive);
		try
		{
			for (Enumeration entries = zip.entries(); entries.hasMoreElements() && !cancelled;)
			{
				ZipEntry entry = (ZipEntry) entries.nextElement();
				if (!entry.isDirectory() && entry.getName().endsWith(".class"))
					addIfMain(zip.getInputStream(entry));
			}
		}
		finally
		{
			// Closed even when the search was cancelled part way or a read failed.
			zip.close();
		}
	}

	private void addIfMain(InputStream in) throws IOException
	{
		try
		{
			// CONSTANT_Utf8 entries use the same 2-byte length and modified UTF-8 that readUTF()
			// reads.
			String name = className(new DataInputStream(in), true);
			if (name != null)
				results.addElement(name);
		}
		finally
		{
			// Closes the stream whether or not the class could be read.
			in.close();
		}
	}

	/**
	 * The name of the class in a class file (with mainOnly, only when it declares public static
	 * void main(String[]), else null). It reads the constant pool, the class name and the method
	 * table of the class file.
	 */
	static String className(DataInputStream in, boolean mainOnly) throws IOException
	{
		// Anything that is not a class file gives null.
		if (in.readInt() != 0xCAFEBABE)
			return null;
		// Minor and major version, not checked.
		in.readUnsignedShort();
		in.readUnsignedShort();
		int count = in.readUnsignedShort();
		String[] utf = new String[count];
		int[] classNames = new int[count];
		// Pool entries are numbered from 1 to count - 1.
		for (int i = 1; i < count; i++)
		{
			int tag = in.readUnsignedByte();
			switch (tag)
			{
				case 1:
					utf[i] = in.readUTF();
					break;
				case 7:
					classNames[i] = in.readUnsignedShort();
					break;
				case 8: case 16: case 19: case 20:
					in.readUnsignedShort();
					break;
				case 15:
					in.readUnsignedByte();
					in.readUnsignedShort();
					break;
				case 5: case 6:
					in.readLong();
					// Long and double take two pool slots, so the next index is skipped.
					i++;
					break;
				case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
					in.readInt();
					break;
				default:
					// An unknown tag leaves the entry's length unknown, so nothing after it can be
					// read.
					return null;
			}
		}
		// Access flags are skipped. The next short is this_class, a class entry that points to the
		// name's UTF entry.
		in.readUnsignedShort();
		String className = utf[classNames[in.readUnsignedShort()]];
		if (!mainOnly)
			return className;
		in.readUnsignedShort();
		// Skips super_class, then the interface indices at 2 bytes each.
		in.skipBytes(2 * in.readUnsignedShort());
		// Part 0 is the fields and part 1 the methods. Both share one layout, so fields are read
		// only to get past them.
		for (int part = 0; part < 2; part++)
		{
			int members = in.readUnsignedShort();
			for (int m = 0; m < members; m++)
			{
				int access = in.readUnsignedShort();
				String name = utf[in.readUnsignedShort()];
				String descriptor = utf[in.readUnsignedShort()];
				int attributes = in.readUnsignedShort();
				for (int a = 0; a < attributes; a++)
				{
					in.readUnsignedShort();
					// Each attribute is skipped by its 4-byte length.
					in.skipBytes(in.readInt());
				}
				// 0x0009 is public plus static, and the descriptor is void main(String[]). For
				// example, "com/x/Main" is returned as "com.x.Main".
				if (part == 1 && (access & 0x0009) == 0x0009 && "main".equals(name) && "([Ljava/lang/String;)V".equals(descriptor))
					return className.replace('/', '.');
			}
		}
		return null;
	}

	public Vector getResults()
	{
		// The same vector the search fills, which the next search clears.
		return results;
	}

	public void cancel()
	{
		cancelled = true;
	}

	public boolean isUpToDate()
	{
		// False before any search.
		return searchedFiles != null && searchedFiles.equals(listFiles());
	}

	/** The project's source files with their change times, to tell whether they changed. */
	private String listFiles()
	{
		StringBuffer list = new StringBuffer();
		for (Enumeration e = project.getChildrenOfType(FileAction.class); e.hasMoreElements();)
		{
			File file = sourceFile((FileAction) e.nextElement());
			// One line per file, for example "lib/x.jar@12345". Any change of path or modification
			// time makes the text differ.
			list.append(file.getPath()).append('@').append(file.lastModified()).append('\n');
		}
		return list.toString();
	}

	/** The file on the build machine that a file action installs. */
	public static File sourceFile(FileAction action)
	{
		// A null path or name is taken as empty rather than passed on.
		String path = action.getSourcePath() == null ? "" : ZGPathManager.getInstance().getSubstitutedFilePath(action.getSourcePath());
		return new File(path, action.getSourceName() == null ? "" : action.getSourceName());
	}
}
