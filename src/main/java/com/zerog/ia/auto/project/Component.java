package com.zerog.ia.auto.project;

/**
 * A component of a project: the unit that install sets and features are made of.
 */
public class Component extends InstallableObject {
}
