package com.zerog.ia.installer;

/**
 * Project model: the vm component settings of a project, as the designer edits and saves it.
 */
public class VMComponent extends InstallComponent {
}
