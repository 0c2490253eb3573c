package com.zerog.ia.designer.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The critical-update process run as the designer's exit runs it with an argument: a child JVM in
 * an install folder of its own, with an update folder holding a news message and a critical one.
 * Its progress window needs a display (run the tests under xvfb-run).
 */
public class UpdateDriverTest {

	private static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void appliesTheCriticalPayloadAndRegistersNewFiles() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless());
		File root = Files.createTempDirectory("update").toFile();
		File home = new File(root, "home");
		File isus = new File(root, "isus");
		File install = new File(root, "install");
		write(new File(isus, "a.message"), "title=News\nmediaType=1\npayload=news\n");
		write(new File(isus, "news/news.txt"), "news");
		write(new File(isus, "fix.message"), "title=Fix\nmediaType=10\npayload=fix\nlocalSyncDir=<TARGETDIR>\n");
		write(new File(isus, "fix/changed.txt"), "v2");
		write(new File(isus, "fix/lib/added.jar"), "new");
		write(new File(install, "changed.txt"), "v1");
		write(new File(install, "UninstallerData/registry.xml"), "<registry><component uuid=\"1f1210ad-1ed8-11b2-bf19-f87e86adb9e4\" version=\"1.0\"/></registry>");

		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				"-Duser.home=" + home, "-Disus.folder=" + isus, "com.zerog.ia.designer.update.UpdateDriver", "AnyArg")
				.directory(install).redirectErrorStream(true).redirectOutput(new File(root, "out.txt")).start();
		boolean ended = process.waitFor(60, TimeUnit.SECONDS);
		if (!ended) {
			process.destroy();
		}
		assertTrue("the update ends by itself", ended);
		assertEquals(read(new File(root, "out.txt")), 0, process.exitValue());

		assertEquals("v2", read(new File(install, "changed.txt")));
		assertEquals("new", read(new File(install, "lib/added.jar")));
		assertFalse(new File(install, "news.txt").exists());
		String registry = read(new File(install, "UninstallerData/registry.xml"));
		assertTrue(registry, registry.contains(new File(install, "lib/added.jar").getCanonicalPath()));
		assertFalse(registry, registry.contains("changed.txt"));
		String[] left = new File(home, ".designer/updates").list();
		assertTrue(left == null || left.length == 0);
	}
}
