// Stand-in for the text-recognition library's list of line-box parcels held in an array; k is the
// empty one.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class r3_2 extends p3 {
    public static final r3_2 k = new r3_2(new Object[0]);

    private final Object[] items;

    public r3_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
