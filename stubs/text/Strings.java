// Stand-in for the language runtime's string helpers; trimming is that of text.StringHelpers.
package text;

public final class Strings {
    private Strings() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringHelpers.trim(text);
    }
}
