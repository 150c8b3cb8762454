// Stand-in for the text-recognition library's frame spec: width h, height i, format code j and
// timestamp k in ms.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class U3_2 {
    public final int h;
    public final int i;
    public final int j;
    public final int k;

    public U3_2(int h, int i, int j, int k) {
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
