/*
 * Repeats the body of a FOREACH tag once for each element of a collection held in the properties.
 * The constructor binds the loop variable to the first element, and `read` marks the source and
 * passes the body through. Each call to `finish` binds the next element, resumes the parent and
 * resets the source to the mark so the body is read again. After the last element the variable is
 * removed or restored, and the source goes back to the parent.
 */
package com.zerog.ia.designer.build.webgen.dynamic;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import unnamed.RegexMatcher;
import unnamed.RegexException;
import unnamed.TagFilterStream;
import unnamed.FilterStreamBase;
import unnamed.FilterException;

public class ForEachFilterInputStream extends TagFilterStream {

    private StringBuffer buffer = new StringBuffer();
    public boolean needsMark = true;

    private boolean looping;
    private String variableName;
    private Properties properties;
    private Collection values;
    private Iterator iterator;
    private Object savedValue;
    private static byte[] skipBuffer = new byte[1024];

    public ForEachFilterInputStream(InputStream inputstream) {
        super(inputstream);
        tagName = "LOOP";
        tagTitle = "Loop";
    }

    public ForEachFilterInputStream(InputStream inputstream, String s, Properties properties) {
        super(inputstream, s, properties);
        tagName = "FOREACH";
        tagTitle = "ForEach";
        this.properties = properties;

        try {
            // The groups are greedy: "row(rows)" gives variable row and key rows, while "a(b)(c)"
            // gives variable a(b) and key c.
            RegexMatcher matcher = new RegexMatcher("(.+)\\((.+)\\)");
            if (matcher.matches(s)) {
                // split into the loop variable name and the collection key
                variableName = matcher.group(1).trim();
                Object obj = properties.get(matcher.group(2).trim());

                // if the key maps to a collection
                if (obj instanceof Collection) {

                    values = (Collection) obj;
                    iterator = values.iterator();

                    // set the loop variable to the first value
                    if (iterator.hasNext()) {
                        Object first = iterator.next();
                        // Any outer value of the variable is saved before it is overwritten, so
                        // that `restoreValue` can put it back after the loop.
                        saveValue();
                        this.properties.put(variableName, first);
                        looping = true;
                    } else {
                        looping = false;
                    }
                }
            } else {
                looping = false;
            }
        } catch (RegexException ex) {
            looping = false;
        }
    }

    private void saveValue() {
        if (properties.containsKey(variableName)) {
            savedValue = properties.get(variableName);
        }
    }

    private void restoreValue() {
        if (savedValue != null) {
            properties.put(variableName, savedValue);
        }
    }

    public void finish(FilterStreamBase parent) throws FilterException {
        if (iterator != null && iterator.hasNext()) {
            Object next = iterator.next();
            properties.put(variableName, next);

            parent.resume();

            try {
                source.reset();
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            }
        } else {
            // Removing first means the variable disappears when it had no outer value and is
            // otherwise set back to that value.
            if (variableName != null) {
                properties.remove(variableName);
            }
            restoreValue();
            if (getParentStream() != null && ((FilterStreamBase) this).nested) {
                ((FilterStreamBase) getParentStream()).setSource(source);
                if (shareProperties) {
                    ((FilterStreamBase) getRootStream()).setProperties(((FilterStreamBase) this).properties);
                }
            }

            parent.resume();
        }
    }

    public int read(byte[] obuf, int off, int len) throws IOException {
        if (needsMark) {
            // The mark is taken before the first body byte so that `finish` can reset to it; the
            // 2000000 limit bounds how much of the body can be replayed.
            super.source.mark(2000000);
            needsMark = false;
        }

        int i;
        if (looping) {
            i = super.source.read(obuf, off, len);
        } else if (super.source.read(skipBuffer, 0, Math.min(len, skipBuffer.length)) == -1) {
            i = -1;
        } else {
            i = 0;
        }

        return i;
    }
}
