/*
 * KeyedData subtype that adds no members and takes all of its state from KeyedData.
 */
package com.zerog.ia.auto.project;

public final class VariableKeyedData extends KeyedData
{
}
