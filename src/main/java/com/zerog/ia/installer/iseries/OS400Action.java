package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.Action;

/**
 * Project model: the base of the actions that act on an i5/OS (OS/400) system; the Add Action
 * dialog lists its subclasses under their own tab.
 */
public abstract class OS400Action extends Action {
}
