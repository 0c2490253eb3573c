package com.zerog.ia.installer.util;

/**
 * Project model: the availability type settings of a project, as the designer edits and saves it.
 */
public class AvailabilityType {
}
