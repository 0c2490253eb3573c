/*
 * Edits one Billboard. The panel shows the billboard's image path in a read-only field, lets the
 * user pick a new image file, and previews the image inside an install-progress panel. setObject
 * stores the billboard and refreshes the display. Each edit goes through firePropertyChange, which
 * routes a PropertyChangeEvent to the property change manager of the billboard's installer, so a
 * billboard must be set before the buttons are used. After a successful choice the panel looks up
 * its parent chain for a TBillboards container and asks it to refresh.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.InstallProgressAction;
import com.zerog.ia.installer.installpanels.InstallProgressActionPanel;
import com.zerog.ia.installer.installpanels.ProgressActionPanel;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

import unnamed.PreviewFrame;
import unnamed.FrameFinder;
import unnamed.PlatformInfo;
import unnamed.BackgroundAware;
import unnamed.GridBagDefaults;
import unnamed.UniformButton;
import unnamed.TextLabel;
import unnamed.GridBagPanel;
import unnamed.InstallerMode;
import unnamed.WrappingTextArea;
import unnamed.PanelBorder;
import unnamed.Fonts;
import unnamed.FilteredTextField;
import unnamed.ComponentRegistry;
import unnamed.FileChooserDialog;

public class BillboardCust
	extends GridBagPanel
	implements Customizer, ActionListener, BackgroundAware
{

	public FilteredTextField imagePathField;
	public UniformButton chooseButton;
	public UniformButton previewButton;

	public TextLabel imageSourceLabel;
	public TextLabel pathLabel;
	public WrappingTextArea noteArea;

	public Billboard billboard;
	/**
	 * Fixed height reported by getSize and by all three size hints. It is set once when the class
	 * loads: 275 on compact setups, 385 otherwise.
	 */
	private static int customizerHeight;

	static {
	// Any one of the three compact flags is enough to select the smaller height.
	if (PlatformInfo.compactPlatform || PlatformInfo.compactDesktop || PlatformInfo.compactDisplay) {
	customizerHeight = 275;
	} else {
	customizerHeight = 385;
	}
	}

	/**
	 * The order matters here, because layoutComponents adds the fields that initComponents
	 * creates.
	 */
	public BillboardCust() {
		setFont(Fonts.defaultFont);
		initComponents();
		layoutComponents();
		ComponentRegistry.register(this);
	}

	/**
	 * Matches the background of the parent container.
	 */
	public void refreshBackground() {
		// This needs a parent, because getParent() returns null before the panel is added to a
		// container.
		setBackground(getParent().getBackground());
	}

	public void initComponents() {
		imageSourceLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.TBillboards.imageSource"));
		pathLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.path"));
		
		String noteBasicStr	= IAResourceBundle.getValue("Designer.Customizer.BillboardCust.noteMaxPreferSize");
		String noteMoreStr	= IAResourceBundle.getValue("Designer.Customizer.BillboardCust.awtPreferred");
		
		// The note text is the two resource strings joined with no separator between them.
		String displayStr	= noteBasicStr + noteMoreStr;
		
		this.noteArea = new WrappingTextArea(displayStr);
		String chooseStr = IAResourceBundle.getValue("Designer.Customizer.choose");
		String previewStr = IAResourceBundle.getValue("Designer.Customizer.preview");

		// Each button gets its own label plus the full pair of labels.
		String [] headings = new String [] {chooseStr,previewStr};
		chooseButton = new UniformButton(headings[0],headings);
		previewButton = new UniformButton(headings[1],headings);
		chooseButton.addActionListener(this);
		previewButton.addActionListener(this);

		imagePathField = new FilteredTextField();
		// The field is display only. The path changes through the choose button, which fires
		// property changes and then rereads the billboard.
		imagePathField.setEditable(false);
	}

	/**
	 * Without a billboard there is no installer to reach, so the change is only reported on
	 * standard error and dropped.
	 */
	public void firePropertyChange (Object source, String name, Object oldValue, Object newValue) {
		if (billboard != null) {
			Installer currentInstaller = billboard.getInstaller();
			PropertyChangeManager pcm = ((PropertyChangeManager) currentInstaller.getPropertyChangeManager());
			PropertyChangeEvent pce = new PropertyChangeEvent(source, name, oldValue, newValue);
			pcm.propertyChange(pce);
		}
		else {
		System.err.println(
			"BillboardCust has no Billoard " +
			"with which to get the installer!!");
		}
	}

	public void layoutComponents() {
		// The border title is the resource text padded with one space on each side, so a value X
		// becomes " X ".
		String builtValue	= " ";
		String billBoard	= IAResourceBundle.getValue("Designer.Customizer.BillboardCust.billBoard");

		builtValue	+= billBoard;
		builtValue	+= " ";

		setBorder(BorderFactory.createTitledBorder(new PanelBorder(),builtValue,1,2,Fonts.titleFont));
		// Rows are laid out as follows. Row 0 holds the heading label. Row 1 holds the path label,
		// field, choose and preview buttons in columns 0 to 3. Row 2 holds the note, starting
		// under the field in column 1; its weighty of 1.0 gives it any extra height.
		int i = 0;
		addComponent(imageSourceLabel,0,i,GridBagDefaults.constraints.REMAINDER,1,GridBagDefaults.constraints.HORIZONTAL,new Insets(0,10,0,10),GridBagDefaults.constraints.WEST,1.0D,0.0D);
		i++;

		addComponent(pathLabel,0,i,1,1,GridBagDefaults.constraints.NONE,new Insets(5,30,0,0),GridBagDefaults.constraints.WEST,0.0D,0.0D);
		addComponent(imagePathField,1,i,1,1,GridBagDefaults.constraints.HORIZONTAL,new Insets(5,5,0,0),GridBagDefaults.constraints.WEST,1.0D,0.0D);
		addComponent(chooseButton,2,i,1,1,GridBagDefaults.constraints.NONE,new Insets(5,5,0,0),GridBagDefaults.constraints.WEST,0.0D,0.0D);
		addComponent(previewButton,3,i,GridBagDefaults.constraints.REMAINDER,1,GridBagDefaults.constraints.NONE,new Insets(5,5,0,10),GridBagDefaults.constraints.WEST,0.0D,0.0D);
		i++;

		addComponent(noteArea,1,i,GridBagDefaults.constraints.REMAINDER,1,GridBagDefaults.constraints.HORIZONTAL,new Insets(0,5,0,10),GridBagDefaults.constraints.NORTHWEST,1.0D,1.0D);
	}

	public void actionPerformed(ActionEvent e) {
		Component source = (Component) e.getSource();
		if (source == previewButton) {
			Installer installer	= billboard.getInstaller();

			// Mode 0 includes the installer's progress image in the preview, and mode 1 leaves it
			// out.
			int mode=0;

			/**
			 * The progress image is not shown for UI mode 1 combined with image option 0.
			 */
			if((InstallerMode.getDefaultUIMode()==1 &&
				installer.getInstallProgressImageOption()==0)){
				mode=1;
			}
			InstallPanelAction ipa	= null;
			ipa		= new InstallProgressAction();
			ipa.setInstaller(installer);
			InstallProgressActionPanel installProgress = null;

			installProgress = new InstallProgressActionPanel(ipa);
			// showProgressImage is assigned through the class, so it is a static setting. It is
			// set from the mode before the preview is shown.
			ProgressActionPanel.showProgressImage=(mode==0);
			installProgress.setDescription(IAResourceBundle.getValue("Designer.Customizer.BillboardCust.previewBillboard"));
			// The billboard image always comes from the billboard's own path and name, whatever
			// the mode.
			installProgress.setBillboardImage(PlatformInfo.loadImage(billboard.getImagePath(), billboard.getImageName()));

			/**
			 * Pass the right image path into the preview frame
			 */

			String progressImagePath=null;

			if(installer!=null && mode==0){
				// The substituted progress image path and the image name are concatenated with
				// nothing in between.
				progressImagePath=ZGPathManager.getInstance().getSubstitutedFilePath(installer.getInstallProgressImagePath())+installer.getInstallProgressImageName();
			}
			String title=IAResourceBundle.getValue("Designer.Customizer.BillboardCust.billboardImagePreview");
			PreviewFrame.showPreview (this, title, installer.getInstallFrameConfigurator(), installProgress.getPanel(), progressImagePath, installer.getOrderedInstallLabels(), installer.getInstallProgressLabelIndex());
			// The temporary progress panel's resources are released right after the showPreview
			// call.
			installProgress.releaseResources();
		} else if (source == chooseButton) {
			FileChooserDialog chooser = new FileChooserDialog(IAResourceBundle.getValue("Designer.Customizer.BillboardCust.selectAnImageFile"),0);
			chooser.setFileMustExist(true);
			chooser.setParentFrame(FrameFinder.getFrame(this));
			// A null or empty file name means nothing was chosen, and a name that
			// DesignerUtil.isImage rejects is ignored silently. In both cases the billboard is
			// left unchanged.
			String bitmapName = chooser.getFileName();
			if (bitmapName != null && !"".equals(bitmapName)) {
				String bitmapPath = chooser.getDirectory();
				if (DesignerUtil.isImage(bitmapName)) {
					// The name is fired before the path, with null as the old value for both.
					// updateDisplay then rereads them from the billboard.
					firePropertyChange(billboard, "imageName", null, bitmapName);
					firePropertyChange(billboard, "imagePath", null, bitmapPath);
					updateDisplay();
					Container parent = this.getParent();
					// This climbs from the direct parent until it finds a TBillboards ancestor or
					// runs out of parents; if none is found, no refresh happens.
					while (parent != null && !(parent instanceof TBillboards)) {
						parent = parent.getParent();
					}
					if (parent != null) {
						((TBillboards) parent).refresh(billboard);
					}
				}
			}
		}
	}

	/**
	 * A non-Billboard argument makes the cast throw ClassCastException.
	 */
	public void setObject(Object p) {
		billboard = (Billboard) p;
		updateDisplay();
	}

	public void updateDisplay() {
		// The path and name are concatenated directly to form the displayed text.
		imagePathField.setText(billboard.getImagePath() + billboard.getImageName());

		// A billboard whose visual name is exactly "(default)" cannot have its image replaced.
		// Only the choose button is disabled, so preview stays available.
		if (billboard.getVisualName().equals("(default)")) {
			chooseButton.setEnabled(false);
		} else {
			chooseButton.setEnabled(true);
		}
	}

	/**
	 * Registered listeners are ignored, because change notification goes through the installer's
	 * PropertyChangeManager in firePropertyChange.
	 */
	public void addPropertyChangeListener (PropertyChangeListener pcl) {}
	public void removePropertyChangeListener (PropertyChangeListener pcl) {}

	/**
	 * The Swing Component Overrides
	 */
	public Dimension getSize() { return new Dimension(super.getSize().width,customizerHeight); }
	/**
	 * Each size hint returns the current width with the fixed height. For example, a width of 600
	 * gives 600x385 when no compact flag is set.
	 */
	public Dimension getMaximumSize() { return getSize(); }
	public Dimension getMinimumSize() { return getSize(); }
	public Dimension getPreferredSize() { return getSize(); }

}
