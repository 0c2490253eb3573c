package com.zerog.ia.installer.util;

/**
 * Project model: the lax property data settings of a project, as the designer edits and saves it.
 */
public class LAXPropertyData {
}
