/*
 * Edits an ordered Vector of GUIGroupData records through a table plus a grid of buttons, and
 * writes every change straight into that same Vector, which setGroups stores by reference. Add,
 * move and remove actions change the Vector in place, fire an unnamed property change, and then
 * call refreshGroups, which re-fires the table model events and reselects the row held in
 * selectionIndex. Configure, or a double click, opens a per-type edit dialog chosen by the group's
 * type (0 text field, 1 label, 2 choice group, 3 file chooser). Each dialog copies values into its
 * widgets, and its OK listener writes them back to the group and its first or only
 * GUIComponentData. The public bidiCombo and bidiLabel are shared by the dialogs, and each dialog
 * rebuilds the combo before using it. showAsDialog can wrap the whole panel in its own dialog,
 * which the extra close button hides.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.util.GUIComponentData;
import com.zerog.ia.installer.util.GUIGroupData;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.BidiKeyedData;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

import unnamed.CellEditorPanel;
import unnamed.ColorSetting;
import unnamed.ComponentCellEditor;
import unnamed.ContainerUtil;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerComboBox;
import unnamed.DesignerDialog;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerTextArea;
import unnamed.DesignerTextField;
import unnamed.DesignerUtil;
import unnamed.DialogCellEditor;
import unnamed.EditableListItem;
import unnamed.FontSettingsChooser;
import unnamed.GridBagPanel;
import unnamed.GroupBorder;
import unnamed.LayoutDefaults;
import unnamed.MagicFolderChooser;
import unnamed.ObjectListEditor;
import unnamed.SimplePanel;

/**
 * Acts as its own listener for every button, and acts as a CellEditorPanel so that
 * getTableCellSubComponentsEditor can host it inside a DialogCellEditor.
 */
public class GUIControlsArea extends GridBagPanel implements ActionListener, CellEditorPanel {

    /**
     * Row to reselect after each refresh. It is -1 until something sets it, and setGroups turns -1
     * into 0 so the first row is selected by default.
     */
    private int selectionIndex = -1;
    private DesignerButton addTextfieldButton;
    private DesignerButton addChoiceGroupButton;
    private DesignerButton addLabelButton;
    private DesignerButton addFileChooserButton;
    private DesignerButton configureButton;
    private DesignerButton moveUpButton;
    private DesignerButton moveDownButton;
    private DesignerButton removeButton;
    private DesignerButton previewButton;
    private DesignerButton closeSubComponentsButton;
    private JScrollPane tableScroll;
    private DisplayTable table;
    public DesignerLabel bidiLabel;
    public DesignerComboBox bidiCombo;
    /**
     * Resolved once, when the class loads. It serves as the tooltip for the scroll pane, the
     * viewport and every table cell.
     */
    private static final String clickSelectionHint = IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.clickConfigurationSelection");
    /**
     * Created lazily by the add and remove listener methods. notifyChange does nothing while it is
     * still null.
     */
    private PropertyChangeSupport changeSupport;
    private PanelPreviewSupport previewSupport;
    private ObjectListEditor subComponentsEditor;
    private DesignerDialog componentsDialog;
    private DesignerDialog subDialog;
    /**
     * The caller's Vector of GUIGroupData, edited in place. While it is null the table reports
     * zero rows, and addGroup creates a Vector on first use.
     */
    private Vector groups;
    /**
     * Width and height of the dialog built by showAsDialog. Both are static, so every instance
     * uses the same size.
     */
    private static int dialogWidth = 720;
    private static int dialogHeight = 190;
    /**
     * Class objects filled on first use by class$ and then reused by later calls.
     */
    public static Class guiComponentDataClass;
    public static Class actionListenerClass;

	/**
	 * Order matters here: layoutControls and addListeners both read the fields that createControls
	 * assigns.
	 */
	public GUIControlsArea()
	{
		createControls();
   		layoutControls();
		addListeners();
 	}

	private void createControls()
	{
    	addTextfieldButton   	     = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.addTextfield"));
    	addChoiceGroupButton  	     = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.addChoiceGroup"));
    	addLabelButton       		 = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.addLabel"));
    	addFileChooserButton 		 = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.addFileChooser"));
    	configureButton      		 = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.configureSelection"));
    	moveUpButton         		 = new DesignerButton(new ImageIcon(DesignerUtil.loadImage("com/zerog/ia/designer/images/arrow_up.gif")));
    	moveUpButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.moveSelectionUp"));
    	moveUpButton.setHorizontalAlignment(SwingConstants.CENTER);
    	moveUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
    	moveDownButton        	     = new DesignerButton(new ImageIcon(DesignerUtil.loadImage("com/zerog/ia/designer/images/arrow_down.gif")));
    	moveDownButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.moveSelectionDown"));
    	moveDownButton.setHorizontalAlignment(SwingConstants.CENTER);
    	moveDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
    	removeButton         		 = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.removeSelection"));
    	previewButton        		 = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.previewPanel"));

		table           = new DisplayTable();
		// The model keeps no copy and reads groups on every call. A change to the Vector therefore
		// shows only after setGroups or refreshGroups fires the model events.
		AbstractTableModel model = new AbstractTableModel() {
			public int getColumnCount() { return 3; }
			public int getRowCount() { 
				if(groups == null){
					return 0;
				}				
				return groups.size();
			}
			public Object getValueAt(int row, int col) {
				if(groups == null){
					return "";
				}
				
				// Expects row to be a valid index, which holds because getRowCount reports
				// groups.size().
				GUIGroupData group = (GUIGroupData)groups.elementAt(row);
				
				switch (col)
				{
					case 0:
						// Column 0 is the type name looked up by component type. Choice groups
						// (group type 2) get a localized "Choice: " prefix, so a choice group with
						// component type 4 shows the prefix followed by componentTypeNames[4].
						return (group.getGroupType() == 2) ? (IAResourceBundle.getValue("Designer.Installer.GUIGroupData.choice") + ": "/* NOI18N */ + GUIGroupData.componentTypeNames[group.getComponentType()]) : GUIGroupData.componentTypeNames[group.getComponentType()];
					case 1:
						// Column 1 holds the sub-component count, which only choice groups have.
						// Every other group shows a dash.
						return (group.getGroupType() == 2) ? new Integer(group.getComponents().size()) : "-"/* NOI18N */;
					case 2:
						// Column 2 shows the caption for a choice group even when it is blank or
						// null. Other groups show their caption only if it has non-blank text.
						String caption = group.getCaption();
						if (group.getGroupType() == 2 || 
							(caption != null && !caption.trim().equals(""))) {
							return caption;
						}else{
							// The fallback reads the first component's label. It relies on every
							// group holding at least one component, which addGroup guarantees. For
							// example, a text field with caption "  " and label "Name" shows
							// "Name", and with an empty label as well it shows the localized
							// no-caption text.
							String s = ((GUIComponentData)group.getComponents().elementAt(0)).getLabel();
							if(s == null || s.trim().equals("")) {
								return IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.noCaptionOrLabelSpecified");
							} else {
								return s;
							}
						}
					default:
						return "";
				}
			}
			public String getColumnName(int col){
				switch (col)
				{
					case 0:
						return IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.componentType");
					case 1:
						return IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.poundSymbol");
					case 2:
						return IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.captionLabel");
					default:
						return "";
				}
			}
		};
		
		table.setModel(model);
		// Row-only, single selection on both the row and column selection models, so
		// getSelectedRow names at most one group.
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getFont();
		Font tableFont =  DesignerFonts.standardFont;
		table.setFont(tableFont);
		table.getTableHeader().setFont(tableFont);

		tableScroll = new JScrollPane(table);
		// Paints the empty area below the last row white.
		tableScroll.getViewport().setBackground(Color.white);
        tableScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);		
		
		//bidi label
        bidiLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.bidiLabel"));
	
        // Hidden by default. showAsDialog shows it only while the panel sits inside its own
        // dialog.
        closeSubComponentsButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.closeSubComponents"));
        closeSubComponentsButton.setVisible(false);
    }

	private void layoutControls()
	{
		//the up and down arrows share one cell of the button grid
		Container upAndDownButtons = new SimplePanel();
		// One row of two cells with a 5 pixel horizontal gap, so both arrows together take one
		// cell of the outer grid.
		upAndDownButtons.setLayout(new GridLayout(1, 2, 5, 0));
		upAndDownButtons.add(moveUpButton);
		upAndDownButtons.add(moveDownButton);

		//put all the main buttons into the panel with 4 rows and 2 columns
		Container buttons = new SimplePanel();
		// GridLayout fills row by row. The add buttons therefore land in the left column, and the
		// arrows, configure, remove and preview land in the right column.
		buttons.setLayout(new GridLayout(4, 2, 5, 5));
		buttons.add(addTextfieldButton);
		buttons.add(upAndDownButtons);
		buttons.add(addChoiceGroupButton);
		buttons.add(configureButton);
		buttons.add(addLabelButton);
		buttons.add(removeButton);
		buttons.add(addFileChooserButton);
		buttons.add(previewButton);

		new LayoutDefaults();
		addGB(tableScroll,               0, 0, 1, 0, 1, new Insets(5, 10, 10, 10), GridBagConstraints.WEST, 1, 1);
		addGB(buttons,                   1, 0, 0, 1, 1, new Insets(5, 0, 10, 10), GridBagConstraints.WEST, 0, 1);
		addGB(closeSubComponentsButton,  1, 1, 0, 0, 1, new Insets(0, 0, 10, 10), GridBagConstraints.WEST, 0, 1);
    }

	private void addListeners()
	{
		addTextfieldButton.addActionListener(this);
		addChoiceGroupButton.addActionListener(this);
		addLabelButton.addActionListener(this);
		addFileChooserButton.addActionListener(this);
		configureButton.addActionListener(this);
		removeButton.addActionListener(this);
		previewButton.addActionListener(this);
		moveUpButton.addActionListener(this);
		moveDownButton.addActionListener(this);
		// One listener serves the scroll pane, the table and the viewport. A single click records
		// the selected row as the one to restore after refreshes. A double click edits whatever
		// row the table currently has selected, which may be -1, in which case editSelected does
		// nothing.
		MouseAdapter mouseListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent me)
			{
				if (me.getClickCount() >= 2)
				{
					editSelected();
				}
				else
				{
					selectionIndex = table.getSelectedRow();
				}
			}
		};
		tableScroll.addMouseListener(mouseListener);
		table.addMouseListener(mouseListener);
		tableScroll.getViewport().addMouseListener(mouseListener);
		// The table itself shows the same hint through DisplayTable.getToolTipText.
		tableScroll.setToolTipText(clickSelectionHint);
		tableScroll.getViewport().setToolTipText(clickSelectionHint);
		closeSubComponentsButton.addActionListener(this);
	}

	/**
	 * Passes the current Vector back to setGroups only to re-fire the model events and restore the
	 * selection.
	 */
	private void refreshGroups()
	{
		setGroups(groups);
	}

	/**
	 * Keeps the given Vector by reference, so later edits change the caller's data. A null
	 * argument empties the table.
	 */
	public void setGroups(Vector groups)
	{
		this.groups = groups;
		//Need to refresh the table
		((AbstractTableModel)table.getModel()).fireTableDataChanged();
		((AbstractTableModel)table.getModel()).fireTableStructureChanged();
		// Widths must be set after fireTableStructureChanged, because a structure change rebuilds
		// the column model and drops any earlier sizes. Column 1 is fixed at 15 pixels, and column
		// 0 ranges from 105 to 150.
		table.getColumnModel().getColumn(1).setMaxWidth(15);
		table.getColumnModel().getColumn(1).setMinWidth(15);
		table.getColumnModel().getColumn(1).setPreferredWidth(15);
		table.getColumnModel().getColumn(0).setMaxWidth(150);
		table.getColumnModel().getColumn(0).setMinWidth(105);
		table.getColumnModel().getColumn(0).setPreferredWidth(105);
		if (selectionIndex == -1) {
			selectionIndex = 0;
		}
		
		// Selects nothing when the index is past the end. For example, with an empty Vector the
		// index is 0 and the size is 0, so the table is left without a selection.
		if(groups != null && selectionIndex < groups.size()){
			table.setRowSelectionInterval(selectionIndex, selectionIndex);
			table.scrollToRow(selectionIndex);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		// Identifies the pressed button by object identity with the fields above.
		Component c = (Component) e.getSource();
		if (c == addTextfieldButton)
		{
			// A new text field gets group type 0 and component type 0, the normal style in
			// editTextField, with an empty caption.
			GUIGroupData data = new GUIGroupData();
			data.setGroupType(0);
			data.setComponentType(0);
			data.setCaption("");
			addGroup(data);
		}
		else if (c == addChoiceGroupButton)
		{
			// A choice group gets group type 2 and component type 3. editChoiceGroup reads type
			// minus 3 as the list index, so this opens on the first entry, check box.
			GUIGroupData data = new GUIGroupData();
			data.setGroupType(2);
			data.setComponentType(3);
			data.setCaption("");
			addGroup(data);
		}
		else if (c == addLabelButton)
		{
			// A label gets group type 1 and component type 1, which editLabel shows as the plain
			// label style.
			GUIGroupData data = new GUIGroupData();
			data.setGroupType(1);
			data.setComponentType(1);
			data.setCaption("");
			addGroup(data);
		}
		else if (c == addFileChooserButton)
		{
			// A file chooser gets group type 3 and component type 7, shown as directory in
			// editFileChooser, with a MagicFolder as its default location.
			GUIGroupData data = new GUIGroupData();
			data.setGroupType(3);
			data.setComponentType(7);
			data.setAdditional(MagicFolder.get(157));
			data.setCaption("");
			addGroup(data);
		}
		else if (c == configureButton)
		{
			editSelected();
		}
		else if (c == removeButton)
		{
			removeSelected();
		}
		else if (c == previewButton)
		{
			showPreview();
		}
		else if (c == moveUpButton)
		{
            // Moves the selected group one row up. The selected row must be above 0 and inside the
            // Vector. For example, row 2 of 4 is removed and reinserted at index 1, and selection
            // follows it to 1. Row 0 and no selection (-1) are ignored.
            Vector theGroups = groups;
			int rowInVector = table.getSelectedRow();
			if (theGroups != null && rowInVector < theGroups.size() && rowInVector > 0)
			{
				Object element = theGroups.elementAt(rowInVector);
				if (element != null)
				{
					theGroups.removeElementAt(rowInVector);
					theGroups.insertElementAt(element, rowInVector - 1);
					// The change is announced before refreshGroups rebuilds the table.
					notifyChange(this, null, null, null);
					selectionIndex = rowInVector - 1;
					
					refreshGroups();
				}
			}
		}
		else if (c == moveDownButton)
		{
			// Moves the selected group one row down. The last row cannot move, so with 4 groups
			// row 3 is ignored, while row 1 moves to 2 and the selection follows it.
			Vector theGroups = groups;
			int rowInVector = table.getSelectedRow();
			if (theGroups != null &&
				rowInVector > -1 &&
				rowInVector < theGroups.size() - 1)
			{
				Object element = theGroups.elementAt(rowInVector);
				if (element != null)
				{
					theGroups.removeElementAt(rowInVector);
					theGroups.insertElementAt(element, rowInVector + 1);
					notifyChange(this, null, null, null);
					selectionIndex = rowInVector + 1;
					
					refreshGroups();
				}
			}
		}
		else if (c == closeSubComponentsButton)
		{
			// Hides the dialog that showAsDialog created. This is the close button's only use, and
			// it is shown only while that dialog is up.
			subDialog.setVisible(false);
		}
	}

	/**
	 * The local groups shadows the field. When the field is null, a new Vector is created and
	 * stored back on the field, so the table and getGroups see it.
	 */
	private void addGroup(GUIGroupData data)
	{
		Vector groups = this.groups;
		if (groups == null)
		{
			groups = new Vector();
			this.groups = groups;
		}
		// always have the first component, since a new group
		GUIComponentData c = new GUIComponentData();
		Vector components = new Vector();
		components.addElement(c);
		data.setComponents(components);

		
		int selectedRow = table.getSelectedRow();
		// Inserts right after the selection unless nothing is selected or the last row is. Both of
		// those cases append instead. For example, with 3 groups and row 1 selected, the new group
		// goes to index 2. With row 2 selected, 3 < 3 fails and it is appended at index 3, the
		// same spot.
		if (selectedRow > -1 && selectedRow +1 < groups.size())
		{
			//We will be inserting a new group to just after the selected row
			groups.insertElementAt(data, selectedRow + 1);
			selectionIndex = selectedRow + 1;
		}
		else
		{
			groups.addElement(data);
			selectionIndex = groups.size() - 1;
		}
		notifyChange(this, null, null, null);
		
		refreshGroups();
	}

	/**
	 * Removes the selected group and keeps the selection on the same index, or moves it up one if
	 * the removed row was last. With 3 groups and row 2 removed, the index becomes 1. Removing the
	 * only group leaves -1, which setGroups turns into 0 and then leaves unselected because the
	 * Vector is empty.
	 */
	private void removeSelected()
	{
		int selectedRow = table.getSelectedRow();
		if (selectedRow > -1)
		{
			selectionIndex = selectedRow;
			// A selected row implies groups is non-null, because the model reports zero rows for
			// null.
			Vector v = groups;
			v.removeElementAt(selectedRow);

			if (selectionIndex > v.size() - 1)
			{
				selectionIndex--;
			}
			notifyChange(this, null, null, null);
			refreshGroups();
		}
    }

	/**
	 * Opens the editor that matches the group type. A type outside 0 to 3 opens nothing but still
	 * refreshes. refreshGroups runs once the editor call returns, so the table picks up caption or
	 * count changes.
	 */
	private void editSelected()
	{
		int selectedRow = table.getSelectedRow();
		if (selectedRow > -1)
		{
			selectionIndex = selectedRow;
			GUIGroupData group = (GUIGroupData)groups.elementAt(selectedRow);
			switch (group.getGroupType()) {
				case 0:
					editTextField(selectedRow);
					break;
				case 1:
					editLabel(selectedRow);
					break;
				case 2:
					editChoiceGroup(selectedRow);
					break;
				case 3:
					editFileChooser(selectedRow);					
					break;
			}
			refreshGroups();
		}
	}

	/**
	 * Edits a text field group. The caption is stored on the group, while the label, default value
	 * and result variable are stored on component 0.
	 */
	private void editTextField(int selectedRow)
	{
		if (selectedRow > -1)
		{
			final GUIGroupData group = (GUIGroupData)groups.elementAt(selectedRow);
			final GUIComponentData component = (GUIComponentData) group.getComponents().elementAt(0);
			final DesignerTextArea captionField = new DesignerTextArea(group.getCaption());
			
			
			final DesignerTextField labelField = new DesignerTextField(component.getLabel());
			final DesignerTextField defaultValueField = new DesignerTextField(component.getDefaultValue());
			final DesignerTextField variableNameField = new DesignerTextField(component.getVariableName());
			
			// Loads the group's font and color settings at construction. They reach the group only
			// through saveValues in the OK listener, so Cancel leaves them untouched.
			final GUIFontsAndColorsPanel fontsPanel = new GUIFontsAndColorsPanel(group, DesignerUtil.getFrame(this));
			fontsPanel.setAlignmentVisible(true);

			final DesignerComboBox styleList = new DesignerComboBox();
			styleList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.normal"));
			styleList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.shadowed"));
			// Component type 0 maps to the normal entry and any other type to the shadowed entry.
			// On OK, index 0 saves 0 and index 1 saves 9.
			styleList.setSelectedIndex(group.getComponentType() == 0 ? 0 : 1);
			
			AbstractButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
			AbstractButton cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
			
			
			
			final DesignerDialog dlog = new DesignerDialog(DesignerUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.configureTextfield"), true);
	        // A fresh combo carries none of the listeners that earlier dialogs added for other
	        // groups, so its selection reaches only this component.
	        resetBidiCombo();
                bidiCombo.selectItemByKey(component.getBidiChoice());
			
			
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {

					// The OK listener is the only place the dialog's values are written back. It
					// passes itself as the source, which notifyChange ignores.
					group.setCaption(captionField.getText());
					group.setComponentType(
							styleList.getSelectedIndex() == 0 ?
							0 :
							9);
					fontsPanel.saveValues();
					component.setLabel(labelField.getText());
					component.setDefaultValue(defaultValueField.getText());
					component.setVariableName(variableNameField.getText());
					notifyChange(this, null, null, null);
					dlog.setVisible(false);
				}
			});
			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					dlog.setVisible(false);
				}
			});
			// Add an ActionListener that will store the Bidi specific GUIComponentData.
			bidiCombo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					component.setBidiChoice(bidiCombo.getSelectedItem().toString());				
				}    
			});
			
			Container buttonBar = new SimplePanel();
			buttonBar.setLayout(new GridLayout(1, 2, 10, 0));
			buttonBar.add(cancelButton);
			buttonBar.add(okButton);
			
			GridBagPanel panel = new GridBagPanel();
			// Each pair of label and field takes the next grid row, and row is bumped after every
			// pair.
			int row = 0;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.captionOptional")), 0, row, 0, 1, 0, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(captionField,                                                    0, row, 0, 1, 1, new Insets(0 ,10, 0, 10), GridBagConstraints.WEST, 1, 1);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.inputEchoCharacter")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(styleList,                                                       1, row, 0, 1, 0, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(bidiLabel,                                                       0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(bidiCombo,                                                       1, row, 0, 1, 0, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.labelOptional")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(labelField,                     1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.defaultValueOptional")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(defaultValueField,     1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(fontsPanel,                     0, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.resultVariable")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(variableNameField,     1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
                ContainerUtil.update(panel);

                row++;
			panel.addGB(buttonBar,                      0, row, 0, 0, 0, new Insets(10,10,10,10), GridBagConstraints.SOUTHEAST, 1, 0);
			
			dlog.setContentPane(panel);
			// Fixed, non-resizable size, large enough for the three font sections plus the fields.
			dlog.setSize(525, 630);
			dlog.setResizable(false);
			dlog.setVisible(true);
		}
	}

	/**
	 * Edits a file chooser group. The type combo maps component type 7 to directory and anything
	 * else to file, and OK saves 7 or 8 to match.
	 */
	private void editFileChooser(int selectedRow)
	{
		if (selectedRow > -1)
		{
			final GUIGroupData group = (GUIGroupData)groups.elementAt(selectedRow);
			final GUIComponentData component = (GUIComponentData) group.getComponents().elementAt(0);
			final DesignerTextArea captionField = new DesignerTextArea(group.getCaption());
			
			final DesignerTextField labelField = new DesignerTextField(component.getLabel());
			final DesignerTextField variableNameField = new DesignerTextField(component.getVariableName());
			
			final MagicFolderChooser defaultFolderPicker = new MagicFolderChooser();
			// Restricts which folders the picker offers, by a filter value passed straight to
			// MagicFolderChooser.
			defaultFolderPicker.setFolderFilter(139023);
			defaultFolderPicker.setFont(DesignerFonts.standardFont);
			// Shows the group's stored folder when additional holds a MagicFolder. Otherwise it
			// falls back to the picker's entry at index 1.
			if (group.getAdditional() instanceof MagicFolder)
			{
			    defaultFolderPicker.setSelectedFolder((MagicFolder)group.getAdditional());
			}
			else
			{
			    defaultFolderPicker.setSelectedIndex(1);
			}
			
			final GUIFontsAndColorsPanel fontsPanel = new GUIFontsAndColorsPanel(group, DesignerUtil.getFrame(this));
			fontsPanel.setAlignmentVisible(true);
			
			final DesignerTextField defaultValueField = new DesignerTextField(component.getDefaultValue());
			
			final DesignerComboBox typeList = new DesignerComboBox();
			typeList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.directory"));
			typeList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.file"));
			typeList.setSelectedIndex(group.getComponentType() == 7 ? 0 : 1);
			
			AbstractButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
			AbstractButton cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
			
			final DesignerDialog dlog = new DesignerDialog(DesignerUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.configureFileChooserField"), true);
			
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {

					group.setCaption(captionField.getText());
					group.setComponentType(
							typeList.getSelectedIndex() == 0 ?
								7 :
								8);
					// The chosen folder replaces whatever additional held before.
					group.setAdditional(defaultFolderPicker.getSelectedFolder());
					fontsPanel.saveValues();
					component.setLabel(labelField.getText());
					component.setDefaultValue(defaultValueField.getText());
					component.setVariableName(variableNameField.getText());
					
					notifyChange(this, null, null, null);
					dlog.setVisible(false);
				}
			});
			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					dlog.setVisible(false);
				}
			});
			
			Container buttonBar = new SimplePanel();
			buttonBar.setLayout(new GridLayout(1, 2, 10, 0));
			buttonBar.add(cancelButton);
			buttonBar.add(okButton);
			
			GridBagPanel panel = new GridBagPanel();
			int row = 0;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.captionOptional")), 0, row, 0, 1, 0, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(captionField,                                 0, row, 0, 1, 1, new Insets(0,10,0,10), GridBagConstraints.WEST, 1, 1);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.fileChooserType")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(typeList,                                      1, row, 0, 1, 0, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.labelOptional")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(labelField,                     1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.defaultLocation")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			// Folder picker, platform path separator and default value field share one row, in
			// that order.
			panel.addGB(defaultFolderPicker,            1, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(new DesignerLabel(File.separator),    2, row, 1, 1, 0, new Insets(10,5,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(defaultValueField,  			  3, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,5,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(fontsPanel,                     0, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.resultVariable")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(variableNameField,            1, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
                ContainerUtil.update(panel);
                row++;
			panel.addGB(buttonBar,                      0, row, 0, 0, 0, new Insets(10,10,10,10), GridBagConstraints.SOUTHEAST, 1, 0);
			
			dlog.setContentPane(panel);
			dlog.setSize(525, 590);
			dlog.setResizable(false);
			
			dlog.setVisible(true);
		}
	}

	/**
	 * Edits a label group. A label has no control, so the controls font section is hidden.
	 * Alignment stays hidden because its widgets start invisible.
	 */
	private void editLabel(int selectedRow)
	{
		if (selectedRow > -1)
		{
			final GUIGroupData group = (GUIGroupData)groups.elementAt(selectedRow);
			final GUIComponentData component = (GUIComponentData) group.getComponents().elementAt(0);
			final DesignerTextArea captionEditor = new DesignerTextArea(group.getCaption());
			
			final DesignerTextField textEditor = new DesignerTextField(component.getLabel());

			final DesignerComboBox styleList = new DesignerComboBox();
			styleList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.plainLabel"));
			styleList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.wrappingLabel"));
			// Component type 1 maps to the plain entry and any other type to the wrapping entry.
			// On OK, index 0 saves 1 and index 1 saves 2.
			styleList.setSelectedIndex(group.getComponentType() == 1 ? 0 : 1);

			final GUIFontsAndColorsPanel fontsPanel = new GUIFontsAndColorsPanel(group, DesignerUtil.getFrame(this));
			fontsPanel.setControlsPanelVisible(false);
			
			AbstractButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
			AbstractButton cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
			//The bidi combo in the ui
	        resetBidiCombo();
			
                bidiCombo.selectItemByKey(component.getBidiChoice());
			final DesignerDialog dlog = new DesignerDialog(DesignerUtil.getFrame(this),IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.configureLabel"), true);
			
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					group.setCaption(captionEditor.getText());
					group.setComponentType(
							styleList.getSelectedIndex() == 0 ?
							1 :
							2);
					component.setLabel(textEditor.getText());
					// Labels take no input, so OK clears the default value and result variable on
					// the component.
					component.setDefaultValue("");
					component.setVariableName("");
					fontsPanel.saveValues();
					notifyChange(this, null, null, null);
					dlog.setVisible(false);
				}
			});
			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					dlog.setVisible(false);
				}
			});
			
			// Add an ActionListener that will store the Bidi specific GUIComponentData.
			
			bidiCombo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					component.setBidiChoice(bidiCombo.getSelectedItem().toString());				
				}    
			});
			
			Container buttonBar = new SimplePanel();
			buttonBar.setLayout(new GridLayout(1, 2, 10, 0));
			buttonBar.add(cancelButton);
			buttonBar.add(okButton);
			GridBagPanel panel = new GridBagPanel();

			int row = 0;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.captionOptional")), 0, row, 0, 1, 0, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(captionEditor,                                 0, row, 0, 1, 1, new Insets(0,10,0,10), GridBagConstraints.WEST, 1, 1);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.labelType")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(styleList,                    1, row, 0, 1, 0, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(bidiLabel,                                                    0, row, 1, 1, 0, new Insets(10,10,0,10), GridBagConstraints.WEST, 0, 0);
			panel.addGB(bidiCombo,                                                    1, row, 0, 1, 0, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.label")), 0, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(textEditor,                    1, row, 0, 1, 2, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
                ContainerUtil.update(panel);
                row++;
			panel.addGB(fontsPanel,                    0, row, 0, 1, 2, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(buttonBar,                      0, row, 0, 0, 0, new Insets(10,10,10,10), GridBagConstraints.SOUTHEAST, 1, 0);
			
			dlog.setContentPane(panel);
			dlog.setSize(555, 415);
			dlog.setResizable(false);
			
			dlog.setVisible(true);
		}
	}

	/**
	 * Edits a choice group and its list of sub-components in one dialog built by
	 * ObjectListEditor.createDialog.
	 */
	private void editChoiceGroup(int selectedRow)
	{
		if (selectedRow > -1)
		{
			final GUIGroupData group = (GUIGroupData)groups.elementAt(selectedRow);
			final DesignerTextArea captionEditor = new DesignerTextArea(group.getCaption(), 3, 3) {
			};
	        resetBidiCombo();
                bidiCombo.selectItemByKey(group.getBidiChoice());
			final DesignerComboBox typeList = new DesignerComboBox();
			// The type combo index is the component type minus 3. For example, type 5 gives index
			// 2, the popup menu, and OK saves index + 3 back.
			int index = group.getComponentType() - 3;
			typeList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.checkBox"));
			typeList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.radioButton"));
			typeList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.popupMenu"));
			typeList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.list"));
			typeList.setSelectedIndex(index);

			final DesignerComboBox orientationList = new DesignerComboBox();
			orientationList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.vertical"));
			orientationList.addItem(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.horizontal"));
			// additional must hold an Integer here. Index 0 is vertical and 1 is horizontal, and
			// OK writes the selection back as a new Integer.
			orientationList.setSelectedIndex(((Integer)group.getAdditional()).intValue());
            // Orientation applies only to check boxes and radio buttons (index 0 or 1).
            orientationList.setEnabled(index == 0 || index == 1);

			final GUIFontsAndColorsPanel fontsPanel = new GUIFontsAndColorsPanel(group, DesignerUtil.getFrame(this));
			fontsPanel.setLabelsPanelVisible(false);
			// Re-reads the index from the combo after setSelectedIndex, so the color rule below
			// uses what the combo actually shows.
			index = typeList.getSelectedIndex();
			// Control background color applies only to popup menus and lists (index 2 or 3). The
			// item listener below keeps this rule and the orientation rule in step whenever the
			// type changes.
			fontsPanel.setControlsColorEnabled(index == 2 || index == 3);
			
			final DesignerCheckBox hiddenCheck = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.subcomponentsShouldBeHidden"), group.isSubComponentsShouldBeHidden());
			
			
			typeList.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					int index = typeList.getSelectedIndex();
					orientationList.setEnabled(index == 0 || index == 1);
					fontsPanel.setControlsColorEnabled(index == 2 || index == 3);
				}
			});

			GridBagPanel panel = new GridBagPanel();

			int row = 0;

			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.captionOptional")), 0, row, 0, 1, 0, new Insets(0,0,0,0), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(captionEditor,                                                                                       0, row, 0, 1, 1, new Insets(0,0,0,0), GridBagConstraints.WEST, 1, 1);

			row++;
			panel.addGB(new DesignerLabel(new StringBuffer().append(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.componentType")).append(":").toString()), 0, row, 1, 1, 0, new Insets(10,0,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(typeList,                                                                                       1, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 1, 0);
			panel.addGB(bidiLabel,                                                                                        3, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.CENTER, 1, 0);
			panel.addGB(bidiCombo,                                                                                        4, row, 1, 1, 0, new Insets(10,10,0,0), GridBagConstraints.CENTER, 1, 0);
			row++;
			panel.addGB(new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.orientation")), 0, row, 1, 1, 0, new Insets(10,0,0,0), GridBagConstraints.WEST, 0, 0);
			panel.addGB(orientationList, 1, row, 0, 1, 0, new Insets(10,10,0,0), GridBagConstraints.WEST, 1, 0);

			row++;
			panel.addGB(fontsPanel, 0, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), GridBagConstraints.WEST, 1, 0);
			row++;
			panel.addGB(hiddenCheck, 0, row, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10), GridBagConstraints.WEST, 1, 0);
                ContainerUtil.update(panel);


			// The list editor works on the group's current components. What it holds replaces them
			// only when OK runs.
			subComponentsEditor = new ObjectListEditor(guiComponentDataClass == null ? (guiComponentDataClass = class$("com.zerog.ia.installer.util.GUIComponentData")) : guiComponentDataClass);
            		subComponentsEditor.getListModel().setPrototype((EditableListItem) new GUIComponentData());
			subComponentsEditor.setItems(group.getComponents());
			// Column 4 of the list gets a ComponentCellEditor. Blank names and duplicate names are
			// rejected, each with its own localized message.
			subComponentsEditor.setColumnEditor(4, new ComponentCellEditor());
			subComponentsEditor.getListModel().setEmptyNameMessage(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.mustEnterVariableName"));
			subComponentsEditor.getListModel().setDuplicateNameMessage(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.componentMustHaveUniqueName"));
			
			// Hides the dialog first and then writes every field back. Type is the index plus 3,
			// and a null item list from the editor becomes an empty Vector so the group never
			// holds null. refreshGroups runs here to update the count column as well.
			ActionListener okButtonAction = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				componentsDialog.setVisible(false);
					group.setCaption(captionEditor.getText());
					group.setComponentType(typeList.getSelectedIndex() + 3);
					group.setAdditional(new Integer(orientationList.getSelectedIndex()));
					fontsPanel.saveValues();
					group.setSubComponentsShouldBeHidden(hiddenCheck.isSelected());
                					
					Vector guiComponents = subComponentsEditor.getItems();
					
					if(guiComponents == null) { guiComponents = new Vector(); }
					
					group.setComponents(guiComponents);
					
					notifyChange(this, null, null, null);
					refreshGroups();
				}
			};
			
			// These listeners read componentsDialog when they fire. The field is assigned below by
			// createDialog, before the dialog is shown, so it is set by the time a button is
			// pressed.
			ActionListener cancelButtonAction = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					componentsDialog.setVisible(false);
				}
			};
			
			// Add an ActionListener that will store the Bidi setting of the group.
			
			bidiCombo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Unlike the other dialogs, the bidi choice here is stored on the group rather
					// than on a component. It is written as soon as the selection changes.
					group.setBidiChoice(bidiCombo.getSelectedItem().toString());				
				}    
			});
			
			componentsDialog = ObjectListEditor.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.configureComponents"), subComponentsEditor, panel, okButtonAction, cancelButtonAction);
			componentsDialog.setTitle(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.configureChoiceGroup"));
			// The title set by createDialog is replaced with the choice group title before the
			// dialog is sized and shown.
			componentsDialog.setSize(590, 640);
			
			componentsDialog.setVisible(true);
		}
	}

    // Replaces the bidi combo with a new one and drops the first action listener it was created with.
      public void resetBidiCombo()
	  {
		bidiCombo = null;
		// Each call builds a new combo from the current choices. Code holding the old reference
		// keeps a combo that is no longer placed in new dialogs.
		bidiCombo = new DesignerComboBox(BidiKeyedData.getBidiChoices());
		// A listener the combo registers of its own when it is built is removed, so only the
		// listeners added by the edit dialogs react to a selection. A combo built without one has
		// none to remove.
		ActionListener[] als = (ActionListener[])bidiCombo.getListeners((actionListenerClass == null ? (actionListenerClass = class$("java.awt.event.ActionListener")) : actionListenerClass));
		if (als.length > 0) bidiCombo.removeActionListener(als[0]);
		
	  }

	/**
	 * Creates the support object on first use, with this panel as the event source.
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl)
	{
		if (changeSupport == null)
		{
			changeSupport = new PropertyChangeSupport(this);
		}
		changeSupport.addPropertyChangeListener(pcl);
	}
	
	/**
	 * Also creates the support object if it is missing, so removing a listener before any add is
	 * harmless.
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl)
	{
		if (changeSupport == null)
		{
			changeSupport = new PropertyChangeSupport(this);
		}
		changeSupport.removePropertyChangeListener(pcl);
	}

	/**
	 * The source argument is ignored, because the support object always names this panel. With a
	 * null name and null values the event is still sent, because PropertyChangeSupport skips only
	 * when both values are non-null and equal.
	 */
	public void notifyChange(Object source, String name, Object oldValue, Object newValue)
	{
		if (changeSupport != null)
		{
			changeSupport.firePropertyChange(name, oldValue, newValue);
		}
	}
	
	
	/**
	 * Does nothing until setPreviewSupport has supplied a target.
	 */
	private void showPreview()
	{
		if (previewSupport != null)
		{
			previewSupport.refreshPreview();
		}
	}
	
	public void setPreviewSupport(PanelPreviewSupport previewSupport)
	{
		this.previewSupport = previewSupport;
	}
	
	
	/**
	 * Moves this panel into a new dialog as its content pane. The preview button stays disabled
	 * and the close button visible until the dialog is hidden, either by that button or by Escape.
	 */
	public void showAsDialog(Container parent, String title)
	{
		previewButton.setEnabled(false);
		closeSubComponentsButton.setVisible(true);

	    subDialog = new DesignerDialog(DesignerUtil.getFrame(parent), title, true);
		subDialog.setContentPane(this);

	    subDialog.setSize(dialogWidth, dialogHeight); 
		subDialog.setFont(DesignerFonts.standardFont); 
	    subDialog.setResizable(false);
	    // Revalidates through ContainerUtil the panel's new parent inside the dialog before the
	    // dialog is centered and shown.
	    ContainerUtil.update(getParent());
	    DesignerUtil.centerWindow(subDialog);
	    subDialog.setCloseOnEscape(true);
		subDialog.show();
		// These restoring steps run only after show() returns, which here happens once the dialog
		// is hidden.
		closeSubComponentsButton.setVisible(false);
		previewButton.setEnabled(true);
	}
	
	/**
	 * Returns the same Vector that the panel edits, not a copy, so later edits in the panel show
	 * up in it.
	 */
	public Vector getGroups()
	{
		return groups;
	}

	/**
	 * Three titled sections (captions, labels, controls) that edit one group's fonts, colors and
	 * label alignment. The constructor loads them from the group, and saveValues copies them back.
	 * Each edit dialog shows only the parts that apply to its type.
	 */
	private class GUIFontsAndColorsPanel extends GridBagPanel {

		private GUIGroupData group;
		private Container owner;
		private GridBagPanel labelsPanel;
		private GridBagPanel captionsPanel;
		private GridBagPanel controlsPanel;
		private FontSettingsChooser labelsFont;
		private FontSettingsChooser captionsFont;
		private FontSettingsChooser controlsFont;
		private ColorSetting controlsColor;
		private DesignerLabel alignmentLabel;
		private DesignerComboBox alignmentCombo;

		public GUIFontsAndColorsPanel(GUIGroupData group, Container owner)
		{
			this.group = group;
			this.owner = owner;
			// Widgets must exist before layoutPanels places them and before loadValues fills them.
			createWidgets();
			layoutPanels();
			loadValues();
		}

		public void setLabelsPanelVisible(boolean visible)
		{
			labelsPanel.setVisible(visible);
		}

		public void setAlignmentVisible(boolean visible) {
			alignmentLabel.setVisible(visible);
			alignmentCombo.setVisible(visible);

		}


		public void setControlsPanelVisible(boolean visible)
		{
			controlsPanel.setVisible(visible);
		}

		public void setControlsColorEnabled(boolean enabled)
		{
			controlsColor.setEnabled(enabled);
		}

		private void createWidgets()
		{
			labelsPanel   = new GridBagPanel();
			
			labelsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.labelsProps"), TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.titleFont));
			captionsPanel = new GridBagPanel();
			captionsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.captionsProps"), TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.titleFont));
			controlsPanel = new GridBagPanel();
			controlsPanel.setBorder(BorderFactory.createTitledBorder(new GroupBorder(), IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.controlsProps"), TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.titleFont));
			labelsFont    = new FontSettingsChooser(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.font"), owner);
			captionsFont    = new FontSettingsChooser(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.font"), owner);
			controlsFont    = new FontSettingsChooser(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.font"), owner);
			controlsColor = new ColorSetting(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.color"), owner);
			alignmentLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.labelsAlignment.Title"));
			alignmentLabel.setVisible(false);
			// Index 0 is top and index 1 is left. loadValues and saveValues map index 1 to labels
			// beside.
			alignmentCombo = new DesignerComboBox(new String[]{
				IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.labelsAlignment.Top"),
				IAResourceBundle.getValue("Designer.Customizer.AGetUserInput.labelsAlignment.Left")
			});
			alignmentCombo.setVisible(false);
		}

		private void layoutPanels()
		{
			int row = 0;
			// Sections stack top to bottom in the order captions, labels, controls, with row
			// incremented after each.
			captionsPanel.addGB(captionsFont, 0, 0, 0, 1, 0, new Insets(10,10,10,10), GridBagConstraints.WEST, 1, 1);
			addGB(captionsPanel, 0, row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), GridBagConstraints.WEST, 1, 0);
			
			labelsPanel.addGB(labelsFont, 0, 0, 0, 1, 0, new Insets(10,10,10,10), GridBagConstraints.WEST, 1, 1);
			labelsPanel.addGB(alignmentLabel, 0, 1, 1, 1, 0, new Insets(10,10,10,10), GridBagConstraints.WEST, 0, 1);
			labelsPanel.addGB(alignmentCombo, 1, 1, 0, 1, 0, new Insets(10,0,10,10), GridBagConstraints.WEST, 1, 1);
			addGB(labelsPanel, 0, row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), GridBagConstraints.WEST, 1, 0);
			
			controlsPanel.addGB(controlsFont, 0, 0, 0, 1, 0, new Insets(10,10,10,10), GridBagConstraints.WEST, 1, 1);
			controlsPanel.addGB(controlsColor, 0, 1, 0, 1, 0, new Insets(0,10,10,10), GridBagConstraints.WEST, 1, 1);
			addGB(controlsPanel, 0, row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0,0,5,0), GridBagConstraints.WEST, 1, 0);
		}

		/**
		 * Copies each font's use-default flags, font and color from the group into the choosers.
		 * It also sets the alignment combo, putting labelsBeside true at index 1.
		 */
		private void loadValues()
		{
			labelsFont.setUseDefaultFontSettings(group.isUseDefaultLabelsFontSettings());
			labelsFont.setSelectedFont(group.getLabelsFont());
			labelsFont.setUseDefaultFontColor(group.isUseDefaultLabelsFontColor());
			labelsFont.setFontColor(group.getLabelsFontColor());

			captionsFont.setUseDefaultFontSettings(group.isUseDefaultCaptionsFontSettings());
			captionsFont.setSelectedFont(group.getCaptionsFont());
			captionsFont.setUseDefaultFontColor(group.isUseDefaultCaptionsFontColor());
			captionsFont.setFontColor(group.getCaptionsFontColor());

			controlsFont.setUseDefaultFontSettings(group.isUseDefaultControlsFontSettings());
			controlsFont.setSelectedFont(group.getControlsFont());
			controlsFont.setUseDefaultFontColor(group.isUseDefaultControlsFontColor());
			controlsFont.setFontColor(group.getControlsFontColor());
			
			controlsColor.setUseDefaultColor(group.isUseDefaultControlsBackgroundColor());
			controlsColor.setColor(group.getControlsBackgroundColor());

			alignmentCombo.setSelectedIndex(group.getLabelsBeside() ? 1 : 0);
		}

		/**
		 * Mirrors loadValues field for field. Alignment index 1 saves labelsBeside as true, and
		 * index 0 saves it as false.
		 */
		public void saveValues()
		{
			group.setUseDefaultLabelsFontSettings(labelsFont.isUseDefaultFontSettings());
			group.setLabelsFont(labelsFont.getSelectedFont());
			group.setUseDefaultLabelsFontColor(labelsFont.isUseDefaultFontColor());
			group.setLabelsFontColor(labelsFont.getFontColor());

			group.setUseDefaultCaptionsFontSettings(captionsFont.isUseDefaultFontSettings());
			group.setCaptionsFont(captionsFont.getSelectedFont());
			group.setUseDefaultCaptionsFontColor(captionsFont.isUseDefaultFontColor());
			group.setCaptionsFontColor(captionsFont.getFontColor());

			group.setUseDefaultControlsFontSettings(controlsFont.isUseDefaultFontSettings());
			group.setControlsFont(controlsFont.getSelectedFont());
			group.setUseDefaultControlsFontColor(controlsFont.isUseDefaultFontColor());
			group.setControlsFontColor(controlsFont.getFontColor());
			
			group.setUseDefaultControlsBackgroundColor(controlsColor.isUseDefaultColor());
			group.setControlsBackgroundColor(controlsColor.getColor());

			group.setLabelsBeside(alignmentCombo.getSelectedIndex() == 1);
		}
	}


	/**
	 * Each call builds a new GUIControlsArea and wraps it in a DialogCellEditor, so every editor
	 * gets its own panel state.
	 */
	public static Object getTableCellSubComponentsEditor()
	{
		return new DialogCellEditor(
					new GUIControlsArea(), 
					IAResourceBundle.getValue("Designer.Installer.GUIGroupData.configureSubComponents"));
	}

	/**
	 * JTable that gives its enclosing scroll pane an etched border, shows the selection hint as
	 * every tooltip, and can scroll a row into view.
	 */
	private class DisplayTable extends JTable
	{
		public void configureEnclosingScrollPane()
		{
			super.configureEnclosingScrollPane();
			Container parent = getParent();
			// The border is set only when this table is directly the view of a scroll pane's
			// viewport. Any other parent leaves the scroll pane unchanged.
			if (parent instanceof JViewport) 
			{
				parent = parent.getParent();
				if (parent instanceof JScrollPane)
				{
					JScrollPane scrollPane = (JScrollPane) parent;
					JViewport viewport = scrollPane.getViewport();
					if (viewport == null ||
						viewport.getView() != this)
					{
						return;
					}
					scrollPane.setBorder(new EtchedBorder());
				}
			}
		}
		
		public String getToolTipText(MouseEvent e) {
			return clickSelectionHint;
		}

		/**
		 * Scrolls the viewport only when the row's cell is not fully visible. A row at or above
		 * the top edge is aligned to the top, and a row below is aligned to the bottom. For
		 * example, with a view at y 0 and height 100 and a row at y 120 with height 16, the union
		 * spans 0 to 136, so y = 0 + 136 - 100 = 36. The x position is reset to 0.
		 */
		public void scrollToRow(int row)
		{
			Container parent = getParent();
			if (parent instanceof JViewport) 
			{
				parent = parent.getParent();
				if (parent instanceof JScrollPane)
				{
					JScrollPane scrollPane = (JScrollPane) parent;
					JViewport viewport = scrollPane.getViewport();
					if (viewport == null || viewport.getView() != this)
					{
						return;
					}
					Rectangle requested = this.getCellRect(row, 0, true);
					Rectangle visible = viewport.getViewRect();
					if (visible.contains(requested))
					{
						return;
					}
					else
					{
						Rectangle union = visible.union(requested);
						int y;
						int x = 0;
						if (requested.getY() <= visible.getY())
						{
							y = (int) requested.getY();
						}
						else
						{
							y = (int) (union.getY() + union.getHeight() - visible.getHeight());
						}
						viewport.setViewPosition(new Point(x, y));
					}
				}
			}
		}
	}

   /**
    * Loads a class by name, and turns ClassNotFoundException into NoClassDefFoundError with the
    * original exception kept as its cause.
    */
   public static Class class$(String s){
	   try
	   	{
	   		return Class.forName(s);
	   	}catch(ClassNotFoundException ex){	   			
	   		NoClassDefFoundError error = new NoClassDefFoundError();
	   		error.initCause(ex);
	   		throw error;
	   	}
   }

   /**
    * Static accessors that let code outside the instance reach its private groups, table, dialogs
    * and refresh or edit actions.
    */
   public static Vector groupsOf(GUIControlsArea guiControlsArea) {return guiControlsArea.groups;}	

   public static void editSelectedOf(GUIControlsArea guiControlsArea) {guiControlsArea.editSelected();}		

   /**
    * Sets the index that refreshGroups will reselect, and returns the value just assigned.
    */
   public static int setSelectionIndex(GUIControlsArea guiControlsArea, int i) {return guiControlsArea.selectionIndex = i;}	

   public static DisplayTable tableOf(GUIControlsArea guiControlsArea) {return guiControlsArea.table;}	

   public static DesignerDialog componentsDialogOf(GUIControlsArea guiControlsArea) {return guiControlsArea.componentsDialog;}	

   public static ObjectListEditor subComponentsEditorOf(GUIControlsArea guiControlsArea) {return guiControlsArea.subComponentsEditor;}	

   public static void refreshGroupsOf(GUIControlsArea guiControlsArea) {guiControlsArea.refreshGroups();}

   public static String getHint() {
	   return clickSelectionHint;
   }
}
