/*
 * Builds a two-column editor for a rule that splits items between a "do not install on" list on
 * the left and an "install on" list on the right, with a column of buttons between them.
 * Subclasses supply both lists through the abstract getters and apply moves through the abstract
 * add/remove methods. Every button press calls a hook, rebuilds both lists from the getters,
 * recomputes which buttons are enabled and notifies listeners through fireObjectChanged. An
 * optional display-name table maps stored keys to shown text, and toKey/toDisplayNames convert
 * between the two.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.CustomizerComponent;
import unnamed.GridBagPanel;
import unnamed.ItemList;
import unnamed.PanelUtil;
import unnamed.PushButton;
import unnamed.TextLabel;

public abstract class RAbstractTwoListCustomizer extends RuleDashboard implements ActionListener, ListSelectionListener, CustomizerComponent{


	/**
	 * Right-hand list under the "installOn" label, refilled from getInstallOnItems.
	 */
	public ItemList availableList = new ItemList();
	/**
	 * Left-hand list under the "doNotInstallOn" label, refilled from getDoNotInstallOnItems.
	 */
	public ItemList selectedList;
	public PushButton removeButton;
	public PushButton addButton;
	public PushButton moreButton;
	public PushButton bulkButton;
	public GridBagPanel buttonPanel;
	public RAbstractTwoListCustomizer(){
		this("");
	}
	
	public RAbstractTwoListCustomizer(String ruleShortName){
		super(ruleShortName);

		availableList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Reports the right list's preferred size, so the grid gives both list columns the same
		// preferred width and height.
		selectedList = new ItemList(){
			private Dimension size = null;
			public Dimension getPreferredSize(){
				return availableList.getPreferredSize();
			}
		};
		selectedList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		availableList.addListSelectionListener(this);
		selectedList.addListSelectionListener(this);
		selectedList.setCellRenderer(new VistaHackCellRenderer());
		availableList.setCellRenderer(new VistaHackCellRenderer());
		int inset = 10;
		TextLabel lbl_main = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPlatformChk.doNotInstallOn"));
		TextLabel lbl_list = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RPlatformChk.installOn"));
		addButton = new PushButton("-->");
		removeButton = new PushButton("<--");
		moreButton = new PushButton(getMoreButtonText());
		bulkButton = new PushButton(getBulkButtonText());
		// Grid columns: label and left list span 0–1, the button panel sits in 2, and label and
		// right list span 3–4.
		super.contentPanel.add(lbl_main, 0, 0, 2, 1, 0, new Insets(3, inset, 0, 0), GridBagConstraints.WEST, 0, 0);
		super.contentPanel.add(selectedList, 0, 1, 2, 5, GridBagConstraints.BOTH, new Insets(1, inset, inset, 0), GridBagConstraints.CENTER, 1, 1);
		buttonPanel = new GridBagPanel();
		buttonPanel.add(addButton, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), GridBagConstraints.CENTER, 0, 0);
		buttonPanel.add(removeButton, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3,0,0,0), GridBagConstraints.CENTER, 0, 0);
		buttonPanel.add(moreButton, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3,0,0,0), GridBagConstraints.CENTER, 0, 0);
		buttonPanel.add(bulkButton, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3,0,0,0), GridBagConstraints.CENTER, 0, 0);
		super.contentPanel.add(buttonPanel, 2, 0, 1, 2, GridBagConstraints.NONE, new Insets(3,5,0,4), GridBagConstraints.CENTER, 0, 1);
		super.contentPanel.add(lbl_list, 3, 0, 2, 1, GridBagConstraints.NONE, new Insets(3, 0, 0, inset), GridBagConstraints.WEST, 0, 0);
		super.contentPanel.add(availableList, 3, 1, 2, 5, GridBagConstraints.BOTH, new Insets(1, 0, inset, inset), GridBagConstraints.CENTER, 1, 1);
		// Move and bulk buttons start disabled and valueChanged enables them once a list has a
		// selection; the more button is never disabled here.
		removeButton.setEnabled(false);
		addButton.setEnabled(false);
		bulkButton.setEnabled(false);
		removeButton.addActionListener(this);
		addButton.addActionListener(this);
		moreButton.addActionListener(this);
		bulkButton.addActionListener(this);
		PanelUtil.configure(super.contentPanel);
		
		
		// This runs during construction of the subclass, before the subclass's own field
		// initializers have run, so an override must not depend on subclass fields.
		if(!this.supportsExtraButtons()){
			moreButton.setVisible(false);
			bulkButton.setVisible(false);
		}
	}
	
	
	

	
	public abstract String[] getInstallOnItems();
	
	public abstract String[] getDoNotInstallOnItems();
	
	public abstract void addItems(String[] items);
	
	public abstract void removeItems(String[] items);
	
	/**
	 * Returning false hides both the more and the bulk buttons.
	 */
	public boolean supportsExtraButtons(){
		return true;	
	}

	/**
	 * Called by the more button; the default does nothing.
	 */
	public void openExtraDialog(){

	}
	


	public String getMoreButtonText(){
		return "";
	}
	
	public String getBulkButtonText(){
		return "";
	}
	
	/**
	 * Called by the bulk button with the right list's selection; the default does nothing.
	 */
	public void removeInstallOn(String[] items){
		

	}

	/**
	 * Called by the bulk button with the left list's selection; the default does nothing.
	 */
	public void removeDoNotInstallOn(String[] items){

	}
	

	/**
	 * Rebuilds both lists from the current state of the customized object.
	 */
	public void setup(){
		refreshLists();
	}
	
	public void refreshBackground(){
		super.refreshBackground();
		// getParent() must return a parent, so this works only after the panel has been added to a
		// container.
		buttonPanel.setBackground(getParent().getBackground());
	}

	public void actionPerformed(ActionEvent ae){
		if(ae.getSource() == moreButton){
			openExtraDialog();
		}else{
			// Both selections are read before any hook runs, because the hooks change the
			// underlying lists.
			int[] selected = availableList.getSelectedIndices();
			int[] doNotInstallSelected = selectedList.getSelectedIndices();
			// "<--" passes the right list's selected strings to addItems.
			if(ae.getSource() == removeButton){
				String[] items = new String[selected.length];
				for(int i = 0; i < selected.length;i++){
					items[i] = (String)availableList.getItem(selected[i]);
				}
				addItems(items);
			}
			else if(ae.getSource() == addButton){
				// "-->" passes the left list's selected strings to removeItems.
				String[] items = new String[doNotInstallSelected.length];
				for(int i = 0; i < doNotInstallSelected.length;i++){
					items[i] = (String)selectedList.getItem(doNotInstallSelected[i]);
				}
				removeItems(items);
			}
			else if(ae.getSource() == bulkButton){
				// Bulk passes each list's selection to its own removal hook, right list first.
				String[] items = new String[selected.length];
				for(int i = 0; i < selected.length;i++){
					items[i] = (String)availableList.getItem(selected[i]);
				}
				removeInstallOn(items);
				items = new String[doNotInstallSelected.length];
				for(int i = 0; i < doNotInstallSelected.length;i++){
					items[i] = (String)selectedList.getItem(doNotInstallSelected[i]);
				}
				removeDoNotInstallOn(items);
			}
			refreshLists();
			// valueChanged looks only at the event source, so the index range in these events does
			// not matter; the right list is handled last, so the bulk button ends up following its
			// selection.
			valueChanged(new ListSelectionEvent(selectedList, 0, availableList.getItemCount(), false));
			valueChanged(new ListSelectionEvent(availableList, 0, selectedList.getItemCount(), false));
		}
		// Reached for every button, including more.
		this.fireObjectChanged(this.customizedObject,null,null,null);
		this.fireObjectChanged(this.customizedObject,null,null,null);
	}
	
	/**
	 * The bulk button is shared: each event sets it from its own list alone, so whichever list
	 * changed last decides its state.
	 */
	public void valueChanged(ListSelectionEvent lse){
		if(lse.getSource() == availableList){
			boolean state = availableList.getSelectedIndices().length > 0;
			removeButton.setEnabled(state);
			bulkButton.setEnabled(state);
		}
		else if(lse.getSource() == selectedList){
			boolean state = selectedList.getSelectedIndices().length > 0;
			addButton.setEnabled(state);
			bulkButton.setEnabled(state);
		}
	}

	/**
	 * Clears before refilling, so calling it repeatedly never duplicates entries; neither getter
	 * may return null.
	 */
	private void refreshLists(){
		selectedList.removeAllItems();
		availableList.removeAllItems();
		String[] installOnItems = getInstallOnItems();
		String[] doNotInstallOnItems = getDoNotInstallOnItems();
		for(int i = 0; i < installOnItems.length;i++){
			availableList.addItem(installOnItems[i]);
		}
		for(int i = 0; i < doNotInstallOnItems.length;i++){
			selectedList.addItem(doNotInstallOnItems[i]);
		}
	}

	/**
	 * The default empty table makes toKey and toDisplayNames return their input unchanged.
	 */
	public Hashtable getDisplayNames(){
		return new Hashtable<>();
	}
	
	/**
	 * Reverse lookup: with a table entry K → "PowerPC 32-bit", toKey("PowerPC 32-bit") returns K;
	 * text that is not a display name comes back as is.
	 */
	public String toKey(String value){
		if(getDisplayNames().containsValue(value)){
			Enumeration e = getDisplayNames().keys();
			while(e.hasMoreElements()){
				String key = (String)e.nextElement();
				if(((String)getDisplayNames().get(key)).equals(value))return key;
			}
		}
		return value;
	}
	
	/**
	 * Returns a new Vector in the same order, with each value that is a key in the table replaced
	 * by its display name; elements must be Strings.
	 */
	public Vector toDisplayNames(Vector values){
		Vector newVec = new Vector();
		Enumeration e = values.elements();
		while(e.hasMoreElements()){
			String value = (String)e.nextElement();
			if(this.getDisplayNames().containsKey(value)){
				newVec.add(getDisplayNames().get(value));
			}
			else{
				newVec.add(value);
			}
		}
		return newVec;
	}
	
	/**
	 * Shows the "Windows Vista" and "Windows 7" items with longer labels, while the list still
	 * holds the original strings.
	 */
	private class VistaHackCellRenderer extends DefaultListCellRenderer{
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			if(value.equals("Windows Vista")){
				JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected,cellHasFocus);
				label.setText("Windows Vista / Windows Server 2008");
				return label;
			}
			else if(value.equals("Windows 7")){
				JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected,cellHasFocus);
				label.setText("Windows 7 / Windows Server 2008 R2");
				return label;
			}
			return super.getListCellRendererComponent(list, value, index, isSelected,cellHasFocus);
		}
	}
}
