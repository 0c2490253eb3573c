/*
 * Edits a ShowDialogAction through a grid of text fields, check boxes and radio options. The
 * constructor builds, places and wires the controls. setup copies the action's stored values into
 * them, and each listener writes one edit back through setActionProperty. Button presence is
 * stored as a two-bit button combination: bit 0 for the cancel row and bit 1 for the details row.
 * Changing either check box recomputes that value and re-runs setup so the enabled rows match it.
 * valueChanged uses dialogAction without fetching it, so setup must have run before any text edit
 * arrives.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.actions.ShowDialogAction;
import com.zerog.ui.gui.iStandardDialog;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ButtonGroup;

import unnamed.CheckOption;
import unnamed.Colors;
import unnamed.DialogFactory;
import unnamed.DialogLabel;
import unnamed.Fonts;
import unnamed.GridPanel;
import unnamed.InputArea;
import unnamed.InputField;
import unnamed.PanelUtil;
import unnamed.PushButton;
import unnamed.RadioOption;
import unnamed.ValueEvent;
import unnamed.ValueListener;
import unnamed.Windows;

/**
 * Receives every control event itself and tells sources apart by object identity, so each new
 * control needs a branch in valueChanged or actionPerformed.
 */
public class AShowDialogAction extends ActionDashboard implements ActionListener, ValueListener {
	private DialogLabel titleLabel;
	private DialogLabel labelCaption;
	private DialogLabel messageLabel;
	private DialogLabel variableLabel;

	private InputField titleField;
	private InputField buttonLabelField;
	private InputField cancelButtonLabelField;
	private InputField detailsButtonLabelField;
	private InputField variableNameField;

	private InputArea labelArea;
	private InputArea narrativeArea;

	/**
	 * Shows a modal preview built from the values stored on the action, not from the current field
	 * text.
	 */
	public PushButton previewButton;

	private DialogLabel dialogTypeLabel;
	private DialogLabel ifChosenLabel0;
	private DialogLabel ifChosenLabel1;
	private DialogLabel ifChosenLabel2;

	private CheckOption button0Box;
	private CheckOption button1Box;
	private CheckOption button2Box;

	private RadioOption informationButton;
	private RadioOption warningButton;
	private RadioOption errorButton;
	private RadioOption queryButton;

	/**
	 * Each set of three options maps to a stored dismissal code: return is 0, continue is 1 and
	 * cancel-and-exit is 2.
	 */
	private RadioOption dismissReturn;
	private RadioOption dismissContinue;
	private RadioOption dismissCancelExit;

	private RadioOption cancelReturn;
	private RadioOption cancelContinue;
	private RadioOption cancelCancelExit;

	private RadioOption detailsReturn;
	private RadioOption detailsContinue;
	private RadioOption detailsCancelExit;

	/**
	 * One group per set of options makes the choices in that set mutually exclusive.
	 */
	private ButtonGroup alertLevelGroup;
	private ButtonGroup dismissalGroup;
	private ButtonGroup cancelDismissalGroup;
	private ButtonGroup detailsDismissalGroup;

	private PropertyChangeSupport propertyChangeSupport = null;
	/**
	 * The action being edited. It is assigned in setup, or lazily in actionPerformed if an action
	 * event arrives first.
	 */
	private ShowDialogAction dialogAction;

	/**
	 * Order matters here: layoutComponents and addListeners dereference the controls that
	 * initComponents creates, so reordering these calls would throw a NullPointerException.
	 */
	public AShowDialogAction(String labelName) {
		super(labelName);
		setFont(Fonts.standard);
		initComponents();
		layoutComponents();
		addListeners();
		PanelUtil.initialize(super.panel);
	}

	/**
	 * Uses the action's display name as the dashboard label.
	 */
	public AShowDialogAction() {
		this(ShowDialogAction.DISPLAY_NAME);
	}

	/**
	 * Builds three parallel button rows, each with a check box, a label field, an "if chosen"
	 * label and three dismissal options in its own group. "Continue to next" is preselected in
	 * every row.
	 */
	private void initComponents() {
		titleLabel = new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
		labelCaption = new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.label"));
		messageLabel = new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.message"), 2);
		titleField = new InputField(35);
		labelArea = new InputArea("", 1, 40);
		narrativeArea = new InputArea("", 1, 40);
		previewButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.previewDialog"));
		dialogTypeLabel = new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.dialogType"));
		// Warning is preselected here, so it stays selected if setup meets an unknown alert level.
		alertLevelGroup = new ButtonGroup();
		informationButton = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.information"), false);
		warningButton = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.warning"), true);
		errorButton = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.error"), false);
		queryButton = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.query"), false);
		alertLevelGroup.add(informationButton);
		alertLevelGroup.add(warningButton);
		alertLevelGroup.add(errorButton);
		alertLevelGroup.add(queryButton);
		// The first row holds the default button, which is always present. Rows 1 and 2 hold the
		// cancel and details buttons.
		button0Box = new CheckOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.button0"));
		buttonLabelField = new InputField();
		ifChosenLabel0 = new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.ifChosen"));
		dismissalGroup = new ButtonGroup();
		dismissReturn = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.returnToPrevious"), false);
		dismissContinue = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.continueToNext"), true);
		dismissCancelExit = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.cancelAndExit"), false);
		dismissalGroup.add(dismissReturn);
		dismissalGroup.add(dismissContinue);
		dismissalGroup.add(dismissCancelExit);
		button1Box = new CheckOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.button1"));
		cancelButtonLabelField = new InputField();
		ifChosenLabel1 = new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.ifChosen"));
		cancelDismissalGroup = new ButtonGroup();
		cancelReturn = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.returnToPrevious"), false);
		cancelContinue = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.continueToNext"), true);
		cancelCancelExit = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.cancelAndExit"), false);
		cancelDismissalGroup.add(cancelReturn);
		cancelDismissalGroup.add(cancelContinue);
		cancelDismissalGroup.add(cancelCancelExit);
		button2Box = new CheckOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.button2"));
		detailsButtonLabelField = new InputField();
		ifChosenLabel2 = new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.ifChosen"));
		detailsDismissalGroup = new ButtonGroup();
		detailsReturn = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.returnToPrevious"), false);
		detailsContinue = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.continueToNext"), true);
		detailsCancelExit = new RadioOption(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.cancelAndExit"), false);
		detailsDismissalGroup.add(detailsReturn);
		detailsDismissalGroup.add(detailsContinue);
		detailsDismissalGroup.add(detailsCancelExit);
		// The results variable field is stored under the variableName property.
		variableLabel = new DialogLabel(IAResourceBundle.getValue("Designer.Customizer.AShowDialogAction.resultsVariable"));
		variableNameField = new InputField();
	}

	/**
	 * The add arguments appear to follow GridBag order: component, x, y, width, height, fill,
	 * insets, anchor, weightx, weighty. For example, titleField sits at x 1 on the current row and
	 * spans to the end of it.
	 */
	private void layoutComponents() {
		int row = 0;

		// Column 0 is labels, column 1 is fields, column 2 is preview button
		GridPanel alertTypeGridPanel = new GridPanel();
		// The alert options go in a nested panel, one per column, so they sit side by side in a
		// single cell of the main grid.
		alertTypeGridPanel.add(warningButton, 0, 0, 1, 0, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
		alertTypeGridPanel.add(errorButton, 1, 0, 1, 0, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
		alertTypeGridPanel.add(informationButton, 2, 0, 1, 0, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
		alertTypeGridPanel.add(queryButton, 3, 0, 1, 0, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0D, 0.0D);
		// Lays out the three button rows in a nested grid. Only the label fields get horizontal
		// fill and weight 1.0, so they absorb extra width.
		GridPanel buttonGridPanel = new GridPanel();
		// Despite its name, middlecolumn is passed in the y position and is bumped after each row,
		// giving rows 0, 1 and 2.
		int middlecolumn = 0;
		buttonGridPanel.add(button0Box, 0, middlecolumn, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(buttonLabelField, 1, middlecolumn, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
		buttonGridPanel.add(ifChosenLabel0, 2, middlecolumn, 1, 1, 0, new Insets(0, 3, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(dismissReturn, 3, middlecolumn, 1, 1, 0, new Insets(0, 3, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(dismissContinue, 4, middlecolumn, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		// The last option ends each row with REMAINDER and is anchored east, keeping the three
		// options flush right.
		buttonGridPanel.add(dismissCancelExit, 5, middlecolumn, GridBagConstraints.REMAINDER, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.EAST, 0.0, 0.0);
		middlecolumn += 1;
		// Rows after the first get a 3-pixel top inset to space them apart.
		buttonGridPanel.add(button1Box, 0, middlecolumn, 1, 1, 0, new Insets(3, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(cancelButtonLabelField, 1, middlecolumn, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
		buttonGridPanel.add(ifChosenLabel1, 2, middlecolumn, 1, 1, 0, new Insets(3, 3, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(cancelReturn, 3, middlecolumn, 1, 1, 0, new Insets(3, 3, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(cancelContinue, 4, middlecolumn, 1, 1, 0, new Insets(3, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(cancelCancelExit, 5, middlecolumn, GridBagConstraints.REMAINDER, 1, 0, new Insets(3, 0, 0, 0), GridBagConstraints.EAST, 0.0, 0.0);
		middlecolumn += 1;
		buttonGridPanel.add(button2Box, 0, middlecolumn, 1, 1, 0, new Insets(3, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(detailsButtonLabelField, 1, middlecolumn, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
		buttonGridPanel.add(ifChosenLabel2, 2, middlecolumn, 1, 1, 0, new Insets(3, 3, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(detailsReturn, 3, middlecolumn, 1, 1, 0, new Insets(3, 3, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(detailsContinue, 4, middlecolumn, 1, 1, 0, new Insets(3, 0, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		buttonGridPanel.add(detailsCancelExit, 5, middlecolumn, GridBagConstraints.REMAINDER, 1, 0, new Insets(3, 0, 0, 0), GridBagConstraints.EAST, 0.0, 0.0);
		// Main panel rows: title, label, message, dialog type with preview, button rows, results
		// variable.
		row = 0;
		super.panel.add(titleLabel, 0, row, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		super.panel.add(titleField, 1, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		row += 1;
		super.panel.add(labelCaption, 0, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
		// The two text areas are the only cells with weighty 1.0, so any extra panel height goes
		// to them.
		super.panel.add(labelArea, 1, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, new Insets(3, 5, 0, 10), GridBagConstraints.NORTH, 1.0, 1.0);
		row += 1;
		super.panel.add(messageLabel, 0, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
		super.panel.add(narrativeArea, 1, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, new Insets(3, 5, 0, 10), GridBagConstraints.NORTH, 1.0, 1.0);
		row += 1;
		super.panel.add(dialogTypeLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);
		super.panel.add(alertTypeGridPanel, 1, row, 2, 1, 0, new Insets(5, 5, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
		super.panel.add(previewButton, 2, row, GridBagConstraints.REMAINDER, 1, 0, new Insets(5, 10, 0, 10), GridBagConstraints.NORTHEAST, 0.0, 0.0);
		row += 1;
		// The button rows span every column of the main grid, so their own columns line up
		// independently of the label column.
		super.panel.add(buttonGridPanel, 0, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
		row += 1;
		// Only the last row has a 10-pixel bottom inset, which closes off the panel.
		super.panel.add(variableLabel, 0, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 0), GridBagConstraints.WEST, 0.0, 0.0);
		super.panel.add(variableNameField, 1, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 10, 10), GridBagConstraints.WEST, 1.0, 0.0);
	}

	private void addListeners() {
		// Text components report edits through ValueListener and are handled in valueChanged.
		titleField.addValueListener(this);
		labelArea.addValueListener(this);
		narrativeArea.addValueListener(this);
		buttonLabelField.addValueListener(this);
		cancelButtonLabelField.addValueListener(this);
		detailsButtonLabelField.addValueListener(this);
		variableNameField.addValueListener(this);
		// Buttons, check boxes and radio options report through ActionListener and are handled in
		// actionPerformed.
		previewButton.addActionListener(this);
		button0Box.addActionListener(this);
		dismissReturn.addActionListener(this);
		dismissContinue.addActionListener(this);
		dismissCancelExit.addActionListener(this);
		button1Box.addActionListener(this);
		cancelReturn.addActionListener(this);
		cancelContinue.addActionListener(this);
		cancelCancelExit.addActionListener(this);
		button2Box.addActionListener(this);
		detailsReturn.addActionListener(this);
		detailsContinue.addActionListener(this);
		detailsCancelExit.addActionListener(this);
		informationButton.addActionListener(this);
		warningButton.addActionListener(this);
		errorButton.addActionListener(this);
		queryButton.addActionListener(this);
	}

	/**
	 * Syncs every control to the action. It runs on first display and again after each change to
	 * the button check boxes.
	 */
	public void setup() {
		// Every listener writes through this reference, so it must be set before edits arrive.
		dialogAction = (ShowDialogAction)getObject();
		// The default button is always shown, so its box is forced on regardless of the stored
		// combination.
		button0Box.setSelected(true);
		// Decodes the combination: 0 means default only, 1 adds cancel, 2 adds details, 3 adds
		// both. For example, bc 2 leaves the cancel row unchecked and disabled while the details
		// row is checked and enabled.
		int bc = dialogAction.getButtonCombination();
		// Rows whose button is absent are disabled rather than hidden, so their stored labels and
		// dismissal choices survive toggling.
		button1Box.setSelected((bc == 1 || bc == 3) ? true : false);
		ifChosenLabel1.setEnabled((bc == 1 || bc == 3) ? true : false);
		cancelButtonLabelField.setEnabled((bc == 1 || bc == 3) ? true : false);
		cancelContinue.setEnabled((bc == 1 || bc == 3) ? true : false);
		cancelReturn.setEnabled((bc == 1 || bc == 3) ? true : false);
		cancelCancelExit.setEnabled((bc == 1 || bc == 3) ? true : false);
		// The same rule for bit 1 drives the details row.
		button2Box.setSelected((bc == 2 || bc == 3) ? true : false);
		ifChosenLabel2.setEnabled((bc == 2 || bc == 3) ? true : false);
		detailsButtonLabelField.setEnabled((bc == 2 || bc == 3) ? true : false);
		detailsContinue.setEnabled((bc == 2 || bc == 3) ? true : false);
		detailsReturn.setEnabled((bc == 2 || bc == 3) ? true : false);
		detailsCancelExit.setEnabled((bc == 2 || bc == 3) ? true : false);

		// Each text value that is null, blank after trimming, or equal to its default is shown as
		// the default text in the invalid color, marking it as unedited. Any other value is shown
		// as-is in the valid color.
		String title = dialogAction.getTitle();
		if (title != null && !title.trim().equals("") && !title.trim().equals(ShowDialogAction.DEFAULT_TITLE)) {
			titleField.setText(title);
			titleField.setForeground(Colors.valid());
		} else {
			titleField.setText(ShowDialogAction.DEFAULT_TITLE);
			titleField.setForeground(Colors.invalid());
		}
		String label = dialogAction.getLabel();
		if (label != null && !label.trim().equals("") && !label.trim().equals(ShowDialogAction.DEFAULT_LABEL)) {
			labelArea.setText(label);
			labelArea.setForeground(Colors.valid());
		} else {
			labelArea.setText(ShowDialogAction.DEFAULT_LABEL);
			labelArea.setForeground(Colors.invalid());
		}
		String narrative = dialogAction.getNarrative();
		if (narrative != null && !narrative.trim().equals("") && !narrative.trim().equals(ShowDialogAction.DEFAULT_NARRATIVE)) {
			narrativeArea.setText(narrative);
			narrativeArea.setForeground(Colors.valid());
		} else {
			narrativeArea.setText(ShowDialogAction.DEFAULT_NARRATIVE);
			narrativeArea.setForeground(Colors.invalid());
		}
		String buttonLabel = dialogAction.getButtonLabel();
		if (buttonLabel != null && !buttonLabel.trim().equals("") && !buttonLabel.trim().equals(ShowDialogAction.DEFAULT_BUTTON_LABEL)) {
			buttonLabelField.setText(buttonLabel);
			buttonLabelField.setForeground(Colors.valid());
		} else {
			buttonLabelField.setText(ShowDialogAction.DEFAULT_BUTTON_LABEL);
			buttonLabelField.setForeground(Colors.invalid());
		}
		String cancelButtonLabel = dialogAction.getCancelButtonLabel();
		// The cancel and details labels are compared against the same default button label as the
		// first button.
		if (cancelButtonLabel != null && !cancelButtonLabel.trim().equals("") && !cancelButtonLabel.trim().equals(ShowDialogAction.DEFAULT_BUTTON_LABEL)) {
			cancelButtonLabelField.setText(cancelButtonLabel);
			cancelButtonLabelField.setForeground(Colors.valid());
		} else {
			cancelButtonLabelField.setText(ShowDialogAction.DEFAULT_BUTTON_LABEL);
			cancelButtonLabelField.setForeground(Colors.invalid());
		}
		String detailsButtonLabel = dialogAction.getDetailsButtonLabel();
		if (detailsButtonLabel != null && !detailsButtonLabel.trim().equals("") && !detailsButtonLabel.trim().equals(ShowDialogAction.DEFAULT_BUTTON_LABEL)) {
			detailsButtonLabelField.setText(detailsButtonLabel);
			detailsButtonLabelField.setForeground(Colors.valid());
		} else {
			detailsButtonLabelField.setText(ShowDialogAction.DEFAULT_BUTTON_LABEL);
			detailsButtonLabelField.setForeground(Colors.invalid());
		}
		String variableName = dialogAction.getVariableName();
		if (variableName != null && !variableName.trim().equals("") && !variableName.trim().equals(ShowDialogAction.DEFAULT_VARIABLE_NAME)) {
			variableNameField.setText(variableName);
			variableNameField.setForeground(Colors.valid());
		} else {
			variableNameField.setText(ShowDialogAction.DEFAULT_VARIABLE_NAME);
			variableNameField.setForeground(Colors.invalid());
		}
		// "Return to previous" is not available here; fall back to "continue to next"
		if (TaskCustomizer.getTask(this) instanceof TActions || TaskCustomizer.getTask(this) instanceof TUninstaller) {
			// In these task types, only the default dismissal value is checked. When it is 0
			// (return), all three dismissal codes are rewritten to 1 (continue), because the
			// return option is unavailable there.
			if (dialogAction.getDismissalAction() == 0) {
				setActionProperty(dialogAction, "dismissalAction", null, new Integer(1));
				setActionProperty(dialogAction, "cancelDismissalAction", null, new Integer(1));
				setActionProperty(dialogAction, "detailsDismissalAction", null, new Integer(1));
			}
			// The return options stay disabled for these task types so they cannot be picked
			// again.
			dismissReturn.setEnabled(false);
			cancelReturn.setEnabled(false);
			detailsReturn.setEnabled(false);
		}
		// Alert codes: 0 warning, 1 error, 2 information, 3 query. The order differs from the
		// order the options are created in.
		if (alertLevelGroup != null) {
			switch (dialogAction.getAlertLevel()) {
				case 0:
					warningButton.setSelected(true);
					break;
				case 1:
					errorButton.setSelected(true);
					break;
				case 2:
					informationButton.setSelected(true);
					break;
				case 3:
					queryButton.setSelected(true);
					break;
				default:
					// On an unknown code, only a message is printed and the earlier selection is
					// kept.
					System.err.println("AShowDialogAction (ERROR): unrecognized alert level directive");
			}
		}
		if (dismissalGroup != null) {
			// This switch runs after the fallback above, so it reads the dismissal value as
			// rewritten there.
			switch (dialogAction.getDismissalAction()) {
				case 0:
					dismissReturn.setSelected(true);
					break;
				case 1:
					dismissContinue.setSelected(true);
					break;
				case 2:
					dismissCancelExit.setSelected(true);
					break;
				default:
					System.err.println("AShowDialogAction (ERROR): unrecognized default dismissal action directive");
			}
		}
		if (cancelDismissalGroup != null) {
			switch (dialogAction.getCancelDismissalAction()) {
				case 0:
					cancelReturn.setSelected(true);
					break;
				case 1:
					cancelContinue.setSelected(true);
					break;
				case 2:
					cancelCancelExit.setSelected(true);
					break;
				default:
					System.err.println("AShowDialogAction (ERROR): unrecognized cancel dismissal action directive");
			}
		}
		if (detailsDismissalGroup != null) {
			switch (dialogAction.getDetailsDismissalAction()) {
				case 0:
					detailsReturn.setSelected(true);
					break;
				case 1:
					detailsContinue.setSelected(true);
					break;
				case 2:
					detailsCancelExit.setSelected(true);
					break;
				default:
					System.err.println("AShowDialogAction (ERROR): unrecognized details dismissal action directive");
			}
		}
	}

	/**
	 * ValueListener
	 */
	public void valueChanged(ValueEvent event) {
		// Dispatches by source. Each branch stores the component's text under the matching
		// property and switches it to the valid color, so any edit, even back to the default text,
		// counts as a real value.
		Component eventComp = (Component)event.getSource();
		if (eventComp == labelArea) {
			setActionProperty(dialogAction, "label", null, labelArea.getText());
			labelArea.setForeground(Colors.valid());
		} else if (eventComp == narrativeArea) {
			setActionProperty(dialogAction, "narrative", null, narrativeArea.getText());
			narrativeArea.setForeground(Colors.valid());
		} else if (eventComp == titleField) {
			setActionProperty(dialogAction, "title", null, titleField.getText());
			titleField.setForeground(Colors.valid());
			// Only the title edit calls refreshTree.
			refreshTree();
		} else if (eventComp == buttonLabelField) {
			setActionProperty(dialogAction, "buttonLabel", null, buttonLabelField.getText());
			buttonLabelField.setForeground(Colors.valid());
		} else if (eventComp == cancelButtonLabelField) {
			setActionProperty(dialogAction, "cancelButtonLabel", null, cancelButtonLabelField.getText());
			cancelButtonLabelField.setForeground(Colors.valid());
		} else if (eventComp == detailsButtonLabelField) {
			setActionProperty(dialogAction, "detailsButtonLabel", null, detailsButtonLabelField.getText());
			detailsButtonLabelField.setForeground(Colors.valid());
		} else if (eventComp == variableNameField) {
			setActionProperty(dialogAction, "variableName", null, variableNameField.getText());
			variableNameField.setForeground(Colors.valid());
		}
	}

	/**
	 * Radio options map directly to stored integer codes, while the two optional button check
	 * boxes rebuild the combination.
	 */
	public void actionPerformed(ActionEvent ae) {
		Component aeComp = (Component)ae.getSource();
		// Handles an action event that comes before setup has assigned the action.
		if (dialogAction == null) {
			dialogAction = (ShowDialogAction)getObject();
		}
		if (aeComp == previewButton) {
			// The preview always shows the default button. The cancel and details buttons are made
			// visible only when their bit is set in the combination.
			iStandardDialog previewDialog = DialogFactory.createAlertDialog(Windows.ownerOf(this), dialogAction.getTitle(), dialogAction.getLabel(), dialogAction.getNarrative(), dialogAction.getAlertLevel());
			previewDialog.setDefaultButtonLabel(dialogAction.getButtonLabel());
			int bc = dialogAction.getButtonCombination();
			if (bc == 1 || bc == 3) {
				previewDialog.setCancelButtonVisible(true);
				previewDialog.setCancelButtonLabel(dialogAction.getCancelButtonLabel());
			}
			if (bc == 2 || bc == 3) {
				previewDialog.setDetailsButtonVisible(true);
				previewDialog.setDetailsButtonLabel(dialogAction.getDetailsButtonLabel());
			}
			// Being modal, the preview blocks until it is dismissed.
			previewDialog.setModal(true);
			previewDialog.setVisible(true);
		} else if (aeComp == warningButton) {
			// These codes must match the alert-level switch in setup: warning 0, error 1,
			// information 2, query 3.
			setActionProperty(dialogAction, "alertLevel", null, new Integer(0));
		} else if (aeComp == errorButton) {
			setActionProperty(dialogAction, "alertLevel", null, new Integer(1));
		} else if (aeComp == informationButton) {
			setActionProperty(dialogAction, "alertLevel", null, new Integer(2));
		} else if (aeComp == queryButton) {
			setActionProperty(dialogAction, "alertLevel", null, new Integer(3));
		} else if (aeComp == dismissReturn) {
			// These codes must match the dismissal switches in setup: return 0, continue 1,
			// cancel-and-exit 2.
			setActionProperty(dialogAction, "dismissalAction", null, new Integer(0));
		} else if (aeComp == dismissContinue) {
			setActionProperty(dialogAction, "dismissalAction", null, new Integer(1));
		} else if (aeComp == dismissCancelExit) {
			setActionProperty(dialogAction, "dismissalAction", null, new Integer(2));
		} else if (aeComp == cancelReturn) {
			setActionProperty(dialogAction, "cancelDismissalAction", null, new Integer(0));
		} else if (aeComp == cancelContinue) {
			setActionProperty(dialogAction, "cancelDismissalAction", null, new Integer(1));
		} else if (aeComp == cancelCancelExit) {
			setActionProperty(dialogAction, "cancelDismissalAction", null, new Integer(2));
		} else if (aeComp == detailsReturn) {
			setActionProperty(dialogAction, "detailsDismissalAction", null, new Integer(0));
		} else if (aeComp == detailsContinue) {
			setActionProperty(dialogAction, "detailsDismissalAction", null, new Integer(1));
		} else if (aeComp == detailsCancelExit) {
			setActionProperty(dialogAction, "detailsDismissalAction", null, new Integer(2));
		} else if (aeComp == button0Box) {
			// The first button is always present, so it stays selected.
			button0Box.setSelected(true);
		} else if (aeComp == button1Box || aeComp == button2Box) {
			// Rebuilds the combination from both boxes rather than toggling one bit. For example,
			// checking only the details box gives 0b10, which is 2, and checking both gives 3.
			int bc = 0;
			if (button1Box.isSelected()) {
				bc = bc | 0b01;
			}
			if (button2Box.isSelected()) {
				bc = bc | 0b10;
			}
			// The combination is stored before setup runs, so setup reads the new value when it
			// re-enables or disables the rows.
			setActionProperty(dialogAction, "buttonCombination", null, new Integer(bc));
			// Re-running setup also reapplies the text fields and option selections from the
			// action.
			setup();
		}
	}
}
