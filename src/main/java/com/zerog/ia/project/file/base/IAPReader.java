/*
 * Parses a project file into a DOM tree and walks it to fill caller-supplied builders; no objects
 * are made here. readIAProject checks the root element, keeps the header element, collects the
 * restoration texts and takes the first object element as the root. readObject copies an object
 * element's attributes to its builder and passes each child element on. readValue picks the kind
 * of each value by its tag, recursing through readObject for objects and readList for vectors and
 * child lists. Object builders come from the factory, so one element becomes exactly one builder.
 */
package com.zerog.ia.project.file.base;

import com.zerog.ia.project.file.base.properties.IAPPropertyFactory;
import com.zerog.ia.project.file.base.properties.IAPVectorBuilder;
import com.zerog.xml.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a project file written by {@link IAPGenerator} (the format is described there).
 * <p>
 * Use: construct with the {@link IAPObjectFactory} that makes an {@link IAPObjectBuilder} for each
 * object element, then call {@link #readIAProject(File, IAPObjectBuilder)} with the builder of the
 * root object; the reader fills the builders (class, id, factory id, properties, children, rules)
 * and the caller makes the objects with the root builder's {@code create()}. A property's value is
 * its text, or the builder of its object, or an {@code IAPVectorBuilder} of its list. The header
 * values and restoration entries of the last file read are kept ({@link #getHeaderValue(String)},
 * {@link #getRestorationContent()}).
 */
public class IAPReader {

	private IAPObjectFactory objectFactory;
	private Element header;
	private Vector<String> restorationContentV = new Vector<String>();

	public IAPReader(IAPObjectFactory objectFactory) {
		this.objectFactory = objectFactory;
	}

	public void readIAProject(File file, IAPObjectBuilder root) throws ParseException {
		Document document;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Secure processing makes the parser apply its processing limits; entity references
			// stay as nodes instead of being replaced by their text.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// DefaultHandler ignores warnings and recoverable errors and rethrows fatal ones,
			// which reach the SAXException branch below.
			builder.setErrorHandler(new DefaultHandler());
			document = builder.parse(file);
		} catch (SAXException e) {
			throw new ParseException("'" + file + "' is not a well-formed project file: " + e.getMessage(), e);
		} catch (IOException e) {
			throw new ParseException("Can not read '" + file + "': " + e.getMessage(), e);
		} catch (ParserConfigurationException e) {
			throw new ParseException(e.getMessage(), e);
		}

		Element project = document.getDocumentElement();
		if (!project.getTagName().equals("project")) {
			throw new ParseException("'" + file + "' is not a project file: its root element is <" + project.getTagName() + ">.");
		}
		header = project;
		// Replaced on each read, so the entries of an earlier file never mix with this one's.
		restorationContentV = new Vector<String>();
		Element rootObject = null;
		for (Element child : children(project)) {
			if (child.getTagName().equals("restoration")) {
				restorationContentV.add(child.getTextContent());
			} else if (child.getTagName().equals("object") && rootObject == null) {
				rootObject = child;
			} else {
				throw unexpected(child);
			}
		}
		if (rootObject == null) {
			throw new ParseException("'" + file + "' holds no project object.");
		}
		readObject(rootObject, root);
	}

	public String getHeaderValue(String name) {
		// getAttribute gives "" for a missing attribute, so hasAttribute is what tells absent
		// (null) from present but empty.
		return (header == null || !header.hasAttribute(name)) ? null : header.getAttribute(name);
	}

	public Vector<String> getRestorationContent() {
		return restorationContentV;
	}

	private void readObject(Element element, IAPObjectBuilder builder) throws ParseException {
		if (element.hasAttribute("class")) {
			builder.setObjectClassName(element.getAttribute("class"));
		}
		if (element.hasAttribute("id")) {
			builder.setObjectID(element.getAttribute("id"));
		}
		if (element.hasAttribute("factoryID")) {
			builder.setFactoryID(element.getAttribute("factoryID"));
		}
		// An element with only an id is a reference to an object written earlier; the attributes
		// are copied before this check.
		if (!element.hasAttribute("class") && !element.hasAttribute("id")) {
			throw new ParseException("An <object> element has neither a class nor an id.");
		}
		for (Element child : children(element)) {
			String tag = child.getTagName();
			if (tag.equals("property")) {
				IAPPropertyFactory property = new IAPPropertyFactory(child.getAttribute("name"));
				// With no element child the property is primitive and takes its text, so <property
				// name="p">abc</property> gives "abc"; a <null/> child goes through readValue
				// instead.
				Element value = single(child);
				if (value == null) {
					property.setValue(child.getTextContent());
				} else {
					readValue(value, property, builder);
				}
				((IAPVectorBuilder) builder.getProperties()).add(property);
			} else if (tag.equals("visualChildren")) {
				readList(child, (IAPVectorBuilder) builder.getVisualChildren(), builder);
			} else if (tag.equals("installChildren")) {
				readList(child, (IAPVectorBuilder) builder.getInstallChildren(), builder);
			} else if (tag.equals("rules")) {
				// Without the attribute the builder's logical operation is left as it was.
				if (child.hasAttribute("operation")) {
					builder.setRulesLogicalOperation(child.getAttribute("operation"));
				}
				readList(child, (IAPVectorBuilder) builder.getRules(), builder);
			} else {
				throw unexpected(child);
			}
		}
	}

	private void readList(Element list, IAPVectorBuilder entries, Object parent) throws ParseException {
		for (Element child : children(list)) {
			// List entries carry no name, matching the unnamed entries the writer emits.
			IAPPropertyFactory entry = new IAPPropertyFactory(null);
			readValue(child, entry, parent);
			entries.add(entry);
		}
	}

	/** Sets the value of a property or list entry from its element: value, null, object or vector. */
	private void readValue(Element element, IAPPropertyFactory property, Object parent) throws ParseException {
		String tag = element.getTagName();
		if (tag.equals("value")) {
			property.setValue(element.getTextContent());
		} else if (tag.equals("null")) {
			property.setValue(null);
		} else if (tag.equals("object")) {
			// The builder is set as the property's value before its element is read, and its
			// parent is the builder of the owning object.
			IAPObjectBuilder builder = (IAPObjectBuilder) objectFactory.create(property, parent);
			property.setValue(builder);
			readObject(element, builder);
		} else if (tag.equals("vector")) {
			IAPVectorBuilder vector = new IAPVectorBuilder();
			property.setValue(vector);
			// Nested vectors pass the same parent down, so objects inside lists still belong to
			// the enclosing object's builder.
			readList(element, vector, parent);
		} else {
			throw unexpected(element);
		}
	}

	/**
	 * Returns the only element child or null; a second one is reported as unexpected, while text
	 * around it is ignored.
	 */
	private static Element single(Element element) throws ParseException {
		Vector<Element> children = children(element);
		if (children.size() > 1) {
			throw unexpected(children.get(1));
		}
		return children.isEmpty() ? null : children.get(0);
	}

	private static Vector<Element> children(Element element) {
		Vector<Element> result = new Vector<Element>();
		// Only element nodes count, so indentation whitespace and comments are skipped.
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				result.add((Element) node);
			}
		}
		return result;
	}

	private static ParseException unexpected(Element element) {
		Node parent = element.getParentNode();
		// Names both tags, as in "Unexpected element <foo> in <object>.", to point at where the
		// file goes wrong.
		return new ParseException("Unexpected element <" + element.getTagName() + "> in <" + parent.getNodeName() + ">.");
	}
}
