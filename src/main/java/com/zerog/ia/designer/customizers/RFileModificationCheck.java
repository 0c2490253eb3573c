package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.rules.FileModificationCheck;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.ZeroGGridPanel;
import unnamed.ZeroGTextLabel;
import unnamed.ZeroGRuleNames;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLayoutUtil;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGCustomizer;
import unnamed.ZeroGDateTimeChooser;
import unnamed.ZeroGDataModel;

/**
 * A customizer for the
 * {@link com.zerog.ia.installer.rules.FileModificationCheck}
 * rule.
 */
public class RFileModificationCheck extends RuleDashboard implements ActionListener {

	//Members
	public FileModificationCheck rule = null;
	/**
	 * The order of these entries must not change. The selected index is stored as the rule's
	 * comparison value, and setup selects the entry by that value. Reordering would change what
	 * existing rules mean.
	 */
	public String[] comparisonOptions = new String[]{
		IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.equals"),//$NON-NLS-1$
		IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.isNewerThan"),//$NON-NLS-1$
		IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.isOlderThan"),//$NON-NLS-1$
		IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.isNewerThanOrEquals"),//$NON-NLS-1$
		IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.isOlderThanOrEquals")};//$NON-NLS-1$
	public ZeroGDateTimeChooser timestampChooser = null;
	public ZeroGComboBox comparisonBox = null;
	public ZeroGLabel targetTimestampLabel = null;
	public ZeroGLabel specifiedTimestampLabel = null;
	public ZeroGDataModel dataHolder = new ZeroGDataModel();

	/**
	 * Instantiates the RFileModificationCheck dashboard.
	 */
	public RFileModificationCheck() {
		super(ZeroGRuleNames.getDisplayName(FileModificationCheck.class));
		initComponents();
		layoutComponents();
		// Listeners are attached last. Any property changes fired while the components are built
		// and laid out then never reach setTimestamp or changeProperty.
		addListeners();
	}

	/**
	 * Instantiates all components used in this dashboard.
	 */
	private void initComponents() {
		timestampChooser = new ZeroGDateTimeChooser(4);
		timestampChooser.setBackground(ZeroGCustomizer.backgroundColor);
		comparisonBox = new ZeroGComboBox(comparisonOptions);
		targetTimestampLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.theTargetFilesTimeStamp"));//$NON-NLS-1$
		specifiedTimestampLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.theTimeStampSpecified"));//$NON-NLS-1$
	}

	/**
	 * Layout out all components used in this dashboard.
	 */
	private void layoutComponents() {
		int i = 0;
		int margin = 10;
		int gap = 5;

		//Label for top panel.
		ZeroGTextLabel label1 = new ZeroGTextLabel(IAResourceBundle.getValue("Designer.Customizer.RFileModificationCheck.installFileOnlyIf"));//$NON-NLS-1$
		super.contentPanel.addComponent(
			label1,
			0,
			i,
			GridBagConstraints.REMAINDER,
			1,
			GridBagConstraints.HORIZONTAL,
			new Insets(gap, margin, 0, margin),
			GridBagConstraints.WEST,
			1.0,
			0.0);

		//Layout lower panel.
		ZeroGGridPanel lowerPanel = new ZeroGGridPanel();
		lowerPanel.addCell(
			comparisonBox,
			0,
			1,
			1,
			1,
			0,
			new Insets(0, 2 * margin, 0, 0),
			GridBagConstraints.WEST,
			0.0,
			0.0);
		lowerPanel.addCell(
			timestampChooser,
			0,
			2,
			1,
			4,
			0,
			new Insets(0, 2 * margin, 0, 0),
			GridBagConstraints.WEST,
			1.0,
			0.0);

		// Placed on the row after the top label, because i is incremented here.
		super.contentPanel.addComponent(
			lowerPanel,
			3,
			++i,
			GridBagConstraints.REMAINDER,
			4,
			GridBagConstraints.NONE,
			new Insets(gap, margin, 0, margin),
			GridBagConstraints.WEST,
			1.0,
			0.0);

		ZeroGLayoutUtil.completeLayout(super.contentPanel);
	}

	/**
	 * Ensures that the underlying rule is updated when user made actions
	 * cause state changes in the dashboard.
	 * @param e user action.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == comparisonBox) {
			// Stores the position in comparisonOptions, for example 2 for the third entry, rather
			// than its localized text.
			changeProperty( customizedObject, "comparison", null, new Integer(comparisonBox.getSelectedIndex()));//$NON-NLS-1$
		}
	}

	/**
	 * Loads the rule's current values into the dashboard components.
	 */
	public void setup() {
		// Throws ClassCastException if the customized object is not a FileModificationCheck.
		rule = (FileModificationCheck)customizedObject;
		comparisonBox.setSelectedIndex(rule.getComparison());
		comparisonBox.setEnabled(true);
		// A timestamp of -1 means none has been set, so the chooser shows the current date and
		// time instead.
		if (rule.getTimestamp() != -1) {
			timestampChooser.setTimeInMillis(rule.getTimestamp());
		} else {
			timestampChooser.setCalendar(GregorianCalendar.getInstance());
		}
		timestampChooser.setEnabled(true);
	}

	/**
	 * Adds listeners to dashboard to ensure that changes in state of
	 * this dashboard are reflected in changes to the underlying rule.
	 */
	private void addListeners() {
		comparisonBox.addActionListener(this);
		timestampChooser.addPropertyChangeListener(
			new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					// Assumes every property change from the chooser carries a Calendar as its new
					// value.
					setTimestamp((Calendar)e.getNewValue());
				}
			});
	}

	public void setTimestamp(Calendar newValue) {
		// Stores epoch milliseconds, the same unit setup passes back to setTimeInMillis.
		changeProperty( customizedObject, "timestamp", null, new Long(newValue.getTime().getTime()));//$NON-NLS-1$
	}

}
