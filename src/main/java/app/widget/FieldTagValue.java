/*
 * Links one field number to the attachments of the tag nested inside it. A chain of these can then
 * be walked from the outer tag to the inner one.
 */
package app.widget;

import java.util.Collections;
import java.util.Map;

/**
 * A field tag with its number and the attachments it holds, none for an innermost tag.
 */
public final class FieldTagValue implements FieldTag {
    public final int tag;
    public final Map<Class<?>, Object> inner;

    public FieldTagValue(int tag) {
        this(tag, Collections.emptyMap());
    }

    public FieldTagValue(int tag, Map<Class<?>, Object> inner) {
        this.tag = tag;
        this.inner = inner;
    }

    @Override
    public int tag() {
        return tag;
    }
}
