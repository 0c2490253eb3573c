package com.zerog.ia.installer.util;

/**
 * Project model: a search-and-replace pair of a text-file action: the text searched for
 * (propertyName) and its replacement (propertyValue).
 */
public class SearchAndReplacePropertyData extends PropertyData {
}
