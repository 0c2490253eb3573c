package unnamed;

import com.zerog.ia.designer.build.BuildTarget;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The state and result of one build (BuildRunner): complete or not, the result code (0 while it
 * runs, 1 when every installer asked for was built, 2 when something failed), the output folder of
 * the configuration shown, and the installers built per platform. The build's observers get it when
 * the build is over.
 */
public class BuildStatus implements ZeroGBuildOutputs, WizardStatus {

	public static final int RUNNING = 0;
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;

	private boolean complete;
	private int resultCode = RUNNING;
	private File outputFile;
	/**
	 * Maps each platform to a Vector of its outputs. A platform gets its Vector when its first
	 * output is added.
	 */
	private Hashtable outputs = new Hashtable();
	private File macOSXApp;
	private File macOSXAlt;

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * Returns the same value as getResultCode: RUNNING, SUCCESS or FAILED.
	 */
	public int getStatus() {
		return getResultCode();
	}

	/** The output folder of the configuration the build was started for. */
	public File getOutputFile() {
		return outputFile;
	}

	public void setOutputFile(File outputFile) {
		this.outputFile = outputFile;
	}

	public Vector getOutputs(BuildTarget.BuildPlatform platform) {
		Vector v = (Vector) outputs.get(platform);
		// A platform with no outputs gets a new empty Vector, never null. Adding to that Vector
		// records nothing here.
		return v == null ? new Vector() : v;
	}

	public void addOutput(ZeroGBuildOutput output) {
		Vector v = (Vector) outputs.get(output.getPlatform());
		if (v == null) {
			v = new Vector();
			outputs.put(output.getPlatform(), v);
		}
		v.addElement(output);
		// Only the first Mac output sets the Mac app and folder. Later Mac outputs are kept in the
		// list only.
		if (output.getPlatform() == BuildTarget.MAC_BUILD_PLATFORM && macOSXApp == null) {
			macOSXApp = output.getLaunchFile();
			macOSXAlt = output.getOutputFile();
		}
	}

	/** The Mac OS X application built, or null. */
	public File getMacOSXApp() {
		return macOSXApp;
	}

	/** The folder of the Mac OS X installer built, or null. */
	public File getMacOSXAlt() {
		return macOSXAlt;
	}

	/** Classic Mac OS installers are not built: null. */
	public File getMacOSApp() {
		return null;
	}

	/**
	 * Always null, like getMacOSApp.
	 */
	public File getMacOSAlt() {
		return null;
	}

	public File getMacOSLast() {
		return null;
	}
}
