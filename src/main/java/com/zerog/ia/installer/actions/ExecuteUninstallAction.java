package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the execute uninstall action action of a project, as the designer edits and saves it.
 */
public class ExecuteUninstallAction extends Action {
}
