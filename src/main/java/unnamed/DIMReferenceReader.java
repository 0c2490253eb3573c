package unnamed;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.installer.dim.DIMMetaTag;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.dim.DIMVariable;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a developer installation manifest (.dim file) into a DIM reference: an XML file whose root
 * element has the attributes name, uuid and version, and holds meta tags ("meta"), the variables
 * set at build time ("buildVariable") and those set at install time ("runtimeVariable"), each with
 * the attributes name, value and description.
 */
public class DIMReferenceReader {

	public static DIMReference read(String path) throws DimParseException {
		Document document;
		try {
			// The factory's defaults apply: it is not namespace aware, so the element names below
			// are matched as written.
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
		} catch (Exception e) {
			// Every parse or read failure becomes a DimParseException, using the exception's text
			// when it has no message.
			throw new DimParseException(e.getMessage() == null ? e.toString() : e.getMessage());
		}
		Element root = document.getDocumentElement();
		String name = root.getAttribute("name");
		// getAttribute gives "" for a missing attribute, so this rejects both a missing name and a
		// blank one.
		if (name.trim().length() == 0) {
			throw new DimParseException(root.getTagName() + ": no name");
		}
		DIMReference reference = new DIMReference();
		reference.setDimName(name);
		// A missing uuid or version is stored as an empty string; only the name is required.
		reference.setUuid(root.getAttribute("uuid"));
		reference.setVersion(root.getAttribute("version"));
		// The path is kept as given, not made absolute.
		reference.setSourcePath(path);
		Vector tags = new Vector();
		// getElementsByTagName finds elements at any depth, in document order, not only direct
		// children.
		NodeList metas = root.getElementsByTagName("meta");
		for (int i = 0; i < metas.getLength(); i++) {
			Element meta = (Element) metas.item(i);
			DIMMetaTag tag = new DIMMetaTag();
			tag.setName(meta.getAttribute("name"));
			tag.setValue(meta.getAttribute("value"));
			tag.setDescription(meta.getAttribute("description"));
			tags.addElement(tag);
		}
		reference.setDIMMetaTags(tags);
		reference.setBuildVariables(variables(root, "buildVariable"));
		reference.setRuntimeVariables(variables(root, "runtimeVariable"));
		return reference;
	}

	private static Vector variables(Element root, String tag) {
		Vector variables = new Vector();
		// Missing name, value or description attributes become empty strings; a file with no such
		// elements gives an empty vector.
		NodeList nodes = root.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element node = (Element) nodes.item(i);
			DIMVariable variable = new DIMVariable();
			variable.setName(node.getAttribute("name"));
			variable.setValue(node.getAttribute("value"));
			variable.setDescription(node.getAttribute("description"));
			variables.addElement(variable);
		}
		return variables;
	}
}
