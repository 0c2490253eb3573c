package com.zerog.ia.project.file.base;

import com.zerog.ia.project.file.base.properties.IAPObjectProperty;
import com.zerog.ia.project.file.base.properties.IAPPrimitiveProperty;
import com.zerog.ia.project.file.base.properties.IAPProperty;
import com.zerog.ia.project.file.base.properties.IAPPropertyFactory;
import com.zerog.ia.project.file.base.properties.IAPVectorProperty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a project file: XML, one element per object, read back by {@link IAPReader}.
 *
 * <pre>
 * &lt;project productVersion=".." editionComment=".." editionID=".." scriptID=".." buildID=".."
 *          authorizationID=".." increment=".."&gt;
 *   &lt;restoration&gt;text&lt;/restoration&gt;                  (one per restoration entry)
 *   &lt;object class="a.B" id="..." [factoryID=".."]&gt;       (the root object)
 *     &lt;property name="p"&gt;text&lt;/property&gt;             primitive
 *     &lt;property name="q"&gt;&lt;object ...&gt;..&lt;/object&gt;&lt;/property&gt;   object
 *     &lt;property name="r"&gt;&lt;vector&gt;&lt;value&gt;t&lt;/value&gt;&lt;object ../&gt;&lt;null/&gt;&lt;vector&gt;..&lt;/vector&gt;&lt;/vector&gt;&lt;/property&gt;
 *     &lt;visualChildren&gt;&lt;object ..&gt;..&lt;/visualChildren&gt;
 *     &lt;installChildren&gt;&lt;object ..&gt;..&lt;/installChildren&gt;
 *     &lt;rules operation="AND"&gt;&lt;object ..&gt;..&lt;/rules&gt;
 *   &lt;/object&gt;
 * &lt;/project&gt;
 * </pre>
 *
 * An object with an id is written in full the first time it is met and as {@code <object id=".."/>}
 * (a reference) after that; objects without an id (Color, Font) are written in full each time.
 * Objects are visited depth first in the order properties, visual children, install children,
 * rules: the order in which the file is read, so every reference follows the object it names.
 * <p>
 * Use: a subclass hands the header data, the wrapper of the root object, the factory that wraps
 * object values, an increment controller and the restoration entries to the constructor, then
 * calls {@link #generateIAProject(File)}.
 */
public abstract class IAPGenerator {

	private IAPEssentialScriptInfo scriptInfo;
	private IAPObjectWrapper root;
	private IAPObjectFactory objectFactory;
	private IAPIncrementController incrementController;
	private Vector restorationContentV;

	private Document document;
	private Set<String> written;

	public IAPGenerator(IAPEssentialScriptInfo scriptInfo, IAPObjectWrapper root, IAPObjectFactory objectFactory,
			IAPIncrementController incrementController, Vector restorationContentV) {
		this.scriptInfo = scriptInfo;
		this.root = root;
		this.objectFactory = objectFactory;
		this.incrementController = incrementController;
		this.restorationContentV = restorationContentV;
	}

	/**
	 * The whole document is built in memory before the target is opened, so an object without a
	 * class fails with an IOException and leaves the file untouched.
	 */
	public void generateIAProject(File target) throws IOException {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IOException(e.getMessage(), e);
		}
		// This set is fresh per call, so each save writes every object in full once.
		written = new HashSet<String>();

		Element project = document.createElement("project");
		document.appendChild(project);
		if (restorationContentV != null) {
			for (Object entry : restorationContentV) {
				if (entry != null) {
					Element restoration = document.createElement("restoration");
					restoration.setTextContent(entry.toString());
					project.appendChild(restoration);
				}
			}
		}
		writeObject(project, root);

		// Null header values are left out, and the reader then returns null for them.
		if (scriptInfo != null) {
			setAttribute(project, "productVersion", scriptInfo.getProductVersion());
			setAttribute(project, "editionComment", scriptInfo.getIAEditionComment());
			setAttribute(project, "editionID", scriptInfo.getEditionID());
			setAttribute(project, "scriptID", scriptInfo.getScriptID());
			setAttribute(project, "buildID", scriptInfo.getBuildID());
			setAttribute(project, "authorizationID", scriptInfo.getAuthorizationID());
		}
		// This is set only after the object tree is written, because the controller counts one per
		// object written in full.
		if (incrementController != null) {
			project.setAttribute("increment", Integer.toString(incrementController.getValue()));
		}

		OutputStream out = new FileOutputStream(target);
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// This sets the indent width for the Xalan-based default transformer; other
			// transformers may ignore it.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			transformer.transform(new DOMSource(document), new StreamResult(out));
		} catch (TransformerException e) {
			throw new IOException(e.getMessage(), e);
		} finally {
			out.close();
			document = null;
		}
	}

	private void setAttribute(Element element, String name, Object value) {
		if (value != null) {
			element.setAttribute(name, value.toString());
		}
	}

	/**
	 * Appends an object element to parent: in full the first time its id is met, and as an id-only
	 * reference after that.
	 */
	private void writeObject(Element parent, IAPObjectWrapper object) throws IOException {
		Element element = document.createElement("object");
		parent.appendChild(element);

		String className = object.getObjectClassName();
		String id = object.getObjectID();
		if (id == null && className != null) {
			// An object that takes an id gets one; a value object ignores it and stays without.
			object.setObjectID("IAP" + UUID.randomUUID());
			id = object.getObjectID();
		}
		if (id != null) {
			element.setAttribute("id", id);
			// The id is recorded before the properties are written, so a cycle back to this object
			// becomes a reference instead of endless recursion.
			if (!written.add(id)) {
				return; // written before: a reference
			}
		}
		// This is checked after the reference test, because a reference needs no class but an
		// object written in full does.
		if (className == null) {
			throw new IOException("The object '" + id + "' has no class to be written as.");
		}
		element.setAttribute("class", className);
		String factoryID = object.getFactoryID();
		if (factoryID != null) {
			element.setAttribute("factoryID", factoryID);
		}
		if (incrementController != null) {
			incrementController.inc(1);
		}

		// Objects are visited depth first in this order, and whichever occurrence of an id comes
		// first is written in full. Changing the order moves that full copy.
		Enumeration properties = object.getProperties();
		while (properties.hasMoreElements()) {
			IAPProperty property = (IAPProperty) properties.nextElement();
			Element propElement = document.createElement("property");
			propElement.setAttribute("name", property.getName());
			element.appendChild(propElement);
			writeValue(propElement, property, object);
		}
		if (object.hasVisualChildren()) {
			writeChildren(element, "visualChildren", object.getVisualChildren(), object);
		}
		if (object.hasInstallChildren()) {
			writeChildren(element, "installChildren", object.getInstallChildren(), object);
		}
		// getRules() must not return null. An empty enumeration writes no rules element.
		Enumeration rules = object.getRules();
		if (rules.hasMoreElements()) {
			Element rulesElement = writeChildren(element, "rules", rules, object);
			String operation = object.getRulesLogicalOperation();
			if (operation != null && operation.length() > 0) {
				rulesElement.setAttribute("operation", operation);
			}
		}
	}

	/**
	 * Each child is wrapped through the object factory with owner as its parent. Null children are
	 * skipped, so the list read back has no place for them.
	 */
	private Element writeChildren(Element parent, String tag, Enumeration children, IAPObjectWrapper owner) throws IOException {
		Element element = document.createElement(tag);
		parent.appendChild(element);
		while (children.hasMoreElements()) {
			Object child = children.nextElement();
			if (child != null) {
				writeObject(element, (IAPObjectWrapper) objectFactory.create(new IAPObjectProperty(null, child), owner));
			}
		}
		return element;
	}

	/** Writes a property's value into its element: text, an object element or a vector element. */
	private void writeValue(Element holder, IAPProperty property, IAPObjectWrapper owner) throws IOException {
		// Null is written as a <null/> child rather than empty text, so the reader can tell it
		// from an empty string.
		if (property.getValue() == null) {
			holder.appendChild(document.createElement("null"));
		} else if (property instanceof IAPPrimitiveProperty) {
			// Only the text is kept; the reader gets the value back as a String.
			holder.setTextContent(property.getValue().toString());
		} else if (property instanceof IAPVectorProperty) {
			Element vector = document.createElement("vector");
			holder.appendChild(vector);
			Enumeration elements = ((IAPVectorProperty) property).elements();
			while (elements.hasMoreElements()) {
				Object element = elements.nextElement();
				if (element == null) {
					vector.appendChild(document.createElement("null"));
					continue;
				}
				IAPProperty entry = IAPPropertyFactory.create(null, element);
				// Primitives inside a list need a <value> element because entries share one vector
				// element. Objects and nested lists append their own elements to the vector.
				if (entry instanceof IAPPrimitiveProperty) {
					Element value = document.createElement("value");
					value.setTextContent(element.toString());
					vector.appendChild(value);
				} else {
					writeValue(vector, entry, owner);
				}
			}
		} else {
			writeObject(holder, (IAPObjectWrapper) objectFactory.create(property, owner));
		}
	}
}
