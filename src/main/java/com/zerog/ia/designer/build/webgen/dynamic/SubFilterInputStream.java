/*
 * Replaces the body of a SUB tag with the value of the property named by the tag. Each `read`
 * looks the value up again, writes the next slice of it into the caller's buffer and advances a
 * running offset. Once the value is used up or missing, the body bytes are consumed and discarded
 * until the source ends. `finish` then hands the source back to a nested parent and resumes it.
 */
package com.zerog.ia.designer.build.webgen.dynamic;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import unnamed.TagFilterStream;
import unnamed.FilterStreamBase;
import unnamed.FilterException;

public class SubFilterInputStream extends TagFilterStream {

    private static byte[] skipBuffer = new byte[1024];
    /**
     * Count of value characters already written; the `read` parameter with the same name is the
     * caller's buffer position.
     */
    public int offset = 0;

    public String propertyName;
    public Properties properties;

    public SubFilterInputStream(InputStream inputstream) {
        super(inputstream);
        tagName = "SUB";
        tagTitle = "Sub";
    }

    public SubFilterInputStream(InputStream inputstream, String s, Properties properties) {
        super(inputstream, s, properties);
        propertyName = s;
        this.properties = properties;
        tagName = "SUB";
        tagTitle = "Sub";
    }

    private char[] getPropertyChars(String s, Properties properties) {
        char single_char[] = null;
        // non-String values are converted with toString()
        Object obj = properties.get(s);
        // For String or absent values `getProperty` is used, which also searches the defaults
        // list.
        String value = (obj != null && !(obj instanceof String)) ? obj.toString() : properties.getProperty(s);

        if (value != null) {
            // The page is single-byte (ISO-8859-1): a character above 255 is written as an HTML
            // character reference.
            StringBuffer text = new StringBuffer();
            // Stepping by code points keeps a surrogate pair together, so U+1F600 becomes one
            // reference, &#128512;.
            for (int i = 0; i < value.length(); i = value.offsetByCodePoints(i, 1)) {
                int c = value.codePointAt(i);
                if (c > 255) {
                    text.append("&#").append(c).append(';');
                } else {
                    text.append((char) c);
                }
            }
            single_char = text.toString().toCharArray();
        } else {
            log("Property \"" + s + "\" not found. Ignoring.");
        }

        return single_char;
    }

    public void finish(FilterStreamBase parent) throws FilterException {

        if (getParentStream() != null && ((FilterStreamBase) this).nested) {
            ((FilterStreamBase) getParentStream()).setSource(source);
            if (shareProperties) {
                ((FilterStreamBase) getRootStream()).setProperties(((FilterStreamBase) this).properties);
            }
        }

        parent.resume();
    }

    public int read(byte[] buf, int offset, int length) throws IOException {
        char[] data = getPropertyChars(propertyName, properties);

        if (data == null) {
            return (super.source.read(skipBuffer) == -1) ? -1 : 0;
        }

        if (this.offset >= data.length) {
            return (super.source.read(skipBuffer) == -1) ? -1 : 0;
        }

        // With a 10-char value and a length of 4, successive calls return 4, 4 and 2, then fall
        // through to draining the body.
        int bytesToWrite = Math.min(length, (data.length - this.offset));

        for (int i = 0; i < bytesToWrite; i++) {
            // Each char is at most 255 here, so its low byte is the whole char.
            buf[offset + i] = (byte) data[this.offset + i];
        }

        this.offset += bytesToWrite;

        return bytesToWrite;
    }
}
