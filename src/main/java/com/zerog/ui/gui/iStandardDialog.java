package com.zerog.ui.gui;

/** A standard message dialog: its default, cancel and details buttons, shown modal or not. */
public interface iStandardDialog {

	void setDefaultButtonLabel(String label);

	void setCancelButtonLabel(String label);

	void setCancelButtonVisible(boolean visible);

	void setDetailsButtonLabel(String label);

	void setDetailsButtonVisible(boolean visible);

	void setModal(boolean modal);

	void setVisible(boolean visible);
}
