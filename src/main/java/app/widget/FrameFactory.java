/*
 * Builds a FrameData from a buffer's backing array, passing the spec's k times 1000, a size from
 * its h and i fields, and a remapped format code.
 */
package app.widget;

import java.nio.ByteBuffer;

public abstract class FrameFactory {

    public static vision.FrameData toFrame(ByteBuffer buffer, com.google.android.gms.internal.mlkit_vision_text_bundled_common.U3_2 frameSpec) {
        // array() hands over the whole backing array, ignoring position and limit.
        byte[] bytes = buffer.array();

        // Maps the spec's format code onto the frame's format code
        int imageFormat;

        // 1 becomes 4, 2 becomes 3, 3 becomes 2, and any other code becomes 1.
        switch (frameSpec.j) {
            case 1:
                imageFormat = 4;
                break;
            case 2:
                imageFormat = 3;
                break;
            case 3:
                imageFormat = 2;
                break;
            default:
                imageFormat = 1;
        }

        return new vision.FrameData(bytes,
            1000L * frameSpec.k,
            new com.google.android.gms.internal.mlkit_vision_text_bundled_common.S1_2(
                frameSpec.h, frameSpec.i), imageFormat);
    }
}
