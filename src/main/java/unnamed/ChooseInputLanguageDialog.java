/*
 * Shows a dialog that asks whether to keep the designer's input language or the project's, using
 * two exclusive radio buttons inside a titled panel with an OK button below. The constructor
 * builds the message and OK button first, then one of two row layouts that fill the radio, label
 * and flag fields, then wires OK and places the components. layoutComponents reads the flags to
 * decide which label rows exist. The caller reads the choice through isDesignerChosen, which stays
 * false unless the user picks the designer radio, because the project radio starts selected.
 */
package unnamed;

import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.border.TitledBorder;

public class ChooseInputLanguageDialog extends DesignerDialog implements ActionListener
{

	/**
	 * Field designerRadio
	 */
	public DesignerRadioButton designerRadio;
	
	/**
	 * Field projectRadio
	 */
	public DesignerRadioButton projectRadio;
    public DesignerLabel designerCheck;
    public DesignerLabel projectCheck;
    /**
     * Set to true by both layout methods; when true, layoutComponents adds the indented
     * designerCheck row under designerRadio and drops that radio's bottom inset to 0.
     */
    public boolean hasDesignerOption = false;
    /**
     * Set only by showExtendedLayout; projectCheck stays null otherwise, so this flag guards the
     * one place it is added to the panel.
     */
    public boolean hasProjectOption = false;
	
	/**
	 * Field messageLabel
	 */
	public MultiLineLabel messageLabel;
	
	public LanguageInfo designerLanguage;
	public LanguageInfo projectLanguage;
	
	/**
	 * Field layoutConstraints
	 */
	public GridBagConstraints layoutConstraints = new GridBagConstraints();
	
	public DesignerButton okButton;
	private static int DIALOG_WIDTH;

static 
{
	 
    // Both layouts share this width and differ only in height, 250 for basic and 275 for extended.
    DIALOG_WIDTH = 600;
}
/**
 * Which row layout is built depends only on the designer locale. French gets the extended layout
 * and every other locale the basic one.
 */
public ChooseInputLanguageDialog(Frame frame, LanguageInfo designerLanguage, LanguageInfo projectLanguage)
{
	super(frame, true);
	
    this.setResizable(false);
	this.getContentPane().setLayout(new GridBagLayout());
    this.designerLanguage = designerLanguage;
    this.projectLanguage = projectLanguage;

	this.setTitle(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.title"));

    // Must run before either layout method and before registerOkListener and layoutComponents,
    // which read okButton and messageLabel.
    this.buildMessageAndOk();

    // Locale.equals compares language, country and variant, so a designer locale such as fr_FR
    // does not equal Locale.FRENCH and falls to the final else with the basic layout; only the
    // bare French locale reaches showExtendedLayout.
    if (designerLanguage.getLocale().equals(Locale.JAPANESE) ||
            designerLanguage.getLocale().equals(Locale.GERMAN) ||
                designerLanguage.getLocale().equals(Locale.ENGLISH))
	{
		this.showBasicLayout();
	}
	else if (designerLanguage.getLocale().equals(Locale.FRENCH))
	{
		this.showExtendedLayout();
	}
	else
	{
		this.showBasicLayout();
	}
	
    // These come last because both need the components created above; every branch creates
    // designerRadio and projectRadio, which layoutComponents dereferences.
    this.registerOkListener();
    this.layoutComponents();
}

private void showExtendedLayout()
{
    // Builds the same designer and project rows as showBasicLayout plus the projectCheck label, in
    // a window 25 pixels taller.
    this.setSize(DIALOG_WIDTH, 275);

    // Each text is an IAStatement template whose #DESIGNERLANG# and #PROJECTLANG# placeholders are
    // replaced with the languages' display names before getText is read.
    IAStatement stmt = new IAStatement(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.useDesigner"));
    stmt.replaceVariable("#DESIGNERLANG#", this.designerLanguage.getDisplayName());
    this.designerRadio = new DesignerRadioButton(stmt.getText());
    stmt = new IAStatement(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.useDesigner2"));
    stmt.replaceVariable("#DESIGNERLANG#", this.designerLanguage.getDisplayName());
    this.designerCheck = new DesignerLabel(stmt.getText());

    this.hasDesignerOption = true;

    stmt = new IAStatement(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.useProject"));
    stmt.replaceVariable("#DESIGNERLANG#", this.designerLanguage.getDisplayName());
    stmt.replaceVariable("#PROJECTLANG#", this.projectLanguage.getDisplayName());
    this.projectRadio = new DesignerRadioButton(stmt.getText());

    this.projectCheck = new DesignerLabel(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.useProject2"));
    this.hasProjectOption = true;
}

private void buildMessageAndOk()
{
    // MnemonicString splits the resource text into the plain label for the button and the
    // character passed to setMnemonic.
    MnemonicString msString = new MnemonicString(IAResourceBundle.getValue("Designer.Customizer.ok"));
	this.okButton = new DesignerButton(msString.toString());
	this.okButton.setMnemonic(msString.getMnemonicChar());

    IAStatement stmt = new IAStatement(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.message"));
    stmt.replaceVariable("#PROJECTLANG#", this.projectLanguage.getDisplayName());
    stmt.replaceVariable("#DESIGNERLANG#", this.designerLanguage.getDisplayName());
    this.messageLabel = new MultiLineLabel(stmt.getText());
}

/**
 * Leaves projectCheck null and hasProjectOption false, so no label row follows the project radio.
 */
private void showBasicLayout()
{
    this.setSize(DIALOG_WIDTH, 250);

    IAStatement stmt = new IAStatement(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.useDesigner"));
    stmt.replaceVariable("#DESIGNERLANG#", this.designerLanguage.getDisplayName());
    this.designerRadio = new DesignerRadioButton(stmt.getText());
    stmt = new IAStatement(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.useDesigner2"));
    stmt.replaceVariable("#DESIGNERLANG#", this.designerLanguage.getDisplayName());
    this.designerCheck = new DesignerLabel(stmt.getText());

    this.hasDesignerOption = true;

    stmt = new IAStatement(IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.useProject"));
    stmt.replaceVariable("#DESIGNERLANG#", this.designerLanguage.getDisplayName());
    stmt.replaceVariable("#PROJECTLANG#", this.projectLanguage.getDisplayName());
    this.projectRadio = new DesignerRadioButton(stmt.getText());
}

private void registerOkListener()
{
	this.okButton.addActionListener(this);	
}

private void layoutComponents()
{
	// layout the radio buttons
	ButtonGroup bGroup = new ButtonGroup();
	// Grouping makes the two radios mutually exclusive; with projectRadio selected by default,
	// isDesignerChosen returns false until the user picks designerRadio.
	bGroup.add(this.designerRadio);
	bGroup.add(this.projectRadio);

	this.projectRadio.setSelected(true);

	// Create a panel to hold all of the stuff
	DesignerPanel radioPanel = new DesignerPanel();
	radioPanel.setBorder(BorderFactory.createTitledBorder(
									new DesignerBorder(),
									IAResourceBundle.getValue("Designer.DialogChooseInputLanguage.solveLocaleConflict"),
									TitledBorder.LEFT,
									TitledBorder.TOP,
									DesignerFonts.borderTitleFont));

    // row is post-incremented after each add, so rows stay contiguous: message 0, designer radio
    // 1, designer label 2 when present, then the project radio and, when present, its label.
    int row = 0;
    Insets insets = null;
    int MAX = 1;

    insets = new Insets(5, 5, 5, 5);
    radioPanel.addComponent(
        this.messageLabel,
        0,
        row++,
        0,
        MAX,
        GridBagConstraints.NONE,
        insets,
        GridBagConstraints.WEST,
        1,
        0);

    insets = new Insets(5, 5, this.hasDesignerOption ? 0 : 5, 5);
    radioPanel.addComponent(
        this.designerRadio,
        0,
        row++,
        0,
        MAX,
        GridBagConstraints.NONE,
        insets,
        GridBagConstraints.WEST,
        0,
        0);

    if (this.hasDesignerOption)
	{
        // Indents the label past the radio's left margin: with a margin of 2 the left inset is 5 +
        // 2 + 14 = 21, and the top inset of 0 keeps it tight against the radio above.
        insets = new Insets(0, 5 + this.designerRadio.getMargin().left + 14, 5, 5);

        radioPanel.addComponent(
            this.designerCheck,
            0,
            row++,
            0,
            MAX,
            GridBagConstraints.NONE,
            insets,
            GridBagConstraints.WEST,
            0,
            0);
	}
    
    insets = new Insets(5, 5, this.hasDesignerOption ? 0 : 5, 5);
    radioPanel.addComponent(
        this.projectRadio,
        0,
        row++,
        0,
        MAX,
        GridBagConstraints.NONE,
        insets,
        GridBagConstraints.WEST,
        0,
        0);

	if (this.hasProjectOption)
	{
		insets = new Insets(0, 5 + this.projectRadio.getMargin().left + 14, 5, 5);

		radioPanel.addComponent(
            this.projectCheck,
            0,
            row++,
            0,
            MAX,
            GridBagConstraints.NONE,
            insets,
            GridBagConstraints.WEST,
            0,
            0);
	}

    // The titled panel takes content-pane row 0 and, with weights 1 and 1 and fill BOTH, absorbs
    // all spare space; in addToLayout a gridwidth of 0 is GridBagConstraints.REMAINDER and a
    // gridheight of MAX is one row.
    insets = new Insets(5, 5, 5, 5);
	this.addToLayout(
        radioPanel,
		0,
        0,
        0,
        MAX,
        GridBagConstraints.BOTH,
		insets,
		GridBagConstraints.NORTHWEST,
        1,
        1);

	// Row 1 has weighty 0, so the OK button keeps its preferred size, pinned to the lower right.
	insets = new Insets(5, 5, 5, 5);
	this.addToLayout(
        this.okButton,
		0,
        1,
        0,
        MAX,
        GridBagConstraints.NONE,
		insets,
		GridBagConstraints.SOUTHEAST,
        1,
        0);
}

/**
 * Adds a component to the content pane using the shared grid bag constraints,
 * filled in with the given cell, size, fill, insets, anchor and weights.
 */
public void addToLayout(Component component, int x, int y,
						  int extraWidth, int extraHeight, int giveAllExtra, 
						  Insets insets, int anchor, double weightx, 
						  double weighty)
{
	// Reusing one constraints object works because GridBagLayout copies the constraints when a
	// component is added, so later changes do not alter components already placed.
	this.layoutConstraints.gridx = x;
	this.layoutConstraints.gridy = y;
	this.layoutConstraints.gridwidth = extraWidth;
	this.layoutConstraints.gridheight = extraHeight;
	this.layoutConstraints.fill = giveAllExtra;
	this.layoutConstraints.insets = insets;
	this.layoutConstraints.anchor = anchor;
	this.layoutConstraints.weightx = weightx;
	this.layoutConstraints.weighty = weighty;
	this.getContentPane().add(component, this.layoutConstraints);
}
public boolean isDesignerChosen()
{
    // Reads the live radio state, so it still answers after OK has disposed the dialog.
    return this.designerRadio.isSelected();
}
/**
 * Invoked when an action occurs.
 */
public void actionPerformed(ActionEvent e) 
{
	// OK is the only component registered with this listener; disposing closes the dialog and
	// leaves the choice in the radio buttons for isDesignerChosen.
	if (e.getSource() == this.okButton)
	{
		this.dispose();
	}
}
}
