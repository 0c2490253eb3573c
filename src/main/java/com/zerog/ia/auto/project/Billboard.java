package com.zerog.ia.auto.project;

/**
 * A billboard the installer shows while it installs.
 */
public final class Billboard extends ProjectObject {
}
