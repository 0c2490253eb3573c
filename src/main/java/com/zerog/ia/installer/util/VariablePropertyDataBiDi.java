package com.zerog.ia.installer.util;

/** A variable and its value, in a project whose texts may run right to left. */
public class VariablePropertyDataBiDi extends VariablePropertyData {
}
