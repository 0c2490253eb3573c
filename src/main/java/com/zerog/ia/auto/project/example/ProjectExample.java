/*
 * Builds a sample project through the automation API and saves it to a project file, or reads such
 * a file back and prints what each phase holds. main picks the branch from its two arguments;
 * build fills the pre-install, install and post-install lists of a new Project; print walks those
 * lists and prints each action, its rules and how they combine. Property values are listed under
 * the names the mappings helper gives for each class, and a value that is itself a project object
 * is shown only by its class and reference id.
 */
package com.zerog.ia.auto.project.example;

import com.zerog.ia.auto.project.FileOverwriteBehavior;
import com.zerog.ia.auto.project.InstallableObject;
import com.zerog.ia.auto.project.Project;
import com.zerog.ia.auto.project.Referenceable;
import com.zerog.ia.auto.project.RulesOperation;
import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.CreateShortcut;
import com.zerog.ia.auto.project.actions.DialogAlertLevel;
import com.zerog.ia.auto.project.actions.DialogButtons;
import com.zerog.ia.auto.project.actions.InstallFile;
import com.zerog.ia.auto.project.actions.SetEnvironmentVariable;
import com.zerog.ia.auto.project.actions.ShowMessageDialog;
import com.zerog.ia.auto.project.actions.VariableAppendMode;
import com.zerog.ia.auto.project.file.ProjAutoIAPGeneratorImpl;
import com.zerog.ia.auto.project.file.ProjAutoIAPReaderImpl;
import com.zerog.ia.auto.project.file.ProjAutoMappingsHelper;
import com.zerog.ia.auto.project.file.PropertyUtils;
import com.zerog.ia.auto.project.rules.CompareRegExpression;
import com.zerog.ia.auto.project.rules.CompareVariable;
import com.zerog.ia.auto.project.rules.Rule;

import java.io.File;
import java.util.List;

/**
 * Builds a small project with the project automation API and saves it ({@code save FILE}), or
 * loads a project file and prints what it holds ({@code load FILE}).
 */
public class ProjectExample {

	public static void main(String[] args) {
		// Exactly two arguments are needed, the first being "save" or "load"; anything else prints
		// the usage and exits with status 2.
		if (args.length != 2 || !(args[0].equals("save") || args[0].equals("load"))) {
			System.err.println("usage: ProjectExample save|load FILE");
			System.exit(2);
		}
		File file = new File(args[1]);
		if (args[0].equals("save")) {
			new ProjAutoIAPGeneratorImpl(build()).generateIAProject(file);
			System.out.println("Saved " + file.getAbsolutePath());
		} else {
			print(new ProjAutoIAPReaderImpl().loadInstaller(file));
		}
	}

	/** A project that shows a message, installs a file with a shortcut to it and sets a variable. */
	public static Project build() {
		Project project = new Project();

		ShowMessageDialog message = new ShowMessageDialog();
		message.setTitle("Welcome");
		message.setNarrative("This installs the example application.");
		message.setAlertLevel(DialogAlertLevel.INFORMATION);
		message.setButtonsToDisplay(DialogButtons.BUTTONS_0_1);
		project.getPreInstallActions().add(message);

		InstallFile jar = new InstallFile();
		// The source path is made absolute against the working directory, so the file found
		// depends on where the program is started.
		jar.setSourceFile(new File("build" + File.separator + "example.jar").getAbsolutePath());
		jar.setDestinationName("example.jar");
		// The size is set here by hand and is not read from the jar.
		jar.setFileSize(1234L);
		jar.setFileOverwriteBehavior(FileOverwriteBehavior.ALWAYS_OVERWRITE);
		project.getInstallActions().add(jar);

		CreateShortcut shortcut = new CreateShortcut();
		// The shortcut points at the install action above instead of a path, so in the saved file
		// it refers to that action by its reference id.
		shortcut.setTargetAction(jar);
		shortcut.setDestinationName("Example");
		shortcut.setWindowsArguments("-verbose");
		project.getInstallActions().add(shortcut);

		SetEnvironmentVariable variable = new SetEnvironmentVariable();
		variable.setVariable("EXAMPLE_HOME");
		variable.setValue("$USER_INSTALL_DIR$");
		variable.setAppendMode(VariableAppendMode.PREPEND);
		CompareVariable onWindows = new CompareVariable();
		onWindows.setOperandOne("$prop.os.name$");
		onWindows.setOperation("contains");
		onWindows.setOperandTwo("Windows");
		CompareRegExpression onLinux = new CompareRegExpression();
		onLinux.setOperandOne("$prop.os.name$");
		onLinux.setOperandTwo("Linux.*");
		variable.getRules().add(onWindows);
		variable.getRules().add(onLinux);
		// With OR the variable is set when either rule passes: the OS name contains "Windows", or
		// it matches "Linux.*".
		variable.setRulesLogicalOperation(RulesOperation.OR);
		project.getPostInstallActions().add(variable);

		return project;
	}

	public static void print(Project project) {
		System.out.println("Project " + project.getReferenceID());
		print("Pre-install", project.getPreInstallActions());
		print("Install", project.getInstallActions());
		print("Post-install", project.getPostInstallActions());
	}

	private static void print(String title, List<Action> actions) {
		System.out.println(title + " actions: " + actions.size());
		for (Action action : actions) {
			print("  ", action);
			// Every Action is an InstallableObject, so its rules and their operation are read here
			// without a cast.
			InstallableObject piece = action;
			if (!piece.getRules().isEmpty()) {
				System.out.println("    rules (" + piece.getRulesLogicalOperation() + "):");
				for (Rule rule : piece.getRules()) {
					print("      ", rule);
				}
			}
		}
	}

	private static void print(String indent, Object object) {
		System.out.println(indent + describe(object));
		for (String property : ProjAutoMappingsHelper.getInstance().getAPIClassProperties(object.getClass().getName())) {
			Object value = PropertyUtils.getProperty(object, property);
			// A Referenceable value, such as a shortcut's target action, prints as class and id
			// and not in full; an enum prints its constant name because some toString() methods
			// give the designer's codes (INFORMATION would otherwise print as 2).
			System.out.println(indent + "    " + property + " = " + (value instanceof Referenceable ? describe(value) : value instanceof Enum ? ((Enum) value).name() : value));
		}
	}

	private static String describe(Object object) {
		// The cast needs every printed object to be Referenceable; actions and rules are, since
		// both descend from ProjectObject.
		return object.getClass().getSimpleName() + " " + ((Referenceable) object).getReferenceID();
	}
}
