/*
 * Component subtype with no members of its own; all of its state comes from Component.
 */
package com.zerog.ia.auto.project;

public final class VMComponent extends Component
{
}
