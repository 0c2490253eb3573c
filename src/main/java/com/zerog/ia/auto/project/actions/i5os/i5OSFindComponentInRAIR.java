/*
 * Holds the search settings for locating a component: the name, version, feature and product
 * values to match, a flag per value saying whether it takes part in the comparison, how versions
 * compare, and the names of the two variables that receive results. Every member is a plain getter
 * or setter with no checks, so any mix of flags and values, including null strings, is stored as
 * given.
 */
package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.CompareVersionMode;
import com.zerog.ia.auto.project.actions.GeneralAction;

public final class i5OSFindComponentInRAIR extends Action implements GeneralAction {
    private String comment;

    /**
     * Each compare flag starts false, so a new action compares nothing until a caller turns flags
     * on; each flag and its matching value are set independently of each other.
     */
    private boolean compareComponentName;
    private boolean compareComponentVersion;
    private boolean compareFeatureName;
    private boolean compareProductName;
    /**
     * Starts as LESS rather than null, so getCompareVersionMode returns a value even if no mode
     * was ever set; passing null to the setter replaces it.
     */
    private CompareVersionMode compareVersionMode = CompareVersionMode.LESS;

    private String componentName;
    private String componentVersion;
    /**
     * Default names of the variables for the match count and the matched instances,
     * dollar-delimited like other defaults in this package; the setters can replace them with any
     * string.
     */
    private String countVariable = "$RAIR_COMPONENT_COUNT$";
    private String featureName;
    private String instancesVariable = "$RAIR_INSTANCE_VALUES$";
    private String productName;

    public String getComment() { return this.comment; }

    public void setComment(final String comment) { this.comment = comment; }

    public boolean getCompareComponentName() { return this.compareComponentName; }

    public void setCompareComponentName(final boolean compareComponentName) {
        this.compareComponentName = compareComponentName;
    }

    public boolean getCompareComponentVersion() { return this.compareComponentVersion; }

    public void setCompareComponentVersion(final boolean compareComponentVersion) {
        this.compareComponentVersion = compareComponentVersion;
    }

    public boolean getCompareFeatureName() { return this.compareFeatureName; }

    public void setCompareFeatureName(final boolean compareFeatureName) {
        this.compareFeatureName = compareFeatureName;
    }

    public boolean getCompareProductName() { return this.compareProductName; }

    public void setCompareProductName(final boolean compareProductName) {
        this.compareProductName = compareProductName;
    }

    public CompareVersionMode getCompareVersionMode() { return this.compareVersionMode; }

    public void setCompareVersionMode(final CompareVersionMode compareVersionMode) {
        this.compareVersionMode = compareVersionMode;
    }

    public String getComponentName() { return this.componentName; }

    public void setComponentName(final String componentName) { this.componentName = componentName; }

    public String getComponentVersion() { return this.componentVersion; }

    public void setComponentVersion(final String componentVersion) {
        this.componentVersion = componentVersion;
    }

    public String getCountVariable() { return this.countVariable; }

    public void setCountVariable(final String countVariable) { this.countVariable = countVariable; }

    public String getFeatureName() { return this.featureName; }

    public void setFeatureName(final String featureName) { this.featureName = featureName; }

    public String getInstancesVariable() { return this.instancesVariable; }

    public void
        setInstancesVariable(final String instancesVariable) { this.instancesVariable = instancesVariable; }

    public String getProductName() { return this.productName; }

    public void setProductName(final String productName) { this.productName = productName; }
}
