/*
 * Builds a designer panel with a locale-settings section and, only when the resource bundle
 * feature is enabled, an external resource bundle section, stacked at the top of the panel.
 * createUI creates both sub-customizers before buildLayout places them, so that order must hold.
 * setObject hands the edited object to both sub-customizers before the superclass sees it, and
 * setup refreshes both from their current data.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import unnamed.ZeroGFeatures;
import unnamed.ZeroGGridPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGCustomizerHeaders;
import unnamed.ZeroGFonts;
import unnamed.ZeroGComponentDefaults;
import unnamed.ZeroGColors;

public class TLanguageKit extends TaskCustomizer implements ActionListener
{
	private LocaleSettingCustomizer localeSetting;
	private ExternalResourceBundleSettingCustomizer resourceBundleSetting;

	public final int panelWidth = 390;
	public final int rowHeight = 25;

	public TLanguageKit(ZGTaskButton zgtaskbutton, DesignerHost designerhost)
	{
		super(zgtaskbutton, designerhost);
	}

	public void createUI()
	{
		this.setHeader(ZeroGCustomizerHeaders.getLanguageKitHeader());
		setForeground(Color.black);
		setBackground(ZeroGColors.panelBackground);
		setFont(ZeroGFonts.customizerFont);
		// Both sub-customizers are created before buildLayout adds them. The bundle one is created
		// even when its section stays hidden, because setup and setObject call it unconditionally
		// and would otherwise hit a null field.
		localeSetting = new LocaleSettingCustomizer();
		resourceBundleSetting = new ExternalResourceBundleSettingCustomizer();
		buildLayout();
		registerListeners();
		ZeroGComponentDefaults.apply(this);
	}

	private void buildLayout()
	{
		ZeroGGridPanel zgdf = new ZeroGGridPanel();

		ZeroGGridPanel zgdf1 = new ZeroGGridPanel();
		zgdf1.addWithConstraints(localeSetting, 0, 0,
			1, 1, 2,
			new Insets(5, 5, 0, 10),
			15, 1.0, 1.0);
		zgdf.addWithConstraints(zgdf1, 0, 0, 1, 1, 2,
			new Insets(10, 10, 10, 10),
			18, 1.0, 1.0);

		// The resource bundle settings are only shown when the feature is enabled.
		if (ZeroGFeatures.isEnabled(ZeroGFeatures.RESOURCE_BUNDLE_FEATURE))
		{
			ZeroGGridPanel zgdf2 = new ZeroGGridPanel();
			zgdf2.addWithConstraints(resourceBundleSetting, 0, 0,
				1, 1, 2,
				new Insets(5, 5, 0, 10),
				15, 1.0, 0.0);
			// This section goes in the row below the locale section.
			zgdf.addWithConstraints(zgdf2, 0, 1, 1, 0, 1,
				new Insets(10, 10, 10, 10),
				18, 1.0, 1.0);
		}

		setLayout(new BorderLayout());
		add("North", zgdf);
		// BorderLayout gives Center all leftover space, so this empty label takes up extra height
		// and keeps the settings grid pinned to the top.
		add("Center", new ZeroGLabel(""));
	}

	public void setup()
	{
		localeSetting.refreshFromInstaller();
		resourceBundleSetting.refreshTable();
	}

	private void registerListeners()
	{
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		Component component = (Component)actionevent.getSource();
	}

	public void addPropertyChangeListener(PropertyChangeListener propertychangelistener)
	{
	}

	public void removePropertyChangeListener(PropertyChangeListener propertychangelistener)
	{
	}

	/**
	 * The bundle customizer gets the object as its installer even when its section is not shown.
	 */
	synchronized public void setObject(Object object)
	{
		localeSetting.setObject(object);
		resourceBundleSetting.setInstaller(object);
		super.setObject(object);
	}

}
