/*
 * Mediates between an i5OSIFS model and its i5OSIFSView: refreshView copies the five model values
 * into the view, and each setter reports one user change through view.setParameter, keyed by an
 * i5OSIFS constant with the model as owner.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSIFS;

public class i5OSIFSController {

    private i5OSIFS ifs;

    private i5OSIFSView view;

    public i5OSIFSController(i5OSIFS ifs,i5OSIFSView view) {

        this.ifs = ifs;

        this.view = view;

    }

    public void refreshView() {

        view.setIfsDirectory(ifs.getIFSDirectory());

        view.setSubtree(ifs.getSubtree());

        view.setDestination(ifs.getDestination());

        view.setAdditionalSaveParms(ifs.getAdditionalSaveParms());

        view.setAdditionalRestoreParms(ifs.getAdditionalRestoreParms());

    }

    public void setIfsDirectory(String IFSDirectory) {

        // The old value is always passed as null; only the new value is supplied.
        view.setParameter(ifs,i5OSIFS.IFS_DIRECTORY,null,IFSDirectory);

    }

    public void setSubtree(String Subtree) {

        view.setParameter(ifs,i5OSIFS.SUBTREE,null,Subtree);

    }

    public void setDestination(String Destination) {

        view.setParameter(ifs,i5OSIFS.DESTINATION,null,Destination);

    }

    public void setAdditionalSaveParms(String additionalSaveParms) {

        view.setParameter(ifs,i5OSIFS.ADDITIONAL_SAVE_PARMS,null,additionalSaveParms);

    }

    public void setAdditionalRestoreParms(String additionalRestoreParms) {

        view.setParameter(ifs,i5OSIFS.ADDITIONAL_RESTORE_PARMS,null,additionalRestoreParms);

    }

}
