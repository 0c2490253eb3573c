/*
 * Differs from FileOperation only in setting ALWAYS_OVERWRITE after the parent constructor runs.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileOverwriteBehavior;

public final class MoveFolder extends FileOperation {

    public MoveFolder() {
        super();
        // Overwrite is default behavior
        setFileOverwriteBehavior(FileOverwriteBehavior.ALWAYS_OVERWRITE );
    }


}
