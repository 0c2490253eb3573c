/*
 * Gives rule customizers a shared frame: a content panel that subclasses fill, inside a titled
 * border that shows the rule's title. Hiding the panel notifies changeListener, if one is set,
 * with a null event, and the preferred size freezes at the first real size the panel gets.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import unnamed.BackgroundAware;
import unnamed.CustomizerPanel;
import unnamed.Fonts;
import unnamed.FormPanel;
import unnamed.RuleBorder;

/**
 * Base customizer panel for rules: a titled border around a content panel.
 * The PropertyChangeListener is notified when the panel is hidden.
 */
public abstract class RuleDashboard extends CustomizerPanel implements BackgroundAware {
	private String title = IAResourceBundle.getValue("Designer.Customizer.rule");
	public FormPanel contentPanel;
	private int gap = 3;
	private int margin = 3;
	public PropertyChangeListener changeListener;
	public boolean modified = false;
	private Dimension cachedSize = null;

	public RuleDashboard(String title) {
		super(title);
		this.title = title;
		setListener(null);

		contentPanel = new FormPanel();
		contentPanel.setFont(labelFont);

		// The negative top inset pulls the content up toward the border's title by gap pixels.
		addComponent(contentPanel, 0, 0, 0, 0, 1, new Insets(-gap,
			margin, margin, margin), GridBagConstraints.CENTER, 1, 1);

		setBorder( BorderFactory.createTitledBorder(
			new RuleBorder(),
			" " + title + " ",
			TitledBorder.LEFT,
			TitledBorder.TOP,
			Fonts.TITLE_FONT
		));
	}

	public void refreshBackground() {
		this.setBackground(this.getParent().getBackground());
		contentPanel.setBackground(this.getBackground());
	}

	/**
	 * Returns the current size until both sides exceed 1, then caches that size and returns it
	 * from then on, even if the panel is later resized.
	 */
	public Dimension getPreferredSize() {
		if (this.cachedSize == null) {
			Dimension size = super.getSize();
			if (size.width > 1 && size.height > 1) {
				this.cachedSize = size;
			}
			return size;
		} else {
			return this.cachedSize;
		}
	}

	public void setVisible(boolean b) {

		if(!b) {

			if(this.changeListener != null) {

				// Passes no event, so the listener must accept null.
				this.changeListener.propertyChange(null);
			}
		}
	    super.setVisible(b);
    }
}
