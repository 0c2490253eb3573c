package com.zerog.resources;

import java.util.Vector;

/**
 * The media a CD-ROM build spreads its installers over; the first one gives the size of each disk.
 */
public class Medias {

	/** One 650 MB CD-ROM: what a build uses when no media are chosen. */
	public static final long CDROM_SIZE = 681574400L;

	private Vector medias = new Vector();

	public static Medias getDefault() {
		Medias m = new Medias();
		m.getMedias().addElement(new Media("CD-ROM", CDROM_SIZE));
		return m;
	}

	public Vector getMedias() {
		return medias;
	}

	public void setMedias(Vector medias) {
		this.medias = medias;
	}

	/** The size of a disk in bytes. */
	public long getDiskSize() {
		// With no media chosen this falls back to one CD-ROM; otherwise the first medium sets the
		// size of every disk.
		return medias.isEmpty() ? CDROM_SIZE : ((Media) medias.elementAt(0)).getSize();
	}

	/** The size of a disk as the Build screen shows it, such as "650 MB ". */
	public String getSizeDescription() {
		// The size is in whole megabytes, rounded down, with a trailing space: 681574400 bytes
		// gives "650 MB ".
		return (getDiskSize() / (1024 * 1024)) + " MB ";
	}
}
