/*
 * Holds two JumpLabel references, a next target and a previous target, both null until set; this
 * class only stores them and performs no jump itself.
 */
package com.zerog.ia.auto.project.actions;

public final class JumpToLabel extends Action {

    private JumpLabel nextTarget;
    private JumpLabel previousTarget;

    public JumpToLabel() {
    }

    public JumpLabel getNextTarget() {
        return this.nextTarget;
    }

    public void setNextTarget(JumpLabel nextTarget) {
        this.nextTarget = nextTarget;
    }

    public JumpLabel getPreviousTarget() {
        return this.previousTarget;
    }

    public void setPreviousTarget(JumpLabel previousTarget) {
        this.previousTarget = previousTarget;
    }
}
