package com.zerog.ia.installer;

/**
 * Project model: the component dependency settings of a project, as the designer edits and saves it.
 */
public class ComponentDependency {

	private boolean checksLowerBound;
	private boolean checksUpperBound;
	private String dependencyFailedMessage = "";
	private String dependencyFailedMessageVariableName = "";
	private Installer installer;
	private FileAction keyFile;
	private String lowerBoundComponentVersion = "";
	private boolean matchesKeyFile;
	private String matchingKeyFileReturnVariable = "";
	private String upperBoundComponentVersion = "";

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

	public FileAction getKeyFile() {
		return keyFile;
	}

	public void setKeyFile(FileAction keyFile) {
		this.keyFile = keyFile;
	}

	public String getLowerBoundComponentVersion() {
		return lowerBoundComponentVersion;
	}

	public void setLowerBoundComponentVersion(String lowerBoundComponentVersion) {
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

	public String getUpperBoundComponentVersion() {
		return upperBoundComponentVersion;
	}

	public void setUpperBoundComponentVersion(String upperBoundComponentVersion) {
		this.upperBoundComponentVersion = upperBoundComponentVersion;
	}

}
