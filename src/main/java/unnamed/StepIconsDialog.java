/*
 * Lets the user pick three icon paths, for completed, current and upcoming steps, and on OK stores
 * them in the InstallFrameConfigurator passed to the constructor. The constructor fills three
 * read-only fields with the current paths, one row each with Choose and Default buttons, and every
 * button reports to this dialog's own actionPerformed. Choose puts a picked image file into its
 * row and Default empties the row. OK writes all three fields back, sets the confirmed flag and
 * hides the dialog; Cancel only hides it. Because the dialog is modal, showing it blocks the
 * caller until it is hidden, and isConfirmed then tells whether OK closed it.
 */
package unnamed;

import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.util.InstallFrameConfigurator;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Chooses the icons shown beside the install labels: for the steps done, the current step and the
 * steps to come (an empty path: the installer's own icon). OK writes them into the project's look
 * settings.
 */
public class StepIconsDialog extends JDialog implements ActionListener {

	private final InstallFrameConfigurator settings;
	/**
	 * Indexed by row: 0 is completed, 1 is current and 2 is upcoming. The labels, the values and
	 * the setters called on OK follow the same order.
	 */
	private final DesignerTextField[] fields = new DesignerTextField[3];
	private final DesignerButton[] chooseButtons = new DesignerButton[3];
	private final DesignerButton[] defaultButtons = new DesignerButton[3];
	private final DesignerButton okButton;
	private final DesignerButton cancelButton;
	private boolean confirmed;

	public StepIconsDialog(Frame owner, InstallFrameConfigurator settings) {
		super(owner, IAResourceBundle.getValue("Designer.Customizer.StepIconsDialog.title"), true);
		this.settings = settings;
		String[] labels = { IAResourceBundle.getValue("Designer.Customizer.StepIconsDialog.completedStep"),
				IAResourceBundle.getValue("Designer.Customizer.StepIconsDialog.currentStep"),
				IAResourceBundle.getValue("Designer.Customizer.StepIconsDialog.upcomingStep") };
		String[] values = { settings.getCompletedStepIconPath(), settings.getCurrentStepIconPath(), settings.getUpcomingStepIconPath() };
		GridBagPanel rows = new GridBagPanel();
		rows.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		for (int i = 0; i < 3; i++) {
			fields[i] = new DesignerTextField(25);
			// Read-only, so only the row's Choose and Default buttons can change a path.
			fields[i].setEditable(false);
			fields[i].setText(values[i]);
			chooseButtons[i] = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.choose"));
			defaultButtons[i] = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.default"));
			chooseButtons[i].addActionListener(this);
			defaultButtons[i].addActionListener(this);
			// Columns 0 to 3 of row i. The values 17 and 2 are GridBagConstraints.WEST and
			// HORIZONTAL, and only the path field has weight 1.0, so it alone takes any extra
			// width.
			rows.addComponent(new DesignerLabel(labels[i]), 0, i, 1, 1, 0, new Insets(4, 0, 4, 10), 17, 0.0, 0.0);
			rows.addComponent(fields[i], 1, i, 1, 1, 2, new Insets(4, 0, 4, 5), 17, 1.0, 0.0);
			rows.addComponent(chooseButtons[i], 2, i, 1, 1, 0, new Insets(4, 0, 4, 5), 17, 0.0, 0.0);
			rows.addComponent(defaultButtons[i], 3, i, 1, 1, 0, new Insets(4, 0, 4, 0), 17, 0.0, 0.0);
		}
		okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
		cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(cancelButton);
		buttons.add(okButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(rows, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	/** Whether the dialog was closed with OK. */
	public boolean isConfirmed() {
		return confirmed;
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// Each row's buttons are matched by identity, and the matching index picks the field to
		// change.
		for (int i = 0; i < 3; i++) {
			if (source == chooseButtons[i]) {
				ImageFileChooser chooser = new ImageFileChooser(IAResourceBundle.getValue("Designer.Customizer.chooseImage"), 0);
				chooser.setFilterEnabled(true);
				chooser.showDialog(this);
				String name = chooser.getFile();
				// If the choice is cancelled or is not an image, the field keeps its old text.
				if (name != null && DesignerUtil.isImage(name)) {
					fields[i].setText(chooser.getDirectory() + name);
				}
			} else if (source == defaultButtons[i]) {
				// OK then stores this empty text for this step.
				fields[i].setText("");
			}
		}
		if (source == okButton) {
			settings.setCompletedStepIconPath(fields[0].getText());
			settings.setCurrentStepIconPath(fields[1].getText());
			settings.setUpcomingStepIconPath(fields[2].getText());
			// Set before hiding, so the caller blocked in setVisible(true) sees it as soon as it
			// resumes.
			confirmed = true;
			setVisible(false);
		} else if (source == cancelButton) {
			setVisible(false);
		}
	}
}
