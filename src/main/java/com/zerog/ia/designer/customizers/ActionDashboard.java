package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.AbstractActionsContainer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Insets;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

import unnamed.ObjectTree;
import unnamed.ZeroGActionTree;
import unnamed.ZeroGActionTreeModel;
import unnamed.ZeroGActionsTreeContainer;
import unnamed.ZeroGActionsViewContainer;
import unnamed.ZeroGBorder;
import unnamed.ZeroGCustomizerPanel;
import unnamed.ZeroGDashboardPanel;
import unnamed.ZeroGFonts;

/**
 * Used to display custom layout around install action customizers.
 */
public abstract class ActionDashboard extends ZeroGCustomizerPanel implements Customizer, PropertyChangeListener {
    private String title = "Action";
    public ZeroGDashboardPanel panel;
    // the panel under the name some dashboards lay out in
    public ZeroGDashboardPanel contentPanel;
    public ZeroGDashboardPanel basicPanel;
    public ZeroGDashboardPanel layoutPanel;
    public PropertyChangeListener propertyChangeListener;
    // use this to find the tree on the left of the designer.
    private Container container;

    /**
     * all the rigging is done here. you'll want to add any components to "panel".
     */
    public ActionDashboard(String title) {
        this(title, true);
    }

    /**
     * The flag chooses whether the titled border is drawn; the one-argument constructor always
     * draws it.
     */
    public ActionDashboard(String title, boolean bl) {
        super(title);
        this.title = title;

        setBackground(ZeroGCustomizerPanel.backgroundColor);

        // Clears any accent color inherited from the customizer panel.
        setAccentColor((Color) null);
        panel = contentPanel = basicPanel = layoutPanel = new ZeroGDashboardPanel();
        panel.setBackground(getBackground());
        panel.setFont(ZeroGCustomizerPanel.panelFont);
        // The negative top inset pulls the content panel up into the border's title area.
        addComponent(panel, 0, 0, 0, 0, 1, new Insets(-6, 0, 0, 0), 10, 1.0, 1.0);
        if (bl) {
            // Title is padded with a space on each side so the border line does not touch the
            // text.
            setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + title + " ", 1, 2, ZeroGFonts.titleFont));
        }
    }

    /**
     * Call this if you change your title and do not want an old one displayed.
     */
    public void setTitle(String title) {
        this.title = title;

        // The border is rebuilt because a titled border keeps its own copy of the text.
        setBorder(BorderFactory.createTitledBorder(new ZeroGBorder(), " " + title + " ", 1, 2, ZeroGFonts.titleFont));
        repaint();
    }

    /**
     * communications tunnel for the tree on the left in the designer so that we
     * can repaint, displays, and stuff.
     */
    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    /**
     * reloads the tree and then selects the specified object. useful when you
     * have changed a name and want to see the change in the tree.
     */
    public void selectObject(Object object) {
        if (container instanceof ZeroGActionsTreeContainer) {
            ZeroGActionTree jTree = (ZeroGActionTree) getTree2();
            // With no object given, the current selection is remembered before reload so it can be
            // restored afterwards.
            if (object == null) {
                object = jTree.getSelectedObject();
            }
            ((ZeroGActionTreeModel) jTree.getModel()).reload();
            if (object != null) {
                // Clearing first makes the tree treat the next selection as a change even for the
                // same object.
                jTree.clearSelectedObject();
                jTree.setSelectedObject(object);
                ((ZeroGActionsTreeContainer) container).getEditor().refresh();
            }
        }
        else if (container instanceof ZeroGActionsViewContainer) {
            // View containers are only repainted, not reloaded; selection is left as it is.
            getTree2().repaint();
        }
    }

    /** Redraws the edited action's node in the tree (its name may have changed). */
    @Override
    public void refreshDisplay() {
        refreshTree();
    }

    /**
     * refreshes only the currently selected action. This means that any actions
     * not seleted will not be changed.
     */
    public void refreshTree() {
        ObjectTree jTree = getTree2();
        // Null whenever the container is not an AbstractActionsContainer, including before
        // setContainer is called.
        if (jTree != null) {
            Object object = jTree.getSelectedObject();
            if (object != null) {
                ((ZeroGActionTreeModel) jTree.getModel()).refreshNode(object);
                ((ZeroGActionTree) jTree).setSelectedObject(object);
            }
        }
    }

    public ObjectTree getTree() {
        return getTree2();
    }

    /**
     * The tree of the container. A container that shows its pieces in a tree of its own (no
     * action tree) gives the stand-in below, so that the dashboards can still have the tree
     * repainted.
     */
    public ObjectTree getTree2() {
        if (container instanceof AbstractActionsContainer) {
            ZeroGActionTree tree = ((AbstractActionsContainer) container).getTree();
            return tree != null ? (ObjectTree) tree : windowTree;
        }
        // A dashboard shown on its own (no task screen yet): its tree calls repaint the window.
        return container == null ? windowTree : null;
    }

    /** Stands for the task screen's own tree: repainting it repaints the window the dashboard is in. */
    private final ObjectTree windowTree = new ObjectTree() {
        public void repaint() {
            java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor(ActionDashboard.this);
            if (window != null) {
                window.repaint();
            }
        }
    };

    /**
     * Left empty; subclasses override it to react to bean property changes.
     */
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
    }
}
