/*
 * Describes one place to look for a Java VM: a location string and how to search it, with the
 * search type defaulting to TOP_LEVEL_DIR.
 */
package com.zerog.ia.auto.project;

final public class JVMSearchPath extends ProjectObject {
    private String location;
    private JVMSearchType searchType = JVMSearchType.TOP_LEVEL_DIR;

    public JVMSearchPath() {
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public JVMSearchType getSearchType() {
        return searchType;
    }

    public void setSearchType(JVMSearchType searchType) {
        this.searchType = searchType;
    }
}
