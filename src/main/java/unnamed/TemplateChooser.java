/*
 * Lets the user pick a new project's template from a combo box filled from WizardTemplates. A
 * button adds a project file chosen from disk to the list. Every action of the combo box is passed
 * on to the registered listeners as a ListSelectionEvent carrying the selected index. Choosing an
 * unlisted file adds it as a ProjectTemplate and selects it, and the combo's own event then
 * reaches the listeners through the same actionPerformed.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Picks the template of a new project: the templates WizardTemplates finds, or a project file
 * chosen through the "unlisted template" button. Its listeners get a ListSelectionEvent whose
 * source is this chooser.
 */
public class TemplateChooser extends GridBagPanel implements ActionListener
{
	/**
	 * getSelectedTemplate casts the selected item, so every item must be a ProjectTemplate; the
	 * ones this class adds always are.
	 */
	private JComboBox templateBox = new JComboBox(WizardTemplates.getTemplates());
	private DesignerButton unlistedButton = new DesignerButton(IAResourceBundle.getValue("Designer.Wizard.TemplateChooser.unlistedTemplate"));
	/**
	 * Listeners are notified in the order they were added. One added twice is told twice, and none
	 * is ever removed.
	 */
	private Vector listeners = new Vector();

	public TemplateChooser()
	{
		unlistedButton.setOpensDialog(true);
		addComponent(new JLabel(IAResourceBundle.getValue("Designer.Wizard.TemplateChooser.template")), 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), GridBagConstraints.WEST, 0, 0);
		addComponent(templateBox, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), GridBagConstraints.WEST, 1, 0);
		addComponent(unlistedButton, 2, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), GridBagConstraints.WEST, 0, 0);
		templateBox.addActionListener(this);
		unlistedButton.addActionListener(this);
	}

	public ProjectTemplate getSelectedTemplate()
	{
		return (ProjectTemplate) templateBox.getSelectedItem();
	}

	public DesignerButton getUnlistedTemplateButton()
	{
		return unlistedButton;
	}

	public void addSelectionListener(ListSelectionListener listener)
	{
		listeners.addElement(listener);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == unlistedButton)
		{
			ProjectFileChooser chooser = new ProjectFileChooser(IAResourceBundle.getValue("Designer.Wizard.TemplateChooser.chooseTemplate"), ProjectFileChooser.OPEN_DIALOG);
			chooser.addProjectFilter(true);
			// A cancelled chooser or one with no selected name returns with the combo box
			// unchanged.
			if (chooser.showChooser(this) != ProjectFileChooser.APPROVE_OPTION || chooser.selectedName() == null)
				return;
			ProjectTemplate template = new ProjectTemplate(new File(chooser.currentDirectoryPath(), chooser.selectedName()));
			templateBox.addItem(template);
			// setSelectedItem makes the combo box fire an action event, which comes back into this
			// method with the combo as its source and notifies the listeners.
			templateBox.setSelectedItem(template);
			return;
		}
		// The index is -1 when nothing is selected. The event's first and last index are both this
		// value, and it is not adjusting.
		int index = templateBox.getSelectedIndex();
		for (int i = 0; i < listeners.size(); i++)
			((ListSelectionListener) listeners.elementAt(i)).valueChanged(new ListSelectionEvent(this, index, index, false));
	}
}
