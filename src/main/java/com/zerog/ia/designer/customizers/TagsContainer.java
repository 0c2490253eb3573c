/*
 * Shows an install piece's tags as two lists: tags on the piece on the left, the installer's other
 * tags on the right. The move buttons shift the selected tag between the lists and update the
 * piece to match. Add opens a modal dialog that creates a tag, and can tie it to every build
 * configuration and install-related entity. Remove deletes the selected tag from the installer,
 * every build configuration and all install-related entities. setInstallPiece must supply the
 * piece before the buttons act, since the handlers call through installPiece, and refreshTagLists
 * rebuilds both lists from it. Each change marks the installer dirty or asks the designer frame to
 * refresh.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Tag;
import com.zerog.ia.installer.actions.ChooseInstallSetAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import unnamed.TextColors;
import unnamed.WindowUtil;
import unnamed.DesignerButton;
import unnamed.TextLabel;
import unnamed.GridBagPanel;
import unnamed.ItemList;
import unnamed.BackgroundColors;
import unnamed.DesignerDialog;
import unnamed.DesignerCheckBox;
import unnamed.DesignerFonts;
import unnamed.DesignerTextField;
import unnamed.ComponentDecorator;
import unnamed.DesignerFrame;

/**
 * The panel is its own ActionListener for all four buttons and both lists, so actionPerformed
 * branches on the event source.
 */
public class TagsContainer extends GridBagPanel implements ActionListener {

  private TextLabel associateLabel;
  private TextLabel doNotAssociateLabel;
  /**
   * After refreshTagLists each tag in the installer's enumeration sits in exactly one of these two
   * lists: the left one if the piece holds it, the right one if not.
   */
  private ItemList associatedTagList;
  private ItemList unassociatedTagList;
  private DesignerButton moveLeftButton, moveRightButton, addButton, removeButton;
  /**
   * Warning shown only when the piece's tag association differs from its parents; refreshTagLists
   * switches it on or off.
   */
  private TextLabel mismatchLabel;
  /**
   * Stays null until setInstallPiece is called; while null, refreshTagLists leaves both lists
   * empty.
   */
  private InstallPiece installPiece;
  
  private GridBagPanel listsPanel;
  private JComponent owner;
  
  /**
   * Set only when the owner is a TaskCustomizer; otherwise it stays null.
   */
  private Container tree;

  /** Whether a newly added tag is associated with all build configurations and install-related entities.
    * A value of True indicates that the tag will be associated with everything
    */
  private boolean associateNewTag = true;
  
  /**
   * Order matters: components are created first, then placed, then wired to listeners, and
   * decoration runs last, once every child has been added. Both lists stay empty until
   * setInstallPiece is called.
   */
  public TagsContainer(JComponent owner) {
    this.owner = owner;
    if (owner instanceof TaskCustomizer) {
      this.tree = ((TaskCustomizer) owner).getTree();
    }

    initComponents();
    layoutComponents();
    addListeners();
    ComponentDecorator.decorate(this);
  }
  
  public void initComponents() {
    setForeground(Color.black);
    setBackground(BackgroundColors.getPanelBackground());
    setFont(DesignerFonts.DEFAULT_FONT);

    mismatchLabel =new TextLabel(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.actionsTagCustomizer.mismatch"));
    mismatchLabel.setForeground(TextColors.getWarningForeground());
    mismatchLabel.setFont(DesignerFonts.LABEL_FONT);
    associateLabel = new TextLabel(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.actionsTagCustomizer.associate"));
    doNotAssociateLabel = new TextLabel(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.actionsTagCustomizer.doNotassociate"));
    associateLabel.setFont(DesignerFonts.LABEL_FONT);
    doNotAssociateLabel.setFont(DesignerFonts.LABEL_FONT);
    
    listsPanel = new GridBagPanel();
    listsPanel.setBackground(getBackground());
        
    associatedTagList = new ItemList();
    unassociatedTagList = new ItemList();
    // Single selection means getSelectedItem names at most one tag, which is what the move and
    // remove handlers act on.
    associatedTagList.setMultipleSelectionAllowed(false);
    unassociatedTagList.setMultipleSelectionAllowed(false);

    moveLeftButton = new DesignerButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.actionsTagCustomizer.moveLeftButton.label"));
    moveRightButton = new DesignerButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.actionsTagCustomizer.moveRightButton.label"));
    addButton = new DesignerButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.Add"));
    removeButton = new DesignerButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.Remove"));
  }
  
  private void addListeners() {
    moveLeftButton.addActionListener(this);
    moveRightButton.addActionListener(this);
    addButton.addActionListener(this);
    removeButton.addActionListener(this);
    
    // List selections also arrive in actionPerformed, with the list as the source, where each
    // clears the selection in the other list.
    associatedTagList.addSelectionListener(this);
    unassociatedTagList.addSelectionListener(this);
  }
  
  /**
   * The mismatch label takes the top row and listsPanel, holding the three columns, fills the
   * rest.
   */
  public void layoutComponents() {
    // Three columns: the associated tags on the left, the buttons in the middle
    // and the unassociated tags on the right.

    // The left panel holds "associateLabel" and "associatedTagList"
    GridBagPanel associatePanel = new GridBagPanel();
    associatePanel.setBackground(getBackground());

    // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the label takes the whole row.
    GridBagConstraints gbc = new GridBagConstraints(/*gridx*/ 0,                 /*gridy*/ 0,
                                                    /*gridwidth*/ 0,             /*gridheight*/ 1,
                                                    /*weightx*/ 1.0,             /*weighty*/ 0.0,
                                                    /*anchor*/ GridBagConstraints.NORTHWEST,  /*fill*/ GridBagConstraints.HORIZONTAL,
                                                    /*insets*/ new Insets(5,5,0,0),          /*ipadx*/ 0,      /*ipady*/ 0);

    associatePanel.add(associateLabel, gbc);

    // One constraints object is reused for every add; GridBagLayout copies constraints on add, so
    // each block resets the fields it depends on.
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,0,0);
    gbc.weightx = 1.0;
    // A weighty of 1.0 gives the list all the panel's extra height, while the label above keeps
    // its natural height.
    gbc.weighty = 1.0;
    associatePanel.add(associatedTagList, gbc);

    // The middle panel holds the move, add and remove buttons
    GridBagPanel buttonPanel = new GridBagPanel();
    buttonPanel.setBackground(getBackground());

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridheight = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,5,5);
    gbc.weightx = 1.0;
    // A weighty of 0.0 keeps each button at its natural height; the four buttons stack in rows 0
    // to 3.
    gbc.weighty = 0.0;
    buttonPanel.add(moveLeftButton, gbc);

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridheight = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,5,5);
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    buttonPanel.add(moveRightButton, gbc);

    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridheight = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,5,5);
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    buttonPanel.add(addButton, gbc);

    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridheight = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,5,5);
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    buttonPanel.add(removeButton, gbc);
    
    // The right panel which holds "doNotAssociateLabel" and "unassociatedTagList"
    GridBagPanel doNotAssociatePanel = new GridBagPanel();
    doNotAssociatePanel.setBackground(getBackground());
    
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridheight = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,0,0);
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    doNotAssociatePanel.add(doNotAssociateLabel, gbc);

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,0,0);
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    doNotAssociatePanel.add(unassociatedTagList, gbc);

    // The main panel holding three panels "associatePanel", "buttonPanel" and "doNotAssociatePanel"
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.gridwidth = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,5,5);
    // All three columns have weightx 1.0, so the button column gets an equal share of the extra
    // width too.
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    listsPanel.add(associatePanel, gbc);
    

    // Only gridx changes here; every other field carries over from the associatePanel constraints.
    gbc.gridx = 1;
    listsPanel.add(buttonPanel, gbc);

    gbc.gridx = 2;
    listsPanel.add(doNotAssociatePanel, gbc);
    
    // Main panel gbc
    GridBagConstraints gbc2 = new GridBagConstraints(/*gridx*/ 0,                 /*gridy*/ 0,
                                                    /*gridwidth*/ 1,             /*gridheight*/ 1,
                                                    /*weightx*/ 1.0,             /*weighty*/ 0.0,
                                                    /*anchor*/ GridBagConstraints.NORTH,  /*fill*/ GridBagConstraints.HORIZONTAL,
                                                    /*insets*/ new Insets(0,0,0,0),          /*ipadx*/ 1,      /*ipady*/ 1);
    add(mismatchLabel, gbc2);

    gbc2.gridx = 0;
    gbc2.gridy = 1;
    // A gridheight and gridwidth of 0 both mean REMAINDER, so listsPanel fills everything below
    // the mismatch label and takes all the extra height.
    gbc2.gridheight = 0;
    gbc2.gridwidth = 0;
    gbc2.weightx = 1.0;
    gbc2.weighty = 1.0;
    gbc2.anchor = GridBagConstraints.NORTH;
    gbc2.fill = GridBagConstraints.BOTH;
    gbc2.ipadx = 1;
    gbc2.ipady = 1;
    add(listsPanel, gbc2);

    // These settings hold only until refreshTagLists calls updateButtonStates, which sets the move
    // buttons from the current selection.
    moveLeftButton.setEnabled(true);
    moveRightButton.setEnabled(true);
    moveLeftButton.setVisible(true);
    moveRightButton.setVisible(true);
  }

  
  /** Must be an InstallPiece or null */
  public void setInstallPiece(Object obj) {    
    // A null argument passes the cast and leaves the lists empty with add disabled.
    installPiece = (InstallPiece) obj;
    
    if (obj!= null && (obj instanceof InstallPiece)) {
      // Add is enabled only for a piece that is not read-only; null disables it.
      addButton.setEnabled(!installPiece.isReadOnly());
    } else {
      addButton.setEnabled(false);
    }
    
    refreshTagLists();
  }
  
  
  /**
   * Fills both tag lists from the installer's tags and shows the mismatch
   * label when the piece's tag association differs from its parents.
   */
  private void refreshTagLists() {
    // first clear all
      mismatchLabel.setVisible(false);
      associatedTagList.removeAllItems();
      unassociatedTagList.removeAllItems();
      // Briefly enabled here; updateButtonStates below recomputes both from the freshly filled
      // lists.
      moveLeftButton.setEnabled(true);
      moveRightButton.setEnabled(true);
      
      if (installPiece != null) {
        Enumeration allTags = installPiece.getInstaller().getTagsEnumeration();
        
        // A null enumeration leaves both lists empty.
        while (allTags != null && allTags.hasMoreElements()) {
          Tag tag = (Tag) allTags.nextElement();
          if(installPiece.isThisTagPresentInInstallPiece(tag)) {
             associatedTagList.addItem(tag);
          } else {
             unassociatedTagList.addItem(tag);
          }
        }
      }
      
    // Buttons are recomputed before the mismatch check, so their state reflects the rebuilt lists.
    updateButtonStates();
    
    if (installPiece != null && (installPiece instanceof InstallPiece)) {
       if (installPiece.doesTagAssociationOfPieceDifferFromItsParents()) {
         mismatchLabel.setVisible(true);
       } else {
         mismatchLabel.setVisible(false);
       }
     }
  }
  
  
  /**
   * Move left needs a selection in the right list, move right needs one in the left list, and
   * remove needs one in either. Add is not touched here and keeps what setInstallPiece set.
   * Example: selecting a tag in the right list enables move left and remove and disables move
   * right.
   */
  private void updateButtonStates() {
    moveLeftButton.setEnabled((unassociatedTagList.getItemCount() > 0) && (unassociatedTagList.getSelectedItem() != null));    
    moveRightButton.setEnabled((associatedTagList.getItemCount() > 0) && (associatedTagList.getSelectedItem() != null));
    removeButton.setEnabled((unassociatedTagList.getSelectedItem() != null) || (associatedTagList.getSelectedItem() != null));
  }
  
  
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    
    if (source == moveRightButton) {
      // Moves the selected tag from the left list to the right list and removes it from the piece
      // only. For a ChooseInstallSetAction it is removed from the linked piece as well, so the two
      // stay in step.
      Object selectedTag = associatedTagList.getSelectedItem();
      if (selectedTag != null && (selectedTag instanceof Tag)) {
        Tag theTag = (Tag) selectedTag;
        associatedTagList.removeItem(theTag);
        unassociatedTagList.addItem(theTag);
        installPiece.removeTagFromInstallPieceOnly(theTag);

        if(installPiece instanceof ChooseInstallSetAction)
          ((ChooseInstallSetAction)installPiece).getLinkedInstallPiece().removeTagFromInstallPieceOnly(theTag);

        // Selects the first item of the list just taken from, or of the other list if that one is
        // now empty, so a selection remains. Example: moving the last associated tag selects the
        // first unassociated tag, which enables move left.
        if (associatedTagList.getItemCount() > 0) {
          moveRightButton.setFocusPainted(true);
          associatedTagList.requestFocus();
          associatedTagList.selectItemAt(0);
        } else if (unassociatedTagList.getItemCount() > 0) {
          moveLeftButton.setFocusPainted(true);
          unassociatedTagList.requestFocus();
          unassociatedTagList.selectItemAt(0);
        }
        
        updateButtonStates();
        // Marks the installer changed so the new association is saved.
        installPiece.getInstaller().setSaveDirty(true);
      }
      
    } else if (source == moveLeftButton) {
      // Mirror of the move-right branch: the tag goes into the left list and is added to the
      // piece, and to the linked piece for a ChooseInstallSetAction.
      Object selectedTag = unassociatedTagList.getSelectedItem();
      if (selectedTag != null && (selectedTag instanceof Tag)) {
        Tag theTag = (Tag) selectedTag;
        
        unassociatedTagList.removeItem(theTag);
        associatedTagList.addItem(theTag);
        installPiece.addTagToInstallPieceOnly(theTag);

        if(installPiece instanceof ChooseInstallSetAction)
          ((ChooseInstallSetAction)installPiece).getLinkedInstallPiece().addTagToInstallPieceOnly(theTag);

        if (unassociatedTagList.getItemCount() > 0) {
          moveLeftButton.setFocusPainted(true);
          unassociatedTagList.requestFocus();
          unassociatedTagList.selectItemAt(0);
        } else if (associatedTagList.getItemCount() > 0) {
          moveRightButton.setFocusPainted(true);
          associatedTagList.requestFocus();
          associatedTagList.selectItemAt(0);
        }

        updateButtonStates();
        installPiece.getInstaller().setSaveDirty(true);
      }
        
    } else if ((source == associatedTagList)) {
      // Clearing the other list keeps at most one tag selected across both lists.
      unassociatedTagList.deselectAll();
      updateButtonStates();

    } else if ( source == unassociatedTagList)  {
      associatedTagList.deselectAll();
      updateButtonStates();

    } else if (source == addButton) {
      // Reset each time the dialog opens, to match the checkbox default set below.
      associateNewTag = true;
      
        
        // The dialog is modal, so show() blocks until it is disposed, and updateButtonStates after
        // it runs only once the dialog is closed.
        final DesignerDialog dialog = new DesignerDialog(WindowUtil.getParentFrame(this), IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.title"), true);
        dialog.setSize(400, 155);
        dialog.setResizable(false);
        
        Container dialogContent = new GridBagPanel();
        final DesignerTextField tagNameField = new DesignerTextField();
        
        final DesignerButton okButton=new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
        final DesignerButton cancelButton=new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
        final DesignerCheckBox associateCheckBox =new DesignerCheckBox(IAResourceBundle.getValue("Designer.Project.Advanced.manageTags.add.associate"));
        associateCheckBox.setSelected(true); // default value
        
        associateCheckBox.addActionListener( new ActionListener() {
          public void actionPerformed(ActionEvent event) {
            if (associateCheckBox.isSelected()) {
              associateNewTag = true;
            } else {
              associateNewTag = false;
            }
          }
        });
        
        // Caret events fire on every edit, so OK is enabled only while the trimmed text is
        // non-empty; it starts disabled further down.
        tagNameField.addCaretListener(new CaretListener() {
          public void caretUpdate(CaretEvent event) {
            if ((tagNameField.getText() == null) || (tagNameField.getText().trim().equals(""))) {
              okButton.setEnabled(false);
              
            } else {
              okButton.setEnabled(true);
            }
          }
        });
        
        
        okButton.addActionListener( new ActionListener() {
          public void actionPerformed(ActionEvent event) {
            if ((event.getSource() == okButton) && ((tagNameField.getText() != null) || (!tagNameField.getText().equals("")))) {

              // Checks run in order: length over 30 characters, then invalid characters, then
              // duplicate name. Any failure shows a message, clears the field and leaves the
              // dialog open. Example: a 31-character name gets the length message even if it is
              // also a duplicate.
              String tagName = tagNameField.getText().trim();
              
              // Check if there are duplicate entries or illegal names being typed
              boolean isNameDuplicate = installPiece.getInstaller().isDuplicateTagName(tagName);
              boolean isNameValid = Tag.isValidName(tagName);
              
              if (tagName.length() > 30) {
                  JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.longName"));
                  tagNameField.setText("");                
              } else if ( isNameDuplicate || !(isNameValid)) {
                // When a name is both invalid and a duplicate, the invalid-characters message
                // wins.
                if (!isNameValid) {
                  JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.invalidChars"));
                } else {
                  JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.duplicate"));
                }
                tagNameField.setText("");
                
              } else {
                // The new tag always joins the installer. With the checkbox ticked it is added to
                // every build configuration and all install-related entities and shown in the left
                // list. Otherwise it gets only the minimal association and goes in the right list.
                Tag newlyCreatedTag = Tag.generateNewTag(tagName);
                installPiece.getInstaller().addTagToInstaller(newlyCreatedTag);
                
                if (associateNewTag) {
                  // Add the tag to all the build configurations
                  Enumeration allConfigs = installPiece.getInstaller().getBuildConfigurations().elements();
                  while (allConfigs.hasMoreElements()) {
                    BuildConfiguration aBuildConfig = (BuildConfiguration) allConfigs.nextElement();
                    aBuildConfig.associateTagToConfiguration(newlyCreatedTag);
                  }
                  
                  // Now associate the new tag to all
                  installPiece.getInstaller().associateNewTagWithAllInstallRelatedEntities(newlyCreatedTag);
                  
                  associatedTagList.addItem(newlyCreatedTag);
                } else {
                  installPiece.getInstaller().associateNewTagWithMinimalInstallRelatedEntities(newlyCreatedTag, false);
                  unassociatedTagList.addItem(newlyCreatedTag);
                }
                
                // The dialog closes only after a tag has been created; the designer frame is then
                // refreshed.
                dialog.dispose();
                refreshInstallerView(installPiece.getInstaller());
              }
            }
          }
        });
        
        
        cancelButton.addActionListener( new ActionListener() {
          public void actionPerformed(ActionEvent event) {
              if (event.getSource() == cancelButton) {
                dialog.dispose();
              }
          }
        });
        
        
        GridBagConstraints gbc=new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0);
        dialogContent.add(new TextLabel(IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.label")),gbc);
        
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        dialogContent.add(tagNameField, gbc);
  
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        dialogContent.add(associateCheckBox, gbc);
        
        JPanel buttonPanel=new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        
        // Anchor SOUTHEAST with fill NONE keeps OK and Cancel at their natural size in the
        // bottom-right corner.
        gbc.gridx = 2;
        gbc.gridy = 3;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.SOUTHEAST;
        gbc.fill = GridBagConstraints.NONE;
        dialogContent.add(buttonPanel, gbc);
        
        cancelButton.setStandardSize(true);
        okButton.setStandardSize(true);
        // OK starts disabled because the name field starts empty.
        okButton.setEnabled(false);
        // Closing the window disposes of it, as Cancel does, and creates no tag.
        dialog.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent event) {
            dialog.dispose();
          }
        });
        dialog.getContentPane().add(dialogContent);
        
        dialog.show();
        
        updateButtonStates();

    } else if (source == removeButton) {
      if (installPiece != null) {
        boolean remove = true;
        // Nothing is removed unless the user answers Yes.
        if (JOptionPane.showConfirmDialog(WindowUtil.getParentFrame(this), IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.tags.remove.dialogTitle"), IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.tags.remove.dialogSubject"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
          // Take the selected tag from whichever list has a selection,
          // the associated list first.
          Tag selectedTag = null;
          if (associatedTagList.getSelectedItemIndex() != -1 && associatedTagList.getItemCount() > 0) {
             selectedTag = (Tag) associatedTagList.getSelectedItem();
             associatedTagList.removeItem(selectedTag);
             // After removal the first remaining item of the same list is selected, so there is
             // still a target for the next action.
             associatedTagList.selectItemAt(0);
          }else if (unassociatedTagList.getSelectedItemIndex() != -1 && unassociatedTagList.getItemCount() > 0) {
             selectedTag = (Tag) unassociatedTagList.getSelectedItem();
             unassociatedTagList.removeItem(selectedTag);
             unassociatedTagList.selectItemAt(0);
          }
          
          
          // Three calls remove the tag from the installer, every build configuration and all
          // install-related entities, so it leaves the whole project and not just this piece.
          if (selectedTag != null) {
            installPiece.getInstaller().removeTagFromInstallPiece(selectedTag);
            installPiece.getInstaller().removeTagFromAllBuildConfigurations(selectedTag);
            installPiece.getInstaller().removeTagFromAllInstallRelatedEntitites(selectedTag);
          }          
          
          // The refresh runs even when neither list had a selection.
          refreshInstallerView(installPiece.getInstaller());
         }
        updateButtonStates();
      }
    }
  }
  
  /**
   * Does nothing unless the parent frame is a DesignerFrame.
   */
  private void refreshInstallerView(Installer reference) {
    Frame designerFrame = WindowUtil.getParentFrame(this);
    if (designerFrame instanceof DesignerFrame) {
      ((DesignerFrame)designerFrame).refreshInstaller(reference, false);
    }
  }
}
