package com.zerog.ia.project.file.base;

/**
 * Makes the per-object helpers of a project file reader or writer.
 * <p>
 * Reading: {@link IAPReader} calls {@code create(IAPPropertyFactory, parentBuilder)} for each
 * object element; the factory returns the {@link IAPObjectBuilder} that the reader then fills (and
 * sets it as the property factory's value). Writing: {@link IAPGenerator} calls
 * {@code create(IAPObjectProperty, parentWrapper)} for each object value met; the factory returns
 * the {@link IAPObjectWrapper} that describes the value.
 */
public interface IAPObjectFactory {

	/**
	 * The reader casts the result to IAPObjectBuilder and the generator to IAPObjectWrapper; any
	 * other type throws ClassCastException.
	 */
	public Object create(Object object, Object parent);
}
