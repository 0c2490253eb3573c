package com.zerog.ia.auto.project;

/**
 * A destination folder on an operating system host.
 */
public final class OSHostDestinationFolder extends ProjectObject {
}
