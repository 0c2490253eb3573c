package unnamed;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.MnemonicString;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;

/**
 * A card of the wizard (IAWizard): the step's image and instructions on top, the card's own
 * components in the middle and the navigation bar below. IAWizard drives every card through
 * initialize, layoutComponents, setObject, activate, deactivate and panelShown; the cards fill in
 * the steps under their own names, which this class calls in turn.
 */
public class WizardPanel extends GridBagPanel
{
	/** The navigation bar; the cards call it navigation or buttonPanel. */
	protected WizardButtonBar navigation;
	/**
	 * Set to the same bar as navigation in initialize, so either field can be used.
	 */
	protected WizardButtonBar buttonPanel;

	private ZeroGWizardHeader header;
	private ZeroGWizardBody body;
	private Installer installer;

	public WizardPanel()
	{
		// Every card is named after its class, so two cards of one class share a name.
		setName(getClass().getName());
	}

	/** Creates the image header, the body and the navigation bar, then the card's components. */
	public void initialize()
	{
		// initialize must run before layoutComponents, setImage, setDescription and getImagePath,
		// which all use the header or body made here.
		header = new ZeroGWizardHeader();
		header.buildComponents();
		body = new ZeroGWizardBody();
		// Both fields hold the one bar.
		navigation = buttonPanel = new WizardButtonBar();
		// The card's hooks run in this order, after the header, body and bar exist, so any hook
		// may use them. Each is empty here.
		initUi();
		init();
		buildUi();
		buildComponents();
		createComponents();
	}

	public void initUi()
	{
	}

	public void init()
	{
	}

	public void buildUi()
	{
	}

	public void buildComponents()
	{
	}

	public void createComponents()
	{
	}

	/** Places the header, the body and the navigation bar, then the card's components. */
	public void layoutComponents()
	{
		header.layoutComponents();
		// super.addComponent places into this panel itself. This class's own addComponent would
		// put the header into the body.
		super.addComponent(header, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.NORTH, 1.0, 0.0);
		// The body is the only row with weighty 1, so it takes all the extra height. The header
		// and the bar keep their preferred heights.
		super.addComponent(body, 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), GridBagConstraints.CENTER, 1.0, 1.0);
		super.addComponent(navigation, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.SOUTH, 1.0, 0.0);
		// Runs after the frame is placed; the card's addComponent calls then go into the body.
		buildLayout();
	}

	public void buildLayout()
	{
	}

	/** The card's own components go into its body. */
	public void addComponent(Component component, int x, int y, int width, int height, int fill, Insets insets, int anchor, double weightx, double weighty)
	{
		// Needs the body made by initialize; before it, body is null.
		body.addComponent(component, x, y, width, height, fill, insets, anchor, weightx, weighty);
	}

	/** The project the card edits; it comes before the card is activated. */
	public void setObject(Installer installer)
	{
		this.installer = installer;
		// Clear runs before load, so a card given another project can drop the old entries first.
		clearList();
		loadConfigurations();
	}

	public Installer getInstaller()
	{
		return installer;
	}

	public Installer getProject()
	{
		return installer;
	}

	/** The card is about to be shown: it takes its values from the project. */
	public void activate()
	{
		// The hooks run in this fixed order, and refreshPage runs last.
		ensureMakeExecutable();
		refreshFields();
		populateTree();
		updateNavigation();
		setupTree();
		syncSelection();
		refreshPage();
	}

	public void refreshPage()
	{
		// refreshPage, updateView and enterPanel form one chain ending in onActivate and
		// refreshHints. A card overriding a link without calling super cuts off the rest of the
		// chain.
		updateView();
	}

	public void updateView()
	{
		enterPanel();
	}

	public void enterPanel()
	{
		onActivate();
		refreshHints();
	}

	public void onActivate()
	{
	}

	public void refreshHints()
	{
	}

	/** The card is left: it hands its selections on. */
	public void deactivate()
	{
		saveSelections();
	}

	public void panelShown()
	{
	}

	// The steps of the cards that keep data from the project.
	public void ensureMakeExecutable()
	{
	}

	public void refreshFields()
	{
	}

	public void populateTree()
	{
	}

	public void updateNavigation()
	{
	}

	public void setupTree()
	{
	}

	public void syncSelection()
	{
	}

	public void clearList()
	{
	}

	public void loadConfigurations()
	{
	}

	public void saveSelections()
	{
	}

	public WizardButtonBar getButtonBar()
	{
		return navigation;
	}

	public WizardButtonBar getNavigationPanel()
	{
		return navigation;
	}

	public void setButtonLabel(WizardButton button, String label)
	{
		// The label may mark a mnemonic. The button's mnemonic is set only when one is marked, and
		// otherwise is left as it was.
		MnemonicString text = new MnemonicString(label);
		button.setText(text.toString());
		if (text.isMnemonicSpecified())
			button.setMnemonic(text.getMnemonicChar());
	}

	/** The step's image, beside its instructions. */
	public void setImage(Image image)
	{
		// A null image keeps the current one.
		if (image != null)
			header.setImage(image);
	}

	public void setStepImage(Image image)
	{
		setImage(image);
	}

	/** The step's instructions. */
	public void setDescription(String text)
	{
		// setInstructions, setHeading and setHint all write this same header text, so the last
		// call wins.
		header.setText(text);
	}

	public void setInstructions(String text)
	{
		setDescription(text);
	}

	public void setHeading(String text)
	{
		setDescription(text);
	}

	public void setHint(String text)
	{
		setDescription(text);
	}

	/** The help shown for a component when the pointer rests on it. */
	public void setHelpText(Component component, String text)
	{
		// Only a JComponent takes a tooltip. Other components are passed over without notice.
		if (component instanceof JComponent)
			((JComponent) component).setToolTipText(text);
	}

	public void setComponentHint(Component component, String text)
	{
		setHelpText(component, text);
	}

	public void setToolTip(Component component, String text)
	{
		setHelpText(component, text);
	}

	public void setHints()
	{
	}

	/** Writes a property of a project piece, marking the project changed. */
	public void fireModelChanged(Object bean, String property, Object oldValue, Object newValue)
	{
		// Needs setObject to have run; before that, installer is null.
		installer.getPropertyChangeManager().propertyChange(new PropertyChangeEvent(bean, property, oldValue, newValue));
	}

	public void setTargetProperty(Object bean, String property, Object oldValue, Object newValue)
	{
		fireModelChanged(bean, property, oldValue, newValue);
	}

	public void setProperty(Object bean, String property, Object oldValue, Object newValue)
	{
		fireModelChanged(bean, property, oldValue, newValue);
	}

	/** The place of the cards' images; the cards reach it under several names. */
	public WizardPanel getEnvironment()
	{
		// This and the four names below all return the card itself.
		return this;
	}

	public WizardPanel getResourceLocator()
	{
		return this;
	}

	public WizardPanel getWizardContext()
	{
		return this;
	}

	public WizardPanel getResources()
	{
		return this;
	}

	public WizardPanel getWizard()
	{
		return this;
	}

	public String getImagePath()
	{
		// The header's image path; getImageDirectory, getImageDir and getImagesPath all give this.
		return header.getImagePath();
	}

	public String getImageDirectory()
	{
		return getImagePath();
	}

	public String getImageDir()
	{
		return getImagePath();
	}

	public String getImagesPath()
	{
		return getImagePath();
	}
}
