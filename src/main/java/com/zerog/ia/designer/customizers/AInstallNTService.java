/*
 * Edits an InstallNTService action: the service's display name and short name, whether the
 * executable comes from a file installed by another action or from a path already on the system,
 * and the start-automatically and allow-GUI flags. The constructor creates, lays out and wires the
 * widgets. setup() copies the action's values into them, and the listener methods write each edit
 * back through updateProperty, often calling setup() again to resync which inputs are enabled. The
 * chosen target action is observed as a TargetListener, so a change to it reruns setup().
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
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ButtonGroup;

import unnamed.ActionChooserDialog;
import unnamed.ActionFilter;
import unnamed.CheckBox;
import unnamed.ColorScheme;
import unnamed.FieldEvent;
import unnamed.FieldLabel;
import unnamed.FieldListener;
import unnamed.Filler;
import unnamed.Fonts;
import unnamed.FrameUtil;
import unnamed.InputField;
import unnamed.PanelUtil;
import unnamed.PushButton;
import unnamed.RadioButton;
import unnamed.TargetEvent;
import unnamed.TargetListener;

public class AInstallNTService extends ActionDashboard implements ActionListener, FieldListener, TargetListener
{
	private InputField targetPathField;
	private InputField systemTargetField;
	private InputField serviceNameField;
	private InputField serviceShortNameField;

	private FieldLabel executableLabel;
	private FieldLabel serviceNameLabel;
	private FieldLabel serviceShortNameLabel;
	private PushButton chooseTargetButton;
	private RadioButton installedExecutableRadio;
	private RadioButton existingExecutableRadio;
	private CheckBox startAutomaticallyCheck;
	private CheckBox allowGUICheck;
	private ButtonGroup executableGroup;

	/**
	 * The file action currently observed for target changes. setup() detaches from the old one
	 * before attaching to a new one, so at most one registration is held.
	 */
	public FileAction targetAction = null;

	/**
	 * Never assigned in this class, so the add and remove listener methods do nothing while it
	 * stays null.
	 */
	private PropertyChangeSupport changeSupport = null;

	private InstallNTService service;



	public AInstallNTService()
	{
		super( InstallNTService.VISUAL_NAME );
		super.setFont( Fonts.standard );

		// Order matters: widgets must exist before the layout places them and before listeners are
		// attached to them.
		this.createComponents();
		this.layoutComponents();
		this.registerListeners();

		PanelUtil.finishLayout( super.panel );
	}



	private void createComponents()
	{
		executableLabel = new FieldLabel( IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.executableToRegister" ) );
		installedExecutableRadio = new RadioButton( IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.installedExecutable" ), false );
		existingExecutableRadio = new RadioButton( IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.existingExecutable" ), false );

		executableGroup = new ButtonGroup();
		executableGroup.add( installedExecutableRadio );
		executableGroup.add( existingExecutableRadio );

		targetPathField = new InputField();
		// Read-only because its text comes from the chosen target action and changes only through
		// the choose-target button.
		targetPathField.setEditable( false );
		chooseTargetButton = new PushButton( IAResourceBundle.getValue( "Designer.Customizer.chooseTarget" ) );
		systemTargetField = new InputField();

		serviceNameLabel = new FieldLabel( IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.serviceName" ) );
		serviceNameField = new InputField();

		serviceShortNameLabel = new FieldLabel( IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.serviceNameShort" ) );
		serviceShortNameField = new InputField();
		// Blocks typing spaces in the short name. Stored values that already contain spaces are
		// repaired in setup().
		serviceShortNameField.setDisallowedChars(
				" " );

		startAutomaticallyCheck = new CheckBox( IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.startServiceAuto" ) );
		allowGUICheck = new CheckBox( IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.allowShowGUI" ) );
	}


	private void layoutComponents()
	{
		int row = 0;

		super.panel.addComponent( this.serviceNameLabel, 0, row, 1, 1, GridBagConstraints.NONE, new Insets( 10, 10, 0, 0 ), GridBagConstraints.WEST, 0, 0 );
		super.panel.addComponent( this.serviceNameField, 1, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets( 10, 5, 0, 10 ), GridBagConstraints.WEST, 1, 0 );
		row++;

		super.panel.addComponent( this.serviceShortNameLabel, 0, row, 1, 1, GridBagConstraints.NONE, new Insets( 5, 10, 0, 0 ), GridBagConstraints.WEST, 0, 0 );
		super.panel.addComponent( this.serviceShortNameField, 1, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets( 5, 5, 0, 10 ), GridBagConstraints.WEST, 1, 0 );
		row++;

		super.panel.addComponent( this.executableLabel, 0, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets( 10, 10, 0, 10 ), GridBagConstraints.WEST, 1, 0 );
		row++;

		super.panel.addComponent( this.installedExecutableRadio, 0, row, 1, 1, GridBagConstraints.NONE, new Insets( 5, 30, 0, 0 ), GridBagConstraints.WEST, 0, 0 );
		// The target path and its button share the radio's row, and only the path field gets
		// horizontal weight, so it absorbs extra width.
		super.panel.addComponent( this.targetPathField, 1, row, 1, 1, GridBagConstraints.HORIZONTAL, new Insets( 5, 5, 0, 0 ), GridBagConstraints.WEST, 1, 0 );
		super.panel.addComponent( this.chooseTargetButton, 2, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, new Insets( 5, 5, 0, 10 ), GridBagConstraints.EAST, 0, 0 );
		row++;

		super.panel.addComponent( this.existingExecutableRadio, 0, row, 1, 1, GridBagConstraints.NONE, new Insets( 5, 30, 0, 0 ), GridBagConstraints.WEST, 0, 0 );
		super.panel.addComponent( this.systemTargetField, 1, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets( 5, 5, 0, 10 ), GridBagConstraints.WEST, 1, 0 );
		row++;

		super.panel.addComponent( this.startAutomaticallyCheck, 0, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets( 10, 10, 0, 10 ), GridBagConstraints.WEST, 1, 0 );
		row++;
		super.panel.addComponent( this.allowGUICheck, 0, row, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, new Insets( 5, 10, 0, 10 ), GridBagConstraints.WEST, 1, 0 );
		row++;
		// The Filler takes all leftover space with weight 1.0 in both directions, so the rows
		// above stay packed at the top.
		super.panel.addComponent( new Filler(), 0, row, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets( 10, 0, 0, 0 ), GridBagConstraints.WEST, 1.0, 1.0 );
	}


	private void registerListeners()
	{
		chooseTargetButton.addActionListener( this );
		installedExecutableRadio.addActionListener( this );
		existingExecutableRadio.addActionListener( this );
		startAutomaticallyCheck.addActionListener( this );
		allowGUICheck.addActionListener( this );

		systemTargetField.addFieldListener( this );
		serviceNameField.addFieldListener( this );
		serviceShortNameField.addFieldListener( this );
	}




	public void targetChanged( TargetEvent evt )
	{
		setup();
	}


	public void setup()
	{
		InstallNTService action = (InstallNTService) getAction();

		String classpath;
		FileAction selectedAction;

		// pre-install actions can only register an existing executable
		if( TaskCustomizer.getEnclosingCustomizer( this ) instanceof TPreActions )
		{
			// The flag is forced to false before the values are read back below. After that,
			// setup() fills the widgets from whatever value the action now reports.
			updateProperty(
					super.installAction,
					"useInstalledExecutable",
					null,
					new Boolean( false ) );
			installedExecutableRadio.setEnabled( false );
			chooseTargetButton.setEnabled( false );
		}

		startAutomaticallyCheck.setSelected( action.getStartAutomatically() );
		allowGUICheck.setSelected( action.getAllowGUI() );

		// b chooses the source. True enables the target path and chooser; false enables the typed
		// system path instead. For example, false greys out the chooser and enables
		// systemTargetField.
		boolean b = action.getUseInstalledExecutable();
		installedExecutableRadio.setSelected( b );
		existingExecutableRadio.setSelected( !b );

		targetPathField.setEnabled( b );
		targetPathField.setEditable( false );
		chooseTargetButton.setEnabled( b );
		systemTargetField.setEnabled( !b );

		selectedAction = action.getTargetAction();

		// Detaches from the previous target before possibly attaching to the new one, so repeated
		// setup calls do not stack listeners.
		if( this.targetAction != null )
		{
			this.targetAction.removeTargetListener( this );
			this.targetAction = null;
		}

		String textToDisplay = selectedAction == null ? null : selectedAction.getDestinationName();


		// A missing action or a blank destination name shows the "no target" hint. Otherwise the
		// field shows the action's classpath, not its destination name, and this customizer starts
		// listening to that action.
		if( selectedAction == null || textToDisplay == null || textToDisplay.trim().equals( "" ) )
		{
			targetPathField.setText( IAResourceBundle.getValue( "Designer.Customizer.noTargetSelected" ) );
			targetPathField.setForeground( ColorScheme.getHintColor() );
		}
		else
		{
			this.targetAction = selectedAction;
			this.targetAction.addTargetListener( this );
			classpath = selectedAction.getClasspath();
			targetPathField.setText( classpath );
			targetPathField.setForeground( ColorScheme.getTextColor() );
		}


		// Each string property is turned from null to "" and trimmed, then shown either as normal
		// text or, when empty, as a hint-coloured placeholder.
		String s = action.getSystemTargetFile();
		if( s == null )
		{
			s = "";
		}

		s = s.trim();
		systemTargetField.setText( s.equals( "" ) ? IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.noTargetExecSpecified" ) : s );
		systemTargetField.setForeground( s.equals( "" ) ? ColorScheme.getHintColor() : ColorScheme.getTextColor() );


		s = action.getServiceName();
		if( s == null )
		{
			s = "";
		}

		s = s.trim();
		serviceNameField.setText( s.equals( "" ) ? InstallNTService.NO_SERVICE_NAME : s );
		serviceNameField.setForeground( s.equals( "" ) ? ColorScheme.getHintColor() : ColorScheme.getTextColor() );


		s = action.getServiceShortName();
		if( s == null )
		{
			s = "";
		}

		s = s.trim();
		boolean noShortName = s.equals( "" );

		if( noShortName )
		{
			s = IAResourceBundle.getValue( "Designer.Customizer.AInstallNTService.noServiceShortName" );
		}
		else if( s.indexOf( ' ' ) != -1 )
		{
			// the short name must not contain spaces
			s = s.replace( ' ', '_' );

			// Saved back so the action matches what the field displays. For example, "My Service"
			// is stored and shown as "My_Service".
			updateProperty(
					super.installAction,
					"serviceShortName",
					null,
					s );
		}

		serviceShortNameField.setText( s );
		// noShortName was taken before s was replaced with the placeholder, so the colour follows
		// the stored value, not the displayed text.
		serviceShortNameField.setForeground( noShortName ? ColorScheme.getHintColor() : ColorScheme.getTextColor() );
	}


	/**
	 * Stores the edited field's raw text under the matching property and switches the field to
	 * normal text colour. Only a service-name edit calls refreshTree; the other two fields just
	 * repaint the tree.
	 */
	public void handleChange( FieldEvent event )
	{
		InstallNTService action = (InstallNTService) getAction();
		Component c = (Component) event.getSource();

		if( c == systemTargetField )
		{
			updateProperty(
					super.installAction,
					"systemTargetFile",
					null,
					this.systemTargetField.getText() );
			systemTargetField.setForeground( ColorScheme.getTextColor() );
			getTree().repaint();
		}
		else if( c == serviceNameField )
		{
			updateProperty(
					super.installAction,
					"serviceName",
					null,
					this.serviceNameField.getText() );
			serviceNameField.setForeground( ColorScheme.getTextColor() );
			refreshTree();
		}
		else if( c == serviceShortNameField )
		{
			updateProperty(
					super.installAction,
					"serviceShortName",
					null,
					this.serviceShortNameField.getText() );
			serviceShortNameField.setForeground( ColorScheme.getTextColor() );
			getTree().repaint();
		}
	}


	public void actionPerformed( ActionEvent ae )
	{
		Component c = (Component) ae.getSource();

		if( service == null )
		{
			service = (InstallNTService) getAction();
		}

		if( c == this.chooseTargetButton )
		{
			// setup() runs here even if the dialog is cancelled, while chooseTargetAction calls it
			// a second time only after a selection.
			this.chooseTargetAction();
			this.setup();
			getTree().repaint();
		}
		else if( c == installedExecutableRadio || c == existingExecutableRadio )
		{
			// Both radios share this branch, and the stored flag is whatever state
			// installedExecutableRadio now has. setup() then enables the inputs that match it.
			updateProperty(
					super.installAction,
					"useInstalledExecutable",
					null,
					new Boolean( installedExecutableRadio.isSelected() ) );
			this.setup();
			getTree().repaint();
		}
		else if( c == startAutomaticallyCheck )
		{
			updateProperty(
					super.installAction,
					"startAutomatically",
					null,
					new Boolean( startAutomaticallyCheck.isSelected() ) );
		}
		else if( c == allowGUICheck )
		{
			updateProperty(
					super.installAction,
					"allowGUI",
					null,
					new Boolean( allowGUICheck.isSelected() ) );
		}
	}


	private void chooseTargetAction()
	{
		// only plain file-installing actions can supply the service executable
		ActionFilter selector = new ActionFilter()
		{
			public boolean accept( Object o )
			{
				return o instanceof FileAction
				&& !( o instanceof ExecFile )
				&& !( o instanceof InstallNTService )
				&& !( o instanceof CreateShortcut )
				&& !( o instanceof InstallUninstaller )
				&& !( o instanceof InstallDirCont )
				&& !( o instanceof ExpandFile );
			}
		};

		ActionChooserDialog fa = new ActionChooserDialog( FrameUtil.getFrame( this ), this.getInstaller(), selector );
		fa.setVisible( true );

		FileAction selectedAction = (FileAction) fa.getSelection();
		// InstallDirectory passes the filter as a FileAction but is rejected here. A null
		// selection leaves the targetAction property unchanged.
		if( selectedAction != null && !( selectedAction instanceof InstallDirectory ) )
		{
			updateProperty(
					super.installAction,
					"targetAction",
					null,
					selectedAction );

			this.setup();
		}
	}



	/**
	 * Forwards only when changeSupport is non-null, so while it is null the listener is silently
	 * dropped.
	 */
	public void addPropertyChangeListener( PropertyChangeListener listener )
	{
		if( changeSupport != null )
		{
			changeSupport.addPropertyChangeListener( listener );
		}
	}

	public void removePropertyChangeListener( PropertyChangeListener listener )
	{
		if( changeSupport != null )
		{
			changeSupport.removePropertyChangeListener( listener );
		}
	}

	public void propertyChange( PropertyChangeEvent evt )
	{
	}
}
