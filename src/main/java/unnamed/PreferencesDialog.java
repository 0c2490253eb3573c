/*
 * Builds a modal dialog of four preference pages on tabs, with Cancel and OK buttons that the
 * dialog handles itself. open builds a fresh dialog, and because the dialog is modal, setVisible
 * blocks until a button hides it; the dialog is then disposed. OK first checks the source paths.
 * If they are invalid, the source-path tab is brought forward and the dialog stays open. Otherwise
 * savePreferences writes each page into the shared Preferences instance and saves it.
 */
package unnamed;

import com.zerog.ia.installer.util.AccessPathData;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The designer's preferences window: the general, resources, source-path and colour pages on tabs. OK saves
 * every page into the preferences and writes them; Cancel leaves them as they were.
 */
public class PreferencesDialog extends JDialog implements ActionListener {

	private final GeneralPreferencesPanel generalPanel = new GeneralPreferencesPanel();
	private final ResourcesPreferencesPanel resourcesPanel = new ResourcesPreferencesPanel();
	private final AccessPathPanel accessPathPanel = new AccessPathPanel();
	private final ZeroGColorPickerPanel colorPanel = new ZeroGColorPickerPanel();
	private final JTabbedPane tabs = new JTabbedPane();
	private final DesignerButton okButton = new DesignerButton(IAResourceBundle.getValue("Designer.Preferences.PreferencesDialog.ok"));
	private final DesignerButton cancelButton = new DesignerButton(IAResourceBundle.getValue("Designer.Preferences.PreferencesDialog.cancel"));

	public static void open(Frame frame) {
		PreferencesDialog dialog = new PreferencesDialog(frame);
		dialog.setVisible(true);
		dialog.dispose();
	}

	public PreferencesDialog(Frame frame) {
		super(frame, IAResourceBundle.getValue("Designer.Preferences.PreferencesDialog.title"), true);
		tabs.addTab(IAResourceBundle.getValue("Designer.Preferences.PreferencesDialog.general"), generalPanel);
		tabs.addTab(IAResourceBundle.getValue("Designer.Preferences.PreferencesDialog.resources"), resourcesPanel);
		tabs.addTab(IAResourceBundle.getValue("Designer.Preferences.PreferencesDialog.sourcePaths"), accessPathPanel);
		tabs.addTab(IAResourceBundle.getValue("Designer.Preferences.PreferencesDialog.colors"), colorPanel);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(cancelButton);
		buttons.add(okButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// Pressing Enter on any page acts as OK, so it runs the same path check as a click.
		getRootPane().setDefaultButton(okButton);
		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 4, 10));
		content.add(tabs, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		// pack sizes the dialog to the pages' preferred sizes before centring, so centring uses
		// the final size.
		pack();
		WindowUtil.centerOnParent(this);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			// Invalid source paths keep the dialog open on that tab: nothing is saved and no page
			// loses what was typed.
			if (!accessPathPanel.hasValidAccessPaths()) {
				tabs.setSelectedComponent(accessPathPanel);
				return;
			}
			savePreferences();
		}
		// Cancel comes straight here, so it hides the dialog without saving, and that lets the
		// blocked setVisible in open return.
		setVisible(false);
	}

	/** Writes every page into the preferences and saves them. */
	public void savePreferences() {
		Preferences preferences = Preferences.getInstance();
		generalPanel.savePreferences(preferences);
		resourcesPanel.savePreferences(preferences);
		// Each AccessPathData item becomes a {name, value} pair, so three items give a three-row
		// array, which is set back on the panel before the panel saves.
		Vector items = accessPathPanel.getAccessPaths();
		String[][] paths = new String[items.size()][];
		for (int i = 0; i < paths.length; i++) {
			AccessPathData item = (AccessPathData) items.elementAt(i);
			paths[i] = new String[] { item.getName(), item.getValue() };
		}
		accessPathPanel.setAccessPaths(paths);
		accessPathPanel.savePreferences();
		// The colour scheme is stored as the selected scheme's number, and the single save at the
		// end writes all the changes at once.
		preferences.setInt("designer.color.currentScheme", colorPanel.getSelectedScheme());
		preferences.save();
	}
}
