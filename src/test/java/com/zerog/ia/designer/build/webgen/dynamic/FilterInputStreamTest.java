/*
 * Tests run template strings through FilterStreamBase.filter with a Properties map and compare the
 * text written out. Both the helper and the page test read the output as ISO-8859-1. The first
 * test also captures standard error to check the message for an unknown property.
 */
package com.zerog.ia.designer.build.webgen.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

import unnamed.FilterStreamBase;

/**
 * The web-installer page filter: templates run through the real tag streams.
 */
public class FilterInputStreamTest {

	/**
	 * Encoding and decoding with ISO-8859-1 maps each byte to exactly one char, so the expected
	 * strings can be compared directly with the filter's bytes.
	 */
	private static String filter(String template, Properties props) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		FilterStreamBase.filter(new ByteArrayInputStream(template.getBytes("ISO-8859-1")), props, out);
		return out.toString("ISO-8859-1");
	}

	@Test
	public void assignSubAndForEachWithNestedSub() throws Exception {
		Properties props = new Properties();
		props.put("PRODUCT", "Widget");
		props.put("PLATFORMS", Arrays.asList("Linux", "Windows"));
		// Standard error is swapped for an in-memory log so the missing-property message can be
		// asserted; the finally block restores it even when filtering throws.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		String page;
		try {
			page = filter("<%ASS TITLE%>Install <%SUB PRODUCT%><%/SUB%><%/ASS%><h1><%SUB TITLE%>ignored<%/SUB%></h1>"
					+ "<ul><%FOREACH p(PLATFORMS)%><li><%SUB p%>x<%/SUB%></li><%/FOREACH%></ul><%SUB NOPE%>fallback<%/SUB%>", props);
		} finally {
			System.setErr(err);
		}
		// A found SUB writes the property's value and drops its body ("ignored"), while the
		// unknown NOPE writes nothing, not even "fallback".
		assertEquals("<h1>Install Widget</h1><ul><li>Linux</li><li>Windows</li></ul>", page);
		assertEquals("Install Widget", props.get("TITLE"));
		// ASS stores its rendered body in the properties, but the FOREACH loop variable p is not
		// left behind.
		assertFalse(props.containsKey("p"));
		assertTrue(log.toString(), log.toString().contains("Property \"NOPE\" not found. Ignoring."));
	}

	@Test
	public void charactersBeyondTheSingleBytePageAreWrittenAsReferences() throws Exception {
		Properties props = new Properties();
		props.put("PRODUCT", "Caf\u00e9 \u65e5\u672c");
		// The é stays a single byte, while U+65E5 and U+672C become the decimal references 26085
		// and 26412.
		assertEquals("<h1>Caf\u00e9 &#26085;&#26412;</h1>", filter("<%ASS TITLE%><%SUB PRODUCT%><%/SUB%><%/ASS%><h1><%SUB TITLE%><%/SUB%></h1>", props));
	}

	@Test
	public void malformedForEachSkipsItsBody() throws Exception {
		char[] longText = new char[3000];
		Arrays.fill(longText, 'z');
		Properties props = new Properties();
		props.put("PLATFORMS", Arrays.asList("Linux"));
		// FOREACH without the "var(list)" form writes none of its body, including the
		// 3000-character run.
		assertEquals("<ul></ul>", filter("<ul><%FOREACH PLATFORMS%><li><%SUB p%><%/SUB%>" + new String(longText) + "</li><%/FOREACH%></ul>", props));
	}

	@Test
	public void installPageListsTheInstallers() throws Exception {
		Properties props = new Properties();
		props.put("PRODUCT_NAME", "Widget");
		props.put("INSTALLER_NAME", "Widget Setup");
		props.put("INSTALLERS", Arrays.asList("../Windows/install.exe", "../Linux/install.bin"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		FilterStreamBase.filter(getClass().getResourceAsStream("/com/zerog/ia/designer/build/webgen/install.htm"), props, out);
		String page = out.toString("ISO-8859-1");
		assertTrue(page, page.contains("<title>Install Widget</title>"));
		assertTrue(page, page.contains("Download Widget Setup for your platform"));
		assertTrue(page, page.contains("<li><a href=\"../Windows/install.exe\">../Windows/install.exe</a></li>\n<li><a href=\"../Linux/install.bin\">"));
		// No unprocessed tag opener may survive in the filtered page.
		assertFalse(page, page.contains("<%"));
	}
}
