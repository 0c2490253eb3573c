package com.zerog.ia.auto.project.rules;

import com.zerog.ia.auto.project.ProjectObject;

/**
 * A condition on a piece of a project (see {@code InstallableObject.getRules()}).
 */
public abstract class Rule extends ProjectObject {
}
