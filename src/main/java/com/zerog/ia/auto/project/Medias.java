package com.zerog.ia.auto.project;

import java.util.Vector;

final public class Medias extends ProjectObject {
    /**
     * Starts empty and has no setter; it is filled through getMedias.
     */
    private Vector<Medias> medias;

    protected Medias() {
        medias = new Vector<>();
    }

    public Vector<Medias> getMedias() {
        return medias;
    }
}
