package com.zerog.ia.installer.hosts;

/**
 * Project model: the jee host settings of a project, as the designer edits and saves it.
 */
public class JEEHost extends InstallHost {
}
