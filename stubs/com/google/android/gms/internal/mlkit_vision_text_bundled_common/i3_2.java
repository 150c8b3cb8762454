// Stand-in for the text-recognition library's remote exception.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class i3_2 extends Exception {
    public i3_2(String message) {
        super(message);
    }
}
