/*
 * Builds the designer customizer for a platform rule, letting the user move platform entries
 * between the rule's install-on and do-not-install-on lists. The inherited two-list customizer
 * calls the overrides here to read both lists and to apply moves and removals. Each list operation
 * converts display strings with toKey before it changes the PlatformChk being edited. The nested
 * PlatformDialog adds a platform typed, picked from the rule's known platforms, or taken from the
 * current machine, then calls setup so the lists show the change.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.PlatformChk;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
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

import unnamed.ComponentUtil;
import unnamed.PlatformInfo;
import unnamed.PushButton;
import unnamed.TextLabel;
import unnamed.GridBagPanel;
import unnamed.ClassDisplayNames;
import unnamed.SelectionList;
import unnamed.BaseDialog;
import unnamed.TextChangeListener;
import unnamed.InputField;
import unnamed.CustomizerPanel;
import unnamed.TextChangeEvent;

public class RPlatformChk extends RAbstractTwoListCustomizer {
    // Display Name bindings for Windows platforms.
    private static Hashtable platformNames = new Hashtable();

    static {
	// The Windows pattern entry is registered only at design time; at runtime the table stays
	// empty.
	if (Beans.isDesignTime()) {
	    platformNames.put("^Windows.*", IAResourceBundle.getValue ("Designer.Customizer.RPlatformChk.WindowsAll"));
	}
    }

    public RPlatformChk () throws Throwable {
	// Looks up the PlatformChk class once through class$ and caches it in platformChkClass, so
	// later instances skip the reflective lookup; its display name becomes the customizer title.
	super(ClassDisplayNames.getDisplayName(platformChkClass == null ? (platformChkClass = class$("com.zerog.ia.installer.rules.PlatformChk")) : platformChkClass));
    }
    
    
    public String getMoreButtonText() {
	return IAResourceBundle.getValue ("Designer.Customizer.RPlatformChk.morePlatforms");
    }
    
    public String getBulkButtonText() {
	return IAResourceBundle.getValue ("Designer.Customizer.RPlatformChk.removePlatforms");
    }
    
    public String[] getDoNotInstallOnItems() {
	// Display names come from the rule's do-not-install-on list, copied into a fresh String array.
	return (String[]) toDisplayNames(((PlatformChk)((CustomizerPanel) this).customizedObject).getDoNotInstallOnPlatformList()).toArray(new String[0]);
    }
    
    public String[] getInstallOnItems() {
	return (String[]) toDisplayNames(((PlatformChk)((CustomizerPanel) this).customizedObject).getInstallOnPlatformList()).toArray(new String[0]);
    }
        
    /**
     * Moves each item from install-on to do-not-install-on, so an entry never stays in both lists.
     */
    public void addItems(String[] items) {                              
	for (int i = 0; i < items.length; i++) {
	    String name = toKey(items[i]);
	    ((PlatformChk)((CustomizerPanel) this).customizedObject).addDoNotInstallOnPlatform(name);
	    ((PlatformChk)((CustomizerPanel) this).customizedObject).removeInstallOnPlatform(name);
	}
    }

    /**
     * Reverse of addItems: each item goes back to install-on and leaves do-not-install-on.
     */
    public void removeItems(String[] items) {
	for (int i = 0; i < items.length; i++) {
	    String name = toKey(items[i]);
	    ((PlatformChk)((CustomizerPanel) this).customizedObject).addInstallOnPlatform(name);
	    ((PlatformChk)((CustomizerPanel) this).customizedObject).removeDoNotInstallOnPlatform(name);
	}
    }
    
    /**
     * Drops items from the install-on list only, without adding them to the other list.
     */
    public void removeInstallOn(String[] items) {                             
	for (int i = 0; i < items.length; i++) {
	    String name = toKey(items[i]);
	    ((PlatformChk)((CustomizerPanel) this).customizedObject).removeInstallOnPlatform(name);
	}
    }
    
    /**
     * Drops items from the do-not-install-on list only; install-on is left untouched.
     */
    public void removeDoNotInstallOn(String[] items) {
	for (int i = 0; i < items.length; i++) {
	    String name = toKey(items[i]);
	    ((PlatformChk)((CustomizerPanel) this).customizedObject).removeDoNotInstallOnPlatform(name);
	}
    }

    public void openExtraDialog() {
	// The dialog's constructor makes it visible itself, so no reference is kept here.
	new RPlatformChk.PlatformDialog(ComponentUtil.getParentFrame(this), ((PlatformChk)((CustomizerPanel) this).customizedObject).getKnownPlatforms());
    }

    public Hashtable getDisplayNames() { return platformNames; }

    /**
     * Modal dialog that adds one platform to the rule's install-on list, not to the
     * do-not-install-on list.
     */
    class PlatformDialog extends BaseDialog implements ActionListener {
        public GridBagPanel formPanel         = new GridBagPanel();
        public InputField         platformField     = new InputField();
        public PushButton         thisPlatformButton= new PushButton(IAResourceBundle.getValue ("Designer.Customizer.RPlatformChk.thisPlatform"));
        public PushButton         cancelButton;
        public PushButton         okButton;
        public SelectionList platformList;
    
    	
        public PlatformDialog(Frame frame, Vector platforms) {
            super(frame, IAResourceBundle.getValue ("Designer.Customizer.RPlatformChk.addPlatforms"), true);
            thisPlatformButton.addActionListener(this);
            cancelButton = new PushButton(IAResourceBundle.getValue ("Designer.Customizer.cancel"));
            cancelButton.addActionListener(this);
	    platformList= new SelectionList();
	    platformList.addListSelectionListener(new ListSelectionListener() {
		public void valueChanged(ListSelectionEvent e) {
		    RPlatformChk.PlatformDialog.this.onListSelectionChanged(RPlatformChk.PlatformDialog.this);
		}
	    });
	    // With no known platforms the list is left empty, and the user types or uses the
	    // current-platform button.
	    if (platforms != null) {
		platformList.setItems(RPlatformChk.this.toDisplayNames(platforms));
	    }
	    okButton     = new PushButton(IAResourceBundle.getValue ("Designer.Customizer.ok"));
            // OK stays disabled until the field holds text; updateOkButton switches it on.
            okButton.setEnabled(false);
	    okButton.addActionListener(this);
    
            platformField.addTextChangeListener(new TextChangeListener() {
                public void textChanged(TextChangeEvent e) {
                    RPlatformChk.PlatformDialog.this.onTextChanged(RPlatformChk.PlatformDialog.this);
                }
            });
            this.getContentPane().add(formPanel);
            JPanel buttonPane = new JPanel();
            buttonPane.setLayout(new GridLayout(1, 2, 5, 0));
            buttonPane.add(cancelButton);
            buttonPane.add(okButton);
	
	    int row = 0;
	    
	    TextLabel lbl      = new TextLabel("<html>"+IAResourceBundle.getValue ("Designer.Customizer.RPlatformChk.enterPlatformToAdd")+"</html>");
            formPanel.addComponent(lbl, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10) ,18, 1.0, 0.0);
            formPanel.addComponent(platformList, 	0, ++row, 0, 1, 1, new Insets(10, 10, 0, 10),18, 1.0, 1.0);
            formPanel.addComponent(platformField, 0, ++row, 1, 1, 2, new Insets(5, 10, 0, 0),17, 1.0, 0.0);
            formPanel.addComponent(thisPlatformButton, 1, row, 1, 1, 0, new Insets(5, 5, 0, 10) ,17, 0.0, 0.0);
	
            formPanel.addComponent(buttonPane, 0, ++row, 0, 1, 0, new Insets(10, 10, 10, 10) ,14, 1.0, 0.0);
            this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            this.setSize(400, 300);
            this.setResizable(false);
            this.setVisible(true);
        }
        
        /**
         * Checks the untrimmed text, so a field holding only spaces enables OK; actionPerformed
         * then trims it to empty, adds nothing and just closes.
         */
        private void updateOkButton() {
            if(platformField.getText().equals("")) {
                okButton.setEnabled(false);
            } else {
                okButton.setEnabled(true);
            }
        }

        public void actionPerformed(ActionEvent actionevent) {
            if(actionevent.getSource() == thisPlatformButton) {
                platformField.setText(PlatformInfo.currentPlatform);
                updateOkButton();
	    } else if(actionevent.getSource() == cancelButton) {
                setVisible(false);
                dispose();
            } else if(actionevent.getSource() == okButton || actionevent.getSource() == platformField) {
		String loginText = platformField.getText().trim();
                if(!loginText.equals("")) {
                    ((PlatformChk) RPlatformChk.this.getCustomizedObject()).addInstallOnPlatform(RPlatformChk.this.toKey(loginText));
		    // Rebuilds the customizer's lists so the new install-on entry shows at once.
		    RPlatformChk.this.setup();
		}
                setVisible(false);
                dispose();
            }
        }
    
        private void loadSelectedPlatform() {
            Object selectedPlatform = platformList.getSelectedValue();
            // Selection can be cleared, giving null; the field then keeps its current text.
            if(selectedPlatform != null) {
                platformField.setText(selectedPlatform.toString());
                updateOkButton();
            }
        }
      
      /**
       * The listener passes in the enclosing dialog, so these hooks act on that instance.
       */
      public void onListSelectionChanged(RPlatformChk.PlatformDialog platformdialog)
      {
        platformdialog.loadSelectedPlatform();
      }

      public void onTextChanged(RPlatformChk.PlatformDialog platformdialog)
      {
        platformdialog.updateOkButton();
      }
    }//end of Class PlatformDialog
    
    public static Class class$(String s) throws Throwable{
	try{
	    return Class.forName(s);
	}catch(ClassNotFoundException classnotfoundexception){
	    // A missing class is rethrown as NoClassDefFoundError with the original exception as its
	    // cause.
	    throw new NoClassDefFoundError().initCause(classnotfoundexception);
	}
    }
    
    public static Class platformChkClass;
}
