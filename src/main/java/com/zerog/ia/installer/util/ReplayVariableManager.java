package com.zerog.ia.installer.util;

/**
 * Project model: the replay variable manager settings of a project, as the designer edits and saves it.
 */
public class ReplayVariableManager {
}
