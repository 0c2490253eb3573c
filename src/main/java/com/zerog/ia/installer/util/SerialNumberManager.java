package com.zerog.ia.installer.util;

import java.util.Random;

/**
 * Keeps the settings of a project's serial-number scheme in encoded form: each text is turned into
 * hexadecimal digits mixed with a stream of numbers that the seed (and the arguments the caller
 * gives, which it must give again to decode) decides. The scheme's seed is itself stored encoded
 * under a fixed key; its other settings under the seed.
 */
public class SerialNumberManager {

	private int seed;

	public int getSeed() {
		return seed;
	}

	public void setSeed(int seed) {
		this.seed = seed;
	}

	private Random stream(int step, int skip) {
		// Worked in long, so there is no int overflow. The same seed, step and skip always give
		// the same numbers, which is what lets decoding undo encoding.
		Random random = new Random(seed * 1000003L + step * 7919L + skip);
		for (int i = 0; i < skip; i++) {
			random.nextInt();
		}
		return random;
	}

	/** The text encoded: four hexadecimal digits a character. */
	public String encodeStaticString(String text, int step, int skip) {
		Random random = stream(step, skip);
		StringBuffer encoded = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			// Adding within 16 bits, then subtracting the same number when decoding, gives the
			// character back; "ab" becomes 8 hex digits.
			int value = (text.charAt(i) + random.nextInt(0x10000)) & 0xffff;
			String hex = Integer.toHexString(value);
			for (int j = hex.length(); j < 4; j++) {
				encoded.append('0');
			}
			encoded.append(hex);
		}
		return encoded.toString();
	}

	/** The text encodeStaticString encoded with the same seed and arguments; "" for a text that is no such encoding. */
	public String decodeStaticString(String encoded, int step, int skip) {
		// Null, or a length that is not a multiple of 4, gives "".
		if (encoded == null || encoded.length() % 4 != 0) {
			return "";
		}
		Random random = stream(step, skip);
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < encoded.length(); i += 4) {
			int value;
			try {
				value = Integer.parseInt(encoded.substring(i, i + 4), 16);
			} catch (NumberFormatException e) {
				return "";
			}
			text.append((char) ((value - random.nextInt(0x10000)) & 0xffff));
		}
		return text.toString();
	}

	/** A number (as text) encoded under the key, written with at least the given number of digits. */
	public String encodeMessage(String number, int digits, int key) {
		StringBuffer padded = new StringBuffer(number);
		while (padded.length() < digits) {
			padded.insert(0, '0');
		}
		// Skip is 0, so the key alone picks the numbers; "42" with 4 digits encodes "0042", which
		// is 16 hex digits.
		return encodeStaticString(padded.toString(), key, 0);
	}

	/** The number encodeMessage encoded under the key. */
	public String decodeMessage(String encoded, int key) {
		String number = decodeStaticString(encoded, key, 0);
		int i = 0;
		// Drops the padding zeros but keeps the last character: "0042" gives "42", and "0000"
		// gives "0".
		while (i < number.length() - 1 && number.charAt(i) == '0') {
			i++;
		}
		return number.substring(i);
	}
}
