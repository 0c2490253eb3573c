package com.zerog.ia.designer.customizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.rules.CompareRegExpression;
import com.zerog.ia.installer.rules.CompareVariable;
import com.zerog.ia.installer.rules.FileChk;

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

	private Installer installer;
	private InstallSet piece;

	@Before
	public void project() {
		installer = new Installer();
		piece = new InstallSet();
		piece.setInstaller(installer);
	}

	private RuleDashboard customizerFor(Object rule) throws Exception {
		Class type = Introspector.getBeanInfo(rule.getClass()).getBeanDescriptor().getCustomizerClass();
		RuleDashboard customizer = (RuleDashboard) type.newInstance();
		customizer.setObject(rule);
		return customizer;
	}

	@Test
	public void compareVariableEditsOperandsAndOperator() throws Exception {
		CompareVariable rule = new CompareVariable();
		rule.setOperation("equals");
		piece.addRule(rule);
		RuleDashboard customizer = customizerFor(rule);
		assertTrue(customizer instanceof RCompareVariable);
		CustomizerTestSupport.type(customizer, "operandOneField", "$USER_INSTALL_DIR$");
		((JComboBox) CustomizerTestSupport.widget(customizer, "operatorBox")).setSelectedIndex(4);
		assertEquals("$USER_INSTALL_DIR$", rule.getOperandOne());
		assertEquals("begins with", rule.getOperation());
		assertTrue(Collections.list(piece.getRules()).contains(rule));
	}

	@Test
	public void badRegularExpressionIsMarkedAndKept() throws Exception {
		CompareRegExpression rule = new CompareRegExpression();
		piece.addRule(rule);
		RuleDashboard customizer = customizerFor(rule);
		JTextComponent pattern = (JTextComponent) CustomizerTestSupport.widget(customizer, "operandTwoField");
		pattern.selectAll();
		pattern.replaceSelection("[a-z");
		assertEquals("[a-z", rule.getOperandTwo());
		assertEquals(Color.red, pattern.getForeground());
		pattern.selectAll();
		pattern.replaceSelection("[a-z]+");
		assertNotEquals(Color.red, pattern.getForeground());
	}

	@Test
	public void fileCheckChoosesExistence() throws Exception {
		FileChk rule = new FileChk();
		rule.setTrueIfFileExistsOnTarget(true);
		piece.addRule(rule);
		RuleDashboard customizer = customizerFor(rule);
		((JRadioButton) CustomizerTestSupport.widget(customizer, "notAlreadyButton")).doClick();
		assertFalse(rule.getTrueIfFileExistsOnTarget());
	}
}
