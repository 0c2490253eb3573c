/*
 * Evaluates each rule type directly, passing null, against live process state: variables set
 * through VariableManager, the current platform, architecture, locale and maintenance mode, the
 * file system, and class loading. The last test attaches file rules to a file action and checks
 * how evalInstallRules joins them with AND, which applies until OR is set, or with OR. It also
 * checks how removing a rule changes the outcome.
 */
package com.zerog.ia.installer.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.util.VariableManager;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import org.junit.Test;

import unnamed.PlatformInfo;
import unnamed.ZeroGMaintenanceState;

/** Each kind of rule checks its condition from the settings its customizer writes; a piece joins its rules by AND or OR. */
public class RuleConditionsTest {

	/**
	 * Wraps the arguments in a Vector, the type that the list setters take.
	 */
	private static Vector list(String... items) {
		return new Vector(Arrays.asList(items));
	}

	@Test
	public void variableAndTextRules() {
		VariableManager.getInstance().setVariable("COLOR", "dark red");
		CompareVariable variable = new CompareVariable();
		variable.setOperandOne("$COLOR$");
		variable.setOperandTwo("red");
		String[] operations = { "equals", "contains", "does not contain", "begins with", "ends with", "equals ignore case", "does not equal" };
		// Traced with COLOR set to dark red and an operand of red: only contains, ends with and
		// does not equal hold; equals and equals ignore case fail on the extra word, and begins
		// with fails because the value starts with dark.
		boolean[] expected = { false, true, false, false, true, false, true };
		for (int i = 0; i < operations.length; i++) {
			variable.setOperation(operations[i]);
			assertEquals(operations[i], expected[i], variable.evaluate(null));
		}

		VariableManager.getInstance().setVariable("COUNT", "9");
		CompareVariableNumerically number = new CompareVariableNumerically();
		number.setOperandOne("$COUNT$");
		number.setOperandTwo("10");
		number.setOperation("less than");
		assertTrue(number.evaluate(null));
		number.setOperation("greater than or equals");
		assertFalse(number.evaluate(null));
		// A non-numeric operand makes the numeric comparison false instead of throwing.
		number.setOperandTwo("ten");
		assertFalse("not a number", number.evaluate(null));

		CompareRegExpression expression = new CompareRegExpression();
		expression.setOperandOne("$COLOR$");
		expression.setOperandTwo("dark .*");
		expression.setPositive(true);
		assertTrue(expression.evaluate(null));
		expression.setPositive(false);
		assertFalse(expression.evaluate(null));
		// An unbalanced parenthesis makes the pattern invalid, and the rule then evaluates to
		// false instead of throwing.
		expression.setOperandTwo("(");
		assertFalse("an invalid expression", expression.evaluate(null));
	}

	@Test
	public void systemRules() {
		PlatformChk platform = new PlatformChk();
		// A platform rule with no lists passes.
		assertTrue("no list", platform.evaluate(null));
		platform.addInstallOnPlatform("NoSuchOS");
		assertFalse(platform.evaluate(null));
		// Entries act as regular expressions: the first two characters of the current platform
		// name followed by .* match it, so one matching install entry is enough.
		platform.addInstallOnPlatform("^" + PlatformInfo.currentPlatform.substring(0, 2) + ".*");
		assertTrue(platform.evaluate(null));
		// An exclusion entry for the current platform outweighs a matching install entry.
		platform.addDoNotInstallOnPlatform(PlatformInfo.currentPlatform);
		assertFalse(platform.evaluate(null));

		ArchitectureChk architecture = new ArchitectureChk();
		architecture.addToInstallOnList(PlatformInfo.getArchitectureName(PlatformInfo.currentArchitecture, true));
		assertTrue(architecture.evaluate(null));
		architecture.setInstallOnList(list("no-such-arch"));
		assertFalse(architecture.evaluate(null));

		LocaleChk locale = new LocaleChk();
		// An empty locale list fails, unlike the empty platform lists above.
		assertFalse(locale.evaluate(null));
		locale.setLocales(list("xx", Locale.getDefault().getLanguage()));
		assertTrue(locale.evaluate(null));

		RunningModeChk mode = new RunningModeChk();
		assertTrue("an unset rule is an install rule", mode.evaluate(null));
		mode.allowRepair(true);
		mode.allowInstall(false);
		assertFalse("repair only, on an install", mode.evaluate(null));
		// The maintenance mode is process-wide, so the finally block puts it back to 0 and later
		// tests see an install again.
		ZeroGMaintenanceState.setMode((short) 3);
		try {
			assertTrue("repair only, on a repair", mode.evaluate(null));
		} finally {
			ZeroGMaintenanceState.setMode((short) 0);
		}

		// no i5/OS system here: its programs and PTFs are not on it, and it has no primary language
		i5OSLicensedPgmInstalledCondition program = new i5OSLicensedPgmInstalledCondition();
		// The three system-program conditions run on a host without that system: the program
		// condition passes until it is required, the fix condition fails when required, and the
		// language condition fails for any listed code.
		assertTrue(program.evaluate(null));
		program.setTrueIfFileExistsOnTarget(true);
		assertFalse(program.evaluate(null));
		i5OSPrerequisitePTFAppliedCondition ptf = new i5OSPrerequisitePTFAppliedCondition();
		ptf.setTrueIfFileExistsOnTarget(true);
		assertFalse(ptf.evaluate(null));
		i5OSPrimaryLanguageInstallCondition language = new i5OSPrimaryLanguageInstallCondition();
		language.addToInstallOnList("2924");
		assertFalse(language.evaluate(null));

		CustomRule custom = new CustomRule();
		custom.setClientClassFullName("com.acme.Absent");
		// A class name that cannot be loaded makes the custom rule false, while a rule class of
		// the installer itself evaluates true.
		assertFalse("its class is absent", custom.evaluate(null));
		custom.setClientClassFullName(PlatformChk.class.getName());
		assertTrue("a rule class of the installer", custom.evaluate(null));
	}

	@Test
	public void fileRulesAndTheirJoining() throws Exception {
		File dir = java.nio.file.Files.createTempDirectory("rules").toFile();
		// The temporary folder becomes USER_INSTALL_DIR and a.txt is created inside it, so the
		// target checks below find an existing file.
		VariableManager.getInstance().setVariable("USER_INSTALL_DIR", dir.getPath());
		File source = new File(dir, "a.txt");
		source.createNewFile();
		InstallPiece file = FileAction.addFile(new GhostDirectory(MagicFolder.get(155)), source);
		FileChk there = new FileChk();
		there.setTrueIfFileExistsOnTarget(true);
		file.addRule(there);
		assertTrue(there.evaluate(null));

		FileModificationCheck modified = new FileModificationCheck();
		file.addRule(modified);
		// The file's time of 1e12 ms is earlier than the rule's 1.5e12 ms, so the rule holds under
		// comparison 2 and not under comparison 1.
		source.setLastModified(1000000000000L);
		modified.setTimestamp(1500000000000L);
		modified.setComparison(2);
		assertTrue("older than", modified.evaluate(null));
		modified.setComparison(1);
		assertFalse("newer than", modified.evaluate(null));

		FileFolderPathChk path = new FileFolderPathChk();
		path.setPath("$USER_INSTALL_DIR$/a.txt");
		path.setCheckExists(true);
		path.setExists(true);
		path.setCheckIsFileFolder(true);
		path.setIsFile(false);
		// The file exists, but the file-or-folder check asks for a folder, so the rule fails; once
		// isFile is set to true and the in-use check is added, it passes.
		assertFalse("a file, not a folder", path.evaluate(null));
		path.setIsFile(true);
		path.setCheckInUse(true);
		assertTrue("not in use", path.evaluate(null));

		// FileChk and FileModificationCheck (newer than) on the file: one holds
		assertFalse(file.evalInstallRules(null));
		// Under OR, the one rule that holds is enough to carry the piece.
		file.setRulesLogicalOperation("OR");
		assertTrue(file.evalInstallRules(null));
		source.delete();
		// After the source is deleted, the two results swap: the modification rule holds and the
		// existence rule fails.
		assertTrue("the file is gone: nothing to keep", modified.evaluate(null));
		assertFalse(there.evaluate(null));
		file.removeRule(modified);
		// With only the failing existence rule left, the piece fails under either join.
		assertFalse(file.evalInstallRules(null));
		// File.delete removes a folder only when it is empty, and a.txt was already deleted above.
		dir.delete();
	}
}
