/*
 * Used while writing a project file: create takes the API object held by each object property and
 * wraps it in a ProjAutoObjectWrapper whose parent is the wrapper of the enclosing object, so the
 * writer can walk its properties and children.
 */
package com.zerog.ia.auto.project.file;

import com.zerog.ia.project.file.base.IAPObjectFactory;
import com.zerog.ia.project.file.base.IAPObjectWrapper;
import com.zerog.ia.project.file.base.properties.IAPObjectProperty;

import java.util.Vector;

public class ProjAutoWritingObjectFactory implements IAPObjectFactory {

    private Vector restoreContentsV = null;
    @SuppressWarnings("unused")
    private boolean objFactoryOnly = false;

    public ProjAutoWritingObjectFactory(Vector restoreContentsV) {
        this.restoreContentsV = restoreContentsV;
    }

    @Override
    public Object create(Object object, Object parent) {
        Object ref = ((IAPObjectProperty) object).getValue();
        return new ProjAutoObjectWrapper(ref, (IAPObjectWrapper) parent);
    }
}
