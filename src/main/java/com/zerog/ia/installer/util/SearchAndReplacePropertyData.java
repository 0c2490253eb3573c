package com.zerog.ia.installer.util;

/**
 * Project model: the search and replace property data settings of a project, as the designer edits and saves it.
 */
public class SearchAndReplacePropertyData {
}
