package unnamed;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.Installer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Works out the launcher's class path from the project's files: its archives (.jar, .zip) and the
 * folders that are the package roots of its class files.
 */
public class ClasspathFinder
{
	private final Installer installer;
	private final Vector classpath = new Vector();
	/**
	 * volatile, because cancel is called from a thread other than the search's.
	 */
	private volatile boolean cancelled;

	public ClasspathFinder(Installer installer)
	{
		this.installer = installer;
	}

	/** Finds the class path; false when it was cancelled. */
	public boolean findClasspath(boolean verbose)
	{
		cancelled = false;
		// Each run starts from an empty list.
		classpath.removeAllElements();
		Vector actions = new Vector();
		// The actions are copied first, because the class-file step looks through all of them
		// again.
		for (Enumeration e = installer.getChildrenOfType(FileAction.class); e.hasMoreElements();)
			actions.addElement(e.nextElement());
		// Cancel is checked once per file, so the file in progress finishes.
		for (int i = 0; i < actions.size() && !cancelled; i++)
		{
			FileAction action = (FileAction) actions.elementAt(i);
			File file = MainClassSearch.sourceFile(action);
			String name = file.getName().toLowerCase();
			// Actions that cannot be on the class path, and files not on disk, are skipped.
			if (!action.canBeInClasspath() || !file.isFile())
				continue;
			if (name.endsWith(".jar") || name.endsWith(".zip"))
			{
				add(action);
			}
			else if (name.endsWith(".class"))
			{
				File root = packageRoot(file);
				// A class file adds the action whose source file is its package root folder, if
				// there is one. The class file itself is never added.
				for (int j = 0; root != null && j < actions.size(); j++)
				{
					if (root.equals(MainClassSearch.sourceFile((FileAction) actions.elementAt(j))))
						add((FileAction) actions.elementAt(j));
				}
			}
			if (verbose)
				Log.info("ClasspathFinder: " + file + (classpath.contains(action) ? " is on the class path" : ""));
		}
		// Entries found before a cancel stay in the list, and applyClasspath still uses them.
		return !cancelled;
	}

	private void add(FileAction action)
	{
		if (!classpath.contains(action))
			classpath.addElement(action);
	}

	/** The folder a class file's package starts in: com/a/B.class is in the folder above com. */
	private File packageRoot(File classFile)
	{
		try
		{
			DataInputStream in = new DataInputStream(new FileInputStream(classFile));
			String name;
			try
			{
				name = MainClassSearch.className(in, false);
			}
			finally
			{
				in.close();
			}
			File root = classFile.getParentFile();
			// Goes one level up per '/' in the class name: com/a/B in dir/com/a gives dir.
			for (int i = name.indexOf('/'); i >= 0 && root != null; i = name.indexOf('/', i + 1))
				root = root.getParentFile();
			return root;
		}
		catch (IOException e)
		{
			// An unreadable class file gives no root, so nothing is added for it.
			return null;
		}
	}

	/** Puts the found files on the class path and takes the others off it. */
	public void applyClasspath()
	{
		for (Enumeration e = installer.getChildrenOfType(FileAction.class); e.hasMoreElements();)
		{
			FileAction action = (FileAction) e.nextElement();
			if (classpath.contains(action))
				action.addToClasspath();
			else
				action.removeFromClasspath();
		}
		// Called after every apply, even when no action changed.
		installer.setDirtyFlags();
	}

	public void cancel()
	{
		cancelled = true;
	}
}
