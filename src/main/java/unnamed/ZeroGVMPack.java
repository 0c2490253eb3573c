package unnamed;

/** A VM pack under another name (see VMPack); f() is its name. */
public interface ZeroGVMPack extends BundledVM {

	String f();
}
