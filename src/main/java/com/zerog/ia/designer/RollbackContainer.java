package com.zerog.ia.designer;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import unnamed.BaseCustomizer;
import unnamed.GridBagPanel;

/**
 * The Rollback tab of the Install task: whether the install is rolled back when the user cancels
 * during the selected action, and when the action fails. It can be set once the project allows
 * rollback (Project, Advanced).
 */
public class RollbackContainer extends GridBagPanel implements ActionListener, TreeSelectionListener {

	private final BaseCustomizer owner;
	public JCheckBox cancelCheckBox;
	public JCheckBox errorCheckBox;
	private final JLabel note;
	/** The selected action, whose rollback options the boxes show (null: none). */
	public Action rollbackOptions;
	/** The actions added in this session, by their hash code. */
	private final Vector addedPieces = new Vector();

	public RollbackContainer(BaseCustomizer owner) {
		this.owner = owner;
		setOpaque(false);
		cancelCheckBox = new JCheckBox(IAResourceBundle.getValue("Designer.Customizer.RollbackContainer.rollbackOnCancel"));
		errorCheckBox = new JCheckBox(IAResourceBundle.getValue("Designer.Customizer.RollbackContainer.rollbackOnError"));
		note = new JLabel(IAResourceBundle.getValue("Designer.Customizer.RollbackContainer.projectRollbackOff"));
		cancelCheckBox.setOpaque(false);
		errorCheckBox.setOpaque(false);
		addComponent(cancelCheckBox, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		addComponent(errorCheckBox, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		addComponent(note, 0, 2, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), GridBagConstraints.NORTHWEST, 1.0, 1.0);
		cancelCheckBox.addActionListener(this);
		errorCheckBox.addActionListener(this);
		// Without a tree no selection events arrive, and only setPiece calls change what the boxes
		// show.
		if (owner.getTree() != null) {
			owner.getTree().addTreeSelectionListener(this);
		}
		// Starts with nothing selected: both boxes cleared and disabled, and the note shown if the
		// project forbids rollback.
		setPiece(null);
	}

	/** Shows the rollback options of the piece (an action) or nothing. */
	public void setPiece(Object piece) {
		rollbackOptions = piece instanceof Action ? (Action) piece : null;
		Installer installer = owner.getInstaller();
		// Without an installer the project counts as not allowing rollback.
		boolean projectAllows = installer != null && installer.isRollbackEnabledProject();
		// The boxes still show the action's own settings while the project setting keeps them
		// disabled.
		cancelCheckBox.setSelected(rollbackOptions != null && rollbackOptions.getRollbackEnabledCancel());
		errorCheckBox.setSelected(rollbackOptions != null && rollbackOptions.getRollbackEnabledError());
		cancelCheckBox.setEnabled(projectAllows && rollbackOptions != null);
		errorCheckBox.setEnabled(projectAllows && rollbackOptions != null);
		note.setVisible(!projectAllows);
	}

	public void valueChanged(TreeSelectionEvent e) {
		// Clearing the selection, or selecting anything that is not an Action, empties the boxes.
		setPiece(e.getNewLeadSelectionPath() == null ? null : e.getNewLeadSelectionPath().getLastPathComponent());
	}

	public void actionPerformed(ActionEvent e) {
		// An action with no installer has no manager to write through, so the box changes on
		// screen only.
		if (rollbackOptions == null || rollbackOptions.getInstaller() == null) {
			return;
		}
		// The manager turns these into setRollbackEnabledCancel / setRollbackEnabledError, and
		// skips the write when the matching getter already answers the value.
		String name = e.getSource() == cancelCheckBox ? "rollbackEnabledCancel" : "rollbackEnabledError";
		boolean value = ((JCheckBox) e.getSource()).isSelected();
		rollbackOptions.getInstaller().getPropertyChangeManager().propertyChange(new PropertyChangeEvent(rollbackOptions, name, null, Boolean.valueOf(value)));
	}

	/** Notes an action the user just added (with its hash code). */
	public void recordAddedPiece(InstallPiece piece, int hashCode) {
		// Each entry is a two-element array: the piece and its hash code as an Integer.
		addedPieces.addElement(new Object[] { piece, new Integer(hashCode) });
	}
}
