/*
 * Builds an editor for get-user-input entries. At the top is an entry list; below it are a
 * labels-on-top/beside pair of radios, then a labels group and a controls group of look settings.
 * Each look setting is a use-default check box paired with a text field. The owner fills the
 * editor through the setters and reads it back through the getters; this class writes to no model
 * itself, so saving is up to the caller. Each of the three lower groups can be hidden on its own.
 */
package unnamed;

import com.zerog.util.IAResourceBundle;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Configures the entries of a get-user-input panel: the entries themselves (label and default
 * value, in an entry editor) and how they look: whether the labels sit on top of or beside their
 * fields, and the fonts (e.g. "Dialog-BOLD-12") and colours (e.g. "#000080") of the labels and
 * controls, each either the installer's default (its check box on) or the one given.
 */
public class ZeroGEntryConfigurator extends GridBagPanel {

	/** One look setting: "use the default" or the text given. */
	private static class Setting {
		/**
		 * The check box is on for "use the default". Its listener keeps the text field disabled
		 * while it is on, so a user click updates both.
		 */
		final JCheckBox useDefault;
		final JTextField value = new JTextField(16);

		Setting(String key) {
			useDefault = new JCheckBox(IAResourceBundle.getValue(key));
			useDefault.setOpaque(false);
			useDefault.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					value.setEnabled(!useDefault.isSelected());
				}
			});
		}

		/**
		 * setSelected fires no action event, so the field's enabled state is set here too; setting
		 * the check box alone would leave the field out of step.
		 */
		void setDefault(boolean on) {
			useDefault.setSelected(on);
			value.setEnabled(!on);
		}
	}

	private final ListEditorPanel entryEditor;
	private final javax.swing.JRadioButton topRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Gui.ZeroGEntryConfigurator.labelsOnTop"));
	private final javax.swing.JRadioButton besideRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Gui.ZeroGEntryConfigurator.labelsBeside"));
	private final Setting labelsFont = new Setting("Designer.Gui.ZeroGEntryConfigurator.defaultLabelsFont");
	private final Setting labelsColorValue = new Setting("Designer.Gui.ZeroGEntryConfigurator.defaultLabelsColor");
	private final Setting controlsFont = new Setting("Designer.Gui.ZeroGEntryConfigurator.defaultControlsFont");
	/**
	 * This setting's check box uses the controls font-colour key and sits in the controls group;
	 * the labels' colour is labelsColorValue, in the labels group.
	 */
	private final Setting labelsColor = new Setting("Designer.Gui.ZeroGEntryConfigurator.defaultControlsFontColor");
	private final Setting controlsColor = new Setting("Designer.Gui.ZeroGEntryConfigurator.defaultControlsColor");
	private final JPanel alignmentPanel = new GridBagPanel();
	private final JPanel labelsPanel = new GridBagPanel();
	private final JPanel controlsPanel = new GridBagPanel();

	public ZeroGEntryConfigurator(Class atomClass) {
		entryEditor = new ListEditorPanel(atomClass);
		// The group makes the two radios exclusive, so isAlignmentTop being false means beside. In
		// the alignment panel besideRadio takes the spare width, keeping both radios at the left;
		// topRadio is selected at the end as the starting value.
		ButtonGroup alignment = new ButtonGroup();
		alignment.add(topRadio);
		alignment.add(besideRadio);
		((GridBagPanel) alignmentPanel).addComponent(topRadio, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
		((GridBagPanel) alignmentPanel).addComponent(besideRadio, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
		// Labels group: row 0 font, row 1 colour. Controls group: row 0 font, row 1 font colour,
		// row 2 colour.
		addSetting((GridBagPanel) labelsPanel, 0, labelsFont);
		addSetting((GridBagPanel) labelsPanel, 1, labelsColorValue);
		addSetting((GridBagPanel) controlsPanel, 0, controlsFont);
		addSetting((GridBagPanel) controlsPanel, 1, labelsColor);
		addSetting((GridBagPanel) controlsPanel, 2, controlsColor);
		// Only the entry editor takes spare height, since both its weights are 1; the three groups
		// below stretch across but keep their own height.
		addComponent(entryEditor, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(10, 10, 5, 10), GridBagConstraints.NORTHWEST, 1.0, 1.0);
		addComponent(alignmentPanel, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		addComponent(labelsPanel, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
		addComponent(controlsPanel, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), GridBagConstraints.WEST, 1.0, 0.0);
		topRadio.setSelected(true);
	}

	/** The configurator of a panel's entries; the panel and BiDi flag are those of the entries made. */
	public ZeroGEntryConfigurator(Class atomClass, Object action, boolean bidi) {
		this(atomClass);
	}

	private static void addSetting(GridBagPanel panel, int row, Setting setting) {
		// The check box keeps its own width in column 0; the field in column 1 takes all spare
		// width.
		panel.addComponent(setting.useDefault, 0, row, 1, 1, GridBagConstraints.NONE, new Insets(2, 0, 0, 5), GridBagConstraints.WEST, 0.0, 0.0);
		panel.addComponent(setting.value, 1, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
	}

	/** What makes the new entries, and the messages for a blank or repeated one. */
	public ListEditorPanel.ItemEditor getEntryEditor() { return entryEditor.getItemEditor(); }
	/**
	 * Entries pass straight through to the entry editor.
	 */
	public void setEntryAtoms(Vector atoms) { entryEditor.setItems(atoms); }
	public Vector getEntryAtoms() { return entryEditor.getItems(); }

	/** Whether the labels sit on top of their fields (else beside them). */
	public void setAlignmentIndex(boolean top) { (top ? topRadio : besideRadio).setSelected(true); }
	public boolean isAlignmentTop() { return topRadio.isSelected(); }

	/**
	 * In each setting, the Enabled setter turns the default on or off, while the plain setter only
	 * fills the text and leaves the check box alone. isXxxSet is true when the default is chosen,
	 * and the getter returns the text either way, so callers check isXxxSet first.
	 */
	public void setLabelsFontEnabled(boolean useDefault) { labelsFont.setDefault(useDefault); }
	public void setLabelsFont(String font) { labelsFont.value.setText(font); }
	public boolean isLabelsFontSet() { return labelsFont.useDefault.isSelected(); }
	public String getLabelsFont() { return labelsFont.value.getText(); }

	public void setLabelsColorValueEnabled(boolean useDefault) { labelsColorValue.setDefault(useDefault); }
	public void setLabelsColorValue(String color) { labelsColorValue.value.setText(color); }
	public boolean isLabelsColorValueSet() { return labelsColorValue.useDefault.isSelected(); }
	public String getLabelsColorValue() { return labelsColorValue.value.getText(); }

	public void setControlsFontEnabled(boolean useDefault) { controlsFont.setDefault(useDefault); }
	public void setControlsFont(String font) { controlsFont.value.setText(font); }
	public boolean isControlsFontSet() { return controlsFont.useDefault.isSelected(); }
	public String getControlsFont() { return controlsFont.value.getText(); }

	/** The controls' font colour. */
	public void setLabelsColorEnabled(boolean useDefault) { labelsColor.setDefault(useDefault); }
	public void setLabelsColor(String color) { labelsColor.value.setText(color); }
	public boolean isLabelsColorSet() { return labelsColor.useDefault.isSelected(); }
	public String getLabelsColor() { return labelsColor.value.getText(); }

	public void setControlsColorEnabled(boolean useDefault) { controlsColor.setDefault(useDefault); }
	public void setControlsColor(String color) { controlsColor.value.setText(color); }
	public boolean isControlsColorSet() { return controlsColor.useDefault.isSelected(); }
	public String getControlsColor() { return controlsColor.value.getText(); }

	/**
	 * Hiding a group leaves its values and the radio selection unchanged; the getters still
	 * answer.
	 */
	public void setLabelsVisible(boolean visible) { labelsPanel.setVisible(visible); }
	public void setAlignmentVisible(boolean visible) { alignmentPanel.setVisible(visible); }
	public void setControlsVisible(boolean visible) { controlsPanel.setVisible(visible); }
}
