package com.zerog.ia.designer.customizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.designer.AbstractActionsContainer;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.Comment;
import com.zerog.ia.installer.actions.EditVariableTable;
import com.zerog.ia.installer.actions.ExecuteUninstallCategoryFiles;
import com.zerog.ia.installer.actions.InstallFile;

import java.awt.GraphicsEnvironment;
import java.beans.Introspector;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.Assume;
import org.junit.Test;

import unnamed.AddActionDialog;
import unnamed.ProjectIO;
import unnamed.ZeroGActionTree;
import unnamed.ZeroGActionTreeModel;

/** Actions: the Add Action dialog, and customizers (found through BeanInfo) writing the model. */
public class ActionCustomizersTest {

	private static ActionDashboard customizerFor(Object action) throws Exception {
		Class type = Introspector.getBeanInfo(action.getClass()).getBeanDescriptor().getCustomizerClass();
		ActionDashboard customizer = (ActionDashboard) type.newInstance();
		customizer.setObject(action);
		return customizer;
	}

	/** Variables and flow, and comments: the edits reach the model and survive a save and reopen. */
	@Test
	public void editedActionsAreSavedAndReopened() throws Exception {
		File folder = Files.createTempDirectory("customizers").toFile();
		Installer installer = Installer.newInstaller(new File(folder, "p.iap_xml"), "p");
		Comment comment = new Comment();
		EditVariableTable variable = new EditVariableTable();
		installer.getPostInstallActions().addElement(comment);
		installer.getPostInstallActions().addElement(variable);
		comment.setInstaller(installer);
		variable.setInstaller(installer);

		CustomizerTestSupport.type(customizerFor(comment), "commentArea", "Ask the admin first");
		ActionDashboard variableCustomizer = customizerFor(variable);
		CustomizerTestSupport.type(variableCustomizer, "nameInput", "TARGET_HOME");
		CustomizerTestSupport.type(variableCustomizer, "valueInput", "$USER_INSTALL_DIR$/home");
		assertEquals("Ask the admin first", comment.getCommentStr());
		assertEquals("TARGET_HOME", variable.getName());

		assertTrue(ProjectIO.forInstaller(installer).save(null, false));
		Installer reopened = ProjectIO.loadProject(null, installer.getProjectFile(), false, true);
		Vector post = reopened.getPostInstallActions();
		assertEquals("Ask the admin first", ((Comment) post.elementAt(0)).getCommentStr());
		assertEquals("TARGET_HOME", ((EditVariableTable) post.elementAt(1)).getName());
		assertEquals("$USER_INSTALL_DIR$/home", ((EditVariableTable) post.elementAt(1)).getValue());
	}

	/** Uninstall categories: an information panel that edits nothing and leaves the action as it is. */
	@Test
	public void uninstallCategoryHasItsInformationPanel() throws Exception {
		ExecuteUninstallCategoryFiles category = new ExecuteUninstallCategoryFiles();
		category.setInstaller(new Installer());
		ActionDashboard customizer = customizerFor(category);
		assertTrue(customizer instanceof AExecuteUninstallCategoryFiles);
	}

	/** The Add Action dialog lists the classes that may be added and the chooser puts the chosen one in the tree. */
	@Test
	public void addActionDialogPutsChosenActionIntoTree() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		final Installer installer = new Installer();
		Comment root = new Comment();
		root.setInstaller(installer);
		final Vector classes = new Vector();
		classes.addElement(Comment.class);
		classes.addElement(EditVariableTable.class);
		classes.addElement(InstallFile.class);
		AbstractActionsContainer chooser = new AbstractActionsContainer(null) {
			public Vector getHostClasses() {
				return classes;
			}
		};
		chooser.setTree(new ZeroGActionTree(new ZeroGActionTreeModel(root)), installer);
		JFrame frame = new JFrame();
		frame.getContentPane().add(chooser);
		chooser.showAddDialog("Add Action");
		AddActionDialog dialog = chooser.getAddDialog();
		Vector offered = new Vector(dialog.generalActions);
		assertTrue(offered.contains(EditVariableTable.class));
		assertFalse(offered.contains(InstallFile.class));

		dialog.selectedActionClass = EditVariableTable.class;
		dialog.actionSelected = true;
		chooser.actionPerformed(new java.awt.event.ActionEvent(dialog, 1001, ""));
		assertTrue(chooser.getLastAdded() instanceof EditVariableTable);
		assertEquals(root, chooser.getLastAdded().getVisualParent());
		dialog.dispose();
		frame.dispose();
	}
}
