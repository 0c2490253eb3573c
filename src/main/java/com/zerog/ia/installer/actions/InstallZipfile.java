package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the install zipfile action of a project, as the designer edits and saves it.
 */
public class InstallZipfile extends FileAction {
}
