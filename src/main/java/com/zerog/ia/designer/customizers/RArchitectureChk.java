/*
 * Edits an ArchitectureChk rule with the two-list editor, showing its install-on and
 * do-not-install-on architecture lists. Items are converted to display names when shown and back
 * to keys through toKey before each change is written to the rule. The more button opens a dialog
 * where an architecture can be typed, picked from the rule's known architectures or filled from
 * the current machine. Confirming adds it to the install-on list and calls setup to rebuild both
 * lists. The bulk button deletes the selected entries from both lists.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.ArchitectureChk;
import com.zerog.ia.platform.Sys;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import unnamed.BaseDialog;
import unnamed.BeanNames;
import unnamed.DocumentChangeEvent;
import unnamed.DocumentChangeListener;
import unnamed.GridBagPanel;
import unnamed.InputField;
import unnamed.ItemList;
import unnamed.PlatformInfo;
import unnamed.PushButton;
import unnamed.TextLabel;
import unnamed.WindowUtil;

public class RArchitectureChk extends RAbstractTwoListCustomizer {

	/**
	 * Key-to-display-name table shared by all instances; it is filled only at design time, so at
	 * other times names pass through unchanged.
	 */
	private static Hashtable designTimeNames = new Hashtable();
 	/**
 	 * Lazily filled cache of the ArchitectureChk class, used only to compute the short name passed
 	 * to the superclass.
 	 */
 	public static Class class$com$zerog$ia$installer$rules$ArchitectureChk;

	static{
		if(Beans.isDesignTime()){		
			designTimeNames.put(ArchitectureChk.POWERPC_32, "PowerPC 32-bit");
		}
	}
	
	public RArchitectureChk() throws Throwable {
	  // Loads and caches the class on first use; a load failure propagates as the Throwable from
	  // loadClass.
	  super(BeanNames.getShortName( class$com$zerog$ia$installer$rules$ArchitectureChk == null ? (class$com$zerog$ia$installer$rules$ArchitectureChk = loadClass("com.zerog.ia.installer.rules.ArchitectureChk")) : class$com$zerog$ia$installer$rules$ArchitectureChk));
	}
	
	public String getMoreButtonText(){
		return IAResourceBundle.getValue("Designer.Customizer.RArchitectureChk.moreArchs");
	}
	
	public String getBulkButtonText(){
		return IAResourceBundle.getValue("Designer.Customizer.RArchitectureChk.removeArchs");
	}

	public String[] getInstallOnItems(){
		// The rule's Vector is mapped to display names before being turned into an array for the
		// right list.
		return (String[])toDisplayNames(((ArchitectureChk)customizedObject).getInstallOnList()).toArray(new String[0]);
	}
	
	public String[] getDoNotInstallOnItems(){
		return (String[])toDisplayNames(((ArchitectureChk)customizedObject).getDoNotInstallOnList()).toArray(new String[0]);
	}
	
	/**
	 * Reached through the "<--" button: each item is converted back to a key, added to the
	 * do-not-install list and removed from the install-on list.
	 */
	public void addItems(String[] items){
		for(int i = 0; i < items.length;i++){
			String arch = toKey(items[i]);
			((ArchitectureChk)customizedObject).addToDoNotInstallOnList(arch);
			((ArchitectureChk)customizedObject).removeFromInstallOnList(arch);		
		}
	}

	/**
	 * Reached through the "-->" button: the reverse move, into the install-on list.
	 */
	public void removeItems(String[] items){
		for(int i = 0; i < items.length;i++){
			String arch = toKey(items[i]);
			((ArchitectureChk)customizedObject).addToInstallOnList(arch);
			((ArchitectureChk)customizedObject).removeFromDoNotInstallOnList(arch);
		}
	}
	
	/**
	 * Bulk removal from the install-on list only; the items are not added to the other list.
	 */
	public void removeInstallOn(String[] items){
		for(int i = 0; i < items.length;i++){
			String arch = toKey(items[i]);
			((ArchitectureChk)customizedObject).removeFromInstallOnList(arch);
		}
	}
	
	public void removeDoNotInstallOn(String[] items){
		for(int i = 0; i < items.length;i++){
			String arch = toKey(items[i]);
			((ArchitectureChk)customizedObject).removeFromDoNotInstallOnList(arch);
		}
	}
	
	public void openExtraDialog(){
		// The dialog's constructor shows it, so building it is all this method has to do; its list
		// starts with the rule's architectures.
		new ArchitectureDialog(WindowUtil.getFrame(this),((ArchitectureChk)customizedObject).getArchitectures());
	}
	
	public Hashtable getDisplayNames(){
		return designTimeNames;
	}
		
	/**
	 * Dialog for entering one architecture; its OK branch writes to the rule through the enclosing
	 * customizer.
	 */
	class ArchitectureDialog extends BaseDialog implements ActionListener{
		
		public GridBagPanel contentPanel = new GridBagPanel();
		public InputField archField;
		public PushButton addButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.RArchitectureChk.thisArch"));
		public PushButton cancelButton;
		public PushButton okButton;
		public ItemList archList;
		public ArchitectureDialog(Frame parentFrame, Vector currentArchitectures){
			super(parentFrame, IAResourceBundle.getValue("Designer.Customizer.RArchitectureChk.addArchitectures"),true);
			addButton.addActionListener(this);
			cancelButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
			cancelButton.addActionListener(this);
			archList = new ItemList();
			archList.addListSelectionListener(new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent lse){
					// Picking a list entry copies it into the text field.
					RArchitectureChk.ArchitectureDialog.this.listChanged(RArchitectureChk.ArchitectureDialog.this);
				}
			});
			// A null architecture vector leaves the pick list empty.
			if(currentArchitectures != null){
				archList.setItems(toDisplayNames(currentArchitectures));
			}
			okButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
			okButton.addActionListener(this);
			// OK stays disabled until the field holds text; updateOkState keeps it in step with
			// every edit.
			okButton.setEnabled(false);
			archField = new InputField();
			archField.addDocumentChangeListener(new DocumentChangeListener(){
				public void documentChanged(DocumentChangeEvent documentEvent){
					// Every document change re-runs the OK enablement check.
					RArchitectureChk.ArchitectureDialog.this.textChanged(RArchitectureChk.ArchitectureDialog.this);
				}
			});
			getContentPane().add(contentPanel);
			JPanel panel = new JPanel();
			panel.setLayout(new GridLayout(1,2,5,0));
			panel.add(cancelButton);
			panel.add(okButton);			
			int inset = 10;
			TextLabel prompt = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.RArchitectureChk.enterArchToAdd"));
			contentPanel.add(prompt,0,0,0,1,GridBagConstraints.HORIZONTAL,new Insets(inset,inset,0,inset),GridBagConstraints.NORTHWEST,1,0);
			contentPanel.add(archList,0,1,0,1,GridBagConstraints.BOTH,new Insets(inset,inset,0,inset),GridBagConstraints.NORTHWEST,1,1);
			contentPanel.add(archField,0,2,1,1,GridBagConstraints.HORIZONTAL,new Insets(5,inset,0,0),GridBagConstraints.WEST,1,0);
			contentPanel.add(addButton,1,2,1,1,GridBagConstraints.NONE,new Insets(5,5,0,inset),GridBagConstraints.WEST,0,0);
			contentPanel.add(panel,0,3,0,1,GridBagConstraints.NONE,new Insets(inset,inset,inset,inset),GridBagConstraints.SOUTHEAST,1,0);
			setSize(400, 300);
			setResizable(false);
			// setSize and setResizable are called before the dialog is shown.
			setVisible(true);			
		}
		public void listChanged(ArchitectureDialog pDialog){
			pDialog.copySelectedArch();
		}
		public void textChanged(ArchitectureDialog pDialog){
			pDialog.updateOkState();
		}
		/**
		 * Tests the untrimmed text, so whitespace alone enables OK even though the OK branch then
		 * adds nothing.
		 */
		private void updateOkState(){
			if(archField.getText().equals("")){
				okButton.setEnabled(false);
			}
			else{
				okButton.setEnabled(true);
			}
		}
		private void copySelectedArch(){
			Object selected = archList.getSelectedValue();			
			if(selected != null){
				archField.setText(selected.toString());
				updateOkState();
			}
		}
		public void actionPerformed(java.awt.event.ActionEvent actionEvent){		
			if(actionEvent.getSource() == addButton){
			    // Chooses a name from the native architecture string only when native detection is
			    // supported and the architecture is not fixed.
			    if(PlatformInfo.nativeArchitectureSupported){
			      if(!PlatformInfo.isArchitectureFixed()){
				      if(Sys.getNativeArchitecture().equals("IA64")){
					      archField.setText(PlatformInfo.getArchitectureName(9,true));
					    }
					    else if (Sys.getNativeArchitecture().equals("AMD64")) {
					      archField.setText(PlatformInfo.getArchitectureName(10,true));						  
					    }
					    else if(Sys.getNativeArchitecture().equals("INTEL")) {
						    archField.setText(PlatformInfo.getArchitectureName(1,true));							
					    }
					    else{
						    archField.setText(PlatformInfo.getArchitectureName(PlatformInfo.currentArchitecture,true));
					    }
			      }
		      }
			  // This runs after that block in every case, so the field ends holding the name for
			  // PlatformInfo.currentArchitecture before OK is re-checked.
			  archField.setText(PlatformInfo.getArchitectureName(PlatformInfo.currentArchitecture,true));
			  updateOkState();
			}else if(actionEvent.getSource() == cancelButton){
				setVisible(false);
				dispose();
			}else if(actionEvent.getSource() == okButton || actionEvent.getSource() == archField){
				String arch = archField.getText().trim();
				String key = RArchitectureChk.this.toKey(arch);
				// An empty key adds nothing, but the dialog still closes.
				if(!key.equals("")){
					((ArchitectureChk)RArchitectureChk.this.getCustomizedObject()).addToInstallOnList(key);
					RArchitectureChk.this.setup();
				}
				setVisible(false);
				dispose();			
			}
		}
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, keeping the original exception as its
	 * cause.
	 */
	public static Class loadClass(String className) throws Throwable {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException overrideClass) {
			throw new NoClassDefFoundError().initCause(overrideClass);
		}
	}

}
