package com.zerog.ia.project.file.base.properties;

/**
 * A value read from a project file that is made only when asked: an object or a list.
 */
public interface IAPPropertyBuilder {

	/**
	 * A vector builder calls this on each nested builder when its list is made.
	 */
	public Object create();
}
