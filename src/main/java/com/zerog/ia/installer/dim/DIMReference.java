package com.zerog.ia.installer.dim;

import com.zerog.ia.installer.InstallPiece;
import java.util.Vector;

/**
 * Project model: the dim reference settings of a project, as the designer edits and saves it.
 */
public class DIMReference extends InstallPiece {

	/**
	 * The vectors start empty, not null; the setters may replace them with null.
	 */
	private Vector buildVariables = new Vector();
	private Vector dIMMetaTags = new Vector();
	private String destinationPath = "";
	private String dimName = "";
	private Vector runtimeVariables = new Vector();
	private String sourcePath = "";
	private String uuid = "";
	private String version = "";

	public Vector getBuildVariables() {
		return buildVariables;
	}

	public void setBuildVariables(Vector buildVariables) {
		this.buildVariables = buildVariables;
	}

	public Vector getDIMMetaTags() {
		return dIMMetaTags;
	}

	public void setDIMMetaTags(Vector dIMMetaTags) {
		this.dIMMetaTags = dIMMetaTags;
	}

	public String getDestinationPath() {
		return destinationPath;
	}

	public void setDestinationPath(String destinationPath) {
		this.destinationPath = destinationPath;
	}

	public String getDimName() {
		return dimName;
	}

	public void setDimName(String dimName) {
		this.dimName = dimName;
	}

	/** The reference is listed under the name its DIM file gives. */
	public String getVisualNameSelf() {
		// A null or empty dimName falls back to the name InstallPiece gives.
		return dimName == null || dimName.length() == 0 ? super.getVisualNameSelf() : dimName;
	}

	public Vector getRuntimeVariables() {
		return runtimeVariables;
	}

	public void setRuntimeVariables(Vector runtimeVariables) {
		this.runtimeVariables = runtimeVariables;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Takes what the manifest says again (it was read anew into the other reference): its name,
	 * id, version, source, meta tags and variables. The destination stays, and so do the values
	 * the user gave the build variables that are still there.
	 */
	public void updateFrom(DIMReference other) {
		// Kept before the list is replaced, because the user's values are copied from it
		// afterwards.
		Vector oldBuildVariables = buildVariables;
		dimName = other.getDimName();
		uuid = other.getUuid();
		version = other.getVersion();
		sourcePath = other.getSourcePath();
		// The vectors of the other reference are taken over, not copied, so both references share
		// them from here on.
		dIMMetaTags = other.getDIMMetaTags();
		runtimeVariables = other.getRuntimeVariables();
		buildVariables = other.getBuildVariables();
		// Variables that only the new manifest has keep the manifest's value. Old variables it no
		// longer lists are dropped.
		for (int i = 0; i < buildVariables.size(); i++) {
			DIMVariable variable = (DIMVariable) buildVariables.elementAt(i);
			// Allows for an old list that was set to null.
			for (int j = 0; oldBuildVariables != null && j < oldBuildVariables.size(); j++) {
				DIMVariable old = (DIMVariable) oldBuildVariables.elementAt(j);
				// A null old value leaves the manifest's value in place. With duplicate names the
				// last match wins: old a=1 and a=2 give the new a the value 2.
				if (old.getName().equals(variable.getName()) && old.getValue() != null) {
					variable.setValue(old.getValue());
				}
			}
		}
	}
}
