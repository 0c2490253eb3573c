package com.zerog.ia.designer.customizers;

/** Another name of EditorValueHandler. */
public abstract class ValueAdapter extends EditorValueHandler {
}
