/*
 * Used while reading: each object entry gets a fresh ProjAutoObjectBuilder tied to its parent, and
 * that builder becomes the entry's value, so the reader fills it and later calls create.
 */
package com.zerog.ia.auto.project.file;

import com.zerog.ia.project.file.base.IAPObjectBuilder;
import com.zerog.ia.project.file.base.IAPObjectFactory;
import com.zerog.ia.project.file.base.properties.IAPPropertyFactory;

/**
 * Creates a ProjAutoObjectBuilder for each object read from a project file.
 */
public class ProjAutoReadingObjectFactory implements IAPObjectFactory {
    
    public Object create(Object object, Object parent) {
        
        IAPPropertyFactory factory = (IAPPropertyFactory)object;
        IAPObjectBuilder builder = new ProjAutoObjectBuilder(parent);
        factory.setValue(builder);
        return builder;
        
    }

}
