package com.zerog.ia.installer;

/**
 * Project model: the aa mgr settings of a project, as the designer edits and saves it.
 */
public class AAMgr {
}
