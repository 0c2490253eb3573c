package com.zerog.ia.installer.util;

/**
 * Project model: the entry atom bi di settings of a project, as the designer edits and saves it.
 */
public class EntryAtomBiDi extends EntryAtom {
}
