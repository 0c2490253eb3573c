/*
 * Builds the designer panel for an i5OSIFS action: a captioned row each for the IFS directory, the
 * subtree choice, the destination, and extra save and restore parameters. The constructor creates,
 * lays out and wires the components. setup() then creates an i5OSIFSController on the current
 * action, which fills the widgets through the i5OSIFSView setters. User edits and radio clicks go
 * to the controller, which reports them through setParameter; that method is not defined here, so
 * it is inherited from ActionDashboard. The two required fields also call the inherited
 * refreshTree when they lose focus.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSIFS;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.ButtonGroup;

import unnamed.DashboardFonts;
import unnamed.EditEvent;
import unnamed.EditListener;
import unnamed.EditableField;
import unnamed.FieldLabel;
import unnamed.OptionButton;
import unnamed.RequiredField;

/**
 * Purpose: Respond to changes in the workflow model
 *          and update the view accordingly
 *
 * @see i5OSIFSController
 */

public class i5OSIFSDashboard extends ActionDashboard implements i5OSIFSView {

    // Layout
    private int rowIndex = -1;
    /**
     * Grid cursor together with rowIndex above. addLabelRow pre-increments rowIndex, so starting
     * at -1 makes the first row 0, and it resets columnIndex to 0 for the caption. addFieldRow
     * pre-increments columnIndex, so successive fields on one row land in columns 1, 2, 3 and so
     * on.
     */
    private int columnIndex = 0;

    /**
     * Captions are looked up once, when the class loads, and shared by all instances.
     */
    private static String ifsDirectoryCaption = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSIFSView.iFSDirectory");

    private static String subtreeCaption = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSIFSView.subtree");

    private static String destinationCaption = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSIFSView.destination");

    private static String additionalSaveParmsCaption = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSIFSView.additionalSaveParms");

    private static String additionalRestoreParmsCaption = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSIFSView.additionalRestoreParms");

    /**
     * Public message texts, also used below, wrapped in angle brackets, as the empty hints of the
     * two required fields.
     */
    public static final String ifsDestinationEmptyError = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSIFSView.IFSDestinationEmptyError");

    public static final String ifsDirEmptyError = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSIFSView.IFSDirEmptyError");

    // Miscellaneous components
    private FieldLabel ifsDirectoryLabel;
    private FieldLabel subtreeLabel;
    private FieldLabel destinationLabel;
    private FieldLabel additionalSaveParmsLabel;
    private FieldLabel additionalRestoreParmsLabel;
    private RequiredField ifsDirectoryField;

    /**
     * Holds the five subtree options so that selecting one deselects the others.
     */
    private ButtonGroup radioGroup;
    private OptionButton allRadio;
    private OptionButton dirRadio;
    private OptionButton noneRadio;
    private OptionButton objRadio;
    private OptionButton stgRadio;

    private RequiredField destinationField;
    private EditableField additionalSaveParmsField;
    private EditableField additionalRestoreParmsField;

    // Controller
    private i5OSIFSController controller;

    /**
     * Constructor
     */
    public i5OSIFSDashboard() {

        super(i5OSIFS.ACTION_TYPE);

        createComponents();

        layoutComponents();

        addListeners();
    }

    private void createComponents() {

        // IFS Directory Captions and Panes
        ifsDirectoryField = new RequiredField();
        ifsDirectoryField.setEmptyHint("<"+ifsDirEmptyError+">");
        ifsDirectoryLabel = new FieldLabel(ifsDirectoryCaption);
        ifsDirectoryLabel.setField(ifsDirectoryField);

        // Subtree Captions and Panes
        subtreeLabel = new FieldLabel(subtreeCaption);

        // Each button's caption is also the literal subtree value sent to the controller and
        // matched in setSubtree.
        radioGroup = new ButtonGroup();
        allRadio = new OptionButton("*ALL");
        dirRadio = new OptionButton("*DIR");
        noneRadio = new OptionButton("*NONE");
        objRadio = new OptionButton("*OBJ");
        stgRadio = new OptionButton("*STG");
        radioGroup.add(allRadio);
        radioGroup.add(dirRadio);
        radioGroup.add(noneRadio);
        radioGroup.add(objRadio);
        radioGroup.add(stgRadio);

        // Destination Captions and Panes
        destinationLabel = new FieldLabel(destinationCaption);
        destinationField = new RequiredField();
        destinationField.setEmptyHint("<"+ifsDestinationEmptyError+">");
        destinationLabel.setField(destinationField);

        // Additional Save Parms Captions and Panes
        additionalSaveParmsLabel = new FieldLabel(additionalSaveParmsCaption);
        additionalSaveParmsField = new EditableField();
        additionalSaveParmsLabel.setField(additionalSaveParmsField);

        // Additional Restore Parms Captions and Panes
        additionalRestoreParmsLabel = new FieldLabel(additionalRestoreParmsCaption);
        additionalRestoreParmsField = new EditableField();
        additionalRestoreParmsLabel.setField(additionalRestoreParmsField);

    }

    private void layoutComponents() {
        setFont(DashboardFonts.DEFAULT);
        configureLayout();

        //layout action panel
        addLabelRow(ifsDirectoryLabel);
        // Trace: the directory row is row 0, with its caption in column 0 and its field in column
        // 1 spanning 5 columns. The subtree row is row 1, with its five radios in columns 1 to 5.
        // Destination, save and restore parameters follow in rows 2, 3 and 4.
        addFieldRow(ifsDirectoryField,5);

        addLabelRow(subtreeLabel);
        addFieldRow(allRadio,1);
        addFieldRow(dirRadio,1);
        addFieldRow(noneRadio,1);
        addFieldRow(objRadio,1);
        addFieldRow(stgRadio,1);

        addLabelRow(destinationLabel);
        addFieldRow(destinationField,5);

        addLabelRow(additionalSaveParmsLabel);
        addFieldRow(additionalSaveParmsField,5);

        addLabelRow(additionalRestoreParmsLabel);
        addFieldRow(additionalRestoreParmsField,5);

    }

    private void configureLayout() {
        // The cast assumes the inherited panel uses a GridBagLayout. Six columns match the caption
        // column plus the five field columns of the widest row; only the last row weight (.1) lets
        // a row take extra height.
        GridBagLayout gridBagLayout = (GridBagLayout) super.panel.getLayout();

        //set layout proportions
        gridBagLayout.rowWeights =
                new double[] { 0, 0, 0, 0, 0, .1 };

        //set row heights
        gridBagLayout.rowHeights =
            new int[] {7,7,7,7,7,7};

        //set column width proportions
        gridBagLayout.columnWeights =
            new double[] {
                            .1,
                            .1,
                            .1,
                            .1,
                            .1,
                            .1};

        //set column widths
        gridBagLayout.columnWidths = new int[] { 7,7,7,7,7,7 };

    }

    /**
     * Starts a new row and puts the caption in column 0; it must precede the addFieldRow calls for
     * that row.
     */
    private void addLabelRow(FieldLabel label) {
        ++rowIndex;
        columnIndex = 0;

        super.panel.addComponent(label,
                                    columnIndex, rowIndex,    //column row
                                    1, 1,                    //amt to fill horiz, vert
                                    0,                       //fill
                                    new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 0, 0);
    }

    /**
     * Places the component right of the previous one on the current row, spanning howManyColumns
     * columns. A span of 5 lets a single field cover columns 1 to 5, and a span of 1 fits one
     * radio per column.
     */
    private void addFieldRow(Component field,int howManyColumns) {
        ++columnIndex;
        super.panel.addComponent(field,
                                    columnIndex, rowIndex, //column row
                howManyColumns, 1,                     //amt to fill horiz, vert
                2,                                      //fill
                new Insets(5, 5, 0, 10), GridBagConstraints.EAST, 1, 0);
    }

    // From ActionDashboard
    public void setup() {
        // getAction() is cast to i5OSIFS, so this dashboard must only be set up on such an action
        // or the cast throws; refreshView then fills every widget.
        controller = new i5OSIFSController((i5OSIFS) getAction(), this);
        controller.refreshView();
    }

    // From i5OSIFSView (controller to view)
    public void setIfsDirectory(String ifsDirectory) {
        ifsDirectoryField.setText(ifsDirectory);
    }

    public void setSubtree(String subtree) {
        // The subtree must not be null, since equals is called on it. Matching is exact and case
        // sensitive, and any unmatched value, *ALL included, selects the *ALL button; for example
        // *obj selects *ALL, not *OBJ.
        if (subtree.equals("*DIR")) {
            dirRadio.setSelected(true);
        } else if (subtree.equals("*NONE")) {
            noneRadio.setSelected(true);
        } else if (subtree.equals("*OBJ")) {
            objRadio.setSelected(true);
        } else if (subtree.equals("*STG")) {
            stgRadio.setSelected(true);
        } else {
            allRadio.setSelected(true);
        }
    }

    private void addListeners() {
        // Each edit sends the whole field text to the controller; controller stays null until
        // setup(), so edits must not arrive earlier.
        ifsDirectoryField.addEditListener(new EditListener() {
            public void edited(EditEvent event) {
                controller.setIfsDirectory(ifsDirectoryField.getText());
            }
        });

        ifsDirectoryField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {

            }

            public void focusLost(FocusEvent e) {
                // Leaving the directory field calls the inherited refreshTree; the destination
                // field does the same below.
                refreshTree();
            }
        });

        allRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Each radio reports its fixed value rather than reading a field, so the
                // controller receives exactly the strings setSubtree matches.
                controller.setSubtree("*ALL");
            }
        });

        dirRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.setSubtree("*DIR");
            }
        });

        noneRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.setSubtree("*NONE");
            }
        });

        objRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.setSubtree("*OBJ");
            }
        });

        stgRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                controller.setSubtree("*STG");
            }
        });

        destinationField.addEditListener(new EditListener() {
            public void edited(EditEvent event) {
                controller.setDestination(destinationField.getText());
            }
        });

        additionalSaveParmsField.addEditListener(new EditListener() {
            public void edited(EditEvent event) {
                controller.setAdditionalSaveParms(additionalSaveParmsField.getText());
            }
        });

        additionalRestoreParmsField.addEditListener(new EditListener() {
            public void edited(EditEvent event) {
                controller.setAdditionalRestoreParms(additionalRestoreParmsField.getText());
            }
        });

        // Only the two required fields refresh the tree on focus loss; the parameter fields do
        // not.
        destinationField.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {

            }

            public void focusLost(FocusEvent e) {
                refreshTree();
            }
        });
    }

    /**
     * Controller-to-view setters write model values straight into the fields.
     */
    public void setDestination(String destination) {
        destinationField.setText(destination);
    }

    public void setAdditionalSaveParms(String additionalSaveParms) {
        additionalSaveParmsField.setText(additionalSaveParms);
    }

    public void setAdditionalRestoreParms(String additionalRestoreParms) {
        additionalRestoreParmsField.setText(additionalRestoreParms);
    }
}
