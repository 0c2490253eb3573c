/*
 * Holds the settings of one dependency check as plain bean properties: a version range whose lower
 * and upper ends each count only when their own flag is set, a key file with a flag and the name
 * of a variable for the match result, and a failure message with the name of a variable for it.
 * Nothing here runs the check, and each setter stores its value as given, with no validation.
 */
package com.zerog.ia.installer;

import com.zerog.ia.installer.util.ComponentVersion;

/**
 * Project model: the component dependency settings of a project, as the designer edits and saves it.
 */
public class ComponentDependency extends DesignerListNode {

	/**
	 * Both bound flags start false, so a new dependency checks neither end of the version range
	 * until one is set.
	 */
	private boolean checksLowerBound;
	private boolean checksUpperBound;
	/**
	 * String settings start empty rather than null; null can only come in through a setter.
	 */
	private String dependencyFailedMessage = "";
	private String dependencyFailedMessageVariableName = "";
	private Installer installer;
	private String keyFile = "";
	/**
	 * Both bounds start as fresh ComponentVersion objects, not null, and the getters hand out
	 * these same objects, so editing a returned version edits this dependency.
	 */
	private ComponentVersion lowerBoundComponentVersion = new ComponentVersion();
	private boolean matchesKeyFile;
	private String matchingKeyFileReturnVariable = "";
	private ComponentVersion upperBoundComponentVersion = new ComponentVersion();
	/** The name of the component whose dependency this is (kept in step with the component). */
	private String componentName = "";

	public boolean getChecksLowerBound() {
		return checksLowerBound;
	}

	public void setChecksLowerBound(boolean checksLowerBound) {
		this.checksLowerBound = checksLowerBound;
	}

	public boolean getChecksUpperBound() {
		return checksUpperBound;
	}

	public void setChecksUpperBound(boolean checksUpperBound) {
		this.checksUpperBound = checksUpperBound;
	}

	public String getDependencyFailedMessage() {
		return dependencyFailedMessage;
	}

	public void setDependencyFailedMessage(String dependencyFailedMessage) {
		this.dependencyFailedMessage = dependencyFailedMessage;
	}

	public String getDependencyFailedMessageVariableName() {
		return dependencyFailedMessageVariableName;
	}

	public void setDependencyFailedMessageVariableName(String dependencyFailedMessageVariableName) {
		this.dependencyFailedMessageVariableName = dependencyFailedMessageVariableName;
	}

	public Installer getInstaller() {
		return installer;
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

	public String getKeyFile() {
		return keyFile;
	}

	public void setKeyFile(String keyFile) {
		this.keyFile = keyFile;
	}

	public ComponentVersion getLowerBoundComponentVersion() {
		return lowerBoundComponentVersion;
	}

	/**
	 * Replaces the bound object outright; passing null here makes the getter return null.
	 */
	public void setLowerBoundComponentVersion(ComponentVersion lowerBoundComponentVersion) {
		this.lowerBoundComponentVersion = lowerBoundComponentVersion;
	}

	public boolean getMatchesKeyFile() {
		return matchesKeyFile;
	}

	public void setMatchesKeyFile(boolean matchesKeyFile) {
		this.matchesKeyFile = matchesKeyFile;
	}

	public String getMatchingKeyFileReturnVariable() {
		return matchingKeyFileReturnVariable;
	}

	public void setMatchingKeyFileReturnVariable(String matchingKeyFileReturnVariable) {
		this.matchingKeyFileReturnVariable = matchingKeyFileReturnVariable;
	}

	public ComponentVersion getUpperBoundComponentVersion() {
		return upperBoundComponentVersion;
	}

	public void setUpperBoundComponentVersion(ComponentVersion upperBoundComponentVersion) {
		this.upperBoundComponentVersion = upperBoundComponentVersion;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

}
