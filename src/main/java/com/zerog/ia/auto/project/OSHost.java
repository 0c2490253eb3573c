/*
 * Holds an empty-at-start Vector of destination folders, which callers fill through getFolders.
 */
package com.zerog.ia.auto.project;

import java.util.Vector;

final public class OSHost extends ProjectObject {
    private Vector<OSHostDestinationFolder> folders = new Vector<>();

    protected OSHost() {
    }

    public Vector<OSHostDestinationFolder> getFolders() {
        return (folders);
    }
}
