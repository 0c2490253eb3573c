package com.zerog.ui.gui.liteweight;

/** A lightweight container laid out by a grid bag: no background of its own, so its holder's shows through. */
public class ZGGridBagContainer extends unnamed.GridBagPanel {

	public ZGGridBagContainer() {
		setOpaque(false);
	}
}
