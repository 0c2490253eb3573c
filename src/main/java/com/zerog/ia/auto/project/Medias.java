/*
 * Wraps a Vector of Media, created empty in the constructor and handed out directly by getMedias.
 */
package com.zerog.ia.auto.project;

import java.util.Vector;

import com.zerog.resources.Media;

final public class Medias extends ProjectObject {
    private Vector<Media> medias;

    protected Medias() {
        medias = new Vector<>();
    }

    public Vector<Media> getMedias() {
        return medias;
    }
}
