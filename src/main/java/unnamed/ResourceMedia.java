package unnamed;

import com.zerog.resources.Media;

import java.io.File;

/**
 * Where one resource archive of a spanned installer lies: the medium (disk) it is on, its file name
 * and folder, the disk number and the part number.
 */
public class ResourceMedia {

	private Media media;
	private String name;
	private String directory;
	private long diskId;
	private long resourceId;

	public ResourceMedia(Media media, String name, String directory, long diskId, long resourceId) {
		this.media = media;
		this.name = name;
		this.directory = directory;
		this.diskId = diskId;
		this.resourceId = resourceId;
	}

	/** The resource archive's file. */
	public File getFile() {
		// Resolved as File(String, String) does, so a null directory gives the name alone,
		// relative to the working directory.
		return new File(directory, name);
	}
}
