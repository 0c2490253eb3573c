package com.zerog.ia.installer.util;

/**
 * Project model: the variable facade settings of a project, as the designer edits and saves it.
 */
public class VariableFacade {
}
