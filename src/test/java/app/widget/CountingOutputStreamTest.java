/*
 * For each of the three stream variants, checks that the count grows by the bytes written and
 * stays put when a range is refused.
 */
package app.widget;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class CountingOutputStreamTest {
    @Test
    public void countsEveryWriteAndLeavesTheCountOnARejectedRange() {
        for (int variant = 0; variant <= 2; variant++) {
            CountingOutputStream out = new CountingOutputStream(variant);
            out.write(300);
            out.write(new byte[4]);
            out.write(new byte[10], 2, 5);
            // One single-byte write, even of 300, plus 4 plus the range length 5 gives 10.
            assertEquals(10, out.count);
            try {
                // Offset 8 plus length 3 reaches 11, past the end of the 10-byte array.
                out.write(new byte[10], 8, 3);
                fail("variant " + variant + " accepted a range past the end");
            } catch (IndexOutOfBoundsException expected) {
            }
            assertEquals(10, out.count);
        }
    }
}
