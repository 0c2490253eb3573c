package com.zerog.ia.installer.util;

/** The installer's variables as values: VariableManager's store, read and set by value. */
public class VariableFacade {

	private static final VariableFacade instance = new VariableFacade();

	public static VariableFacade getInstance() {
		return instance;
	}

	public String substitute(String text) {
		return VariableManager.getInstance().substitute(text);
	}

	/** The variable's value, or null when it was never set. */
	public Object getVariable(String name) {
		// The name may carry surrounding $ signs, which VariableManager strips; a variable set to
		// null also gives null.
		unnamed.InstallerVariable v = (unnamed.InstallerVariable) VariableManager.getInstance().getVariable(name);
		return v == null ? null : v.getValue();
	}

	public void setVariable(String name, Object value) {
		VariableManager.getInstance().setVariable(name, value);
	}
}
