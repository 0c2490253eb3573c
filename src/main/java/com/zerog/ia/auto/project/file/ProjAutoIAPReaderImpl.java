/*
 * Loads a Project from an .iap file. The inherited IAPReader parses the file, using the
 * reading-object factory passed to super, into a fresh ProjAutoObjectBuilder, and the builder then
 * produces the finished object.
 */
package com.zerog.ia.auto.project.file;

import com.zerog.ia.auto.project.Project;
import com.zerog.ia.auto.project.ProjectAutomationException;
import com.zerog.ia.project.file.base.IAPReader;
import com.zerog.xml.parser.ParseException;

import java.io.File;

/**
 * IA app-specific reading of .iap file. This class extends IAPReader class.
 *
 * @see com.zerog.ia.project.file.base.IAPReader
 */
public class ProjAutoIAPReaderImpl
    extends IAPReader implements ProjAutoIAPReader {

    /**
     * Constructor
     */
    public ProjAutoIAPReaderImpl() {
        super(new ProjAutoReadingObjectFactory());
    }

    /**
     * @see com.zerog.ia.auto.project.file.ProjAutoIAPReader#loadInstaller(File)
     */
    public Project loadInstaller(File projectFile) {
        // A new builder is made for each call, so separate loads share no partial state.
        ProjAutoObjectBuilder builder = new ProjAutoObjectBuilder();
        try {
            readIAProject(projectFile, builder);
        } catch (ParseException e) {
            // Parse failures are rethrown as ProjectAutomationException, with the original
            // exception kept as the cause.
            throw new ProjectAutomationException("Can not load specified project file.", e);
        }
        return (Project)builder.create();
    }
}
