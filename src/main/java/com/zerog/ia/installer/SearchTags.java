package com.zerog.ia.installer;

/**
 * Project model: the search tags settings of a project, as the designer edits and saves it.
 */
public class SearchTags {
}
