package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.Project;
import com.zerog.ia.project.file.base.IAPIncrementController;

/**
 * The class implements the IAPIncrementController interface
 * in a way specific for Project Automation.
 */
public class ProjAutoIncrementController implements IAPIncrementController {

   /** increments */
   private int increments = 0;

   /** Project Object */
   private Project project;

   /**
    * Constructor
    * @param project project object
    */
   public ProjAutoIncrementController(Project project) {
      this.project = project;
   }

   /**
    * Value grows with the number of pre- and post-install actions.
    *
    * @see com.zerog.ia.project.file.base.IAPIncrementController#getValue()
    */
   public int getValue() {
      // Example: 3 pre-install and 2 post-install actions with no increments give (3+2+2)*21+140 =
      // 287.
      return increments + (((project.getPreInstallActions().size()) +
                            project.getPostInstallActions().size() + 2) * 21) + 140;
   }

   /**
    * @see com.zerog.ia.project.file.base.IAPIncrementController#inc(int)
    */
   public void inc(int value) {
      this.increments += value;
   }
}
