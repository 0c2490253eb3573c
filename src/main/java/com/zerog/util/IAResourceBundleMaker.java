package com.zerog.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.ResourceBundle;

import unnamed.ZeroGKeyEchoResourceBundle;
import unnamed.ZeroGPropertiesBundle;

/**
 * Makes IAResourceBundle's bundles: one per language file, each over its parent; the last parent of
 * the chain is a key-echo bundle, so a key without a text answers with the key itself.
 */
public class IAResourceBundleMaker {

	public ResourceBundle read(InputStream in, Locale locale, ResourceBundle parent) throws IOException {
		ZeroGPropertiesBundle bundle = new ZeroGPropertiesBundle(in, locale);
		// Texts not in this file are looked up in the parent, and the chain ends in the key echo.
		bundle.setParentBundle(parent);
		return bundle;
	}

	public ResourceBundle keyEcho() {
		try {
			// The empty stream gives it no texts of its own; it only answers keys with themselves.
			return new ZeroGKeyEchoResourceBundle(this, new ByteArrayInputStream(new byte[0]), Locale.ENGLISH);
		} catch (IOException e) {
			// Null then becomes the English bundle's parent, so a missing key ends in the
			// MissingResourceException that getValue catches.
			return null;
		}
	}
}
