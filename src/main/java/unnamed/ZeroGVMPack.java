package unnamed;

/** A VM pack under another name (see VMPack). */
public interface ZeroGVMPack extends BundledVM {
}
