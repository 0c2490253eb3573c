package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.io.File;

/**
 * The designer's build log, which the Build screen shows: every build appends its messages to it
 * (BuildMessageLog). It lies in the designer's settings folder.
 */
public class BuildLogFile {

	public static File getLogFile() {
		// One shared file; every build appends to it.
		return new File(Preferences.getInstance().getFolder(), "build.log");
	}
}
