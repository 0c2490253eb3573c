package unnamed;

/** A VM pack under another name (see VMPack); f() is its name. */
public interface ZeroGr9 extends BundledVM {

	String f();
}
