/*
 * Drives an installer's PropertyChangeManager with PropertyChangeEvents and checks what it writes
 * to the model and to the save-dirty flag. Property names are accepted with either case of the
 * first letter, and a string value is converted to the property's int type. Writing a value equal
 * to the current one leaves the flag clear, while an event with no property name marks the project
 * changed.
 */
package com.zerog.ia.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.Installer;

import java.beans.PropertyChangeEvent;
import java.io.File;

import org.junit.Test;

public class PropertyChangeManagerTest {

	@Test
	public void writesThePropertyUnderEitherSpellingAndMarksTheProjectChanged() {
		Installer installer = Installer.newInstaller(new File("demo.iap_xml"), "Demo");
		// The flag is cleared first, so a true flag afterwards can only come from the manager.
		installer.setSaveDirty(false);
		BuildTarget target = (BuildTarget) ((BuildConfiguration) installer.getBuildConfigurations().elementAt(0)).getBuildTargets().elementAt(0);
		PropertyChangeManager manager = installer.getPropertyChangeManager();

		manager.propertyChange(new PropertyChangeEvent(target, "buildWithVM", null, Boolean.TRUE));
		assertTrue(target.getBuildWithVM());
		assertTrue(installer.getSaveDirty());

		// The capitalized name reaches the same setter as "buildWithVM" and turns the value back
		// off.
		manager.propertyChange(new PropertyChangeEvent(target, "BuildWithVM", null, Boolean.FALSE));
		assertFalse(target.getBuildWithVM());

		// The new value arrives as the string "1" and ends up as the int 1 in the model.
		manager.propertyChange(new PropertyChangeEvent(installer, "installLogFormat", null, "1"));
		assertEquals(1, installer.getInstallLogFormat());

		installer.setSaveDirty(false);
		// The project already holds 1, so this event must not set the flag again.
		manager.propertyChange(new PropertyChangeEvent(installer, "installLogFormat", null, "1"));
		assertFalse("writing the value the project has is no change", installer.getSaveDirty());

		// A null property name and null values still count as a change and set the flag.
		manager.propertyChange(new PropertyChangeEvent(installer, null, null, null));
		assertTrue(installer.getSaveDirty());
	}
}
