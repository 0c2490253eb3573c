package com.zerog.ia.designer.gui.zgbutton;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import unnamed.TabButtonUI;
import unnamed.TabImageSet;

/**
 * A button of the designer's task list, or a tab of a group task. Its label is also its task,
 * tab and card name (the key under which its screen is added to a card layout) and its action
 * command. Buttons added to one bar (TabBarPanel, or the window's task list) select one at a time.
 */
public class ZGTaskButton extends JToggleButton {

	private final String name;
	private TabImageSet images;
	private TabButtonUI renderer;
	private Font selectedStyle;
	private Font unselectedStyle;

	public ZGTaskButton(String label) {
		this(label, null, null);
	}

	public ZGTaskButton(String label, TabImageSet images, TabButtonUI renderer) {
		super(label);
		this.name = label;
		this.images = images;
		this.renderer = renderer;
		setActionCommand(label);
		setHorizontalAlignment(SwingConstants.LEFT);
		setFocusPainted(false);
		setMargin(new Insets(3, 8, 3, 8));
		// The font follows the selection. Every change of selected state applies the selected or
		// unselected font again.
		addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				applyStyle();
			}
		});
	}

	public String getTaskName() {
		return name;
	}

	public String getTabName() {
		return name;
	}

	public String getCardName() {
		return name;
	}

	public TabImageSet getTabImages() {
		return images;
	}

	public TabButtonUI getTabRenderer() {
		return renderer;
	}

	public void addTaskListener(ActionListener listener) {
		addActionListener(listener);
	}

	public void addTabListener(ActionListener listener) {
		addActionListener(listener);
	}

	public void removeTaskListener(ActionListener listener) {
		removeActionListener(listener);
	}

	public void setTabSelected(boolean selected) {
		setSelected(selected);
	}

	public void setActive(boolean active) {
		setSelected(active);
	}

	/** The font of the selected tab. */
	public void setSelectedStyle(Font style) {
		selectedStyle = style;
		applyStyle();
	}

	/** The font of a tab that is not selected. */
	public void setUnselectedStyle(Font style) {
		unselectedStyle = style;
		applyStyle();
	}

	public void setSelectedTabStyle(Font style) {
		setSelectedStyle(style);
	}

	public void setTabStyle(Font style) {
		setUnselectedStyle(style);
	}

	public void setPrimaryStyle(Font style) {
		setUnselectedStyle(style);
	}

	public void setSecondaryStyle(Font style) {
		setSelectedStyle(style);
	}

	/** Joins the group of the bar it is added to, so that one tab of a bar is selected at a time. */
	public void addNotify() {
		super.addNotify();
		// The group is stored as a client property of the parent, keyed by this class, so all task
		// buttons in one parent share one group.
		if (getParent() instanceof JComponent) {
			JComponent bar = (JComponent) getParent();
			ButtonGroup group = (ButtonGroup) bar.getClientProperty(ZGTaskButton.class);
			if (group == null) {
				group = new ButtonGroup();
				bar.putClientProperty(ZGTaskButton.class, group);
			}
			// Comparing with the group's own record avoids adding the button twice when it is
			// removed from its bar and added back. Only DefaultButtonModel exposes its group.
			if (getModel() instanceof DefaultButtonModel && ((DefaultButtonModel) getModel()).getGroup() != group) {
				// ButtonGroup.add clears the selection of a joining button when the group already
				// has one selected. The state is saved here and set again, so a button selected
				// before it was shown stays selected.
				boolean selected = isSelected();
				group.add(this);
				if (selected) {
					group.setSelected(getModel(), true);
				}
			}
		}
	}

	private void applyStyle() {
		Font f = isSelected() ? selectedStyle : unselectedStyle;
		// A style not yet set leaves the current font as it is.
		if (f != null) {
			setFont(f);
		}
	}
}
