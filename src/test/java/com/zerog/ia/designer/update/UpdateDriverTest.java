package com.zerog.ia.designer.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The critical-update process started as the designer starts it, with an argument: a child JVM
 * with an update folder holding a news message and a critical one for an install folder of its
 * own. Its progress window needs a display (run the tests under xvfb-run).
 */
public class UpdateDriverTest {

	private static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test(timeout = 60000)
	public void appliesTheCriticalPayloadAndRegistersNewFiles() throws Exception {
		// The update process shows a progress window, so the test is skipped without a display.
		assumeFalse(GraphicsEnvironment.isHeadless());
		File root = Files.createTempDirectory("update").toFile();
		File home = new File(root, "home");
		File isus = new File(root, "isus");
		File install = new File(root, "install");
		write(new File(isus, "a.message"), "title=News\nmediaType=1\npayload=news\n");
		write(new File(isus, "news/news.txt"), "news");
		write(new File(isus, "fix.message"), "title=Fix\nmediaType=10\npayload=fix\nlocalSyncDir=" + install.getPath().replace('\\', '/') + "\n");
		write(new File(isus, "fix/changed.txt"), "v2");
		write(new File(isus, "fix/lib/added.jar"), "new");
		write(new File(install, "changed.txt"), "v1");
		// The registry starts with one component. After the update it must list the added jar by
		// canonical path, and not changed.txt, which existed before.
		write(new File(install, "UninstallerData/registry.xml"), "<registry><component uuid=\"1f1210ad-1ed8-11b2-bf19-f87e86adb9e4\" version=\"1.0\"/></registry>");

		// the designer, given its update folder as -Disus.folder, finds the critical update and
		// starts the update process as it does on exit, with no folder named to that process
		String userHome = System.getProperty("user.home");
		// user.home is redirected so the update process works under the temporary home. Both
		// properties are restored in the finally block.
		System.setProperty("user.home", home.getPath());
		System.setProperty("isus.folder", isus.getPath());
		try {
			assertTrue(UpdateFacade.getInstance().hasUpdateMessages(new String[0], true, true));
			System.clearProperty("isus.folder");
			new JavaExec(UpdateDriver.class.getName(), new String[] { "AnyArg" }, null).execute(true, false);
		} finally {
			System.setProperty("user.home", userHome);
			System.clearProperty("isus.folder");
		}

		assertEquals("v2", read(new File(install, "changed.txt")));
		assertEquals("new", read(new File(install, "lib/added.jar")));
		// Only the critical payload is applied; the news payload is not copied into the install
		// folder.
		assertFalse(new File(install, "news.txt").exists());
		String registry = read(new File(install, "UninstallerData/registry.xml"));
		assertTrue(registry, registry.contains(new File(install, "lib/added.jar").getCanonicalPath()));
		assertFalse(registry, registry.contains("changed.txt"));
		// The update process leaves its updates folder under the home empty or absent.
		String[] left = new File(home, ".designer/updates").list();
		assertTrue(left == null || left.length == 0);
	}
}
