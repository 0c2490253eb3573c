/*
 * Inherits all state and behavior from InstallFile unchanged.
 */
package com.zerog.ia.auto.project.actions;

public final class InstallZipFile extends InstallFile
{
	// Intentionally empty
}
