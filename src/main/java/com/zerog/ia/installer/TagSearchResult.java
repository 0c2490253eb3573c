package com.zerog.ia.installer;

/**
 * Project model: the tag search result settings of a project, as the designer edits and saves it.
 */
public class TagSearchResult {
}
