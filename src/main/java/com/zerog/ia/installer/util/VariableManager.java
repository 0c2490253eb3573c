package com.zerog.ia.installer.util;

/**
 * Project model: the variable manager settings of a project, as the designer edits and saves it.
 */
public class VariableManager {
}
