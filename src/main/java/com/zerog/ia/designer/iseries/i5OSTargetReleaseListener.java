/*
 * Callbacks for when a release is selected, given modName, or cleared.
 */
package com.zerog.ia.designer.iseries;

public interface i5OSTargetReleaseListener {
	void onReleaseSelected(String modName);
	void onReleaseCleared();
}
