package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.jvm.JVMSearchPath;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.JTextComponent;

import unnamed.ForegroundColors;
import unnamed.ContentPanel;
import unnamed.ActionButton;
import unnamed.HintLabel;
import unnamed.FontSettings;
import unnamed.LayoutPanel;
import unnamed.ThemeColors;
import unnamed.SearchPathTablePanel;

/**
 * A panel for editing the search paths and search patterns used to find valid VMs.
 */
public class VMListSearchPathPanel extends LayoutPanel implements ActionListener {
	/** The hint label on the runtime tab */
	private HintLabel runtimeHintLabel;
	
	/** The tabbed pane with the runtime and patterns searches */ 
	private JTabbedPane tabbedPane;

	/** The table displaying the paths to search for valid JVMs */
	private SearchPathTablePanel searchPathTable;
	
	/** The button bar panel of the search path table */
	private ContentPanel tablePanel;
	
	/** The add button for the search path table */
	private ActionButton addButton;
	
	/** The remove from search path button */
	private ActionButton removeButton;
	
	/** The up and down buttons */
	private ActionButton upButton, downButton;
	
	/** The shortcuts to add paths */
	private LinkedHashMap shortcutButtons = new LinkedHashMap();
	
	/** Has the registry shortcut been added? */
	private boolean registryAdded = false;

	/** The table displaying the search patterns */
	private JTable patternTable;
	
	/** The add pattern button */
	private ActionButton addPatternButton;
	
	/** The remove patterns button */
	private ActionButton removePatternButton;
	
	/** The list of patterns */
	private Vector patterns = new Vector();
	
	/** The model for our search data */
	private VMListSearchData data;

	/** The normal foreground color, saved before empty paths are drawn greyed out */
	private static Color highlightColor = null;
	
	/** What to show for a missing search path */
	private static final String emptyPathText = IAResourceBundle.getValue("Designer.Customizer.VMListSearchPathPanel.emptySearchPath");

	/** The row of the pattern to edit after it has been added */
	private int pendingRow;
	
	/**
	 * Cached by initComponents on first use and shared by every panel, so the class is looked up
	 * once per process.
	 */
	public static Class jvmSearchPathClass;

	/**
	 * Creates a new panel for the given data
	 * @param data the search path and pattern data 
	 */
	public VMListSearchPathPanel(VMListSearchData data) {
		// The data must be set before any button can fire saveData, which writes into it.
		this.data = data;
		// The components must exist before layoutComponents and addSearchShortcut, which both use
		// tablePanel and searchPathTable.
		initComponents();
		layoutComponents();
		// Every panel gets the PATH shortcut; the registry shortcut is only added through
		// addRegistryShortcut.
		addSearchShortcut(IAResourceBundle.getValue("Designer.Customizer.VMListSearchPathPanel.addEnvironmentVariableSearch"), "<PATH_ENVIRONMENT_VARIABLE>");
	}
	
	/**
	 * Adds the Windows registry search shortcut, at most once.
	 */
	public void addRegistryShortcut() {
		// The flag keeps a second call from adding another registry button, since the shortcut map
		// is keyed by location but the button bar is rebuilt from it.
		if (!registryAdded) {
			addSearchShortcut(IAResourceBundle.getValue("Designer.Customizer.VMListSearchPathPanel.addRegistrySearch"), "<WINDOWS_REGISTRY>");
			registryAdded = true;
		}
	}
	
	/**
	 * Add one of the convenience buttons for searching for JVMS in a particular location
	 * 
	 * @param label what's on the button
	 * @param location the location to search (path or special code <WINDOWS_REGISTRY> or <PATH_ENVIRONMENT_VARIABLE>)
	 */
	public void addSearchShortcut(String label, final String location) {
		// The button must be final so the listener can disable it once its location has been
		// added.
		final ActionButton button = new ActionButton(label);
		button.setLabelFont(
			new Font(
				button.getFont().getName(),
				button.getFont().getStyle(),
				button.getFont().getSize() - FontSettings.getFontSizeOffset()));
		button.setActionCommand("add");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// A shortcut adds exactly its own location, so after one click it is disabled
				// until that location is removed again.
				JVMSearchPath jvmSearchPath = new JVMSearchPath(location);
				searchPathTable.getSearchPaths().add(jvmSearchPath);
				refreshViews();
				saveData();
				button.setEnabled(false);
			}
		});
		// Keyed by location, so adding the same location twice replaces the earlier button rather
		// than showing two.
		shortcutButtons.put(location, button);
		// The bar is rebuilt so the new button appears and starts enabled or disabled by whether
		// its location is already in the table.
		rebuildButtonBar();
	}

	/**
	 * Lay out our components on the panels
	 */
	private void layoutComponents() {
		// populate the tab bar with convenience buttons
		rebuildButtonBar();

		// lay out the runtime panel
		addComponent(
			runtimeHintLabel, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
			new Insets(0, 10, 10, 10), GridBagConstraints.SOUTH, 1.0, 0.0);
		addComponent(
			tabbedPane, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH,
			new Insets(0,10,5,10), GridBagConstraints.NORTHWEST, 1.0, 1.0);		
	}
	
	/**
	 * Remake the button bar for the table under the SearchPathTablePanel.
	 * 
	 * This puts the shortcut buttons in unused or used states and then lays out the 
	 * button bar, so a shortcut whose location is already searched can't be used twice.
	 */
	private void rebuildButtonBar() {
		// Every button is re-added below, so clearing first keeps each button from appearing
		// twice.
		tablePanel.removeAll();
		
		// Columns run add, then one per shortcut, then up, down and remove; with two shortcuts
		// remove lands at gridx 5.
		int gridx = 0;
		
		tablePanel.add(
			addButton, 
			new GridBagConstraints(
				gridx, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
				new Insets(0, 0, 0, 0), 0, 0));
		
		if (shortcutButtons.isEmpty() != true) {
			Iterator locations = shortcutButtons.keySet().iterator();
			
			while (locations.hasNext()) {
				String location = (String) locations.next();
				ActionButton button = (ActionButton) shortcutButtons.get(location);
				// A shortcut is usable only while no search path has its location.
				button.setEnabled(isPathInUse(location) != true);
				tablePanel.add(
					button, 
					new GridBagConstraints(
						++gridx, 0, 1, 1, .5, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
						new Insets(0, 5, 0, 0), 0, 0));
			}
		}
		
		tablePanel.add(upButton, new GridBagConstraints(++gridx, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		tablePanel.add(downButton, new GridBagConstraints(++gridx, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		tablePanel.add(removeButton, new GridBagConstraints(++gridx, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		tablePanel.repaint();
	}

    /**
     * Compares exact location strings; paths with a null location never match.
     */
    private boolean isPathInUse(String location) {
        Vector searchPaths = searchPathTable.getSearchPaths();
        for (int i=0; i<searchPaths.size(); i++) {
            JVMSearchPath path = (JVMSearchPath) searchPaths.get(i);
            if (path.getLocation() != null && path.getLocation().equals(location)) {
                return true;
            }
        }
        return false;
    }
    
	/**
	 * Creates the components of both tabs.
	 */
	private void initComponents() {
		// The hint label wraps its text itself (it is a multi-line label), so the text is given without HTML.
		runtimeHintLabel = 
			new HintLabel(
				IAResourceBundle.getValue("Designer.Customizer.VMListSearchPathPanel.runtimeHint"));	
		
		addButton = 
			new ActionButton(IAResourceBundle.getValue("Designer.Customizer.add"));
		addButton.setLabelFont(
			new Font(
				addButton.getFont().getName(),
				addButton.getFont().getStyle(),
				addButton.getFont().getSize() - FontSettings.getFontSizeOffset()));
		addButton.setActionCommand("add");
		addButton.addActionListener(this);
		
		removeButton = 
			new ActionButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
		removeButton.setLabelFont(
			new Font(
				removeButton.getFont().getName(),
				removeButton.getFont().getStyle(),
				removeButton.getFont().getSize() - FontSettings.getFontSizeOffset()));
		removeButton.setActionCommand("remove");
		removeButton.addActionListener(this);
		
		upButton = 
			new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TOperation.up"));
		upButton.setLabelFont(
			new Font(
				upButton.getFont().getName(),
				upButton.getFont().getStyle(),
				upButton.getFont().getSize() - FontSettings.getFontSizeOffset()));
		upButton.addActionListener(this);

		downButton = 
			new ActionButton(IAResourceBundle.getValue("Designer.Customizer.TOperation.down"));
		downButton.setLabelFont(
			new Font(
				downButton.getFont().getName(),
				downButton.getFont().getStyle(),
				downButton.getFont().getSize() - FontSettings.getFontSizeOffset()));
		downButton.addActionListener(this);
		
		// Lazily fills the shared class reference; a missing class surfaces as
		// NoClassDefFoundError from loadClass.
		searchPathTable = 
			new SearchPathTablePanel(
				jvmSearchPathClass == null ? 
					(jvmSearchPathClass = loadClass("com.zerog.ia.installer.jvm.JVMSearchPath")) : 
					jvmSearchPathClass);
		searchPathTable.setBackground(ThemeColors.getPanelBackground());
		// Setting every header size to zero as well as hiding it keeps the header from taking up
		// space in layouts that ignore visibility.
		searchPathTable.getTable().getTableHeader().setVisible(false);
		searchPathTable.getTable().getTableHeader().setMaximumSize(new Dimension(0,0));
		searchPathTable.getTable().getTableHeader().setMinimumSize(new Dimension(0,0));
		searchPathTable.getTable().getTableHeader().setSize(new Dimension(0,0));
		searchPathTable.getTable().getTableHeader().setPreferredSize(new Dimension(0,0));
				
		// the table's button bar is rebuilt with our own buttons
		tablePanel = searchPathTable.getTablePanel();
		// The table panel's own buttons are dropped; rebuildButtonBar later fills it with this
		// panel's buttons in a GridBagLayout.
		tablePanel.removeAll();
		tablePanel.setLayout(new GridBagLayout());

		// the panel holding our SearchPathTable
		LayoutPanel searchPanel = new LayoutPanel();
		searchPanel.setBackground(ThemeColors.getPanelBackground());
		searchPanel.addComponent(searchPathTable, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), GridBagConstraints.NORTH, 1.0, 1.0);

		// the table for search patterns
		patternTable = new JTable() {
            // Overridden to give the scroll pane an etched border, but only when this table is the
            // viewport's main view.
            public void configureEnclosingScrollPane() {
                super.configureEnclosingScrollPane();
				Container p = getParent();
				if (p instanceof JViewport) {
					Container gp = p.getParent();
					if (gp instanceof JScrollPane) {
						JScrollPane scrollPane = (JScrollPane) gp;
						// Make certain we are the viewPort's view and not, for
						// example, the rowHeaderView of the scrollPane -
						// an implementor of fixed columns might do this.
						JViewport viewport = scrollPane.getViewport();
						if (viewport == null || viewport.getView() != this) {
							return;
						}
						scrollPane.setBorder(new EtchedBorder());
					}
				}
            }
            
			public String getToolTipText(MouseEvent e) {
			    // no tooltips for the pattern cells
				return "";
			}
		};
		// Ends an edit when focus leaves the table, so a typed pattern is stored even if the user
		// clicks elsewhere without pressing Enter.
		patternTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		AbstractTableModel tableModel = new AbstractTableModel() {
			public int getColumnCount() {
				return 1;
			}
			public int getRowCount() {
				return patterns.size();
			}
			public Object getValueAt(int arg0, int arg1) {
				// Rows past the end of the vector read as empty instead of throwing.
				if (patterns.size() > arg0) {
					return patterns.elementAt(arg0);
				} else {
					return "";
				}
			}
			public void setValueAt(Object arg0, int arg1, int arg2) {
				// Committing a blank or whitespace-only value deletes that row instead of storing
				// an empty pattern.
				if (((String) arg0).trim().equals("")) {
					patterns.remove(arg1);
				} else {
					// Writing one row past the end appends first, so setElementAt then has an
					// element to replace.
					if (patterns.size() <= arg1) {
						patterns.add(arg0);
					}
					patterns.setElementAt(arg0, arg1);
				}
				// Every committed cell edit is pushed to the data at once.
				saveData();
			}
			public String getColumnName(int column) {
				return "";
			}
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return true;
			}
		};
		patternTable.setModel(tableModel);
		patternTable.setColumnSelectionAllowed(false);
		patternTable.setRowSelectionAllowed(true);
		patternTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		patternTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		patternTable.setShowGrid(true);		
		patternTable.getTableHeader().setVisible(true);
		patternTable.getTableHeader().setSize(new Dimension(0,0));
		patternTable.getTableHeader().setPreferredSize(new Dimension(0,0));
		patternTable.getTableHeader().setMinimumSize(new Dimension(0,0));
		
		// scroller for the pattern table
		JScrollPane scrollPane = new JScrollPane(patternTable);
		scrollPane.getViewport().setBackground(Color.white);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		// The width of 1000 is far larger than needed so the scroller always takes the full width
		// it is given; the height of 60 shows a few rows.
		scrollPane.setPreferredSize(new Dimension(1000, 60));
		scrollPane.setMinimumSize(new Dimension(1000, 60));
		scrollPane.setBackground(Color.white);

		// add pattern and remove pattern buttons
		addPatternButton = 
			new ActionButton(IAResourceBundle.getValue("Designer.Customizer.VMListSearchPathPanel.addPattern"));
		addPatternButton.setLabelFont(
			new Font(
				addPatternButton.getFont().getName(),
				addPatternButton.getFont().getStyle(),
				addPatternButton.getFont().getSize() - FontSettings.getFontSizeOffset()));
		addPatternButton.addActionListener(this);
		removePatternButton = 
			new ActionButton(IAResourceBundle.getValue("Designer.Customizer.VMListSearchPathPanel.removePattern"));
		removePatternButton.setLabelFont(
			new Font(
				removePatternButton.getFont().getName(),
				removePatternButton.getFont().getStyle(),
				removePatternButton.getFont().getSize() - FontSettings.getFontSizeOffset()));
		removePatternButton.addActionListener(this);

		// panel for the two pattern buttons
		LayoutPanel patternButtonPanel = new LayoutPanel();
		patternButtonPanel.setBackground(ThemeColors.getPanelBackground());
		patternButtonPanel.addComponent(addPatternButton, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), GridBagConstraints.EAST, 0.0, 0.0);
		patternButtonPanel.addComponent(removePatternButton, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), GridBagConstraints.EAST, 0.0, 0.0);

		// the entire Patterns tab panel
		LayoutPanel patternPanel = new LayoutPanel();
		patternPanel.setBackground(ThemeColors.getPanelBackground());
		patternPanel.addComponent(scrollPane, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), GridBagConstraints.NORTH, 1.0, 1.0);
		patternPanel.addComponent(patternButtonPanel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), GridBagConstraints.EAST, 0.0, 0.0);
		
		// tabbed pane for the search controls
		tabbedPane = new JTabbedPane();
		tabbedPane.setBackground(ThemeColors.getPanelBackground());
		tabbedPane.setFont(FontSettings.TAB_FONT);
		tabbedPane.addTab(
			IAResourceBundle.getValue("Designer.Customizer.VMListSearchPathPanel.searchPathTab"), 
			searchPanel);
		tabbedPane.addTab(
			IAResourceBundle.getValue("Designer.Customizer.VMListSearchPathPanel.patternsTab"), 
			patternPanel);
	}
	
    public void actionPerformed(ActionEvent e) {
    	// Add and remove run through the table panel first so its own list changes before views
    	// refresh and data is saved.
    	if(e.getSource() == addButton) {
    		// the search path table handles the add itself
    		searchPathTable.actionPerformed(e);
    		refreshViews();
    		saveData();
    	} else if(e.getSource() == removeButton) {
    		// the search path table handles the remove itself
    		searchPathTable.actionPerformed(e);
    		refreshViews();
			saveData();
    	} else if(e.getSource() == upButton) {
    		moveUp();
    	} else if(e.getSource() == downButton) {
    		moveDown();
    	} else if(e.getSource() == addPatternButton) {
    		// add a blank row to the patterns table (edit in place) 
    		addPattern("");
    	} else if(e.getSource() == removePatternButton) {
    		// remove the selected item from the patterns vector
    		removePattern();
    	}
    }
    
    /**
     * Both tables are refreshed and the button bar rebuilt, so shortcut enabled states follow the
     * current paths.
     */
    private void refreshViews() {
    	searchPathTable.getTableModel().fireTableDataChanged();
		((AbstractTableModel) patternTable.getModel()).fireTableDataChanged();
    	rebuildButtonBar();
    }

    public void setSearchPaths(Vector paths) {
		// Commits an open edit before the list is replaced, so the edit is not applied to the new
		// list.
		searchPathTable.getTable().commitEdits();
    	searchPathTable.setSearchPaths(paths);
    	searchPathTable.setColumnRenderer(
			0, // paths column
			new DefaultTableCellRenderer() {
				// Empty paths show greyed placeholder text; the normal color is saved on first use
				// so later non-empty cells get it back.
				public void setValue(Object value) {
					if (value == null || value.equals("") == true) {
						if (getHighlightColor() == null) {
							setHighlightColor(getForeground());
						}
						setForeground(ForegroundColors.getDisabledForeground());
						value = getEmptyPathText();
					} else {
						if (getHighlightColor() != null) {
							setForeground(getHighlightColor());
						}
					}
					super.setValue(value);
				}
			}
		);
    	Iterator iterator = shortcutButtons.keySet().iterator();
    	while (iterator.hasNext()) {
    		String searchPath = (String) iterator.next();
    		ActionButton shortcutButton = (ActionButton) shortcutButtons.get(searchPath);
			// Enabled states are set from the incoming list here and set again by refreshViews
			// through rebuildButtonBar.
			shortcutButton.setEnabled(paths.contains(searchPath) != true);
    	}
    	refreshViews();
    }
    
    public void setPatterns(Vector patterns) {
    	// The vector is kept as-is, not copied, so later edits change the caller's vector too.
    	this.patterns = patterns;
    	refreshViews();
    }
    
    private void saveData() {
    	data.setSearchDirectories(searchPathTable.getSearchPaths());
    	data.setSearchResults(patterns);
    }
    
    private void enableShortcut(String shortcut) {
    	if (shortcutButtons.containsKey(shortcut) == true) {
    		((ActionButton) shortcutButtons.get(shortcut)).setEnabled(true);
    	}
    }
    
    public void moveUp() {
    	// Commits an open edit first so the edited value moves with its row.
    	searchPathTable.getTable().commitEdits();
		Vector searchPaths = searchPathTable.getSearchPaths();
		int selectedIndex = searchPathTable.getTable().getSelectedRow();
		// No move for the first row or when nothing is selected (-1).
		if(searchPaths.size() > selectedIndex && 0 < selectedIndex) {
			// Removing row 2 and reinserting at 1 swaps it with the row above; the selection then
			// follows it.
			searchPaths.insertElementAt(searchPaths.remove(selectedIndex),(selectedIndex - 1));
			refreshViews();
			searchPathTable.getTable().setRowSelectionInterval(selectedIndex-1, selectedIndex-1);
			saveData();
		}
    }
    
    public void moveDown() {
    	searchPathTable.getTable().commitEdits();
		Vector searchPaths = searchPathTable.getSearchPaths();
		int selectedIndex = searchPathTable.getTable().getSelectedRow();
		// No move for the last row or when nothing is selected; the row must have one below it.
		if(searchPaths.size() > selectedIndex + 1&& 0 <= selectedIndex) {
			searchPaths.insertElementAt(searchPaths.remove(selectedIndex),(selectedIndex + 1)); 
			refreshViews();
			searchPathTable.getTable().setRowSelectionInterval(selectedIndex+1, selectedIndex+1);
			saveData();
		}
    }
    
    public void removePattern() {
		searchPathTable.getTable().commitEdits();
		// Selection moves to the row that took the removed row's place, or to the new last row
		// when the last one was removed.
		int selectedIndex = patternTable.getSelectedRow();
		if(patterns.size() > selectedIndex && selectedIndex>=0) {
			String pattern = (String) patterns.elementAt(selectedIndex);
			enableShortcut( pattern);
			patterns.remove(selectedIndex);
			refreshViews();
			if (patterns.size() > selectedIndex) {
				patternTable.setRowSelectionInterval(selectedIndex,selectedIndex);
			} else if (patterns.size() == selectedIndex && patterns.size() > 0) {
				patternTable.setRowSelectionInterval(selectedIndex - 1,selectedIndex - 1);
			}
			saveData();
		}
    }

	/**
	 * Add a new item, the pattern, to the patterns field at the current location.
	 * @param pattern the pattern to add
	 */
	public void addPattern(final String pattern) {
		searchPathTable.getTable().commitEdits();
        // New patterns go just below the selected row, or at the end when nothing or the last row
        // is selected.
        int selectedIndex = patternTable.getSelectedRow();
        pendingRow = patterns.size();
		if ((selectedIndex+1) < patterns.size() && selectedIndex>=0) {
		    pendingRow = selectedIndex + 1;
			patterns.insertElementAt(pattern, pendingRow);
		} else {
			patterns.add(pattern);
		}
		refreshViews();
		saveData();

		// start editing the new row on the event thread
		SwingUtilities.invokeLater(
			new Runnable() {
				public void run() {
					patternTable.requestFocusInWindow();
					// pendingRow is a field, so a second add before this runs edits the later row.
					patternTable.changeSelection(pendingRow, 0, true, true);
					patternTable.editCellAt(pendingRow, 0);
					Component editorComponent = patternTable.getEditorComponent();
					if (editorComponent != null) {
						editorComponent.requestFocus();
					}
					// An editor that is not a text component is left as it is.
					try {
						((JTextComponent) editorComponent).selectAll();
					} catch (Exception e) {}
				}
			}
		);
	}


	/*
	 * Looks up a class by name, failing with NoClassDefFoundError if it is missing.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an Error, so callers need not catch a checked exception.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
	public static SearchPathTablePanel getSearchPathTable(VMListSearchPathPanel vMListSearchPathPanel) {
	    return vMListSearchPathPanel.searchPathTable;
	}
	public static void refreshPanel(VMListSearchPathPanel vMListSearchPathPanel) {
	    vMListSearchPathPanel.refreshViews();
	}
	public static void saveState(VMListSearchPathPanel vMListSearchPathPanel) {
	    vMListSearchPathPanel.saveData();
	}
	public static Vector getPatterns(VMListSearchPathPanel vMListSearchPathPanel) {
	    return vMListSearchPathPanel.patterns;
	}
	public static Color getHighlightColor() {
	    return highlightColor;
	}
	/**
	 * The color is static, so it is shared by every panel and renderer.
	 */
	public static Color setHighlightColor(Color color) {
	    return highlightColor = color;
	}
	public static String getEmptyPathText() {
	    return emptyPathText;
	}
	public static JTable getPatternTable(VMListSearchPathPanel vMListSearchPathPanel) {
	    return vMListSearchPathPanel.patternTable;
	}
	public static int getPendingRow(VMListSearchPathPanel vMListSearchPathPanel) {
	    return vMListSearchPathPanel.pendingRow;
	}
}
