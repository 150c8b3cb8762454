// Stand-in for the text-recognition library's frame: the image bytes, their timestamp, size and
// format code.
package vision;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.S1_2;

public final class FrameData {
    public final byte[] bytes;
    public final long timestamp;
    public final S1_2 size;
    public final int format;

    public FrameData(byte[] bytes, long timestamp, S1_2 size, int format) {
        this.bytes = bytes;
        this.timestamp = timestamp;
        this.size = size;
        this.format = format;
    }
}
