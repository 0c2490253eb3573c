/*
 * Abstract base for install actions; it adds nothing to InstallableObject apart from marking the
 * type.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.InstallableObject;

public abstract class Action extends InstallableObject
{
}
