package com.zerog.ia.platform;

/**
 * What the operating system says of the machine, beyond what the virtual machine reports.
 */
public class Sys {

	/**
	 * The processor architecture as Windows names it (INTEL, AMD64, IA64, ...): the native one
	 * even under a 32-bit virtual machine. Elsewhere, the virtual machine's architecture in the
	 * same names.
	 */
	public static String getNativeArchitecture() {
		// This is set only for a 32-bit process on 64-bit Windows, where PROCESSOR_ARCHITECTURE
		// reports x86 instead.
		String arch = System.getenv("PROCESSOR_ARCHITEW6432");
		if (arch == null) {
			arch = System.getenv("PROCESSOR_ARCHITECTURE");
		}
		if (arch == null) {
			// Off Windows, os.arch is used, so "amd64" and "x86_64" both give "AMD64".
			arch = System.getProperty("os.arch", "");
		}
		arch = arch.toUpperCase();
		if (arch.equals("X86") || arch.equals("I386") || arch.equals("I686")) {
			return "INTEL";
		}
		if (arch.equals("X86_64")) {
			return "AMD64";
		}
		return arch;
	}
}
