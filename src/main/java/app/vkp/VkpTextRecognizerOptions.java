/*
 * Immutable value holding three strings and a boolean flag, with equals, hashCode and toString
 * over all four. Two instances are equal only when every field matches.
 */
package app.vkp;

public final class VkpTextRecognizerOptions
{
    public final String configLabel;
    public final String modelDir;
    public final String languageHint;
    public final boolean enableLowLatencyInBackground;

    /**
     * The strings are stored without null checks. equals and hashCode call methods on all three,
     * so they must be non-null, while toString prints a null as "null".
     */
    public VkpTextRecognizerOptions(String configLabel, String modelDir, String languageHint, boolean enableLowLatencyInBackground) {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.languageHint = languageHint;
        this.enableLowLatencyInBackground = enableLowLatencyInBackground;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VkpTextRecognizerOptions) {
            final VkpTextRecognizerOptions vkpTextRecognizerOptions = (VkpTextRecognizerOptions)o;
            // The boolean is compared with ==; the strings are compared by content, so separately
            // built but identical options are equal.
            return this.configLabel.equals(vkpTextRecognizerOptions.configLabel) && this.modelDir.equals(vkpTextRecognizerOptions.modelDir) && this.languageHint.equals(vkpTextRecognizerOptions.languageHint) && this.enableLowLatencyInBackground == vkpTextRecognizerOptions.enableLowLatencyInBackground;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.configLabel.hashCode();
        final int hashCode2 = this.modelDir.hashCode();
        final int hashCode3 = this.languageHint.hashCode();
        int n;
        if (true != this.enableLowLatencyInBackground) {
            n = 1237;
        }
        else {
            n = 1231;
        }
        // This uses the same scheme as VkpResults: XOR with the next field, then multiply by
        // 1000003. The flag, XORed in last as 1231 or 1237, changes the hash by XOR 26 when
        // flipped.
        return ((((hashCode ^ 0xF4243) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3) * 1000003 ^ n);
    }

    @Override
    public final String toString() {
        return "VkpTextRecognizerOptions{configLabel=" + this.configLabel + ", modelDir=" + this.modelDir + ", languageHint=" + this.languageHint + ", enableLowLatencyInBackground=" + this.enableLowLatencyInBackground + "}";
    }
}
