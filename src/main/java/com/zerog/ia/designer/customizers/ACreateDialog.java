/*
 * Customizer panel in the designer that edits one CreateDialog action: its title, prompt, input
 * method, input items and result variable. The constructor builds, lays out and wires the widgets;
 * setup() then copies the action's values into them and refreshes the table. Edits flow back the
 * other way: text and choice listeners write each change into the action through setBeanProperty.
 * The Configure dialog edits the entry atoms and the font and colour options, and on OK writes
 * them back and calls setup() again. The table model reads the action's entry atoms live, so it
 * shows nothing until createDialog is set.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.installpanels.CreateDialogPanel;
import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.EntryAtomBiDi;
import com.zerog.ia.installer.util.iGetUserInput;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
import javax.swing.table.TableModel;

import unnamed.ZeroGPanelPreview;
import unnamed.ZeroGEntryConfigurator;
import unnamed.ZeroGColors;
import unnamed.ZeroGEnvironment;
import unnamed.ZeroGGridPanel;
import unnamed.ZeroGButton;
import unnamed.ZeroGLabel;
import unnamed.ZeroGAtom;
import unnamed.ZeroGStringList;
import unnamed.ZeroGDialog;
import unnamed.ZeroGDialogFactory;
import unnamed.ZeroGAtomFactory;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGChoice;
import unnamed.ZeroGTextEvent;

/**
 * Acts as its own listener for the choice, the text fields and the two buttons, so each handler
 * tells sources apart by comparing the event source with the fields.
 */
public class ACreateDialog extends InstallPanelActionDashboard implements ActionListener, ZeroGTextListener, ItemListener
{
	private ZeroGLabel titleLabel, promptLabel, inputMethodLabel, labelsLabel, resultsLabel;
	private ZeroGTextField titleField, variableNameField;
	private ZeroGTextArea promptField;
	private ZeroGChoice inputMethodChoice;
	private JTable table;
	private JScrollPane tableScrollPane;
	private Vector inputItems;
	private ZeroGButton configureButton, previewButton;
	private ZeroGStringList placeholder;
    /**
     * Holds the list taken from the action in setup(); only updatePreview reads it, to fill the
     * placeholder list.
     */
    private Vector entryAtoms=new Vector();
    private PropertyChangeSupport propertyChangeSupport=null;
    /**
     * The action being edited, cast from getAction(); it stays null until setup() runs or a button
     * or choice event fetches it.
     */
    private CreateDialog createDialog;
    /**
     * Both are replaced on every showConfigureDialog call; the OK listener reads back whichever
     * configurator is current.
     */
    public ZeroGDialog configDialog=null;
    public ZeroGEntryConfigurator configurator=null;

	public ACreateDialog()
	{
		// Components must exist before layout and listener wiring, so the three steps run in this
		// order; the updatePreview call inside createComponents returns at once because
		// createDialog is still null.
		super(CreateDialog.ACTION_TYPE);
		setFont(ZeroGFonts.defaultFont);
		createComponents();
		layoutComponents();
		addListeners();
		ZeroGComponentUtil.prepare(panel);
	}

	private void createComponents()
	{
        titleLabel=new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
        promptLabel=new ZeroGLabel( IAResourceBundle.getValue("Designer.Customizer.prompt"));
        inputMethodLabel=new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.inputMethod"));
        labelsLabel=new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.labelsforInputItems"));
        resultsLabel=new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.resultsVariable"));

	    inputMethodChoice=new ZeroGChoice();
		inputMethodChoice.addItem(IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.textfield"));
		inputMethodChoice.addItem(IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.checkBoxes"));
		inputMethodChoice.addItem(IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.radioButtons"));
		inputMethodChoice.addItem(IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.popupMenu"));
		inputMethodChoice.addItem(IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.list"));

		titleField=new ZeroGTextField();
		promptField=new ZeroGTextArea();
		promptField.setRows(2);

		variableNameField=new ZeroGTextField();


		// Anonymous JTable that changes how the enclosing scroll pane looks and gives every cell
		// the same tooltip.
		table=new JTable()
		{
			public void configureEnclosingScrollPane()
			{
				// The default setup runs first, then its scroll pane border is replaced by an
				// etched border, but only when the table is the viewport's main view.
				super.configureEnclosingScrollPane();
				Container p=getParent();
				if (p instanceof JViewport)
				{
					Container gp=p.getParent();
					if (gp instanceof JScrollPane)
					{
						JScrollPane scrollPane=(JScrollPane)gp;
						// Make certain we are the viewPort's view and not, for
						// example, the rowHeaderView of the scrollPane -
						// an implementor of fixed columns might do this.
						JViewport viewport=scrollPane.getViewport();
						if (viewport==null || viewport.getView()!=this)
						{
							return;
						}
						scrollPane.setBorder(new EtchedBorder());
					}
				}
			}

			// The tooltip is the same wherever the mouse is, because cells are not edited in
			// place.
			public String getToolTipText(MouseEvent e)
			{
				return "Click the Configure... button to edit the input items";
			}
		};

		// The model keeps no rows of its own; every call reads createDialog.getEntryAtoms(), so
		// changes show only after a fireTableDataChanged.
		TableModel tableModel=new AbstractTableModel()
		{
			public int getColumnCount() {return 3;}
			// Returns 0 while createDialog or its atom list is null, which keeps the table empty
			// before setup().
			public int getRowCount() {
				if (ACreateDialog.this!=null && ACreateDialog.this.createDialog!=null && (ACreateDialog.this.createDialog.getEntryAtoms()!=null))
				{
					return ACreateDialog.this.createDialog.getEntryAtoms().size();
				}
				else
				{
					return 0;
				}

			}
			public Object getValueAt(int row, int column)
			{
				if(ACreateDialog.this.createDialog==null) return "";
				// A row index maps straight onto the atom vector; column 0 is the label, 1 the
				// default value text, 2 the bidi orientation.
				EntryAtom atom=(EntryAtom)ACreateDialog.this.createDialog.getEntryAtoms().elementAt(row);
				if (column==0)
				{
					return atom.getLabel();
				}
				else
					if (column==1)
					{
						return atom.getDefaultValueText();
					}
					else
						if (column==2)
                        {

							return atom.getBidiOrientation();
						}
						else
						{
							return "";
						}
			}

			// The third header depends on the input method: text fields get the bidi orientation
			// title, and every other method, or no action yet, gets the reading-order title.
			public String getColumnName(int column)
			{
				if (column==0)
				{
					return IAResourceBundle.getValue("Designer.Customizer.labels");
				}
				else if (column==1)
				{
					return IAResourceBundle.getValue("Designer.Customizer.defaultValues");
				}
				else {
				    if (ACreateDialog.this.createDialog!=null) {
					    String method = ACreateDialog.this.createDialog.getApparentInputMethod();
					    if (method.equalsIgnoreCase(iGetUserInput.TEXT_FIELD)) {
						    return IAResourceBundle.getValue("Designer.Customizer.bidiOrientationColumn");
                        }
                    }
					// JTable reads headers only when columns are built, so a new input method
					// shows here only after fireTableStructureChanged, which setup() fires.
					return IAResourceBundle.getValue("Designer.Customizer.AInstallSummary.bidiReadingOrder");
				}
			}
		};
		table.setModel(tableModel);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(true);
		// Selection is one whole row at a time; the column selection model is also set to single
		// selection so that both axes agree.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		Font f=table.getFont();
        f=ZeroGFonts.defaultFont;
		// The table and its header both end up with the default font.
		table.setFont(f);
		table.getTableHeader().setFont(f);
		tableScrollPane=new JScrollPane(table);
		// A white viewport makes the empty area below the rows match the table background.
		tableScrollPane.getViewport().setBackground(Color.white);
		tableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		configureButton=new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.configure"));
		previewButton=new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.preview"));

		inputItems=new Vector();

		// Text list shown in place of the table when the environment asks for simple components;
		// updatePreview fills it.
		placeholder=new ZeroGStringList();

		updatePreview();
	}

	/**
	 * Builds three nested grids (results, input method controls, input items) and stacks them
	 * under the title and prompt rows of the shared panel.
	 */
	private void layoutComponents()
	{
		ZeroGGridPanel resultsPanel=new ZeroGGridPanel();
		resultsPanel.addComponent(resultsLabel,0,0,1,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,0,0);
		resultsPanel.addComponent(variableNameField,1,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(0,5,0,0),GridBagConstraints.WEST,1,0);

		ZeroGGridPanel inputMethodPanel=new ZeroGGridPanel();
		inputMethodPanel.addComponent(inputMethodLabel,0,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,1,0);
		// The -1 top inset pulls the choice up against its label; the table and placeholder below
		// use the same offset.
		inputMethodPanel.addComponent(inputMethodChoice,0,1,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(-1,0,0,0),GridBagConstraints.WEST,1,0);
		inputMethodPanel.addComponent(configureButton,0,2,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0),GridBagConstraints.WEST,1,0);
		inputMethodPanel.addComponent(previewButton,0,3,GridBagConstraints.REMAINDER,GridBagConstraints.REMAINDER,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0),GridBagConstraints.WEST,1,0);

		ZeroGGridPanel inputPanel=new ZeroGGridPanel();
		inputPanel.addComponent(labelsLabel,0,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.NONE,new Insets(0,0,0,0),GridBagConstraints.WEST,1,0);
		// Only one of table and placeholder is added, so updatePreview's placeholder text is
		// visible only in simple-component mode.
		if(!ZeroGEnvironment.useSimpleComponents)
        {
            inputPanel.addComponent(tableScrollPane,0,1,GridBagConstraints.REMAINDER,GridBagConstraints.REMAINDER,GridBagConstraints.BOTH,new Insets(-1,0,0,0),GridBagConstraints.WEST,1,1);
        }
		else
        {
            inputPanel.addComponent(placeholder,0,1,GridBagConstraints.REMAINDER,GridBagConstraints.REMAINDER,GridBagConstraints.BOTH,new Insets(-1,0,0,0),GridBagConstraints.WEST,1,1);
        }
		ZeroGGridPanel centerPanel=new ZeroGGridPanel();
		// The input items take all spare width on the left, and the fixed-width column of choice
		// and buttons sits to their right, anchored to the top.
		centerPanel.addComponent(inputPanel,0,0,GridBagConstraints.RELATIVE,1,GridBagConstraints.BOTH,new Insets(0,0,0,0),GridBagConstraints.NORTHWEST,1,1);
		centerPanel.addComponent(inputMethodPanel,1,0,1,1,GridBagConstraints.HORIZONTAL,new Insets(0,5,0,0),GridBagConstraints.NORTH,0,0);

		// Rows go title, prompt, centre, results; y counts them so that rows can be reordered by
		// moving blocks.
		int y=0;
		panel.addComponent(titleLabel,0,y,1,1,GridBagConstraints.NONE,new Insets(10,10,0,0),GridBagConstraints.WEST,0,0);
		panel.addComponent(titleField,1,y,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,new Insets(10,5,0,10),GridBagConstraints.WEST,1,0);
		y++;
		panel.addComponent(promptLabel,0,y,1,1,GridBagConstraints.NONE,new Insets(5,10,0,0),GridBagConstraints.NORTHWEST,0,0);
        // This is the only top-level cell with vertical weight 1, so extra height goes to the
        // prompt area.
        panel.addComponent(promptField,1,y,GridBagConstraints.REMAINDER,1,GridBagConstraints.BOTH,new Insets(5,5,0,10),GridBagConstraints.WEST,1,1);
		y++;
		panel.addComponent(centerPanel,0,y,GridBagConstraints.REMAINDER,1,GridBagConstraints.BOTH,new Insets(5,10,0,10),GridBagConstraints.WEST,1,0);
		y++;
		panel.addComponent(resultsPanel,0,y,GridBagConstraints.REMAINDER,GridBagConstraints.REMAINDER,GridBagConstraints.HORIZONTAL,new Insets(10,10,10,10),GridBagConstraints.WEST,1,0);
	}

	/**
	 * Builds one placeholder line per atom from its key and first value; for example, key "Name"
	 * with value "Bob" gives "Entry: Name, Default: Bob". An empty or null list shows the
	 * no-variable message instead.
	 */
	private synchronized void updatePreview()
	{
		if (createDialog==null) return;
		if((entryAtoms==null) || (entryAtoms.size()==0))
		{
			placeholder.removeAllItems();
			placeholder.addItem(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
			return;
		}
        else
		{
            String[] stringAtoms=new String[entryAtoms.size()];
            for (int ii=0;ii<entryAtoms.size();ii++)
            {
                EntryAtom ea=(EntryAtom)entryAtoms.elementAt(ii);
                stringAtoms[ii]="Entry: "+ea.getKey()+", Default: "+ea.getValue(0);
            }
            placeholder.setItems(stringAtoms);
            repaint();
			return;
		}
	}


	private void addListeners()
	{
		inputMethodChoice.addItemListener(this);
		titleField.addTextListener(this);
		variableNameField.addTextListener(this);
		configureButton.addActionListener(this);
		previewButton.addActionListener(this);
		promptField.addTextListener(this);

		// A double click with two or more clicks opens the same configure dialog as the button.
		MouseAdapter mA=new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
			    if (e.getClickCount()>=2)
			    {
			        showConfigureDialog();
		        }
            }
		};

		tableScrollPane.addMouseListener(mA);
		table.addMouseListener(mA);
		// The listener is also on the viewport, so clicks in the empty area below the rows count
		// too.
		tableScrollPane.getViewport().addMouseListener(mA);

		String text="Click the Configure... button to edit the input items";

		tableScrollPane.setToolTipText(text);
		tableScrollPane.getViewport().setToolTipText(text);
	}


	/**
	 * Reloads every widget from the action; the item and configure handlers call it again after
	 * changing the action, so it must stay free to call more than once.
	 */
	public void setup()
	{
		super.setup();

		createDialog=(CreateDialog)getAction();

		// Case-insensitive mapping from the stored method name to choice indexes 0 to 3; any other
		// value, List included, selects index 4.
		String im=createDialog.getApparentInputMethod();
		if (im.equalsIgnoreCase(iGetUserInput.TEXT_FIELD))
		{
			inputMethodChoice.setSelectedIndex(0);
		}
		else if (im.equalsIgnoreCase("Checkboxes"))
		{
			inputMethodChoice.setSelectedIndex(1);
		}
		else if (im.equalsIgnoreCase("Radio buttons"))
		{
			inputMethodChoice.setSelectedIndex(2);
		}
		else if (im.equalsIgnoreCase("Popup menu"))
		{
			inputMethodChoice.setSelectedIndex(3);
		}
		else inputMethodChoice.setSelectedIndex(4);

		String title=createDialog.getTitle();
		// An empty or blank title shows the default title in the hint colour, so it reads as a
		// placeholder and not as typed text.
		if((title==null) || title.trim().equals(""))
		{
			titleField.setText(InstallPanelAction.DEFAULT_TITLE);
			titleField.setForeground(ZeroGColors.getHintColor());
		}
		else
		{
			titleField.setText(title);
			titleField.setForeground(ZeroGColors.getTextColor());
		}

		String vn=createDialog.getVariableName();
		// The same hint handling applies to a missing variable name; otherwise the name is shown
		// wrapped in dollar signs, so "RESULT" appears as "$RESULT$".
		if((vn==null) || (vn.trim().equals("")))
		{
			variableNameField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
			variableNameField.setForeground(ZeroGColors.getHintColor());
		}
		else
		{
            // Show the variable name enclosed in $ signs
            variableNameField.setText("$"+vn+"$");
			variableNameField.setForeground(ZeroGColors.getTextColor());
		}

		promptField.setText(createDialog.getPrompt());

        entryAtoms=createDialog.getEntryAtoms();

		// The data change refreshes the rows; the structure change rebuilds the columns, so the
		// third header re-reads the input method.
		updatePreview();

		((AbstractTableModel) table.getModel()).fireTableDataChanged();
		((AbstractTableModel) table.getModel()).fireTableStructureChanged();
	}

	public void showPreview()
	{
		// The preview renders a fresh CreateDialogPanel built from the action's current values,
		// framed with the installer's frame settings, ordered labels and this action's label
		// index.
		ZGInstallPanelProxy ip=new CreateDialogPanel(createDialog);
		String panelTitle=AAMgr.getPanelTitle(createDialog);
		ZeroGPanelPreview.show(
			this,
			IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.getUserInputPreview"),
			getInstaller().getInstallFrameConfigurator(),
			ip.getPanel(),
			panelTitle,
            getInstaller().getOrderedInstallLabels(),
            createDialog.getLabelIndex()
		);
	}

	public void actionPerformed(ActionEvent e)
	{
		Component c=(Component)e.getSource();
		// Fetches the action lazily in case a button is pressed before setup() has stored it.
		if(createDialog==null) createDialog=(CreateDialog) getAction();
		if (c==configureButton)
		{
			showConfigureDialog();
		}
		else if (c==previewButton)
		{
			showPreview();
		}
	}

	@Override
	public void textValueChanged(ZeroGTextEvent zgv)
	{
		// Each text change is written to the action at once; only title and variable name switch
		// back to the normal text colour, and the title edit also refreshes the shown panel title.
		Component c=(Component)zgv.getSource();
		if (c==promptField)
		{
			setBeanProperty(createDialog,"prompt",null, promptField.getText());
		}
		else if (c==titleField)
		{
			setBeanProperty(createDialog,"title",null, titleField.getText());
			titleField.setForeground(ZeroGColors.getTextColor());
			refreshTitle();
		}
		else if (c==variableNameField)
		{
			setBeanProperty(createDialog,"variableName",null, variableNameField.getText());
			variableNameField.setForeground(ZeroGColors.getTextColor());
		}
	}

	public void itemStateChanged(ItemEvent ie)
	{
		Component c=(Component)ie.getSource();
		// Same lazy fetch as actionPerformed, since the choice can fire before setup().
		if(createDialog==null) createDialog=(CreateDialog) getAction();
		if (c==inputMethodChoice)
		{
			// Index-to-name mapping that is the reverse of setup()'s; index 4 and anything above
			// store "List".
			switch (inputMethodChoice.getSelectedIndex())
			{
				case 0:
					createDialog.setApparentInputMethod(iGetUserInput.TEXT_FIELD);
					break;
				case 1:
					createDialog.setApparentInputMethod("Checkboxes");
					break;
                case 2:
					createDialog.setApparentInputMethod("Radio buttons");
					break;
                case 3:
					createDialog.setApparentInputMethod("Popup menu");
					break;
				default:
					createDialog.setApparentInputMethod("List");
			}
		}
		// Runs after any item event, so the table rows, the third header and the other fields all
		// follow the new input method.
		setup();
	}

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        if (propertyChangeSupport!=null)
        {
            propertyChangeSupport.addPropertyChangeListener(l);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        if (propertyChangeSupport!=null)
        {
            propertyChangeSupport.removePropertyChangeListener(l);
        }
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
    }

    /**
     * Opens a modal-style OK/Cancel dialog that edits the entry atoms and the label and control
     * fonts and colours, seeded from the action's current settings.
     */
    public void showConfigureDialog()
	     {
        if (createDialog!=null)
        {
            String im=createDialog.getApparentInputMethod();
            // Text fields always get bidi option -1; other methods keep their option unless it is
            // -1, which becomes 0. So after this block a non-text method never has -1, and only
            // text fields take the first configurator constructor below.
            if (im.equalsIgnoreCase(iGetUserInput.TEXT_FIELD))
            {
                createDialog.setBidiOption(-1);
            }
            else
            {
                if (createDialog.getBidiOption()==-1)
                {
                    createDialog.setBidiOption(0);
                }
            }
        }
        if (createDialog==null || createDialog.getBidiOption()==-1)
        {
            configurator=new ZeroGEntryConfigurator(EntryAtomBiDi.class);
        }
        else
        {
            // Non-text methods build the configurator bound to the action, with the extra flag
            // set.
            configurator=new ZeroGEntryConfigurator(EntryAtomBiDi.class,createDialog,true);
        }
        configurator.setAlignmentIndex(createDialog.isLabelsBeside());
        configurator.setLabelsFontEnabled(createDialog.isUseDefaultLabelsFontSettings());
        configurator.setLabelsFont(createDialog.getLabelsFont());
        configurator.setLabelsColorValueEnabled(createDialog.isUseDefaultLabelsFontColor());
        configurator.setLabelsColorValue(createDialog.getLabelsFontColor());
        configurator.setControlsFontEnabled(createDialog.isUseDefaultControlsFontSettings());
        configurator.setControlsFont(createDialog.getControlsFont());
        // The configurator's LabelsColorValue pair carries the labels font colour, while its
        // LabelsColor pair carries the controls font colour; the OK listener reads them back with
        // the same pairing.
        configurator.setLabelsColorEnabled(createDialog.isUseDefaultControlsFontColor());
        configurator.setLabelsColor(createDialog.getControlsFontColor());
        configurator.setControlsColorEnabled(createDialog.isUseDefaultControlsBackgroundColor());
        configurator.setControlsColor(createDialog.getControlsBackgroundColor());

        // Label and alignment options show only for text fields; control options show for text
        // field, popup menu and list, and so stay hidden for checkboxes and radio buttons.
        configurator.setLabelsVisible(createDialog.getApparentInputMethod().equalsIgnoreCase(iGetUserInput.TEXT_FIELD));
        configurator.setAlignmentVisible(createDialog.getApparentInputMethod().equalsIgnoreCase(iGetUserInput.TEXT_FIELD));
        configurator.setControlsVisible(createDialog.getApparentInputMethod().equalsIgnoreCase(iGetUserInput.TEXT_FIELD)||createDialog.getApparentInputMethod().equalsIgnoreCase("Popup menu")||createDialog.getApparentInputMethod().equalsIgnoreCase("List"));
        configurator.getEntryEditor().setAtomFactory(
            new ZeroGAtomFactory()
            {
                /**
                 * Creates a new bidi entry atom bound to this action
                 */

                public ZeroGAtom createAtom()
                {
                    // Each entry added in the editor is a bidi atom bound to the action held at
                    // the time it is created.
                    EntryAtom val=new EntryAtomBiDi();
                    val.setAction(ACreateDialog.this.createDialog);
                    return (ZeroGAtom)val;
                }
            }
        );

        // The editor refuses entries with a blank label or a duplicate, and shows these messages
        // instead.
        configurator.getEntryEditor().setBlankLabelMessage(IAResourceBundle.getValue("Designer.Customizer.cantAddEntryWithBlankLabel"));
        configurator.getEntryEditor().setDuplicateMessage(IAResourceBundle.getValue("Designer.Customizer.cantAddDuplicateEntry"));

        configurator.setEntryAtoms(createDialog.getEntryAtoms());

        ActionListener okAL = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Hides the dialog, then writes every setting back through setBeanProperty; a null
                // atom list becomes an empty Vector, so the action never receives null. setup()
                // then reloads the widgets and the table.
                configDialog.setVisible(false);

                if (configurator.getEntryAtoms()==null)
                {
                    setBeanProperty(createDialog,"entryAtoms",null,new Vector());
                }
                else
                {
                    setBeanProperty(createDialog,"entryAtoms",null,configurator.getEntryAtoms());
                }
                // The boolean for labels beside comes from isAlignmentTop, the same flag the
                // configurator was seeded with via setAlignmentIndex(isLabelsBeside()).
                setBeanProperty(createDialog,"labelsBeside",null,new Boolean(configurator.isAlignmentTop()));

                setBeanProperty(createDialog,"labelsFont",null,configurator.getLabelsFont());
                setBeanProperty(createDialog,"useDefaultLabelsFontSettings",null,new Boolean(configurator.isLabelsFontSet()));

                setBeanProperty(createDialog,"labelsFontColor",null,configurator.getLabelsColorValue());
                setBeanProperty(createDialog,"useDefaultLabelsFontColor",null,new Boolean(configurator.isLabelsColorValueSet()));

                setBeanProperty(createDialog,"controlsFont",null,configurator.getControlsFont());
                setBeanProperty(createDialog,"useDefaultControlsFontSettings",null,new Boolean(configurator.isControlsFontSet()));

                setBeanProperty(createDialog,"controlsFontColor",null,configurator.getLabelsColor());
                setBeanProperty(createDialog,"useDefaultControlsFontColor",null,new Boolean(configurator.isLabelsColorSet()));

                setBeanProperty(createDialog,"controlsBackgroundColor",null,configurator.getControlsColor());
                setBeanProperty(createDialog,"useDefaultControlsBackgroundColor",null,new Boolean(configurator.isControlsColorSet()));

                setup();

              }
        };

        ActionListener cancelAL = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Cancel only hides the dialog and makes no setBeanProperty calls.
                configDialog.setVisible(false);
            }
        };
        
        // The configurator itself is the dialog's content, and the two listeners above handle OK
        // and Cancel.
        configDialog=ZeroGDialogFactory.createOkCancelDialog(this,IAResourceBundle.getValue("Designer.Customizer.ACreateDialog.configInputItems"),configurator,okAL,cancelAL);
        configDialog.setVisible(true);
    }

}
