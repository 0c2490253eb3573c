package com.zerog.ia.designer.hosts;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.hosts.InstallHost;
import com.zerog.ia.installer.hosts.OSHost;
import com.zerog.util.IAResourceBundle;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import unnamed.ZeroGButton;
import unnamed.ZeroGColorScheme;
import unnamed.ZeroGComponentUtil;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGridPanel;
import unnamed.ZeroGInstanceIcon;
import unnamed.ZeroGLayoutFactory;
import unnamed.ZeroGLayoutManager;
import unnamed.ZeroGLayoutUtil;
import unnamed.ZeroGPalette;
import unnamed.ZeroGPanel;
import unnamed.ZeroGTree;
import unnamed.ZeroGTreeAdapter;
import unnamed.ZeroGTreeCellRenderer;
import unnamed.ZeroGTreeModel;
import unnamed.ZeroGTreePanel;
import unnamed.ZeroGTreeTaskCustomizer;

/**
 * The object that provides the user interface for the Install Host task.
 */
public class InstallHostTaskCustomizer extends ZeroGTreeTaskCustomizer implements ActionListener {

  /**
   * The controller that acts as mediator between the model and the view.
   */
  private InstallHostController controller;

  /**
   * The tree model to go with the tree.
   */
  private HostTreeModel treeModel;

  //
  // GUI pieces.
  private ZeroGButton addBttn, removeBttn;
  private ZeroGTreePanel theTPanel;
  private ZeroGLayoutManager layout;
  private ZeroGPanel card;
  private HostContainer hostContainer;

  // Manipulable constants.
  public final int treeWidth = 390;
  public final int columnWidth = 25;

  /**
   * The Instantiator constructor.
   *
   * @param zgButton The associated button.
   * @param currentHost The <code>DesignerHost</code> that contains this
   * customizer.
   */
  public InstallHostTaskCustomizer(ZGTaskButton zgButton, DesignerHost currentHost) {
    super(zgButton, currentHost);
  }

  /**
   * Returns the label for the Add button.
   *
   * @return The label for the Add button.
   */
  public String getAddButtonText() {
    return IAResourceBundle.getValue("Designer.Customizer.THost.addNodeButton");
  }

  /**
   * Returns the text for the top corner in this task.
   *
   * @return The text for the top corner in this task.
   */
  public String getTopCornerTitle() {
    return IAResourceBundle.getValue("Designer.Customizer.THost.hostTitle");
  }

  /**
   * Returns the text for the tree relation title.
   *
   * @return The list title.
   */
  public String getListTitle() {
    return IAResourceBundle.getValue("Designer.Customizer.THost.listTitle");
  }

  /**
   * Get the tree associated with this JPanel.
   *
   * @return The associated JTree.
   */
  @Override
  public ZeroGTree getTree() {
    if (theTPanel != null) {
      return theTPanel.getTree();
    } else {
      return null;
    }
  }

  /**
   * Tree cleanup step, called after add and remove actions.
   */
  @Override
  public void postActionTreeCleanup(InstallPiece nextSelectReq) {
    // The model reloads before reselection so the selected piece exists in the rebuilt tree.
    treeModel.reload();
    ((TaskCustomizer) this).designerHost.updateDisplay();
    if (nextSelectReq != null) {
      // Clear the selection, then select the requested piece
      theTPanel.getTree().resetSelection();
      theTPanel.getTree().setSelectedNode(nextSelectReq);
      theTPanel.showSelection();
    }

    theTPanel.invalidate();
    // Buttons follow the piece that was asked for, which may be null.
    enableButtons(nextSelectReq);
  }

  /**
   * Create the encompassing layout.
   */
  @Override
  public void createUI() {
    //
    // Define the layout
    applyLayout(ZeroGLayoutFactory.createTaskLayout());
    setForeground(ZeroGColorScheme.getTextColor());
    setBackground(ZeroGPalette.taskBackground);
    setFont(ZeroGFonts.taskFont);

    //
    // Add all of the GUI pieces.
    JComponent top = upperContainerLayout();
    addGridComponent(top, 0, 0, 1, 1, ZeroGLayoutUtil.constraints.BOTH, new Insets(2, 4, 0, 3),
      ZeroGLayoutUtil.constraints.CENTER,
      1.0, 1.0);

    JComponent bottom = lowerContainerLayout();
    addGridComponent(bottom, 0, 1, 1, 1, ZeroGLayoutUtil.constraints.BOTH, new Insets(3, 3, 0, 0),
      ZeroGLayoutUtil.constraints.CENTER,
      1.0, 0.0);

    addListeners();

    //
    // Now show what we've got.
    ZeroGComponentUtil.refresh(this);
  }

  /**
   * Add all object listeners, if necessary.
   */
  @Override
  public void addListeners() {
    addBttn.addActionListener(this);
    removeBttn.addActionListener(this);
    // A host chosen in the container is added to the installer and then selected in the tree.
    hostContainer.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        InstallPiece info = (InstallPiece)e.getItem();
        addItemToTree(info);
        postActionTreeCleanup(info);
      }
    });
  }

  /**
   * Layout the lower right container.
   */
  @Override
  public JComponent lowerContainerLayout() {
    hostContainer = new HostContainer(this);
    // Keeps the lower container at least 325 pixels tall whatever its width.
    hostContainer.setMinimumSize(new Dimension(hostContainer.getWidth(), 325));
    return hostContainer;
  }

  /**
   * Display the top panel, set up the tree, and add the buttons.
   */
  @Override
  public JComponent upperContainerLayout() {
    ZeroGGridPanel compPanel = new ZeroGGridPanel();
    treeModel = new HostTreeModel();

    // Passes this customizer and the titles to the tree adapter; the 9 is given as it stands.
    ZeroGTreeAdapter adapter = new ZeroGTreeAdapter(this, 9,
                                     getTopCornerTitle(),
                                     getListTitle());

    TopologyTreeCellRenderer cellRenderer = new TopologyTreeCellRenderer(treeModel);

    theTPanel = new ZeroGTreePanel(treeModel, adapter, cellRenderer, treeWidth);

    theTPanel.getTree().setShowsRootHandles(true);

    ZeroGPanel bttnHolder = new ZeroGPanel();
    bttnHolder.setLayout(new GridLayout());
    addBttn = new ZeroGButton(getAddButtonText());
    removeBttn = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
    compPanel.setFont(ZeroGFonts.panelFont);
    bttnHolder.add(addBttn);
    bttnHolder.add(removeBttn);

    // Add the component to the panel.
    compPanel.addGridComponent(theTPanel, 0, 1, ZeroGLayoutUtil.constraints.REMAINDER,
      1, ZeroGLayoutUtil.constraints.BOTH, new Insets(0,0,0,0),
      ZeroGLayoutUtil.constraints.CENTER,
      1.0, 1.0);
    compPanel.addGridComponent(bttnHolder, 0, 2, 1,
      1, ZeroGLayoutUtil.constraints.NONE, new Insets(0, 0, 0, 10),
      ZeroGLayoutUtil.constraints.CENTER,
      1.0, 0.0);

    return compPanel;
  }

  /**
   * Called to enable and disable add/remove buttons
   *
   * @param selection The selected tree object.
   */
  @Override
  public void enableButtons(Object selection) {
    // The OS host can never be removed, and any other host only when it has no visual children.
    if (selection != null && !(selection instanceof OSHost)) {
      Vector children = ((InstallHost)selection).getVisualChildrenVector();
      removeBttn.setEnabled(children == null || children.size() == 0);
    } else {
      removeBttn.setEnabled(false);
    }
  }

  /**
   * Initializes with data from the model.
   */
  @Override
  public void setup() {
    controller = new InstallHostController(getInstaller());
    theTPanel.loadTree();
    // With nothing selected, the first host is selected, or the buttons are disabled when there
    // are no hosts.
    if (theTPanel.getTree().getSelectedNode() == null){
      Object root = treeModel.getChild(treeModel.getRoot(), 0);
      if (root != null) {
        theTPanel.getTree().setSelectedNode(root);
      }
      enableButtons(root);
    }
  }

  public void actionPerformed(ActionEvent e) {
    InstallPiece piece = null;
    // Add / remove buttons
    if (e.getSource().equals(addBttn)) {
      hostContainer.showAddOptions();
    } else if (e.getSource().equals(removeBttn)) {
      piece = (InstallPiece)theTPanel.getTree().getSelectedNode();
      if (piece != null) {
        // Selection moves to the next host; when the last host is removed it moves back to the one
        // before it.
        Object next = treeModel.getNextHost(piece);
        // Index size minus 2 is the host just before the last one, read while that last host is
        // still in the list; with one host nothing is left to select.
        if (next == null && treeModel.getChildCount(treeModel.getRoot()) != 1){
          next = treeModel.getChild(
            treeModel.getRoot(),
            getInstaller().getInstallHosts().size() - 2);
        }

        // Listeners are told before the piece leaves the installer's host list.
        piece.notifyAllTargetListeners();
        controller.removeChild(piece);
        piece = (InstallPiece)next;
      }
    }
    // The add button and an empty selection leave the current selection unchanged.
    if (piece == null) {
      // By default, keep the current selection.
      piece = (InstallPiece)theTPanel.getTree().getSelectedNode();
    }
    // Every button action marks the installer as changed, even when nothing was removed.
    getInstaller().setDirtyFlags();
    postActionTreeCleanup(piece);
  }

  /**
   * Add this node to the installers action list.
   */
  @Override
  public void addItemToTree(InstallPiece info) {
    controller.addChild(info);
  }

  /* Does nothing */
  @Override
  public void addDuplicateNodeToTree(InstallPiece card, InstallPiece parent) {}

  /* Does nothing */
  @Override
  public InstallPiece removeItemFromTree(InstallPiece piece, boolean z) {
    return null;
  }

  protected class HostTreeModel extends ZeroGTreeModel {

    public HostTreeModel() {
      super(InstallHostTaskCustomizer.this);
    }

    @Override
    public Object getHostAt(int index) {
      return getInstaller().getInstallHosts().get(index);
    }

    /**
     * Returns the host after the given one, or null if it is the last.
     */
    private Object getNextHost(Object hostObject) {
      // Returns null when the host is last in the list.
      InstallHost host = (InstallHost)hostObject;
      int idx = getInstaller().getInstallHosts().indexOf(host);
      if (idx + 1 < getInstaller().getInstallHosts().size()) {
        return getInstaller().getInstallHosts().get(idx + 1);
      } else {
        return null;
      }
    }

    @Override
    public int getChildCount(Object parent) {
      // The tree is flat: only the root has children, and they are the installer's hosts.
      if (parent != rootNode) {
        return 0;
      }
      Object installer = getEditedObject();
      if (installer != null && installer instanceof InstallPiece) {
        return getInstaller().getInstallHosts().size();
      } else {
        return 0;
      }
    }

    @Override
    public Object getChild(Object parent, int index) {
      if (parent == rootNode) {
        Object installer = getEditedObject();
        // An index past the end returns null rather than throwing.
        if (installer != null && installer instanceof InstallPiece &&
            getInstaller().getInstallHosts().size() > index) {
          return getInstaller().getInstallHosts().get(index);
        }
      }
      return null;
    }

    /**
     * Get the appropriates host label.
     *
     * @param theValue The value to get the label for.
     * @return The label for a particular tree object.
     */
    @Override
    public String getNodeLabel(Object theValue) {
      String nodeName;
      if (theValue != rootNode) {
        InstallHost host = (InstallHost)theValue;
        nodeName = host.getVisualNameSelf();
      } else {
        nodeName = "Root";
      }
      return nodeName;
    }

    /**
     * Overridden TreeModel selection listener.
     *
     * @param e The TreeSelectionEvent that fired this method.
     */
    @Override
    public void valueChanged(TreeSelectionEvent e) {
      Object value = null;
      TreePath np = e.getNewLeadSelectionPath();

      // Selecting the root, or clearing the selection, clears the container's selected piece.
      if (np != null && (value = np.getLastPathComponent()) != null &&
          value != rootNode) {
        hostContainer.setSelectedPiece(value);
      } else {
        value = null;
        hostContainer.setSelectedPiece(null);
      }
      enableButtons(value);
    }
  }

  /**
   * Cell renderer for the topologies.
   */
  protected class TopologyTreeCellRenderer extends ZeroGTreeCellRenderer {

    public TopologyTreeCellRenderer(ZeroGTreeModel theModel) {
      super(theModel);
    }

    /**
     * Returns the icon to display before the node label, or null if the
     * value is not an <code>InstallHost</code>.
     *
     * @param value The <code>JTree</code> node to get the icon for.
     * @return Returns the icon to use before displaying the label.
     */
    @Override
    public Icon getIcon(Object value) {
      ZeroGInstanceIcon returnMe = null;
      if (value instanceof InstallHost) {
        // Only hosts get an icon, built from their instance icons; other nodes get none.
        returnMe = new ZeroGInstanceIcon(((InstallHost)value).getInstanceIcons());
      }

      return returnMe;
    }
  }
}
