/*
 * Shows an empty placeholder panel with a titled border. Its height is fixed once per class load:
 * 275 when any of the compact, small or high-res platform flags is set, and 385 otherwise. All
 * four size methods report the current width together with that height.
 */
package com.zerog.ia.designer.customizers;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import unnamed.PlatformFlags;
import unnamed.BaseBorder;
import unnamed.FontSettings;
import unnamed.ColorConstants;

/**
 * Placeholder panel shown when no billboard is selected.
 */
public class noBillboard extends JPanel {

    private static int preferredHeight;

    static {
        // The flags are read only once, when the class is loaded, so later changes to them do not
        // change the height.
        if(PlatformFlags.isCompact ||
                PlatformFlags.isSmall ||
                PlatformFlags.isHighRes) {
            preferredHeight = 275;
        } else {
            preferredHeight = 385;
        }
    }

    public noBillboard() {
        setBackground(ColorConstants.PANEL_BACKGROUND);
        setBorder(BorderFactory.createTitledBorder(new BaseBorder()," No Billboard Selected ",TitledBorder.LEFT,TitledBorder.TOP,FontSettings.TITLE_FONT));
    }

    public Dimension getSize() {
	    // The width comes from the superclass, so only the height is pinned. Before the first
	    // layout the width is 0, which gives a preferred size of 0 x 385 on a default platform.
	    return new Dimension(super.getSize().width,preferredHeight);
    }

    public Dimension getMaximumSize() {
	    return getSize();
    }

    public Dimension getMinimumSize() {
	    return getSize();
    }

    public Dimension getPreferredSize() {
	    return getSize();
    }
}
