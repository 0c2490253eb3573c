/*
 * Checks the main-class search over a new project's files. A project holding only a text file
 * gives an empty result list and counts as up to date. Adding a jar built here around the compiled
 * start class makes the search stale, and the next search finds exactly that class by its dotted
 * name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The main-class card's search, on files with no main class and on a jar with one. */
public class MainClassSearchTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A jar holding one class with a main method (the designer's start class). */
	static File jarWithMain(File dir) throws Exception {
		// The jar holds one entry, under the same path as the class on the test class path, so the
		// search reads real bytecode.
		File jar = new File(dir, "app.jar");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new ZipEntry("unnamed/InstallAnywhere.class"));
		InputStream in = MainClassSearchTest.class.getClassLoader().getResourceAsStream("unnamed/InstallAnywhere.class");
		byte[] buffer = new byte[8192];
		// read returns -1 at the end of the stream, so the loop stops at the first count that is
		// not positive.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		out.close();
		return jar;
	}

	@Test
	public void findsNoMainClassInFilesWithoutOneAndTheClassInAJar() throws Exception {
		Installer project = Installer.newInstaller(new File(tmp.getRoot(), "P.iap_xml"), "P");
		InstallPiece folder = project.getOSHost().getGhostDirectory(MagicFolder.get(155));
		File readme = tmp.newFile("README.txt");
		FileAction.addFile(folder, readme);
		MainClassSearch search = new MainClassSearch(project);
		assertTrue(search.search());
		assertTrue(search.getResults().isEmpty());
		assertTrue(search.isUpToDate());

		FileAction.addFile(folder, jarWithMain(tmp.getRoot()));
		// Adding a file after a search marks its results out of date until search runs again.
		assertFalse(search.isUpToDate());
		assertTrue(search.search());
		assertEquals(Arrays.asList("unnamed.InstallAnywhere"), search.getResults());
	}
}
