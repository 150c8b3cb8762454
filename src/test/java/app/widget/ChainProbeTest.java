/*
 * Loads all seven probe encoders and checks that each refuses a boxed double with an
 * IllegalArgumentException naming java.lang.Double.
 */
package app.widget;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ChainProbeTest {
    @Test
    public void everyProbeLoadsAndRefusesTheValueItIsGiven() {
        encoding.Encoder[] probes = {
            ChainProbe1.INSTANCE, ChainProbe2.INSTANCE, ChainProbe3.INSTANCE, ChainProbe4.INSTANCE,
            ChainProbe5.INSTANCE, ChainProbe6.INSTANCE, ChainProbe7.INSTANCE
        };
        for (encoding.Encoder probe : probes) {
            try {
                // 4.5 autoboxes to Double; the builder only serves as the output target and is
                // never inspected.
                probe.encode(4.5, new StringBuilder());
                fail(probe.getClass().getName() + " encoded a value");
            } catch (IllegalArgumentException failure) {
                assertTrue(failure.getMessage().contains("java.lang.Double"));
            }
        }
    }
}
