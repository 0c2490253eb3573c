/*
 * Builds a designer form that edits an NTServiceController action: a service name field, three
 * exclusive radio buttons for the operation, and two option checkboxes. The constructor creates,
 * lays out and wires the widgets. setup() then copies the selected action's values into them. The
 * listener callbacks write each edit back through setProperty, and some of them refresh the tree.
 * The operation is stored as an integer: 0 for start, 1 for stop, 2 for pause. The please-wait
 * checkbox depends on waitForProcess: it is hidden under a TActions customizer, and elsewhere it
 * is disabled while waiting is ticked.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.actions.NTServiceController;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ButtonGroup;

import unnamed.Colors;
import unnamed.DesignerCheckBox;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.FillPanel;
import unnamed.Fonts;
import unnamed.GridBagHelper;
import unnamed.SourceEvent;
import unnamed.ValueChangeHandler;

/**
 * This customizer handles the customization dialog of controlling the windows
 * services
 */
public class ANTServiceController extends ActionDashboard implements ActionListener, ValueChangeHandler {

	// Labels
	private DesignerLabel serviceNameLabel;
	private DesignerLabel operationLabel;

	// Editable fields
	private DesignerTextField serviceNameField;
	/**
	 * When ticked, this box also disables and forces on showPleaseWaitBox outside a TActions
	 * customizer.
	 */
	private DesignerCheckBox waitForProcessBox;
	private DesignerRadioButton startButton;
	private DesignerRadioButton stopButton;
	private DesignerRadioButton pauseButton;
	/**
	 * Groups the three radio buttons so that selecting one clears the others, which lets
	 * actionPerformed read a single operation.
	 */
	private ButtonGroup operationGroup;
	public DesignerCheckBox showPleaseWaitBox;


	// Label of the options section
	public DesignerLabel optionsLabel;


	// Listener Stuff
	private PropertyChangeSupport propertyChangeSupport = null;


	// Service instance
	private NTServiceController service;

	// Whether the "please wait" option is hidden in the current context
	private boolean pleaseWaitHidden = false;

	/**
	 * The order matters: layoutComponents places the fields that buildComponents creates, and
	 * listeners are attached only once the widgets exist.
	 */
	public ANTServiceController() {
		super(NTServiceController.TITLE);
		setFont(Fonts.DEFAULT_FONT);
		buildComponents();
		layoutComponents();
		registerListeners();
		unnamed.Layouts.arrange(super.panel);
	}

	/**
	 * Texts come from the resource bundle; only showPleaseWaitBox gets its listener here, while
	 * the others get theirs in registerListeners.
	 */
	private void buildComponents() {
		serviceNameLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ANTServiceController.serviceName"));

		serviceNameField = new DesignerTextField();

		operationLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ANTServiceController.operation"));
		startButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ANTServiceController.startService"));
		stopButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ANTServiceController.stopService"));
		pauseButton = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ANTServiceController.pauseService"));
		operationGroup = new ButtonGroup();

		operationGroup.add(startButton);
		operationGroup.add(stopButton);
		operationGroup.add(pauseButton);

		showPleaseWaitBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ANTServiceController.showPleaseWait"));
		showPleaseWaitBox.addActionListener(this);
		// A trailing space is appended to the bundle text for the options heading.
		optionsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.options")+" ");
		waitForProcessBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ANTServiceController.suspendInstallation"));
	}

	/**
	 * Lays out two columns: labels in column 0 and controls in column 1 spanning the remainder.
	 * gridy advances once per row, giving rows 0 name, 1 start, 2 stop, 3 pause, 4 spacer, 5 wait,
	 * 6 please-wait and 7 filler.
	 */
	private void layoutComponents() {
	int gridy = 0;

		// Label listing service name field
		super.panel.addComponent(serviceNameLabel, 							// Component
						0, 													// x
						gridy, 												// y
						1, 													// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.NONE, 					// fill constraints
						new Insets(10, 10, 0, 0), 								// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						0, 													// x weight
						0);

		// The x weight of 1 makes the text field take the extra width as the panel grows.
		super.panel.addComponent(serviceNameField, 							// Component
						1, 													// x
						gridy, 												// y
						GridBagHelper.CONSTRAINTS.REMAINDER, 				// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.HORIZONTAL, 				// fill constraints
						new Insets(10, 5, 0, 10), 								// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						1,
						0);


		gridy++;

		// Label listing the operation to do on the service
		super.panel.addComponent(operationLabel, 							// Component
						0, 													// x
						gridy, 												// y
						1, 													// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.NONE, 					// fill constraints
						new Insets(20, 10, 0, 0), 							// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						0,
						0);

		super.panel.addComponent(startButton, 								// Component
						1, 													// x
						gridy, 												// y
						GridBagHelper.CONSTRAINTS.REMAINDER, 				// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.HORIZONTAL, 				// fill constraints
						new Insets(20, 5, 0, 10), 							// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						1,
						0);


		gridy++;

		// An empty label fills column 0 so the stop button lines up under the start button.
		super.panel.addComponent(new DesignerLabel(), 						// Component
						0, 													// x
						gridy, 												// y
						1, 													// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.NONE, 					// fill constraints
						new Insets(3, 10, 0, 0), 								// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						0,
						0);

		super.panel.addComponent(stopButton, 								// Component
						1, 													// x
						gridy, 												// y
						GridBagHelper.CONSTRAINTS.REMAINDER, 				// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.HORIZONTAL, 				// fill constraints
						new Insets(3, 5, 0, 10), 								// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						1,
						0);


		gridy++;

		super.panel.addComponent(new DesignerLabel(),	 					// Component
						0, 													// x
						gridy, 												// y
						1, 													// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.NONE, 					// fill constraints
						new Insets(3, 10, 0, 0), 							// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						0,
						0);

		super.panel.addComponent(pauseButton, 								// Component
						1, 													// x
						gridy, 												// y
						GridBagHelper.CONSTRAINTS.REMAINDER, 				// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.HORIZONTAL, 				// fill constraints
						new Insets(3, 5, 0, 10), 							// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						1,
						0);


		gridy++;

		// A spacer row with only an empty label, which adds vertical room before the options
		// section.
		super.panel.addComponent(new DesignerLabel(),	 					// Component
						0, 													// x
						gridy, 												// y
						1, 													// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.NONE, 					// fill constraints
						new Insets(10, 10, 0, 0), 							// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						0,
						0);


		gridy++;

		super.panel.addComponent(optionsLabel, 							// Component
						0, 													// x
						gridy, 												// y
						GridBagHelper.CONSTRAINTS.REMAINDER,				// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.HORIZONTAL, 				// fill constraints
						new Insets(20, 10, 0, 0),								// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						1,
						0);

		super.panel.addComponent(waitForProcessBox, 					// Component
						1, 													// x
						gridy, 												// y
						GridBagHelper.CONSTRAINTS.REMAINDER, 				// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.HORIZONTAL, 				// fill constraints
						new Insets(20, 5, 0, 10), 								// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						1,
						0);


		gridy++;

		super.panel.addComponent(showPleaseWaitBox, 					// Component
						1, 													// x
						gridy, 												// y
						GridBagHelper.CONSTRAINTS.REMAINDER, 				// width
						1, 													// height
						GridBagHelper.CONSTRAINTS.HORIZONTAL, 				// fill constraints
						new Insets(5, 5, 0, 10), 								// padding
						GridBagHelper.CONSTRAINTS.WEST, 					// alignment
						1,
						0);


		gridy++;

		// The filler takes weight 1 in both directions and the remaining height, so it soaks up
		// the leftover space and keeps the rows above pinned to the top.
		super.panel.addComponent(new FillPanel(), 							// Component
						1, 												// x
						gridy, 												// y
						GridBagHelper.CONSTRAINTS.REMAINDER, 				// width
						GridBagHelper.CONSTRAINTS.REMAINDER, 				// height
						GridBagHelper.CONSTRAINTS.BOTH, 					// fill constraints
						new Insets(10, 0, 0, 0), 								// padding
						GridBagHelper.CONSTRAINTS.NORTHWEST, 				// alignment
						1,
						1);
	}

	private void registerListeners() {
		serviceNameField.addValueListener(this);
		waitForProcessBox.addActionListener(this);
		startButton.addActionListener(this);
		stopButton.addActionListener(this);
		pauseButton.addActionListener(this);
	}

	/**
	 * Loads the selected object into the form; the cast throws ClassCastException if that object
	 * is not an NTServiceController.
	 */
	public void setup() {
		service = (NTServiceController) getSelectedObject();
		String serviceName = service.getServiceName();
		// A null or blank name, such as "  ", shows DEFAULT_TEXT in the error color rather than an
		// empty field.
		if (serviceName == null || serviceName.trim().equals("")) {
			serviceNameField.setText(NTServiceController.DEFAULT_TEXT);
			serviceNameField.setForeground(Colors.getErrorColor());
		} else {
			serviceNameField.setText(serviceName);
			serviceNameField.setForeground(Colors.getValidColor());

		}

		waitForProcessBox.setSelected(service.getWaitForProcess());
		// Maps the stored operation type onto the buttons: for example, 1 selects stop.
		startButton.setSelected(service.getOperationType() == 0);
		stopButton.setSelected(service.getOperationType() == 1);
		pauseButton.setSelected(service.getOperationType() == 2);
		// Inside a TActions customizer the please-wait option is hidden; the flag is worked out
		// again on every setup call, so the option shows again outside that context.
		pleaseWaitHidden = TaskCustomizer.findTaskCustomizer(this) instanceof TActions;
		if (pleaseWaitHidden) {
		    showPleaseWaitBox.setVisible(false);
		}
		else {
		    showPleaseWaitBox.setVisible(true);
		    // While waitForProcess is set, the please-wait box is greyed out but still shows its
		    // stored selection.
		    if (service.getWaitForProcess()) {
			showPleaseWaitBox.setEnabled(false);
		    }
		    else {
			showPleaseWaitBox.setEnabled(true);
		    }
		    showPleaseWaitBox.setSelected(service.getShowPleaseWaitPanel());
		}
	}

	/**
	 * Handles text edits in the service name field.
	 */
	public void valueChanged(SourceEvent sourceEvent) {
		Component source = (Component) sourceEvent.getSource();
		// The service is fetched lazily in case an event arrives before setup has run.
		if (service == null) {
			service = (NTServiceController) getSelectedObject();
		}
		if (source == serviceNameField) {
			setProperty(service, "serviceName", null, serviceNameField.getText());
			// Any edit, even one that blanks the field, switches back to the valid color; only
			// setup shows the error color.
			serviceNameField.setForeground(Colors.getValidColor());
			refreshTree();
		}
	}

	/**
	 * Routes clicks from the checkboxes and radio buttons to the matching property.
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		Component source = (Component) actionEvent.getSource();
		if (service == null) {
			service = (NTServiceController) getSelectedObject();
		}
		if (source == waitForProcessBox) {
                    // The TActions context is checked again on each click rather than read from
                    // pleaseWaitHidden, so the please-wait box is only touched when it is visible.
                    if (!(TaskCustomizer.findTaskCustomizer(this) instanceof TActions)) {
			this.showPleaseWaitBox.setEnabled(!waitForProcessBox.isSelected());
			// Ticking wait forces please-wait on and stores true; unticking only re-enables the
			// box and leaves its selection as it was.
			if (waitForProcessBox.isSelected()) {
			    this.showPleaseWaitBox.setSelected(true);
			    setProperty(super.object, "showPleaseWaitPanel", null,
					new Boolean(true));
			}
                    }
                    // waitForProcess is stored in every context, including under TActions.
                    setProperty(service, "waitForProcess", null, new Boolean(waitForProcessBox.isSelected()));
		}
		else if (source == startButton || source == stopButton || source == pauseButton) {
			int operation;

			// The group keeps exactly one button selected, so the code reads the state rather than
			// the event source: clicking pause falls through to 2.
			if (startButton.isSelected()) {
				operation = 0;
			} else if (stopButton.isSelected()) {
				operation = 1;
			} else {
				operation = 2;
			}
			setProperty(service, "operationType", null, new Integer(operation));
			// The tree is refreshed after an operation change, but not after a checkbox change.
			refreshTree();
		}
		else if (source == showPleaseWaitBox) {
                    // Stores the user's please-wait choice; this only fires while the box is
                    // enabled.
                    setProperty(service, "showPleaseWaitPanel", null,
                        new Boolean(showPleaseWaitBox.isSelected()));
                }
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.addPropertyChangeListener(listener);
		}
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (propertyChangeSupport != null) {
			propertyChangeSupport.removePropertyChangeListener(listener);
		}
	}

	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
	}

}
