/*
 * Declares the calls that drive the i5OSQueryRAIR panel: setters for its fields and check boxes,
 * paired show and clear calls for per-field errors, a tree refresh and a property write.
 * i5OSQueryRAIRDashboard implements it and passes itself to its controller.
 */
package com.zerog.ia.designer.iseries;

public interface i5OSQueryRAIRView
{

    void setCommentText(String comment);

    void setComponentChecked(boolean checked);

    void setVersionChecked(boolean checked);

    void setFeatureChecked(boolean checked);

    void setProductChecked(boolean checked);

    /**
     * index is a position in the dashboard's comparison list, from 0 to 4.
     */
    void setComparisonIndex(int index);

    void setComponentName(String productID);

    void setComponentVersion(String minVersion);

    void setCountText(String lastDate);

    void setFeatureName(String featureName);

    void setInstancesText(String minVersion);

    void setProductName(String tempPath);

    /**
     * Each clear call restores a field that the matching show call below marked.
     */
    void clearComponentNameError();


    void clearComponentVersionError();

    void clearCountError();

    void clearFeatureNameError();

    void clearInstancesError();

    void clearProductNameError();

    void showComponentNameError();

    void showComponentVersionError();

    void showCountError();

    void showFeatureNameError();

    void showInstancesError();

    void showProductNameError();

    void refreshTree();

    /**
     * Writes one property of the model object; the dashboard inherits it from its customizer
     * panel base.
     */
    public void applyProperty(Object proposedValue, String name, Object objectType,Object actionOrCondition);

}
