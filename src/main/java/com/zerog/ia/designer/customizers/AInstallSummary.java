/*
 * A Swing customizer panel edits an install-summary action: its title, its step prompt, seven
 * check boxes that choose which items the summary shows, and a table of custom fields. The
 * constructor builds the components, lays them out in the inherited panel and wires the listeners.
 * setup() then copies the edited action's values into the controls. Each later edit is written
 * straight back with setPropertyValue under a property name. The custom-field table reads its rows
 * directly from the action's field list. That list is replaced only through a dialog whose OK
 * handler stores the new list and calls setup() again to refresh every control.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.InstallSummary;
import com.zerog.ia.installer.util.VariablePropertyData;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;

import unnamed.ColorScheme;
import unnamed.SystemInfo;
import unnamed.GridBagPanel;
import unnamed.PushButton;
import unnamed.TextLabel;
import unnamed.DashboardPanel;
import unnamed.EditorDialog;
import unnamed.PropertyListEditor;
import unnamed.OptionCheckBox;
import unnamed.FontSettings;
import unnamed.TextEditListener;
import unnamed.EditableTextField;
import unnamed.ComponentSetup;
import unnamed.TextEditEvent;

/**
 * One instance serves as the text-edit listener for both text fields and as the action listener
 * for all seven check boxes and the button; each handler tells the sources apart by comparing
 * references.
 */
public class AInstallSummary extends InstallPanelActionDashboard implements TextEditListener, ActionListener
{

	private TextLabel includeInfoLabel;
	private TextLabel titleLabel;
    private TextLabel promptLabel;
	private EditableTextField titleField;
	private EditableTextField stepPromptField;
	private OptionCheckBox productNameCheckBox;
	private OptionCheckBox installFolderCheckBox;
	private OptionCheckBox shortcutFolderCheckBox;
	private OptionCheckBox installSetsCheckBox;
	private OptionCheckBox installBundlesCheckBox;
    private OptionCheckBox jreDirCheckBox;
	private OptionCheckBox diskSpaceCheckBox;
	private TextLabel customFieldsLabel;
    private PushButton editCustomFieldsButton;
	private JScrollPane tableScrollPane;
	private JTable fieldTable;
	/**
	 * Loaded once when the class initializes and shared by every instance; it is the tooltip for
	 * the scroll pane, for its viewport and, through getHelpText, for every table cell.
	 */
	private static final String clickEditHint = IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.clickEditCustomFields");

    private PropertyChangeSupport propertyChangeSupport = null;
	/**
	 * Stays null until setup() runs; the table model checks for null so the table can paint before
	 * any action is loaded.
	 */
	private InstallSummary installSummary;
	/**
	 * Both the dialog and its editor are created anew on every call to showCustomFieldsDialog, and
	 * the OK listener reads them back through these fields.
	 */
	private EditorDialog customFieldsDialog;
	private PropertyListEditor customFieldsEditor;

    /**
     * Cache for the custom-field element class, filled lazily the first time the dialog opens and
     * shared by all instances because it is static.
     */
    public static Class variablePropertyDataBiDiClass;

    /**
     * The order matters: createPanels must create the components before addTabs places them and
     * before updateTabState attaches listeners to them.
     */
    public AInstallSummary()
    {
		super(InstallSummary.displayName);
		setFont(FontSettings.defaultFont);
		createPanels();
        addTabs();
        updateTabState();
        ComponentSetup.prepare(panel);
	}

	private void createPanels()
    {
		titleLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
		promptLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
		includeInfoLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.infcludeFollowingInfo"));
		titleField = new EditableTextField(35);
        stepPromptField = new EditableTextField(35);
		productNameCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.productName"));
		installFolderCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.installFolder"));
		shortcutFolderCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.aliasLinkShortcutFolder"));
		installSetsCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.selectedInstallSets"));
		installBundlesCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.selectedProductFeatures"));
        jreDirCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.vmInstallFolder"));
		diskSpaceCheckBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.diskSpaceInfo"));
		editCustomFieldsButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.editCustomFieldsForButton"));
		customFieldsLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.customFields"));
        // The anonymous subclass does two things: it borders its enclosing scroll pane and it
        // supplies one tooltip for every cell.
        fieldTable = new JTable() {
            public void configureEnclosingScrollPane() {
                super.configureEnclosingScrollPane();

                // Put an etched border around the scroll pane.
                // Look in the parent for the JScrollPane that encloses this JTable.
                // Get the table's parent - if it's a JViewport, check the viewport's parent.
                // If it's a JScrollPane, set its border, but only if the
                // viewport's view is this table.
                Container p = getParent();
                if (p instanceof JViewport) {
                    Container gp = p.getParent();
                    if (gp instanceof JScrollPane) {
                        JScrollPane scrollPane = (JScrollPane)gp;
                        JViewport viewport = scrollPane.getViewport();
                        if (viewport == null ||
                            viewport.getView() != this) {
                            return;
                        }
                        scrollPane.setBorder(new EtchedBorder());
                    }
                }
            }

            // The mouse position is ignored, so every cell and the header area show the same edit
            // hint.
            public String getToolTipText(MouseEvent evt) {
                return getHelpText();
            }

        };
        // The model keeps no copy; every call reads the action's current field list, so the view
        // changes only after a table-changed event such as the ones setup() fires.
        AbstractTableModel fieldTableModel = new AbstractTableModel() {

			public int getColumnCount()
            {
				// The columns are property name, raw value and reading order, matching the three
				// branches of getValueAt.
				return 3;
			}

			public int getRowCount()
            {
				// With no action loaded or no field list the table is empty; a list of 3 entries
				// gives 3 rows.
				if ((AInstallSummary.this == null) || (getInstallSummary(AInstallSummary.this) == null) || (getInstallSummary(AInstallSummary.this).getFieldList() == null))
                {
					return 0;
				} else
                {
					return getInstallSummary(AInstallSummary.this).getFieldList().size();
				}
			}

			public Object getValueAt(int rowIndex, int columnIndex)
            {
				if (getInstallSummary(AInstallSummary.this) == null)
                {
					return "";
				} else
                {
					// Each element of the field list must be a VariablePropertyData, since it is
					// cast without a check.
					VariablePropertyData field = (VariablePropertyData) getInstallSummary(AInstallSummary.this).getFieldList().elementAt(rowIndex);
					if (columnIndex == 0)
                    {
						return field.getPropertyName();
					} else if (columnIndex == 1)
                    {
						return field.getRawValue();
                    } else if (columnIndex == 2)
                    {
                        return field.getReadingOrder();
                    }
                    // A column index outside 0..2 gets an empty string instead of a value.
                    return "";
				}
			}

			public String getColumnName(int columnIndex)
            {
				if (columnIndex == 0)
                {
					return IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.fieldHeading");
				} else if (columnIndex == 1)
                {
					return IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.fieldValue");
                } else
                {
                    // Every index other than 0 and 1 receives the reading-order heading.
                    return IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.bidiReadingOrder");
				}
			}
		};
		fieldTable.setModel(fieldTableModel);
		fieldTable.setColumnSelectionAllowed(false);
        fieldTable.setRowSelectionAllowed(true);
		// Together with the column-model setting below, this allows at most one selected row and
		// one selected column at a time.
		fieldTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		fieldTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		Font f = fieldTable.getFont();
		f = FontSettings.defaultFont;
		fieldTable.setFont(f);
		fieldTable.getTableHeader().setFont(f);
		tableScrollPane = new JScrollPane(fieldTable);
		// The white viewport keeps the empty area below the last row the same colour as the rows.
		tableScrollPane.getViewport().setBackground(Color.white);
		// With the vertical scroll bar always shown, the table width stays fixed as rows are added
		// or removed.
		tableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
	}

	private void addTabs()
    {
		GridBagPanel titleTextPanel = new GridBagPanel();
		titleTextPanel.addComponent(titleLabel, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		// Only the text fields take horizontal weight, so they absorb any extra width while the
		// labels keep their preferred size.
		titleTextPanel.addComponent(titleField, 1, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
        titleTextPanel.addComponent(promptLabel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        titleTextPanel.addComponent(stepPromptField, 1, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);

        GridBagPanel customFieldPanel = new GridBagPanel();
		customFieldPanel.addComponent(customFieldsLabel, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		customFieldPanel.addComponent(editCustomFieldsButton, 1, 0, 0, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
		// Check boxes are pulled 2 pixels closer together unless the platform flag is set
		int check_y = -2;
		if (SystemInfo.standardCheckBoxSpacing) {
            check_y = 0;
        }

        // y counts grid rows: 0 title panel, 1 info label, 2 and 3 three check boxes each in
        // columns 0 to 2, 4 disk space, 5 custom-field label and button, 6 the table.
        int y = 0;
		panel.addComponent(titleTextPanel, 0, y++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

        panel.addComponent(includeInfoLabel, 0, y++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		panel.addComponent(productNameCheckBox, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(check_y, 30, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		panel.addComponent(installFolderCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(check_y, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		panel.addComponent(shortcutFolderCheckBox, 2, y++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(check_y, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		panel.addComponent(installSetsCheckBox, 0, y, 1, 1, GridBagConstraints.NONE, new Insets(check_y-1, 30, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		panel.addComponent(installBundlesCheckBox, 1, y, 1, 1, GridBagConstraints.NONE, new Insets(check_y-1, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
        panel.addComponent(jreDirCheckBox, 2, y++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(check_y-1, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		panel.addComponent(diskSpaceCheckBox, 0, y++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(check_y-1, 30, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		panel.addComponent(customFieldPanel, 0, y++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(check_y, 30, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		// Only the table has vertical weight and BOTH fill, so it takes all the extra height of
		// the panel.
		panel.addComponent(tableScrollPane, 0, y, 0, 0, GridBagConstraints.BOTH, new Insets(3, 30, 10, 10), GridBagConstraints.WEST, 1.0, 1.0);
	}

	/**
	 * The constructor calls this once; calling it again would register each listener twice and
	 * fire every edit twice.
	 */
	private void updateTabState()
    {
		titleField.addTextEditListener(this);
		stepPromptField.addTextEditListener(this);
		productNameCheckBox.addActionListener(this);
		installFolderCheckBox.addActionListener(this);
		shortcutFolderCheckBox.addActionListener(this);
		installSetsCheckBox.addActionListener(this);
		installBundlesCheckBox.addActionListener(this);
        jreDirCheckBox.addActionListener(this);
		diskSpaceCheckBox.addActionListener(this);
		editCustomFieldsButton.addActionListener(this);
        MouseAdapter ma = new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    // Any click count of two or more opens the dialog, so a triple click opens it
                    // as well.
                    if(e.getClickCount() >= 2) {
                        openCustomFieldsDialog(AInstallSummary.this);
                    }
                }
            };
		// The adapter is attached to three components, so a double click on a row, on the empty
		// viewport area below the rows or on the scroll pane itself opens the editor.
		tableScrollPane.addMouseListener(ma);
        fieldTable.addMouseListener(ma);
		tableScrollPane.getViewport().addMouseListener(ma);
        // The table gets its tooltip from its getToolTipText override, so only the scroll pane and
        // the viewport are set here.
        tableScrollPane.setToolTipText(clickEditHint);
		tableScrollPane.getViewport().setToolTipText(clickEditHint);
	}

	public void setup()
    {
		super.setup();
		// The edited action is cast to InstallSummary, so this customizer works only on that
		// action type; any other type throws ClassCastException.
		installSummary = (InstallSummary) getEditedAction();
		String title = installSummary.getTitle();
		// A null or whitespace-only title is replaced in the field by the default title in the
		// inactive colour; the action's own title is not changed here.
		if ((title == null) || (title.trim().equals("")))
        {
			titleField.setText(InstallPanelAction.defaultTitle);
			titleField.setForeground(ColorScheme.inactiveTextColor());
		} else
        {
			titleField.setText(title);
			titleField.setForeground(ColorScheme.textColor());
		}
        stepPromptField.setText(installSummary.getStepPrompt());
        productNameCheckBox.setSelected(installSummary.getShowProductName());
		installFolderCheckBox.setSelected(installSummary.getShowInstallDir());
		shortcutFolderCheckBox.setSelected(installSummary.getShowShortcutDir());
		installSetsCheckBox.setSelected(installSummary.getShowInstallSets());
		installBundlesCheckBox.setSelected(installSummary.getShowInstallBundles());
        jreDirCheckBox.setSelected(installSummary.getShowJREDir());
		diskSpaceCheckBox.setSelected(installSummary.getShowDiskSpace());
		((AbstractTableModel) fieldTable.getModel()).fireTableDataChanged();
		((AbstractTableModel)fieldTable.getModel()).fireTableStructureChanged();

	}

	/**
	 * The text fields report their edits here and the values are stored under "Title" and
	 * "stepPrompt"; these names are passed exactly as they stand and must match what
	 * setPropertyValue expects.
	 */
	public void handleEdit(TextEditEvent eventOb)
    {
		Component source = (Component) eventOb.getSource();
		if (source == titleField)
        {
            setPropertyValue(installSummary, "Title", null, titleField.getText());
			// Editing the title replaces the grey placeholder look with the normal text colour
			// before the heading is refreshed.
			titleField.setForeground(ColorScheme.textColor());
			refreshTitle();
        } else if (source == stepPromptField)
        {
            setPropertyValue(installSummary, "stepPrompt", null, stepPromptField.getText());
        }
	}

	/**
	 * Each check box stores its new state as a Boolean under its own property name; the button
	 * instead opens the custom-field dialog.
	 */
	public void actionPerformed(ActionEvent e)
    {
		Component source = (Component) e.getSource();
		if (source == productNameCheckBox)
        {
            setPropertyValue(installSummary, "showProductName", null, new Boolean(productNameCheckBox.isSelected()));
		} else if (source == installFolderCheckBox)
        {
            setPropertyValue(installSummary, "showInstallDir", null, new Boolean(installFolderCheckBox.isSelected()));
		} else if (source == shortcutFolderCheckBox)
        {
            setPropertyValue(installSummary, "showShortcutDir", null, new Boolean(shortcutFolderCheckBox.isSelected()));
		} else if (source == installSetsCheckBox)
        {
            setPropertyValue(installSummary, "showInstallSets", null, new Boolean(installSetsCheckBox.isSelected()));
		} else if (source == installBundlesCheckBox)
        {
            setPropertyValue(installSummary, "showInstallBundles", null, new Boolean(installBundlesCheckBox.isSelected()));
		} else if (source == jreDirCheckBox)
        {
            setPropertyValue(installSummary, "showJREDir", null, new Boolean(jreDirCheckBox.isSelected()));
		} else if (source == diskSpaceCheckBox)
        {
            setPropertyValue(installSummary, "showDiskSpace", null, new Boolean(diskSpaceCheckBox.isSelected()));
		} else if (source == editCustomFieldsButton)
        {
			showCustomFieldsDialog();
		}
	}

	/**
	 * A fresh editor is seeded with the action's current field list, and its element class is
	 * resolved by name only on the first call.
	 */
	private void showCustomFieldsDialog()
    {
		customFieldsEditor = new PropertyListEditor(variablePropertyDataBiDiClass == null ? (variablePropertyDataBiDiClass = classForName("com.zerog.ia.installer.util.VariablePropertyDataBiDi")) : variablePropertyDataBiDiClass);
		customFieldsEditor.setPropertyList(installSummary.getFieldList());
		ActionListener okListener = new ActionListener() {
				public void actionPerformed(ActionEvent e)
                {
					customFieldsDialog.setVisible(false);
					Vector newList = customFieldsEditor.getPropertyList();
					// A null result from the editor is stored as an empty Vector, so this path
					// never sets the field list to null.
					if(newList == null) {
						setPropertyValue(installSummary, "fieldList", null, new Vector());
					} else {
						setPropertyValue(installSummary, "fieldList", null, newList);
					}
					// setup() reloads the controls from the action, which also refreshes the table
					// from the new list.
					setup();
				}
			};
		ActionListener cancelListener = new ActionListener() {
				public void actionPerformed(ActionEvent e)
                {
					// Cancel only hides the dialog; the next open builds a new editor from the
					// stored list, so unsaved edits are dropped.
					customFieldsDialog.setVisible(false);
				}
			};
		customFieldsDialog = PropertyListEditor.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.editCustomFields"), customFieldsEditor, okListener, cancelListener);
		customFieldsDialog.setVisible(true);
	}

	/**
	 * A listener is registered only when propertyChangeSupport exists; otherwise the call has no
	 * effect, and the same holds for removal.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener)
    {
		if (propertyChangeSupport != null)
        {
			propertyChangeSupport.addPropertyChangeListener(listener);
		}
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
    {
		if (propertyChangeSupport != null)
        {
			propertyChangeSupport.removePropertyChangeListener(listener);
		}
	}

	/**
	 * Property-change events are accepted and ignored.
	 */
	public void propertyChange(PropertyChangeEvent evt)
    {
	}


    /**
     * The method is static because the hint is shared across all instances.
     */
    public static String getHelpText()
    {
        return clickEditHint;
    }

    // synthetic accessors

    public static InstallSummary getInstallSummary(AInstallSummary summary)
    {
        // Returns null until setup() has run on the given instance.
        return summary.installSummary;
    }

    public static void openCustomFieldsDialog(AInstallSummary summary)
    {
        // Opens a new custom-field dialog for the given panel, as the table's double-click handler
        // does.
        summary.showCustomFieldsDialog();
    }

    /**
     * Loads the class by name and rethrows a ClassNotFoundException as an unchecked
     * NoClassDefFoundError with the original exception as its cause.
     */
    public static Class classForName(String className)
    {
      try {
        return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
        NoClassDefFoundError error = new NoClassDefFoundError();
        error.initCause(e);
        throw error;
      }
    }

    public static EditorDialog getCustomFieldsDialog(AInstallSummary summary)
    {
        // Returns the dialog from the most recent open, or null before the first one.
        return summary.customFieldsDialog;
    }

    public static PropertyListEditor getCustomFieldsEditor(AInstallSummary summary)
    {
        // Returns the editor from the most recent open, or null before the first one.
        return summary.customFieldsEditor;
    }
}
