/*
 * Parses the stream it was given into a DOM tree and wraps it in Document, which hands out only
 * the root element.
 */
package unnamed;

import com.zerog.xml.parser.ParseException;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Parses an XML document from a stream with the JDK's parser.
 */
public class XmlDocumentParser {

	private final InputStream input;
	private final boolean namespaceAware;

	public XmlDocumentParser(InputStream input, boolean namespaceAware) {
		this.input = input;
		this.namespaceAware = namespaceAware;
	}

	public Document parse() throws ParseException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(namespaceAware);
			// These three features stop the parser from reading external general and parameter
			// entities and from loading an external DTD, so none of those are fetched.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return new Document(factory.newDocumentBuilder().parse(input));
		} catch (Exception e) {
			throw new ParseException(e.getMessage(), e);
		}
	}

	public static class Document {
		private final org.w3c.dom.Document document;

		Document(org.w3c.dom.Document document) {
			this.document = document;
		}

		public Element getRootElement() {
			return document.getDocumentElement();
		}
	}
}
