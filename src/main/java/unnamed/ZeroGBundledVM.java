package unnamed;

/** A VM pack as the build-target screens use it (see VMPack). */
public interface ZeroGBundledVM {

	/**
	 * The display name and getVMName are separate values and need not match.
	 */
	String getDisplayName();

	String getVMName();
}
