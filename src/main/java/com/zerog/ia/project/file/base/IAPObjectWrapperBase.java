package com.zerog.ia.project.file.base;

/**
 * Base of the object wrappers: keeps the wrapper of the object that holds this one.
 */
public abstract class IAPObjectWrapperBase implements IAPObjectWrapper {

	private IAPObjectWrapper parent;

	/**
	 * The given wrapper is kept unchanged, and getParent returns it as passed, null included.
	 */
	public IAPObjectWrapperBase(IAPObjectWrapper parent) {
		this.parent = parent;
	}

	public IAPObjectWrapper getParent() {
		return parent;
	}
}
