/*
 * CreateShortcut subtype that adds no members, so it carries exactly its parent's shortcut
 * settings.
 */
package com.zerog.ia.auto.project.actions;

public final class CreateDIMShortcut extends CreateShortcut
{
}
