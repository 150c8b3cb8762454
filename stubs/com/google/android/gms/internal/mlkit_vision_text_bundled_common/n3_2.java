// Stand-in for the text-recognition library's holder that p3 keeps in h; nothing here reads it.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class n3_2 {
}
