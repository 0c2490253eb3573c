package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import java.util.Vector;

/**
 * Project model: the speed registry action of a project, as the designer edits and saves it.
 */
public class SpeedRegistry extends Action {

	public static final String DEFAULT_COMMENT = "Comment";
	public static final String DISPLAY_NAME = "Speed Registry";

	private String comment = "";
	private boolean overrideInstallerRegView;
	private Vector propertyList = new Vector();
	private String resourceName = "";
	private String resourcePath = "";
	private boolean target64BitReg;
	private int uninstallOptions;
	private boolean useFile;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean getOverrideInstallerRegView() {
		return overrideInstallerRegView;
	}

	public void setOverrideInstallerRegView(boolean overrideInstallerRegView) {
		this.overrideInstallerRegView = overrideInstallerRegView;
	}

	public Vector getPropertyList() {
		return propertyList;
	}

	public void setPropertyList(Vector propertyList) {
		this.propertyList = propertyList;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public boolean getTarget64BitReg() {
		return target64BitReg;
	}

	public void setTarget64BitReg(boolean target64BitReg) {
		this.target64BitReg = target64BitReg;
	}

	public int getUninstallOptions() {
		return uninstallOptions;
	}

	public void setUninstallOptions(int uninstallOptions) {
		this.uninstallOptions = uninstallOptions;
	}

	public boolean getUseFile() {
		return useFile;
	}

	public void setUseFile(boolean useFile) {
		this.useFile = useFile;
	}

	/**
	 * The entries of a registry editor file (.reg: "REGEDIT4" or "Windows Registry Editor Version
	 * 5.00", the latter usually UTF-16): a [key] line, then its values, "name"=... or @=... for the
	 * default value, as a string ("..."), a number (dword:), binary data (hex:) or an expandable or
	 * multiple string (hex(2):, hex(7):). Deletions ([-key], "name"=-) are left out. Null when the
	 * file can not be read or is no registry file.
	 */
	public Vector readRegFile(String path, String file) {
		String text;
		try {
			byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(com.zerog.ia.installer.util.ZGPathManager.getInstance().getSubstitutedFilePath(path), file).toPath());
			boolean utf16 = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xfe;
			text = utf16 ? new String(bytes, 2, bytes.length - 2, "UTF-16LE") : new String(bytes, "ISO-8859-1");
		} catch (java.io.IOException e) {
			return null;
		}
		String[] lines = text.replace("\\\r\n", "").replace("\\\n", "").split("\\r?\\n");
		if (lines.length == 0 || !(lines[0].trim().equals("REGEDIT4") || lines[0].trim().startsWith("Windows Registry Editor"))) {
			return null;
		}
		Vector entries = new Vector();
		String key = null;
		for (int i = 1; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.startsWith("[")) {
				key = line.startsWith("[-") || !line.endsWith("]") ? null : line.substring(1, line.length() - 1);
				continue;
			}
			int equals = valueNameEnd(line);
			if (key == null || equals < 0) {
				continue;
			}
			String name = line.startsWith("@") ? "" : unquote(line.substring(0, equals));
			String value = line.substring(equals + 1).trim();
			com.zerog.ia.installer.util.SpeedRegistryData entry = new com.zerog.ia.installer.util.SpeedRegistryData();
			Vector data = new Vector();
			if (value.equals("-")) {
				continue;
			} else if (value.startsWith("\"")) {
				entry.setDataType(1);
				data.addElement(unquote(value));
			} else if (value.startsWith("dword:")) {
				entry.setDataType(4);
				data.addElement(String.valueOf(Long.parseLong(value.substring(6), 16)));
			} else if (value.startsWith("hex(2):") || value.startsWith("hex(7):")) {
				entry.setDataType(value.charAt(4) - '0');
				String[] strings = utf16Strings(value.substring(7));
				for (int j = 0; j < strings.length; j++) {
					data.addElement(strings[j]);
				}
			} else if (value.startsWith("hex")) {
				entry.setDataType(3);
				data.addElement(value.substring(value.indexOf(':') + 1));
			} else {
				continue;
			}
			entry.setKey(key);
			entry.setKeyPath(key);
			entry.setValueName(name);
			entry.setData(data);
			entries.addElement(entry);
		}
		return entries;
	}

	/**
	 * The entries of the designer's own registry file (.zgr): a line an entry, key path, value name,
	 * type (REG_SZ, REG_DWORD, ... or its number) and data separated by "::", the parts of a list
	 * by commas; # starts a comment line. Null when the file can not be read or a line is no entry.
	 */
	public Vector readZgrFile(String path, String file) {
		java.util.List lines;
		try {
			lines = java.nio.file.Files.readAllLines(new java.io.File(com.zerog.ia.installer.util.ZGPathManager.getInstance().getSubstitutedFilePath(path), file).toPath(), java.nio.charset.Charset.forName("UTF-8"));
		} catch (java.io.IOException e) {
			return null;
		}
		Vector entries = new Vector();
		for (int i = 0; i < lines.size(); i++) {
			String line = ((String) lines.get(i)).trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.split("::", -1);
			if (parts.length != 4) {
				return null;
			}
			com.zerog.ia.installer.util.SpeedRegistryData entry = new com.zerog.ia.installer.util.SpeedRegistryData();
			entry.setKey(parts[0]);
			entry.setKeyPath(parts[0]);
			entry.setValueName(parts[1]);
			int type = java.util.Arrays.asList(com.zerog.ia.installer.util.SpeedRegistryData.TYPE_NAMES).indexOf(parts[2]);
			try {
				entry.setDataType(type >= 0 ? type : Integer.parseInt(parts[2]));
			} catch (NumberFormatException e) {
				return null;
			}
			Vector data = new Vector();
			String[] values = parts[3].split(",", -1);
			for (int j = 0; j < values.length; j++) {
				data.addElement(values[j]);
			}
			entry.setData(data);
			entries.addElement(entry);
		}
		return entries;
	}

	/** Where the value name of a .reg value line ends (its "="), or -1. */
	private static int valueNameEnd(String line) {
		if (line.startsWith("@")) {
			return line.indexOf('=');
		}
		if (!line.startsWith("\"")) {
			return -1;
		}
		for (int i = 1; i < line.length(); i++) {
			if (line.charAt(i) == '\\') {
				i++;
			} else if (line.charAt(i) == '"') {
				return i + 1 < line.length() && line.charAt(i + 1) == '=' ? i + 1 : -1;
			}
		}
		return -1;
	}

	private static String unquote(String text) {
		text = text.trim();
		if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) {
			text = text.substring(1, text.length() - 1);
		}
		return text.replace("\\\"", "\"").replace("\\\\", "\\");
	}

	/** The strings in UTF-16 hex bytes ("41,00,00,00"), split where a string ends. */
	private static String[] utf16Strings(String hex) {
		String[] bytes = hex.replace(" ", "").split(",");
		StringBuffer text = new StringBuffer();
		for (int i = 0; i + 1 < bytes.length; i += 2) {
			try {
				text.append((char) (Integer.parseInt(bytes[i], 16) | Integer.parseInt(bytes[i + 1], 16) << 8));
			} catch (NumberFormatException e) {
				break;
			}
		}
		String all = text.toString();
		while (all.endsWith("\u0000")) {
			all = all.substring(0, all.length() - 1);
		}
		return all.length() == 0 ? new String[0] : all.split("\u0000");
	}
}
