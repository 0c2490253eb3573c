/*
 * Builds a wizard header row: on the left, a bevelled icon label fixed at 120 by 75 pixels, and
 * beside it an etched panel holding an instructions label, with the panel's height following the
 * icon label's. buildComponents() creates the parts and layoutComponents() places them. setImage()
 * and setText() then update the shared icon and the text panel, so they throw a
 * NullPointerException if called before buildComponents().
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ZeroGWizardHeader extends ZeroGGridBagContainer
{
    private String imagePath = "com/zerog/util/wizard/images/";
    private ImageIcon icon;
    private JLabel iconLabel;
    private ZeroGGridBagContainer imagePanel;
    private ZeroGInstructionsLabel textPanel;
    private String text;

    /**
     * Must run before layoutComponents(), which places the components created here.
     */
    public void buildComponents()
    {
        icon = new ImageIcon();
        // Fixed-size label for the image
        iconLabel = new JLabel(icon)
        {
            public Dimension getMaximumSize()
            {
                return getSize();
            }

            public Dimension getMinimumSize()
            {
                return getSize();
            }

            public Dimension getPreferredSize()
            {
                return getSize();
            }

            // The maximum, minimum and preferred sizes all return this constant, so a layout
            // manager can neither stretch nor shrink the label.
            public Dimension getSize()
            {
                return new Dimension(120, 75);
            }
        };
        iconLabel.setBorder(BorderFactory.createLoweredBevelBorder());

        // Panel that keeps the height of the image label
        imagePanel = new ZeroGGridBagContainer() {
            public Dimension getMaximumSize()
            {
                return getSize();
            }

            public Dimension getMinimumSize()
            {
                return getSize();
            }

            public Dimension getPreferredSize()
            {
                return getSize();
            }

            // Width is the panel's current width, which is 0 before the first layout. Height is
            // the icon label's laid-out height, read through getHeight() rather than its
            // overridden getSize(), so the panel stays as tall as the label.
            public Dimension getSize()
            {
                return new Dimension(super.getWidth(), ZeroGWizardHeader.getIconLabel(ZeroGWizardHeader.this).getHeight());
            }
        };
        imagePanel.setBorder(new ZeroGEtchedBorder());

        textPanel = new ZeroGInstructionsLabel();
    }

    public void layoutComponents()
    {
        imagePanel.addComponent(textPanel, 0, 0, 1, 1, 1, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0D, 1.0D);
        addComponent(iconLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 0.0D, 1.0D);
        addComponent(imagePanel, 1, 0, 0, 1, 1, new Insets(0, 10, 0, 0), GridBagConstraints.CENTER, 1.0D, 1.0D);
        textPanel.refreshLayout();
    }

    public void setImage(Image image)
    {
        // The label was built around this same icon, so changing the icon's image changes what the
        // label shows; the repaint is skipped while the header is hidden.
        icon.setImage(image);
        if (isVisible())
            repaint();
    }

    public void setText(String text)
    {
        this.text = text;
        textPanel.setText(this.text);
    }

    public ZeroGInstructionsLabel getTextPanel()
    {
        return textPanel;
    }

    public String getImagePath()
    {
        return imagePath;
    }

    public static JLabel getIconLabel(ZeroGWizardHeader panel)
    {
        return panel.iconLabel;
    }
}
