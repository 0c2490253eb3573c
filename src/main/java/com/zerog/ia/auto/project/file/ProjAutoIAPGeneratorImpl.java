package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.Project;
import com.zerog.ia.auto.project.ProjectAutomationException;
import com.zerog.ia.designer.build.ProjAutoRuntimeFacade;
import com.zerog.ia.project.file.base.IAPGenerator;
import com.zerog.ia.script.ScriptEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * This class extends IAPGenerator abstract class for Project Automation.
 *
 * @see com.zerog.ia.project.file.base.IAPGenerator
 */
public class ProjAutoIAPGeneratorImpl
   extends IAPGenerator implements ProjAutoIAPGenerator {
   
   /**
    * Constructor
    * @param project Project Object
    * @param scriptEnvironment script environment
    * @param restorationContentV restoration data vector
    */
   public ProjAutoIAPGeneratorImpl(Project project, ScriptEnvironment scriptEnvironment,
                                   Vector restorationContentV) {
      // Generator parts are built from the same project and restoration vector, so the writer
      // factory and the base class share one vector.
      super(new ProjAutoEssentialScriptInfo(project, scriptEnvironment),
            new ProjAutoObjectWrapper(project, null),
            new ProjAutoWritingObjectFactory(restorationContentV),
            new ProjAutoIncrementController(project),
            restorationContentV);
   }

   /**
    * Constructor using the runtime script environment
    * @param project Project Object
    */
   public ProjAutoIAPGeneratorImpl(Project project) {
       // Uses the runtime script environment and starts with an empty restoration vector.
       this(project, ProjAutoRuntimeFacade.getScriptEnvironment(), new Vector());
   }

   /**
    * @see com.zerog.ia.auto.project.file.ProjAutoIAPGenerator#generateIAProject(File)
    */
   @Override
   public void generateIAProject(File target) {
       try {
           super.generateIAProject(target);
       } catch (IOException e) {
           // Turns the checked IOException into the unchecked project automation exception.
           throw new ProjectAutomationException("Can not save the project file.", e);
       }
   }
}
