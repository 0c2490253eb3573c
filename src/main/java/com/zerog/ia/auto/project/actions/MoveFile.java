/*
 * Adds no state or behavior; construction only runs the FileOperation constructor.
 */
package com.zerog.ia.auto.project.actions;

public final class MoveFile extends FileOperation {

    public MoveFile() {
        super();
    }

}
