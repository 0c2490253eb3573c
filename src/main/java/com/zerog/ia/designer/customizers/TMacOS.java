/*
 * Edits two Mac folder settings, the install folder and the alias folder. Each one pairs a
 * magic-folder chooser with a text field for a path under the chosen folder. Chooser and field
 * changes reach itemStateChanged and textValueChanged, which write properties through
 * setPropertyValue onto the shared folder objects returned by getInstallFolder and getAliasFolder.
 * setup copies those objects' current values back into the widgets. createUI must run before setup
 * or any event, since both use widgets built in buildComponents.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.installer.util.magicfolders.ShortcutsMF;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import unnamed.ZeroGFiller;
import unnamed.ZeroGLabel;
import unnamed.ZeroGBorderPanel;
import unnamed.ZeroGCustomizerHeaders;
import unnamed.ZeroGPanelBorder;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGComponentDefaults;
import unnamed.ZeroGFolderChoice;
import unnamed.ZeroGColors;
import unnamed.ZeroGTextEvent;

public class TMacOS extends TaskCustomizer
	implements ZeroGTextListener, ItemListener
{

	private ZeroGFolderChoice aliasFolderChooser;
	private ZeroGFolderChoice installFolderChooser;
	private ZeroGLabel aliasFolderPrefix;
	private ZeroGLabel installFolderPrefix;
	private ZeroGTextField aliasPathField;
	private ZeroGTextField installPathField;

    public void createUI()
    {
        setHeader(ZeroGCustomizerHeaders.getMacOsHeader());
        setForeground(Color.black);
		setBackground(ZeroGColors.panelBackgroundAlt);
		setFont(ZeroGFonts.customizerFont);
		buildComponents();
		ZeroGComponentDefaults.apply(this);
    }

	private void buildComponents()
	{
		aliasFolderChooser = new ZeroGFolderChoice();
		// Keeps the chooser's font name and style but makes it smaller by the shared font-size
		// reduction; the same change follows for the install chooser.
		aliasFolderChooser.setFont(new Font(aliasFolderChooser.getFont().getName(), aliasFolderChooser.getFont().getStyle(), (aliasFolderChooser.getFont().getSize()-ZeroGFonts.getFontSizeReduction())));
		installFolderChooser = new ZeroGFolderChoice();
		installFolderChooser.setFont(new Font(installFolderChooser.getFont().getName(), installFolderChooser.getFont().getStyle(), (installFolderChooser.getFont().getSize()-ZeroGFonts.getFontSizeReduction())));
		aliasFolderPrefix = new ZeroGLabel("/");
		installFolderPrefix = new ZeroGLabel("/");
		aliasPathField = new ZeroGTextField(20);
		// Both path fields get the same set of rejected characters.
		aliasPathField.setInvalidCharacters("\\:*?\"<>|");
		installPathField = new ZeroGTextField(20);
		installPathField.setInvalidCharacters("\\:*?\"<>|");
		// The alias chooser offers only two magic folders, ids 158 and 1111 (the second is added
		// further down). The install chooser gets a different flag set and a much longer list.
		aliasFolderChooser.setOptionFlags(134658);
		aliasFolderChooser.addMagicFolder(MagicFolder.get(158));
		installFolderChooser.setOptionFlags(139023);
		// The first id added here, 155, is the one getInstallFolder looks up, and 158 from the
		// alias chooser is the one getAliasFolder looks up.
		installFolderChooser.addMagicFolder(MagicFolder.get(155));
		installFolderChooser.addMagicFolder(MagicFolder.get(996));
		installFolderChooser.addMagicFolder(MagicFolder.get(156));
		installFolderChooser.addMagicFolder(MagicFolder.get(158));
		installFolderChooser.addMagicFolder(MagicFolder.get(993));
		installFolderChooser.addMagicFolder(MagicFolder.get(1111));
		installFolderChooser.addMagicFolder(MagicFolder.get(1112));
		installFolderChooser.addMagicFolder(MagicFolder.get(995));
		installFolderChooser.addMagicFolder(MagicFolder.get(987));
		installFolderChooser.addMagicFolder(MagicFolder.get(986));
		installFolderChooser.addMagicFolder(MagicFolder.get(994));
		installFolderChooser.addMagicFolder(MagicFolder.get(22));
		installFolderChooser.addMagicFolder(MagicFolder.get(23));
		installFolderChooser.addMagicFolder(MagicFolder.get(24));
		installFolderChooser.addMagicFolder(MagicFolder.get(25));
		installFolderChooser.addMagicFolder(MagicFolder.get(255));
		installFolderChooser.addMagicFolder(MagicFolder.get(11));
		installFolderChooser.addMagicFolder(MagicFolder.get(2));
		aliasFolderChooser.addMagicFolder(MagicFolder.get(1111));
		// This object listens to all four widgets, and the handlers tell the sources apart by
		// reference.
		aliasPathField.addTextListener(this);
		installPathField.addTextListener(this);
		aliasFolderChooser.addItemListener(this);
		installFolderChooser.addItemListener(this);
		int spacing = 10;
		String defaultAliasFolder = IAResourceBundle.getValue("Designer.Customizer.TMac.defaultAliasFolder");
		// Pads the title with one space on each side, so "X" becomes " X ".
		defaultAliasFolder = (new StringBuffer()).append(" ").append(defaultAliasFolder).append(" ").toString();
		ZeroGBorderPanel zgfv = new ZeroGBorderPanel();
		zgfv.setBackground(getBackground());
		// In TitledBorder's constants, 1 and 2 are LEFT justification and TOP position, so the
		// title sits at the top left.
		Border titledBorder = BorderFactory.createTitledBorder(new ZeroGPanelBorder(), defaultAliasFolder, 1, 2, ZeroGFonts.borderTitleFont);
		zgfv.setBorder(titledBorder);
		// Each border panel has one row: chooser in column 0, the "/" label in column 1, and the
		// path field in column 2, which is the only part with horizontal weight.
		zgfv.addWithConstraints(aliasFolderChooser, 0, 0, 1, 1, 0, new Insets(0,spacing,spacing-2,0),  10, 0.0D, 0.0D);
		zgfv.addWithConstraints(aliasFolderPrefix, 1, 0, 1, 1, 0, new Insets(0,spacing,spacing-2,0),  10, 0.0D, 0.0D);
		zgfv.addWithConstraints(aliasPathField, 2, 0, 0, 1, 2, new Insets(0,spacing,spacing-2,spacing),  10, 1.0D, 0.0D);
		String defaultInstallFolder = IAResourceBundle.getValue("Designer.Customizer.TMac.defaultInstallFolder");
		defaultInstallFolder = (new StringBuffer()).append(" ").append(defaultInstallFolder).append(" ").toString();
		ZeroGBorderPanel zgfv1 = new ZeroGBorderPanel();
		zgfv1.setBackground(getBackground());
		titledBorder = BorderFactory.createTitledBorder(new ZeroGPanelBorder(), defaultInstallFolder, 1, 2, ZeroGFonts.borderTitleFont);
		zgfv1.setBorder(titledBorder);
		zgfv1.addWithConstraints(installFolderChooser, 0, 0, 1, 1, 0, new Insets(0,spacing,spacing-2,0),  10, 0.0D, 0.0D);
		zgfv1.addWithConstraints(installFolderPrefix, 1, 0, 1, 1, 0, new Insets(0,spacing,spacing-2,0),  10, 0.0D, 0.0D);
		zgfv1.addWithConstraints(installPathField, 2, 0, 0, 1, 2, new Insets(0,spacing,spacing-2,spacing),  10, 1.0D, 0.0D);
		// The install panel sits in row 1, above the alias panel in row 2.
		addWithConstraints(zgfv1, 0, 1, 1, 1, 2,
			new Insets(spacing, spacing, 0, spacing),
			 11, 1.0D, 0.0D);
		addWithConstraints(zgfv, 0, 2, 1, 1, 2,
			new Insets(spacing, spacing, 0, spacing),
			 11, 1.0D, 0.0D);
		// The filler in row 3 has full weight on both axes, so it takes the spare space and keeps
		// both panels at the top.
		ZeroGFiller zgbi = new ZeroGFiller();
		addWithConstraints(zgbi, 0, 3, 0, 0, 1,
			new Insets(0, 0, 0, 0),
			 10, 1.0D, 1.0D);
	}

	/**
	 * Stores the field's whole text as macMagicFolderPath on the matching shared folder. For
	 * example, typing "Apps" in the alias field sets that path on the folder from getAliasFolder.
	 * Events from any other source are ignored.
	 */
	public void textValueChanged(ZeroGTextEvent zgw1)
	{
		Component component = (Component)zgw1.getSource();
		if(component == aliasPathField)
			setPropertyValue(getAliasFolder(), "macMagicFolderPath", null, aliasPathField.getText());
		else
		if(component == installPathField)
			setPropertyValue(getInstallFolder(), "macMagicFolderPath", null, installPathField.getText());
	}

	/**
	 * Stores the newly selected magic folder as macMagicFolder on the folder that matches the
	 * chooser that fired.
	 */
	public void itemStateChanged(ItemEvent itemevent)
	{
		Component component = (Component)itemevent.getSource();
		if(component == aliasFolderChooser)
			setPropertyValue(getAliasFolder(), "macMagicFolder", null, aliasFolderChooser.getSelectedMagicFolder());
		else
		if(component == installFolderChooser)
			setPropertyValue(getInstallFolder(), "macMagicFolder", null, installFolderChooser.getSelectedMagicFolder());
	}

	public void addPropertyChangeListener(PropertyChangeListener propertychangelistener)
	{
	}

	public void removePropertyChangeListener(PropertyChangeListener propertychangelistener)
	{
	}

	/**
	 * Fills the widgets from the two shared folders, so the panel shows whatever the item handlers
	 * last wrote there.
	 */
	public void setup()
	{
		aliasFolderChooser.selectMagicFolder(getAliasFolder().getMacMagicFolder());
		aliasPathField.setText(getAliasFolder().getMacMagicFolderPath());
		installFolderChooser.selectMagicFolder(getInstallFolder().getMacMagicFolder());
		installPathField.setText(getInstallFolder().getMacMagicFolderPath());
	}

	/**
	 * Looks up id 158 in the MagicFolder registry on every call. The cast throws
	 * ClassCastException if the object registered there is not a ShortcutsMF.
	 */
	private static ShortcutsMF getAliasFolder()
	{
		return (ShortcutsMF)MagicFolder.get(158);
	}

	/**
	 * Looks up id 155 in the same way and casts it to InstallDirMF.
	 */
	private static InstallDirMF getInstallFolder()
	{
		return (InstallDirMF)MagicFolder.get(155);
	}

}
