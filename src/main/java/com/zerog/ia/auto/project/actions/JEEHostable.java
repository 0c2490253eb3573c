package com.zerog.ia.auto.project.actions;

/**
 * Marker interface for actions which are allowed in JEE projects
 */
public interface JEEHostable
{
}
