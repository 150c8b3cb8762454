/*
 * Immutable holder of a VkpStatus, a d4_2, a p3 and a boolean flag, with value-based equality.
 * ofStatus builds one in which only the status varies. equals, hashCode and toString all visit the
 * fields in the same order: status, textParcel, lineBoxParcels, fromColdCall.
 */
package app.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.d4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r3_2;

public final class VkpResults
{
    public final VkpStatus status;
    public final d4_2 textParcel;
    public final p3 lineBoxParcels;
    public final boolean fromColdCall;

    /**
     * Only lineBoxParcels is rejected when null, with a NullPointerException. status and
     * textParcel are stored as given, but equals, hashCode and toString call methods on them and
     * so need them non-null.
     */
    public VkpResults(final VkpStatus vkpStatus, d4_2 textParcel, final p3 lineBoxParcels, boolean fromColdCall) {
        this.status = vkpStatus;
        this.textParcel = textParcel;
        if (lineBoxParcels == null) {
            throw new NullPointerException("Null lineBoxParcels");
        }
        this.lineBoxParcels = lineBoxParcels;
        this.fromColdCall = fromColdCall;
    }

    /**
     * Builds textParcel from an empty string and r3_2.k, reuses the same r3_2.k as lineBoxParcels,
     * and sets fromColdCall to false.
     */
    public static VkpResults ofStatus(final VkpStatus vkpStatus) {
        r3_2 empty = r3_2.k;
        return new VkpResults(vkpStatus, new d4_2("", empty), empty, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VkpResults) {
            final VkpResults vkpResults = (VkpResults)o;
            return this.status.equals(vkpResults.status) && this.textParcel.equals(vkpResults.textParcel) && this.lineBoxParcels.equals(vkpResults.lineBoxParcels) && this.fromColdCall == vkpResults.fromColdCall;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.status.hashCode();
        final int hashCode2 = this.textParcel.hashCode();
        final int hashCode3 = this.lineBoxParcels.hashCode();
        int n;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        if (true != this.fromColdCall) {
            n = 1237;
        }
        else {
            n = 1231;
        }
        // 0xF4243 equals 1000003, the multiplier used at each step, and the products wrap silently
        // on overflow. The flag is XORed in last, so flipping fromColdCall changes the hash by XOR
        // 26 (1231 ^ 1237).
        return ((((hashCode ^ 0xF4243) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3) * 1000003 ^ n);
    }

    @Override
    public final String toString() {
        return "VkpResults{status=" + this.status.toString() + ", textParcel=" + this.textParcel.toString() + ", lineBoxParcels=" + this.lineBoxParcels.toString() + ", fromColdCall=" + this.fromColdCall + "}";
    }
}
