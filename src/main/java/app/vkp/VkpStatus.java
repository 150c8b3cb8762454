/*
 * Immutable pair of an int exception type and an i3_2, compared by value.
 */
package app.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i3_2;

public final class VkpStatus
{
    public final int exceptionType;
    public final i3_2 remoteException;

    /**
     * No null check is made here, but equals, hashCode and toString call methods on
     * remoteException, so it must be non-null.
     */
    public VkpStatus(int exceptionType, i3_2 remoteException) {
        this.exceptionType = exceptionType;
        this.remoteException = remoteException;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VkpStatus) {
            final VkpStatus vkpStatus = (VkpStatus)o;
            return this.exceptionType == vkpStatus.exceptionType && this.remoteException.equals(vkpStatus.remoteException);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: exceptionType 1 XOR 1000003 gives 1000002 before the multiply; the product
        // wraps on overflow.
        return (this.exceptionType ^ 0xF4243) * 1000003 ^ this.remoteException.hashCode();
    }

    @Override
    public final String toString() {
        return "VkpStatus{exceptionType=" + this.exceptionType + ", remoteException=" + this.remoteException.toString() + "}";
    }
}
