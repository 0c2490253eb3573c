package com.zerog.resources;

/**
 * A medium an installer is spread over (a CD-ROM, a DVD): its name and how many bytes it holds.
 */
public class Media {

	private String name = "";
	private long size;

	public Media() {
	}

	public Media(String name, long size) {
		this.name = name;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String toString() {
		// Megabytes are whole and rounded down: 681574400 bytes shows "650 MB", and 1.5 MB shows
		// "1 MB".
		return name + " (" + (size / (1024 * 1024)) + " MB)";
	}
}
