/*
 * Checks that the recognizer's value types compare and hash by their fields. It also checks that
 * they reject a null line-box list and keep the exact config they are built on.
 */
package app.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r3_2;

import config.PipelineConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

public class VkpValuesTest {
    /**
     * Shared by every status below, so equal statuses hold the very same object.
     */
    private final i3_2 timeout = new i3_2("timeout");

    @Test
    public void resultsOfEqualStatusesAreEqualAndOthersDiffer() {
        VkpResults results = VkpResults.ofStatus(new VkpStatus(2, timeout));
        assertEquals(VkpResults.ofStatus(new VkpStatus(2, timeout)), results);
        assertEquals(VkpResults.ofStatus(new VkpStatus(2, timeout)).hashCode(), results.hashCode());
        assertNotEquals(VkpResults.ofStatus(new VkpStatus(3, timeout)), results);
        // A second instance built from the same text must make the results unequal.
        assertNotEquals(VkpResults.ofStatus(new VkpStatus(2, new i3_2("timeout"))), results);
        // Only the last flag differs from results here, and that alone must break equality.
        assertNotEquals(new VkpResults(new VkpStatus(2, timeout), results.textParcel, r3_2.k, true), results);
        // ofStatus fills in an empty text and r3_2.k for the line boxes.
        assertEquals("", results.textParcel.text);
        assertSame(r3_2.k, results.lineBoxParcels);
        try {
            // The constructor must throw NullPointerException for a null line-box argument.
            new VkpResults(new VkpStatus(2, timeout), new d4_2("", r3_2.k), null, false);
            fail("a null lineBoxParcels was taken");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void statusAndOptionsAreEqualAndHashedFieldByField() {
        assertEquals(new VkpStatus(1, timeout).hashCode(), new VkpStatus(1, timeout).hashCode());

        VkpTextRecognizerOptions options = new VkpTextRecognizerOptions("latin", "/models", "en", true);
        assertEquals(new VkpTextRecognizerOptions("latin", "/models", "en", true), options);
        assertEquals(new VkpTextRecognizerOptions("latin", "/models", "en", true).hashCode(), options.hashCode());
        // Each of the four option fields is changed once in turn, and any single change must break
        // equality.
        assertNotEquals(new VkpTextRecognizerOptions("cjk", "/models", "en", true), options);
        assertNotEquals(new VkpTextRecognizerOptions("latin", "/other", "en", true), options);
        assertNotEquals(new VkpTextRecognizerOptions("latin", "/models", "de", true), options);
        assertNotEquals(new VkpTextRecognizerOptions("latin", "/models", "en", false), options);
        // The flag must change the hash too, not only equality.
        assertNotEquals(new VkpTextRecognizerOptions("latin", "/models", "en", false).hashCode(), options.hashCode());
    }

    @Test
    public void pipelineIsBuiltOnItsConfig() {
        PipelineConfig config = new PipelineConfig();
        // Identity, not equality: the pipeline holds the caller's config object.
        assertSame(config, new VkpPipeline(config).config);
    }
}
