/*
 * Manages the installer's install labels for a settings view: installLabels holds label text in
 * numbered slots, and installLabelsOrder lists slot numbers as strings in display order. Each
 * move, add or remove edits the order, and add and remove also edit the slots. It then remaps
 * every install panel action, and the installer's progress label, whose label option is 2, across
 * pre-install actions, nested action groups and post-install actions. Finally it reselects a row
 * and asks the view to redraw. setInstaller must run before any label operation because it
 * supplies the installer, the property saver and the key prefix.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.designer.util.ExternalPropertySaver;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ActionGroup;
import com.zerog.ia.installer.actions.BuildTimeMergeModule;
import com.zerog.ia.installer.actions.InstallPanelAction;

import java.util.Iterator;
import java.util.Vector;

public class PanelSettingsController {
    private boolean pendingChange;
    private PanelSettingsCustomizerView view;
    private Installer installer;
    private ExternalPropertySaver propertySaver;
    private String keyPrefix;

    public PanelSettingsController(PanelSettingsCustomizerView view) {
        this.pendingChange = false;
        this.view = view;
    }
    
    /**
     * Swaps the entry with its predecessor, so order ["0","1","2"] with index 2 becomes
     * ["0","2","1"]; option 2 then moves references at position 2 to 1 and those at 1 to 2. Index
     * 0 or an index past the end does nothing.
     */
    public void moveLabelUp(int index) {
        Vector labelOrder = this.installer.getInstallLabelsOrder();
        if(index<=0 || index>=labelOrder.size()) return;
        
        labelOrder.insertElementAt(labelOrder.remove(index),index-1);
        this.applyIndexChange(index,2);
        this.updateSelection(index-1);
        this.view.refreshLabelList();
        this.view.refreshLabelView();
    }

    /**
     * Mirrors moveLabelUp: the last row or an empty list does nothing, and option 3 swaps
     * references at index and index+1.
     */
    public void moveLabelDown(int index) {
        Vector labelOrder = this.installer.getInstallLabelsOrder();
        int totalSize = labelOrder.size();
        if (totalSize==0 || index<0 || index>=totalSize-1) return;
        
        labelOrder.insertElementAt(labelOrder.remove(index),index+1);
        this.applyIndexChange(index,3);
        this.updateSelection(index+1);
        this.view.refreshLabelList();
        this.view.refreshLabelView();
    }

    /**
     * Overwrites the text in the slot that display position labelIndex points to; no position
     * changes, so the order and action references are left untouched.
     */
    public void replaceLabel(int labelIndex, String retValue) {
        int i = Integer.parseInt((String) this.installer.getInstallLabelsOrder().elementAt(labelIndex));
        Vector panels = this.installer.getInstallLabels();
        panels.removeElementAt(i);
        panels.insertElementAt(retValue, i);
        this.updateSelection(labelIndex);
        this.view.refreshLabelList();
        this.view.refreshLabelView();
    }

    public void addLabel(int insertIndex, String retValue) {
        // An out-of-range position is clamped to the last row, so the new label goes to the end;
        // with an empty order this gives -1 and the label becomes row 0.
        if(insertIndex<0 || insertIndex>=this.installer.getInstallLabelsOrder().size()) insertIndex = this.installer.getInstallLabelsOrder().size()-1;

        int labelIndex = this.findFreeLabelIndex();

        String storedIndex = "" + labelIndex;

        if(labelIndex<this.installer.getInstallLabelsOrder().size()) {
            this.installer.getInstallLabels().removeElementAt(labelIndex);
        }
        
        this.installer.getInstallLabels().insertElementAt(retValue, labelIndex);
        this.installer.getInstallLabelsOrder().insertElementAt(storedIndex, insertIndex+1);
        
        // Passing insertIndex rather than the new row's position makes shiftIndex bump only
        // references above insertIndex: inserting after row 2 moves a reference at 3 to 4 and
        // leaves 2 alone.
        this.applyIndexChange(insertIndex, 1);
        
        // Resource keys pad the slot to two digits, so slot 7 gives the prefix plus "07" and slot
        // 12 gives "12"; the new key gets an empty override.
        this.propertySaver.addResourceValueOverride(this.keyPrefix + (labelIndex < 10 ? "0" : "") + labelIndex, "");

        this.updateSelection(insertIndex+1);
        this.view.refreshLabelList();
        this.view.refreshLabelView();
    }
    
    /**
     * Returns the lowest slot that no order entry names, or the slot count when all are used;
     * three slots with order ["0","2"] gives 1.
     */
    private int findFreeLabelIndex() {
        int totalLabelsCount = this.installer.getInstallLabels().size();
        boolean [] indexFreeArray = new boolean[totalLabelsCount];
        for(int i=0; i<totalLabelsCount; ++i) {
            indexFreeArray[i] = true;
        }
        
        Iterator labelOrderIterator = this.installer.getInstallLabelsOrder().iterator();
        while(labelOrderIterator.hasNext()) {
            indexFreeArray[Integer.parseInt((String) labelOrderIterator.next())] = false;
        }
        
        for(int i=0; i<totalLabelsCount; ++i) {
            if(indexFreeArray[i]) return i;
        }
        
        return totalLabelsCount;
    }

    public void removeLabel(int index) {
        if(index<0 || index>=this.installer.getInstallLabelsOrder().size()) return;

        Vector labelOrder = this.installer.getInstallLabelsOrder();
        Vector labels = this.installer.getInstallLabels();
        
        int removeIndex = Integer.parseInt((String) labelOrder.remove(index));
        // The slot's text is replaced by an empty string instead of being removed, so later slots
        // do not shift and the slot numbers in other order entries still point at the same text.
        if(removeIndex<labelOrder.size()) {
            labels.remove(removeIndex);
            labels.insertElementAt("", removeIndex);
        }
        
        this.installer.trimInstallLabels();
        // Option 0 lowers references above the removed row by one and turns a reference to the
        // removed row into label option 3.
        this.applyIndexChange(index,0);
        
        // Both the value override and the key reference for the removed slot are dropped from the
        // property saver.
        String removeKey = this.keyPrefix + (removeIndex < 10 ? "0" : "") + removeIndex;
        this.propertySaver.removeResourceValueOverride(removeKey);
        this.propertySaver.removeResourceKeyReference(removeKey);

        this.updateSelection(index);
        this.view.refreshLabelList();
        this.view.refreshLabelView();
    }

    /**
     * Clamps into the current row range: removing the last of three rows (index 2) leaves two rows
     * and selects row 1; nothing is selected when the list is empty.
     */
    private void updateSelection(int index) {
        int labelOrderSize = this.installer.getInstallLabelsOrder().size();
        if(labelOrderSize>0) {
            if(index<0) {
                this.view.selectRow(0);
            } else if(index>=labelOrderSize) {
                this.view.selectRow(labelOrderSize-1);
            } else {
                this.view.selectRow(index);
            }
        }
    }
    
    private void applyIndexChange(int index,int option) {
        // Update pre and post install actions
        if(this.installer==null) return;
        
        this.installer.getPostInstallActions();
        this.applyToActions(this.installer.getPreInstallActions(),option,index); // apply to pre install actions
        this.applyToAction(this.installer,option,index); // apply to itself
        this.applyToActions(this.installer.getPostInstallActions(),option,index); // apply to post install actions
    }
    
    private void applyToActions(Vector actions,int option,int index) {
        Iterator actionIterator = actions.iterator();
        while(actionIterator.hasNext()) {
            this.applyToAction(actionIterator.next(),option,index);
        }
    }
    
    private void applyToAction(Object anAction,int option,int index) {
        // BuildTimeMergeModule groups are not descended into
        if(anAction instanceof ActionGroup && !(anAction instanceof BuildTimeMergeModule)) {
            this.applyToActions(((ActionGroup)anAction).getVisualChildrenVector(),option,index);
        } else if(anAction instanceof InstallPanelAction) {
            InstallPanelAction installPanelAction = (InstallPanelAction)anAction;
            // Only references with label option 2 are remapped; references with other options are
            // left as they are.
            if(installPanelAction.getLabelOption()==2) {
                int actionIndex = installPanelAction.getCurrentLabelIndex();
                installPanelAction.setLabelOption(this.remapOption(actionIndex,index,option));
                installPanelAction.setLabelIndex(this.shiftIndex(actionIndex,index,option));
            }
        } else if(anAction instanceof Installer) {
            Installer actionInstaller = (Installer) anAction;
            if(actionInstaller.getInstallProgressLabelOption()==2) {
                int progressLabelIndex = actionInstaller.getInstallProgressLabelIndex();
                actionInstaller.setInstallProgressLabelOption(this.remapOption(progressLabelIndex, index, option));
                actionInstaller.setInstallProgressLabelIndex(this.shiftIndex(progressLabelIndex, index, option));
            }
        }
    }
    
    /**
     * Option 0 (remove) lowers and option 1 (add) raises indices above index, while options 2 and
     * 3 swap index with its upper or lower neighbour; every other case returns the index
     * unchanged.
     */
    private int shiftIndex(int actionIndex,int index,int option) {
        if(option==0) { // only remove if it is necessary
            if(actionIndex>index) {
                return actionIndex-1;
            }
        } else if(option==1) { // only add if it is necessary
            if(actionIndex>index) {
                return actionIndex+1;
            }
        } else if(option==2) { // Move Up
            if(actionIndex==index) {
                return index-1;
            } else if(actionIndex==index-1) {
                return index;
            }
        } else if(option==3) { // Move Down
            if(actionIndex==index) {
                return index+1;
            } else if(actionIndex==index+1) {
                return index;
            }
        }
        
        return actionIndex;
    }
    
    /**
     * The option stays 2 except when a removal hits the exact referenced row, which yields 3;
     * removing row 4 under a reference to row 4 is one such case.
     */
    private int remapOption(int actionIndex,int index,int option) {
        int newOption = 2;
        
        if(option==0 && actionIndex==index) {
            newOption = 3;
        } 
        
        return newOption;
    }
    
    public void refreshSelection() {
        this.updateAllStates();
        this.view.setDefaultSelected(this.view.hasSelection());
    }
    
    public void updateAllStates() {
        this.updateMoveUpState();
        this.updateEditState();
        this.updateRemoveState();
        this.updateAddState();
        this.updateMoveDownState();
        this.updateTargetState();
        this.updateMoveState();
    }
    
    /**
     * The edit, remove, add, move-down and target controls all share this test: the move
     * conditions plus the view's own editable flag.
     */
    private boolean isEditable() {
        return this.canMove() && this.view.isEditable();
    }

    public void updateMoveUpState() {
        // Unlike the other controls, move-up ignores the lock and editable flags and needs only no
        // selection and an enabled list.
        this.view.setMoveUpEnabled(!this.view.hasSelection() && this.view.isListEnabled());
    }

    public void updateEditState() {
        this.view.setEditEnabled(this.isEditable());
    }

    public void updateRemoveState() {
        this.view.setRemoveEnabled(this.isEditable());
    }

    public void updateAddState() {
        this.view.setAddEnabled(this.isEditable());
    }

    public void updateMoveDownState() {
        this.view.setMoveDownEnabled(this.isEditable());        
    }
    
    public void updateTargetState() {
        this.view.setTargetEnabled(this.isEditable());
    }
    
    public void updateMoveState() {
        this.view.setMoveEnabled(this.canMove());
    }
    
    private boolean canMove() {
        return !this.view.hasSelection() && this.view.isListEnabled() && !this.view.isLocked();
    }

    /**
     * Same as updateAllStates, minus the move-up update.
     */
    public void refreshStates() {
        this.updateEditState();
        this.updateRemoveState();
        this.updateAddState();
        this.updateMoveDownState();  
        this.updateTargetState();
        this.updateMoveState();
    }

    public void setInstaller(Installer installer) {
        this.installer = installer;
        this.propertySaver = (ExternalPropertySaver)installer.getExternalPropertySaver();
        // This prefix for the per-label resource keys is built from the installer's reference ID.
        this.keyPrefix = "Installer." + installer.getReferenceID() + ".installLabels.";
    }

    public void autoPopulateLabels() {
        DesignerUtil.autoPopulateInstallLabelsVector(this.installer);
        this.view.refreshLabelList();
        this.view.refreshLabelView();
    }
}
