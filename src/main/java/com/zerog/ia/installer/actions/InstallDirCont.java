package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the install dir cont action of a project, as the designer edits and saves it.
 */
public class InstallDirCont extends FileAction {
}
