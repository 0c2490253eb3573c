package com.zerog.ia.installer;

import unnamed.TargetEvent;
import unnamed.TargetListener;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A piece of a project: an install set, feature, component, action, rule, ... Each piece sits in two
 * trees: the visual tree (what the designer's screens show, ordered: a piece has one visual parent and
 * its visual children) and the install tree (what is installed with what: install set -> feature ->
 * component -> file actions; a piece may have several install parents). A piece also carries the rules
 * that decide whether it is installed and the tags the build uses to filter.
 */
public class InstallPiece implements unnamed.VisualNode {

	/**
	 * Public, and Installer reorders it directly. A change made that way does not touch the
	 * children's visualParent.
	 */
	public Vector visualChildren = new Vector();
	/**
	 * Public, but addInstallChild and removeInstallChild keep it matched with the parents'
	 * installChildren.
	 */
	public Vector installParents = new Vector();
	protected Vector installChildren = new Vector();
	private InstallPiece visualParent;
	private Vector rules = new Vector();
	private Vector tags = new Vector();
	private Installer installer;
	private String referenceID;
	private boolean nodeExpanded;
	private boolean readOnly;
	private boolean belongsToUninstallPhase;
	private String rulesFailedMessage = "";
	/** How the rules join: "OR", one must hold; "AND" (or null), all must. */
	private String rulesLogicalOperation = "AND";

	/**
	 * Shared by every piece. It only grows, and only inside getReferenceID under the class lock.
	 */
	private static int nextReferenceID;

	public InstallPiece() {
	}

	// ---- project

	public Installer getInstaller() {
		// A piece's own installer wins. Otherwise the visual parent decides alone, and its answer
		// is returned even when it is null. Only a piece with no visual parent asks its install
		// parents, and takes the first non-null answer in order.
		if (installer == null) {
			if (visualParent != null) {
				return visualParent.getInstaller();
			}
			for (int i = 0; i < installParents.size(); i++) {
				Installer found = ((InstallPiece) installParents.elementAt(i)).getInstaller();
				if (found != null) {
					return found;
				}
			}
		}
		return installer;
	}

	public void setInstaller(Installer installer) {
		this.installer = installer;
	}

	/** Marks the project this piece belongs to as changed (to save and to build). */
	public void setDirtyFlags() {
		Installer i = getInstaller();
		if (i != null) {
			i.setDirtyFlags();
		}
	}

	/** The id under which the project file refers to this piece; made when first asked for. */
	public String getReferenceID() {
		if (referenceID == null) {
			synchronized (InstallPiece.class) {
				// For example, the third id made in a run, for an InstallSet, reads
				// "InstallSet_3_" followed by the current time in base 36. The counter keeps ids
				// apart within a run; the time keeps them apart across runs.
				referenceID = getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + "_" + (++nextReferenceID)
						+ "_" + Long.toString(System.currentTimeMillis(), 36);
			}
		}
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	/** Lets a copy of this piece get an id of its own. */
	public void releaseReferenceID() {
		// The next getReferenceID call makes a fresh id.
		referenceID = null;
	}

	// ---- names

	/** The name of this piece alone; subclasses name themselves. */
	public String getVisualNameSelf() {
		String name = getClass().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public String getVisualName() {
		return getVisualNameSelf();
	}

	public String toString() {
		return getVisualName();
	}

	/** What the designer draws for this piece: its class and, when it has rules, the rule mark. */
	public String[] getInstanceIcons() {
		if (rules.isEmpty()) {
			return new String[] { getClass().getName() };
		}
		return new String[] { getClass().getName(), "rules" };
	}

	// ---- visual tree

	public InstallPiece getVisualParent() {
		return visualParent;
	}

	public void setVisualParent(InstallPiece visualParent) {
		this.visualParent = visualParent;
	}

	public Enumeration getVisualChildren() {
		return visualChildren.elements();
	}

	public Vector getVisualChildrenVector() {
		return visualChildren;
	}

	public void setVisualChildren(Vector children) {
		// Starts from an empty list and re-adds each child through addVisualChild, so each child
		// leaves its old parent and points here. A null argument leaves no children.
		visualChildren = new Vector();
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				addVisualChild((InstallPiece) children.elementAt(i));
			}
		}
	}

	public void addVisualChild(InstallPiece child) {
		addVisualChild(child, visualChildren.size());
	}

	public void addVisualChild(InstallPiece child, int index) {
		// A child of another parent is taken out there first. A child already here is removed and
		// reinserted, so this call also reorders.
		if (child.visualParent != null && child.visualParent != this) {
			child.visualParent.removeVisualChild(child);
		}
		visualChildren.removeElement(child);
		// The index counts after the child's own entry is removed. Moving a from index 0 of
		// [a,b,c] to 2 gives [b,c,a]. An out-of-range index such as -1 appends.
		if (index < 0 || index > visualChildren.size()) {
			index = visualChildren.size();
		}
		visualChildren.insertElementAt(child, index);
		child.visualParent = this;
	}

	public void removeVisualChild(InstallPiece child) {
		// The parent is cleared only if the child was listed here and still points here.
		if (visualChildren.removeElement(child) && child.visualParent == this) {
			child.visualParent = null;
		}
	}

	public int getNumberVisualChildren() {
		return visualChildren.size();
	}

	public InstallPiece getVisualChildAt(int index) {
		return (InstallPiece) visualChildren.elementAt(index);
	}

	public int getIndexOfVisualChild(InstallPiece child) {
		return visualChildren.indexOf(child);
	}

	/** All visual descendants, depth first. */
	public Vector getAllVisualChildren() {
		Vector all = new Vector();
		for (int i = 0; i < visualChildren.size(); i++) {
			InstallPiece child = (InstallPiece) visualChildren.elementAt(i);
			all.addElement(child);
			Vector below = child.getAllVisualChildren();
			for (int j = 0; j < below.size(); j++) {
				all.addElement(below.elementAt(j));
			}
		}
		return all;
	}

	public boolean isVisualAncestorOf(InstallPiece piece) {
		// Starts at the piece's parent, so a piece is not its own ancestor. A null piece gives
		// false.
		for (InstallPiece p = piece == null ? null : piece.visualParent; p != null; p = p.visualParent) {
			if (p == this) {
				return true;
			}
		}
		return false;
	}

	public boolean isNodeExpanded() {
		return nodeExpanded;
	}

	public void setNodeExpanded(boolean nodeExpanded) {
		this.nodeExpanded = nodeExpanded;
	}

	// ---- install tree

	public Enumeration getInstallChildren() {
		return installChildren.elements();
	}

	public Vector getInstallChildrenVector() {
		return installChildren;
	}

	public Vector getInstallParentsVector() {
		return installParents;
	}

	public Enumeration getInstallParents() {
		return installParents.elements();
	}

	/** Makes this piece an install child of each of the pieces (features) and of their sub-features. */
	public void recursivelyAddToInstallParents(Vector parents) {
		// Recurses into every visual child of each parent, not only sub-features. A parent reached
		// twice is harmless, since addInstallChild skips duplicates.
		for (int i = 0; i < parents.size(); i++) {
			InstallPiece parent = (InstallPiece) parents.elementAt(i);
			parent.addInstallChild(this);
			recursivelyAddToInstallParents(parent.getVisualChildrenVector());
		}
	}

	/** Takes this piece out of the install children of each of the pieces and of their sub-features. */
	public void recursivelyRemoveFromInstallParents(Vector parents) {
		for (int i = 0; i < parents.size(); i++) {
			InstallPiece parent = (InstallPiece) parents.elementAt(i);
			parent.removeInstallChild(this);
			recursivelyRemoveFromInstallParents(parent.getVisualChildrenVector());
		}
	}

	public void addInstallChild(InstallPiece child) {
		addInstallChild(child, true);
	}

	/** Adds an install child; with "last" false it goes first. */
	public void addInstallChild(InstallPiece child, boolean last) {
		// Each side is checked on its own, so a half-made link gets completed and a repeated call
		// adds nothing.
		if (!installChildren.contains(child)) {
			if (last) {
				installChildren.addElement(child);
			} else {
				// With last false the child goes ahead of all existing install children.
				installChildren.insertElementAt(child, 0);
			}
		}
		if (!child.installParents.contains(this)) {
			child.installParents.addElement(this);
		}
	}

	public void removeInstallChild(InstallPiece child) {
		installChildren.removeElement(child);
		// Unlinks both sides.
		child.installParents.removeElement(this);
	}

	public void addInstallParent(InstallPiece parent) {
		parent.addInstallChild(this);
	}

	public void removeAllInstallParents() {
		// Works on a snapshot, because removeInstallChild shrinks installParents while the loop
		// runs.
		Object[] parents = installParents.toArray();
		for (int i = 0; i < parents.length; i++) {
			((InstallPiece) parents[i]).removeInstallChild(this);
		}
	}

	/** Whether child is below parent in the install tree. */
	public static boolean isInstallChildOf(InstallPiece parent, InstallPiece child) {
		// Follows every install parent upward, so any path counts. A piece is not its own install
		// child.
		if (parent == null || child == null) {
			return false;
		}
		for (int i = 0; i < child.installParents.size(); i++) {
			InstallPiece p = (InstallPiece) child.installParents.elementAt(i);
			if (p == parent || isInstallChildOf(parent, p)) {
				return true;
			}
		}
		return false;
	}

	/** The component this piece is installed with (its first install parent that is one), or null. */
	public InstallComponent getInstallComponent() {
		// Only direct install parents are checked, in the order they were added.
		for (int i = 0; i < installParents.size(); i++) {
			Object p = installParents.elementAt(i);
			if (p instanceof InstallComponent) {
				return (InstallComponent) p;
			}
		}
		return null;
	}

	/**
	 * Puts a piece that was just added to the visual tree into the install tree: into the component of
	 * its visual parent, else into the project's default component.
	 */
	public void addToInstallTree() {
		// A piece already in the install tree stays where it is.
		if (!installParents.isEmpty()) {
			return;
		}
		InstallComponent component = null;
		// Walks up the visual parents. The first one that is a component, or is installed with
		// one, supplies the component.
		for (InstallPiece p = visualParent; p != null && component == null; p = p.visualParent) {
			component = p instanceof InstallComponent ? (InstallComponent) p : p.getInstallComponent();
		}
		// Falls back to the project's first component, which is made if there is none. Without a
		// project the piece stays out of the install tree.
		if (component == null && getInstaller() != null) {
			component = getInstaller().getDefaultInstallComponent();
		}
		if (component != null) {
			component.addInstallChild(this);
		}
	}

	/** Takes this piece and its visual descendants out of both trees (the inverse of adding). */
	public void removeFromTrees() {
		// Children go first and last to first, because each child's detach removes it from this
		// list while the loop runs.
		for (int i = visualChildren.size() - 1; i >= 0; i--) {
			((InstallPiece) visualChildren.elementAt(i)).removeFromTrees();
		}
		detachFromTrees();
	}

	/** Takes this piece alone out of its visual parent and its install parents. */
	public void detachFromTrees() {
		// Touches only this piece; the visual children keep their links to it.
		removeAllInstallParents();
		if (visualParent != null) {
			visualParent.removeVisualChild(this);
		}
	}

	/** Removes this piece from every place the project holds it. */
	public void removeFromProject() {
		removeFromTrees();
		// Reads the field, not getInstaller. After removeFromTrees the parents are gone, so only a
		// piece that holds its project directly is taken out of the project's lists.
		Installer i = installer;
		if (i != null) {
			i.removePiece(this);
		}
	}

	public boolean getBelongsToUninstallPhase() {
		return belongsToUninstallPhase;
	}

	public void setBelongsToUninstallPhase(boolean belongsToUninstallPhase) {
		this.belongsToUninstallPhase = belongsToUninstallPhase;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/** Whether the children of this piece may not be edited. */
	public boolean isReadOnlyContainer() {
		return readOnly;
	}

	public boolean isCopyable() {
		return true;
	}

	/** A copy of this piece: same class and properties, no place in the trees, an id of its own. */
	public InstallPiece getCopy() {
		InstallPiece copy = (InstallPiece) ModelCopier.copy(this);
		// Clears the shared links before the rules are added. Each rule is copied and the copy
		// becomes its container, so no rule is shared with the original.
		copy.restoreSpecialPropertiesForCopy();
		for (int i = 0; i < rules.size(); i++) {
			copy.addRule((Rule) ((Rule) rules.elementAt(i)).getCopy());
		}
		return copy;
	}

	/** Clears in a copy what must not be shared with the original. */
	public void restoreSpecialPropertiesForCopy() {
		// Install children and visual children are not cleared here.
		referenceID = null;
		visualParent = null;
		installParents = new Vector();
	}

	// ---- rules

	public Enumeration getRules() {
		return rules.elements();
	}

	public Vector getRulesVector() {
		return rules;
	}

	public void setRulesVector(Vector rules) {
		// Re-adds through addRule, so each rule's container becomes this piece and duplicates are
		// dropped. Null leaves no rules.
		this.rules = new Vector();
		for (int i = 0; rules != null && i < rules.size(); i++) {
			addRule((Rule) rules.elementAt(i));
		}
	}

	public void addRule(Rule rule) {
		if (!rules.contains(rule)) {
			rules.addElement(rule);
		}
		// Set even when the rule was already listed.
		rule.setContainer(this);
	}

	public void removeRule(Rule rule) {
		rules.removeElement(rule);
		// Cleared only if the rule still points here.
		if (rule.getContainer() == this) {
			rule.setContainer(null);
		}
	}

	public void removeAllRules() {
		// Snapshot, because removeRule shrinks the list while the loop runs.
		Object[] all = rules.toArray();
		for (int i = 0; i < all.length; i++) {
			removeRule((Rule) all[i]);
		}
	}

	/** Whether the rules of this piece pass, all of them or (OR) one (a piece without rules is always installed). */
	public boolean evalInstallRules(Object context) {
		// Stops at the first rule whose result equals the mode. AND returns false at the first
		// failing rule; OR returns true at the first passing one. With no rules both give true,
		// and OR with every rule failing gives false. Any case of "or" counts as OR; null or any
		// other value acts as AND.
		boolean or = "OR".equalsIgnoreCase(rulesLogicalOperation);
		for (int i = 0; i < rules.size(); i++) {
			if (((Rule) rules.elementAt(i)).evaluate(context) == or) {
				return or;
			}
		}
		return !or || rules.isEmpty();
	}

	/** Whether the rules of this piece pass, and those of the file actions (folders) it is in. */
	public boolean evalInstallRulesInFolders(Object context) {
		// Climbs only while the visual parent is a FileAction. The first parent of another kind
		// ends the chain.
		return evalInstallRules(context) && (!(visualParent instanceof FileAction) || visualParent.evalInstallRulesInFolders(context));
	}

	public String getRulesLogicalOperation() {
		return rulesLogicalOperation;
	}

	public void setRulesLogicalOperation(String rulesLogicalOperation) {
		this.rulesLogicalOperation = rulesLogicalOperation;
	}

	public String getRulesFailedMessage() {
		return rulesFailedMessage;
	}

	public void setRulesFailedMessage(String rulesFailedMessage) {
		this.rulesFailedMessage = rulesFailedMessage;
	}

	// ---- tags

	public Vector getTags() {
		return tags;
	}

	public void setTags(Vector tags) {
		// Null becomes an empty list.
		this.tags = tags == null ? new Vector() : tags;
	}

	public boolean isThisTagPresentInInstallPiece(Tag tag) {
		return tags.contains(tag);
	}

	public void addTagToInstallPieceOnly(Tag tag) {
		if (!tags.contains(tag)) {
			tags.addElement(tag);
		}
	}

	/** Tags this piece and its visual descendants. */
	public void addTagToInstallPiece(Tag tag) {
		addTagToInstallPieceOnly(tag);
		// Recurses down the visual tree only, not the install tree.
		for (int i = 0; i < visualChildren.size(); i++) {
			((InstallPiece) visualChildren.elementAt(i)).addTagToInstallPiece(tag);
		}
	}

	public void removeTagFromInstallPieceOnly(Tag tag) {
		tags.removeElement(tag);
	}

	public void removeTagFromInstallPiece(Tag tag) {
		removeTagFromInstallPieceOnly(tag);
		// Recurses down the visual tree only.
		for (int i = 0; i < visualChildren.size(); i++) {
			((InstallPiece) visualChildren.elementAt(i)).removeTagFromInstallPiece(tag);
		}
	}

	/** Whether this piece's tags differ from those of its visual parent. */
	public boolean doesTagAssociationOfPieceDifferFromItsParents() {
		// A top-level piece differs when it has any tag at all.
		if (visualParent == null) {
			return !tags.isEmpty();
		}
		Vector parentTags = visualParent.getTags();
		// Compared as sets, so order and duplicates do not count: [a,b] matches [b,a,a].
		return !(tags.containsAll(parentTags) && parentTags.containsAll(tags));
	}

	// ---- listeners of the target of file actions

	private Vector targetListeners = new Vector();

	public void addTargetListener(TargetListener listener) {
		// Each listener is held once.
		if (!targetListeners.contains(listener)) {
			targetListeners.addElement(listener);
		}
	}

	public void removeTargetListener(TargetListener listener) {
		targetListeners.removeElement(listener);
	}

	/** Tells the listeners that this piece (the target of other actions) changed. */
	public void notifyAllTargetListeners() {
		Object[] all = targetListeners.toArray();
		// Snapshot, so a listener may remove itself while being told. Each listener gets an event
		// of its own.
		for (int i = 0; i < all.length; i++) {
			((TargetListener) all[i]).targetChanged(new TargetEvent(this));
		}
	}
}
