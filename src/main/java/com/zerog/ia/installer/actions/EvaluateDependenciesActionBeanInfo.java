package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits EvaluateDependenciesAction.
 */
public class EvaluateDependenciesActionBeanInfo extends CustomizedBeanInfo {

	public EvaluateDependenciesActionBeanInfo() {
		// Passing the class object ties this info to that one class.
		super(EvaluateDependenciesAction.class, "AEvaluateDependenciesAction");
	}
}
