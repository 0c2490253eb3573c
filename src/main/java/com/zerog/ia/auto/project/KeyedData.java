/*
 * Stores one named property value together with a bidirectional-text option, which defaults to
 * BASED_ON_LOCALE.
 */
package com.zerog.ia.auto.project;

public class KeyedData extends ProjectObject {
    private String propertyName;
    private String propertyValue;
    private BidiOption bidiOption = BidiOption.BASED_ON_LOCALE;

    public KeyedData() {
    }

    public void setPropertyName(String name) {
        propertyName = name;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyValue(String value) {
        propertyValue = value;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public BidiOption getBidiOption() {
        return bidiOption;
    }

    public void setBidiOption(BidiOption BidiOption) {
        this.bidiOption = BidiOption;
    }
}
