/*
 * Adds nothing to InstallMergeModule; only its type distinguishes this action.
 */
package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.InstallMergeModule;

public final class i5OSRemoteInstall extends InstallMergeModule {
}
