package com.zerog.ia.auto.project.file;

import java.io.File;

/**
 * Generator interface for Project Automation use.
 */
public interface ProjAutoIAPGenerator {
   /**
    * This method stores Project Object data to .iap file.
    * @param projectFile .iap file
    */
   public void generateIAProject(File projectFile);
}
