/*
 * Builds and shows a modal preview of an installer window from the project's frame settings.
 * showPreview creates the dialog, build fills it and sizes it to the frame's width and height, and
 * setVisible blocks until Close hides it; the dialog is then disposed. The content is an
 * ImagePanel drawing the optional background image. It holds an optional left column (a side
 * image, or else the list of install labels), the titled panel in the centre and the Close button
 * at the bottom. colorOf turns custom background settings into colours.
 */
package unnamed;

import com.zerog.ia.installer.util.BackgroundSettings;
import com.zerog.ia.installer.util.InstallFrameConfigurator;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows how an installer panel will look with the project's look settings: the window at the
 * project's frame size, its background image, on the left the panel image or the list of install
 * labels (the current one highlighted), and the panel itself (or an empty one) with its title.
 */
public class PreviewWindow extends JDialog {

	protected PreviewWindow(Component owner, String title) {
		super(GuiUtil.getFrame(owner), title, true);
	}

	/**
	 * Shows the preview (modal). panel: the panel to show, or null; imagePath: the image on the left,
	 * or null; labels: the install labels to list on the left (when there is no image), or null;
	 * labelIndex: the label to highlight.
	 */
	public static void showPreview(Component owner, String title, InstallFrameConfigurator settings, Component panel, String imagePath, Vector labels, int labelIndex) {
		PreviewWindow window = new PreviewWindow(owner, title);
		window.build(title, settings, panel, imagePath, labels, labelIndex);
		window.setVisible(true);
		window.dispose();
	}

	protected void build(String title, InstallFrameConfigurator settings, Component panel, String imagePath, Vector labels, int labelIndex) {
		// The path and the name are joined with nothing between them, and with the image turned
		// off, a null image leaves the ImagePanel plain.
		Image background = settings.getUseBackgroundImage() ? GuiHelper.getImage(settings.getBackgroundImagePath() + settings.getBackgroundImageName()) : null;
		JPanel content = new ImagePanel(background, settings.getFitBackgroundImageHorizontally(), settings.getFitBackgroundImageVertically());
		content.setLayout(new BorderLayout(10, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// Missing settings, or any behaviour other than CUSTOM_COLOR, give white.
		content.setBackground(colorOf(settings.getInstallPanelBackgroundSettings(), Color.white));

		JComponent left = null;
		if (imagePath != null) {
			Image image = GuiHelper.getImage(imagePath);
			left = new ImagePanel(image, false, false);
			// An image that failed to load, or whose width is not yet known (-1), falls back to
			// 160 by 10, so a missing file still keeps a 160-pixel column.
			left.setPreferredSize(image != null && image.getWidth(null) > 0 ? new Dimension(image.getWidth(null), image.getHeight(null)) : new Dimension(160, 10));
		} else if (labels != null) {
			left = labelList(settings, labels, labelIndex);
		}
		if (left != null) {
			content.add(left, BorderLayout.WEST);
		}

		JPanel center = new JPanel(new BorderLayout(0, 10));
		// Without a panel the centre stays transparent, so the background shows round the heading
		// alone.
		center.setOpaque(panel != null);
		JLabel heading = new JLabel(title);
		heading.setFont(new Font("Dialog", Font.BOLD, 16));
		if (!settings.getUseSystemTitleTextColorRGB()) {
			heading.setForeground(settings.getTitleTextColor());
		}
		center.add(heading, BorderLayout.NORTH);
		if (panel != null) {
			center.add(panel, BorderLayout.CENTER);
		}
		if (settings.getPanelBorder()) {
			center.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(8, 8, 8, 8)));
		}
		content.add(center, BorderLayout.CENTER);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.setOpaque(false);
		JButton close = new JButton(IAResourceBundle.getValue("Designer.Customizer.PreviewWindow.close"));
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		buttons.add(close);
		content.add(buttons, BorderLayout.SOUTH);

		setContentPane(content);
		// The size is set on the content, not on the dialog, so pack makes the inside match the
		// install frame and adds the window's edges around it.
		content.setPreferredSize(new Dimension(settings.getInstallFrameWidth(), settings.getInstallFrameHeight()));
		pack();
		setLocationRelativeTo(getOwner());
	}

	private static JComponent labelList(InstallFrameConfigurator settings, Vector labels, int labelIndex) {
		JPanel list = new JPanel();
		list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));
		BackgroundSettings steps = settings.getInstallStepsBackgroundSettings();
		// The list is opaque only for a custom colour; otherwise the background image shows
		// through it.
		list.setOpaque(steps != null && steps.getBehavior() == BackgroundSettings.CUSTOM_COLOR);
		list.setBackground(colorOf(steps, Color.white));
		list.setBorder(settings.getBevelDecoration() ? BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), BorderFactory.createEmptyBorder(6, 6, 6, 6)) : BorderFactory.createEmptyBorder(8, 8, 8, 8));
		for (int i = 0; i < labels.size(); i++) {
			String text = String.valueOf(labels.elementAt(i));
			// Wrapping relies on JLabel's HTML rendering, and plain text stays on one line.
			JLabel label = new JLabel(settings.getAllowLabelTextToWrap() ? "<html>" + text + "</html>" : text);
			// Each position is compared with labelIndex, so -1 or an index past the end highlights
			// no label.
			label.setFont(new Font("Dialog", i == labelIndex ? Font.BOLD : Font.PLAIN, 12));
			label.setForeground(i == labelIndex ? Color.black : Color.darkGray);
			label.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
			list.add(label);
		}
		// The width is fixed at 160 while the height stays what the labels need.
		list.setPreferredSize(new Dimension(160, list.getPreferredSize().height));
		return list;
	}

	private static Color colorOf(BackgroundSettings settings, Color fallback) {
		// new Color(int) keeps only the low 24 bits and makes the colour opaque, so 0x80FF0000
		// gives opaque red.
		return settings != null && settings.getBehavior() == BackgroundSettings.CUSTOM_COLOR ? new Color(settings.getColorRGB() & 0xffffff) : fallback;
	}

	/** A panel that draws an image behind its children (stretched to its width or height if asked). */
	private static class ImagePanel extends JPanel {

		private final Image image;
		private final boolean fitWidth;
		private final boolean fitHeight;

		ImagePanel(Image image, boolean fitWidth, boolean fitHeight) {
			this.image = image;
			this.fitWidth = fitWidth;
			this.fitHeight = fitHeight;
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			if (image != null) {
				// A side that is not stretched uses the image's own size, and passing this panel
				// as observer repaints it as more of the image loads.
				int w = fitWidth ? getWidth() : image.getWidth(this);
				int h = fitHeight ? getHeight() : image.getHeight(this);
				g.drawImage(image, 0, 0, w, h, this);
			}
		}
	}
}
