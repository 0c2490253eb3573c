package unnamed;

import java.awt.Color;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;

/** Shows an HTML page (from a URL), or nothing. */
public class HtmlPane extends JEditorPane {

	public HtmlPane() {
		super();
		setContentType("text/html");
	}

	public HtmlPane(URL page) throws IOException {
		// This constructor keeps the content type the URL reports; the other one fixes text/html.
		super(page);
	}

	public void setTextColor(Color color) {
		setForeground(color);
	}
}
