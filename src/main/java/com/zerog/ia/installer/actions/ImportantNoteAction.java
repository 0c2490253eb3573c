package com.zerog.ia.installer.actions;

/**
 * Project model: the important note action action of a project, as the designer edits and saves it.
 */
public class ImportantNoteAction extends LicenseAgrAction {
}
