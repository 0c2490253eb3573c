package com.zerog.ia.auto.project;

/**
 * The kind of JEE application server a host is.
 * A value is written with toString() and read back by the same text.
 */
public enum JEEServerType {
	/**
	 * Saved by name, so renaming a constant breaks files already saved.
	 */
	WEBSPHERE, WEBLOGIC, JBOSS, TOMCAT, GENERIC
}
