/*
 * Presents entry atoms as a multi-select list whose items are the atoms' display labels, each with
 * its own text orientation. createLayout builds the list and places it; the other methods rebuild
 * the items, set the selection from defaults or matching strings, report per-item selection
 * states, or forward colors and font. Every method except createLayout reads the list field, so
 * createLayout has to run first.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.EntryAtom;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import unnamed.ZeroGBidiFactory;
import unnamed.ZeroGGridBagSupport;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGList;

public class ListInput extends InputComponent {
    private ZeroGList list;

    public ListInput(EntryAtom[] atoms, int bidiOption) {
        super(atoms, bidiOption);
    }

    /**
     * The list takes its component orientation from bidiOption, separately from each label's
     * orientation, which comes from its own atom.
     */
    public void createLayout(EntryAtom[] atoms, int bidiOption) {
        BidiUtil util = ZeroGBidiFactory.getBidiUtil();
        this.list = ZeroGComponentFactory.createDefaultList();
        for (int k = 0; k < atoms.length; k++) {
            this.list.addItem(util.applyTextOrientation(atoms[k].getDisplayLabel(), util.getOrientation(atoms[k].getBidiOption())));
        }
        util.applyComponentOrientation((Component) this.list, util.getOrientation(bidiOption));
        this.list.setMultipleSelection(true);
        GridBagConstraints gridBagConstraints = ZeroGGridBagSupport.constraints;
        GridBagConstraints gridBagConstraints2 = ZeroGGridBagSupport.constraints;
        GridBagConstraints gridBagConstraints3 = ZeroGGridBagSupport.constraints;
        Insets insets = new Insets(0, 0, 0, 0);
        GridBagConstraints gridBagConstraints4 = ZeroGGridBagSupport.constraints;
        addToGrid((Component) this.list, 0, 0, 0, 0, 1, insets, 18, 1.0d, 1.0d);
    }

    /**
     * Selection is kept by position: indices are read before the items are removed and then
     * reapplied to the new labels, so a selected third item stays selected as the third item
     * whatever its new label.
     */
    public void setItems(EntryAtom[] atoms) {
        int[] indicesOf = indicesOf(this.list.getSelectedObjects());
        this.list.removeAllItems();
        BidiUtil util = ZeroGBidiFactory.getBidiUtil();
        for (int i = 0; i < atoms.length; i++) {
            this.list.addItem(util.applyTextOrientation(atoms[i].getDisplayLabel(), util.getOrientation(atoms[i].getBidiOption())));
        }
        this.list.selectIndices(indicesOf);
    }

    private int[] indicesOf(Object[] objects) {
        int[] indices = new int[objects.length];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = indexOf(objects[i]);
        }
        return indices;
    }

    /**
     * Matches with equals against getItems, and the first match wins; a miss throws
     * IllegalStateException.
     */
    private int indexOf(Object obj) {
        Object[] items = this.list.getItems();
        for (int i = 0; i < items.length; i++) {
            if (obj.equals(items[i])) {
                return i;
            }
        }
        throw new IllegalStateException(new StringBuffer().append("The item should have been found in list: ").append(obj).toString());
    }

    /**
     * Selects exactly the atoms flagged as default, by array position; e.g. flags [false, true,
     * true] select indices 1 and 2. The atom order must match the list's item order for this to
     * pick the right items.
     */
    public void selectDefaults(EntryAtom[] atoms) {
        Vector vector = new Vector();
        for (int i = 0; i < atoms.length; i++) {
            if (atoms[i].getDefaultSelected()) {
                vector.addElement(new Integer(i));
            }
        }
        setSelectedIndices(vector);
    }

    /**
     * Clearing first makes the result exactly the given indices rather than a union with the old
     * selection. An empty vector leaves nothing selected.
     */
    private void setSelectedIndices(Vector vector) {
        this.list.clearSelection();
        int[] indices = new int[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            indices[i] = ((Integer) vector.elementAt(i)).intValue();
        }
        this.list.selectIndices(indices);
    }

    /**
     * Appends one Boolean per list item, in item order, to the caller's vector without clearing
     * it; e.g. items [A, B, C] with B selected append false, true, false. Membership uses equals,
     * so if two items have equal labels and one is selected, both report true.
     */
    public void fillSelectionStates(Vector vector) {
        Vector selected = new Vector();
        Object[] selectedObjects = this.list.getSelectedObjects();
        for (Object obj : selectedObjects) {
            selected.addElement(obj);
        }
        Object[] items = this.list.getItems();
        for (Object item : items) {
            vector.addElement(new Boolean(selected.contains(item)));
        }
    }

    /**
     * Compares each item's string form against values through containsValue and selects the
     * matches, replacing any previous selection.
     */
    public void selectMatching(String[] values) {
        Vector vector = new Vector();
        for (int i = 0; i < this.list.getItemCount(); i++) {
            if (containsValue(values, this.list.getItem(i).toString())) {
                vector.addElement(new Integer(i));
            }
        }
        setSelectedIndices(vector);
    }

    /**
     * These setters change only the list, not the component that holds it.
     */
    public void setForeground(Color color) {
        this.list.setForeground(color);
    }

    public void setBackground(Color color) {
        this.list.setBackground(color);
    }

    public void setFont(Font font) {
        this.list.setFont(font);
    }
}
