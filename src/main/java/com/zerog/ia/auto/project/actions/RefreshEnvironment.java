package com.zerog.ia.auto.project.actions;

/**
 * Refresh the Windows operating system environment settings.
 */
public final class RefreshEnvironment extends Action implements GeneralAction{
}
