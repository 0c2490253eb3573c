package isus;

import java.io.File;
import java.util.Properties;

/** Stand-in: one update message, read from a <name>.message file (see Agent). */
public class IMessage {

	protected final File file;
	protected final Properties properties;

	IMessage(File file, Properties properties) {
		this.file = file;
		this.properties = properties;
	}

	public String getTitle() {
		return properties.getProperty("title", file.getName());
	}

	public String getCategory() {
		return properties.getProperty("category", "");
	}

	/** 10 marks a critical update. */
	public int getMediaType() {
		try {
			return Integer.parseInt(properties.getProperty("mediaType", "0").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
