// Stand-in for the text-recognition library's frame size.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class S1_2 {
    public final int width;
    public final int height;

    public S1_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
