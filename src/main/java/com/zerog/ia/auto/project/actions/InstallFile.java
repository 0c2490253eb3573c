package com.zerog.ia.auto.project.actions;

public class InstallFile extends FileAction {

	/**
	 * -1 marks a size that has not been set yet, which keeps it apart from a real zero-byte file.
	 */
	private long fileSize = -1;
	private boolean macBinary = false;

	/**
	 * Method to set the file size.
	 * @param size the impending file size.
	 */
	public void setFileSize(long size) {
		this.fileSize = size;
	}

	/**
	 * Getter for fileSize property
	 * @return the file size.
	 */
	public long getFileSize() {
		return this.fileSize;
	}

	protected boolean getMacBinary() {
		return this.macBinary;
	}

	protected void setMacBinary(boolean MacBinary) {
		this.macBinary = MacBinary;
	}

}
