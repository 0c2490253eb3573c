/*
 * Checks the rule customizers one rule type at a time, each found through the rule's BeanInfo as
 * the designer finds it. Most tests attach a fresh rule to an install set or an action, build its
 * customizer, change one widget as a user would, and read the result back from the rule. The last
 * test also saves a project that carries three rules on an action and reloads it to compare them
 * in order. No test here switches to the event thread; widgets are driven directly on the test
 * thread.
 */
package com.zerog.ia.designer.customizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.actions.Comment;
import com.zerog.ia.installer.rules.CompareRegExpression;
import com.zerog.ia.installer.rules.CompareVariable;
import com.zerog.ia.installer.rules.CompareVariableNumerically;
import com.zerog.ia.installer.rules.CustomRule;
import com.zerog.ia.installer.rules.FileChk;
import com.zerog.ia.installer.rules.FileModificationCheck;
import com.zerog.ia.installer.rules.LocaleChk;
import com.zerog.ia.installer.rules.PlatformChk;
import com.zerog.ia.installer.rules.RunningModeChk;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JList;

import unnamed.ProjectIO;

import java.awt.Color;
import java.beans.Introspector;
import java.util.Collections;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

/** Rules: a rule added to a piece, edited through the customizer its BeanInfo names. */
public class RuleCustomizersTest {

	/**
	 * Recreated before every test, so no rule or setting leaks between tests.
	 */
	private Installer installer;
	private InstallSet piece;

	@Before
	public void project() {
		// The install set is linked to this Installer before any rule is added, so rules attached
		// to it can reach the project.
		installer = new Installer();
		piece = new InstallSet();
		piece.setInstaller(installer);
	}

	/**
	 * Asks the Introspector for the customizer class named in the rule's BeanInfo and creates it
	 * with its no-argument constructor. The result is cast to RuleDashboard, which throws if the
	 * named class is not one, and then bound to the rule so widget edits write into it.
	 */
	private RuleDashboard customizerFor(Object rule) throws Exception {
		Class type = Introspector.getBeanInfo(rule.getClass()).getBeanDescriptor().getCustomizerClass();
		RuleDashboard customizer = (RuleDashboard) type.newInstance();
		customizer.setObject(rule);
		return customizer;
	}

	@Test
	public void compareVariableEditsOperandsAndOperator() throws Exception {
		CompareVariable rule = new CompareVariable();
		// Starts from "equals" so the combo change below is a real change.
		rule.setOperation("equals");
		piece.addRule(rule);
		RuleDashboard customizer = customizerFor(rule);
		assertTrue(customizer instanceof RCompareVariable);
		CustomizerTestSupport.type(customizer, "operandOneField", "$USER_INSTALL_DIR$");
		((JComboBox) CustomizerTestSupport.widget(customizer, "operatorBox")).setSelectedIndex(4);
		assertEquals("$USER_INSTALL_DIR$", rule.getOperandOne());
		assertEquals("begins with", rule.getOperation());
		// Editing through the customizer leaves the rule attached to its piece.
		assertTrue(Collections.list(piece.getRules()).contains(rule));
	}

	@Test
	public void badRegularExpressionIsMarkedAndKept() throws Exception {
		CompareRegExpression rule = new CompareRegExpression();
		piece.addRule(rule);
		RuleDashboard customizer = customizerFor(rule);
		JTextComponent pattern = (JTextComponent) CustomizerTestSupport.widget(customizer, "operandTwoField");
		pattern.selectAll();
		// An unclosed character class is not a valid pattern. The rule still keeps the text, and
		// the field turns red instead of refusing it.
		pattern.replaceSelection("[a-z");
		assertEquals("[a-z", rule.getOperandTwo());
		assertEquals(Color.red, pattern.getForeground());
		pattern.selectAll();
		// A valid pattern takes the red marking off again.
		pattern.replaceSelection("[a-z]+");
		assertNotEquals(Color.red, pattern.getForeground());
	}

	@Test
	public void fileCheckChoosesExistence() throws Exception {
		FileChk rule = new FileChk();
		// Set to true first, so the click below proves the radio button writes false.
		rule.setTrueIfFileExistsOnTarget(true);
		piece.addRule(rule);
		RuleDashboard customizer = customizerFor(rule);
		((JRadioButton) CustomizerTestSupport.widget(customizer, "notAlreadyButton")).doClick();
		assertFalse(rule.getTrueIfFileExistsOnTarget());
	}

	/** Platforms: a platform added to the rule moves to the do-not-install list. */
	@Test
	public void platformMovesBetweenLists() throws Exception {
		PlatformChk rule = new PlatformChk();
		piece.addRule(rule);
		// Added before the customizer is built, so Linux is the first row of the available list
		// when the customizer shows the rule.
		rule.addInstallOnPlatform("Linux");
		RAbstractTwoListCustomizer customizer = (RAbstractTwoListCustomizer) customizerFor(rule);
		customizer.availableList.setSelectedIndex(0);
		// Moving the selected row across puts the platform in the do-not-install list and takes it
		// out of the install list.
		customizer.removeButton.doClick();
		assertTrue(rule.getDoNotInstallOnPlatformList().contains("Linux"));
		assertFalse(rule.getInstallOnPlatformList().contains("Linux"));
	}

	/** Locales: the languages chosen in the list become the rule's locales. */
	@Test
	public void localeChosenInList() throws Exception {
		LocaleChk rule = new LocaleChk();
		piece.addRule(rule);
		RuleDashboard customizer = customizerFor(rule);
		// The locale list is a component inside the customizer; its inner JList is reached with a
		// second field lookup.
		JList list = (JList) CustomizerTestSupport.widget(CustomizerTestSupport.widget(customizer, "localeList"), "list");
		// Selecting the first row makes the rule hold exactly that one locale, "en".
		list.setSelectedIndex(0);
		assertEquals(1, rule.getLocales().size());
		assertEquals("en", rule.getLocales().elementAt(0));

		// a locale the designer cannot build selects no row
		LocaleChk other = new LocaleChk();
		// A locale code not offered in the list is placed on the rule before the customizer is
		// built, and the customizer then selects no row for it.
		other.getLocales().addElement("xx_YY");
		piece.addRule(other);
		JList otherList = (JList) CustomizerTestSupport.widget(CustomizerTestSupport.widget(customizerFor(other), "localeList"), "list");
		assertEquals(0, otherList.getSelectedIndices().length);
	}

	/** Running modes: with maintenance mode on, an install rule can be for adding features; an uninstall rule offers the uninstall modes. */
	@Test
	public void runningModeFollowsWhereTheRuleIs() throws Exception {
		// Maintenance mode is switched on before the customizer is built, since the add-features
		// button is expected to be offered in that mode.
		installer.getMaintModeConfigs().setMaintModeSupportEnabled(true);
		RunningModeChk installRule = new RunningModeChk();
		// The rule is given the Installer directly, so its customizer can read the
		// maintenance-mode setting.
		installRule.setInstaller(installer);
		piece.addRule(installRule);
		// Because the rule sits on an install set, choosing add-features is expected to replace
		// the plain install mode.
		RuleDashboard customizer = customizerFor(installRule);
		((javax.swing.AbstractButton) CustomizerTestSupport.widget(customizer, "addFeaturesButton")).doClick();
		assertTrue(installRule.allowsAddFeatures());
		assertFalse(installRule.allowsInstall());

		// The second rule is placed on an action in the pre-uninstall list, so its customizer is
		// expected to offer the uninstall modes, including removing features.
		Comment uninstallStep = new Comment();
		uninstallStep.setInstaller(installer);
		installer.getPreUninstallActions().addElement(uninstallStep);
		RunningModeChk uninstallRule = new RunningModeChk();
		uninstallRule.setInstaller(installer);
		uninstallStep.addRule(uninstallRule);
		customizer = customizerFor(uninstallRule);
		((javax.swing.AbstractButton) CustomizerTestSupport.widget(customizer, "removeFeaturesButton")).doClick();
		assertTrue(uninstallRule.allowsRemoveFeatures());
	}

	/** File modification, numeric comparison and custom rules, saved with their action and reopened; a file that is no archive is refused. */
	@Test
	public void rulesAreSavedWithTheirAction() throws Exception {
		// A fresh temporary directory holds this project's own file, separate from the installer
		// built in the Before method.
		File folder = Files.createTempDirectory("rules").toFile();
		Installer project = Installer.newInstaller(new File(folder, "p.iap_xml"), "p");
		Comment action = new Comment();
		action.setInstaller(project);
		project.getPostInstallActions().addElement(action);
		FileModificationCheck modified = new FileModificationCheck();
		CompareVariableNumerically numeric = new CompareVariableNumerically();
		CustomRule custom = new CustomRule();
		// The order of adding matters: after the reload the rules are read back by position 0, 1
		// and 2.
		action.addRule(modified);
		action.addRule(numeric);
		action.addRule(custom);
		((JComboBox) CustomizerTestSupport.widget(customizerFor(modified), "comparisonBox")).setSelectedIndex(2);
		RuleDashboard numericCustomizer = customizerFor(numeric);
		CustomizerTestSupport.type(numericCustomizer, "operandOneField", "$FREE_SPACE$");
		CustomizerTestSupport.type(numericCustomizer, "operandTwoField", "1024");
		CustomizerTestSupport.type(customizerFor(custom), "classNameField", "com.acme.HasLicense");
		// A plain text file name is not accepted as an archive for a custom rule.
		assertFalse(custom.isSupportedArchive("rules.txt"));

		assertTrue(ProjectIO.forInstaller(project).save(null, false));
		// Reloads from the project's own file and takes the one post-install action, whose rules
		// were saved with it.
		Vector rules = ((Comment) ProjectIO.loadProject(null, project.getProjectFile(), false, true).getPostInstallActions().elementAt(0)).getRulesVector();
		assertEquals(modified.getComparison(), ((FileModificationCheck) rules.elementAt(0)).getComparison());
		assertEquals("$FREE_SPACE$", ((CompareVariableNumerically) rules.elementAt(1)).getOperandOne());
		assertEquals("1024", ((CompareVariableNumerically) rules.elementAt(1)).getOperandTwo());
		assertEquals("com.acme.HasLicense", ((CustomRule) rules.elementAt(2)).getClientClassFullName());
	}
}
