package com.zerog.ia.auto.project.actions;

/**
 * OSHostable is an empty interface used to signify those actions which can
 * be platform dependent in the construction of their installer.
 */

public interface OSHostable {
}
