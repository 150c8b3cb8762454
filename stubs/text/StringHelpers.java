// Stand-in for the language runtime's text helpers.
package text;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** The text without the whitespace at either end. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** Whether the text is empty or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return trim(text).length() == 0;
    }
}
