/*
 * Rebuilds the registry's element tree from its in-memory components and entries, using the
 * element and attribute names ZeroGRegistryReader parses, and serialises it over the registry's
 * file with an identity Transformer. Every call builds the whole document afresh, so the file
 * afterwards holds exactly the registry's current contents and is not merged with what was on
 * disk.
 */
package unnamed;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Writes an install registry back to its file, in the form ZeroGRegistryReader reads. */
public class ZeroGRegistryWriter {

	private static final ZeroGRegistryWriter instance = new ZeroGRegistryWriter();

	public static ZeroGRegistryWriter getInstance() {
		return instance;
	}

	/** Writes the registry; the flag is false in every call made. */
	public void write(ZeroGInstallRegistry registry, boolean flag) throws IOException {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement("registry");
			document.appendChild(root);
			for (int i = 0; i < registry.components.size(); i++) {
				ZeroGRegistryComponent component = (ZeroGRegistryComponent) registry.components.elementAt(i);
				Element c = document.createElement("component");
				c.setAttribute("uuid", component.id.toString());
				c.setAttribute("version", component.version);
				root.appendChild(c);
				for (int j = 0; j < component.entries.size(); j++) {
					ZeroGRegistryEntry entry = (ZeroGRegistryEntry) component.entries.elementAt(j);
					Element e = document.createElement("entry");
					// Written as "true" or "false", which the reader's Boolean.valueOf turns back
					// into the same value.
					e.setAttribute("installed", String.valueOf(entry.installed));
					e.setAttribute("type", entry.type);
					e.setAttribute("name", entry.name);
					e.setAttribute("path", entry.installationPath);
					c.appendChild(e);
				}
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// The StreamResult on the File replaces the file's contents; the flag argument plays
			// no part in the output.
			transformer.transform(new DOMSource(document), new StreamResult(registry.file));
		} catch (Exception e) {
			// Every failure, including I/O from the transform, is reported as an IOException
			// naming the file.
			throw new IOException("Unable to write the install registry " + registry.file + ": " + e.getMessage(), e);
		}
	}
}
