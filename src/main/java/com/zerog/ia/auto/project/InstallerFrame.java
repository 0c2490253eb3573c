package com.zerog.ia.auto.project;

/**
 * The look of the installer's window.
 */
public final class InstallerFrame {
}
