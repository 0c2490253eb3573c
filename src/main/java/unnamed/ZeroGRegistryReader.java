/*
 * Turns a folder's registry.xml into a ZeroGInstallRegistry: the JDK DOM parser reads it, each
 * component element becomes a ZeroGRegistryComponent, and each of its entry elements becomes a
 * ZeroGRegistryEntry, all kept in document order.
 */
package unnamed;

import com.zerog.registry.UUID;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the install registry of an uninstaller folder, the file registry.xml:
 * <pre>
 * &lt;registry&gt;
 *   &lt;component uuid="..." version="..."&gt;
 *     &lt;entry installed="true" type="file" name="..." path="..."/&gt;
 *   &lt;/component&gt;
 * &lt;/registry&gt;
 * </pre>
 * A folder without the file has an empty registry.
 */
public class ZeroGRegistryReader {

	public ZeroGInstallRegistry read(String folder) throws IOException {
		ZeroGInstallRegistry registry = new ZeroGInstallRegistry(new File(folder, ZeroGInstallRegistry.FILE_NAME));
		// A missing file is not an error: the registry comes back with nothing read into it, and
		// no parse is tried.
		if (!registry.file.exists()) {
			return registry;
		}
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(registry.file).getDocumentElement();
			// getElementsByTagName searches all descendants, so component elements at any depth,
			// and entries at any depth under a component, are read too.
			NodeList components = root.getElementsByTagName("component");
			for (int i = 0; i < components.getLength(); i++) {
				Element c = (Element) components.item(i);
				ZeroGRegistryComponent component = new ZeroGRegistryComponent(UUID.fromString(c.getAttribute("uuid")), c.getAttribute("version"));
				NodeList entries = c.getElementsByTagName("entry");
				for (int j = 0; j < entries.getLength(); j++) {
					Element e = (Element) entries.item(j);
					ZeroGRegistryEntry entry = new ZeroGRegistryEntry();
					// Boolean.valueOf gives true only for "true" in any letter case, so a missing
					// or other value reads as false.
					entry.setInstalled(Boolean.valueOf(e.getAttribute("installed")).booleanValue());
					entry.setType(e.getAttribute("type"));
					entry.setName(e.getAttribute("name"));
					entry.setInstallationPath(e.getAttribute("path"));
					component.entries.addElement(entry);
				}
				registry.components.addElement(component);
			}
		} catch (IOException e) {
			// I/O failures pass through unchanged; parser and other errors, such as a malformed
			// uuid, become an IOException that names the file.
			throw e;
		} catch (Exception e) {
			throw new IOException("Unable to read the install registry " + registry.file + ": " + e.getMessage(), e);
		}
		return registry;
	}
}
