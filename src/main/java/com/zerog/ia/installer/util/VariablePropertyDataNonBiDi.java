package com.zerog.ia.installer.util;

/** A variable and its value, in a project whose texts run left to right. */
public class VariablePropertyDataNonBiDi extends VariablePropertyData {
}
