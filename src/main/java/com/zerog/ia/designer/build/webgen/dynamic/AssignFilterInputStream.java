/*
 * Captures the body of an ASS tag as text instead of passing it on. `read` appends every byte from
 * the source to a buffer and reports zero bytes. Once the source is exhausted after `finish` has
 * supplied a listener, the text is stored under the tag's key in the properties and control
 * returns to that listener.
 */
package com.zerog.ia.designer.build.webgen.dynamic;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import unnamed.TagFilterStream;
import unnamed.FilterStreamBase;
import unnamed.FilterException;

public class AssignFilterInputStream extends TagFilterStream {

    private StringBuffer buffer = new StringBuffer();
    private FilterStreamBase listener;
    /**
     * Set by `finish`; the property is stored at end of input only when `finish` has already been
     * called.
     */
    private boolean hasListener = false;
    private String key;
    private byte[] readBuffer = new byte[512];

    public AssignFilterInputStream(InputStream inputstream) {
        super(inputstream);
        tagName = "ASS";
        tagTitle = "Ass";
    }

    public AssignFilterInputStream(InputStream inputstream, String s, Properties properties) {
        super(inputstream, s, properties);
        tagName = "ASS";
        tagTitle = "Ass";
        key = s;
    }

    public void finish(FilterStreamBase parent) throws FilterException {
        listener = parent;
        hasListener = true;
    }

    private void storeProperty() throws FilterException {
        properties.put(key, buffer.toString());
        log("Adding new property: KEY=|" + key + "| VALUE=|" + buffer.toString() + "|");
        // A nested stream hands its source back to the parent so that reading continues past this
        // tag.
        if (getParentStream() != null && ((FilterStreamBase) this).nested) {
            ((FilterStreamBase) getParentStream()).setSource(source);
            if (shareProperties) {
                ((FilterStreamBase) getRootStream()).setProperties(((FilterStreamBase) this).properties);
            }
        }

        listener.resume();
    }

    public int read(byte[] obuf, int off, int len) throws IOException {
        int bytesRead = super.source.read(readBuffer);

        if (bytesRead != -1 && bytesRead != 0) {
            for (int i = 0; i < bytesRead; i++) {
                // Each byte is read as an ISO-8859-1 char, the page's single-byte text.
                buffer.append((char) (readBuffer[i] & 0xff));
            }

            // Zero tells the caller that nothing was produced, and `obuf` is never written, so the
            // tag body adds no output.
            return 0;
        }

        if (hasListener) {
            storeProperty();
        }

        return bytesRead;
    }
}
