/*
 * Builds a designer dialog for searching an installer by tag, letting the user pick a tag and tick
 * which install phases, uninstall phases, features and components to include. The constructor
 * creates a shared options object, then the widgets, lays them out, registers this dialog as
 * listener on every checkbox and both buttons, and finally copies the options into the checkboxes.
 * Each checkbox click writes its selected state back into that options object. The search button
 * passes the chosen tag and the options to a new SearchTags over the installer and shows the
 * result in a tree panel.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.SearchTags;
import com.zerog.ia.installer.Tag;
import com.zerog.ia.installer.TagSearchResult;
import com.zerog.ia.installer.TagSearchResultOptions;
import com.zerog.ui.gui.swing.TagSearchResultTreePanel;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ContentPanel;
import unnamed.ActionButton;
import unnamed.TextLabel;
import unnamed.BaseDialog;
import unnamed.OptionCheckBox;
import unnamed.TagComboBox;

public class SearchTagResultsWindow extends BaseDialog implements ActionListener
{

    /**
     * The call order matters: installer is assigned before createComponents reads its tags,
     * options exists before updateOptionCheckBoxes reads it, and the widgets exist before
     * layoutComponents and addListeners dereference them.
     */
    public SearchTagResultsWindow(Frame parentFrame, Installer installer) {
	super(parentFrame, IAResourceBundle.getValue("Designer.Customizer.searchTagResultsWindow"), false);
	this.installer = installer;
	this.setSize(500, 600);
	createOptions();
	createComponents();
	layoutComponents();
	addListeners();
	updateOptionCheckBoxes();
    }

    /**
     * Empties the result tree, then sets each of the eight checkboxes from the matching options
     * flag, so the boxes start out showing the defaults of a fresh TagSearchResultOptions.
     */
    private void updateOptionCheckBoxes() {
	resultTreePanel.setSearchResult(null);
	preInstallCheckBox.setSelected(options.isShouldDisplayPreInstallResults());
	postInstallCheckBox.setSelected(options.isShouldDisplayPostInstallResults());
	installActionsCheckBox.setSelected(options.isShouldDisplayInstallActionsResults());
	preUninstallCheckBox.setSelected(options.isShouldDisplayPreUninstallResults());
	postUninstallCheckBox.setSelected(options.isShouldDisplayPostUninstallResults());
	uninstallActionsCheckBox.setSelected(options.isShouldDisplayUninstallActionsResults());
	featuresCheckBox.setSelected(options.isShouldDisplayFeaturesResults());
	componentsCheckBox.setSelected(options.isShouldDisplayComponentsResults());

    }

    /**
     * The flags of this new object are the initial checkbox states and what a search uses until
     * the user changes a box.
     */
    private void createOptions() {
	options = new TagSearchResultOptions();
    }

    /**
     * All ten sources share one listener, so actionPerformed tells them apart by comparing the
     * event source with each field.
     */
    private void addListeners() {
	preInstallCheckBox.addActionListener(this);
	postInstallCheckBox.addActionListener(this);
	installActionsCheckBox.addActionListener(this);
	preUninstallCheckBox.addActionListener(this);
	postUninstallCheckBox.addActionListener(this);
	uninstallActionsCheckBox.addActionListener(this);
	featuresCheckBox.addActionListener(this);
	componentsCheckBox.addActionListener(this);
	searchButton.addActionListener(this);
	closeButton.addActionListener(this);
    }

    private void layoutComponents() {
	this.setLayout(new GridBagLayout());
	// Layout options panel
	ContentPanel optionsPanel = new ContentPanel();
	// The options panel is a three-column grid: column 0 holds pre-install, install actions and
	// post-install; column 1 holds the uninstall counterparts in the same order; column 2 holds
	// features and components, leaving cell (2,2) empty. The same constraints object is reused
	// with only gridx and gridy changed, so every box keeps weight 1.0 and horizontal fill.
	GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
	optionsPanel.add(preInstallCheckBox, gbc);
	gbc.gridx = 0;
	gbc.gridy = 1;
	optionsPanel.add(installActionsCheckBox, gbc);
	gbc.gridx = 0;
	gbc.gridy = 2;
	optionsPanel.add(postInstallCheckBox, gbc);
	gbc.gridx = 1;
	gbc.gridy = 0;
	optionsPanel.add(preUninstallCheckBox, gbc);
	gbc.gridx = 1;
	gbc.gridy = 1;
	optionsPanel.add(uninstallActionsCheckBox, gbc);
	gbc.gridx = 1;
	gbc.gridy = 2;
	optionsPanel.add(postUninstallCheckBox, gbc);
	gbc.gridx = 2;
	gbc.gridy = 0;
	optionsPanel.add(featuresCheckBox, gbc);
	gbc.gridx = 2;
	gbc.gridy = 1;
	optionsPanel.add(componentsCheckBox, gbc);

	// Layout panel for matches, and main panel
	gbc = BaseDialog.defaultConstraints;
	// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the label and then the options panel
	// below it each span the rest of their row.
	gbc = new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0);
	ContentPanel searchPanel = new ContentPanel();
	searchPanel.add(includeMatchesLabel, gbc);
	gbc.gridx = 0;
	gbc.gridy = 1;
	searchPanel.add(optionsPanel, gbc);

	gbc = BaseDialog.defaultConstraints;
	// The dialog itself is one column of six rows: search label, tag combo, search panel, search
	// button, result tree, close button. Weights start at 0 here, so only rows given a nonzero
	// weight take extra space.
	gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0);
	add(searchLabel, gbc);
	gbc.gridx = 0;
	gbc.gridy = 1;
	gbc.fill = GridBagConstraints.BOTH;
	add(tagComboBox, gbc);
	gbc.gridx = 0;
	gbc.gridy = 2;
	gbc.fill = GridBagConstraints.BOTH;
	add(searchPanel, gbc);
	gbc.gridx = 0;
	gbc.gridy = 3;
	// SOUTHEAST with no fill keeps the button at its natural size in the bottom-right of its cell.
	gbc.anchor = GridBagConstraints.SOUTHEAST;
	gbc.fill = GridBagConstraints.NONE;
	add(searchButton, gbc);
	gbc.gridx = 0;
	gbc.gridy = 4;
	// The result tree is the only row with weight 1 in both directions, so it absorbs all spare
	// height and width when the dialog is resized.
	gbc.weightx = 1;
	gbc.weighty = 1;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.BOTH;
	add(resultTreePanel, gbc);
	gbc.gridx = 0;
	gbc.gridy = 5;
	// Weights go back to 0 so the close button does not compete with the tree for spare space.
	gbc.weightx = 0;
	gbc.weighty = 0;
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.SOUTHEAST;
	add(closeButton, gbc);

    }

    private void createComponents() {
	searchLabel = new TextLabel(IAResourceBundle.getValue("designer.tags.search.window.lbl"));
	includeMatchesLabel = new TextLabel(IAResourceBundle.getValue("designer.tags.search.includeMatches.lbl"));
	// Reads the tags from installer, which must already be set when this runs.
	tagComboBox = new TagComboBox(installer.getTags());
	preInstallCheckBox = new OptionCheckBox(IAResourceBundle.getValue("designer.tags.search.window.options.preinstall"));
	postInstallCheckBox = new OptionCheckBox(IAResourceBundle.getValue("designer.tags.search.window.options.postinstall"));
	installActionsCheckBox = new OptionCheckBox(IAResourceBundle.getValue("designer.tags.search.window.options.install"));
	preUninstallCheckBox = new OptionCheckBox(IAResourceBundle.getValue("designer.tags.search.window.options.preuninstall"));
	postUninstallCheckBox = new OptionCheckBox(IAResourceBundle.getValue("designer.tags.search.window.options.postuninstall"));
	uninstallActionsCheckBox = new OptionCheckBox(IAResourceBundle.getValue("designer.tags.search.window.options.uninstall"));
	featuresCheckBox = new OptionCheckBox(IAResourceBundle.getValue("designer.tags.search.window.options.features"));
	componentsCheckBox = new OptionCheckBox(IAResourceBundle.getValue("designer.tags.search.window.options.components"));

	searchButton = new ActionButton(IAResourceBundle.getValue("designer.tags.search.window.btn.search"));
	// The cast picks the constructor that takes a TagSearchResult and starts the tree with no
	// result.
	resultTreePanel = new TagSearchResultTreePanel((TagSearchResult) null);
	closeButton = new ActionButton(IAResourceBundle.getValue("designer.tags.search.window.btn.close"));
	searchText = "";
    }

    /**
     * Each checkbox branch copies that box's selected state into the matching options flag; for
     * example, unticking the features box sets the features flag to false, and the next search
     * receives options with that flag false.
     */
    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == closeButton) {
	    dispose();
	} else if (e.getSource() == preInstallCheckBox) {
	    if (preInstallCheckBox.isSelected()) {
		options.setShouldDisplayPreInstallResults(true);
	    } else {
		options.setShouldDisplayPreInstallResults(false);
	    }
	} else if (e.getSource() == postInstallCheckBox) {
	    if (postInstallCheckBox.isSelected()) {
		options.setShouldDisplayPostInstallResults(true);
	    } else {
		options.setShouldDisplayPostInstallResults(false);
	    }
	} else if (e.getSource() == preUninstallCheckBox) {
	    if (preUninstallCheckBox.isSelected()) {
		options.setShouldDisplayPreUninstallResults(true);
	    } else {
		options.setShouldDisplayPreUninstallResults(false);
	    }
	} else if (e.getSource() == postUninstallCheckBox) {
	    if (postUninstallCheckBox.isSelected()) {
		options.setShouldDisplayPostUninstallResults(true);
	    } else {
		options.setShouldDisplayPostUninstallResults(false);
	    }
	} else if (e.getSource() == featuresCheckBox) {
	    if (featuresCheckBox.isSelected()) {
		options.setShouldDisplayFeaturesResults(true);
	    } else {
		options.setShouldDisplayFeaturesResults(false);
	    }
	} else if (e.getSource() == componentsCheckBox) {
	    if (componentsCheckBox.isSelected()) {
		options.setShouldDisplayComponentsResults(true);
	    } else {
		options.setShouldDisplayComponentsResults(false);
	    }
	} else if (e.getSource() == installActionsCheckBox) {
	    if (installActionsCheckBox.isSelected()) {
		options.setShouldDisplayInstallActionsResults(true);
	    } else {
		options.setShouldDisplayInstallActionsResults(false);
	    }
	} else if (e.getSource() == uninstallActionsCheckBox) {
	    if (uninstallActionsCheckBox.isSelected()) {
		options.setShouldDisplayUninstallActionsResults(true);
	    } else {
		options.setShouldDisplayUninstallActionsResults(false);
	    }
	} else if (e.getSource() == searchButton) {
	    // The search runs inside this handler, so both buttons are re-enabled only after it
	    // returns and the tree is updated; if search throws, the re-enabling lines are not
	    // reached.
	    searchButton.setEnabled(false);
	    closeButton.setEnabled(false);
	    // The combo's selected item is cast to Tag, and a fresh SearchTags is built for each
	    // search over the same installer and the shared options.
	    TagSearchResult r = new SearchTags(installer).search((Tag) tagComboBox.getSelectedItem(), options);
	    resultTreePanel.setSearchResult(r);
	    searchButton.setEnabled(true);
	    closeButton.setEnabled(true);
	}
    }
    /**
     * Shared state: checkbox handlers write it and every search reads it.
     */
    private TagSearchResultOptions options;
    private TextLabel searchLabel;
    private TagComboBox tagComboBox;
    private TextLabel includeMatchesLabel;
    private OptionCheckBox preInstallCheckBox;
    private OptionCheckBox postInstallCheckBox;
    private OptionCheckBox installActionsCheckBox;
    private OptionCheckBox preUninstallCheckBox;
    private OptionCheckBox postUninstallCheckBox;
    private OptionCheckBox uninstallActionsCheckBox;
    private OptionCheckBox featuresCheckBox;
    private OptionCheckBox componentsCheckBox;
    private TagSearchResultTreePanel resultTreePanel;
    private ActionButton searchButton;
    private ActionButton closeButton;
    private String searchText;
    /**
     * Supplies the tags for the combo and is the object each search runs against.
     */
    private Installer installer;
}
