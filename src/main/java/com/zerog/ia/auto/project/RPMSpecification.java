package com.zerog.ia.auto.project;

/**
 * The RPM package specification of a Unix installer.
 */
public final class RPMSpecification extends ProjectObject {
}
