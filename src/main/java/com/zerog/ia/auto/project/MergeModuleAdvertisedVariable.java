package com.zerog.ia.auto.project;

/**
 * A variable that a merge module makes known to the installer it is merged into.
 */
public final class MergeModuleAdvertisedVariable extends KeyedData {
}
