package com.zerog.ia.designer.iseries;

import java.awt.Color;

/**
 * Setters the controller uses to push library values into the dashboard, plus setParameter to write
 * an edit back to the model.
 */
public interface i5OSLibraryView {
        void setSourceLibrary(String param1);

        void setDestinationLibrary(String param1);

        void setTargetRelease(String param1);

        void setAdditionalSaveParameters(String param1);

        void setAdditionalRestoreParameters(String param1);

        /**
         * Takes the model object, a property name, and then an old and a new value; the
         * controllers pass null as the old value.
         */
        void setParameter(Object param1, String param2, Object param3, Object param4);

        void setSourceLibraryForeground(Color param1);

}
