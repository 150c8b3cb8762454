/*
 * Lets anything expose the number of an encoded field.
 */
package app.widget;

/**
 * A numbered field of an encoded message.
 */
public interface FieldTag {
    int tag();
}
