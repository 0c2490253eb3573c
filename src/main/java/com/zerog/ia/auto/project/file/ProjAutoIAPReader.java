package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.Project;

import java.io.File;

/**
 * Interface used by Project Automation to load Project Object from existing
 * .iap file
 */
public interface ProjAutoIAPReader {
   /**
    * This method loads data from .iap file
    * @param projectFile .iap file
    * @return Project object
    */
   public Project loadInstaller(File projectFile);
}
