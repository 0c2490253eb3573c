/*
 * Customizer panel for the look of a dialog element's labels and controls. A titled labels group
 * holds a font chooser and an alignment combo box, and a titled controls group holds a font
 * chooser and a color chooser. createComponents must run before layoutComponents, which places the
 * two groups on consecutive rows taken from the inherited nextRow counter. The public methods
 * after the layout are thin getters, setters, set checks, enable switches and visibility switches
 * that each delegate to one chooser, panel or alignment control, so this class keeps no values of
 * its own.
 */
package unnamed;

import com.zerog.ia.installer.actions.CreateDialog;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

public class ZeroGLabelsControlsCustomizer extends ZeroGCustomizerPanel {

	private ZeroGLabel alignmentLabel;

	private ZeroGComboBox alignmentChoice;

	private ZeroGGroupPanel labelsPanel;

	private ZeroGGroupPanel controlsPanel;

	private ZeroGFontChooser labelsFontChooser;

	private ZeroGFontChooser controlsFontChooser;
	
	private ZeroGColorChooser controlsColorChooser;

	/**
	 * Both constructors only forward to ZeroGCustomizerPanel; the components are built in
	 * createComponents, not here.
	 */
	public ZeroGLabelsControlsCustomizer(Class elementClass) {
		super(elementClass);
	}

	public ZeroGLabelsControlsCustomizer(Class elementClass, CreateDialog element, boolean permanent) {
		super(elementClass, element, permanent);
	}

	public void createComponents() {
		alignmentLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.labelsAlignment.Title")); //$NON-NLS-1$
		// The options keep this fixed order because setAlignmentIndex and isAlignmentTop address
		// the combo box by index.
		String[] alignmentOptions = { IAResourceBundle.getValue("Designer.Customizer.labelsAlignment.Top"), //$NON-NLS-1$
				IAResourceBundle.getValue("Designer.Customizer.labelsAlignment.Left") }; //$NON-NLS-1$
		alignmentChoice = new ZeroGComboBox(alignmentOptions);
		labelsPanel = new ZeroGGroupPanel();
		// Both groups use the same border type and ZeroGDesignerFonts.titleFont, so they differ
		// only in their titles.
		labelsPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGGroupBorder(), IAResourceBundle
				.getValue("Designer.Customizer.labelsProps"), TitledBorder.LEFT, TitledBorder.TOP, ZeroGDesignerFonts.titleFont)); //$NON-NLS-1$
		controlsPanel = new ZeroGGroupPanel();
		controlsPanel.setBorder(BorderFactory.createTitledBorder(new ZeroGGroupBorder(), IAResourceBundle
				.getValue("Designer.Customizer.controlsProps"), TitledBorder.LEFT, TitledBorder.TOP, ZeroGDesignerFonts.titleFont)); //$NON-NLS-1$
		labelsFontChooser = new ZeroGFontChooser(IAResourceBundle.getValue("Designer.Customizer.labelsFont"), this); //$NON-NLS-1$
		controlsFontChooser = new ZeroGFontChooser(IAResourceBundle.getValue("Designer.Customizer.controlsFont"), this); //$NON-NLS-1$
		controlsColorChooser = new ZeroGColorChooser(IAResourceBundle.getValue("Designer.Customizer.controlsColor"), this); //$NON-NLS-1$
		// The superclass version runs last, after this panel's own fields have been created.
		super.createComponents();
	}

	public void layoutComponents() {
		// The alignment label and combo box share a FlowLayout panel, so they sit side by side and
		// fill a single cell of the labels group.
		Container alignmentPanel = new ZeroGBasicPanel();
		alignmentPanel.setLayout(new FlowLayout());
		alignmentPanel.add(alignmentLabel);
		alignmentPanel.add(alignmentChoice);
		labelsPanel.addComponent(labelsFontChooser, 0, 0, 0, 1,
				GridBagConstraints.NONE, new Insets(10, 10, 10, 10),
				GridBagConstraints.WEST, 1, 1);
		
		labelsPanel.addComponent(alignmentPanel, 0, 1, 0, 1,
				GridBagConstraints.NONE, new Insets(5, 7, 5, 5),
				GridBagConstraints.WEST, 1, 1);
		// nextRow++ takes the panel's next free row and advances the counter, so the labels group
		// lands directly above the controls group.
		addComponent(labelsPanel, 0, this.nextRow++, 0, 1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 5, 0), GridBagConstraints.WEST,
				1, 0);
				
		
		controlsPanel.addComponent(controlsFontChooser, 0, 0, 1, 1,
				GridBagConstraints.NONE, new Insets(10, 10, 10, 10),
				GridBagConstraints.WEST, 1, 1);
		controlsPanel.addComponent(controlsColorChooser, 0, 1, 1, 1,
				GridBagConstraints.NONE, new Insets(0, 10, 10, 10),
				GridBagConstraints.WEST, 1, 1);
		addComponent(controlsPanel, 0, this.nextRow++, 0, 1,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 5, 0), GridBagConstraints.SOUTHWEST,
				0, 0);
		// The superclass layout runs after both groups have been placed.
		super.layoutComponents();
	}

	public void setLabelsVisible(boolean labelsVisible) {
		// Hides the whole labels group, which holds the labels font chooser and the alignment row.
		this.labelsPanel.setVisible(labelsVisible);
	}

	public void setControlsVisible(boolean controlsVisible) {
		this.controlsColorChooser.setVisible(controlsVisible);
	}

	public void setAlignmentVisible(boolean alignmentVisible) {
		// Hides the label and the combo box, but their flow panel stays in the labels group.
		this.alignmentLabel.setVisible(alignmentVisible);
		this.alignmentChoice.setVisible(alignmentVisible);
	}
	
	/**
	 * The controls color and font accessors below go straight to their choosers, so the chooser
	 * state is the only copy of these values.
	 */
	public Color getControlsColor() {
		return controlsColorChooser.getSelectedColor();
	}
	
	public void setControlsColor(Color color) {
		controlsColorChooser.setSelectedColor(color);
	}
	
	public boolean isControlsColorSet() {
		return controlsColorChooser.isColorSet();
	}
	
	public void setControlsColorEnabled(boolean enable) {
		controlsColorChooser.setColorEnabled(enable);
	}
	
	public Font getControlsFont() {
		return controlsFontChooser.getSelectedFont();
	}
	
	public void setControlsFont(Font font) {
		controlsFontChooser.setSelectedFont(font);
	}
	
	public boolean isControlsFontSet() {
		return controlsFontChooser.isFontSet();
	}
	
	public void setControlsFontEnabled(boolean enable) {
		controlsFontChooser.setFontEnabled(enable);
	}
	
	public Color getLabelsColor() {
		return controlsFontChooser.getSelectedColor();
	}
	
	public void setLabelsColor(Color color) {
		controlsFontChooser.setSelectedColor(color);
	}
	
	public boolean isLabelsColorSet() {
		return controlsFontChooser.isColorSet();
	}
	
	public void setLabelsColorEnabled(boolean enable) {
		controlsFontChooser.setColorEnabled(enable);
	}
	
	public Font getLabelsFont() {
		// The labels font accessors delegate to labelsFontChooser in the same way.
		return labelsFontChooser.getSelectedFont();
	}
	
	public void setLabelsFont(Font font) {
		labelsFontChooser.setSelectedFont(font);
	}
	
	public boolean isLabelsFontSet() {
		return labelsFontChooser.isFontSet();
	}
	
	public void setLabelsFontEnabled(boolean enable) {
		labelsFontChooser.setFontEnabled(enable);
	}
	
	public Color getLabelsColorValue() {
		return labelsFontChooser.getSelectedColor();
	}
	
	public void setLabelsColorValue(Color color) {
		labelsFontChooser.setSelectedColor(color);
	}
	
	public boolean isLabelsColorValueSet() {
		return labelsFontChooser.isColorSet();
	}
	
	public void setLabelsColorValueEnabled(boolean enable) {
		labelsFontChooser.setColorEnabled(enable);
	}
	
	public void setAlignmentIndex(boolean top) {
		// true selects index 1 and false selects index 0; isAlignmentTop returns true exactly for
		// index 1, so a value set here reads back unchanged.
		this.alignmentChoice.setSelectedIndex(top ? 1 : 0);
	}
	
	public boolean isAlignmentTop() {
		return this.alignmentChoice.getSelectedIndex() == 1 ? true : false;
	}
	
}
