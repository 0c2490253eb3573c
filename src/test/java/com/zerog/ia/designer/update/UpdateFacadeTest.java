/*
 * Tests the update check and the transaction-log guard. Before each test, user.home and
 * isus.folder point at a new temporary folder. The first test expects no update to be found, both
 * with no message files and with a news message that names no payload. The second test writes a
 * truncated log and then a well-formed one, expecting only the truncated one to be deleted.
 */
package com.zerog.ia.designer.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/** The update check and the transaction log guard, with the home and folders in temp folders. */
public class UpdateFacadeTest {

	private File root;

	/**
	 * Runs before every test, so each test gets its own temporary folder.
	 */
	@Before
	public void folders() throws Exception {
		root = Files.createTempDirectory("facade").toFile();
		System.setProperty("user.home", new File(root, "home").getPath());
		System.setProperty("isus.folder", root.getPath());
	}

	@Test
	public void checkFindsNoUpdate() throws Exception {
		UpdateFacade facade = UpdateFacade.getInstance();
		assertFalse(facade.hasUpdateMessages(new String[0], true, true));
		assertFalse(facade.hasUpdateMessages(new String[0], true, false));
		// A news message with mediaType 1 and no payload line still makes the check answer false.
		Files.write(new File(root, "news.message").toPath(), "title=News\nmediaType=1\n".getBytes("UTF-8"));
		assertFalse(facade.hasUpdateMessages(new String[0], true, true));
	}

	@Test
	public void corruptTransactionLogIsDeleted() throws Exception {
		String userDir = System.getProperty("user.dir");
		try {
			// $IA_HOME$ is the folder the designer runs in
			System.setProperty("user.dir", root.getPath());
			// The path manager is initialized again after user.dir changes, and again in finally
			// after it is restored, so later tests see the real folder.
			ZGPathManager.getInstance().initialize();
			File isus = new File(root, "isus");
			isus.mkdirs();
			new File(isus, "us.jar").createNewFile();
			File log = new File(isus, UpdateFacade.transactionLogFileName);
			// A truncated document makes the purge return true and delete the file; the
			// well-formed "<transactions/>" below returns false and is kept.
			Files.write(log.toPath(), "<transactions><trans".getBytes("UTF-8"));
			assertTrue(UpdateFacade.purgeCorruptTransactionLog());
			assertFalse(log.exists());
			Files.write(log.toPath(), "<transactions/>".getBytes("UTF-8"));
			assertFalse(UpdateFacade.purgeCorruptTransactionLog());
			assertTrue(log.exists());
		} finally {
			System.setProperty("user.dir", userDir);
			ZGPathManager.getInstance().initialize();
		}
	}
}
