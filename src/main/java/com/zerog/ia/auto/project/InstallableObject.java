package com.zerog.ia.auto.project;

import com.zerog.ia.auto.project.rules.Rule;

import java.util.Vector;

/**
 * A piece of a project that rules decide on (an action, a component): it is installed only when
 * its rules pass, all of them (AND) or one of them (OR).
 */
public abstract class InstallableObject extends ProjectObject {

	/**
	 * getRules returns this list itself, so callers add rules to it directly.
	 */
	private Vector<Rule> rules = new Vector<Rule>();
	/**
	 * The default is AND, so every rule must pass until this is changed.
	 */
	private RulesOperation rulesLogicalOperation = RulesOperation.AND;

	public Vector<Rule> getRules() {
		return rules;
	}

	public RulesOperation getRulesLogicalOperation() {
		return rulesLogicalOperation;
	}

	public void setRulesLogicalOperation(RulesOperation operation) {
		rulesLogicalOperation = operation;
	}
}
