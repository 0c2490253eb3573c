/*
 * The constructor builds the whole dialog once, and callers then work it through setOpen and
 * isOpen. The OK button closes it through setOpen(false), which disposes the window rather than
 * hiding it, so isOpen then answers false.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.zerog.util.IAResourceBundle;

/** The product's name, version and build number, in a dialog over the designer window. */
public class AboutDialog
{
	private JDialog dialog;

	public AboutDialog(Component owner, boolean modal)
	{
		// The title is the product name; the owner frame is whatever GuiUtil.getFrame finds for
		// the component.
		dialog = new JDialog(GuiUtil.getFrame(owner), ProductInfo.getProductName(), modal);
		// Closing from the title bar disposes the window too, the same as OK.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		JPanel text = new JPanel(new BorderLayout(0, 6));
		text.setBorder(BorderFactory.createEmptyBorder(16, 20, 10, 20));
		text.add(new JLabel(ProductInfo.getProductName()), BorderLayout.NORTH);
		text.add(new JLabel("Version: " + ProductInfo.getVersion()), BorderLayout.CENTER);
		// getBuildNumber(true) joins the build number and the release code, so build "1" with
		// release code '0' shows "Build: 1.0".
		text.add(new JLabel("Build: " + AdvancedDesigner.getBuildNumber(true)), BorderLayout.SOUTH);
		DesignerButton ok = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setOpen(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		dialog.getContentPane().add(text, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		// pack sizes the dialog to its labels and button before it is centred over the owner.
		dialog.pack();
		GuiUtil.centerOver(dialog, owner);
	}

	public Window getWindow()
	{
		return dialog;
	}

	public boolean isOpen()
	{
		return dialog.isVisible();
	}

	public void setOpen(boolean open)
	{
		// When the dialog is modal, setVisible(true) returns only after the dialog has been
		// closed.
		if (open)
			dialog.setVisible(true);
		else
			dialog.dispose();
	}
}
