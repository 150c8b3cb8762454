/*
 * Checks the frame built from a buffer and metadata. It must keep the same byte array, map the
 * format code, carry the size, and hold the timestamp multiplied by 1000 as a long.
 */
package app.widget;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.U3_2;

import java.nio.ByteBuffer;

import org.junit.Test;

import vision.FrameData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class FrameFactoryTest {
    @Test
    public void mapsTheFormatCodeAndScalesTheTimestampToLong() {
        byte[] bytes = new byte[6];
        FrameData frame = FrameFactory.toFrame(ByteBuffer.wrap(bytes), new U3_2(3, 2, 1, Integer.MAX_VALUE));
        assertSame(bytes, frame.bytes);
        assertEquals(4, frame.format);
        // 2147483647 times 1000 is 2147483647000, beyond int range, so the product must be
        // computed in long.
        assertEquals(2147483647000L, frame.timestamp);
        assertEquals(3, frame.size.width);
        assertEquals(2, frame.size.height);
        // Format codes 1, 2, 3 and 17 map to 4, 3, 2 and 1.
        assertEquals(3, FrameFactory.toFrame(ByteBuffer.wrap(bytes), new U3_2(3, 2, 2, 0)).format);
        assertEquals(2, FrameFactory.toFrame(ByteBuffer.wrap(bytes), new U3_2(3, 2, 3, 0)).format);
        assertEquals(1, FrameFactory.toFrame(ByteBuffer.wrap(bytes), new U3_2(3, 2, 17, 0)).format);
    }
}
