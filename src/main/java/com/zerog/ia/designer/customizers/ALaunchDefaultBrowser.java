/*
 * Builds the designer panel for a launch-default-browser action, where the action opens either a
 * file placed by another install action or a typed URL, with an option to show a please-wait
 * panel. The constructor creates the widgets, places them on the inherited grid panel and attaches
 * listeners. setup then reads the customized action and refreshes the controls from it. User
 * events write back through setProperty, and most of them call setup again, so the action object
 * holds the state and the widgets only display it. setup also moves the target listener from the
 * previous target file action to the current one.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.ExecFile;
import com.zerog.ia.installer.actions.ExpandFile;
import com.zerog.ia.installer.actions.InstallDirCont;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallNTService;
import com.zerog.ia.installer.actions.LaunchDefaultBrowser;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ButtonGroup;

import unnamed.ActionChooserDialog;
import unnamed.ActionFilter;
import unnamed.ComponentStyler;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.FillerPanel;
import unnamed.TargetEvent;
import unnamed.TargetListener;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.WindowUtil;

public class ALaunchDefaultBrowser extends ActionDashboard implements ActionListener, TargetListener, TextChangeListener
{
	private DesignerTextField targetPathField;
	private DesignerTextField urlField;
	private DesignerButton chooseTargetButton;
	private DesignerRadioButton installedFileRadio;
	private DesignerRadioButton otherUrlRadio;
	private ButtonGroup targetModeGroup;
	public DesignerCheckBox showPleaseWaitCheckBox;
	public DesignerLabel optionsGroup;
	/**
	 * File action whose target events this panel is subscribed to; it stays null when the action
	 * has no target with a non-blank destination name.
	 */
	public FileAction target = null;
	private PropertyChangeSupport propertyChangeSupport = null;
	private LaunchDefaultBrowser action;

	public ALaunchDefaultBrowser()
	{
		super(LaunchDefaultBrowser.DISPLAY_NAME);
		setFont(DesignerFonts.defaultFont);
		createComponents();
		layoutComponents();
		addListeners();
		ComponentStyler.applyStyle(super.panel);
	}

	private void createComponents()
	{
		// Both radios start unselected, and the button group keeps them exclusive; setup selects
		// one from the action's useActionTarget flag.
		installedFileRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.installedFile"), false);
		otherUrlRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ALaunchDefaultBrowser.otherURL"), false);
		targetModeGroup = new ButtonGroup();
		targetModeGroup.add(installedFileRadio);
		targetModeGroup.add(otherUrlRadio);
		targetPathField = new DesignerTextField();
		// Read-only, because the path only changes through the choose-target dialog.
		targetPathField.setEditable(false);
		chooseTargetButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.chooseTarget"));
		urlField = new DesignerTextField();
		showPleaseWaitCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.ALaunchDefaultBrowser.showPleaseWait"));
		optionsGroup = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.options"));
	}

	private void layoutComponents()
	{
		// Row 0 holds the installed-file radio, path and choose button, row 1 the URL radio and
		// field, row 2 the options label and check box, and row 3 a filler weighted 1,1 that takes
		// all spare space so the rows stay packed at the top.
		int y = 0;
		super.panel.addComponent(installedFileRadio, 0, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0, 0);
		super.panel.addComponent(targetPathField, 1, y, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0), GridBagConstraints.WEST, 1, 0);
		super.panel.addComponent(chooseTargetButton, 2, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, new Insets(10, 5, 0, 10), GridBagConstraints.EAST, 0, 0);
		y++;
		super.panel.addComponent(otherUrlRadio, 0, y, 1, 1, 0, new Insets(5, 10, 0, 0), GridBagConstraints.WEST, 0, 0);
		super.panel.addComponent(urlField, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 1, 0);
		y++;
		super.panel.addComponent(optionsGroup, 0, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 1, 0);
		super.panel.addComponent(showPleaseWaitCheckBox, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), GridBagConstraints.WEST, 1, 0);
		y++;
		super.panel.addComponent(new FillerPanel(), 1, y, 0, 0, GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), GridBagConstraints.WEST, 1, 1);
	}

	private void addListeners()
	{
		installedFileRadio.addActionListener(this);
		otherUrlRadio.addActionListener(this);
		chooseTargetButton.addActionListener(this);
		urlField.addTextChangeListener(this);
		// Leaving the URL field runs setup again, which shows the action's stored URL or the
		// no-URL placeholder.
		urlField.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e)
			{
				ALaunchDefaultBrowser.this.setup();
			}
		});
		showPleaseWaitCheckBox.addActionListener(this);
	}

	public void targetChanged(TargetEvent ev)
	{
		setup();
	}

	/**
	 * Rebuilds the view from the customized action; it runs on target changes, mode switches, a
	 * chosen target and URL focus loss.
	 */
	public void setup()
	{
		boolean useActionTarget;
		this.action = (LaunchDefaultBrowser)getCustomizedObject();
		// In a pre-install task, or for an action listed among the uninstall actions, the
		// installed-file mode is not offered: the flag is forced to false and the radio and choose
		// button are disabled.
		if (TaskCustomizer.getTask(this) instanceof TPreActions || getInstaller().getAllUninstallActions().contains(this.action))
		{
			if (this.action.getUseActionTarget())
			{
				setProperty(super.currentObject, "useActionTarget", null, new Boolean(false));
			}
			this.installedFileRadio.setEnabled(false);
			this.chooseTargetButton.setEnabled(false);
		} else
		{
			this.installedFileRadio.setEnabled(true);
		}
		// Read after the possible reset above, so the radios show the flag as it then stands.
		useActionTarget = this.action.getUseActionTarget();
		this.installedFileRadio.setSelected(useActionTarget);
		this.otherUrlRadio.setSelected(!useActionTarget);
		String url = this.action.getUrlPath();
		// A null or whitespace-only URL is shown as a localized placeholder in the disabled text
		// colour.
		if (url == null || url.trim().equals(""))
		{
			url = IAResourceBundle.getValue("Designer.Action.LaunchDefaultBrowser.noURLspecified");
			this.urlField.setText(url);
			this.urlField.setForeground(DesignerColors.getDisabledTextColor());
		} else
		{
			this.urlField.setText(url);
			this.urlField.setForeground(DesignerColors.getTextColor());
		}
		FileAction firstTarget = this.action.getTarget();
		// Detaching before any new attach means repeated setup calls leave at most one
		// registration, and none on a replaced target.
		if (this.target != null)
		{
			this.target.removeTargetListener(this);
			this.target = null;
		}
		this.targetPathField.setEditable(false);
		// A target only counts when its destination name is non-blank; otherwise the field shows
		// the no-target text and target stays null.
		if (firstTarget == null || firstTarget.getDestinationName() == null || firstTarget.getDestinationName().trim().equals(""))
		{
			this.targetPathField.setText(IAResourceBundle.getValue("Designer.Customizer.noTargetSelected"));
			this.targetPathField.setForeground(DesignerColors.getDisabledTextColor());
		} else
		{
			this.target = firstTarget;
			this.target.addTargetListener(this);
			this.targetPathField.setText(firstTarget.getClasspath());
			this.targetPathField.setForeground(DesignerColors.getTextColor());
		}
		// Only the selected mode's controls are enabled: the path field and choose button for an
		// installed file, the URL field otherwise.
		this.targetPathField.setEnabled(useActionTarget);
		this.chooseTargetButton.setEnabled(useActionTarget);
		this.urlField.setEnabled(!useActionTarget);
		this.showPleaseWaitCheckBox.setSelected(this.action.getShowPleaseWaitPanel());
	}

	/**
	 * Stores the field text as urlPath, restores the normal text colour and refreshes the tree;
	 * events from any other source are ignored.
	 */
	public void urlFieldFocusChanged(TextChangeEvent ev)
	{
		if ((Component)ev.getSource() == this.urlField)
		{
			setProperty(super.currentObject, "urlPath", null, this.urlField.getText());
			this.urlField.setForeground(DesignerColors.getTextColor());
			this.refreshTree();
		}
	}

	/**
	 * Dispatches by source: either radio writes the mode and rebuilds, the button opens the
	 * chooser, and the check box writes showPleaseWaitPanel without calling setup.
	 */
	public void actionPerformed(ActionEvent ev)
	{
		Component source = (Component)ev.getSource();
		if (source == this.installedFileRadio || source == this.otherUrlRadio)
		{
			// Both radios share this branch because, with the button group, the installed-file
			// radio's state alone decides the mode.
			setProperty(super.currentObject, "useActionTarget", null, new Boolean(this.installedFileRadio.isSelected()));
			this.refreshTree();
			this.setup();
		} else if (source == this.chooseTargetButton)
		{
			this.chooseTarget();
		} else if (source == this.showPleaseWaitCheckBox)
		{
			setProperty(super.currentObject, "showPleaseWaitPanel", null, new Boolean(this.showPleaseWaitCheckBox.isSelected()));
		}
	}

	private void chooseTarget()
	{
		// Accepts file actions except the six excluded subclasses.
		ActionFilter filter = new ActionFilter(){

			public boolean accept(Object o)
			{
				return o instanceof FileAction && !(o instanceof ExecFile) && !(o instanceof CreateShortcut) && !(o instanceof MakeExecutable) && !(o instanceof InstallDirCont) && !(o instanceof ExpandFile) && !(o instanceof InstallNTService);
			}
		};
		ActionChooserDialog chooser = new ActionChooserDialog(WindowUtil.getFrame(this), this.getInstaller(), filter);
		chooser.setTitle(IAResourceBundle.getValue("Designer.Customizer.chooseAFile"));
		chooser.setVisible(true);
		FileAction selectedFile = (FileAction)chooser.getSelectedAction();
		// A null selection or an InstallDirectory leaves the current target as it is; otherwise
		// the target is stored and setup attaches the listener to the new file.
		if (selectedFile != null && !(selectedFile instanceof InstallDirectory))
		{
			setProperty(super.currentObject, "target", null, selectedFile);
			this.setup();
			this.refreshTree();
		}
	}

	/**
	 * Registration only happens when propertyChangeSupport exists; while it is null, both add and
	 * remove do nothing.
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl)
	{
		if (this.propertyChangeSupport != null)
		{
			this.propertyChangeSupport.addPropertyChangeListener(pcl);
		}
	}

	public void removePropertyChangeListener(PropertyChangeListener pcl)
	{
		if (this.propertyChangeSupport != null)
		{
			this.propertyChangeSupport.removePropertyChangeListener(pcl);
		}
	}

	/**
	 * Incoming property change events are ignored.
	 */
	public void propertyChange(PropertyChangeEvent ev)
	{
	}
}
