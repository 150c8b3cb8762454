// Stand-in for the text-recognition library's read-only list of line-box parcels.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.AbstractList;

public abstract class p3 extends AbstractList<Object> {
}
