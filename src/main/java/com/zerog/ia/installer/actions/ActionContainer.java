package com.zerog.ia.installer.actions;

/**
 * Marks the pieces whose visual children are actions run in order (action groups and the like).
 */
public interface ActionContainer {
}
