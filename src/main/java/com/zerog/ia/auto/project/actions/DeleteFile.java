package com.zerog.ia.auto.project.actions;

/**
 * Marker subclass; all its state lives in FileOperation.
 */
public final class DeleteFile extends FileOperation
{
}
