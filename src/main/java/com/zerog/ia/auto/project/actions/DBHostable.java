package com.zerog.ia.auto.project.actions;

/**
 * <p>Interface which indicates an object is hosted in the Database Manager.</p>
**/

public interface DBHostable
{
}
