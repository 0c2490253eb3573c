/*
 * Contract that i5OSLicensedPgmController drives: the setters push model values into the editor,
 * updateField writes an edit back to the model, and setProductIdColor with setColumns switches the
 * product ID field between hint display and editing.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSLicensedPgmView {
        void setProductId(String param1);

        void setResaveEachBuild(String param1);

        void setLanguage(String param1);

        void setOption(String param1);

        void setObjectType(String param1);

        void setAdditionalSaveParameters(String param1);

        void setAdditionalRestoreParameters(String param1);

        void setReleaseLevel(String param1);

        void setTargetRelease(String param1);

        void updateField(Object param1, String param2, Object param3, Object param4);

        void setProductIdColor(Color param1);

        void setColumns(int param1);
}
