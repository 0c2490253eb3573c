package com.zerog.ia.api.pub;

/** What an installer panel is given when it is refreshed: access to the installer's variables. */
public class CustomCodePanelProxy {

	public String substitute(String text) {
		// Both methods go to the one shared VariableFacade, and this class keeps no state of its
		// own.
		return com.zerog.ia.installer.util.VariableFacade.getInstance().substitute(text);
	}

	public Object getVariable(String name) {
		return com.zerog.ia.installer.util.VariableFacade.getInstance().getVariable(name);
	}
}
