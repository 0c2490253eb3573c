package unnamed;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.util.DesignerClassProvider;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Rule;
import com.zerog.util.IAResourceBundle;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The rules of one piece of the project (the project itself, an install set, a feature, an
 * action): their list, the settings of the chosen rule below it (its customizer, named by the rule
 * class's BeanInfo), and the buttons that add a rule, remove the chosen one, and copy and paste
 * rules through the owning task's rule clipboard.
 */
public class RulesPanel extends GridBagPanel implements ActionListener, ListSelectionListener {

	private final Component owner;
	private InstallPiece piece;
	private final DefaultListModel rules = new DefaultListModel();
	private final JList ruleList = new JList(rules);
	private final JPanel settings = new JPanel(new CardLayout());
	private final DesignerButton addButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.RulesPanel.addRule"));
	private final DesignerButton removeButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
	private final DesignerButton copyButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.RulesPanel.copy"));
	private final DesignerButton pasteButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.RulesPanel.paste"));
	private boolean hasRules = false;
	private boolean copyAllowed = true;
	private boolean buttonsDisabled = false;

	public RulesPanel(Component owner) {
		super();
		this.owner = owner;
		setOpaque(false);
		ruleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ruleList.setVisibleRowCount(5);
		ruleList.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
				// Shows the display name of the rule's class, so two rules of one kind look alike
				// in the list.
				return super.getListCellRendererComponent(list, ClassDisplayNames.getDisplayName(value.getClass()), index, selected, focused);
			}
		});
		ruleList.addListSelectionListener(this);
		JScrollPane scroller = new JScrollPane(ruleList);
		scroller.setPreferredSize(new Dimension(200, 90));
		JPanel buttons = new JPanel(new java.awt.GridLayout(0, 1, 0, 4));
		buttons.setOpaque(false);
		buttons.add(addButton);
		buttons.add(removeButton);
		buttons.add(copyButton);
		buttons.add(pasteButton);
		addButton.addActionListener(this);
		removeButton.addActionListener(this);
		copyButton.addActionListener(this);
		pasteButton.addActionListener(this);
		settings.setOpaque(false);
		addComponent(scroller, 0, 0, 1, 1, 1, new Insets(0, 0, 0, 0), 18, 1.0, 0.0);
		addComponent(buttons, 1, 0, 0, 1, 0, new Insets(0, 8, 0, 0), 11, 0.0, 0.0);
		addComponent(settings, 0, 1, 0, 0, 1, new Insets(8, 0, 0, 0), 18, 1.0, 1.0);
		// With no piece loaded yet, this leaves every button disabled.
		refreshButtons();
	}

	/** Shows the rules of the piece (none when it is null). */
	public void loadRules(InstallPiece piece) {
		this.piece = piece;
		// Read before the list is cleared, because clearing it also clears the selection;
		// reloading the same piece then keeps its chosen rule.
		Rule selected = getSelectedRule();
		rules.removeAllElements();
		// A GhostDirectory shows no rules, and refreshButtons allows it no buttons.
		if (piece != null && !(piece instanceof GhostDirectory)) {
			for (Enumeration e = piece.getRules(); e.hasMoreElements();) {
				rules.addElement(e.nextElement());
			}
		}
		hasRules = !rules.isEmpty();
		// Each load undoes disableButtons and disableCopyButton, so an owner that wants them off
		// must call them again after every load.
		buttonsDisabled = false;
		copyAllowed = true;
		// contains compares with equals; when the old rule is gone, the first rule is chosen
		// instead.
		if (selected != null && rules.contains(selected)) {
			ruleList.setSelectedValue(selected, true);
		} else if (hasRules) {
			ruleList.setSelectedIndex(0);
		}
		// When the selection does not change, or the list stays empty, no selection event fires,
		// so the settings are rebuilt here.
		showSettings();
		refreshButtons();
	}

	/** The rule chosen in the list, or null. */
	public Rule getSelectedRule() {
		return (Rule) ruleList.getSelectedValue();
	}

	public InstallPiece getInstallPiece() {
		return piece;
	}

	/** Shows the settings of the chosen rule below the list. */
	private void showSettings() {
		settings.removeAll();
		Rule rule = getSelectedRule();
		if (rule != null) {
			// The customizer must be a Component, because it is cast to one below. It gets the
			// rule before it is shown.
			Customizer customizer = DesignerClassProvider.getInstance().getCustomizer(this, rule.getClass());
			customizer.setObject(rule);
			settings.add((Component) customizer, "rule");
		}
		settings.revalidate();
		settings.repaint();
	}

	public void valueChanged(ListSelectionEvent e) {
		// Adjusting events are skipped, so the customizer is built once per change, not on every
		// drag step.
		if (!e.getValueIsAdjusting()) {
			showSettings();
			refreshButtons();
		}
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == addButton) {
			addRule();
		} else if (source == removeButton) {
			Rule rule = getSelectedRule();
			if (rule != null) {
				// A rule can only be chosen after a piece was loaded, so piece is not null here.
				piece.removeRule(rule);
				markChanged();
				loadRules(piece);
			}
		} else if (source == copyButton && getOwnerTask() != null) {
			// Copying leaves the list as it is; the refresh lets paste become usable now that the
			// clipboard may hold rules.
			getOwnerTask().copySelectedRules();
			refreshButtons();
		} else if (source == pasteButton && getOwnerTask() != null) {
			getOwnerTask().pasteAppendRules();
			markChanged();
			// Reloads to show the appended rules.
			loadRules(piece);
		}
	}

	/** Asks for a kind of rule and adds a new rule of that kind to the piece. */
	private void addRule() {
		DesignerClassProvider provider = DesignerClassProvider.getInstance();
		// Rule classes are loaded only on first use.
		if (provider.getRules() == null) {
			provider.loadAll();
		}
		// If loading still gives no list, kinds stays empty and the method returns before any
		// dialog opens.
		Vector classes = provider.getRules() == null ? new Vector() : provider.getRules();
		RuleKind[] kinds = new RuleKind[classes.size()];
		for (int i = 0; i < kinds.length; i++) {
			kinds[i] = new RuleKind((Class) classes.elementAt(i));
		}
		// Sorted by display name, so the dialog lists the kinds alphabetically.
		java.util.Arrays.sort(kinds);
		// Must come before the dialog, which reads kinds[0] as its default.
		if (kinds.length == 0) {
			return;
		}
		RuleKind chosen = (RuleKind) JOptionPane.showInputDialog(this, IAResourceBundle.getValue("Designer.Customizer.RulesPanel.chooseRule"), IAResourceBundle.getValue("Designer.Customizer.RulesPanel.addRule"), JOptionPane.PLAIN_MESSAGE, null, kinds, kinds[0]);
		// Null when the user cancels the dialog.
		if (chosen == null) {
			return;
		}
		try {
			// A kind without a public no-argument constructor fails here. The error goes to
			// standard error and nothing is added.
			Rule rule = (Rule) chosen.type.newInstance();
			rule.setInstaller(piece.getInstaller());
			piece.addRule(rule);
			markChanged();
			loadRules(piece);
			// loadRules would keep the old selection, so the new rule is chosen explicitly after
			// the reload.
			ruleList.setSelectedValue(rule, true);
		} catch (Exception ex) {
			System.err.println("The rule " + chosen + " could not be made: " + ex);
		}
	}

	private void markChanged() {
		// Without a piece or an installer, nothing is marked as changed.
		if (piece != null && piece.getInstaller() != null) {
			piece.getInstaller().setDirtyFlags();
		}
	}

	/** The task (in the window's task list) the panel is in: its rule operations are the ones the window's menu uses. */
	private TaskCustomizer getOwnerTask() {
		TaskCustomizer task = TaskCustomizer.findTaskCustomizer(owner);
		// Climbs to the outermost enclosing task, so nested task screens share one rule clipboard
		// and the menu's operations.
		while (task != null && TaskCustomizer.findTaskCustomizer(task.getParent()) != null) {
			task = TaskCustomizer.findTaskCustomizer(task.getParent());
		}
		return task;
	}

	/** Sets which buttons can be used: adding needs a piece, the others a chosen rule or copied rules. */
	public void refreshButtons() {
		boolean usable = piece != null && !(piece instanceof GhostDirectory) && !buttonsDisabled;
		boolean chosen = usable && getSelectedRule() != null;
		TaskCustomizer task = getOwnerTask();
		// With no task or no designer host there is no clipboard, and paste stays disabled.
		Vector clipboard = task == null || task.getDesignerHost() == null ? null : task.getDesignerHost().getRuleClipboard();
		addButton.setEnabled(usable);
		removeButton.setEnabled(chosen);
		// Copying also needs copyAllowed, which only disableCopyButton clears and only the next
		// load sets again.
		copyButton.setEnabled(chosen && copyAllowed);
		pasteButton.setEnabled(usable && clipboard != null && !clipboard.isEmpty());
	}

	/* The same calls under the names the task screens use. */
	public void setInstallPiece(InstallPiece piece) { loadRules(piece); }
	public void showRulesFor(InstallPiece piece) { loadRules(piece); }
	public void showRulesFor(Object piece) { setObject(piece); }
	/**
	 * Anything that is not an InstallPiece, null included, clears the panel.
	 */
	public void setObject(Object piece) { loadRules(piece instanceof InstallPiece ? (InstallPiece) piece : null); }
	public void setRulesTarget(Object piece) { setObject(piece); }
	public void setTarget(Object piece) { setObject(piece); }
	public void setPiece(Object piece) { setObject(piece); }
	public void refreshRules() { refreshButtons(); }

	/** No piece whose rules can be edited is chosen: nothing is shown and no button can be used. */
	public void clearRules() {
		loadRules(null);
	}

	/** The owner tells whether the piece has rules; the buttons follow the rules the list shows. */
	public void setHasRules(boolean hasRules) {
		this.hasRules = hasRules;
	}

	public void disableButtons() {
		// Stays in force until the next loadRules.
		buttonsDisabled = true;
		refreshButtons();
	}

	/** The piece's rules can not be copied (a piece that is not copyable). */
	public void disableCopyButton() {
		copyAllowed = false;
		// Set directly as well as through the flag, so the button turns off at once without a full
		// refresh.
		copyButton.setEnabled(false);
	}

	/** A kind of rule as the Add Rule list shows it: its class, by display name. */
	private static class RuleKind implements Comparable {
		final Class type;

		RuleKind(Class type) {
			this.type = type;
		}

		public String toString() {
			return ClassDisplayNames.getDisplayName(type);
		}

		public int compareTo(Object other) {
			// Compares display names; two kinds with the same name compare equal, and their order
			// after sorting is not defined.
			return toString().compareTo(other.toString());
		}
	}
}
