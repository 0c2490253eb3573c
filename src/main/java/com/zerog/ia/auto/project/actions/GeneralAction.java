/*
 * Declares no members; it only joins OSHostable, JEEHostable and DBHostable.
 */
package com.zerog.ia.auto.project.actions;

public interface GeneralAction extends OSHostable, JEEHostable, DBHostable
{
}
