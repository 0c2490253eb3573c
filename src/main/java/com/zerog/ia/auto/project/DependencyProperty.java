package com.zerog.ia.auto.project;

/**
 * An archive that custom code depends on: its name (property name) and folder (property value).
 */
public final class DependencyProperty extends KeyedData {
}
