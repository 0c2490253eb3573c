/*
 * Shows what a build status reports: createComponents makes the folder label and output list,
 * buildLayout places them and hides Next, and setStatus refills both for each status.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The wizard's last card: what its build made (the output folder and the installers built per
 * platform), or that it failed and where its build log is. Back returns to the build card.
 */
public class WizardErrorPanel extends WizardPanel
{
	private JLabel folderLabel;
	private DefaultListModel outputs;

	public void createComponents()
	{
		folderLabel = new JLabel();
		outputs = new DefaultListModel();
		setDescription(IAResourceBundle.getValue("Designer.Wizard.WBuildResult.installersBuilt"));
	}

	public void buildLayout()
	{
		addComponent(folderLabel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), GridBagConstraints.WEST, 1, 0);
		addComponent(new JScrollPane(new JList(outputs)), 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1, 1);
		// Runs after WizardPanel.initialize has made the navigation bar, so the bar exists when
		// Next is hidden.
		getButtonBar().getNextButton().setVisible(false);
	}

	public void setStatus(WizardStatus status)
	{
		// Cleared first, so a status without outputs or an output file shows nothing from an
		// earlier build.
		outputs.removeAllElements();
		folderLabel.setText("");
		// Any value other than BuildStatus.SUCCESS counts as failure, and the failure text ends
		// with the build log's absolute path.
		boolean succeeded = status.getStatus() == BuildStatus.SUCCESS;
		setDescription(succeeded ? IAResourceBundle.getValue("Designer.Wizard.WBuildResult.installersBuilt")
				: IAResourceBundle.getValue("Designer.Wizard.WBuildResult.buildFailed") + " " + BuildLogFile.getLogFile().getAbsolutePath());
		if (status instanceof BuildStatus)
		{
			BuildStatus build = (BuildStatus) status;
			if (build.getOutputFile() != null)
				folderLabel.setText(IAResourceBundle.getValue("Designer.Wizard.WBuildResult.outputFolder") + " " + build.getOutputFile().getAbsolutePath());
			// Only a BuildStatus fills the list, platform by platform in the available-platforms
			// order, with one absolute output path per built installer.
			Vector platforms = BuildTarget.getAvailableBuildPlatforms();
			for (int i = 0; i < platforms.size(); i++)
			{
				Vector built = build.getOutputs((BuildTarget.BuildPlatform) platforms.elementAt(i));
				for (int j = 0; j < built.size(); j++)
					outputs.addElement(((ZeroGBuildOutput) built.elementAt(j)).getOutputFile().getAbsolutePath());
			}
		}
	}
}
