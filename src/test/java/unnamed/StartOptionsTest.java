/*
 * Runs the start class in a child JVM for each set of console options and checks its merged output
 * and exit code. run builds the command from this JVM's java binary and class path, with headless
 * mode, the lax.debug.all property, and a fresh temporary folder as both home and working
 * directory. It reads the output to the end, then waits for the exit code and stores it in exit
 * for the test to check. The tests cover help, version, unknown options, the locale option,
 * registration with and without a serial, the licence-server option, and refusal once the
 * evaluation has ended.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The start class's console options, run as a user runs them: a child JVM on the built classes,
 * with its own home folder.
 */
public class StartOptionsTest {

	private File home;
	/**
	 * Exit code of the most recent run; it is only meaningful after run returns.
	 */
	private int exit;

	@Before
	public void makeHome() throws Exception {
		home = Files.createTempDirectory("home").toFile();
	}

	private String run(String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true", "-Dlax.debug.all=true",
				"-Duser.home=" + home, "-Duser.dir=" + home, "unnamed.InstallAnywhere"));
		command.addAll(Arrays.asList(args));
		// Standard error is merged into the stream read here; reading it to the end before waitFor
		// keeps the child from blocking on a full pipe.
		Process process = new ProcessBuilder(command).directory(home).redirectErrorStream(true).start();
		InputStream in = process.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		exit = process.waitFor();
		return out.toString();
	}

	@Test
	public void helpPrintsUsage() throws Exception {
		assertTrue(run("-?").contains("-register serial"));
		assertEquals(0, exit);
		assertTrue(run("-help").contains("-a [project]"));
		assertTrue(run("-b", "-?").contains("-b [options] project"));
		assertEquals(0, exit);
	}

	@Test
	public void versionPrintsNameVersionAndBuild() throws Exception {
		String out = run("-v");
		assertTrue(out, out.contains(ProductInfo.getProductName()) && out.contains("Version: 1.0") && out.contains("Build: "));
		assertEquals(0, exit);
		assertTrue(run("-b", "-v").contains("Version: 1.0"));
	}

	@Test
	public void unknownOptionPrintsErrorThenUsage() throws Exception {
		String out = run("-x");
		assertTrue(out, out.contains("-x is not a valid option or project file.") && out.contains("-register serial"));
		assertEquals(0, exit);
	}

	@Test
	public void localeOptionIsRemovedBeforeTheOptionsAreRead() throws Exception {
		String out = run("-l", "fr", "-v");
		assertTrue(out, out.contains("Version: 1.0"));
		assertEquals(0, exit);
	}

	@Test
	public void registrationRefusesEverySerialWithAndWithoutBuildOption() throws Exception {
		assertTrue(run("-register", "1234-5678").contains("Invalid serial number: 1234-5678"));
		assertEquals(0, exit);
		assertTrue(run("-b", "-register", "1234-5678").contains("Invalid serial number: 1234-5678"));
		assertEquals(0, exit);
	}

	@Test
	public void registrationWithoutSerialFails() throws Exception {
		assertTrue(run("-register").contains("Must specify serial number with -register option"));
		// A missing serial makes the start fail with 255, while help, version, unknown options and
		// a refused serial all exit with 0.
		assertEquals(255, exit);
		assertTrue(run("-b", "-register").contains("Must specify serial number with -register option"));
		assertEquals(255, exit);
	}

	@Test
	public void licenceServerOptionIsClosedInThisEditionAndTheServerRefuses() throws Exception {
		assertFalse(FeatureCheck.isEnabled(20));
		// With that feature closed, -ls never prints the message asking for a server address.
		assertFalse(run("-b", "-ls", "localhost:2080").contains("Must specify license server"));
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// connectToLicenseServer runs inside this JVM, so System.err is captured here; the finally
		// block restores it even if the call throws.
		System.setErr(new PrintStream(out, true));
		try {
			Registration.connectToLicenseServer("localhost", "2080");
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().contains("Unable to get a licence from the licence server localhost:2080"));
		assertFalse(LicenseState.isLicensed());
	}

	@Test
	public void buildsAndWindowsAreRefusedWhenTheEvaluationHasEnded() throws Exception {
		File state = new File(home, ".designer/evaluation.properties");
		run("-x");
		assertTrue("a window-path start records the first use", state.isFile());
		FileOutputStream out = new FileOutputStream(state);
		// Overwrites the recorded state with a first use 31 days back, that is now minus
		// 2,678,400,000 ms. The 31L keeps this product from overflowing an int, whose maximum is
		// 2,147,483,647.
		out.write(("first.use=" + (System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000) + "\n").getBytes("ISO-8859-1"));
		out.close();
		// A build with a project, -a, -w and a start with no options must each print the expiry
		// message and exit with 255.
		String[][] starts = { { "-b", "project.iap_xml" }, { "-a" }, { "-w" }, {} };
		for (int i = 0; i < starts.length; i++) {
			assertTrue(run(starts[i]).contains("This evaluation copy of the designer has expired."));
			assertEquals(255, exit);
		}
	}
}
