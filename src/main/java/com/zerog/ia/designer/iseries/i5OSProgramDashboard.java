/*
 * Builds the designer panel for an i5OSProgram action: four label-and-input rows for program name,
 * program library, parameter list and target release, stacked in a GridBagLayout. The constructor
 * creates the widgets, lays them out and wires them. setup() then creates an i5OSProgramController
 * over the action being edited and calls refreshView, so the controller pushes model values in
 * through the i5OSProgramView setters. Edits flow back the other way: text-change and selection
 * listeners forward each new value to that controller, and focus changes either notify it or call
 * selectObject(null).
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSProgram;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextChangeEvent;
import unnamed.ZeroGTextChangeListener;
import unnamed.ZeroGTextField;

public class i5OSProgramDashboard extends ActionDashboard implements i5OSProgramView
{
	private static String programNameText;
	private static String programLibText;
	private static String targetReleaseText;
	private static String parmListText;

	private ZeroGLabel programNameLabel;
	private ZeroGLabel programLibLabel;
	private ZeroGLabel targetReleaseLabel;
	private ZeroGLabel parmListLabel;

	private ZeroGTextField programNameField;
	private ZeroGTextField programLibField;

	private i5OSTargetReleaseUI targetReleaseUI;

	private ZeroGTextField parmListField;

	/**
	 * Next free grid row: addRow uses it and then advances it, so rows appear in call order
	 * starting at 0.
	 */
	private int rowIndex=0;
	/**
	 * Null until setup() runs, yet the listeners attached in the constructor forward edits to it.
	 */
	private i5OSProgramController controller;

	/**
	 * Runs once when the class loads, so every dashboard instance shares the same four localized
	 * label strings.
	 */
	static
	{
		programNameText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSProgramView.programName");
		programLibText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSProgramView.programLib");
		targetReleaseText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSProgramView.targetRelease");
		parmListText = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSProgramView.parmList");
	}
	
	public i5OSProgramDashboard()
	{
		super(i5OSProgram.ACTION_NAME);
		// buildComponents must come first, because layoutComponents and attachListeners
		// dereference the fields it creates.
		buildComponents();
		layoutComponents();
		attachListeners();
	}

	private void buildComponents()
	{
		parmListLabel = new ZeroGLabel(parmListText);
		parmListField = new ZeroGTextField();
		parmListLabel.setLabeledField(parmListField);

		programNameField = new ZeroGTextField();
		programNameLabel = new ZeroGLabel(programNameText);
		programNameLabel.setLabeledField(programNameField);

		programLibLabel = new ZeroGLabel(programLibText);
		programLibField = new ZeroGTextField();
		programLibLabel.setLabeledField(programLibField);

		targetReleaseLabel = new ZeroGLabel(targetReleaseText);
		targetReleaseUI = new i5OSTargetReleaseUI();

	}

	private void layoutComponents()
	{
		setFont(ZeroGFonts.defaultFont);
		configureGrid();
		addRow(programNameLabel, programNameField);
		addRow(programLibLabel, programLibField);
		addRow(parmListLabel, parmListField);
		// The target release row is added last, so it lands in grid row 3 below the three text
		// rows.
		addRow(targetReleaseLabel, targetReleaseUI);
	}

	private void configureGrid()
	{
		// The cast assumes the inherited panel uses a GridBagLayout; any other layout would throw
		// ClassCastException here.
		GridBagLayout gbl = (GridBagLayout)super.panel.getLayout();
		// Eight rows are declared though only four are filled, and only the eighth has weight, so
		// spare height collects below the used rows and keeps them at the top.
		gbl.rowWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.1};
		gbl.rowHeights = new int[] {7, 7, 7, 7, 7, 7, 7, 7};
		gbl.columnWeights = new double[] {0.1, 0.1};
		gbl.columnWidths = new int[] {7, 7};
	}
	
	// Places the label in the first column and lets the component fill the rest of the row.
	private void addRow(ZeroGLabel label, Container comp)
	{
		super.panel.addComponent(label, 0, rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 
				GridBagConstraints.WEST, 0.0, 0.0);
		super.panel.addComponent(comp, 1, rowIndex, GridBagConstraints.REMAINDER, 1, 2, 
				new Insets(5, 5, 0, 10), GridBagConstraints.EAST, 1.0, 0.0);
		rowIndex++;
	}
	
	public void setup()
	{
		// getAction() must return an i5OSProgram or the cast throws; each call builds a new
		// controller that replaces the earlier one.
		controller = new i5OSProgramController((i5OSProgram) getAction(), this);
		// Fills the fields from the model through this view's setters.
		controller.refreshView();
	}

	public void setProgramName(String field)
	{
		programNameField.setText(field);
	}

	public void setParmList(String field)
	{
		parmListField.setText(field);
	}

	public void setProgramLib(String field)
	{
		programLibField.setText(field);
	}

	public void setTargetRelease(String field)
	{
		// Target release goes to the release selector, not to a text field.
		targetReleaseUI.setTargetRelease(field);
	}

	private void attachListeners()
	{
		programLibField.addTextChangeListener(new ZeroGTextChangeListener() {
			public void textChanged(ZeroGTextChangeEvent docEvent) {
				// Sends the whole current text on every change, not just the edited part.
				controller.setProgramLib(programLibField.getText());
			}
		});		
		programLibField.addFocusListener(new FocusAdapter() {
			// Leaving the field passes null to selectObject, while gaining focus tells the
			// controller which field is now active.
			public void focusLost(FocusEvent e) {selectObject(null);}
			public void focusGained(FocusEvent e) {controller.programLibFocused();}
		});
		programNameField.addTextChangeListener(new ZeroGTextChangeListener() {
			public void textChanged(ZeroGTextChangeEvent docEvent) {
				controller.setProgramName(programNameField.getText());
			}
		});
		programNameField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {selectObject(null);}
			public void focusGained(FocusEvent e) {controller.programNameFocused();}
		});
		// The release selector reports through its own listener. A chosen release goes to the
		// controller, while clearing only calls selectObject(null) and does not call the
		// controller.
		targetReleaseUI.setListener(new i5OSTargetReleaseListener() 
									{
										public void onReleaseSelected(String target) 
										{
											controller.setTargetRelease(target);
										}
										public void onReleaseCleared()
										{
											selectObject(null);
										}
								   	});
		// Unlike the name and library fields, the parameter list gets no focus listener.
		parmListField.addTextChangeListener(new ZeroGTextChangeListener() {
			public void textChanged(ZeroGTextChangeEvent docEvent) {
				controller.setParmList(parmListField.getText());
			}
		});		
	}
	
	
	/**
	 * Changes only the text color; the field's content is left as it is.
	 */
	public void setProgramNameForeground(Color color) {
		programNameField.setForeground(color);
	}
	
	public void setProgramLibForeground(Color color) {
		programLibField.setForeground(color);
	}
}
