package com.zerog.ia.auto.project.actions;

/**
 * Restart the Windows operating system.
 */
public final class RestartWindows extends Action implements GeneralAction{
}
