/*
 * Designer customizer panel for plug-in actions, showing a comment, a name/value variable list,
 * options for custom actions and a help button. The constructor creates the widgets, lays them out
 * and registers listeners, in that order. setup() then copies the current action's state into
 * them. Edits flow back through setProperty and usually end in another setup() so that dependent
 * controls are re-derived. The variable table model reads the cached plugInAction live, so that
 * field is shared by the model, the handlers and the dialogs. It is filled by setup() or lazily on
 * the first event. Help text is read from the plug-in's source jar.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ActionGroup;
import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.ia.installer.actions.EditMultipleVariables;
import com.zerog.ia.installer.actions.PlugInAction;
import com.zerog.ia.installer.actions.PlugInPanelAction;
import com.zerog.ia.installer.util.PlugInActionBase;
import com.zerog.ia.installer.util.PropertyData;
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
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;

import unnamed.ComponentStyler;
import unnamed.DashboardPanel;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;
import unnamed.DiagnosticLog;
import unnamed.EditorDialog;
import unnamed.FieldChangeEvent;
import unnamed.FieldChangeListener;
import unnamed.FormPanel;
import unnamed.GridBagDefaults;
import unnamed.HelpDialog;
import unnamed.ImageLoader;
import unnamed.ItemListView;
import unnamed.SystemFlags;
import unnamed.VariableTableEditor;

public class APlugInAction extends InstallPanelActionDashboard implements ActionListener, FieldChangeListener {
	private DesignerLabel commentLabel;
	private DesignerLabel variablesLabel;
	private DesignerTextField commentField;
	private DesignerButton editVariablesButton;
	private FormPanel buttonPanel;
	private JScrollPane tableScrollPane;
	private JTable variablesTable;
	/**
	 * Tooltip shown over every part of the variables table; one copy is shared by all instances.
	 */
	private static final String clickEditVariablesTip = IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.clickEditVariables");
	private ItemListView variablesEditor;
	private PropertyChangeSupport propertyChangeSupport = null;
    /**
     * The editor and dialog are rebuilt on each open, so these fields refer to the most recent
     * ones.
     */
    public VariableTableEditor variableEditor = null;

	/**
	 * Cached action being customized; null until setup() or a handler fills it from getAction().
	 */
	private PlugInActionBase plugInAction;
    public EditorDialog variableDialog = null;
	public DesignerButton helpButton;
	private DesignerLabel optionsLabel;
	private DesignerCheckBox pleaseWaitCheckBox;
	private DesignerCheckBox intermediateDialogCheckBox;
	private DesignerTextField dialogLabelField;
	private HelpDialog helpDialog = null;
	/**
	 * Starts empty and is replaced in setup() by the action's own variable vector, which
	 * refreshVariablesView() lists.
	 */
	private Vector variables = new Vector();
	/**
	 * Lazily loaded class handed to the variable table editor; loaded once, then reused by every
	 * instance.
	 */
	public static Class variablePropertyDataClass;
	
	/**
	 * addTabs() must run first: updateTabState() and addListeners() use the widgets it creates.
	 */
	public APlugInAction() {
		super(PlugInAction.DESCRIPTOR);
		this.setFont(DesignerFonts.defaultFont);
		this.setAdditionsEnabled(false);
		this.addTabs();
		this.updateTabState();
		this.addListeners();
		ComponentStyler.apply(panel);
	}
    private void addTabs() {
		this.editVariablesButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.editVariables"));
		this.editVariablesButton.addActionListener(this);
		this.commentLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.comment"));
		this.commentField = new DesignerTextField();
		this.variablesLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.variables"));
		this.variablesTable = new JTable() {
			// After the standard scroll-pane setup, the border is swapped for an etched one, but
			// only when this table really is the viewport's view.
			public void configureEnclosingScrollPane() {
				super.configureEnclosingScrollPane();
				Container parent = this.getParent();
				if (parent instanceof JViewport) {
					parent = parent.getParent();
					if (parent instanceof JScrollPane) {
							JScrollPane scrollPane = (JScrollPane) parent;
							JViewport viewport = scrollPane.getViewport();
							if (viewport == null || viewport.getView() != this) {
								return;
							}

							scrollPane.setBorder(new EtchedBorder());
						}
				}

			}

			// Same tip for any mouse position, pointing the user to the edit action.
			public String getToolTipText(MouseEvent arg) {
				return APlugInAction.getClickEditVariablesTip();
			}
		};

		AbstractTableModel tableModel = new AbstractTableModel() {
			public int getColumnCount() {
				return 2;
			}

			public int getRowCount() {
				// Zero rows when no action is cached yet or it has no variable vector, so the
				// table can render before setup().
				return APlugInAction.this != null && APlugInAction.getPlugInActionOf(APlugInAction.this) != null && APlugInAction.getPlugInActionOf(APlugInAction.this).getVariables() != null ? APlugInAction.getPlugInActionOf(APlugInAction.this).getVariables().size() : 0;
			}

			public Object getValueAt(int row, int column) {
				if (APlugInAction.getPlugInActionOf(APlugInAction.this) == null) {
					return "";
				} else {
					PropertyData value = (PropertyData) APlugInAction.getPlugInActionOf(APlugInAction.this).getVariables().elementAt(row);
					// Column 0 shows the property name, column 1 the raw, unresolved value; any
					// other column index yields "".
					return column == 0 ? value.getPropertyName() : (column == 1 ? value.getRawValue() : "");
				}
			}

			public String getColumnName(int i) {
				return i == 0 ? IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.variableName") : IAResourceBundle.getValue("Designer.Customizer.value");
			}
		};
		this.variablesTable.setModel(tableModel);

		this.variablesTable.setColumnSelectionAllowed(false);
		this.variablesTable.setRowSelectionAllowed(true);
		// 0 is ListSelectionModel.SINGLE_SELECTION, applied to both rows and columns.
		this.variablesTable.setSelectionMode(0);
		this.variablesTable.getColumnModel().getSelectionModel().setSelectionMode(0);
		this.variablesTable.getFont();
		Font font = DesignerFonts.defaultFont;
		this.variablesTable.setFont(font);
		this.variablesTable.getTableHeader().setFont(font);

		this.tableScrollPane = new JScrollPane(this.variablesTable);
		this.tableScrollPane.getViewport().setBackground(Color.white);
		// 22 is ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS.
		this.tableScrollPane.setVerticalScrollBarPolicy(22);

		this.variablesEditor = new ItemListView();

		// During construction plugInAction is still null, so this returns without touching the
		// list; setup() repeats the call once an action exists.
		this.refreshVariablesView();

		this.helpButton = new DesignerButton(IAResourceBundle.getValue("Designer.Action.PlugIn.helpWithPlugin"));
		this.optionsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.options"));
		this.pleaseWaitCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.showPleaseWaitPanel"));
		this.intermediateDialogCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.showIntermediateDialog"));
		this.dialogLabelField = new DesignerTextField();
	}
    /**
     * Builds the options row first: two checkboxes, then the dialog label field taking the rest of
     * the row and its extra width. The main grid is then laid out as rows 0 comment, 1 variables
     * label and edit button, 2 variable list, 3 options, 4 help.
     */
    private void updateTabState() {
		buttonPanel = new FormPanel();

		FormPanel options = buttonPanel;
		DesignerCheckBox checkBox = this.pleaseWaitCheckBox;
		GridBagConstraints gridbagconstraints = GridBagDefaults.constraints;
		Insets insets1 = new Insets(0, 0, 0, 10);
		GridBagConstraints gridbagconstraints1 = GridBagDefaults.constraints;
		options.addConstrained(checkBox, 0, 0, 1, 1, GridBagConstraints.NONE, insets1, GridBagConstraints.WEST, 0.0, 0.0);

		options = buttonPanel;
		checkBox = this.intermediateDialogCheckBox;
		gridbagconstraints = GridBagDefaults.constraints;
		insets1 = new Insets(0, 0, 0, 0);
		gridbagconstraints1 = GridBagDefaults.constraints;
		options.addConstrained(checkBox, 1, 0, 1, 1, GridBagConstraints.NONE, insets1, GridBagConstraints.WEST, 0.0, 0.0);

		options = this.buttonPanel;
		DesignerTextField textField = this.dialogLabelField;
		gridbagconstraints = GridBagDefaults.constraints;
		gridbagconstraints1 = GridBagDefaults.constraints;
		insets1 = new Insets(0, 5, 0, 0);
		gridbagconstraints1 = GridBagDefaults.constraints;
		options.addConstrained(textField, 2, 0, 0, 1, GridBagConstraints.HORIZONTAL, insets1, GridBagConstraints.WEST, 1.0, 0.0);
		int which = 0;
		
		DashboardPanel container = panel;
		DesignerLabel label = this.commentLabel;
		gridbagconstraints = GridBagDefaults.constraints;
		insets1 = new Insets(10, 10, 0, 0);
		gridbagconstraints1 = GridBagDefaults.constraints;
		container.addConstrained(label, 0, which, 1, 1, GridBagConstraints.NONE, insets1, GridBagConstraints.WEST, 0.0, 0.0);

		container = panel;
		textField = this.commentField;
		gridbagconstraints = GridBagDefaults.constraints;
		gridbagconstraints1 = GridBagDefaults.constraints;
		insets1 = new Insets(10, 5, 0,10);
		gridbagconstraints1 = GridBagDefaults.constraints;
		container.addConstrained(textField, 1, which, 0, 1, GridBagConstraints.HORIZONTAL, insets1, GridBagConstraints.WEST, 1.0, 0.0);

		which += 1;
		container = panel;
		label = this.variablesLabel;
		gridbagconstraints = GridBagDefaults.constraints;
		insets1 = new Insets(10, 10, 0, 0);
		gridbagconstraints1 = GridBagDefaults.constraints;
		container.addConstrained(label, 0, which, 1, 1, GridBagConstraints.NONE, insets1, GridBagConstraints.WEST, 0.0, 0.0);

		container = panel;
		DesignerButton button = this.editVariablesButton;
		gridbagconstraints = GridBagDefaults.constraints;
		gridbagconstraints1 = GridBagDefaults.constraints;
		insets1 = new Insets(10, 5, 0, 10);
		gridbagconstraints1 = GridBagDefaults.constraints;
		container.addConstrained(button, 1, which, 0, 1, GridBagConstraints.NONE, insets1, GridBagConstraints.WEST, 1.0, 0.0);

		// simpleListMode chooses the plain item list over the scrolling table. Only one of them is
		// placed in row 2, but both are always built.
		if (SystemFlags.simpleListMode) {
			which += 1;
			container = panel;
			ItemListView listView = this.variablesEditor;
			gridbagconstraints = GridBagDefaults.constraints;
			gridbagconstraints1 = GridBagDefaults.constraints;
			insets1 = new Insets(5, 10, 10, 10);
			gridbagconstraints1 = GridBagDefaults.constraints;
			container.addConstrained(listView, 0, which, 0, 1, GridBagConstraints.BOTH, insets1, GridBagConstraints.WEST, 1.0, 1.0);
		} else {
			which += 1;
			container = panel;
			JScrollPane scrollPane = this.tableScrollPane;
			gridbagconstraints = GridBagDefaults.constraints;
			gridbagconstraints1 = GridBagDefaults.constraints;
			insets1 = new Insets(5, 10, 10, 10);
			gridbagconstraints1 = GridBagDefaults.constraints;
			container.addConstrained(scrollPane, 0, which, 0, 1, GridBagConstraints.BOTH, insets1, GridBagConstraints.WEST, 1.0, 1.0);
		}

		which += 1;
		container = panel;
		label = this.optionsLabel;
		gridbagconstraints = GridBagDefaults.constraints;
		insets1 = new Insets(5, 10, 0, 0);
		gridbagconstraints1 = GridBagDefaults.constraints;
		container.addConstrained(label, 0, which, 1, 1, 0, insets1, GridBagConstraints.WEST, 0.0, 0.0);

		container = panel;
		FormPanel optionsPanel = this.buttonPanel;
		gridbagconstraints = GridBagDefaults.constraints;
		gridbagconstraints1 = GridBagDefaults.constraints;
		insets1 = new Insets(5, 5,0, 10);
		gridbagconstraints1 = GridBagDefaults.constraints;
		container.addConstrained(optionsPanel, 1, which, 0, 1, GridBagConstraints.HORIZONTAL, insets1, GridBagConstraints.WEST, 1.0, 0.0);

		which += 1;
		container = this.panel;
		button = this.helpButton;
		gridbagconstraints = GridBagDefaults.constraints;
		gridbagconstraints1 = GridBagDefaults.constraints;
		gridbagconstraints1 = GridBagDefaults.constraints;
		insets1 = new Insets(5, 10, 10, 10);
		gridbagconstraints1 = GridBagDefaults.constraints;
		// Width and height 0 are GridBagConstraints.REMAINDER, so the help button ends the grid;
		// fill 0 is NONE.
		container.addConstrained(button, 0, which, 0, 0, 0, insets1, GridBagConstraints.WEST, 0.0, 0.0);
	}
    private void addListeners() {
		this.commentField.addFieldChangeListener(this);
		this.pleaseWaitCheckBox.addActionListener(this);
		this.intermediateDialogCheckBox.addActionListener(this);
		this.dialogLabelField.addFieldChangeListener(this);
		MouseAdapter doubleClickListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Any click count of 2 or more opens the editor, so triple clicks also count.
				if (e.getClickCount() >= 2) {
					APlugInAction.showVariablesEditorFor(APlugInAction.this);
				}
			}
		};
		this.tableScrollPane.addMouseListener(doubleClickListener);
		this.variablesTable.addMouseListener(doubleClickListener);
		// The viewport gets its own listener so that double-clicks on empty space below the last
		// row also open the editor.
		this.tableScrollPane.getViewport().addMouseListener(doubleClickListener);
		this.tableScrollPane.setToolTipText(clickEditVariablesTip);
		this.tableScrollPane.getViewport().setToolTipText(clickEditVariablesTip);
		this.helpButton.addActionListener(this);
	}
    /**
     * Lists each variable as "name=value", using the resolved property value rather than the raw
     * one shown in the table. For example, name A with value 1 becomes "A=1". An empty or null
     * vector shows a single placeholder item instead.
     */
    private synchronized void refreshVariablesView() {
		if (this.plugInAction == null) {
			return;
		} else if (this.variables != null && this.variables.size() != 0) {
				String[] var = new String[this.variables.size()];

				for (int i = 0; i < this.variables.size(); i++) {
					PropertyData propertyData = (PropertyData) this.variables.elementAt(i);
					var[i] = propertyData.getPropertyName() + "=" + propertyData.getPropertyValue();
				}

				this.variablesEditor.setItems(var);
				this.repaint();
                return;}
			else {
			this.variablesEditor.clear();
			this.variablesEditor.addItem(IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.noVariablesSpecified"));
		}
	}



	private PlugInActionBase getPlugInAction() {
		// Fills the cache from getAction() on first use and returns the cached object afterwards.
		return (PlugInActionBase) (this.plugInAction == null ? (this.plugInAction = (PlugInActionBase) getAction()) : this.plugInAction);
	}

	/**
	 * Searches the list and, depth-first, the visual children of every ActionGroup in it. It
	 * returns true at the first list that holds the action directly and false for a null list.
	 */
	public boolean containsAction(Vector list) {
		if (list == null) {
			return false;
		} else if (list.contains(this.getPlugInAction())) {
			return true;
		} else {
			Iterator iterator = list.iterator();

			Object element;
			do {
				if (!iterator.hasNext()) {
					return false;
				}

				element = iterator.next();
			} while (!(element instanceof ActionGroup) || !this.containsAction(((ActionGroup) element).getVisualChildrenVector()));

			return true;
		}
	}

	private boolean isUnused() {
		// True only when the action appears, directly or inside groups, in none of the uninstall,
		// pre-install and post-install lists.
		return !this.containsAction(getInstaller().getAllUninstallActions()) && !this.containsAction(getInstaller().getPreInstallActions()) && !this.containsAction(getInstaller().getPostInstallActions());
	}

	public void setup() {
		this.plugInAction = (PlugInActionBase) getAction();
		// Additions are enabled only for panel plug-in actions that are not in the uninstall
		// actions.
		if (this.plugInAction instanceof PlugInPanelAction && !getInstaller().getAllUninstallActions().contains(this.plugInAction)) {
			this.setAdditionsEnabled(true);
		} else {
			this.setAdditionsEnabled(false);
		}

		// The title is set before super.setup() runs.
		this.setTitle(this.plugInAction.getDescriptiveName());
		super.setup();
		boolean isCustomAction = this.plugInAction instanceof CustomAction;
		// The options row appears only for CustomAction. This also keeps the CustomAction casts in
		// actionPerformed in line with what can be clicked.
		this.buttonPanel.setVisible(isCustomAction);
		this.optionsLabel.setVisible(isCustomAction);
		String comment = this.plugInAction.getComment();
		if (comment != null && !comment.trim().equals("")) {
			this.commentField.setForeground(DesignerColors.getTextColor());
		} else {
			// A null or blank comment is shown as the shared empty-comment hint in hint colour.
			comment = EditMultipleVariables.EMPTY_COMMENT_TEXT;
			this.commentField.setForeground(DesignerColors.getHintColor());
		}

		this.commentField.setText(comment);
		this.variables = this.plugInAction.getVariables();
		this.refreshVariablesView();
		((AbstractTableModel) this.variablesTable.getModel()).fireTableDataChanged();
		((AbstractTableModel) this.variablesTable.getModel()).fireTableStructureChanged();
		this.helpButton.setVisible(this.plugInAction.getHasHelp());
		if (this.plugInAction instanceof CustomAction) {
			CustomAction customAction = (CustomAction) this.plugInAction;
			// An action that is not used in any list is treated as showing the please-wait panel,
			// and its checkbox is hidden. isUnused() is evaluated twice here, each time walking
			// all three lists.
			boolean showPleaseWait = this.isUnused() || customAction.getShowPleaseWaitPanel();
			if (!this.isUnused()) {
				this.pleaseWaitCheckBox.setSelected(showPleaseWait);
				this.pleaseWaitCheckBox.setVisible(true);
			} else {
				this.pleaseWaitCheckBox.setVisible(false);
			}

			// The intermediate-dialog checkbox is selected only when please-wait applies and the
			// action's own flag is set. It is enabled whenever please-wait applies. The label
			// field is enabled only when both hold. For example, clearing please-wait on a used
			// action deselects and disables both.
			this.intermediateDialogCheckBox.setSelected(showPleaseWait && customAction.getShowIndeterminateDialog());
			this.intermediateDialogCheckBox.setEnabled(showPleaseWait);
			this.dialogLabelField.setEnabled(showPleaseWait && customAction.getShowIndeterminateDialog());
			String dialogLabel = customAction.getDialogLabel();
			if (dialogLabel != null && !dialogLabel.trim().equals("")) {
				this.dialogLabelField.setText(dialogLabel);
				this.dialogLabelField.setForeground(DesignerColors.getTextColor());
			} else {
				this.dialogLabelField.setText(IAResourceBundle.getValue("Designer.Customizer.ACustomActionBase.noDialogMessageText"));
				this.dialogLabelField.setForeground(DesignerColors.getHintColor());
			}
		}
	}

	public void handleFieldChange(FieldChangeEvent event) {
		Component source = (Component) event.getSource();
		// Fills the cache in case a field event arrives before setup().
		if (this.plugInAction == null) {
			this.plugInAction = (PlugInActionBase) getAction();
		}

		if (source == this.commentField) {
			this.setProperty((PlugInActionBase) getAction(), "comment", null, this.commentField.getText());
			this.commentField.setForeground(DesignerColors.getTextColor());
			// The tree is refreshed after a comment change, but not after a dialog-label change.
			// Events from any other field are ignored.
			this.refreshTree();
		} else if (source == this.dialogLabelField) {
			this.setProperty(this.plugInAction, "dialogLabel", null, this.dialogLabelField.getText());
			this.dialogLabelField.setForeground(DesignerColors.getTextColor());
		}
	}

	public void actionPerformed(ActionEvent e) {
		Component source = (Component) e.getSource();
		if (this.plugInAction == null) {
			this.plugInAction = (PlugInActionBase) getAction();
		}

		if (source == this.editVariablesButton) {
			this.showVariablesEditor();
			this.getTree2().repaint();
		} else if (source == this.helpButton) {
				this.createPanels();
            } else if (source == this.pleaseWaitCheckBox) {
				this.setProperty((CustomAction) this.plugInAction, "showPleaseWaitPanel",  null, (Object)new Boolean(this.pleaseWaitCheckBox.isSelected()));
				// setup() re-derives the dependent checkbox and label-field states from the newly
				// stored flag.
				this.setup();
			} else if (source == this.intermediateDialogCheckBox) {
				this.setProperty((CustomAction) this.plugInAction, "showIndeterminateDialog", null, new Boolean(this.intermediateDialogCheckBox.isSelected()));
				this.setup();
			}

	}
	
    private void showVariablesEditor() {
		// The editor's row class is loaded by name on first use; class$ turns a missing class into
		// NoClassDefFoundError.
		this.variableEditor = new VariableTableEditor(APlugInAction.variablePropertyDataClass == null ? (APlugInAction.variablePropertyDataClass = class$("com.zerog.ia.installer.util.VariablePropertyDataNonBiDi")) : APlugInAction.variablePropertyDataClass);
		this.variableEditor.setData(((PlugInActionBase) this.plugInAction).getVariables());
		ActionListener okListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				APlugInAction.this.variableDialog.setVisible(false);
                Vector result = APlugInAction.this.variableEditor.getData();
                // A null result from the editor is stored as an empty vector, so "variables" is
                // never set to null here.
                if (result == null) {
                    APlugInAction.this.setProperty((PlugInActionBase) APlugInAction.getPlugInActionOf(APlugInAction.this), "variables", null, new Vector());
                } else {
                    APlugInAction.this.setProperty((PlugInActionBase) APlugInAction.getPlugInActionOf(APlugInAction.this), "variables", null, result);
                }
                // setup() reloads the variable vector, list and table from the updated action.
                APlugInAction.this.setup();
            }
		};
		ActionListener cancelListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel only hides the dialog; the action's variables are left unchanged.
				APlugInAction.this.variableDialog.setVisible(false);
			}
		};
		this.variableDialog = VariableTableEditor.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.editMultipleVariables"), this.variableEditor, okListener, cancelListener);
		this.variableDialog.setVisible(true);

    }

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (this.propertyChangeSupport != null) {
			this.propertyChangeSupport.addPropertyChangeListener(listener);
		}
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (this.propertyChangeSupport != null) {
			this.propertyChangeSupport.removePropertyChangeListener(listener);
		}
	}

	public void propertyChange(PropertyChangeEvent e) {
	}

    public void createPanels() {
        // A fresh frame gives the help dialog an owner that carries the help icon.
        JFrame frame = new JFrame();
        frame.setIconImage(ImageLoader.loadImage("com/zerog/ia/installer/images/help16x16.png", frame));
        this.helpDialog = new HelpDialog(frame, true, getInstaller().getHtmlHelp());
        this.helpDialog.setHeading(IAResourceBundle.getValue("Designer.Action.PlugIn.helpWithPlugin") + ": " + this.plugInAction.getDescriptiveName());
        String helpHtml = this.readHelpFromJar();
        this.helpDialog.setHtml(helpHtml);
        this.helpDialog.getCloseButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Dispose and clear the field so the next help request builds a new dialog.
                APlugInAction.getHelpDialog(APlugInAction.this).dispose();
                APlugInAction.setHelpDialog(APlugInAction.this, (HelpDialog)null);
            }
        });
        this.helpDialog.setVisible(true);
    }

    
    /**
     * Looks for help.htm, help.html, HELP.HTM and HELP.HTML in that order; a jar holding only
     * HELP.HTML is found on the fourth lookup. Lines are joined with no separator between them. An
     * IOException leaves the text read so far, "" if none.
     */
    private String readHelpFromJar() {
        ZipFile helpJar = null;
        BufferedReader bufferedreader = null;
        String zipEntryValue = "";
        try {
            helpJar = new ZipFile(this.plugInAction.getSourceJarPath());
            ZipEntry zipentry = helpJar.getEntry("help.htm");
        	if (zipentry == null){
        		zipentry = helpJar.getEntry("help.html");
        	}
            if (zipentry == null){
                zipentry = helpJar.getEntry("HELP.HTM");
            }
            if (zipentry == null){
                zipentry = helpJar.getEntry("HELP.HTML");
            }
            System.err.println("after reading the help entry, it's name was" + zipentry.getName());
            bufferedreader = new BufferedReader(new InputStreamReader(helpJar.getInputStream(zipentry)));
            for (String readString = bufferedreader.readLine(); readString != null; readString = bufferedreader.readLine()) {
                zipEntryValue = zipEntryValue + readString;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedreader != null) {
                    bufferedreader.close();
                }
                if (helpJar != null) {
                    helpJar.close();
                }
            } catch (IOException ioexception1) {
                DiagnosticLog.error("error closing jar and stream" + ioexception1);
            }
            // Returning here also discards any other failure, such as a missing help entry.
            return zipEntryValue;
        }
    }

    /**
     * The static accessors below let the anonymous inner classes reach this instance's private
     * state.
     */
    public static String getClickEditVariablesTip() {
        return clickEditVariablesTip;
    }

    public static PlugInActionBase getPlugInActionOf(APlugInAction action){
        return action.plugInAction;
    }

    public static void showVariablesEditorFor(APlugInAction action){
        action.showVariablesEditor();
    }

    public static Class class$(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    public static HelpDialog getHelpDialog(APlugInAction action){
        return action.helpDialog;
    }

    public static HelpDialog setHelpDialog(APlugInAction action, HelpDialog helpDialog){
        action.helpDialog = helpDialog;
        return action.helpDialog;
    }
}
