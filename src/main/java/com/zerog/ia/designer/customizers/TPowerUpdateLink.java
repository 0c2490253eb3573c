/*
 * Shows a read-only HTML page loaded from powerupdate.html in the resource extras directory, with
 * a button below it that opens a news web site in the system browser. If the page cannot be loaded
 * an empty pane is shown instead, and if the browser cannot be opened a dialog gives the address
 * to visit by hand.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.util.DesignerUtil;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import unnamed.MessageDialog;
import unnamed.WindowUtil;
import unnamed.PlatformInfo;
import unnamed.ActionButton;
import unnamed.FileUrls;
import unnamed.FillPanel;
import unnamed.DesignerFonts;
import unnamed.ComponentUtil;
import unnamed.HtmlPane;
import unnamed.DesignerColors;

public class TPowerUpdateLink extends TaskCustomizer {
    // UI
    private HtmlPane htmlPane;
    private ActionButton openButton;

    public void createUI() {
	setForeground(Color.black);
	setBackground(DesignerColors.PANEL_BACKGROUND);
	setFont(DesignerFonts.PANEL_FONT);
	buildLayout();
        ComponentUtil.applyDefaults(this);
    }

    /**
     * Nothing depends on the edited object, so there is nothing to refresh.
     */
    public void setup() {
    }

    public void buildLayout() {
        FillPanel fillerPanel = new FillPanel();
	fillerPanel.setBackground(getBackground());
	fillerPanel.setSize(this.getSize());

        FillPanel baseTextPanel = new FillPanel();
	baseTextPanel.setBackground(getBackground());

        // Load the html doc for the text the customizer shows.
        File aboutTextFile = new File(DesignerUtil.getResourceExtrasDirectory(), "powerupdate.html");
        // Any failure to turn the file into a URL or to load it leaves an empty HtmlPane, so the
        // rest of the layout still builds; the error only goes to standard error.
        try {
            URL htmlDocument = FileUrls.toURL(aboutTextFile);
            htmlPane = new HtmlPane(htmlDocument);
        } catch (Exception e) {
            htmlPane = new HtmlPane();
            System.err.println(e);
            System.err.println("Did not find URL for file powerupdate.html");
        }

	openButton = new ActionButton("Open www.software-news.example...");
	// The button text is shrunk by the designer's size decrement, keeping name and style; a
	// 12-point font with a decrement of 2 becomes 10-point.
	openButton.applyFont(new Font(openButton.getFont().getName(),
				    openButton.getFont().getStyle(),
				    (openButton.getFont().getSize() - DesignerFonts.getSizeDecrement())));
	htmlPane.setFont(DesignerFonts.HTML_FONT);
	htmlPane.setEditable(false);
	htmlPane.setTextColor(Color.black);

	// Layout

	openButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
		    openWebsite();
		}
	    });

	// The HTML pane spans rows 0 to 7 and takes all extra space in both directions; the button
	// sits alone in row 8, anchored east without growing.
	addComponent(htmlPane, 0, 0, 1, 8, 1, new Insets(10, 10, 10, 10),
	  GridBagConstraints.WEST, 1.0, 1.0);

	addComponent(openButton, 0, 8, 1, 1, 0, new Insets(0, 10, 10, 10),
	  GridBagConstraints.EAST, 0.0, 0.0);
    }

    private void openWebsite() {
        // Platform preparation runs before every launch attempt, not once.
        PlatformInfo.prepareBrowserLaunch();
        String urlString = "http://www.software-news.example";
        try {
            BrowserLauncher.openURL(urlString);
        } catch(IOException ioe) {
            System.err.println(ioe);
            String title = "InstallAnywhere Advanced Designer";
            String header = "Error Opening software-news.example";
            String instructions = "InstallAnywhere was unable to open the Software News web page in your system's default browser.  To view the web page, please visit the Example Corp Software News web site at: <"+urlString+">.";
            MessageDialog jsms2 = new MessageDialog(WindowUtil.getFrame(this), title, header, instructions);
            jsms2.show();
       }
    }
}
