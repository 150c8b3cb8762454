// Stand-in for the text-recognition library's text parcel: a text with its line-box parcel, equal,
// hashed and printed by both.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.Objects;

public final class d4_2 {
    public final String text;
    public final p3 lineBoxes;

    public d4_2(String text, p3 lineBoxes) {
        this.text = text;
        this.lineBoxes = lineBoxes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d4_2 && text.equals(((d4_2) o).text) && lineBoxes.equals(((d4_2) o).lineBoxes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, lineBoxes);
    }

    @Override
    public String toString() {
        return "TextParcel{text=" + text + ", lineBoxes=" + lineBoxes + "}";
    }
}
